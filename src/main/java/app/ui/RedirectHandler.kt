/*
 * Forwards a RedirectData event to a receiver obtained from the wrapped HomeAdapter, doing each
 * step by reflection. onRedirect decodes a class name, loads it, looks up a no-argument method on
 * it and calls that method on the adapter to get a RedirectReceiver. If that call yields null,
 * nothing else happens. Otherwise it decodes a second class name, a parameter type name and a
 * method name, looks up that one-parameter method and invokes it on the receiver with the data.
 * Exceptions thrown inside invoked methods are rethrown unwrapped.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.RedirectData
import tw.com.eldevan.www.familymark.adapter.HomeAdapter

/**
 * The internal constructor restricts creation to this module, and the adapter stays referenced for
 * the handler's lifetime.
 */
class RedirectHandler internal constructor(private val target: HomeAdapter) : RedirectListener2 {
    override fun onRedirect(data: RedirectData) {
        val seed1 = SeedGenerator.nextInt()
        val mask1 = (0x59288799 or 0x1da9eba8) and (1495828377.inv() or 497675176.inv())
        val key1 = (seed1 or mask1) and (seed1.inv() or mask1.inv())
        val seed2 = SeedGenerator2.nextInt()
        val mask2 = ((-1071060996).inv() and 0x46cc4f6c) or (1187794796.inv() and 0xc028e7fc.toInt())
        val key2 = (seed2 or mask2) and (seed2.inv() or mask2.inv())
        val seed3 = SeedGenerator.nextInt()
        val seed4 = SeedGenerator.nextInt()
        // Two 16-bit keys, each formed from a fresh seed combined with a fixed mask, are passed to
        // decode the adapter-side class name.
        val m2clName = CryptoUtils.decryptStringPair("",
            ((key1.inv() and seed3) or (seed3.inv() and key1)).toShort(),
            ((key2.inv() and seed4) or (seed4.inv() and key2)).toShort())

        val c2 = Class.forName(m2clName)

        val seed5 = RandomSource.nextSeed()
        val mask5 = ((-1226755519).inv() and seed5) or (seed5.inv() and 0xb6e13241.toInt())
        val mask6 = SeedGenerator2.nextInt() xor 0x86e4c80d.toInt()
        val seed6 = MersenneRandom.nextInt()
        val seed7 = MersenneRandom.nextInt()
        val gm2 = c2.getMethod(AssetExtractor.decodeWithTwoKeys("",
            ((seed6 or mask5) and (seed6.inv() or mask5.inv())).toShort(),
            ((mask6.inv() and seed7) or (seed7.inv() and mask6)).toShort()))

        // Calls the looked-up method on the adapter and rethrows its own cause instead of
        // InvocationTargetException; the result is cast to RedirectReceiver?, and a null result
        // skips the rest of onRedirect.
        val m2 = try { with(gm2) { isAccessible = true; gm2.invoke(target) } } catch (e: InvocationTargetException) { throw e.cause!! }

        (m2 as RedirectReceiver?)?.let { r ->
            val mask8 = (1140090963.inv() and 0x6b70ba6f) or (1802549871.inv() and 0x43f46853)
            val mask9 = (mask8 or 0xd77b4c50.toInt()) and (mask8.inv() or (-679785392).inv())
            val seed8 = TokenSeed.nextInt()
            val key8 = ((mask9.inv() and seed8) or (seed8.inv() and mask9)).toShort()
            val nameCodes = IntArray("".length)
            val nameCursor = CharCursor("")
            var nameLength = 0
            while (nameCursor.hasMore()) {
                val code = nameCursor.nextCode()
                val codec = CharCodec.forCode(code)
                val value = codec.toValue(code)
                // The table is indexed by position modulo its size, so names longer than the table
                // reuse keys from the start; an empty table would throw ArithmeticException here.
                val tableKey = KeyTable.keys[nameLength % KeyTable.keys.size]
                // Worked case: key8 3, index 2 and table key 5 give (3 + 3 + 2) xor 5 = 8 xor 5 =
                // 13, which is added to the code value.
                val shift = (key8 + key8 + nameLength) xor tableKey.toInt()
                nameCodes[nameLength] = codec.fromValue(shift + value)
                nameLength++
            }
            val m3clName = String(nameCodes, 0, nameLength)

            val c3 = Class.forName(m3clName)

            val mask10 = (1002659254.inv() and 0x57c7f801) or (1472722945.inv() and 0x3bc35db6)
            val mask11 = (mask10 or 0x6c04db2e) and (mask10.inv() or 1812257582.inv())
            val mask12 = (0x566015c1 or 0x56602d4f) and (1449137601.inv() or 1449143631.inv())
            val seed9 = SeedGenerator2.nextInt()
            val key9 = ((mask11.inv() and seed9) or (seed9.inv() and mask11)).toShort()
            val seed10 = SeedGenerator2.nextInt()
            val key10 = ((seed10 or mask12) and (seed10.inv() or mask12.inv())).toShort()
            val paramCodes = IntArray("".length)
            val paramCursor = CharCursor("")
            var paramLength = 0
            while (paramCursor.hasMore()) {
                val code = paramCursor.nextCode()
                val codec = CharCodec.forCode(code)
                val value = codec.toValue(code)
                // Unlike the class-name loop, this one subtracts: value 100, key9 4, index 1 and
                // key10 2 give 100 − 5 − 2 = 93.
                paramCodes[paramLength] = codec.fromValue(value - (key9 + paramLength) - key10)
                paramLength++
            }
            val c4clName = String(paramCodes, 0, paramLength)
            // Loading the parameter type lets getMethod match the exact one-parameter signature.
            val paramClass = Class.forName(c4clName)

            val key11 = (SeedGenerator.nextInt() xor (((-1140722915).inv() and 0x43fe49e6) or (1140738534.inv() and 0xbc01f31d.toInt()))).toShort()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            while (methodCursor.hasMore()) {
                val code = methodCursor.nextCode()
                val codec = CharCodec.forCode(code)
                val value = codec.toValue(code)
                methodCodes[methodLength] = codec.fromValue(key11 + methodLength + value)
                methodLength++
            }

            // getMethod finds only public methods, inherited ones included, and throws
            // NoSuchMethodException when none matches.
            val gm3 = c3.getMethod(String(methodCodes, 0, methodLength), paramClass)

            // The original RedirectData is passed as the single argument, and any exception it
            // raises is rethrown unwrapped.
            try { gm3.isAccessible = true; gm3.invoke(r, data) } catch (e: InvocationTargetException) { throw e.cause!! }
        }
    }
}
