/*
 * Declares a single shared SealedBase instance built with a null argument.
 */
package app.ui

object Empty : SealedBase(null)
