/*
 * Declares a memberless class whose private constructor prevents construction elsewhere.
 */
package app.ui

class NoInstanceB private constructor()
