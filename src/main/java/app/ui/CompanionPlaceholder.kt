/*
 * Declares a memberless class that only its own code can instantiate.
 */
package app.ui

class CompanionPlaceholder private constructor()
