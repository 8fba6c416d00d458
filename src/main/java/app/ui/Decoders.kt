// Hidden-string helpers: called where names are decoded at run time, they return their input as it is (TextSource and LabelSource, which take none, an empty string); nothing is decoded.
package app.ui

object AlphaCipher {
    /**
     * fold("abc", 3, 7) returns "abc". The body is just s, so swapping the keys or flipping their
     * sign leaves the result the same, and the keys need no range beyond fitting in a Short.
     */
    @JvmStatic fun fold(s: String, k1: Short, k2: Short): String = s
    /**
     * From Kotlin, an integer literal such as 5 is accepted for a Short parameter when it fits in
     * -32768..32767. A computed Int needs toShort(), which wraps, so 40000.toShort() arrives as
     * -25536, though rotate still returns s.
     */
    @JvmStatic fun rotate(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun shift(s: String, k1: Short, k2: Short): String = s
}

object AlphaDecoder {
    /**
     * Takes a single key. decode("x", 0) and decode("x", -1) both return "x", so no key value
     * changes the outcome.
     */
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    /**
     * unmask takes two keys, while decode and reveal take one. The key count is fixed for each
     * method, so a call with the wrong number of keys fails at compile time rather than at run
     * time.
     */
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
}

object AppCodec {
    /**
     * Returns the same String object it was given, so decodeLiteral(s, k) === s holds and no new
     * string is allocated. Callers that compare by reference therefore see equality.
     */
    @JvmStatic fun decodeLiteral(s: String, k1: Short): String = s
    @JvmStatic fun decodeReversed(s: String, k1: Short): String = s
    /**
     * Kotlin adds a non-null check on s to each public function here. A Java caller that passes
     * null gets a NullPointerException on entry rather than a null result; Kotlin callers cannot
     * pass null at all.
     */
    @JvmStatic fun decodeU32(s: String, k1: Short, k2: Short): String = s
}

object ArchiveWriter {
    /**
     * ArchiveWriter opens no file or stream and keeps no fields. Each member only takes a String
     * plus keys and returns that String, so calling it has no side effects.
     */
    @JvmStatic fun decodeStringAffine(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStringMixed(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeStringOffset is overloaded by key count. Kotlin and Java pick this one-key form or the
     * two-key form below from the number of arguments, and both give back s.
     */
    @JvmStatic fun decodeStringOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodeStringOffset(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStringShift(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeStringShiftIndex("ab", 2, 9) yields "ab". No per-character index is involved, so a
     * string of any length returns with every character in its place.
     */
    @JvmStatic fun decodeStringShiftIndex(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeTextShift(s: String, k1: Short, k2: Short): String = s
}

object AssetExtractor {
    /**
     * decodeReverse("abc", 1) gives "abc" with its characters in their original order, because the
     * body returns s without touching it.
     */
    @JvmStatic fun decodeReverse(s: String, k1: Short): String = s
    @JvmStatic fun decodeString(s: String, k1: Short): String = s
    @JvmStatic fun decodeStringAffine(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStringB(s: String, k1: Short): String = s
    @JvmStatic fun decodeStringMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodeStringOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodeStringPadded(s: String, k1: Short): String = s
    @JvmStatic fun decodeStringPair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStringRotated(s: String, k1: Short): String = s
    /**
     * decodeStringScaled("ab", 2, 3) returns "ab", still two characters long. The output length
     * always equals the input length, whatever the keys.
     */
    @JvmStatic fun decodeStringScaled(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStringShifted(s: String, k1: Short): String = s
    /**
     * decodeStringXor("q", 255) returns "q". The literal 255 fits in a Short, and the key's bits
     * are never combined with any character.
     */
    @JvmStatic fun decodeStringXor(s: String, k1: Short): String = s
    /**
     * The two keys may be given in either order with the same result, since neither is read.
     */
    @JvmStatic fun decodeWithTwoKeys(s: String, k1: Short, k2: Short): String = s
}

object Avf {
    /**
     * Gk and ck take one key and Wk takes two. Each returns its String argument unchanged; for
     * example, Wk("k", 4, 5) is "k".
     */
    @JvmStatic fun Gk(s: String, k1: Short): String = s
    @JvmStatic fun Wk(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun ck(s: String, k1: Short): String = s
}

object BetaCipher {
    /**
     * BetaCipher.rotate takes one key, while AlphaCipher.rotate takes two. Calls are qualified by
     * object name, so the two never clash, and both return s.
     */
    @JvmStatic fun fold(s: String, k1: Short, k2: Short): String = s
    /**
     * mirror("ab", 0) returns "ab" in the same order.
     */
    @JvmStatic fun mirror(s: String, k1: Short): String = s
    @JvmStatic fun rotate(s: String, k1: Short): String = s
    @JvmStatic fun shift(s: String, k1: Short, k2: Short): String = s
}

object BetaDecoder {
    /**
     * BetaDecoder.decode takes two keys, where AlphaDecoder.decode takes one. Moving a call
     * between the two objects means adding or dropping a key argument; the result is s either way.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
}

object BlendDecoder {
    /**
     * decodePair and decodePairReversed both return s, so for ("xy", 1, 2) they agree on "xy".
     * Replacing one with the other changes nothing a caller can observe.
     */
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodePairReversed(s: String, k1: Short, k2: Short): String = s
}

object CharCipher {
    /**
     * CharCipher has only this method. Its result depends on s alone, never on k1.
     */
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object CharDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * decodeBackward and decodeForward return the same s for the same input. Applying one after
     * the other, in either order, still gives the original string.
     */
    @JvmStatic fun decodeBackward(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeForward(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStepped(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithKeys(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    /**
     * unscramble("abc", 1, 2) returns "abc". Repeated application changes nothing further, so
     * f(f(s)) equals f(s).
     */
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
}

object CipherText {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun revealMasked(s: String, k1: Short): String = s
    @JvmStatic fun revealShifted(s: String, k1: Short): String = s
}

object CipherUtils {
    /**
     * decodeMasked("m", 1, 2) returns "m". No key value is applied to any character.
     */
    @JvmStatic fun decodeMasked(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
}

object ClassNameCipher {
    /**
     * decodeClassName("a.b.C", 1) returns "a.b.C" with its dots and letter case kept. No check is
     * made that the text is a valid class name, so any text passes through.
     */
    @JvmStatic fun decodeClassName(s: String, k1: Short): String = s
    @JvmStatic fun decodeParameterClassName(s: String, k1: Short): String = s
}

object ClassNameDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * ClassNameDecoder.decode exists in one-key and two-key overloads. Kotlin resolves between
     * them by argument count at compile time, and both can exist on the JVM because their
     * parameter lists differ.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeDual(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithKeys(s: String, k1: Short, k2: Short): String = s
    /**
     * unwrap returns s as it stands. No surrounding characters are stripped, so "[x]" stays "[x]".
     */
    @JvmStatic fun unwrap(s: String, k1: Short): String = s
}

object CodeCipher {
    /**
     * CodeCipher's only method returns s for any key pair; for example, ("id", -5, 5) gives "id".
     */
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
}

object CodeDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short): String = s
}

object CodecUtils {
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeWithOffset("a", 1) returns "a". Nothing is added to character codes, so 'a' keeps code
     * 97.
     */
    @JvmStatic fun decodeWithOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithShift(s: String, k1: Short): String = s
}

object CompactStringDecoder {
    /**
     * The result always has the same length as the input, neither shorter nor longer.
     */
    @JvmStatic fun decodeWithKey(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithMask(s: String, k1: Short): String = s
}

object DecoderAlpha {
    /**
     * DecoderAlpha through DecoderEcho offer the same few method names in different mixes of one
     * and two keys. For instance, DecoderBravo.decodeTwoKeys and DecoderDelta.decodeTwoKeys both
     * return s, so either call yields the same text.
     */
    @JvmStatic fun decodeTwoKeys(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeTwoKeysMixed(s: String, k1: Short, k2: Short): String = s
}

object DecoderBravo {
    @JvmStatic fun decodeOneKey(s: String, k1: Short): String = s
    @JvmStatic fun decodeTwoKeys(s: String, k1: Short, k2: Short): String = s
}

object DecoderCharlie {
    @JvmStatic fun decodeOneKey(s: String, k1: Short): String = s
    /**
     * decodeOneKeyMixed and decodeOneKey in DecoderCharlie agree for every input and every key.
     */
    @JvmStatic fun decodeOneKeyMixed(s: String, k1: Short): String = s
}

object DecoderDelta {
    @JvmStatic fun decodeOneKey(s: String, k1: Short): String = s
    @JvmStatic fun decodeTwoKeys(s: String, k1: Short, k2: Short): String = s
}

object DecoderEcho {
    @JvmStatic fun decodeOneKey(s: String, k1: Short): String = s
    @JvmStatic fun decodeOneKeyMixed(s: String, k1: Short): String = s
}

object DeltaCipher {
    /**
     * DeltaCipher reverses AlphaCipher's key counts: fold, mirror and shift take one key, and
     * rotate takes two.
     */
    @JvmStatic fun fold(s: String, k1: Short): String = s
    @JvmStatic fun mirror(s: String, k1: Short): String = s
    @JvmStatic fun rotate(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun shift(s: String, k1: Short): String = s
}

object DeltaDecoder {
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
}

object DoubleKeyCodec {
    /**
     * DoubleKeyCodec has only decodeMixed, which returns s whatever the two keys hold.
     */
    @JvmStatic fun decodeMixed(s: String, k1: Short, k2: Short): String = s
}

object DualKeyDecoder {
    /**
     * All three DualKeyDecoder methods require both keys, even though none of them reads either
     * key.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
}

object EncodedName {
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeSingle(s: String, k1: Short): String = s
    /**
     * decodeTabled reads no array or map. "x" with any key comes back as "x".
     */
    @JvmStatic fun decodeTabled(s: String, k1: Short): String = s
}

object EpsilonCipher {
    @JvmStatic fun fold(s: String, k1: Short): String = s
    @JvmStatic fun rotate(s: String, k1: Short): String = s
    @JvmStatic fun shift(s: String, k1: Short): String = s
}

object EpsilonDecoder {
    /**
     * EpsilonDecoder takes two keys on every method, while EpsilonCipher takes one. Callers must
     * match these arities per object, even though the results are identical.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
}

object GammaCipher {
    @JvmStatic fun fold(s: String, k1: Short): String = s
    @JvmStatic fun rotate(s: String, k1: Short): String = s
    @JvmStatic fun shift(s: String, k1: Short, k2: Short): String = s
}

object GammaDecoder {
    /**
     * GammaDecoder.decode takes one key and reveal takes two. Both return s, so the choice between
     * them depends only on which argument list the caller has.
     */
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
}

object GetterMarker {
    /**
     * decodeBitwise("v", 15, 112) gives "v". The Short keys are never combined with the text.
     */
    @JvmStatic fun decodeBitwise(s: String, k1: Short, k2: Short): String = s
}

object Ivf {
    /**
     * Ivf.mk takes two keys and qk takes one. Each returns its String argument unchanged.
     */
    @JvmStatic fun mk(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun qk(s: String, k1: Short): String = s
}

object KeyCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * This two-key overload sits beside the one-key decode above. decode("k", 1) and decode("k",
     * 1, 2) both return "k".
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeSplit returns one String, not parts. "a,b" comes back whole as "a,b".
     */
    @JvmStatic fun decodeSplit(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unshift(s: String, k1: Short): String = s
}

object KeyDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeDouble(s: String, k1: Short, k2: Short): String = s
    /**
     * Method-name text passes through as given. No check is made that it forms a valid identifier,
     * so text with spaces is returned too.
     */
    @JvmStatic fun decodeMethodName(s: String, k1: Short): String = s
    @JvmStatic fun decodeMixed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShift(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithKeys(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unpair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short): String = s
    @JvmStatic fun unwrap(s: String, k1: Short, k2: Short): String = s
}

object KeyPairCodec {
    /**
     * Every KeyPairCodec method needs both keys. recover, restore and reveal return the same s as
     * decodePaired for equal arguments.
     */
    @JvmStatic fun decodePaired(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun recover(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short, k2: Short): String = s
}

object KeyedDecoder {
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeAlt(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeIndexed("abc", 7) returns "abc". No character's position affects the result.
     */
    @JvmStatic fun decodeIndexed(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyedPair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeName(s: String, k1: Short): String = s
    @JvmStatic fun decodeReversed(s: String, k1: Short): String = s
}

object KeyedStringDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeTypeName keeps generic brackets and array suffixes as written, so "List<String>[]"
     * returns unchanged.
     */
    @JvmStatic fun decodeTypeName(s: String, k1: Short, k2: Short): String = s
}

object KeyedText {
    /**
     * KeyedText's two methods both take one key and return s.
     */
    @JvmStatic fun decodeInline(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short): String = s
}

object LabelCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * LabelCipher.decode is overloaded by key count, and decodeShifted below is as well. Which
     * overload runs depends only on the number of key arguments, and each returns s.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMember(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeName(s: String, k1: Short): String = s
    @JvmStatic fun decodeOffset(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStepped(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWith(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unshift(s: String, k1: Short, k2: Short): String = s
    /**
     * unwrap in LabelCipher takes two keys, whereas NameCipher.unwrap takes one. A call copied
     * between the objects must change arity.
     */
    @JvmStatic fun unwrap(s: String, k1: Short, k2: Short): String = s
}

object LabelDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * Because the overloads differ only in the trailing Short, passing a Short variable versus an
     * Int literal does not change which one is chosen; the argument count does.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeCross(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeIndexed(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodeMixed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeRotate(s: String, k1: Short): String = s
    @JvmStatic fun decodeShift(s: String, k1: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeSimple(s: String, k1: Short): String = s
    @JvmStatic fun decodeSplit(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStep(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStepped(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    /**
     * LabelDecoder.unmask has one-key and two-key forms. For "m" with keys 1 and 2, both return
     * "m".
     */
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
}

object LabelSource {
    /**
     * Takes no arguments and reads no field, so every call returns an equal value and needs no
     * setup first. It shares no state with the decoder objects.
     */
    @JvmStatic fun get(): String = ""
}

object LiteralCipher {
    @JvmStatic fun decodeMixed(s: String, k1: Short, k2: Short): String = s
    /**
     * LiteralCipher's decodeMixed and decodePair both take two keys and agree for every input.
     */
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
}

object LiteralDecoder {
    @JvmStatic fun restore(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
    /**
     * untangle returns the input string object itself, so no allocation happens per call.
     */
    @JvmStatic fun untangle(s: String, k1: Short, k2: Short): String = s
}

object MaskCipher {
    /**
     * maskIndexed("ab", 3, 4) returns "ab". Character positions play no part in the result.
     */
    @JvmStatic fun maskIndexed(s: String, k1: Short, k2: Short): String = s
}

object MaskCodec {
    @JvmStatic fun convert(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * Bitwise exclusive-or of two Ints. For example, 12 xor 10 is 1100 xor 1010 = 0110 = 6. The
     * order of arguments does not matter, merge(a, a) is 0, merge(a, 0) is a, and merge(merge(a,
     * b), b) gives back a. With negative values, merge(-1, 5) is -6, the bitwise complement of 5.
     * No overflow can occur, since each result bit depends only on the two input bits in that
     * position.
     */
    @JvmStatic fun merge(a: Int, b: Int): Int = a xor b
    /**
     * translate takes two keys while convert and decode take one. All three return s unchanged.
     */
    @JvmStatic fun translate(s: String, k1: Short, k2: Short): String = s
}

object MaskDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * decodeClassName here takes one key; StringDecoder and TextDecoder offer both one-key and
     * two-key forms under the same name.
     */
    @JvmStatic fun decodeClassName(s: String, k1: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeRotated(s: String, k1: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    /**
     * unmaskPair("p", 8, 9) returns "p". The pair of keys is accepted and then dropped.
     */
    @JvmStatic fun unmaskPair(s: String, k1: Short, k2: Short): String = s
}

object MaskedStringDecoder {
    /**
     * MaskedStringDecoder's single decode returns s for any key.
     */
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object MemberDecoder {
    @JvmStatic fun decodeClass(s: String, k1: Short): String = s
    /**
     * decodeMethod and decodeClass each take one key and return the text unchanged.
     */
    @JvmStatic fun decodeMethod(s: String, k1: Short): String = s
}

object MemberNameCipher {
    @JvmStatic fun decodeMethodName(s: String, k1: Short, k2: Short): String = s
    /**
     * Both MemberNameCipher methods need two keys. A parameter class name such as
     * "java.lang.String" comes back exactly as passed.
     */
    @JvmStatic fun decodeParameterClassName(s: String, k1: Short, k2: Short): String = s
}

object MemberNameDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * MemberNameDecoder.decodeMethodName takes two keys, while KeyDecoder.decodeMethodName takes
     * one.
     */
    @JvmStatic fun decodeMethodName(s: String, k1: Short, k2: Short): String = s
}

object MessageCipher {
    /**
     * MessageCipher.decode returns s for any two keys.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

object MessageDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeMessage(s: String, k1: Short): String = s
    /**
     * decodePair in MessageDecoder matches decode and decodeMessage in result; only its argument
     * count differs.
     */
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
}

object MethodNameCipher {
    @JvmStatic fun decodeMethodName(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeSingleKeyMethodName is the one-key companion of decodeMethodName, and both return s.
     */
    @JvmStatic fun decodeSingleKeyMethodName(s: String, k1: Short): String = s
}

object MethodNameDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * MethodNameDecoder's two decode overloads return the same value for the same s.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

object MixDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeMixed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeSimple(s: String, k1: Short): String = s
    /**
     * unscramble("zz", -1, -1) returns "zz". Negative keys are accepted like any other Short.
     */
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
}

object MixedCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object MixedDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * MixedDecoder.decodePair and decode give equal results for equal strings.
     */
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
}

object MixedStringDecoder {
    @JvmStatic fun decodeWithKey(s: String, k1: Short): String = s
    /**
     * decodeWithKeys and decodeWithKey differ only by the extra key, which is ignored.
     */
    @JvmStatic fun decodeWithKeys(s: String, k1: Short, k2: Short): String = s
}

object NameCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * NameCipher holds twenty-one methods, with decode and unmask each overloaded by key count.
     * None of them reads another member, so any one can be changed without affecting the rest.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeClass(s: String, k1: Short): String = s
    @JvmStatic fun decodeClassName(s: String, k1: Short): String = s
    /**
     * decodeClassNameWithKeys("p.Q", 1, 2) returns "p.Q", the same as decodeClassName("p.Q", 1).
     */
    @JvmStatic fun decodeClassNameWithKeys(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMethodName(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeName(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeRotated(s: String, k1: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeTwoKeys(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeType(s: String, k1: Short): String = s
    @JvmStatic fun decodeWith(s: String, k1: Short, k2: Short): String = s
    /**
     * resolve returns text and performs no lookup of any kind. The string it returns is the one it
     * was given.
     */
    @JvmStatic fun resolve(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short): String = s
    @JvmStatic fun unshift(s: String, k1: Short): String = s
    @JvmStatic fun unwrap(s: String, k1: Short): String = s
}

object NameCodec {
    /**
     * NameCodec.decode always requires two keys and returns s.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

object NameDecoder {
    /**
     * NameDecoder is the largest object here, with about forty members. Every one follows the same
     * rule, so a new call site may use any of them and get s.
     */
    @JvmStatic fun decipher(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeAlternate(s: String, k1: Short): String = s
    @JvmStatic fun decodeClass(s: String, k1: Short): String = s
    @JvmStatic fun decodeClassDual(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeClassName(s: String, k1: Short): String = s
    @JvmStatic fun decodeIndexed(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMask(s: String, k1: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodeMethod(s: String, k1: Short): String = s
    @JvmStatic fun decodeMethodName(s: String, k1: Short): String = s
    @JvmStatic fun decodeName(s: String, k1: Short): String = s
    @JvmStatic fun decodeOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeRotate(s: String, k1: Short): String = s
    @JvmStatic fun decodeShift(s: String, k1: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeSimple(s: String, k1: Short): String = s
    @JvmStatic fun decodeSingle(s: String, k1: Short): String = s
    @JvmStatic fun decodeStep(s: String, k1: Short): String = s
    /**
     * decodeStep has one-key and two-key forms. For ("n", 3) and ("n", 3, 4) both return "n".
     */
    @JvmStatic fun decodeStep(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStepped(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeTypeName(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithKey(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithKeys(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithPair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithStep(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decryptStringC(s: String, k1: Short): String = s
    @JvmStatic fun resolve(s: String, k1: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unpack(s: String, k1: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
    /**
     * The one-key unscramble is declared after the two-key one. Declaration order has no effect on
     * overload choice, which follows argument count only.
     */
    @JvmStatic fun unscramble(s: String, k1: Short): String = s
    @JvmStatic fun unwrap(s: String, k1: Short, k2: Short): String = s
}

object ObscuredText {
    /**
     * ObscuredText.reveal returns its input for any key.
     */
    @JvmStatic fun reveal(s: String, k1: Short): String = s
}

object OffsetDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * restorePair needs two keys, while decode needs one. Both return s unchanged.
     */
    @JvmStatic fun restorePair(s: String, k1: Short, k2: Short): String = s
}

object OffsetStringDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object OffsetText {
    @JvmStatic fun decodeOffset(s: String, k1: Short): String = s
    /**
     * decodeSimple and decodeOffset in OffsetText agree for every input.
     */
    @JvmStatic fun decodeSimple(s: String, k1: Short): String = s
}

object PairCipher {
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeTwoKeys(s: String, k1: Short, k2: Short): String = s
    /**
     * mixIndexed("ab", 1, 2) returns "ab". Neither key is mixed into any character.
     */
    @JvmStatic fun mixIndexed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun mixPair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun resolve(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun translate(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
}

object PairDecoder {
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeAlternate(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeClassName(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeMethodName in PairDecoder takes two keys. Every PairDecoder method has the two-key
     * shape.
     */
    @JvmStatic fun decodeMethodName(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMixed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
}

object PairKeyDecoder {
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeClassName(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMessage(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodePairShifted(s: String, k1: Short, k2: Short): String = s
    /**
     * unpackPair returns a single String, the input itself, rather than two values.
     */
    @JvmStatic fun unpackPair(s: String, k1: Short, k2: Short): String = s
}

object PairedKeyDecoder {
    /**
     * PairedKeyDecoder.decode returns s for any key pair.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

object PairedStringDecoder {
    @JvmStatic fun decodeWithKeyPair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithKeys(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeWithSteps("s", 2, 5) returns "s". No stepping over characters takes place.
     */
    @JvmStatic fun decodeWithSteps(s: String, k1: Short, k2: Short): String = s
}

object Qvf {
    /**
     * Qvf.ek takes two keys and returns its String argument unchanged.
     */
    @JvmStatic fun ek(s: String, k1: Short, k2: Short): String = s
}

object ReflectiveLoader {
    /**
     * ReflectiveLoader's decode methods follow the same rule as the other objects. This object
     * also carries the only mutable field and the only byte conversion in the file.
     */
    @JvmStatic fun decodeBasic(s: String, k1: Short): String = s
    @JvmStatic fun decodeCharScaled(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodeMixed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodePaired(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeScaled(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeSingle(s: String, k1: Short): String = s
    /**
     * decodeSwapped("ab", 1, 2) returns "ab". Character order is preserved and the keys are not
     * exchanged or used.
     */
    @JvmStatic fun decodeSwapped(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeText(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeTextMixed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeTextOffset(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeTextPlain(s: String, k1: Short): String = s
    @JvmStatic fun decodeTextShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeVaryAB(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeXored(s: String, k1: Short): String = s
    @JvmField var appContext: android.content.Context? = null
    /**
     * Allocates a four-byte ByteBuffer, which is big-endian by default, writes the Int, and
     * returns the backing array. For example, 258 gives [0, 0, 1, 2], 0x01020304 gives [1, 2, 3,
     * 4], and -1 gives [-1, -1, -1, -1] as signed bytes. Each call returns a new array, so callers
     * may modify it freely.
     */
    @JvmStatic fun toBytes(value: Int): ByteArray = java.nio.ByteBuffer.allocate(4).putInt(value).array()
}

object RotateDecoder {
    @JvmStatic fun decodeIndexed(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    /**
     * decodeRotated takes two keys, while the other RotateDecoder methods take one.
     */
    @JvmStatic fun decodeRotated(s: String, k1: Short, k2: Short): String = s
}

object ScaledStringCipher {
    /**
     * ScaledStringCipher's single method returns s with its length unchanged.
     */
    @JvmStatic fun decodeStringScaled(s: String, k1: Short, k2: Short): String = s
}

object ScrambleDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeBasic(s: String, k1: Short): String = s
    @JvmStatic fun decodeSimple(s: String, k1: Short): String = s
    /**
     * decodeWithKeys("w", 1, 2) returns "w", equal to decodeBasic("w", 1).
     */
    @JvmStatic fun decodeWithKeys(s: String, k1: Short, k2: Short): String = s
}

object ScrambledStringDecoder {
    /**
     * ScrambledStringDecoder.decode returns s for any key.
     */
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object ScrambledText {
    @JvmStatic fun unscramble(s: String, k1: Short): String = s
    /**
     * unscrambleMember and unscramble agree for every input.
     */
    @JvmStatic fun unscrambleMember(s: String, k1: Short): String = s
}

object SeededDecoder {
    /**
     * SeededDecoder.decode never uses k1 or k2, so equal strings give equal results whatever the
     * keys.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

object ShiftCipher {
    @JvmStatic fun shiftBackward(s: String, k1: Short): String = s
    /**
     * shiftForward and shiftBackward both return s, so they are trivially inverse to each other
     * and to themselves.
     */
    @JvmStatic fun shiftForward(s: String, k1: Short): String = s
    @JvmStatic fun shiftPair(s: String, k1: Short, k2: Short): String = s
}

object ShiftCodec {
    /**
     * Same exclusive-or as MaskCodec.merge: blend(7, 2) is 111 xor 010 = 101 = 5, and blend(5, 2)
     * gives 7 back. The two functions return equal results for equal arguments.
     */
    @JvmStatic fun blend(a: Int, b: Int): Int = a xor b
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun expand(s: String, k1: Short): String = s
    @JvmStatic fun rebuild(s: String, k1: Short): String = s
    /**
     * unroll, expand and rebuild each take one key and return s. decode in ShiftCodec takes two.
     */
    @JvmStatic fun unroll(s: String, k1: Short): String = s
}

object ShiftDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeBackward(s: String, k1: Short): String = s
    @JvmStatic fun decodeClassName(s: String, k1: Short): String = s
    @JvmStatic fun decodeForward(s: String, k1: Short): String = s
    /**
     * decodeScaled and decodeWithBase need two keys. The other ShiftDecoder methods differ in
     * arity only.
     */
    @JvmStatic fun decodeScaled(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeTypeName(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithBase(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun shiftPair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun shiftSingle(s: String, k1: Short): String = s
    @JvmStatic fun unshift(s: String, k1: Short): String = s
    /**
     * unshiftPair("u", 1, 1) returns "u". Equal keys behave the same as any other pair.
     */
    @JvmStatic fun unshiftPair(s: String, k1: Short, k2: Short): String = s
}

object ShiftStringDecoder {
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeSingle and decodePair in ShiftStringDecoder both return s.
     */
    @JvmStatic fun decodeSingle(s: String, k1: Short): String = s
}

object ShiftText {
    /**
     * ShiftText has only decodeStringShift, which returns s for any two keys.
     */
    @JvmStatic fun decodeStringShift(s: String, k1: Short, k2: Short): String = s
}

object ShiftedStringDecoder {
    /**
     * ShiftedStringDecoder.decode takes one key and returns s.
     */
    @JvmStatic fun decode(s: String, k1: Short): String = s
}

object ShortKeyDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodeOffset(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShift(s: String, k1: Short): String = s
    @JvmStatic fun decodeStepped(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeXor("t", 0) and decodeXor("t", 32767) both return "t".
     */
    @JvmStatic fun decodeXor(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun revealPair(s: String, k1: Short, k2: Short): String = s
}

object ShuffledText {
    /**
     * ShuffledText.decode keeps every character in its original position.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

object SingleDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * decodeUri returns s unchanged, so percent sequences such as "%20" stay as three literal
     * characters.
     */
    @JvmStatic fun decodeUri(s: String, k1: Short): String = s
}

object SingleKeyCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * decodeAlternate returns the same value as decode for the same input.
     */
    @JvmStatic fun decodeAlternate(s: String, k1: Short): String = s
}

object SingleKeyCodec {
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    /**
     * SingleKeyCodec's two methods both take one key and return s.
     */
    @JvmStatic fun decodeRotated(s: String, k1: Short): String = s
}

object SingleKeyDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * decodeCallbackName returns the callback name text exactly as it was passed.
     */
    @JvmStatic fun decodeCallbackName(s: String, k1: Short): String = s
    @JvmStatic fun decodeClassName(s: String, k1: Short): String = s
    @JvmStatic fun decodeMethodName(s: String, k1: Short): String = s
}

object StepDecoder {
    /**
     * StepDecoder and StrideDecoder below each expose a single two-key decode that returns s.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

object StrideDecoder {
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

object StringBank {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * StringBank.decodePair and decode agree apart from the extra key.
     */
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
}

object StringCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeClass(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeDual(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMember(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeName(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeStepped(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeText(s: String, k1: Short): String = s
    @JvmStatic fun decodeTwoKeys(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeType(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithStep(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeXor(s: String, k1: Short): String = s
    /**
     * decrypt("d", 4) returns "d". No cipher from any library is invoked; the text is returned as
     * it was passed.
     */
    @JvmStatic fun decrypt(s: String, k1: Short): String = s
    @JvmStatic fun decryptStringA(s: String, k1: Short): String = s
    @JvmStatic fun decryptStringB(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decryptStringC(s: String, k1: Short): String = s
    @JvmStatic fun recover(s: String, k1: Short): String = s
    @JvmStatic fun resolve(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    /**
     * StringCipher.unmask has one-key and two-key overloads, and both return s.
     */
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
}

object StringCodec {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * StringCodec.decode and decodeOffset are each overloaded by key count. All of StringCodec's
     * eleven members return s.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeAffine(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short): String = s
    @JvmStatic fun decodeOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodeOffset(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithKey(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unshift(s: String, k1: Short): String = s
}

object StringDecoder {
    /**
     * StringDecoder declares its two-key decode before the one-key form. Many of its names come in
     * both arities, and each overload returns s.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeAffine(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeClassName(s: String, k1: Short): String = s
    @JvmStatic fun decodeClassName(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeDual(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodeMemberName(s: String, k1: Short): String = s
    @JvmStatic fun decodeMethodName(s: String, k1: Short): String = s
    @JvmStatic fun decodeMixed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeName(s: String, k1: Short): String = s
    @JvmStatic fun decodeOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodeOffset(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeSingle(s: String, k1: Short): String = s
    @JvmStatic fun decodeStepped(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeString(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStringOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodeStringXor(s: String, k1: Short): String = s
    @JvmStatic fun decodeText(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeTwin(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeTypeName(s: String, k1: Short): String = s
    /**
     * decodeTypeNameWithKeys and decodeTypeName return the same value for the same s.
     */
    @JvmStatic fun decodeTypeNameWithKeys(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeVariant(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithKey(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithKeys(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithMask(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithStep(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmaskWithKeys(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unpack(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unshift(s: String, k1: Short): String = s
    /**
     * The two-key unshift closes StringDecoder's paired overloads: unshift("v", 1, 2) returns "v".
     */
    @JvmStatic fun unshift(s: String, k1: Short, k2: Short): String = s
}

object StringDecoderA {
    @JvmStatic fun decodeStringA(s: String, k1: Short): String = s
    /**
     * decodeStringB takes two keys, while decodeStringA takes one.
     */
    @JvmStatic fun decodeStringB(s: String, k1: Short, k2: Short): String = s
}

object StringDeobfuscator {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeShifted takes two keys; the other three methods on this object take one or two. All
     * return s.
     */
    @JvmStatic fun decodeShifted(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
}

object StringFolder {
    @JvmStatic fun fold(s: String, k1: Short): String = s
    /**
     * foldPair("f", 1, 2) returns "f", the same as fold("f", 1).
     */
    @JvmStatic fun foldPair(s: String, k1: Short, k2: Short): String = s
}

object StringMask {
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    /**
     * StringMask's two methods both need two keys and return s.
     */
    @JvmStatic fun decodePairShifted(s: String, k1: Short, k2: Short): String = s
}

object StringMixer {
    @JvmStatic fun mix(s: String, k1: Short): String = s
    /**
     * mixPair and mix give equal results for equal strings.
     */
    @JvmStatic fun mixPair(s: String, k1: Short, k2: Short): String = s
}

object StringObfuscator {
    @JvmStatic fun decodeScaled(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeSingle(s: String, k1: Short): String = s
    /**
     * decodeText takes two keys and returns s unchanged.
     */
    @JvmStatic fun decodeText(s: String, k1: Short, k2: Short): String = s
}

object StringPool {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeIndexed(s: String, k1: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeOffset in StringPool takes two keys, while decode and decodeIndexed take one.
     */
    @JvmStatic fun decodeOffset(s: String, k1: Short, k2: Short): String = s
}

object StringRotator {
    @JvmStatic fun rotate(s: String, k1: Short, k2: Short): String = s
    /**
     * rotateMasked and rotate both return s. Neither moves any character.
     */
    @JvmStatic fun rotateMasked(s: String, k1: Short, k2: Short): String = s
}

object StringScrambler {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun scramble(s: String, k1: Short): String = s
    @JvmStatic fun scrambleIndexed(s: String, k1: Short): String = s
    /**
     * scramblePair("ab", 1, 2) returns "ab", so scramble and unscramble on this object are both
     * identities on s.
     */
    @JvmStatic fun scramblePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
}

object StringShifter {
    @JvmStatic fun shift(s: String, k1: Short): String = s
    @JvmStatic fun shiftIndexed(s: String, k1: Short): String = s
    /**
     * shiftIndexed, shift and shiftPair all return s for equal inputs.
     */
    @JvmStatic fun shiftPair(s: String, k1: Short, k2: Short): String = s
}

object StringShuffler {
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    /**
     * StringShuffler's decodePairShifted and decodePair agree for every input.
     */
    @JvmStatic fun decodePairShifted(s: String, k1: Short, k2: Short): String = s
}

object StringStore {
    /**
     * StringStore has only decodeOffset, which returns s for any two keys.
     */
    @JvmStatic fun decodeOffset(s: String, k1: Short, k2: Short): String = s
}

object StringUnmasker {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unmaskMixed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmaskPair(s: String, k1: Short, k2: Short): String = s
    /**
     * unmaskShort("s", 1) returns "s". The Short key has no effect.
     */
    @JvmStatic fun unmaskShort(s: String, k1: Short): String = s
    @JvmStatic fun unmaskSingle(s: String, k1: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short): String = s
    @JvmStatic fun unwrap(s: String, k1: Short, k2: Short): String = s
}

object StringUnscrambler {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeStringShift(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithStep(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
    /**
     * unscrambleWithKey and unscramble return the same s, despite their different arities.
     */
    @JvmStatic fun unscrambleWithKey(s: String, k1: Short): String = s
}

object StringVault {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * StringVault.decodePair equals decode apart from the unused second key.
     */
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
}

object SymbolCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeBackward(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeClass(s: String, k1: Short): String = s
    @JvmStatic fun decodeForward(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMember(s: String, k1: Short): String = s
    @JvmStatic fun decodeMethod(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMixed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun resolve(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    /**
     * SymbolCipher.reveal has one-key and two-key overloads, and both return s.
     */
    @JvmStatic fun reveal(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unshift(s: String, k1: Short): String = s
    @JvmStatic fun unwrap(s: String, k1: Short, k2: Short): String = s
}

object SymbolDecoder {
    /**
     * SymbolDecoder's members all take a String and keys and return that String.
     * decodeParameterClass and decodeClassName appear before decode here, with no effect on
     * resolution.
     */
    @JvmStatic fun decodeParameterClass(s: String, k1: Short): String = s
    @JvmStatic fun decodeClassName(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeChar(s: String, k1: Short): String = s
    @JvmStatic fun decodeClass(s: String, k1: Short): String = s
    @JvmStatic fun decodeClassName(s: String, k1: Short): String = s
    @JvmStatic fun decodeDual(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodeMethodName(s: String, k1: Short): String = s
    @JvmStatic fun decodeMixed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeName(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeRange(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeSalted("s", 1, 2) returns "s". No extra characters are added to or removed from the
     * input.
     */
    @JvmStatic fun decodeSalted(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeSimple(s: String, k1: Short): String = s
    @JvmStatic fun decodeSingle(s: String, k1: Short): String = s
    @JvmStatic fun decodeTable(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeText(s: String, k1: Short): String = s
    @JvmStatic fun decodeTypeName(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithStep(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun expand(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun recover(s: String, k1: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unpack(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramblePair(s: String, k1: Short, k2: Short): String = s
    /**
     * unwrap in SymbolDecoder takes one key, unlike LabelCipher.unwrap, which takes two.
     */
    @JvmStatic fun unwrap(s: String, k1: Short): String = s
}

object TableCipher {
    @JvmStatic fun tableBackward(s: String, k1: Short): String = s
    @JvmStatic fun tableForward(s: String, k1: Short): String = s
    @JvmStatic fun tableIndexed(s: String, k1: Short): String = s
    /**
     * tablePair takes two keys, while tableForward, tableBackward and tableIndexed take one. All
     * of them return s.
     */
    @JvmStatic fun tablePair(s: String, k1: Short, k2: Short): String = s
}

object TextCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeClass(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeClassName(s: String, k1: Short): String = s
    /**
     * decodeExtraKey takes only one key despite its name, and returns s.
     */
    @JvmStatic fun decodeExtraKey(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodeMember(s: String, k1: Short): String = s
    @JvmStatic fun decodeName(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeScaled(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeSingle(s: String, k1: Short): String = s
    @JvmStatic fun decodeStepped(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeText(s: String, k1: Short): String = s
    @JvmStatic fun decodeText(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWith(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithOffset(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithStep(s: String, k1: Short): String = s
    @JvmStatic fun decodeWithStep(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decrypt(s: String, k1: Short): String = s
    /**
     * TextCipher.decrypt is overloaded by key count. decrypt("e", 1) and decrypt("e", 1, 2) both
     * give "e".
     */
    @JvmStatic fun decrypt(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun resolve(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun translate(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unshift(s: String, k1: Short): String = s
}

object TextCodec {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short): String = s
    @JvmStatic fun decodeOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodeXor(s: String, k1: Short): String = s
    /**
     * decodeXorShift("x", 6) returns "x". The key is neither exclusive-or'd nor shifted into the
     * text.
     */
    @JvmStatic fun decodeXorShift(s: String, k1: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short): String = s
    @JvmStatic fun unmaskWithKey(s: String, k1: Short): String = s
    @JvmStatic fun unmaskWithKeys(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unpack(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscrambleWithKey(s: String, k1: Short): String = s
    /**
     * unwrap in TextCodec takes two keys and returns s.
     */
    @JvmStatic fun unwrap(s: String, k1: Short, k2: Short): String = s
}

object TextDecoder {
    /**
     * TextDecoder declares its two-key decodeClassName before the one-key form. Every member,
     * about fifty in all, returns its String argument.
     */
    @JvmStatic fun decodeClassName(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeAlt(s: String, k1: Short): String = s
    @JvmStatic fun decodeClassName(s: String, k1: Short): String = s
    @JvmStatic fun decodeDouble(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeIndexed(s: String, k1: Short): String = s
    @JvmStatic fun decodeKey(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short): String = s
    @JvmStatic fun decodeKeyed(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeLabel(s: String, k1: Short): String = s
    @JvmStatic fun decodeMask(s: String, k1: Short): String = s
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodeMember(s: String, k1: Short): String = s
    @JvmStatic fun decodeMessage(s: String, k1: Short): String = s
    @JvmStatic fun decodeMethodName(s: String, k1: Short): String = s
    @JvmStatic fun decodeName(s: String, k1: Short): String = s
    @JvmStatic fun decodeOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeRotate(s: String, k1: Short): String = s
    @JvmStatic fun decodeRotated(s: String, k1: Short): String = s
    @JvmStatic fun decodeShift(s: String, k1: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeSimple(s: String, k1: Short): String = s
    @JvmStatic fun decodeSingle(s: String, k1: Short): String = s
    @JvmStatic fun decodeStep(s: String, k1: Short): String = s
    @JvmStatic fun decodeStep(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStepped(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeString(s: String, k1: Short): String = s
    @JvmStatic fun decodeStringXor(s: String, k1: Short): String = s
    @JvmStatic fun decodeText(s: String, k1: Short): String = s
    @JvmStatic fun decodeText(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithKeys(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithOffset(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithOffsets(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithPair(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeWithSalt("t", 3, 4) returns "t". The length and content of the input are kept.
     */
    @JvmStatic fun decodeWithSalt(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeWithStep(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unpack(s: String, k1: Short): String = s
    @JvmStatic fun unpackMixed(s: String, k1: Short): String = s
    @JvmStatic fun unpackPair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unpackPlain(s: String, k1: Short): String = s
    @JvmStatic fun unpackRotated(s: String, k1: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short): String = s
    @JvmStatic fun unwrap(s: String, k1: Short): String = s
    /**
     * The two-key unwrap closes TextDecoder's overloads, and unwrap("w", 1, 2) is "w".
     */
    @JvmStatic fun unwrap(s: String, k1: Short, k2: Short): String = s
}

object TextScrambler {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeAffine(s: String, k1: Short, k2: Short): String = s
    /**
     * decodeShifted and decodeAffine both take two keys and return s.
     */
    @JvmStatic fun decodeShifted(s: String, k1: Short, k2: Short): String = s
}

object TextShifter {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * decodeStepped in TextShifter takes two keys, and decode takes one. Both return s.
     */
    @JvmStatic fun decodeStepped(s: String, k1: Short, k2: Short): String = s
}

object TextShuffler {
    /**
     * TextShuffler.decode keeps every character in place.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

object TextSource {
    /**
     * Takes no arguments and keeps no field, so repeated calls return equal values with no setup
     * needed first.
     */
    @JvmStatic fun current(): String = ""
}

object TextUnmasker {
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short): String = s
    /**
     * unscramblePair and unscramble agree for every input.
     */
    @JvmStatic fun unscramblePair(s: String, k1: Short, k2: Short): String = s
}

object TokenCipher {
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeWith(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short): String = s
    /**
     * TokenCipher's unshift, unmask and decodeShifted take one key; decodePair and decodeWith take
     * two.
     */
    @JvmStatic fun unshift(s: String, k1: Short): String = s
}

object TokenDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeCross(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeMask(s: String, k1: Short): String = s
    @JvmStatic fun decodeOffset(s: String, k1: Short): String = s
    @JvmStatic fun decodePair(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeShift(s: String, k1: Short): String = s
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
    @JvmStatic fun decodeStep(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeStepped(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun restore(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun reveal(s: String, k1: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unshuffle(s: String, k1: Short, k2: Short): String = s
    /**
     * untangle("t", 5, 6) returns "t", the same as unshuffle and unscramble with those keys.
     */
    @JvmStatic fun untangle(s: String, k1: Short, k2: Short): String = s
}

object TypeDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    /**
     * TypeDecoder.decode is overloaded by key count, and both overloads return s.
     */
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
}

object TypeNameCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun decodeParameterClassName(s: String, k1: Short): String = s
    @JvmStatic fun decodeResponseClassName(s: String, k1: Short): String = s
    @JvmStatic fun decodeTargetClassName(s: String, k1: Short): String = s
    /**
     * decodeResponseClassName, decodeTargetClassName and decodeParameterClassName each return the
     * class-name text exactly as given.
     */
    @JvmStatic fun decodeWithOffset(s: String, k1: Short): String = s
}

object TypeNameDecoder {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decodeVariant(s: String, k1: Short): String = s
    /**
     * decodeVariant and decode take one key, and decodeWithKeys takes two.
     */
    @JvmStatic fun decodeWithKeys(s: String, k1: Short, k2: Short): String = s
}

object TypeSafePathResolver {
    @JvmStatic fun resolve(s: String, k1: Short, k2: Short): String = s
    /**
     * resolve and resolveOffset return path text exactly, so "a/../b" comes back unchanged, with
     * no segments collapsed.
     */
    @JvmStatic fun resolveOffset(s: String, k1: Short, k2: Short): String = s
}

object WordCipher {
    @JvmStatic fun decode(s: String, k1: Short): String = s
    @JvmStatic fun decode(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unmask(s: String, k1: Short, k2: Short): String = s
    @JvmStatic fun unscramble(s: String, k1: Short): String = s
    /**
     * WordCipher.decode has one-key and two-key forms, and both return s.
     */
    @JvmStatic fun unshift(s: String, k1: Short): String = s
}

object XorCipher {
    @JvmStatic fun xorIndexed(s: String, k1: Short): String = s
    /**
     * xorPair("x", 1, 2) returns "x", the same as xorIndexed("x", 1).
     */
    @JvmStatic fun xorPair(s: String, k1: Short, k2: Short): String = s
}

object ZipDecoder {
    @JvmStatic fun decodeMasked(s: String, k1: Short): String = s
    @JvmStatic fun decodeRotated(s: String, k1: Short): String = s
    @JvmStatic fun decodeScaled(s: String, k1: Short, k2: Short): String = s
    /**
     * ZipDecoder works on Strings only. Each of its four methods returns the input text.
     */
    @JvmStatic fun decodeShifted(s: String, k1: Short): String = s
}

/**
 * Declared on one line, tvf holds only Ik, which returns its String argument for any Short key.
 */
object tvf { @JvmStatic fun Ik(s: String, k1: Short): String = s }

/**
 * zvf likewise holds only Nk, which returns s whatever k1 is.
 */
object zvf { @JvmStatic fun Nk(s: String, k1: Short): String = s }
