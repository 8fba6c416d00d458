/*
 * Declares an empty sealed class, whose direct subclasses must sit in the same package and module.
 */
package app.ui

sealed class PrivateConstructorBase
