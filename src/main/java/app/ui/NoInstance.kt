/*
 * Declares a class that outside code cannot create, since its constructor is private.
 */
package app.ui

class NoInstance private constructor()
