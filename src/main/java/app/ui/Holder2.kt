/*
 * Declares a class whose private constructor blocks creation from outside code.
 */
package app.ui

class Holder2 private constructor()
