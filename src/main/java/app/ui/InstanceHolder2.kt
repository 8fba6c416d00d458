/*
 * Declares a singleton NamedCode whose arguments are a masked random integer and a string decoded
 * at initialization by shifting each character down by a cycling KeyTable entry XOR the
 * position-adjusted key.
 */
package app.ui

object InstanceHolder2: NamedCode(RandomSource.nextInt() xor 0x6af7b658, run {
    val generatorMask = SeedGenerator.nextInt() xor -1628946620
    val key = (generatorMask xor NoiseSource.nextInt()).toShort()
    val codes = IntArray("".length)
    val cursor = CharCursor("")
    var index = 0
    while (cursor.hasNext()) {
        val code = cursor.next()
        val mapper = CharMapper.forChar(code)
        val value = mapper.toIndex(code)
        val tableKey = KeyTable.KEYS[index % KeyTable.KEYS.size]
        codes[index] = mapper.fromIndex(value - (tableKey.toInt() xor (key + index)))
        index++
    }
    String(codes, 0, index)
})
