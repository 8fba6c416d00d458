/*
 * Single shared instance of SealedBase, adding no members of its own.
 */
package app.ui

object DefaultTaskBridge : SealedBase()
