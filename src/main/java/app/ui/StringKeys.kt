/*
 * Computes three strings once, when the object is first used, and exposes them as static fields
 * through @JvmField. prefix and suffix come from the StringCodec and StringShuffler decoders,
 * keyed with KeyTweak, KeyMask and KeyShift values. label is rebuilt code point by code point.
 */
package app.ui

object StringKeys {
    @JvmField
    val prefix: String

    @JvmField
    val suffix: String

    @JvmField
    val label: String

    init {
        val prefixKey = (0x37d11a67 or 0x31edd70) and (936450663.inv() or 52354416.inv())
        prefix = StringCodec.decodeShifted(
            "",
            (KeyTweak.value() xor (((-886021320).inv() and prefixKey) or (prefixKey.inv() and 0xcb306338.toInt()))).toShort()
        )
        val offsetSeed = KeyMask.value()
        val offsetKey = (offsetSeed or 0x20784808) and (offsetSeed.inv() or 544753672.inv())
        // Exclusive or of KeyShift.value with a constant mixed the same way.
        val stepKey = KeyShift.value() xor ((1664968507.inv() and 0x1a264092) or (438714514.inv() and 0x633d673b))
        val offsetMask = KeyMask.value()
        val stepMask = KeyMask.value()
        suffix = StringShuffler.decodePair(
            "",
            ((offsetMask or offsetKey) and (offsetMask.inv() or offsetKey.inv())).toShort(),
            ((stepKey.inv() and stepMask) or (stepMask.inv() and stepKey)).toShort()
        )
        val labelSeed = KeyBase.value()
        val labelKey = (labelSeed or 0xb6e173a9.toInt()) and (labelSeed.inv() or (-1226738775).inv())
        val labelMask = KeyBias.value()
        val offset = ((labelKey.inv() and labelMask) or (labelMask.inv() and labelKey)).toShort().toInt()
        val labelPoints = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNextCodePoint()) {
            val codePoint = reader.nextCodePoint()
            val mapper = GlyphMapper.of(codePoint)
            val value = mapper.toValue(codePoint)
            // (a and a) + (a or a) is 2 * offset.
            val doubled = (offset and offset) + (offset or offset)
            // Subtracts doubled plus offset plus index, that is 3 * offset + index; offset 2 at
            // index 1 subtracts 7.
            labelPoints[length] = mapper.fromValue(value - ((doubled and offset) + (doubled or offset) + length))
            length++
        }
        // Only the filled prefix of labelPoints is used.
        label = String(labelPoints, 0, length)
    }
}
