/*
 * Stateless singleton instance of SealedBase, adding no members.
 */
package app.ui

object NoneState2 : SealedBase()
