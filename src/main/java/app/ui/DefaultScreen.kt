/*
 * Singleton `Tagged` instance built from a decoded name and a null second argument.
 */
package app.ui

object DefaultScreen : Tagged(
    AppUtils.decodeOffset(
        "", (0xFFFFC28A.toInt() xor RandomSource.nextSeed()).toShort()
    ),
    null
)
