/*
 * Holds one string that is computed on first read and then cached by Kotlin's lazy delegate. The
 * initializer builds a class name, looks up a no-argument method on that class by a decoded name,
 * invokes it with the initializer object itself as receiver and casts the result to String?.
 * invoke_2 produces a string by decrypting with a seed-derived key.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

object LazyStrings {
    /**
     * lazy with no mode argument is synchronized, so concurrent first reads still run this
     * initializer only once.
     */
    private val lazyString: String? by lazy(object : () -> String? {
        override fun invoke(): String? {
            val mask = (1164978773.inv() and 0x78a6af90) or (2024189840.inv() and 0x45702a55)
            val key = (EntropySource.nextInt() xor (((-1037499186).inv() and mask) or (mask.inv() and 0xc22904ce.toInt()))).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCode()
                val codec = CharCodec.forCode(code)
                val value = codec.toValue(code)
                // Each code point is shifted by twice the key plus its index, e.g. key 3, index 1
                // and value 70 give 3 + 3 + 1 + 70 = 77, and the codec turns that back into a code
                // point.
                codes[length] = codec.fromValue(key + key + length + value)
                length++
            }
            val ownerClass = Class.forName(String(codes, 0, length))
            val seed = VariantSeed.nextInt()
            val mask2 = (seed or 0xbe431d91.toInt()) and (seed.inv() or (-1102897775).inv())
            val seed2 = VariantSeed.nextInt()
            val method = ownerClass.getMethod(AppUtils.decodeShifted("", ((seed2 or mask2) and (seed2.inv() or mask2.inv())).toShort()))
            val result = try {
                method.isAccessible = true
                // The receiver is this anonymous initializer object, so the looked-up method must
                // be callable on it.
                method.invoke(this)
            } catch (e: InvocationTargetException) {
                // Unwraps the reflective wrapper so the invoked method's own exception reaches the
                // caller.
                throw e.cause!!
            }
            return result as String?
        }

        // Called reflectively from invoke()
        @Suppress("unused")
        fun invoke_2(): String {
            val seed = RandomSource.nextSeed()
            return CryptoUtils.decryptString("", (RandomSource.nextSeed() xor (((-1226740667).inv() and seed) or (seed.inv() and 0xb6e16c45.toInt()))).toShort())
        }
    })

    /**
     * Reading the delegate triggers the initializer on the first call only; later calls return the
     * cached value, null included.
     */
    @Suppress("unused")
    private fun getString(): String? = lazyString
}
