/*
 * Produces a String by reflection, serving as the lazy initializer for the tag in CryptographyKt.
 * Two private helpers rebuild a class name and a method name from encoded literals. invoke then
 * looks up that public no-argument method and calls it with this object as receiver, surfacing any
 * target exception as its original cause. invoke_2 builds a string by subtracting an offset, the
 * position and a shift from each decoded code point.
 */
package tw.com.eldevan.www.familymark.util

import java.lang.reflect.InvocationTargetException
import app.ui.CodecStrategy
import web.KeySource
import app.ui.MersenneRandom
import app.ui.SeedGenerator
import app.ui.ShortTable
import app.ui.StringCursor

internal object TagInitializer : Function0<String> {
    override fun invoke(): String {
        // Class.forName throws ClassNotFoundException and getMethod throws NoSuchMethodException
        // if the rebuilt names do not resolve; neither is caught here.
        return Class.forName(invokeString()).getMethod(invokeString3(), *arrayOfNulls<Class<*>>(0)).let { method ->
            try {
                // Only InvocationTargetException is unwrapped; a non-String return fails at the
                // cast.
                method.apply { isAccessible = true }.invoke(this, *arrayOfNulls<Any>(0)) as String
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    // Decodes the name of the class that holds the tag provider.
    private fun invokeString(): String {
        val offsetMask = SeedGenerator.nextInt() xor 0x791b7253
        val stepMask = KeySource.nextInt() xor 0x20785444
        // Three KeySource.nextInt calls feed the step mask and both keys, so their order here
        // decides the key values.
        val offset: Short = (KeySource.nextInt() xor offsetMask).toShort()
        val step: Short = (KeySource.nextInt() xor stepMask).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CodecStrategy.of(codePoint)
            val value = codec.decode(codePoint)
            val keys = ShortTable.keys
            // Table key XOR (2*offset + index*step), plus the decoded value, e.g. offset 1, step 2
            // and index 3 give a mixing term of 8.
            codePoints[index] = codec.encode((keys[index % keys.size].toInt() xor (offset + offset + index * step)) + value)
            index++
        }
        return String(codePoints, 0, index)
    }

    // Decodes the name of the method that provides the tag.
    private fun invokeString3(): String {
        // A single key from one SeedGenerator draw and a fixed constant, cut to 16 bits.
        val key: Short = (SeedGenerator.nextInt() xor 0x7b0e).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CodecStrategy.of(codePoint)
            val value = codec.decode(codePoint)
            val keys = ShortTable.keys
            // Same mixing as the map key in GoogleAdUtils: table key XOR (2*key + index), then the
            // decoded value is added.
            codePoints[index] = codec.encode((keys[index % keys.size].toInt() xor (key + key + index)) + value)
            index++
        }
        return String(codePoints, 0, index)
    }

    fun invoke_2(): String {
        val offsetMask = MersenneRandom.nextInt() xor 0xb6e1230a.toInt()
        val offset: Short = (MersenneRandom.nextInt() xor offsetMask).toShort()
        val shift: Short = (MersenneRandom.nextInt() xor 0xffffb769.toInt()).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CodecStrategy.of(codePoint)
            val value = codec.decode(codePoint)
            // For example, value 110 with offset 3, index 2 and shift 5 gives 100.
            codePoints[index] = codec.encode(value - (offset + index) - shift)
            index++
        }
        return String(codePoints, 0, index)
    }
}
