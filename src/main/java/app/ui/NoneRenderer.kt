/*
 * Declares a single internal object that extends SealedBase and adds no members.
 */
package app.ui

@Suppress("unused")
internal object NoneRenderer : SealedBase()
