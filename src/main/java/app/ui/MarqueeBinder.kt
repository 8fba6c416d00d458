/*
 * Handles a selected marquee position by handing the matching marquee entry to the home adapter's
 * listener, all through reflective calls. It first fetches a HomeListener from the adapter. When a
 * listener is set, it reads a list from the marquee and takes the element at position as a
 * MarqueeInfo. It then passes that entry to a one-argument method on the listener. When the
 * adapter has no listener, nothing after the first lookup runs.
 */
package app.ui

import tw.com.eldevan.www.familymark.api.family.response.newresponse.Marquee
import tw.com.eldevan.www.familymark.api.family.response.newresponse.MarqueeInfo
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.adapter.HomeAdapter

/**
 * Holds the adapter whose listener is notified and the marquee whose entries are indexed by
 * position. Both are fixed at construction.
 */
class MarqueeBinder internal constructor(
    internal val ad: HomeAdapter,
    internal val marquee: Marquee
) : Selector {

    // Every class and method name below is decoded at run time and reached through reflection.
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun select(position: Int) {
        val seed = MersenneRandom.nextInt()
        val mask = (1794628466.inv() and seed) or (seed.inv() and 0x6af7db72)
        val seed2 = SeedSource.nextInt()
        val mask2 = (110240623.inv() and 0x26ea0133) or (652869939.inv() and 0x692236f)
        val key = (seed2 or mask2) and (seed2.inv() or mask2.inv())
        val seed3 = SeedGenerator.nextInt()
        // shift is seed3 XOR mask and shift2 is seed4 XOR key, each cut to 16 bits by toShort.
        val shift = ((seed3 or mask) and (seed3.inv() or mask.inv())).toShort()
        val seed4 = SeedGenerator.nextInt()
        val shift2 = ((seed4 or key) and (seed4.inv() or key.inv())).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = GlyphCodec.forChar(code)
            val value = codec.toCode(code)
            // offset is shift + index, added by the carry loop. The code becomes value - offset +
            // shift2. For example, shift 3, index 2, shift2 1 and value 100 give 100 - 5 + 1 = 96.
            var offset = shift.toInt()
            var addend = index
            while (addend != 0) {
                val sum = offset xor addend
                addend = (offset and addend) shl 1
                offset = sum
            }
            val diff = value - offset
            codes[index] = codec.fromCode((diff and shift2.toInt()) + (diff or shift2.toInt()))
            // The carry loop adds 1 to index, and index ends as the decoded length.
            var carry = 1
            while (carry != 0) {
                val sum = index xor carry
                carry = (index and carry) shl 1
                index = sum
            }
        }
        val adapterClass = Class.forName(String(codes, 0, index))
        val mask3 = RandomSource.nextInt() xor ((0xad94f67 or 0x4e584d15) and (182013799.inv() or 1314409749.inv()))
        val seed5 = SeedGenerator2.nextInt()
        val mask4 = (0x54a51f0 or 0x9ba23d75.toInt()) and (88756720.inv() or (-1683866251).inv())
        val key2 = (seed5 or mask4) and (seed5.inv() or mask4.inv())
        val seed6 = SeedProvider2.nextInt()
        val seed7 = SeedProvider2.nextInt()
        // getMethod with no parameter types matches only a public method that takes no arguments.
        val listenerGetter = adapterClass.getMethod(StringObfuscator.decodeText("", ((mask3.inv() and seed6) or (seed6.inv() and mask3)).toShort(),
            ((key2.inv() and seed7) or (seed7.inv() and key2)).toShort()), *arrayOfNulls<Class<*>>(0))
        // Exceptions thrown by the target are unwrapped from InvocationTargetException so they
        // surface as they were thrown.
        val listenerResult = try {
            listenerGetter.isAccessible = true
            listenerGetter.invoke(ad, *arrayOfNulls<Any>(0))
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null listener skips every later step, so the marquee list is never read and position
        // is never checked.
        val listener = listenerResult as HomeListener?
        if (listener != null) {
            val mask5 = (1115009667.inv() and 0xac3e47a) or (180610170.inv() and 0x4275b283)
            val mask6 = (1219887278.inv() and mask5) or (mask5.inv() and 0x48b600ae)
            val seed8 = SeedSource.nextInt()
            val shift3 = ((mask6.inv() and seed8) or (seed8.inv() and mask6)).toShort()
            val codes2 = IntArray("".length)
            val reader2 = CodePointReader("")
            var index2 = 0
            while (reader2.hasNext()) {
                val code = reader2.next()
                val codec = GlyphCodec.forChar(code)
                val value = codec.toCode(code)
                // Here the code is value minus (shift3 + index2), with no second shift.
                var offset = shift3.toInt()
                var addend = index2
                while (addend != 0) {
                    val sum = offset xor addend
                    addend = (offset and addend) shl 1
                    offset = sum
                }
                codes2[index2] = codec.fromCode(value - offset)
                index2++
            }
            val marqueeClass = Class.forName(String(codes2, 0, index2))
            val shift4 = (SeedSource.nextInt() xor ((0x7df7d9b8 or 0x7df78b9d) and (2113395128.inv() or 2113375133.inv()))).toShort()
            val codes3 = IntArray("".length)
            val reader3 = CodePointReader("")
            var index3 = 0
            while (reader3.hasNext()) {
                val code = reader3.next()
                val codec = GlyphCodec.forChar(code)
                var addend = codec.toCode(code)
                // doubled is shift4 twice, and adding two Shorts yields an Int. total then adds
                // index3, and the loop adds the character's value. For example, shift4 2, index3 1
                // and value 100 give 105.
                val doubled = shift4 + shift4
                var total = (doubled and index3) + (doubled or index3)
                while (addend != 0) {
                    val sum = total xor addend
                    addend = (total and addend) shl 1
                    total = sum
                }
                codes3[index3] = codec.fromCode(total)
                index3++
            }
            val infoGetter = marqueeClass.getMethod(String(codes3, 0, index3), *arrayOfNulls<Class<*>>(0))
            val infoResult = try {
                infoGetter.isAccessible = true
                infoGetter.invoke(marquee, *arrayOfNulls<Any>(0))
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The getter result must be a List. position indexes it directly, so an out-of-range
            // position throws IndexOutOfBoundsException. The nullable cast allows a null element.
            val info = (infoResult as List<*>)[position] as MarqueeInfo?
            val mask7 = (1188945756.inv() and 0x6f9e4337) or (1872642871.inv() and 0x46dddf5c)
            val mask8 = ((-692301355).inv() and mask7) or (mask7.inv() and 0xd6bc51d5.toInt())
            val seed9 = RandomSource.nextInt()
            val listenerClass = Class.forName(ReflectiveLoader.decodeSingle("", ((mask8.inv() and seed9) or (seed9.inv() and mask8)).toShort()))
            // The single parameter type is loaded by name, so getMethod matches the listener
            // method declared with exactly that type.
            val infoTypes = arrayOfNulls<Class<*>>(1)
            val mask9 = 0x15b63a41 xor 0xb4e939d
            val shift5 = (SeedProvider2.nextInt() xor (((-519624848).inv() and mask9) or (mask9.inv() and 0xe1072770.toInt()))).toShort()
            val codes4 = IntArray("".length)
            val reader4 = CodePointReader("")
            var index4 = 0
            while (reader4.hasNext()) {
                val code = reader4.next()
                val codec = GlyphCodec.forChar(code)
                var addend = codec.toCode(code)
                // total starts as shift5 XOR index4, and the loop then adds the character's value.
                var total = (shift5.toInt() or index4) and (shift5.toInt().inv() or index4.inv())
                while (addend != 0) {
                    val sum = total xor addend
                    addend = (total and addend) shl 1
                    total = sum
                }
                codes4[index4] = codec.fromCode(total)
                index4++
            }
            infoTypes[0] = Class.forName(String(codes4, 0, index4))
            // The only argument is the selected entry, which may be null.
            val infoArgs = arrayOf<Any?>(info)
            val mask10 = 0x12cd1f0 xor 0xfed366b3.toInt()
            val seed10 = SeedGenerator2.nextInt()
            val infoSetter = listenerClass.getMethod(StringObfuscator.decodeScaled("", ((seed10 or mask10) and (seed10.inv() or mask10.inv())).toShort(),
                (SeedGenerator2.nextInt() xor (0xa9eb1ba xor 0x6322c7d8 xor 0x9643918e.toInt())).toShort()), *infoTypes)
            try {
                infoSetter.isAccessible = true
                // The listener method's return value is ignored.
                infoSetter.invoke(listener, *infoArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }
}
