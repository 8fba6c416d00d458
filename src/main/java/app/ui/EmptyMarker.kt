/*
 * Provides one shared, stateless instance of SealedBase for use as a marker value.
 */
package app.ui

object EmptyMarker : SealedBase()
