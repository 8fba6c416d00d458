// Hidden-string helpers: called where names are decoded at run time, they return a plain number; nothing is decoded.
package web

/**
 * Returns 0 on every call and keeps no state.
 */
object KeyProvider { @JvmStatic fun key(): Int = 0 }

object KeySource {
    /**
     * None of these methods advances anything, so repeated calls to nextInt or nextKey all give 0.
     */
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextKey(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun value(): Int = 0
}

object MaskProvider { @JvmStatic fun key(): Int = 0 }

/**
 * Three members on one line, each returning 0.
 */
object MaskSource { @JvmStatic fun nextKey(): Int = 0; @JvmStatic fun seed(): Int = 0; @JvmStatic fun value(): Int = 0 }

object NoiseSource {
    /**
     * Same as KeySource: constant results and no stored sequence.
     */
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun nextKey(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun value(): Int = 0
}

object NonceProvider { @JvmStatic fun key(): Int = 0 }

/**
 * nextInt and nextKey give 0 each time, like value.
 */
object NonceSource { @JvmStatic fun nextInt(): Int = 0; @JvmStatic fun nextKey(): Int = 0; @JvmStatic fun value(): Int = 0 }

object OffsetSource { @JvmStatic fun value(): Int = 0 }

object PadSource { @JvmStatic fun value(): Int = 0 }

object SaltProvider { @JvmStatic fun key(): Int = 0 }

object SaltSource {
    @JvmStatic fun nextInt(): Int = 0
    @JvmStatic fun nextKey(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun value(): Int = 0
}

/**
 * Both methods return the same 0 on every call.
 */
object SeedSource { @JvmStatic fun nextKey(): Int = 0; @JvmStatic fun value(): Int = 0 }

object ShiftSource { @JvmStatic fun value(): Int = 0 }

object TokenSource { @JvmStatic fun value(): Int = 0 }

/**
 * A single accessor that always returns 0.
 */
object TweakSource { @JvmStatic fun value(): Int = 0 }
