/*
 * Roots a closed BaseMarker hierarchy whose constructor argument is accepted and ignored.
 */
package app.ui

sealed class SealedBase(@Suppress("UNUSED_PARAMETER") marker: Any? = null) : BaseMarker
