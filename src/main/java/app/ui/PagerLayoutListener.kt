/*
 * Pushes a count read from the carousel's adapter, and the pager's current position, into the
 * slide view once a layout pass has finished. Each step loads a class by a name rebuilt at runtime
 * from encoded text and numeric keys. It then looks up a public method on that class, invokes it
 * on the owner or on an earlier result, and casts what comes back to a known type. The steps must
 * run in this order because the slide, the count and the position all feed the final two-int call.
 * The listener is removed only after that call returns without throwing.
 */
package app.ui

import android.view.ViewTreeObserver

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Carousel row that every binding and adapter getter is invoked on; the owner is read again before
 * each lookup.
 */
class PagerLayoutListener(internal val owner: IconCarouselViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {

    // Hands the adapter's value and the pager's current item to the slide view, then stops listening.
    override fun onGlobalLayout() {
        val bindingOwner = this.owner
        // (a or b) and (a.inv() or b.inv()) equals a xor b, because the second factor is the
        // inverse of a and b. For a = 5 and b = 3 it keeps the bits of 7 that are not in 1, giving
        // 6, which is 5 xor 3. The same identity builds most keys below.
        val bindingClassMask = (0x45ba6d22 or 0x45ba584a) and (1169845538.inv() or 1169840202.inv())
        val bindingClassSeed = RandomSource2.nextInt()
        // The class name is decoded with the key seed xor mask, cut to a Short; Class.forName
        // throws ClassNotFoundException if the decoded name does not resolve.
        val bindingClass: Class<*> = Class.forName(ShiftDecoder.decodeShifted("", ((bindingClassSeed or bindingClassMask) and (bindingClassSeed.inv() or bindingClassMask.inv())).toShort()))
        val bindingTypes = arrayOf<Class<*>>()
        val bindingArgs = arrayOf<Any?>()
        val bindingNameSeed = KeySeedSource.next()
        // With an empty type array, getMethod matches only a public no-parameter method declared
        // on the class or inherited; otherwise it throws NoSuchMethodException.
        val bindingGetter: Method = bindingClass.getMethod(StringCodec.decodeOffset("", (RandomSource2.nextInt() xor ((bindingNameSeed or 0x41bcb137) and (bindingNameSeed.inv() or 1102885175.inv()))).toShort()), *bindingTypes)
        val binding: Any?
        try {
            // Lets the invoke below run without Java access checks.
            bindingGetter.setAccessible(true)
            binding = bindingGetter.invoke(bindingOwner, *bindingArgs)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method, so callers see that failure
            // rather than the reflection wrapper; every invoke here does the same.
            throw e.cause!!
        }

        // The first getter's result must be a BannerBinding2, or the cast throws; only its slide
        // view is kept.
        val slide = (binding as BannerBinding2).slide
        val adapterOwner = this.owner
        val adapterClassMask = 0x3b390810 xor 0xc4c6bcd8.toInt()
        val adapterClassSeed = SeedGenerator.nextInt()
        val adapterClass: Class<*> = Class.forName(StringCodec.decodeShifted("", ((adapterClassSeed or adapterClassMask) and (adapterClassSeed.inv() or adapterClassMask.inv())).toShort()))
        val adapterTypes = arrayOf<Class<*>>()
        val adapterArgs = arrayOf<Any?>()
        val adapterNameMask = 0x5b3e259a xor 0xa4c1daa3.toInt()
        val adapterNameSeed = SeedGenerator.nextInt()
        // The adapter getter's name uses another decoder, keyed like the class name by seed xor
        // mask.
        val adapterGetter: Method = adapterClass.getMethod(StringCipher.decryptStringA("", ((adapterNameSeed or adapterNameMask) and (adapterNameSeed.inv() or adapterNameMask.inv())).toShort()), *adapterTypes)
        val adapterResult: Any?
        try {
            adapterGetter.setAccessible(true)
            adapterResult = adapterGetter.invoke(adapterOwner, *adapterArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // This adapter, not the owner, is the receiver of the count lookup below.
        val adapter = adapterResult as IconPageAdapter
        val countClassMask = 0x7e1a6f9b xor 0x1bc06ab0
        // decodeScaled takes two Short keys, each a random-source value xor a masked constant.
        val countClass: Class<*> = Class.forName(ShiftDecoder.decodeScaled("", (SeedGenerator2.nextInt2() xor ((countClassMask or 0x9a258bc4.toInt()) and (countClassMask.inv() or (-1708815420).inv()))).toShort(), (SeedGenerator2.nextInt2() xor ((-1734925118).inv() and 0x6768ea3e or (1734928958.inv() and 0x989724c2.toInt()))).toShort()))
        val countTypes = arrayOf<Class<*>>()
        val countArgs = arrayOf<Any?>()
        val countNameMask = (795669220.inv() and 0x6de33040 or (1843605568.inv() and 0x2f6cf2e4)) xor 0xbd706a0b.toInt()
        val countNameSeed = KeySeedSource.next()
        val countKey = ((countNameSeed or countNameMask) and (countNameSeed.inv() or countNameMask.inv())).toShort()
        val countNameCodes = IntArray("".length)
        val countNameCursor = StringCursor("")
        var countNameLength = 0
        while (countNameCursor.hasNext()) {
            val code = countNameCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            // Each encoded char is shifted down by (k and k) + (k or k) + k + i, which is 3k + i,
            // since k and k and k or k are both k. With k = 2, the char at index 1 drops by 7.
            countNameCodes[countNameLength] = codec.decode(codec.encode(code) - ((countKey.toInt() and countKey.toInt()) + (countKey.toInt() or countKey.toInt()) + countKey + countNameLength))
            countNameLength++
        }
        // The method name is made from the first countNameLength decoded codes, one per source
        // char.
        val countGetter: Method = countClass.getMethod(String(countNameCodes, 0, countNameLength), *countTypes)
        val countResult: Any?
        try {
            countGetter.setAccessible(true)
            countResult = countGetter.invoke(adapter, *countArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The count getter must return an Int; a null or other result makes this cast throw.
        val intValue = countResult as Int
        val pagerOwner = this.owner
        val pagerClassKey = (KeySeedSource.next() xor (0x6956cc96 xor 0x96a9220f.toInt())).toShort()
        val pagerClassCodes = IntArray("".length)
        val pagerClassCursor = StringCursor("")
        var pagerClassLength = 0
        while (pagerClassCursor.hasNext()) {
            val code = pagerClassCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            // (i.inv() and k) or (k.inv() and i) is i xor k, so each char drops by its index xor
            // the key; for k = 6, index 3 drops by 5.
            pagerClassCodes[pagerClassLength] = codec.decode(codec.encode(code) - ((pagerClassLength.inv() and pagerClassKey.toInt()) or (pagerClassKey.toInt().inv() and pagerClassLength)))
            var increment = 1
            // Adds 1 to pagerClassLength by xor and carry. For 3: xor gives 2 with carry 2, then 0
            // with carry 4, then 4 with no carry left.
            while (increment != 0) {
                val next = pagerClassLength xor increment
                increment = (pagerClassLength and increment) shl 1
                pagerClassLength = next
            }
        }
        val pagerClass: Class<*> = Class.forName(String(pagerClassCodes, 0, pagerClassLength))
        val pagerTypes = arrayOf<Class<*>>()
        val pagerArgs = arrayOf<Any?>()
        val pagerKeyMask = (0x419dea0f or 0x7d475139) and (1100868111.inv() or 2101825849.inv())
        val pagerSeedMask = (0x54d9183b or 0x54d91aaa) and (1423513659.inv() or 1423514282.inv())
        val pagerNameKey = (RandomSource2.nextInt() xor ((pagerKeyMask or 0x3cdab43f) and (pagerKeyMask.inv() or 1020965951.inv()))).toShort()
        val pagerNameSeed = RandomSource2.nextInt()
        val pagerGetter: Method = pagerClass.getMethod(StringCipher.decryptStringB("", pagerNameKey, ((pagerNameSeed or pagerSeedMask) and (pagerNameSeed.inv() or pagerSeedMask.inv())).toShort()), *pagerTypes)
        val pagerBinding: Any?
        try {
            pagerGetter.setAccessible(true)
            pagerBinding = pagerGetter.invoke(pagerOwner, *pagerArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // A fresh binding lookup supplies the pager's current item, which becomes the second int
        // argument of the slide call.
        val currentItem = (pagerBinding as BannerBinding2).pager.currentItem
        val slideClassMask = 0x1e835579 xor 0xe17cb855.toInt()
        val slideStepMask = 772267454.inv() and 0x1540ced5 or (356568789.inv() and 0x2e07ddbe)
        val slideClassSeed = EntropySource.nextInt()
        // (m.inv() and s) or (s.inv() and m) is s xor m, giving the per-char key.
        val slideKey = ((slideClassMask.inv() and slideClassSeed) or (slideClassSeed.inv() and slideClassMask)).toShort()
        val slideStep = (EntropySource.nextInt() xor ((-994541436).inv() and slideStepMask or (slideStepMask.inv() and 0xc4b88084.toInt()))).toShort()
        val slideClassCodes = IntArray("".length)
        val slideClassCursor = StringCursor("")
        var slideClassLength = 0
        while (slideClassCursor.hasNext()) {
            val code = slideClassCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            var encoded = codec.encode(code)
            // Table entries repeat by index modulo the table size; with four entries, the char at
            // index 5 uses entry 1.
            val table = ShortTable.values
            val tableValue = table[slideClassLength % table.size]
            // This loop adds slideKey to itself, so sum becomes twice the key. For 3 + 3: xor
            // gives 0 with carry 6, then 6 with no carry.
            var sum = slideKey.toInt()
            var carry = slideKey.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // Adds index times slideStep to sum with the same xor-and-carry addition.
            var offset = slideClassLength * slideStep
            while (offset != 0) {
                val partial = sum xor offset
                offset = (sum and offset) shl 1
                sum = partial
            }
            // mixed starts as the table entry xor sum, and the loop then adds the encoded char.
            // Each result is therefore (entry xor (2 * key + index * step)) + encoded.
            var mixed = (tableValue.toInt() or sum) and (tableValue.toInt().inv() or sum.inv())
            while (encoded != 0) {
                val partial = mixed xor encoded
                encoded = (mixed and encoded) shl 1
                mixed = partial
            }
            slideClassCodes[slideClassLength] = codec.decode(mixed)
            // (i and 1) + (i or 1) is i + 1, since (a and b) + (a or b) equals a + b; for i = 4 it
            // is 0 + 5.
            slideClassLength = (slideClassLength and 1) + (slideClassLength or 1)
        }
        val slideClass: Class<*> = Class.forName(String(slideClassCodes, 0, slideClassLength))
        // The slide method is matched by a signature of exactly two primitive ints; invoke unboxes
        // the Int arguments to fit it.
        val slideTypes = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
        // Order matters: the adapter count is the first int, the pager position the second.
        val slideArgs = arrayOf<Any?>(intValue, currentItem)
        val slideNameMask = 0x522dadfb xor 0x6a4cace3
        val slideNameKey = (945903362.inv() and slideNameMask) or (slideNameMask.inv() and 0x38615702)
        val slideNameSeed = MersenneRandom.nextInt()
        val slideMethod: Method = slideClass.getMethod(StringCodec.decodeKeyed("", ((slideNameSeed or slideNameKey) and (slideNameSeed.inv() or slideNameKey.inv())).toShort()), *slideTypes)
        try {
            slideMethod.setAccessible(true)
            slideMethod.invoke(slide, *slideArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // This fourth binding lookup only reaches the pager whose ViewTreeObserver this listener
        // is removed from.
        val detachOwner = this.owner
        val detachMask = (318225973.inv() and 0x5cc5a19a) or (1556455834.inv() and 0x12f7be35)
        val detachKey = (EntropySource.nextInt() xor ((detachMask or 0xb1cd921a.toInt()) and (detachMask.inv() or (-1311927782).inv()))).toShort()
        val detachStep = (EntropySource.nextInt() xor ((0x4a8674a9 or 0xb579d52f.toInt()) and ((1250325673).inv() or (-1250306769).inv()))).toShort()
        val detachClassCodes = IntArray("".length)
        val detachClassCursor = StringCursor("")
        var detachClassLength = 0
        while (detachClassCursor.hasNext()) {
            val code = detachClassCursor.nextChar()
            val codec = CodecStrategy.forCode(code)
            // (k and i) + (k or i) is k + i, so each char drops by key + index + step; for k = 4,
            // i = 1 and step 2, that is 7.
            detachClassCodes[detachClassLength] = codec.decode(codec.encode(code) - ((detachKey.toInt() and detachClassLength) + (detachKey.toInt() or detachClassLength)) - detachStep)
            detachClassLength++
        }
        val detachClass: Class<*> = Class.forName(String(detachClassCodes, 0, detachClassLength))
        val detachTypes = arrayOf<Class<*>>()
        val detachArgs = arrayOf<Any?>()
        val detachNameMask = (((-72635649).inv() and 0x45479d8) or (72645080.inv() and 0xfbabaaff.toInt()))
        val detachNameSeed = SeedSource.getSeedInt()
        // Key is seed xor mask, written as (m.inv() and s) or (s.inv() and m).
        val detachGetter: Method = detachClass.getMethod(StringCipher.decryptStringC("", (detachNameMask.inv() and detachNameSeed or (detachNameSeed.inv() and detachNameMask)).toShort()), *detachTypes)
        val detachBinding: Any?
        try {
            detachGetter.setAccessible(true)
            // The returned binding's pager gives the observer this listener is unregistered from,
            // so later layout passes do not call onGlobalLayout again; if any earlier step throws,
            // removal is not reached.
            detachBinding = detachGetter.invoke(detachOwner, *detachArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        (detachBinding as BannerBinding2).pager.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
    }
}
