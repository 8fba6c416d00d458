/*
 * Provides one shared AbstractGuard instance that adds no members of its own.
 */
package app.ui

object NullBaseSingleton : AbstractGuard()
