/*
 * Declares a NamedCode singleton built from an int mixed from SeedGenerator2 and a name that
 * decodeCodeName rebuilds by raising each character by a 16-bit shift plus its index.
 */
package app.ui

object DefaultSingleton4 : NamedCode(
    SeedGenerator2.nextInt2() xor 0x99A5B06E.toInt(),
    decodeCodeName()
)

/** Builds the name passed to NamedCode from its encoded form. */
private fun decodeCodeName(): String {
    val shift = (EntropySource.nextInt() xor 0xFFFFCBE0.toInt()).toShort()
    val codes = IntArray("".length)
    val cursor = StringCursor("")
    var length = 0
    while (cursor.hasNext()) {
        val ch = cursor.next()
        val codec = CharCodec.of(ch)
        codes[length] = codec.encode(shift + length + codec.decode(ch))
        length++
    }
    return String(codes, 0, length)
}
