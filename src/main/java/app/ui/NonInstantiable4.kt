/*
 * Declares an empty class that only its own code can instantiate.
 */
package app.ui

class NonInstantiable4 private constructor()
