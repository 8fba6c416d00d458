/*
 * Handles a global layout pass by reading values from a FlowCarouselViewHolder through reflective
 * calls and passing the adapter's item count and the pager's current page to the slide layout.
 * Every class and method name is decoded at run time from Key values and constants before
 * Class.forName and getMethod resolve it. The steps run in a fixed order: binding and slide
 * layout, adapter, item count, current page, the two-int call on the slide layout, and finally
 * removal from the pager's view tree observer. Exceptions from reflective calls are unwrapped and
 * rethrown as their causes.
 */
package app.ui

import android.view.ViewTreeObserver
import java.lang.reflect.InvocationTargetException

/** Passes the item count and current page to the slide layout once the pager is laid out, then unregisters itself. */
class PagerLayoutListener2 internal constructor(internal val host: FlowCarouselViewHolder) :
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Removal is the last step, so if any earlier lookup, cast or call throws, the listener stays
     * registered and runs again on the next layout pass.
     */
    override fun onGlobalLayout() {
        // Binding of the holder, fetched through a reflective getter.
        val holderMask = (0x590a0acd or 0xa6f5a1cb.toInt()) and (1493830349.inv() or (-1493851701).inv())
        val holderSeed = KeySeed.value()
        // holderShift is KeySeed.value() xor holderMask, kept to its low 16 bits.
        val holderShift = ((holderSeed or holderMask) and (holderSeed.inv() or holderMask.inv())).toShort()
        val holderCodes = IntArray("".length)
        val holderCursor = StringCursor("")
        var holderLength = 0
        while (holderCursor.hasNext()) {
            val u = holderCursor.nextChar()
            val k = CodecStrategy.forCode(u)
            val e = k.encode(u)
            // sum starts at holderShift, and each of the two carry loops adds holderShift again,
            // giving three times holderShift. (offset and e) + (offset or e) equals offset + e.
            // With shift 2, position 1 and encoded value 50, the result is 6 + 1 + 50 = 57.
            var sum = holderShift.toInt()
            var carry = holderShift.toInt()
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            carry = holderShift.toInt()
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            val offset = sum + holderLength
            holderCodes[holderLength] = k.decode((offset and e) + (offset or e))
            holderLength++
        }
        val cl = Class.forName(String(holderCodes, 0, holderLength))
        val bindingSeed = KeySeed.value()
        val bindingMask = (0x78d780b or 0xb16c4813.toInt()) and (126711819.inv() or (-1318303725).inv())
        val bindingKey = (bindingMask.inv() and bindingSeed) or (bindingSeed.inv() and bindingMask)
        val bindingShift = (KeyMask.value() xor
                ((0x1b9e0645 or 0xe4618c1d.toInt()) and (463341125.inv() or (-463369187).inv()))).toShort()
        val bindingBase = KeyMask.value()
        // The getter takes no arguments. StringDecoder.decode receives two 16-bit keys, the second
        // being KeyMask.value() xor bindingKey.
        val gt = cl.getMethod(StringDecoder.decode("", bindingShift,
            ((bindingBase or bindingKey) and (bindingBase.inv() or bindingKey.inv())).toShort()))
        val binding = try {
            gt.isAccessible = true
            // The getter is invoked on host, so the resolved class must be host's class or a
            // supertype.
            gt.invoke(host)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The getter's result must be a BannerBinding, or the cast throws ClassCastException.
        val slide = (binding as BannerBinding).slideLayout

        // Adapter of the holder.
        val adapterClassMask = (0x42596fd3 or 0x42596f8d) and (1113157587.inv() or 1113157517.inv())
        val adapterClassSeed = KeyShift.value()
        val cl2 = Class.forName(NameDecoder.decode("",
            ((adapterClassMask.inv() and adapterClassSeed) or (adapterClassSeed.inv() and adapterClassMask)).toShort()))
        val adapterBase = (476016844.inv() and 0x2d8e646e) or (764306542.inv() and 0x1c5f70cc)
        val adapterKey = (adapterBase or 0x31d16571) and (adapterBase.inv() or 835806577.inv())
        val adapterMask = (0x4582d5d or 0x4586ed9) and (72887645.inv() or 72904409.inv())
        val adapterFirstSalt = KeySalt.value()
        val adapterSecondSalt = KeySalt.value()
        // SymbolDecoder.unmask receives two keys, each formed by xoring a KeySalt.value() with a
        // different constant-derived value.
        val gt2 = cl2.getMethod(SymbolDecoder.unmask("",
            ((adapterFirstSalt or adapterKey) and (adapterFirstSalt.inv() or adapterKey.inv())).toShort(),
            ((adapterMask.inv() and adapterSecondSalt) or (adapterSecondSalt.inv() and adapterMask)).toShort()))
        val adapterResult = try {
            gt2.isAccessible = true
            gt2.invoke(host)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The adapter getter must return a FlowCarouselAdapter, or this cast throws.
        val ad = adapterResult as FlowCarouselAdapter

        // Item count of the adapter.
        val countBase = (0x2275fed6 or 0x8877fe9) and (578158294.inv() or 143097833.inv())
        val countClassKey = ((-720562047).inv() and countBase) or (countBase.inv() and 0xd50d1881.toInt())
        val countClassSeed = KeyOffset.value()
        val cl3 = Class.forName(StringDecoder.unmask("",
            ((countClassKey.inv() and countClassSeed) or (countClassSeed.inv() and countClassKey)).toShort(),
            (KeyOffset.value() xor
                    ((0xb8be1bf or 0xf4740cd1.toInt()) and (193716671.inv() or (-193721135).inv()))).toShort()))
        val countFirstMix = (1852114742.inv() and 0x286b4d3b) or (678120763.inv() and 0x6e650736)
        val countFirstKey = (countFirstMix or 0xb9f1b383.toInt()) and (countFirstMix.inv() or (-1175342205).inv())
        val countSecondMix = (1588970715.inv() and 0x715e2673) or (1901995635.inv() and 0x5eb5c4db)
        val countSecondKey = (countSecondMix or 0xd01435d2.toInt()) and (countSecondMix.inv() or (-803981870).inv())
        val countFirstSeed = KeyOffset.value()
        val countShift = ((countFirstKey.inv() and countFirstSeed) or (countFirstSeed.inv() and countFirstKey)).toShort()
        val countSecondSeed = KeyOffset.value()
        val countOffset = ((countSecondSeed or countSecondKey) and (countSecondSeed.inv() or countSecondKey.inv())).toShort()
        val countCodes = IntArray("".length)
        val countCursor = StringCursor("")
        var countLength = 0
        while (countCursor.hasNext()) {
            val u = countCursor.nextChar()
            val k = CodecStrategy.forCode(u)
            // Because (a and b) + (a or b) is a + b, the decoded value is countShift + position +
            // encoded − countOffset. With shift 4, position 2, encoded value 60 and offset 1, the
            // result is 65.
            countCodes[countLength] = k.decode((countShift.toInt() and countLength) + (countShift.toInt() or countLength) +
                    k.encode(u) - countOffset.toInt())
            // (x and 1) + (x or 1) is x + 1.
            countLength = (countLength and 1) + (countLength or 1)
        }
        val gt3 = cl3.getMethod(String(countCodes, 0, countLength))
        val countResult = try {
            gt3.isAccessible = true
            // The count method takes no arguments and is called on the adapter rather than on
            // host.
            gt3.invoke(ad)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A method returning anything other than an Int makes this cast throw ClassCastException.
        val size = countResult as Int

        // Current page of the pager.
        val pagerMix = 0x77e96973 xor 0x63b4bdc4
        val cl4 = Class.forName(TokenDecoder.decode("",
            (KeyMask.value() xor ((pagerMix or 0xeba25f43.toInt()) and (pagerMix.inv() or (-341680317).inv()))).toShort()))
        val pagerBase = 0xc45436d xor 0x1c022fd3
        val pagerKey = ((-273108701).inv() and pagerBase) or (pagerBase.inv() and 0xefb8b123.toInt())
        val pagerSeed = KeySeed.value()
        val gt4 = cl4.getMethod(SymbolDecoder.decode("",
            ((pagerSeed or pagerKey) and (pagerSeed.inv() or pagerKey.inv())).toShort()))
        val cur = try {
            gt4.isAccessible = true
            gt4.invoke(host)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The current page comes from the pager of a second binding, which is fetched by a
        // separate reflective getter on host.
        val currentItem = (cur as BannerBinding).pager.currentItem

        // Hands count and current page to the slide layout.
        val slideMix = 0x81e93fc xor 0x81ee144
        val slideSeed = KeySalt.value()
        val slideShift = ((slideSeed or slideMix) and (slideSeed.inv() or slideMix.inv())).toShort()
        val slideCodes = IntArray("".length)
        val slideCursor = StringCursor("")
        var slideLength = 0
        while (slideCursor.hasNext()) {
            val u = slideCursor.nextChar()
            val k = CodecStrategy.forCode(u)
            val e = k.encode(u)
            val doubled = slideShift.toInt() + slideShift.toInt()
            // The offset is twice slideShift plus position, subtracted from the encoded value.
            // With shift 3, position 1 and encoded value 40, the result is 40 − 7 = 33.
            slideCodes[slideLength] = k.decode(e - ((doubled and slideLength) + (doubled or slideLength)))
            var carry = 1
            while (carry != 0) {
                val next = slideLength xor carry
                carry = (slideLength and carry) shl 1
                slideLength = next
            }
        }
        val sc = Class.forName(String(slideCodes, 0, slideLength))
        // Both arrays must be at least two long, since slots 0 and 1 are written. Their computed
        // lengths must also match the two-int signature, or the lookup or the call fails.
        val slideTypes = arrayOfNulls<Class<*>>(
            ((0x44f92962 or 0x2dccb66) and (1157179746.inv() or 48024422.inv())) xor 0x4625e206)
        slideTypes[0] = Int::class.java
        slideTypes[1] = Int::class.java
        val slideArgsMix = 0x52246a44 xor 0x697450e5
        val slideArgs = arrayOfNulls<Any>((995113635.inv() and slideArgsMix) or (slideArgsMix.inv() and 0x3b503aa3))
        slideArgs[0] = size
        slideArgs[1] = currentItem
        val slideMethodMix = (0x30370e5e or 0x24570ca7) and (808914526.inv() or 609684647.inv())
        // The method is looked up with two int parameters and invoked on slide with size first and
        // currentItem second.
        val gt5 = sc.getMethod(LabelDecoder.decode("",
            (KeyNonce.value() xor (((-341839312).inv() and slideMethodMix) or
                    (slideMethodMix.inv() and 0xeb9ff230.toInt()))).toShort()), *slideTypes)
        try {
            gt5.isAccessible = true
            gt5.invoke(slide, *slideArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Unregisters this listener from the pager.
        val removeFirstMix = ((1294483253.inv() and 0x7691b039) or (1989259321.inv() and 0x4d283f35)) xor 0x3bb9dda8
        val removeSecondMix = ((0x7bc0938f or 0x3e5ae925) and (2076218255.inv() or 1046145317.inv())) xor 0x459a5504
        val removeFirstSeed = KeyShift.value()
        val removeSecondSeed = KeyShift.value()
        // TokenDecoder.unmask, with two KeyShift-derived keys, names the class whose getter
        // supplies the pager used for removal.
        val cz = Class.forName(TokenDecoder.unmask("",
            ((removeFirstSeed or removeFirstMix) and (removeFirstSeed.inv() or removeFirstMix.inv())).toShort(),
            ((removeSecondMix.inv() and removeSecondSeed) or (removeSecondSeed.inv() and removeSecondMix)).toShort()))
        val removeMix = 0x67f22fc0 xor 0x57afe233
        val removeShift = (KeyNonce.value() xor
                ((removeMix or 0xcfa23c82.toInt()) and (removeMix.inv() or (-811451262).inv()))).toShort()
        val removeCodes = IntArray("".length)
        val removeCursor = StringCursor("")
        var removeLength = 0
        while (removeCursor.hasNext()) {
            val u = removeCursor.nextChar()
            val k = CodecStrategy.forCode(u)
            val e = k.encode(u)
            // (a and a) + (a or a) is 2a, and the loop adds a again, so sum is three times
            // removeShift. The decoded value subtracts sum plus position. With shift 2, position 3
            // and encoded value 70, the result is 70 − 9 = 61.
            var sum = (removeShift.toInt() and removeShift.toInt()) + (removeShift.toInt() or removeShift.toInt())
            var carry = removeShift.toInt()
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            removeCodes[removeLength] = k.decode(e - ((sum and removeLength) + (sum or removeLength)))
            var step = 1
            while (step != 0) {
                val next = removeLength xor step
                step = (removeLength and step) shl 1
                removeLength = next
            }
        }
        val gtz = cz.getMethod(String(removeCodes, 0, removeLength))
        val pagerBinding = try {
            gtz.isAccessible = true
            gtz.invoke(host)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (pagerBinding as BannerBinding).pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
