/*
 * Exposes one shared instance of PrivateConstructorBase as a Kotlin object declaration.
 */
package app.ui

object SingletonBaseHolder : PrivateConstructorBase()
