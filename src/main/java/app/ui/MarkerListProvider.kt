/*
 * Implements a no-argument function whose invoke resolves a class and a parameterless method by
 * names decoded at runtime, calls that method on this object and returns the result as a nullable
 * ArrayList. createMarkerList supplies a new empty Marker list on each call.
 */
package app.ui

import com.google.android.gms.maps.model.Marker
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList

object MarkerListProvider : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Resolves the list factory reflectively and calls it on this instance.
        val targetClassName = "".let { s ->
            val salt = SaltSource.nextInt()
            val mask1 = (salt or 0x491ef0ee) and (salt.inv() or 1226764526.inv())
            val mask2 = ((4951426.inv() and 0x361f2441) or (908010561.inv() and 0x4b8d82)) xor 0x3654e628
            val seed1 = NoiseSource.nextInt()
            val k1 = ((mask1.inv() and seed1) or (seed1.inv() and mask1)).toShort()
            val seed2 = NoiseSource.nextInt()
            val k2 = ((mask2.inv() and seed2) or (seed2.inv() and mask2)).toShort()
            val chars = IntArray(s.length)
            var idx = 0
            StringCursor(s).let { cursor ->
                while (cursor.hasNext()) {
                    val ch = cursor.nextChar()
                    val codec = CodecStrategy.forCode(ch)
                    val enc = codec.encode(ch)
                    val product = idx * k2
                    // The position times k2 is XORed with k1 and added to each encoded character,
                    // so the shift changes with every index.
                    val shifted = (k1.toInt().inv() and product) or (product.inv() and k1.toInt())
                    chars[idx] = codec.decode(shifted + enc)
                    idx++
                }
            }
            String(chars, 0, idx)
        }
        val targetClass = Class.forName(targetClassName)
        val argTypes = arrayOfNulls<Class<*>>(0)
        val methodParams = arrayOfNulls<Any>(0)
        val saltSeed = SaltSource.nextInt()
        val k3 = ((-1199305514).inv() and 0xe651c67) or (241507431.inv() and 0xb8840cd6.toInt())
        // The method name is decoded by AssetExtractor with a key from SeedGenerator XORed with
        // SaltSource's value and a constant mask.
        val methodName = AssetExtractor.decodeString("", (SeedGenerator.nextInt() xor ((saltSeed or k3) and (saltSeed.inv() or k3.inv()))).toShort())
        val method = targetClass.getMethod(methodName, *argTypes.requireNoNulls())
        val result = try {
            method.isAccessible = true
            // Invoked with this as receiver, so the resolved method must accept this object;
            // InvocationTargetException is unwrapped to its underlying cause.
            method.invoke(this, *methodParams)
        } catch (ex: InvocationTargetException) {
            throw ex.cause!!
        }
        // A null result passes this cast; a result that is not an ArrayList throws
        // ClassCastException.
        return result as ArrayList<*>?
    }

    fun createMarkerList(): ArrayList<Marker> = ArrayList()
}
