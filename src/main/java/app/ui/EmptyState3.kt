/*
 * A singleton SealedBase instance constructed with a null argument.
 */
package app.ui

object EmptyState3 : SealedBase(null)
