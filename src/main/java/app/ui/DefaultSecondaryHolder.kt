/*
 * Single shared instance of SealedBase, adding no members or overrides.
 */
package app.ui

object DefaultSecondaryHolder : SealedBase()
