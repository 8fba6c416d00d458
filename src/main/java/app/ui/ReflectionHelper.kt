/*
 * Supplies name strings through reflection. loadAppName calls a static no-argument method found by
 * name at runtime. cachedName returns a value that NameLoader computes on first use by invoking a
 * no-argument method on itself.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

object ReflectionHelper
{

    private val dividerAttrs = intArrayOf(android.R.attr.listDivider)



    // Kotlin's lazy computes the value once on first access and returns it afterwards, and if the
    // loader throws, the next access tries again.
    private val lazyName: Lazy<String> = lazy(NameLoader)

    @JvmStatic
    fun loadAppName(): String {
        val classMask = XorSource.get() xor (-1355658045 xor 340573766)
        val targetClass = Class.forName(NameCipher.decodeClassName("", (classMask xor KeySource.get()).toShort()))
        val firstMask = 0xef83edb xor 0x56832f59 xor 0xa784a020.toInt()
        val secondMask = 0x1adbdb13 xor 0xe5246e01.toInt()
        val firstKey = (XorSource.get() xor firstMask).toShort()
        val secondKey = (XorSource.get() xor secondMask).toShort()
        // getDeclaredMethod also finds non-public methods, which is why isAccessible is set before
        // the call.
        val method = targetClass.getDeclaredMethod(KeyCipher.decode("", firstKey, secondKey))
        val result = try {
            method.isAccessible = true
            // The null receiver only works if the resolved method is static.
            method.invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        return result as String
    }

    // Reached through reflection.
    @JvmStatic
    private fun cachedName(): String {
        return lazyName.value
    }

    private object NameLoader : () -> String {
        override fun invoke(): String {
            val classMask = BiasSource.get() xor (-253692021 xor 795305319)
            val firstKey = (XorSource.get() xor classMask).toShort()
            val secondKey = (XorSource.get() xor ((0x6e2de453 xor 0x4faa898c) xor -562514117)).toShort()
            val targetClass = Class.forName(NameCipher.decodeClassNameWithKeys("", firstKey, secondKey))
            val nameMask = OffsetSource.get() xor 0x61179ab4
            // getMethod needs a public method, and it is invoked on NameLoader itself, so the
            // resolved class must be one this object is an instance of.
            val method = targetClass.getMethod(NameCipher.decodeName("", (nameMask xor KeySource.get()).toShort()))
            val result = try {
                method.isAccessible = true
                method.invoke(this)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            return result as String
        }

        fun decodeName(): String {
            val key = (SaltSource.get() xor 0x491efe5d xor KeySource.get()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointIterator("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                // Each value is shifted up by twice the key plus its index.
                codes[length] = codec.fromValue(key + key + length + codec.toValue(codePoint))
                length++
            }
            return String(codes, 0, length)
        }
    }
}
