/*
 * Defines one shared singleton that extends SealedBase and has no members of its own.
 */
package app.ui

object Placeholder2 : SealedBase()
