/*
 * Exposes one shared instance of UtilityBase as a Kotlin object declaration.
 */
package app.ui

object SingletonUtilityHolder : UtilityBase()
