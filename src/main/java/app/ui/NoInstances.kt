/*
 * Declares a class that cannot be instantiated, since its only constructor is private.
 */
package app.ui

class NoInstances private constructor()
