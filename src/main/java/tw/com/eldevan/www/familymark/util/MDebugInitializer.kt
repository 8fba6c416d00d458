/*
 * Produces a Boolean by reflection, serving as the lazy initializer for the debug flag in
 * LoggerKt. Two private helpers rebuild a class name and a method name from encoded literals, and
 * invoke looks up that no-argument method and calls it. An exception thrown inside the target
 * surfaces as its own cause instead of wrapped, and invoke_2 returns a fixed false.
 */
package tw.com.eldevan.www.familymark.util

import java.lang.reflect.InvocationTargetException
import app.ui.CodecStrategy
import app.ui.MersenneRandom
import web.NonceSource
import app.ui.RandomSource
import app.ui.SeedGenerator
import app.ui.SeedSource
import app.ui.ShortTable
import app.ui.StringCursor

internal object MDebugInitializer : Function0<Boolean> {

    override fun invoke(): Boolean {
        // getMethod with an empty parameter array finds only a public method taking no arguments,
        // searching superclasses as well.
        return Class.forName(invokeString6()).getMethod(invokeString12(), *arrayOfNulls<Class<*>>(0)).let { method ->
            try {
                // Passing this as receiver suits a static target, where the receiver is ignored,
                // or a method on this object; a non-Boolean result fails at the cast.
                method.apply { isAccessible = true }.invoke(this, *arrayOfNulls<Any>(0)) as Boolean
            } catch (e: InvocationTargetException) {
                // Rethrowing the cause lets callers see the target's own exception; the !! throws
                // NullPointerException if there is no cause.
                throw e.cause!!
            }
        }
    }

    // Decodes the name of the class that holds the debug flag provider.
    private fun invokeString6(): String {
        val mask = SeedGenerator.nextInt() xor 0x86e4c4fc.toInt()
        val offset: Short = (MersenneRandom.nextInt() xor mask).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CodecStrategy.of(codePoint)
            val value = codec.decode(codePoint)
            val keys = ShortTable.keys
            // Subtracts (offset + index) XOR the wrapping table key from each decoded value, e.g.
            // offset 1, index 2 and key 5 subtract 3 xor 5, which is 6.
            codePoints[index] = codec.encode(value - ((offset + index) xor keys[index % keys.size].toInt()))
            index++
        }
        return String(codePoints, 0, index)
    }

    // Decodes the name of the method that provides the debug flag.
    private fun invokeString12(): String {
        val firstMask = RandomSource.nextInt() xor 0x44811eb1
        val stepMask = NonceSource.nextInt() xor 0x9508079d.toInt()
        val first: Short = (SeedSource.nextInt() xor firstMask).toShort()
        val step: Short = (SeedSource.nextInt() xor stepMask).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = StringCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CodecStrategy.of(codePoint)
            // The amount subtracted changes with position, e.g. step 3, first 1 and index 2
            // subtract 6 xor 1, which is 7.
            codePoints[index] = codec.encode(codec.decode(codePoint) - ((index * step) xor first.toInt()))
            index++
        }
        return String(codePoints, 0, index)
    }

    fun invoke_2(): Boolean = false
}
