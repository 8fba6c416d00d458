/*
 * Declares a single shared instance of SealedBase that adds no state of its own.
 */
package app.ui

object DefaultInstanceHolder : SealedBase()
