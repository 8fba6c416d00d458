/*
 * Exposes one AbstractGuard instance, built with null, as a static field.
 */
package app.ui

class DefaultSingleton3 private constructor(): AbstractGuard(null) {
    companion object {
        @JvmField
        val instance = DefaultSingleton3()
    }
}
