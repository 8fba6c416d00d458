/*
 * Holds nine private integer constants from 0 to 4 in a companion object. Several share a value,
 * such as LEVEL_A and LEVEL_F.
 */
package app.ui

class LevelCodes {
    companion object {
        private const val LEVEL_A: Int = 2
        private const val LEVEL_B: Int = 0
        private const val LEVEL_C: Int = 3
        private const val LEVEL_D: Int = 1
        private const val LEVEL_E: Int = 3
        private const val LEVEL_F: Int = 2
        private const val LEVEL_G: Int = 1
        private const val LEVEL_H: Int = 0
        private const val LEVEL_I: Int = 4
    }
}
