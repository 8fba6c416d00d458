/*
 * Groups six consecutive integer constants, 1 through 6, under one object.
 */
package app.ui

object TypeCodes {
    const val TYPE_ONE        = 1
    const val TYPE_TWO        = 2
    const val TYPE_THREE      = 3
    const val TYPE_FOUR       = 4
    const val TYPE_FIVE       = 5
    const val TYPE_SIX        = 6
}
