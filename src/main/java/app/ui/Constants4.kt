/*
 * Builds eight string constants once, in the init block, the first time the object is accessed.
 * Each value comes from literal masks combined with Seed*.value() results. Some values are passed
 * to PairDecoder, MixDecoder, StepDecoder or KeyDecoder, and the rest are rebuilt in a local code
 * point loop. Seed*.value() is called again at each use rather than cached. The @JvmField vals
 * show up to Java as plain static fields and cannot be reassigned once the block finishes.
 */
package app.ui

object Constants4 {
    @JvmField
    val TABLE_NAME: String

    @JvmField
    val COLUMN_NAME: String

    @JvmField
    val KEY_NAME: String

    @JvmField
    val VALUE_NAME: String

    @JvmField
    val SEPARATOR: String

    @JvmField
    val EMPTY_VALUE: String

    @JvmField
    val PREFIX: String

    @JvmField
    val SUFFIX: String

    /**
     * Every val must be assigned exactly once before this block ends. If any decoder or Seed call
     * throws, initialising the object fails, and every later access to Constants4 fails as well.
     */
    init {
        val noiseSeed = SeedNoise.value()
        // The form (a or b) and (a.inv() or b.inv()) equals a xor b. The two literals here are the
        // same value, so tableKey is noiseSeed xored with that literal. The same identity recurs
        // throughout the block.
        val tableKey = (noiseSeed or 0xbe436d30.toInt()) and (noiseSeed.inv() or (-1102877392).inv())
        // toShort() keeps only the low 16 bits, so a key such as 0x12345 reaches the decoder as
        // 0x2345.
        val tableStep = (SeedSalt.value() xor (((-516346216).inv() and 0x1ec6d0ca) or (516346058.inv() and 0xe1392e98.toInt()))).toShort()
        val tableSalt = SeedSalt.value()
        // The third argument is tableSalt xor tableKey, cut to 16 bits.
        TABLE_NAME = PairDecoder.unscramble("", tableStep, ((tableSalt or tableKey) and (tableSalt.inv() or tableKey.inv())).toShort())

        // Both sides use the same pair of literals, so columnMask is simply their xor and does not
        // depend on any seed.
        val columnMask = (0x175c6733 or 0x2687bed8) and (391931699.inv() or 646430424.inv())
        COLUMN_NAME = MixDecoder.decode("", (SeedSalt.value() xor ((columnMask or 0xce2404bf.toInt()) and (columnMask.inv() or (-836500289).inv()))).toShort())

        // The next strings are rebuilt code point by code point with keys derived from the seed values
        val biasSeed = SeedBias.value()
        val keyMask = ((-2006506591).inv() and 0xe83ca5b) or (243518043.inv() and 0x886723a1.toInt())
        val keyKey = (biasSeed or keyMask) and (biasSeed.inv() or keyMask.inv())
        val keyOffsetSeed = SeedOffset.value()
        // toShort().toInt() keeps the low 16 bits and sign-extends them. For example, 0x18001
        // becomes the short 0x8001, which is -32767 as an Int.
        val keyOffset = ((keyOffsetSeed or keyKey) and (keyOffsetSeed.inv() or keyKey.inv())).toShort().toInt()
        // The array is sized by char count, which is never below the code point count, so it
        // always has room. String(keyCodes, 0, keyIndex) then reads only the filled slots.
        val keyCodes = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyIndex = 0
        while (keyReader.hasNext()) {
            val codePoint = keyReader.next()
            val codec = GlyphCodec.of(codePoint)
            // Each code point is lowered by keyOffset xor its index. With keyOffset 5, the code
            // point at index 2 drops by 7.
            keyCodes[keyIndex] = codec.encode(codec.decode(codePoint) - (keyOffset xor keyIndex))
            keyIndex++
        }
        KEY_NAME = String(keyCodes, 0, keyIndex)

        val valueMask = SeedBase.value() xor (0x18f49e6c xor 0xc7731155.toInt())
        val valueBase = SeedBase.value()
        val valueKey = ((-544764249).inv() and valueBase) or (valueBase.inv() and 0xdf878ea7.toInt())
        val firstOffsetSeed = SeedOffset.value()
        // This is firstOffsetSeed xor valueMask, kept to 16 bits.
        val valueStep = ((valueMask.inv() and firstOffsetSeed) or (firstOffsetSeed.inv() and valueMask)).toShort().toInt()
        val secondOffsetSeed = SeedOffset.value()
        // This is secondOffsetSeed xor valueKey, from a second SeedOffset read, kept to 16 bits.
        val valueOffset = ((secondOffsetSeed or valueKey) and (secondOffsetSeed.inv() or valueKey.inv())).toShort().toInt()
        val valueCodes = IntArray("".length)
        val valueReader = CodePointReader("")
        var valueIndex = 0
        while (valueReader.hasNext()) {
            val codePoint = valueReader.next()
            val codec = GlyphCodec.of(codePoint)
            val sum = valueStep + valueIndex + codec.decode(codePoint)
            // (a and b) + (a or b) equals a + b, so each code point rises by valueStep plus its
            // index plus valueOffset. With valueStep 1 and valueOffset 2, index 3 gains 6.
            valueCodes[valueIndex] = codec.encode((sum and valueOffset) + (sum or valueOffset))
            // (i and 1) + (i or 1) is i + 1, so 4 becomes 5 and the index advances by one per code
            // point.
            valueIndex = (valueIndex and 1) + (valueIndex or 1)
        }
        VALUE_NAME = String(valueCodes, 0, valueIndex)

        val separatorMask = (0x508f139e or 0xcd090b4) and (1351553950.inv() or 214995124.inv())
        val separatorKey = (separatorMask or 0xa3a070e2.toInt()) and (separatorMask.inv() or (-1549766430).inv())
        val separatorStep = (SeedOffset.value() xor (((-143934691).inv() and 0x8943a0c) or (143931916.inv() and 0xf76bbb1d.toInt()))).toShort()
        val separatorSeed = SeedOffset.value()
        SEPARATOR = MixDecoder.unscramble("", separatorStep, ((separatorSeed or separatorKey) and (separatorSeed.inv() or separatorKey.inv())).toShort())

        val emptyMask = SeedSalt.value() xor 0xb6e13d9d.toInt()
        // emptyStep equals the bare literal only if both SeedSalt.value() calls return the same
        // number.
        val emptyStep = (SeedSalt.value() xor emptyMask).toShort().toInt()
        val emptyCodes = IntArray("".length)
        val emptyReader = CodePointReader("")
        var emptyIndex = 0
        while (emptyReader.hasNext()) {
            val codePoint = emptyReader.next()
            val codec = GlyphCodec.of(codePoint)
            val code = codec.decode(codePoint)
            val table = SeedTable.values
            // Table entries are reused cyclically by position, so a 4-entry table supplies entry 1
            // to index 5. An empty table makes the modulo throw ArithmeticException.
            val tableEntry = table[emptyIndex % table.size].toInt()
            val shift = emptyStep + emptyStep + emptyIndex
            val mixed = (tableEntry or shift) and (tableEntry.inv() or shift.inv())
            emptyCodes[emptyIndex] = codec.encode((mixed and code) + (mixed or code))
            emptyIndex = (emptyIndex and 1) + (emptyIndex or 1)
        }
        EMPTY_VALUE = String(emptyCodes, 0, emptyIndex)

        val prefixXor = 0xdcde1b7 xor 0x6e76f4c4
        val prefixMask = (1673209806.inv() and prefixXor) or (prefixXor.inv() and 0x63bb27ce)
        val prefixBase = SeedBase.value()
        val prefixKey = (prefixBase or 0x20782c83) and (prefixBase.inv() or 544746627.inv())
        val firstBias = SeedBias.value()
        val secondBias = SeedBias.value()
        // The second argument is firstBias xor prefixMask and the third is secondBias xor
        // prefixKey, each cut to 16 bits.
        PREFIX = StepDecoder.decode(
            "",
            ((prefixMask.inv() and firstBias) or (firstBias.inv() and prefixMask)).toShort(),
            ((secondBias or prefixKey) and (secondBias.inv() or prefixKey.inv())).toShort()
        )

        // KeyDecoder receives a single 16-bit key: a SeedShift read xored with a value built from
        // literals.
        SUFFIX = KeyDecoder.unscramble("", (SeedShift.value() xor (((-266033348).inv() and 0xfdb7e4a) or (266042954.inv() and 0xf024a73c.toInt()))).toShort())
    }
}
