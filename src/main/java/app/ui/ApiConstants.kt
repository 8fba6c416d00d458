/*
 * Declares a class whose constructor is private, so other code cannot create instances of it.
 */
package app.ui

class ApiConstants private constructor()
