/*
 * Declares a class that outside code cannot instantiate, because its constructor is private.
 */
package app.ui

class ViewConstants private constructor()
