package app.ui

/**
 * Groups compile-time boolean switches, each of which is set to false.
 */
object BuildFlags {
    const val DEBUG_MODE = false
    const val VERBOSE_LOGGING = false
    const val TRACE_ENABLED = false
    const val STRICT_MODE = false
}
