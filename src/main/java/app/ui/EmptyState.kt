/*
 * A singleton ValueHolder constructed with the argument 2.
 */
package app.ui

object EmptyState : ValueHolder(2)
