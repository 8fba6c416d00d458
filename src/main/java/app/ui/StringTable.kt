/*
 * Builds six strings once, in declaration order, when the object is first used, and exposes them
 * to Java as static fields through @JvmField. Three of them come from decoder calls and keyTwo and
 * keyFour from inline per-character loops, each keyed by number-source values mixed with
 * constants. An exception in any initializer stops the object from loading, so each source and
 * decoder it calls must succeed.
 */
package app.ui

/**
 * Holds runtime-decoded strings.
 */
object StringTable {
    @JvmField
    val keyOne: String = run {
        val mask = (70339913.inv() and 0x16a7497f) or (380062079.inv() and 0x4314d49)
        StringDecoder.decodeStringOffset("", (SeedSource.nextInt() xor ((311837389.inv() and mask) or (mask.inv() and 0x129642cd))).toShort())
    }

    @JvmField
    val keyTwo: String = run {
        val offsetMask = EntropySource.nextInt() xor ((528420261.inv() and 0x5bfe61f6) or (1543397878.inv() and 0x1f7f0da5))
        val random = RandomSource.nextInt()
        val randomMask = 0x1ee7311 xor 0xb70f7b52.toInt()
        // stepMask is random XOR randomMask, written as (a OR b) AND (NOT a OR NOT b).
        val stepMask = (random or randomMask) and (random.inv() or randomMask.inv())
        val offset = (EntropySource.nextInt() xor offsetMask).toShort().toInt()
        val entropy = EntropySource.nextInt()
        val step = ((entropy or stepMask) and (entropy.inv() or stepMask.inv())).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CharCodec.getType(codePoint)
            val value = codec.encode(codePoint)
            val table = ShortTable.values
            val tableKey = table[index % table.size].toInt()
            val product = index * step
            // (p AND o) + (p OR o) equals p + o, so key is index*step + offset; for index 2, step
            // 3 and offset 1, key is 7. It is then XORed with the table entry and subtracted from
            // the character.
            val key = (product and offset) + (product or offset)
            codes[index] = codec.decode(value - ((key.inv() and tableKey) or (tableKey.inv() and key)))
            index++
        }
        String(codes, 0, index)
    }

    @JvmField
    val keyThree: String = run {
        val mask = 0x6f021bf5 xor 0x6f020234
        val seed = SeedGenerator.nextInt()
        StringDecoder.decodeStringXor("", ((seed or mask) and (seed.inv() or mask.inv())).toShort())
    }

    @JvmField
    val keyFour: String = run {
        val base = 0x1da46a27 xor 0x32af1edc
        val mask = ((-789271497).inv() and base) or (base.inv() and 0xd0f4ac37.toInt())
        val offset = (EntropySource.nextInt() xor ((0x279507e5 or 0xd86aa190.toInt()) and (664078309.inv() or (-664100464).inv()))).toShort().toInt()
        val entropy = EntropySource.nextInt()
        val step = ((mask.inv() and entropy) or (entropy.inv() and mask)).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CharCodec.getType(codePoint)
            // Here the per-character key is (index*step) XOR offset; for index 2, step 3 and
            // offset 1 that is 6 XOR 1 = 7.
            codes[index] = codec.decode(codec.encode(codePoint) - ((index * step) xor offset))
            index = (index and 1) + (index or 1)
        }
        String(codes, 0, index)
    }

    @JvmField
    val keyFive: String = run {
        val seed = SeedGenerator.nextInt()
        val base = 0x5c5ae5e1 xor 0x83dd15f6.toInt()
        val mask = (seed or base) and (seed.inv() or base.inv())
        val shiftMask = SeedSource.nextInt() xor 0x86e4eca2.toInt()
        val key = KeySource.nextInt()
        // decodeStringShift receives two 16-bit keys, each a source value XORed with a mask.
        StringUnscrambler.decodeStringShift("", ((mask.inv() and key) or (key.inv() and mask)).toShort(), (KeySource.nextInt() xor shiftMask).toShort())
    }

    @JvmField
    val keySix: String = run {
        val mask = 0x23382a98 xor 0x23387ace
        val keyMask = ((60525458.inv() and 0x3a7d6376) or (981295990.inv() and 0x39b8b92)) xor 0x39e6ada3
        val seed = SeedGenerator.nextInt()
        val keySeed = SeedGenerator.nextInt()
        TextDecoder.decodeText("", ((mask.inv() and seed) or (seed.inv() and mask)).toShort(), ((keySeed or keyMask) and (keySeed.inv() or keyMask.inv())).toShort())
    }

    // The decoders callers name: each returns its input as it is.
    @JvmStatic fun decode(s: String, key: Short): String = s
    @JvmStatic fun decodeAlt(s: String, key: Short): String = s
}
