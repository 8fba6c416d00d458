/*
 * Exposes one named entry whose name is built once, when the object is initialised, by decoding an
 * encoded string. Two 16-bit keys are derived from MersenneRandom and SessionKey. Each code point
 * is then decoded with a key that depends on its position.
 */
package app.ui

object EncodedConstantsHolder : NamedEntry(decodeConstants())

// Decodes the entry name from its encoded form, code point by code point.
private fun decodeConstants(): String {
    val index: Int = MersenneRandom.nextInt()
    val mixed: Int = (0x31756d0d or 0xa47d6a0b.toInt()) and (829779213.inv() or (-1535284725).inv())
    val index2: Int = mixed xor index
    val mixed2: Int = ((-1845841238).inv() and 0x6e055ac5) or (1845844677.inv() and 0x91fab2aa.toInt())
    /**
     * Both keys are cut to 16 bits by toShort, so only the low halves of the mixed values affect
     * decoding.
     */
    val inMix: Short = (index2 xor SessionKey.value()).toShort()
    val inXor2: Short = (SessionKey.value() xor mixed2).toShort()
    val encoded: String = ""
    val outputArr: IntArray = IntArray(encoded.length)
    val reader = CodePointIterator(encoded)
    var inMix2: Int = 0
    while (reader.hasMore()) {
        val codePoint: Int = reader.nextCodePoint()
        val decodeCharStrategy2: CodecStrategy = CodecStrategy.forCode(codePoint)
        val offset: Int = decodeCharStrategy2.encode(codePoint)
        // The key grows with the position. For example, at position 3 with inXor2 = 5 and inMix =
        // 1, the key is 15 xor 1 = 14, and it is added to the offset before decoding.
        val key: Int = (inMix2 * inXor2) xor inMix.toInt()
        outputArr[inMix2] = decodeCharStrategy2.decode(key + offset)
        inMix2 += 1
    }
    /**
     * outputArr is sized by UTF-16 length, which is never less than the number of code points, so
     * passing inMix2 drops the unused trailing slots.
     */
    return String(outputArr, 0, inMix2)
}
