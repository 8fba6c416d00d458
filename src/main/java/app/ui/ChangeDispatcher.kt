/*
 * Forwards two kinds of change events to a listener object that `DealsAdapter.replaceCategory`
 * returns for `host`. Both handlers resolve the listener's class and method by name at run time
 * and call the method through reflection. `onMessage` first calls `registerListener`, then looks
 * up the entry list stored for the key, and passes the key and the list's size.
 * `onPositionChanged` passes its two ints unchanged. When the listener or the list is null,
 * nothing is forwarded.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

/**
 * `host` is never used directly; each handler passes it to `DealsAdapter` helpers to reach that
 * adapter's lookup and listener.
 */
class ChangeDispatcher internal constructor(internal val host: DealsAdapter) : PositionListener {

    /**
     * Declares the checked reflection exceptions for Java callers; an exception from the target
     * method is unwrapped below rather than declared.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onMessage(key: String) {
        // Registration happens before the lookup, so it runs even when no list exists for the key.
        DealsAdapter.registerListener(host, key)
        // A missing key gives null and the method returns without forwarding; a value that is not
        // a List throws ClassCastException.
        val entries = DealsAdapter.onItemMove(host)[key] as List<*>?
        if (entries != null) {
            // Only the size is forwarded, not the entries themselves.
            val count = entries.size
            val listener = DealsAdapter.replaceCategory(host)
            if (listener != null) {
                val ownerSeed = MersenneRandom.nextInt()
                val ownerKey = (SeedGenerator2.nextInt2() xor (ownerSeed xor 0x95080961.toInt())).toShort()
                val listenerClass = Class.forName(
                    CryptoUtils.decryptStringB("", ownerKey, (SeedGenerator2.nextInt2() xor 0xFFFFEEF3.toInt()).toShort())
                )
                // The length comes from a seeded value, but indices 0 and 1 are written next, so
                // any length below 2 throws ArrayIndexOutOfBoundsException.
                val parameterTypes = arrayOfNulls<Class<*>>(SeedGenerator2.nextInt2() xor 0x6117AC63)
                val typeKey = SeedGenerator2.nextInt2() xor 0x9EE806A7.toInt()
                parameterTypes[0] = Class.forName(
                    AppUtils.decodeKeyed("", (typeKey xor SeedStore.getSeedValue()).toShort())
                )
                // The primitive int type makes getMethod match a parameter declared as Int rather
                // than a boxed Integer.
                parameterTypes[1] = Int::class.javaPrimitiveType
                val arguments = arrayOfNulls<Any>(2)
                arguments[0] = key
                arguments[1] = count
                // 解碼回呼方法名稱
                val nameSeed = MersenneRandom.nextInt()
                val nameKey = (SeedGenerator2.nextInt2() xor (nameSeed xor 0x95086FBD.toInt())).toShort()
                val nameStep = (SeedGenerator2.nextInt2() xor 0xFFFF94D1.toInt()).toShort()
                val nameCodes = IntArray("".length)
                val nameCursor = StringCursor("")
                var nameIndex = 0
                // Each code point is shifted down by nameKey plus its index plus nameStep; with
                // nameKey 5 and nameStep 2, index 3 subtracts 10.
                while (nameCursor.hasNextChar()) {
                    val codePoint = nameCursor.nextChar()
                    val codec = CodecStrategy.forCode(codePoint)
                    nameCodes[nameIndex] = codec.decode(codec.encode(codePoint) - (nameKey + nameIndex) - nameStep)
                    nameIndex++
                }
                // Only the first nameIndex decoded codes form the name.
                val method = listenerClass.getMethod(String(nameCodes, 0, nameIndex), *parameterTypes)
                try {
                    method.isAccessible = true
                    method.invoke(listener, *arguments)
                } catch (e: InvocationTargetException) {
                    // Rethrows the target method's own exception so callers see it instead of the
                    // reflection wrapper.
                    throw e.cause!!
                }
            }
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onPositionChanged(first: Int, second: Int) {
        // Unlike onMessage, there is no registration or list lookup; a null listener ends the
        // call.
        val listener = DealsAdapter.replaceCategory(host)
        if (listener != null) {
            val ownerKey = MersenneRandom.nextInt() xor 0x95080C9B.toInt()
            val listenerClass = Class.forName(
                AssetExtractor.decodeStringB("", (SeedStore.getSeedValue() xor ownerKey).toShort())
            )
            val parameterTypes = arrayOfNulls<Class<*>>(SeedStore.getSeedValue() xor 0x41BC8E75)
            parameterTypes[0] = Int::class.javaPrimitiveType
            parameterTypes[1] = Int::class.javaPrimitiveType
            // This length is seeded too and must be at least 2 for the two writes that follow.
            val arguments = arrayOfNulls<Any>(EntropySource.nextInt() xor 0x207833A3)
            arguments[0] = first
            arguments[1] = second
            val method = listenerClass.getMethod(
                CryptoUtils.decryptStringC("", (MersenneRandom.nextInt() xor 0xFFFFC8C8.toInt()).toShort()),
                *parameterTypes
            )
            try {
                method.isAccessible = true
                method.invoke(listener, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }
}
