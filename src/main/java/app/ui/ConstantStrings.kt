/*
 * Holds two strings, each computed once when the object initializes. Each is decoded from source
 * text with a key built from seed values xor constants.
 */
package app.ui

object ConstantStrings {
    @JvmField
    val defaultText: String = run {
        val key = BetaSeed.value() xor 0x9ee842da.toInt()
        SingleDecoder.decode("", (key xor EtaSeed.value()).toShort())
    }

    @JvmField
    val decodedText: String = run {
        val offset = (AlphaSeed.value() xor ((0x703cafa6 xor 0x6fedf650) xor 0x1fd1533c)).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = GlyphMapper.of(codePoint)
            val index = mapper.toIndex(codePoint)
            // The shift is twice the offset plus the position: with offset 3, the third code point
            // (length 2) moves down 8 indices.
            val shift = offset + offset + length
            chars[length] = mapper.fromIndex(index - shift)
            length++
        }
        String(chars, 0, length)
    }
}
