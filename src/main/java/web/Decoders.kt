// Hidden-string helpers: called where names are decoded at run time, they return their input as it is (TextSource and LabelSource, which take none, an empty string); nothing is decoded.
package web

object CharCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short): String = s
}

object ClassNameCodec {
    /**
     * The same as the other single-key methods: s comes back unchanged.
     */
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object DualKeyDecoder {
    /**
     * Neither key is read, and the result is the very string passed in.
     */
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
}

object KeyDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * The two-key form likewise ignores both keys.
     */
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
}

object KeyedDecoder {
    /**
     * Both names take keys only to match their callers; s is returned as given.
     */
    @JvmStatic fun decodeWithKey(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithKeys(s: String, k1: Short, k2: Short): String = s
}

object LabelDecoder {
    /**
     * Overloaded by key count, so callers with one key or with two both resolve here and get s
     * back.
     */
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    /**
     * The shifted and masked forms return s unchanged as well.
     */
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
}

object LiteralDecoder {
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
}

object MaskedDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object NameCodec {
    /**
     * Takes two keys and returns s without using them.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

object NameDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * The same overloading by key count as LabelDecoder, with s returned unchanged.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeRotated(s: String, k1: Short): String = s
}

object PairDecoder {
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    /**
     * Both methods ignore the pair of keys.
     */
    @JvmStatic fun decodeMixed(s: String, k1: Short, k2: Short): String = s
}

object ShiftDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object ShortDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object SingleKeyDecoder {
    /**
     * None of the three reads k1; each gives back s.
     */
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short): String = s
    @JvmStatic fun unshift(s: String, k1: Short): String = s
}

object StringCodec {
    /**
     * Method and type names alike come back exactly as passed.
     */
    @JvmStatic fun decodeMethodName(s: String, k1: Short): String = s
    @JvmStatic fun decodeTypeName(s: String, k1: Short): String = s
}

object StringDecoder {
    /**
     * All four return s, whatever keys are given.
     */
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithKeys(s: String, k1: Short, k2: Short): String = s
}

object StringUnscrambler {
    /**
     * Both keys are ignored and the string is unchanged.
     */
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unshuffle(s: String, k1: Short, k2: Short): String = s
}

object SymbolCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object SymbolDecoder {
    /**
     * Every overload here returns its first argument.
     */
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
}

object TextCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object TextDecoder {
    /**
     * As elsewhere in this file, the keys have no effect on the result.
     */
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
}

object TokenDecoder {
    /**
     * Returns s for both names.
     */
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
}
