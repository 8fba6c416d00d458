// Hidden-string helpers: called where names are decoded at run time, they return their input as it is (TextSource and LabelSource, which take none, an empty string); nothing is decoded.
package decoder

/**
 * Every method returns s unchanged, and the Short arguments are never read.
 */
object LabelCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unshift(s: String, k1: Short): String = s
}

/**
 * Each method returns s as given and ignores k1 and k2.
 */
object NameCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unshiftPair(s: String, k1: Short, k2: Short): String = s
}

/**
 * The pair methods return s unchanged, whichever two values are passed.
 */
object SymbolCipher {
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmaskPair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unshiftPair(s: String, k1: Short, k2: Short): String = s
}

/**
 * decode, decodePair and unmask all return s, and no call depends on another.
 */
object TextCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
}

/**
 * Each method returns its first argument. The results do not change with the keys, so calls can be
 * reordered or repeated freely.
 */
object TokenCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unshift(s: String, k1: Short): String = s
}
