/*
 * Single shared AbstractGuard instance constructed with a null argument.
 */
package app.ui

object NullPlaceholder : AbstractGuard(null)
