/*
 * Provides one shared instance of SealedBase that adds nothing of its own.
 */
package app.ui

internal object SharedDefault : SealedBase()
