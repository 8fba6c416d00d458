/*
 * Singleton subtype of SealedBase with no members of its own.
 */
package app.ui

object EmptyLoader : SealedBase ()
