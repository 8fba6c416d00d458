/*
 * Receives a hot news item and, when the carousel has a listener, hands the item to that listener
 * by reflection. The target class, its one parameter type and the method name are each built at
 * runtime from provider values combined with constants, then resolved with Class.forName and
 * getMethod. Exceptions thrown inside the invoked method are unwrapped and rethrown.
 */
package app.ui

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.api.family.response.HotNews

class HotNewsHandler(private val owner: NewsCarouselView) : HotNewsListener {
    override fun onHotNews(news: HotNews) {
        // A null listener means the item is dropped and nothing is resolved or invoked.
        val listener = NewsCarouselView.getListener(owner)
        if (listener != null) {
            // Forward the item to the listener through a reflectively resolved method
            val seed1 = SeedProvider.value()
            // Each class key is a provider value XOR a constant, XORed again with a shift and
            // truncated to Short before StringDecoder builds the class name.
            val classKey1 = seed1 xor 0x86e482d7.toInt()
            val seed2 = SeedProvider.value()
            val classKey2 = seed2 xor 0x86e4d7a6.toInt()
            val shift1 = ShiftProvider.value()
            val shift2 = ShiftProvider.value()
            val cn = Class.forName(
                StringDecoder.decodeClassName("", (classKey1 xor shift1).toShort(), (classKey2 xor shift2).toShort())
            )
            val pt = arrayOfNulls<Class<*>>(1)
            val typeShift = ShiftProvider.value()
            val s = (0xffffd1a4.toInt() xor typeShift).toShort()
            val ss1 = StringCursor("")
            val os1 = IntArray("".length)
            var i = 0
            while (ss1.hasNext()) {
                val c = ss1.nextChar()
                val codec = CodecStrategy.forCode(c)
                val encoded = codec.encode(c)
                val keyTable = KeyTable.codes
                // Each char is decoded from its encoded value plus a key that depends on position:
                // the KeyTable entry at i modulo the table size, XOR (2s + i), so the table
                // repeats for longer names.
                os1[i] = codec.decode((keyTable[i % keyTable.size].toInt() xor (s + s + i)) + encoded)
                i++
            }
            // The built text must be a fully qualified class name, or Class.forName throws
            // ClassNotFoundException.
            pt[0] = Class.forName(String(os1, 0, i))
            val arg = arrayOf<Any?>(news)
            val offset = OffsetProvider.value() xor 0x665a18bd
            val s1 = (ShiftProvider.value() xor offset).toShort()
            val shift3 = ShiftProvider.value()
            val s2 = (0xffffaf4d.toInt() xor shift3).toShort()
            val ss2 = StringCursor("")
            val os2 = IntArray("".length)
            var j = 0
            while (ss2.hasNext()) {
                val c = ss2.nextChar()
                val codec = CodecStrategy.forCode(c)
                // Every char is shifted back by (s1 + j) and by s2, so both its position and the
                // two provider-derived shorts affect it.
                os2[j] = codec.decode(codec.encode(c) - (s1 + j) - s2)
                j++
            }
            // getMethod matches only public methods whose parameter list equals pt and throws
            // NoSuchMethodException otherwise.
            val method = cn.getMethod(String(os2, 0, j), *pt)
            try {
                method.isAccessible = true
                method.invoke(listener, *arg)
            } catch (e: InvocationTargetException) {
                // Rethrowing the cause lets callers see the callee's own exception type rather
                // than the reflection wrapper.
                throw e.cause!!
            }
        }
    }
}
