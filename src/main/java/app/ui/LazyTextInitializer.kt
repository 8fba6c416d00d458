/*
 * Produces the text for ReflectInvoker's lazy value by decoding a class name and a no-argument
 * method name, then invoking that method on this object and casting the result to String. The
 * class name comes from StrideDecoder with two seed-mixed 16-bit keys. The method name shifts each
 * code point by a table entry xor (twice the offset plus index times step).
 */
package app.ui

import java.lang.reflect.InvocationTargetException

/**
 * Initializer of the lazily computed text in [ReflectInvoker]; the value is
 * produced by a method resolved on this object through reflection.
 */
object LazyTextInitializer : () -> String {

    override fun invoke(): String {
        val randomSeed = RandomSource.seed()
        val keySeed = KeySource.seed()
        val targetClass = Class.forName(
            StrideDecoder.decode(
                "",
                (KeySource.seed() xor (randomSeed xor 0x86e4d64c.toInt())).toShort(),
                (KeySource.seed() xor (keySeed xor 0x9ee8624a.toInt())).toShort()
            )
        )

        val offset = (0xffffb39a.toInt() xor KeyProvider.seed()).toShort().toInt()
        val step = (KeyProvider.seed() xor 0xffff8049.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            val value = mapper.toValue(codePoint)
            val table = KeyTable.values
            val tableKey = table[index % table.size].toInt()
            // With table entry 1, offset 2, step 3 and index 1, the value rises by 1 xor 7 = 6.
            codes[index] = mapper.fromValue((tableKey xor (offset + offset + index * step)) + value)
            index++
        }
        val method = targetClass.getMethod(String(codes, 0, index))

        val result: Any?
        try {
            method.isAccessible = true
            // This object is the receiver, and a non-String result throws ClassCastException at
            // the return.
            result = method.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        return result as String
    }

    /** Decodes the text kept by the lazy value. */
    fun buildText(): String {
        return ShortKeyDecoder.decode("", (0x19f9 xor RandomSource.seed()).toShort())
    }
}
