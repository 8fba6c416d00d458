/*
 * Holds a file-private string that a lazy initializer object computes once, on first access. The
 * initializer decodes a class name and a method name from key sources, looks up that no-argument
 * method, and invokes it on the initializer object itself, returning the result as the string.
 * invoke_2 produces text through TextDecoder with its own derived key.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

private val text: String by lazy(object : () -> String {
    override fun invoke(): String {
        val seed = RandomSource.nextSeed() xor 0xB6E113F1.toInt()
        val salt = SaltSource.nextInt() xor 0x44811F72
        val classShift = (MixSource.nextInt() xor seed).toShort().toInt()
        val classOffset = (MixSource.nextInt() xor salt).toShort().toInt()
        val classCodes = IntArray("".length)
        val classCursor = StringCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val ch = classCursor.next()
            val codec = CharCodec.forChar(ch)
            // Each code is shifted by classShift plus the character's index, minus classOffset.
            classCodes[classLength] = codec.fromCode(codec.toCode(ch) + classShift + classLength - classOffset)
            classLength++
        }
        val type = Class.forName(String(classCodes, 0, classLength))

        val noise = NoiseSource.nextInt() xor 0x6117A205
        val methodShift = (EntropySource.nextInt() xor noise).toShort().toInt()
        val methodCodes = IntArray("".length)
        val methodCursor = StringCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val ch = methodCursor.next()
            val codec = CharCodec.forChar(ch)
            // Method-name codes are shifted down by methodShift plus the character's index.
            methodCodes[methodLength] = codec.fromCode(codec.toCode(ch) - (methodShift + methodLength))
            methodLength++
        }

        // Calls the decoded no-argument method on this initializer.
        val method = type.getMethod(String(methodCodes, 0, methodLength), *(arrayOf<Class<*>>()))
        val result = try {
            method.setAccessible(true)
            method.invoke(this, *(arrayOf<Any?>()))
        } catch (e: InvocationTargetException) {
            // Unwraps InvocationTargetException so that the invoked method's own exception
            // propagates to the caller of the lazy property.
            throw e.cause!!
        }
        // A result that is not a String fails here with ClassCastException.
        return result as String
    }

    fun invoke_2(): String {
        val key = SeedGenerator.nextInt() xor (0x5959BD xor 0xBE1A3377.toInt())
        return TextDecoder.decode("", (MixSource.nextInt() xor key).toShort())
    }
})
