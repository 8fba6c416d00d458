/*
 * Declares a class that only its own code can create, because its constructor is private.
 */
package app.ui

class ConstantsHolder private constructor()
