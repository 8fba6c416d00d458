/*
 * Supplies the system InputMethodManager through a zero-argument Kotlin function. invoke rebuilds
 * a class name and a no-argument method name from keyed strings. It then calls that method
 * reflectively on this provider and casts the result. invoke_2 asks the stored Context for a
 * system service whose name is decoded from a keyed string, and casts what it gets back.
 */
package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 0 and implementing Function0 lets callers use an instance as a plain
 * () -> InputMethodManager.
 */
class InputMethodManagerProvider(private val context: Context) : Lambda<InputMethodManager>(0), Function0<InputMethodManager> {
    override fun invoke(): InputMethodManager {
        val seed1 = EntropySource.nextInt()
        val mask1 = 0x25ddce45 xor 0x44ca5015
        val key1 = (mask1.inv() and seed1) or (seed1.inv() and mask1)
        val seed2 = SeedGenerator.nextInt()
        val mask2 = (0x6ee62adf or 0x411aa2e) and (1860578015.inv() or 68266542.inv())
        val key2 = (seed2 or mask2) and (seed2.inv() or mask2.inv())
        val seed3 = MersenneRandom.nextInt()
        // base and step are the low 16 bits of a seed XOR a key, sign-extended, and together they
        // give each character its own key below.
        val base = ((seed3 or key1) and (seed3.inv() or key1.inv())).toShort().toInt()
        val seed4 = MersenneRandom.nextInt()
        val step = ((seed4 or key2) and (seed4.inv() or key2.inv())).toShort().toInt()
        // Decode the class name character by character
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.nextChar()
            val codec = CodecStrategy.forCode(ch)
            val value = codec.encode(ch)
            val offset = index * step
            // key is offset XOR base, and (key and value) + (key or value) equals key + value.
            // Example: base 4, step 1, index 2 gives key 2 xor 4 = 6, so the encoded value is
            // raised by 6.
            val key = (offset or base) and (offset.inv() or base.inv())
            codes[index] = codec.decode((key and value) + (key or value))
            index++
        }
        val clazz = Class.forName(String(codes, 0, index))
        val paramTypes = arrayOf<Class<*>>()
        val args = arrayOf<Any?>()
        val seed5 = SeedGenerator2.nextInt2()
        val mask3 = 0x4c3b2689 xor 0x2a612021
        val method = clazz.getMethod(AssetExtractor.decodeStringRotated("",
            (RandomSource.nextSeed() xor ((seed5 or mask3) and (seed5.inv() or mask3.inv()))).toShort()), *paramTypes)
        val result = try {
            method.isAccessible = true
            method.invoke(this, *args)
        } catch (e: InvocationTargetException) {
            // Rethrows the invoked method's own exception instead of the reflective wrapper.
            throw e.cause!!
        }
        return result as InputMethodManager
    }

    fun invoke_2(): InputMethodManager {
        val mask = ((-1069484880).inv() and 0x3fbf4760) or (1069500256.inv() and 0xc040f4b0.toInt())
        val seed = SecondarySeedSource.nextInt()
        val systemService = context.getSystemService(
            AppUtils.decodeShifted("", ((seed or mask) and (seed.inv() or mask.inv())).toShort()))
        // The cast to a non-null InputMethodManager throws if the service comes back missing or of
        // another type.
        return systemService as InputMethodManager
    }
}
