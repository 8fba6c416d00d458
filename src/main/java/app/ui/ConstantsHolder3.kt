/*
 * Declares a class whose private constructor blocks instantiation from outside it.
 */
package app.ui

class ConstantsHolder3 private constructor()
