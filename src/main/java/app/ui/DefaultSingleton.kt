/*
 * Memberless singleton of SealedBase, giving one shared instance.
 */
package app.ui

object DefaultSingleton : SealedBase()
