/*
 * Declares a memberless class whose private constructor blocks construction from outside.
 */
package app.ui

class NoInstanceA private constructor()
