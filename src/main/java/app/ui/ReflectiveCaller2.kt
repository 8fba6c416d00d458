/*
 * Produces String values by reflection on class and method names rebuilt at run time. cachedValue
 * is computed lazily from an anonymous function object: on first read it resolves a class and a
 * public no-argument method, invokes it on that object and keeps the String. callHiddenString
 * resolves a declared static no-argument method and returns its String result on every call.
 */
@file:JvmName("ReflectiveCaller2")

package app.ui

import java.lang.reflect.InvocationTargetException

private const val ZERO = 0
private const val TWO = 2
private const val ONE = 1

/**
 * lazy in its default mode is synchronized, so invoke runs once even under concurrent first reads;
 * if it throws, the next read retries.
 */
private val cachedValue: String by lazy(object : () -> String {
    override fun invoke(): String {
        val i = KeyAlpha.value() xor 0xb6e1258a.toInt()
        val i1 = 0x063d63b0 xor 0x5881e128
        val i2 = i1 xor 0xa1437356.toInt()
        val offset = (KeyDelta.value() xor i).toShort().toInt()
        val step = (KeyDelta.value() xor i2).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            codes[count] = codec.encode(((count * step) xor offset) + codec.decode(codePoint))
            count++
        }
        val cls = Class.forName(String(codes, 0, count))
        val nameKey = KeyEpsilon.value() xor 0x86e4fb55.toInt()
        val method = cls.getMethod(TextCipher.reveal("", (KeyDelta.value() xor nameKey).toShort()))
        val result = try {
            method.setAccessible(true)
            // invoke needs this anonymous object to be an instance of cls, or it throws
            // IllegalArgumentException.
            method.invoke(this)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        return result as String
    }

    // Public on the function object, so a reflective getMethod lookup can reach it.
    fun decodeValue(): String {
        val key = KeyDelta.value() xor (0x51574d5c xor 0xcfbf760e.toInt())
        return StringCipher.decode("", (KeyBeta.value() xor key).toShort())
    }
})

@Throws(Throwable::class)
fun callHiddenString(): String {
    val beta = KeyBeta.value()
    val mask = 0x44ed61cd xor 0x22b745b6
    val cls = Class.forName(StringCipher.decode("", (KeyAlpha.value() xor (beta xor mask)).toShort()))
    val firstMask = KeyGamma.value() xor (0x38301208 xor 0xad3866ef.toInt())
    val secondMask = KeyDelta.value() xor 0x9ee80bcb.toInt()
    val offset = (KeyBeta.value() xor firstMask).toShort().toInt()
    val shift = (KeyBeta.value() xor secondMask).toShort().toInt()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.nextCodePoint()
        val codec = GlyphCodec.forCodePoint(codePoint)
        // Index n moves by offset + n + shift, so index 0 moves by offset + shift and index 1 by
        // one more.
        val value = offset + count + codec.decode(codePoint)
        codes[count] = codec.encode(value + shift)
        count++
    }
    val method = cls.getDeclaredMethod(String(codes, 0, count))
    val result = try {
        method.setAccessible(true)
        // The null receiver requires a static method; setAccessible lets a non-public one be
        // called.
        method.invoke(null)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }
    return result as String
}
