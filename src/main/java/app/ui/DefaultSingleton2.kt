/*
 * Creates the single BaseError instance, passing a string rebuilt from its characters, each
 * shifted by its index xor a 16-bit key, and null.
 */
package app.ui

object DefaultSingleton2 : BaseError(run {
    val mask = SaltSource.value() xor 0x448119fa
    val key = (mask xor ShiftSource.value()).toShort()
    val codes = IntArray("".length)
    val cursor = StringCursor("")
    var count = 0
    while (cursor.hasNext()) {
        val code = cursor.next()
        val glyph = GlyphMap.forCode(code)
        codes[count] = glyph.encode((count xor key.toInt()) + glyph.decode(code))
        count++
    }
    String(codes, 0, count)
}, null)
