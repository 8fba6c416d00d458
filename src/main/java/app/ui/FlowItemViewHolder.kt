/*
 * Binds one row of a carousel in which each adapter position shows up to three BusinessFlow cards,
 * held by a FlowBinding. The view holder reads the flow list from its owning FlowCarouselAdapter
 * through reflection, with class and method names rebuilt at run time from keyed strings. Filled
 * slots go to FlowCarouselAdapter.dispatchBind; the second and third slots are hidden when the
 * list runs out. Every reflective call unwraps InvocationTargetException so callers see the real
 * exception.
 */
package app.ui

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow

/**
 * The item view is fixed when the holder is built: the superclass constructor receives the
 * ConstraintLayout that createItemView pulls from the first binding.
 */
class FlowItemViewHolder(
    internal val owner: FlowCarouselAdapter,
    private var binding: FlowBinding
) : RecyclerView.ViewHolder(createItemView(binding)) {

    fun getBinding(): FlowBinding = binding
    /**
     * Replacing the binding changes which views bindFlows fills, but itemView stays the layout
     * taken from the binding passed to the constructor.
     */
    fun setBinding(binding: FlowBinding) = kotlin.run { this.binding = binding }

    /**
     * Fills the three slots of one row from consecutive flow indices, looking the list up again
     * for each slot rather than caching it.
     */
    fun bindFlows(position: Int) {
        // Position 2 gives start 6 and end 9, so the loop visits indices 6, 7 and 8.
        val start = position * 3
        val end = start + 3

        for (index in start until end) {
            // Each branch matches one slot: start goes to flowCard, start + 1 to view, and start +
            // 2 to holder.
            when (index) {
                start -> {
                    val flowCard = binding.flowCard

                    val mixed = (355807496.inv() and 0x71f35705) or (1911772933.inv() and 0x15353108)
                    val classBase = (mixed or 0x9b39b4c9.toInt()) and (mixed.inv() or (-1690716983).inv())
                    // toShort keeps only the low 16 bits as a signed value, so 0x12345678 becomes
                    // 22136 and 0x0000FFFF becomes -1, before toInt widens it back for the
                    // character arithmetic.
                    val classKey = (classBase xor SeedSource.value()).toShort().toInt()
                    val ownerClassName = decodeString("") { value, n -> classKey + n + value }

                    val methodBase = (0x1551221d or 0xeaaea109.toInt()) and (357638685.inv() or (-357654263).inv())
                    val methodKey = (methodBase xor MersenneRandom.value()).toShort().toInt()
                    val methodName = decodeString("") { value, n -> methodKey * 3 + n + value }

                    // getMethod finds only public methods, and the method is invoked with owner as
                    // receiver, so its result must be a List or the cast throws
                    // ClassCastException.
                    val flows = Class.forName(ownerClassName).getMethod(methodName).let {
                        try {
                            it.isAccessible = true
                            it.invoke(owner) as List<*>
                        } catch (e: InvocationTargetException) {
                            // Rethrows the exception raised inside the invoked method instead of
                            // the reflection wrapper; a wrapper with no cause would throw
                            // NullPointerException here.
                            throw e.cause!!
                        }
                    }
                    // The first slot has no size check, so the list must hold at least start + 1
                    // items or this lookup throws IndexOutOfBoundsException.
                    val flow = flows[index] as BusinessFlow

                    // The adapter's static helper receives the owner, the card view, the flow and
                    // its absolute index, not the slot number.
                    FlowCarouselAdapter.dispatchBind(owner, flowCard, flow, index)
                }

                // The second slot may fall past the end of the list, so it is either bound or
                // hidden.
                start + 1 -> {
                    val first = (0x518680f4 or 0xae7960ed.toInt()) and (1367769332.inv() or (-1367777043).inv())
                    val mixed = (2043180194.inv() and 0x71ff935) or (119535925.inv() and 0x79c874a2)
                    val second = (mixed or 0x81285eec.toInt()) and (mixed.inv() or (-2128060692).inv())
                    val offset = (RandomSource.value() xor first).toShort().toInt()
                    val step = (second xor RandomSource.value()).toShort().toInt()
                    val table = ShortTable.keys
                    val ownerClassName = decodeString("") { value, n ->
                        value - (table[n % table.size].toInt() xor (n * step + offset))
                    }

                    val methodMixed = (1140378447.inv() and 0x560acf58) or (1443549016.inv() and 0x43f8cb4f)
                    val methodBase = (methodMixed or 0x15f248ca) and (methodMixed.inv() or 368199882.inv())
                    val methodName = CryptoUtils.decrypt("", (SeedGenerator.value() xor methodBase).toShort())

                    val flows = Class.forName(ownerClassName).getMethod(methodName).let {
                        try {
                            it.isAccessible = true
                            it.invoke(owner) as List<*>
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                    }

                    // The size comes from this lookup, while the bound element comes from the
                    // separate lookup below, so both must return lists of the same length.
                    if (index < flows.size) {
                        val flowCard = binding.view

                        val listFirst = 0x74776930 xor 0x6b94aad5 xor 0xe01c19ec.toInt()
                        val listSecond = ((1111418123.inv() and 0x32351e92) or (842342034.inv() and 0x423ee50b)) xor
                                0x8ff412f8.toInt()
                        val listOffset = (listFirst xor RandomSource.value()).toShort().toInt()
                        val listShift = (RandomSource.value() xor listSecond).toShort().toInt()
                        val listClassName = decodeString("") { value, n -> value - (listOffset + n) + listShift }

                        val getterFirst = 0x2e3e5227 xor 0x5c0aa420 xor 0x8dcb0d85.toInt()
                        val getterSecond = ((-1953182131).inv() and 0x746b40b0) or
                                (1953185968.inv() and 0x8b94ce4d.toInt())
                        val getterOffset = (getterFirst xor SeedSource.value()).toShort().toInt()
                        val getterShift = (SeedSource.value() xor getterSecond).toShort().toInt()
                        val getterName = decodeString("") { value, n -> getterOffset + n + value - getterShift }

                        // The element at the absolute index is cast to BusinessFlow; any other
                        // element type throws ClassCastException.
                        val flow = Class.forName(listClassName).getMethod(getterName).let {
                            try {
                                it.isAccessible = true
                                it.invoke(owner) as List<*>
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                        }[index] as BusinessFlow

                        FlowCarouselAdapter.dispatchBind(owner, flowCard, flow, index)
                    } else {
                        // With no flow for this slot, a ConstraintLayout is fetched reflectively
                        // from the card view and hidden.
                        val flowCard = binding.view

                        val cardMixed = (1563755386.inv() and 0x8c8f2e0) or (147387104.inv() and 0x5d35037a)
                        val cardBase = (1442702843.inv() and cardMixed) or (cardMixed.inv() and 0x55fde5fb)
                        val cardKey = (SeedGenerator.value() xor cardBase).toShort().toInt()
                        val cardClassName = decodeString("") { value, n -> value - (cardKey + n) }

                        val rootBase = 0x40b6757b xor 0x4dd23dea xor 0xf29baa48.toInt()
                        val rootKey = (rootBase xor RandomSource.value()).toShort().toInt()
                        val rootMethodName = decodeString("") { value, n -> rootKey + rootKey + n + value }

                        (Class.forName(cardClassName).getMethod(rootMethodName).let { method ->
                            try {
                                method.isAccessible = true
                                method.invoke(flowCard)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                        } as ConstraintLayout).visibility = View.INVISIBLE
                    }
                }

                // The third slot follows the same bind-or-hide rule as the second, using the
                // holder view.
                start + 2 -> {
                    val classBase = ((-177905074).inv() and 0xa9ad2ff) or (177918719.inv() and 0xf565624e.toInt())
                    val classKey = (SeedSource.value() xor classBase).toShort().toInt()
                    val ownerClassName = decodeString("") { value, n -> value - (classKey + classKey + n) }

                    val methodName = TextCipher.decrypt(
                        "",
                        (RandomSource2.value() xor
                                ((1572557437.inv() and 0x5dbb0865) or (1572538469.inv() and 0x5dbb527d))).toShort()
                    )

                    val flows = Class.forName(ownerClassName).getMethod(methodName).let {
                        // Here isAccessible is set before the try, so an exception from that call
                        // is not caught by the unwrap below.
                        it.isAccessible = true
                        try {
                            it.invoke(owner) as List<*>
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                    }

                    if (index < flows.size) {
                        val flowCard = binding.holder

                        val listBase = (0x50e99400 or 0xaf166b67.toInt()) and
                                (1357485056.inv() or (-1357485209).inv())
                        val listKey = (listBase xor SeedSource.value()).toShort().toInt()
                        val listClassName = decodeString("") { value, n -> value - (listKey * 3 + n) }

                        val getterBase = 0x37d5c06f xor 0xc82a5a81.toInt()
                        val getterKey = (getterBase xor MersenneRandom.value()).toShort().toInt()
                        val getterName = decodeString("") { value, n -> value - (getterKey xor n) }

                        val flow = Class.forName(listClassName).getMethod(getterName).let {
                            try {
                                it.isAccessible = true
                                it.invoke(owner) as List<*>
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                        }[index] as BusinessFlow

                        FlowCarouselAdapter.dispatchBind(owner, flowCard, flow, index)
                    } else {
                        val flowCard = binding.holder

                        val first = (0x4cc592a or 0x4cc2634) and (80501034.inv() or 80487988.inv())
                        val mixed = (1224419416.inv() and 0x2c7bef55) or (746319701.inv() and 0x48fb2858)
                        val second = (mixed or 0x6480bada) and (mixed.inv() or 1686158042.inv())
                        val firstKey = (first xor SeedGenerator.value()).toShort()
                        val secondKey = (SeedGenerator.value() xor second).toShort()
                        // The class name is built from two 16-bit keys, each mixing a constant
                        // with a SeedGenerator value.
                        val cardClass = Class.forName(TextCipher.decrypt("", firstKey, secondKey))

                        val rootBase = 0x6b4f2dfc xor 0x94b0b2ee.toInt()
                        val rootFirstKey = (rootBase xor MersenneRandom.value()).toShort()
                        val rootSecondKey = (MersenneRandom.value() xor (0x7804c32d xor 0x87fb15de.toInt())).toShort()
                        val rootMethodName = CryptoUtils.decrypt("", rootFirstKey, rootSecondKey)

                        (cardClass.getMethod(rootMethodName).let { method ->
                            try {
                                method.isAccessible = true
                                method.invoke(flowCard)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                        } as ConstraintLayout).visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion because it runs as the superclass constructor argument, before
         * the instance exists, and can use only the binding it is given.
         */
        private fun createItemView(binding: FlowBinding): ConstraintLayout {
            val base = (0x283ed36b or 0x550315a4) and (675205995.inv() or 1426265508.inv())
            val classKey = ((-2101211152).inv() and base) or (base.inv() and 0x82c20ff0.toInt())
            val classSalt = SeedGenerator.value() xor 0xdf87df49.toInt()
            val firstSeed = SeedSource.value()
            val secondSeed = SeedSource.value()
            // Class.forName throws ClassNotFoundException if the rebuilt name does not match a
            // loadable class, which would fail holder creation.
            val bindingClass = Class.forName(
                CryptoUtils.decrypt("", (classKey xor firstSeed).toShort(), (secondSeed xor classSalt).toShort())
            )

            val methodSeed = EntropySource.value()
            val methodKey = 0x693ceac0 xor 0xf669e87
            // methodSeed is read from EntropySource once and xored into a second read, so the key
            // depends on both successive values.
            val method = bindingClass.getMethod(
                StringCipher.decrypt("", (EntropySource.value() xor (methodSeed xor methodKey)).toShort())
            )

            return try {
                method.isAccessible = true
                // The method is invoked on the binding itself, and its result must be a
                // ConstraintLayout to serve as itemView.
                method.invoke(binding) as ConstraintLayout
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        // Decodes an obfuscated string, mapping each character's code value and index through transform.
        private fun decodeString(encoded: String, transform: (value: Int, index: Int) -> Int): String {
            // A string's code point count never exceeds its char count, so this array is always
            // large enough even when surrogate pairs collapse two chars into one code point.
            val codes = IntArray(encoded.length)
            val cursor = StringCursor(encoded)
            var n = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val codec = CodecStrategy.forCodePoint(codePoint)
                // transform receives the value from the codec chosen for this code point and the
                // zero-based output position, and the same codec turns the result back into a code
                // point.
                codes[n] = codec.fromValue(transform(codec.toValue(codePoint), n))
                n++
            }
            // Only the first n entries were filled, so the string is built from those alone.
            return String(codes, 0, n)
        }
    }
}
