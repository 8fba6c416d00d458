/*
 * Passes a banner and its position to the home adapter's listener, using reflection for every
 * step. First, bindBanner builds a class name code point by code point and calls that class's
 * no-argument getter on the host to get the listener. It then builds the listener class, the
 * banner data parameter type and the callback method name in the same way. Each character mixes a
 * 16-bit key, taken from a Key provider and fixed XOR masks, with its index. When the getter
 * returns null, no callback is made.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.BannerData
import tw.com.eldevan.www.familymark.adapter.HomeAdapter

/**
 * Looks up the listener held by [host] and hands it a banner and its position, both via reflection.
 */
class BannerBinder internal constructor(private val host: HomeAdapter) : BannerTapListener {

    /**
     * The listener is fetched first. Its callback runs only when the listener is non-null, and it
     * receives data and position unchanged through a method typed (banner data class, primitive
     * int).
     */
    override fun bindBanner(data: BannerData, position: Int) {
        // Decode the host class name.
        val hostClassKey = (KeyMask.key() xor (0x20b878cc xor 0x20b874e2)).toShort()
        val hostClassChars = IntArray("".length)
        val hostClassIterator = CodePointIterator("")
        var hostClassLength = 0
        while (hostClassIterator.hasNextCodePoint()) {
            val codePoint = hostClassIterator.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // Adds the key XOR the index to each value. For example, key 5 at index 2 adds 7,
            // while at index 3 it adds 6.
            hostClassChars[hostClassLength] = codec.fromValue((hostClassKey.toInt() xor hostClassLength) + value)
            hostClassLength++
        }
        // If the built name does not resolve, ClassNotFoundException propagates out of bindBanner.
        val hostClass = Class.forName(String(hostClassChars, 0, hostClassLength))

        val saltKey = KeySalt.key() xor 0x41bca3fc
        val shiftKey = KeyShift.key()
        val shiftMask = 0xd83c6397.toInt() xor 0x4199be82
        val shiftedKey = shiftKey xor shiftMask
        val firstSeed = KeySeed.key()
        val secondSeed = KeySeed.key()
        // getMethod finds only public methods. Here it looks for one with no parameters.
        val listenerGetter = hostClass.getMethod(
            ShiftStringDecoder.decodePair("", (saltKey xor firstSeed).toShort(), (secondSeed xor shiftedKey).toShort())
        )
        val result = try {
            listenerGetter.isAccessible = true
            listenerGetter.invoke(host)
        } catch (e: InvocationTargetException) {
            // Rethrows the getter's own exception instead of the reflection wrapper. The !! turns
            // a missing cause into NullPointerException.
            throw e.cause!!
        }
        // A null result passes this cast. A non-null value of another type throws
        // ClassCastException.
        val homeListener = result as HomeListener?
        if (homeListener != null) {
            // Decode the listener class name.
            val listenerMask = (0x5ca96b38 xor 0x24b15789) xor 0x78180376
            val listenerClassKey = (KeyMask.key() xor listenerMask).toShort().toInt()
            val listenerClassChars = IntArray("".length)
            val listenerClassIterator = CodePointIterator("")
            var listenerClassLength = 0
            while (listenerClassIterator.hasNextCodePoint()) {
                val codePoint = listenerClassIterator.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                val value = codec.toValue(codePoint)
                listenerClassChars[listenerClassLength] =
                    codec.fromValue(value - (listenerClassKey + listenerClassKey + listenerClassKey + listenerClassLength))
                listenerClassLength++
            }
            val listenerClass = Class.forName(String(listenerClassChars, 0, listenerClassLength))

            // Decode the banner data class name used as the first parameter type.
            val dataMask = 0x3d353364 xor 0x279b6ea0 xor 0x1aae2348
            val dataClassKey = (dataMask xor KeyMask.key()).toShort().toInt()
            val dataClassChars = IntArray("".length)
            val dataClassIterator = CodePointIterator("")
            var dataClassLength = 0
            while (dataClassIterator.hasNextCodePoint()) {
                val codePoint = dataClassIterator.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // Subtracts the key XOR the index. For example, key 6 at index 3 removes 5.
                dataClassChars[dataClassLength] = codec.fromValue(codec.toValue(codePoint) - (dataClassKey xor dataClassLength))
                dataClassLength++
            }
            val parameterTypes = arrayOfNulls<Class<*>>(2)
            parameterTypes[0] = Class.forName(String(dataClassChars, 0, dataClassLength))
            // The primitive int type is required for getMethod to match an Int parameter. The
            // position is boxed in arguments, and invoke unboxes it.
            parameterTypes[1] = Int::class.javaPrimitiveType
            val arguments = arrayOf<Any?>(data, position)

            // Decode the callback method name.
            val firstMask = (0x3e336a1f xor 0x1b69ea5e) xor 0xdaa527e6.toInt()
            val secondMask = (0x6558a9d2 xor 0x5f25ed7b) xor 0xc582c08c.toInt()
            val firstMethodKey = (KeyOffset.key() xor firstMask).toShort().toInt()
            val secondMethodKey = (KeyOffset.key() xor secondMask).toShort().toInt()
            val methodNameChars = IntArray("".length)
            val methodNameIterator = CodePointIterator("")
            var methodNameLength = 0
            while (methodNameIterator.hasNextCodePoint()) {
                val codePoint = methodNameIterator.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                val value = codec.toValue(codePoint)
                methodNameChars[methodNameLength] =
                    codec.fromValue(firstMethodKey + methodNameLength + value + secondMethodKey)
                methodNameLength++
            }
            val callback = listenerClass.getMethod(String(methodNameChars, 0, methodNameLength), *parameterTypes)
            try {
                callback.isAccessible = true
                // The callback's return value is ignored.
                callback.invoke(homeListener, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }
}
