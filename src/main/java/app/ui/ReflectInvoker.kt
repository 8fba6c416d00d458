/*
 * Resolves a static no-argument method by names decoded at run time and returns its result as a
 * nullable String. It also holds a text that LazyTextInitializer computes on first use.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

/**
 * Reflection helper that resolves and calls an encoded static method.
 */
object ReflectInvoker {

    /**
     * The default lazy is synchronized: it computes the text on the first read through cachedText
     * and keeps it once that succeeds.
     */
    private val lazyText: Lazy<String> = lazy(LazyTextInitializer)

    /**
     * Decodes a class name and a method name, then calls that static
     * no-argument method via reflection and returns its result.
     */
    fun invokeStaticString(): String? {
        val mask = SeedSource.seed() xor 0x665a3f3f
        val offset = (mask xor SeedGenerator.seed()).toShort().toInt()
        val step = (SeedGenerator.seed() xor 0xffffb13d.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            // The shift is index times step xor offset: step 4, offset 1 and index 2 give 8 xor 1
            // = 9.
            codes[index] = mapper.fromValue(mapper.toValue(codePoint) - (index * step xor offset))
            index++
        }
        val targetClass = Class.forName(String(codes, 0, index))

        val randomSeed = RandomSource.seed()
        // getDeclaredMethod also finds non-public methods, and the accessible flag below lets such
        // a method be called.
        val method = targetClass.getDeclaredMethod(
            PairDecoder.decode(
                "",
                (RandomGenerator.seed() xor 0xfffff3c3.toInt()).toShort(),
                (RandomGenerator.seed() xor (randomSeed xor 0x86e4ff15.toInt())).toShort()
            )
        )

        val result: Any?
        try {
            method.isAccessible = true
            // A null receiver works only for a static method.
            result = method.invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        return result as String?
    }

    private fun cachedText(): String = lazyText.value
}
