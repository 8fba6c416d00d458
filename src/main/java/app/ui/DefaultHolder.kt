/*
 * A singleton instance of SealedBase that adds no members of its own.
 */
package app.ui

object DefaultHolder : SealedBase()
