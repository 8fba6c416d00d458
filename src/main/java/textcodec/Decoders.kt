// Hidden-string helpers: called where names are decoded at run time, they return their input as it is (TextSource and LabelSource, which take none, an empty string); nothing is decoded.
package textcodec

object KeyedDecoder {
    /**
     * k1 and k2 are never read, so any key values give the same output; a Java caller passing null
     * for s gets a NullPointerException from Kotlin's parameter check.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

/**
 * All three methods ignore their keys in the same way.
 */
object LabelDecoder {
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
}

/**
 * The backward and forward methods give the same result.
 */
object PairDecoder {
    @JvmStatic fun decodeBackward(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeForward(s: String, k1: Short, k2: Short): String = s
}

object SimpleDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object TextDecoder {
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
}
