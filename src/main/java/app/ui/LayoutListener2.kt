/*
 * After a global layout pass, passes a pager's page count and current position to a slide layout,
 * then detaches itself. Each step looks up a method by reflection and invokes it. From the owner
 * it gets a binding's slideLayout. From the owner it then gets a PagerModel, whose count method
 * yields an Int. From the owner it gets a binding whose view gives currentItem. It then calls a
 * two-int method on slideLayout with count and currentItem, in that order. Last, it takes the
 * owner's root binding and removes this listener from that view's tree observer.
 */
package app.ui

import android.view.ViewTreeObserver
import java.lang.reflect.InvocationTargetException

class LayoutListener2 internal constructor(internal val owner: RedirectHolder) : ViewTreeObserver.OnGlobalLayoutListener {
    // Every class and method name below is decoded at run time and reached through reflection.
    override fun onGlobalLayout() {
        // key is seed XOR mask, because (a or b) and (a.inv() or b.inv()) is bitwise XOR. The same
        // form builds most keys below.
        val seed = SeedSource.nextInt()
        val mask = (0x6648798a or 0x46304d39) and (1716025738.inv() or 1177570617.inv())
        val key = (seed or mask) and (seed.inv() or mask.inv())
        val seed2 = SeedSource.nextInt()
        // toShort keeps only the low 16 bits of the mixed value, and that is the shift applied to
        // each character.
        val shift = ((seed2 or key) and (seed2.inv() or key.inv())).toShort()
        // There is one output slot per character of the encoded text. index counts the filled
        // slots and sets the length of the String built after the loop.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = GlyphCodec.forChar(code)
            // Subtracts shift XOR index from the character's code. For example, shift 4 and index
            // 1 give 4 xor 1 = 5, so code 105 becomes 100.
            codes[index] = codec.fromCode(codec.toCode(code) - ((shift.toInt() or index) and (shift.toInt().inv() or index.inv())))
            // Adds 1 to index using a carry loop: XOR gives the sum bits and AND shifted left
            // gives the carry, repeated until the carry is zero. For example, index 3 gives 2 with
            // carry 2, then 0 with carry 4, then 4 with carry 0.
            var carry = 1
            while (carry != 0) {
                val sum = index xor carry
                carry = (index and carry) shl 1
                index = sum
            }
        }
        // Class.forName throws ClassNotFoundException when no loadable class has the decoded name,
        // and nothing in this method catches it.
        val holderClass = Class.forName(String(codes, 0, index))
        val mask2 = SeedGenerator.nextInt() xor 0x86e4c59a.toInt()
        val seed3 = SeedGenerator2.nextInt()
        val mask3 = ((-2119824667).inv() and 0x1f4e1ac3) or (525212355.inv() and 0x81a60ae5.toInt())
        val key2 = (mask3.inv() and seed3) or (seed3.inv() and mask3)
        val seed4 = RandomSource.nextInt()
        val seed5 = RandomSource.nextInt()
        // With an empty parameter array, getMethod finds only a public method that takes no
        // arguments, declared on the class or inherited by it.
        val bindingGetter = holderClass.getMethod(
            StringDecoder.decodeText("", ((seed4 or mask2) and (seed4.inv() or mask2.inv())).toShort(),
                ((key2.inv() and seed5) or (seed5.inv() and key2)).toShort()), *arrayOfNulls<Class<*>>(0))
        // isAccessible is set before invoke. An InvocationTargetException is unwrapped so the
        // caller sees the exception the target itself threw. Every reflective call here follows
        // this pattern.
        val binding = try {
            bindingGetter.isAccessible = true
            bindingGetter.invoke(owner, *arrayOfNulls<Any>(0))
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast to RedirectBinding throws ClassCastException on any other result. Only
        // slideLayout is kept, and it receives the final page call.
        val slideLayout = (binding as RedirectBinding).slideLayout

        val mask4 = (174670339.inv() and 0xa692892) or (174663826.inv() and 0xa694203)
        val key3 = (SeedSource.nextInt() xor ((1393996624.inv() and 0x5316d298) or (1394004632.inv() and 0x5316b350))).toShort()
        val seed6 = SeedSource.nextInt()
        val holderClass2 = Class.forName(TextCipher.decodeText("", key3, ((seed6 or mask4) and (seed6.inv() or mask4.inv())).toShort()))
        val mask5 = (567847474.inv() and 0x60be5971) or (1623087473.inv() and 0x21d8aa32)
        val mask6 = ((-1097253213).inv() and mask5) or (mask5.inv() and 0xbe993ea3.toInt())
        val seed7 = SeedGenerator2.nextInt()
        val shift2 = ((mask6.inv() and seed7) or (seed7.inv() and mask6)).toShort()
        val codes2 = IntArray("".length)
        val reader2 = CodePointReader("")
        var index2 = 0
        while (reader2.hasNext()) {
            val code = reader2.next()
            val codec = GlyphCodec.forChar(code)
            val value = codec.toCode(code)
            val table = KeyTable.keys
            // The table is used cyclically: index2 modulo its size picks the entry, so a table of
            // size 4 reuses entry 0 at index 4.
            val tableKey = table[index2 % table.size]
            // doubled is shift2 + shift2, since (a and a) + (a or a) = a + a. offset is doubled +
            // index2, and the code becomes (tableKey XOR offset) + value. For example, shift2 3,
            // index2 1, tableKey 5 and value 100 give offset 7, then 5 xor 7 = 2, then 102.
            val doubled = (shift2.toInt() and shift2.toInt()) + (shift2.toInt() or shift2.toInt())
            val offset = (doubled and index2) + (doubled or index2)
            val mixed = (tableKey.toInt() or offset) and (tableKey.toInt().inv() or offset.inv())
            codes2[index2] = codec.fromCode((mixed and value) + (mixed or value))
            index2++
        }
        val pagerGetter = holderClass2.getMethod(String(codes2, 0, index2), *arrayOfNulls<Class<*>>(0))
        val pagerResult = try {
            pagerGetter.isAccessible = true
            pagerGetter.invoke(owner, *arrayOfNulls<Any>(0))
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The nullable cast accepts a null result without throwing at this point.
        val pagerModel = pagerResult as PagerModel?

        val mask7 = (0x37b1effe or 0xc84e25fc.toInt()) and (934408190.inv() or (-934402564).inv())
        val mask8 = 0x1af027f0 xor 0xe50f8dfc.toInt()
        val seed8 = RandomSource2.nextInt()
        val seed9 = RandomSource2.nextInt()
        val pagerClass = Class.forName(CryptoUtils.decrypt("", ((seed8 or mask7) and (seed8.inv() or mask7.inv())).toShort(),
            ((seed9 or mask8) and (seed9.inv() or mask8.inv())).toShort()))
        val shift3 = (MersenneRandom.nextInt() xor (((-1191437971).inv() and 0x470382cf) or (1191412431.inv() and 0xb8fc196d.toInt()))).toShort()
        val codes3 = IntArray("".length)
        val reader3 = CodePointReader("")
        var index3 = 0
        while (reader3.hasNext()) {
            val code = reader3.next()
            val codec = GlyphCodec.forChar(code)
            val value = codec.toCode(code)
            // offset is shift3 + index3. The new code is value + offset, by the identity (a and b)
            // + (a or b) = a + b.
            val offset = shift3 + index3
            codes3[index3] = codec.fromCode((offset and value) + (offset or value))
            // The same identity with 1, so index3 advances by one.
            index3 = (index3 and 1) + (index3 or 1)
        }
        val countGetter = pagerClass.getMethod(String(codes3, 0, index3), *arrayOfNulls<Class<*>>(0))
        val countResult = try {
            countGetter.isAccessible = true
            countGetter.invoke(pagerModel, *arrayOfNulls<Any>(0))
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The result is unboxed to Int, so a null or non-Int result makes this cast throw.
        val count = countResult as Int

        val shift4 = (SeedProvider.nextInt() xor ((0x530dc751 or 0xacf244b0.toInt()) and (1393411921.inv() or (-1393408848).inv()))).toShort()
        val codes4 = IntArray("".length)
        val reader4 = CodePointReader("")
        var index4 = 0
        while (reader4.hasNext()) {
            val code = reader4.next()
            val codec = GlyphCodec.forChar(code)
            val value = codec.toCode(code)
            // Two carry-loop additions make total three times shift4, and the code becomes total +
            // index4 + value. For example, shift4 2, index4 1 and value 100 give 6 + 1 + 100 =
            // 107.
            var total = shift4.toInt()
            var addend = shift4.toInt()
            while (addend != 0) {
                val sum = total xor addend
                addend = (total and addend) shl 1
                total = sum
            }
            var addend2 = shift4.toInt()
            while (addend2 != 0) {
                val sum = total xor addend2
                addend2 = (total and addend2) shl 1
                total = sum
            }
            codes4[index4] = codec.fromCode((total and index4) + (total or index4) + value)
            var carry = 1
            while (carry != 0) {
                val sum = index4 xor carry
                carry = (index4 and carry) shl 1
                index4 = sum
            }
        }
        val holderClass3 = Class.forName(String(codes4, 0, index4))
        val mask9 = 0x56a5f17b xor 0x56a59236
        val mask10 = (2065317045.inv() and 0x7b1a45cf) or (2065319375.inv() and 0x7b1a3cb5)
        val seed10 = SeedGenerator.nextInt()
        val seed11 = SeedGenerator.nextInt()
        val viewGetter = holderClass3.getMethod(CryptoUtils.decryptAlt("", ((mask9.inv() and seed10) or (seed10.inv() and mask9)).toShort(),
            ((seed11 or mask10) and (seed11.inv() or mask10.inv())).toShort()), *arrayOfNulls<Class<*>>(0))
        val viewBinding = try {
            viewGetter.isAccessible = true
            viewGetter.invoke(owner, *arrayOfNulls<Any>(0))
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // currentItem comes from the view of a binding fetched from the owner, and it becomes the
        // second argument of the page call.
        val currentItem = (viewBinding as RedirectBinding).view.currentItem

        val mask11 = 0x5fd176e2 xor 0x69698b7a
        val shift5 = (SeedSource.nextInt() xor ((918076775.inv() and mask11) or (mask11.inv() and 0x36b8bd67))).toShort()
        val codes5 = IntArray("".length)
        val reader5 = CodePointReader("")
        var index5 = 0
        while (reader5.hasNext()) {
            val code = reader5.next()
            val codec = GlyphCodec.forChar(code)
            val value = codec.toCode(code)
            val table = KeyTable.keys
            val tableKey = table[index5 % table.size]
            // offset is shift5 + index5, added through the carry loop. The code becomes value
            // minus (tableKey XOR offset).
            var offset = shift5.toInt()
            var addend = index5
            while (addend != 0) {
                val sum = offset xor addend
                addend = (offset and addend) shl 1
                offset = sum
            }
            codes5[index5] = codec.fromCode(value - ((tableKey.toInt() or offset) and (tableKey.toInt().inv() or offset.inv())))
            index5++
        }
        val layoutClass = Class.forName(String(codes5, 0, index5))
        // Holds the two parameter types set below. Both are primitive int, so getMethod matches a
        // method taking (int, int) and not (Integer, Integer).
        val pageTypes = arrayOfNulls<Class<*>>(0x7d4af614 xor 0x7d4af616)
        pageTypes[0] = Int::class.javaPrimitiveType
        pageTypes[1] = Int::class.javaPrimitiveType
        val pageArgs = arrayOfNulls<Any>(((0x7957e041 or 0x69e87142) and (2035802177.inv() or 1776841026.inv())) xor 0x10bf9101)
        // Arguments must follow the parameter order, count first and then currentItem. Each one is
        // boxed here and unboxed by invoke.
        pageArgs[0] = count
        pageArgs[1] = currentItem
        val mask12 = (0x6c87ba0e or 0x93786d35.toInt()) and (1820834318.inv() or (-1820824267).inv())
        val mask13 = (0x3219da83 or 0x1f8480a4) and (840555139.inv() or 528777380.inv())
        val seed12 = SeedProvider.nextInt()
        val pageSetter = layoutClass.getMethod(ReflectiveLoader.decodeText("", ((seed12 or mask12) and (seed12.inv() or mask12.inv())).toShort(),
            (SeedProvider.nextInt() xor ((mask13 or 0xd262878e.toInt()) and (mask13.inv() or (-765294706).inv()))).toShort()), *pageTypes)
        try {
            pageSetter.isAccessible = true
            // Invoked on slideLayout rather than the owner, and its return value is ignored.
            pageSetter.invoke(slideLayout, *pageArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val mask14 = 0x59a29991 xor 0xa65d65d1.toInt()
        val seed13 = MersenneRandom.nextInt()
        val shift6 = ((mask14.inv() and seed13) or (seed13.inv() and mask14)).toShort()
        val shift7 = (MersenneRandom.nextInt() xor (0x4a32c863 xor 0xb5cd1d94.toInt())).toShort()
        val codes6 = IntArray("".length)
        val reader6 = CodePointReader("")
        var index6 = 0
        while (reader6.hasNext()) {
            val code = reader6.next()
            val codec = GlyphCodec.forChar(code)
            // Subtracts shift6 + index6 from the code, then adds shift7, using the (a and b) + (a
            // or b) identity for both sums.
            val value = codec.toCode(code) - ((shift6.toInt() and index6) + (shift6.toInt() or index6))
            codes6[index6] = codec.fromCode((value and shift7.toInt()) + (value or shift7.toInt()))
            var carry = 1
            while (carry != 0) {
                val sum = index6 xor carry
                carry = (index6 and carry) shl 1
                index6 = sum
            }
        }
        val holderClass4 = Class.forName(String(codes6, 0, index6))
        val mask15 = (0x6b8c3185 or 0x2186032f) and (1804349829.inv() or 562430767.inv())
        val mask16 = (mask15 or 0x4a0a1697) and (mask15.inv() or 1242175127.inv())
        val seed14 = SeedSource.nextInt()
        val rootGetter = holderClass4.getMethod(StringObfuscator.decodeText("", ((mask16.inv() and seed14) or (seed14.inv() and mask16)).toShort(),
            (SeedSource.nextInt() xor (0x5a9f8d48 xor 0x5a9fce95)).toShort()), *arrayOfNulls<Class<*>>(0))
        // This binding is fetched only so that, after the page call, the listener can detach
        // itself from its view's tree observer.
        val rootBinding = try {
            rootGetter.isAccessible = true
            rootGetter.invoke(owner, *arrayOfNulls<Any>(0))
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (rootBinding as RedirectBinding).view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
