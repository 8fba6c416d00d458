/*
 * Computes three private strings once, on first use of the object, each through its own
 * per-code-point shift loop or a helper call.
 */
package app.ui

internal object ReflectNames {
    private const val LIMIT = 3

    private val methodNameA: String = run {
        val seed = SeedGenerator.nextInt()
        val shift = (RandomSource.nextSeed() xor (seed xor 0x950826b1.toInt())).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            // Subtracts shift xor index from each code point; for shift 6 and index 3, that
            // removes 5.
            codes[i] = codec.encode(codec.decode(c) - (shift xor i))
            i++
        }
        String(codes, 0, i)
    }

    /**
     * Built by TextCipher.decodePair from the text and two 16-bit values taken from runtime
     * sources.
     */
    private val methodNameB: String = TextCipher.decodePair("",
        (EntropySource.nextInt() xor (0x10d2b23c xor 0xef2d1444.toInt())).toShort(),
        (EntropySource.nextInt() xor (0x62d93059 xor 0x72234a4d xor 0xef05f5c4.toInt())).toShort())

    private val methodNameC: String = run {
        val seed = SeedGenerator.nextInt() xor (0x113ff542 xor 0x8437a36f.toInt())
        val start = (SeedGenerator.nextInt() xor seed).toShort().toInt()
        val step = (SeedGenerator.nextInt() xor (0x66c141cd xor 0x542573c4 xor 0xcd1bd577.toInt())).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            val value = codec.decode(c)
            val keys = CipherTable.keys
            // Keys repeat cyclically by index modulo the table size, so the table must not be
            // empty.
            val key = keys[i % keys.size].toInt()
            // key table entry mixed with the running offset
            val mixed = (start + start + i * step) xor key
            // For start 1, step 2, index 3 and key 4, mixed is (1 + 1 + 6) xor 4 = 12, which is
            // added to the code point value.
            codes[i] = codec.encode(mixed + value)
            i++
        }
        String(codes, 0, i)
    }
}
