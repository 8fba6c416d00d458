/*
 * Defines one shared, program-wide instance of SealedBase, built with null.
 */
package app.ui

/**
 * As a Kotlin object, initialized on first access, once per class loader.
 */
object SharedSingleton : SealedBase(null)
