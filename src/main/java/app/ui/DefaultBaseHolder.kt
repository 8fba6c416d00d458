/*
 * Single shared instance of AbstractGuard, adding no members or overrides.
 */
package app.ui

object DefaultBaseHolder : AbstractGuard()
