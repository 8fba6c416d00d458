/*
 * Forwards a banner tap to the adapter's banner click listener through reflection. The listener's
 * class name and method name are rebuilt at runtime from key values. The method is looked up with
 * one parameter, whose type is also loaded by a runtime-built name. It is then invoked on the
 * listener with the tapped data. When the adapter has no listener, nothing happens.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.BannerData

class BannerHandler internal constructor(
    internal val host: DealsAdapter
) : BannerTapListener {

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun bindBanner(data: BannerData, path: Int) {
        // Read through the adapter's static accessor. Null skips the whole body, so no class
        // loading or lookup is attempted.
        val listener = DealsAdapter.getBannerClickListener(host)
        if (listener != null) {
            // Decode the class name character by character
            val classKey = (SeedGenerator.nextInt() xor 0xffffba7a.toInt()).toShort()
            // The buffer is sized to the source string's length, so each character fills one slot
            // and classIndex ends as the count used.
            val classNameChars = IntArray("".length)
            val classCursor = StringCursor("")
            var classIndex = 0
            while (classCursor.hasNext()) {
                val codePoint = classCursor.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // The value from codec.decode, plus classKey, plus the position, goes back through
                // codec.encode. For example, key 3 at index 2 adds 5, so equal input characters
                // differ by position.
                classNameChars[classIndex] = codec.encode(classKey + classIndex + codec.decode(codePoint))
                classIndex++
            }

            // Obfuscated reflection load
            val handlerClass = Class.forName(String(classNameChars, 0, classIndex))

            val interfaceClass = Class.forName(
                StringDecoder.decode("", (SeedSource.nextInt() xor 0xffffda32.toInt()).toShort())
            )

            val method = handlerClass.getMethod(
                DualKeyDecoder.decode(
                    "",
                    (RandomSource.nextInt() xor 0x7182).toShort(),
                    (RandomSource.nextInt() xor 0x6301).toShort()
                ),
                interfaceClass
            )

            // Obfuscated invocation
            try {
                method.isAccessible = true
                // The listener is the receiver and data the only argument; path is not passed on.
                method.invoke(listener, data)
            } catch (e: InvocationTargetException) {
                // Unwraps the reflective wrapper so callers see the listener's own exception
                // instead of InvocationTargetException.
                throw e.cause!!
            }
        }
    }
}
