/*
 * Holds a menu entry's name, image value and action. By default, the action loads a class by
 * decoded name, finds a public no-argument method on it and invokes that method with the function
 * object as receiver. Exceptions from inside that call are rethrown as their cause.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

open class MenuItem2(
    var name: String = "",
    var image: Int = EntropySource.nextInt() xor 0x9ee8539e.toInt(),
    // The default action looks up its handler on itself by reflection.
    var method: () -> Unit = object : () -> Unit {
        override fun invoke() {
            val clazz = Class.forName(
                CryptoUtils.decryptStringC("", (SeedGenerator2.nextInt2() xor (0x6475274c xor 0x9b8aa926.toInt())).toShort()),
            )
            val methodMask = 0x6383e90f xor 0x4c59db16 xor 0xd02590b9.toInt()
            val handler = clazz.getMethod(
                AssetExtractor.decodeStringOffset("", (methodMask xor SeedGenerator2.nextInt2()).toShort()),
            )
            try {
                handler.isAccessible = true
                handler.invoke(this)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    },
)
