/*
 * Declares a memberless class that only its own code can instantiate.
 */
package app.ui

class CompanionStub private constructor()
