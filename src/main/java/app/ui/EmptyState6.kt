/*
 * Declares EmptyState6 as a single shared SealedBase instance with no own members.
 */
package app.ui

object EmptyState6 : SealedBase()
