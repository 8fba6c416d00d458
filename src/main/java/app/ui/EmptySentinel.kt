/*
 * A Kotlin object subtype of SealedBase, so exactly one instance exists.
 */
package app.ui

object EmptySentinel : SealedBase()
