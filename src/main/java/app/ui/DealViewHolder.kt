/*
 * Binds one Deal into a RecyclerView row: the image loads through Glide, the title and subtitle
 * are set as text, and two click listeners are attached. Each Deal field is read through a getter
 * found by reflection, with class and method names assembled from the *Key values and
 * per-character shift loops. A click on the row or on the action view calls a static method with
 * the adapter, this holder and the clicked view. The companion handlers then pass the stored deal
 * to the adapter's listener when one exists, so bind must run before any click.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.api.family.response.Deal

class DealViewHolder(private val adapter: DealsAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Set only in bind; a click handled before the first bind reads it and throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deal: Deal
    /**
     * The four views are looked up once, when the holder is created. A missing id yields null, and
     * the cast to ImageView or TextView then throws.
     */
    private val imageView: ImageView = view.findViewById<View>(0x7F0A052B) as ImageView
    private val titleView: TextView = view.findViewById<View>(0x7F0A0AA6) as TextView
    private val subtitleView: TextView = view.findViewById<View>(0x7F0A0AA5) as TextView
    private val actionView: TextView = view.findViewById<View>(0x7F0A0A9B) as TextView

    init {
        // Width and height come from two key values xor constants, and they stay fixed for every
        // row this holder is reused for.
        view.layoutParams = RecyclerView.LayoutParams(
            DeltaKey.value() xor 0x86E48B6F.toInt(),
            AlphaKey.value() xor 0x9EE8539F.toInt()
        )
    }

    /**
     * Stores the deal first, because the click handlers read it. It then fills the three views and
     * installs fresh listeners on each call.
     */
    fun bind(deal: Deal) {
        this.deal = deal

        // Load image; class and member names are stored encoded and resolved reflectively
        val manager: RequestManager = Glide.with(itemView.context)
        // The getter is found on a class built from key values, takes no arguments and is invoked
        // on the deal.
        val imageClassSeed = EpsilonKey.value() xor 0x6AF7BE2A
        val imageClass = Class.forName(CipherText.reveal("", (DeltaKey.value() xor imageClassSeed).toShort()))
        val imageGetter = imageClass.getMethod(
            EncodedName.decodePair(
                "",
                (EpsilonKey.value() xor 0xFFFFC198.toInt()).toShort(),
                (EpsilonKey.value() xor 0xFFFF9ED9.toInt()).toShort()
            )
        )
        val imageUrl = try {
            imageGetter.isAccessible = true
            imageGetter.invoke(deal)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The result is cast to String?, so a null URL reaches Glide's load as null, while a
        // non-String result throws ClassCastException.
        manager.load(imageUrl as String?).into(imageView)

        // Key and step keep only their low 16 bits, sign-extended, as every toShort().toInt() pair
        // in this file does.
        val titleClassKey = (AlphaKey.value() xor 0xFFFF800D.toInt()).toShort().toInt()
        val titleClassStep = (AlphaKey.value() xor 0xFFFFA4A9.toInt()).toShort().toInt()
        val titleClassChars = IntArray("".length)
        val titleClassReader = CodePointReader("")
        var titleClassLength = 0
        while (titleClassReader.hasNext()) {
            val codePoint = titleClassReader.next()
            val glyph = GlyphCodec.forCodePoint(codePoint)
            // Each code point drops by the key plus its position and rises by step; with key 5,
            // step 2 and position 3, code point 100 becomes 100 - 8 + 2 = 94.
            titleClassChars[titleClassLength] =
                glyph.fromOffset(glyph.toOffset(codePoint) - (titleClassKey + titleClassLength) + titleClassStep)
            titleClassLength++
        }
        val titleClass = Class.forName(String(titleClassChars, 0, titleClassLength))

        val titleNameKey = (ZetaKey.value() xor 0xFFFF8831.toInt()).toShort().toInt()
        val titleNameStep = (ZetaKey.value() xor 0xFFFF92FD.toInt()).toShort().toInt()
        val titleNameChars = IntArray("".length)
        val titleNameReader = CodePointReader("")
        var titleNameLength = 0
        while (titleNameReader.hasNext()) {
            val codePoint = titleNameReader.next()
            val glyph = GlyphCodec.forCodePoint(codePoint)
            // Here the key and position are added and the step subtracted, the reverse of the
            // class loop; key 5, step 2 and position 3 turn 100 into 5 + 3 + 100 - 2 = 106.
            titleNameChars[titleNameLength] =
                glyph.fromOffset(titleNameKey + titleNameLength + glyph.toOffset(codePoint) - titleNameStep)
            titleNameLength++
        }
        // getMethod with no parameter types selects a public no-argument getter on the built
        // class.
        val titleGetter = titleClass.getMethod(String(titleNameChars, 0, titleNameLength))
        val titleText = try {
            titleGetter.isAccessible = true
            titleGetter.invoke(deal)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        titleView.text = titleText as String?

        val subtitleClass = Class.forName(
            ScrambledText.unscramble("", (GammaKey.value() xor 0xFFFF919B.toInt()).toShort())
        )
        // The subtitle is read the same way, with the class and getter name each produced by a
        // single-key decoder call.
        val subtitleGetter = subtitleClass.getMethod(
            EncodedName.decodeSingle("", (BetaKey.value() xor 0xFFFFB0EE.toInt()).toShort())
        )
        val subtitleText = try {
            subtitleGetter.isAccessible = true
            subtitleGetter.invoke(deal)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        subtitleView.text = subtitleText as String?

        // Set click listeners; the handlers are static methods looked up by encoded name
        itemView.setOnClickListener { clicked ->
            val ownerSeed = ZetaKey.value() xor 0xBE43528D.toInt()
            // Everything in this listener runs on each click, so the class, parameter types and
            // handler are looked up again every time.
            val ownerKey = (GammaKey.value() xor ownerSeed).toShort().toInt()
            val ownerChars = IntArray("".length)
            val ownerReader = CodePointReader("")
            var ownerLength = 0
            while (ownerReader.hasNext()) {
                val codePoint = ownerReader.next()
                val glyph = GlyphCodec.forCodePoint(codePoint)
                // Each code point drops by its position xor the key; with key 6 and position 1, 1
                // xor 6 = 7, so 100 becomes 93.
                ownerChars[ownerLength] = glyph.fromOffset(glyph.toOffset(codePoint) - (ownerLength xor ownerKey))
                ownerLength++
            }
            val ownerClass = Class.forName(String(ownerChars, 0, ownerLength))
            // The size comes from EpsilonKey, but indices 0 to 2 are written below, so the value
            // must be at least 3 or a store throws ArrayIndexOutOfBoundsException.
            val paramTypes = arrayOfNulls<Class<*>>(EpsilonKey.value() xor 0x6AF7B65D)

            val firstTypeSeed = EpsilonKey.value() xor 0x95087442.toInt()
            val firstTypeKey = (EtaKey.value() xor 0xFFFFEC51.toInt()).toShort().toInt()
            val firstTypeStep = (EtaKey.value() xor firstTypeSeed).toShort().toInt()
            val firstTypeChars = IntArray("".length)
            val firstTypeReader = CodePointReader("")
            var firstTypeLength = 0
            while (firstTypeReader.hasNext()) {
                val codePoint = firstTypeReader.next()
                val glyph = GlyphCodec.forCodePoint(codePoint)
                // The key, the step and the position are all added to the code point here.
                firstTypeChars[firstTypeLength] =
                    glyph.fromOffset(firstTypeKey + firstTypeLength + glyph.toOffset(codePoint) + firstTypeStep)
                firstTypeLength++
            }
            paramTypes[0] = Class.forName(String(firstTypeChars, 0, firstTypeLength))

            val secondTypeKey = (DeltaKey.value() xor 0x3D5A).toShort().toInt()
            val secondTypeStep = (DeltaKey.value() xor 0x2262).toShort().toInt()
            val secondTypeChars = IntArray("".length)
            val secondTypeReader = CodePointReader("")
            var secondTypeLength = 0
            while (secondTypeReader.hasNext()) {
                val codePoint = secondTypeReader.next()
                val glyph = GlyphCodec.forCodePoint(codePoint)
                val table = ShiftTable.values
                // The table is cycled by position modulo its size: with 4 entries, position 5 uses
                // entry 1, and an empty table would make % throw ArithmeticException.
                val mask = table[secondTypeLength % table.size].toInt()
                // The value mask xor (2 * key + position * step) is added to the code point.
                secondTypeChars[secondTypeLength] = glyph.fromOffset(
                    (mask xor (secondTypeKey + secondTypeKey + secondTypeLength * secondTypeStep)) + glyph.toOffset(codePoint)
                )
                secondTypeLength++
            }
            paramTypes[1] = Class.forName(String(secondTypeChars, 0, secondTypeLength))
            // The third parameter type comes from a table-based decoder that takes one key.
            paramTypes[2] = Class.forName(EncodedName.decodeTabled("", (ThetaKey.value() xor 0x7E5E).toShort()))

            // The argument count also comes from a key value; invoke throws
            // IllegalArgumentException if it differs from the handler's parameter count.
            val args = arrayOfNulls<Any>(DeltaKey.value() xor 0x791B7493)
            // The handler receives the adapter, this holder and the clicked view, in that order,
            // matching paramTypes.
            args[0] = adapter
            args[1] = this@DealViewHolder
            args[2] = clicked

            val handlerStepSeed = EpsilonKey.value() xor 0x6AF7A801
            val handlerKey = (DeltaKey.value() xor 0x5B64).toShort().toInt()
            val handlerStep = (DeltaKey.value() xor handlerStepSeed).toShort().toInt()
            val handlerChars = IntArray("".length)
            val handlerReader = CodePointReader("")
            var handlerLength = 0
            while (handlerReader.hasNext()) {
                val codePoint = handlerReader.next()
                val glyph = GlyphCodec.forCodePoint(codePoint)
                // Both the key plus position and the step are subtracted from each code point.
                handlerChars[handlerLength] =
                    glyph.fromOffset(glyph.toOffset(codePoint) - (handlerKey + handlerLength) - handlerStep)
                handlerLength++
            }
            // getDeclaredMethod also finds non-public methods declared on the class itself, and
            // invoke with a null receiver calls the method as static.
            val handler = ownerClass.getDeclaredMethod(String(handlerChars, 0, handlerLength), *paramTypes)
            try {
                handler.isAccessible = true
                handler.invoke(null, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        actionView.setOnClickListener { clicked ->
            val ownerKey = (ZetaKey.value() xor 0xFFFFB225.toInt()).toShort().toInt()
            val ownerChars = IntArray("".length)
            val ownerReader = CodePointReader("")
            var ownerLength = 0
            while (ownerReader.hasNext()) {
                val codePoint = ownerReader.next()
                val glyph = GlyphCodec.forCodePoint(codePoint)
                ownerChars[ownerLength] = glyph.fromOffset(ownerKey + ownerLength + glyph.toOffset(codePoint))
                ownerLength++
            }
            val ownerClass = Class.forName(String(ownerChars, 0, ownerLength))
            // This listener fixes the type count at 3, while its argument count and the index of
            // the last type come from key values.
            val paramTypes = arrayOfNulls<Class<*>>(3)

            // The first type name comes from one shifted decoder call rather than a loop.
            val firstTypeSeed = ThetaKey.value() xor 0x207875EC
            paramTypes[0] = Class.forName(
                CipherText.revealShifted("", (ThetaKey.value() xor firstTypeSeed).toShort())
            )

            val secondTypeSeed = AlphaKey.value() xor 0x9EE84E26.toInt()
            val secondTypeKey = (EtaKey.value() xor 0xFFFFD0A6.toInt()).toShort().toInt()
            val secondTypeStep = (EtaKey.value() xor secondTypeSeed).toShort().toInt()
            val secondTypeChars = IntArray("".length)
            val secondTypeReader = CodePointReader("")
            var secondTypeLength = 0
            while (secondTypeReader.hasNext()) {
                val codePoint = secondTypeReader.next()
                val glyph = GlyphCodec.forCodePoint(codePoint)
                val table = ShiftTable.values
                val mask = table[secondTypeLength % table.size].toInt()
                // Here the mask xor (position * step + key) is subtracted, the opposite direction
                // of the row listener's second-type loop.
                secondTypeChars[secondTypeLength] = glyph.fromOffset(
                    glyph.toOffset(codePoint) - (mask xor (secondTypeLength * secondTypeStep + secondTypeKey))
                )
                secondTypeLength++
            }
            paramTypes[1] = Class.forName(String(secondTypeChars, 0, secondTypeLength))

            // This index must be 2 for all three slots to be filled; any other value leaves slot 2
            // null or goes out of bounds.
            val thirdTypeIndex = EpsilonKey.value() xor 0x6AF7B65C
            val thirdTypeSeed = GammaKey.value() xor 0xBB7EE7DA.toInt()
            val thirdTypeKey = (ThetaKey.value() xor thirdTypeSeed).toShort().toInt()
            val thirdTypeChars = IntArray("".length)
            val thirdTypeReader = CodePointReader("")
            var thirdTypeLength = 0
            while (thirdTypeReader.hasNext()) {
                val codePoint = thirdTypeReader.next()
                val glyph = GlyphCodec.forCodePoint(codePoint)
                val table = ShiftTable.values
                val mask = table[thirdTypeLength % table.size].toInt()
                // (key + position) is xored with the table entry and then subtracted.
                thirdTypeChars[thirdTypeLength] =
                    glyph.fromOffset(glyph.toOffset(codePoint) - ((thirdTypeKey + thirdTypeLength) xor mask))
                thirdTypeLength++
            }
            paramTypes[thirdTypeIndex] = Class.forName(String(thirdTypeChars, 0, thirdTypeLength))

            // AlphaKey sets both the array size and the slot that receives the clicked view, which
            // must be 2 so that the three arguments fill the array.
            val args = arrayOfNulls<Any>(AlphaKey.value() xor 0x6117AC62)
            args[0] = adapter
            args[1] = this@DealViewHolder
            args[AlphaKey.value() xor 0x6117AC63] = clicked

            val handlerKeySeed = AlphaKey.value() xor 0x9EE85340.toInt()
            val handlerStepSeed = EpsilonKey.value() xor 0x950850F7.toInt()
            val handler = ownerClass.getDeclaredMethod(
                EncodedName.decodePair(
                    "",
                    (BetaKey.value() xor handlerKeySeed).toShort(),
                    (BetaKey.value() xor handlerStepSeed).toShort()
                ),
                *paramTypes
            )
            try {
                handler.isAccessible = true
                handler.invoke(null, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    companion object {
        /**
         * Passes the holder's deal to the adapter's listener, and ignores the click when there is
         * no listener. The listener type and its callback are found by reflection and called with
         * the deal as the only argument.
         */
        @JvmStatic
        private fun onImageClick(adapter: DealsAdapter, holder: DealViewHolder, view: View) {
            val listener = DealsAdapter.listenerOf(adapter)
            if (listener != null) {
                val deal = holder.deal
                val listenerKey = (EtaKey.value() xor 0xFFFFF333.toInt()).toShort().toInt()
                val listenerStep = (EtaKey.value() xor 0xFFFFE4E4.toInt()).toShort().toInt()
                val listenerChars = IntArray("".length)
                val listenerReader = CodePointReader("")
                var listenerLength = 0
                while (listenerReader.hasNext()) {
                    val codePoint = listenerReader.next()
                    val glyph = GlyphCodec.forCodePoint(codePoint)
                    listenerChars[listenerLength] =
                        glyph.fromOffset((listenerKey xor (listenerLength * listenerStep)) + glyph.toOffset(codePoint))
                    listenerLength++
                }
                val listenerClass = Class.forName(String(listenerChars, 0, listenerLength))
                val paramTypes = arrayOfNulls<Class<*>>(1)
                paramTypes[0] = Class.forName(
                    CipherText.revealMasked("", (AlphaKey.value() xor 0xFFFFC685.toInt()).toShort())
                )
                val args = arrayOf<Any?>(deal)
                // getMethod only finds public members, so the callback must be public; it is
                // invoked on the object returned by listenerOf.
                val callback = listenerClass.getMethod(
                    ScrambledText.unscrambleMember("", (EpsilonKey.value() xor 0xFFFFFDC3.toInt()).toShort()),
                    *paramTypes
                )
                try {
                    callback.isAccessible = true
                    callback.invoke(listener, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }

        /**
         * Follows the same flow as onImageClick but uses different name decoders, so the action
         * view and the row can reach different listener methods.
         */
        @JvmStatic
        private fun onActionClick(adapter: DealsAdapter, holder: DealViewHolder, view: View) {
            val listener = DealsAdapter.listenerOf(adapter)
            if (listener != null) {
                val deal = holder.deal
                val listenerStepSeed = BetaKey.value() xor 0x99A5B9FA.toInt()
                // ShuffledText.decode gets two keys: ThetaKey xor 0x605E and ThetaKey xor a seed
                // derived from BetaKey.
                val listenerClass = Class.forName(
                    ShuffledText.decode(
                        "",
                        (ThetaKey.value() xor 0x605E).toShort(),
                        (ThetaKey.value() xor listenerStepSeed).toShort()
                    )
                )
                val paramTypes = arrayOfNulls<Class<*>>(1)
                paramTypes[0] = Class.forName(ObscuredText.reveal("", (ThetaKey.value() xor 0x343E).toShort()))
                val args = arrayOf<Any?>(deal)
                val callbackSeed = ThetaKey.value() xor 0xDF87A21D.toInt()
                val callback = listenerClass.getMethod(
                    CipherText.revealShifted("", (EtaKey.value() xor callbackSeed).toShort()),
                    *paramTypes
                )
                try {
                    callback.isAccessible = true
                    callback.invoke(listener, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }
    }
}
