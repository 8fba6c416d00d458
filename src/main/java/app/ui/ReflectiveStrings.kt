/*
 * Exposes a property that, on every read, loads a class and a no-argument static method by decoded
 * names and returns the method's String result; a private lazy value decodes another name once.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

// 通过反射调用解码得到的类中的无参静态方法，返回其字符串结果。
val invokeStaticString: String
    get() {
        // Keys are re-derived from the seed sources on each read, so the resolved names depend on
        // their current values.
        val seed = RandomSource2.nextInt()
        val classKey = seed xor 0x86e4e89f.toInt()
        val classMask = MaskSource.nextValue() xor (0x23d003b7 xor 0xfc57d455.toInt())
        val shift = ShiftSource.nextValue()
        val clazz = Class.forName(
            StringCipher.decryptStringB(
                "",
                (shift xor classKey).toShort(),
                (ShiftSource.nextValue() xor classMask).toShort()
            )
        )
        val methodKey = 0x7e8e2cd6 xor 0x44c454e3
        val method = clazz.getDeclaredMethod(
            ScaledStringCipher.decodeStringScaled(
                "",
                (SeedSource.getSeedInt() xor (0x1474ab5 xor 0xfeb8b4c0.toInt())).toShort(),
                (SeedSource.getSeedInt() xor (methodKey xor 0xc5b5a178.toInt())).toShort()
            )
        )
        return try {
            method.setAccessible(true)
            method.invoke(null) as String
        } catch (e: InvocationTargetException) {
            // Rethrows the method's own exception instead of the reflection wrapper; !! throws
            // NullPointerException when no cause is set.
            throw e.cause!!
        }
    }

/**
 * by lazy runs the decoding once, synchronized, and caches the result for later reads.
 */
private val lazyName: String by lazy {
    SingleKeyCipher.decode(
        "",
        (OffsetSource.nextValue() xor
            (((-1999650396).inv() and 0x773045f5) or (1999652341.inv() and 0x88cfc1a4.toInt()))).toShort()
    )
}
