/*
 * Declares another stateless singleton subtype of SealedBase, distinct from DefaultState.
 */
package app.ui

object NoneState : SealedBase()
