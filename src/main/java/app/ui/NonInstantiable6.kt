/*
 * Declares a class with only a private constructor and no members.
 */
package app.ui

class NonInstantiable6 private constructor()
