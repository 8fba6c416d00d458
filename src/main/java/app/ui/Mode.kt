/*
 * Integer constants 1 through 4 for single to quad modes, usable in annotations.
 */
package app.ui

object Mode {
    const val MODE_SINGLE = 1
    const val MODE_DOUBLE = 2
    const val MODE_TRIPLE = 3
    const val MODE_QUAD = 4
}
