/*
 * Declares a UtilityBase singleton that adds no members of its own.
 */
package app.ui

object PlaceholderSingleton : UtilityBase()
