/*
 * Builds two top-level strings from seed values: a private one decoded once through CharShifter,
 * and a public one obtained by reflectively calling a decoded no-argument method on a decoded
 * class.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

/**
 * Computed on first access only, and Kotlin's default lazy mode synchronizes that first
 * computation.
 */
private val name: String by lazy {
    val mixedSeed = MixSeed.value() xor 0x44814dd8
    CharShifter.decode("", (MaskSeed.value() xor mixedSeed).toShort())
}

/**
 * Has no backing field, so every read repeats the decoding, the class lookup and the reflective
 * call.
 */
val value: String
    get() {
        val className = CipherText.decodePair(
            "",
            (MixSeed.value() xor -5156).toShort(),
            (MixSeed.value() xor -11411).toShort()
        )
        val xorSeed = XorSeed.value()
        val firstKey = (OffsetSeed.value() xor (xorSeed xor 0x86e4bdc3.toInt())).toShort()
        val secondKey = (OffsetSeed.value() xor -14145).toShort()
        val method = Class.forName(className)
            .getDeclaredMethod(StringUnmasker.decodePair("", firstKey, secondKey))
        val result = try {
            method.isAccessible = true
            // Static method, so no receiver is passed
            method.invoke(null)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method rather than the reflection
            // wrapper around it.
            throw e.cause!!
        }
        return result as String
    }
