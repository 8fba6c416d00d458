/*
 * Declares a stateless singleton subtype of SealedBase, compared by identity.
 */
package app.ui

object DefaultState : SealedBase()
