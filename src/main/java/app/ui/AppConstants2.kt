/*
 * Builds two strings once, the first time the object is accessed, and exposes them to Java as
 * static fields through @JvmField. Every key mixes a seed object's value() with fixed masks, so
 * both results depend on what those seeds return at load time.
 */
package app.ui

object AppConstants2 {
    @JvmField
    val firstText: String

    @JvmField
    val secondText: String

    init {
        val firstSeed = KeySeed.value()
        val firstBase = (0x314379d2 or 0x57194f2d) and (826505682.inv() or 1461276461.inv())
        val firstMask = firstBase xor firstSeed
        val secondSeed = ShiftSeed.value()
        val secondMask = ((-2031819048).inv() and secondSeed) or (secondSeed.inv() and 0x86e4e6d8.toInt())
        val thirdSeed = KeySeed.value()
        val fourthSeed = KeySeed.value()
        firstText = KeyPairCodec.restore("", (firstMask xor thirdSeed).toShort(), (fourthSeed xor secondMask).toShort())

        val tableBase = 0x6b6d5f26 xor 0x11f341d4
        val tableMask = (tableBase or 0x8561bbdd.toInt()) and (tableBase.inv() or (-2057192483).inv())
        val tableKey = (tableMask xor MaskSeed.value()).toShort()
        // Reads each code point and turns it into a number. It subtracts a ShiftTable entry,
        // chosen by position modulo the table size and XORed with tableKey plus the position, then
        // converts the number back. For example, at position 5 with a four-entry table, entry 1 is
        // used.
        val decoded = IntArray(">".length)
        val reader = CodePointReader(">")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            val table = ShiftTable.values
            decoded[length] = codec.fromValue(value - (table[length % table.size].toInt() xor (tableKey + length)))
            length++
        }
        secondText = String(decoded, 0, length)
    }
}
