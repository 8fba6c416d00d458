/*
 * Fills one product row of a RecyclerView, reaching the holder's root view, the owner's product
 * list and each product getter by reflection. Class and method names are rebuilt at runtime from
 * seed values and constants. bind looks up the CommodityContent at the given position again for
 * each field it shows. It fills the image through Glide, the title, an optional horizontal tag
 * list, the struck-through original price, the price and an optional badge, then puts a click
 * listener on the root view. That listener calls a static handler with the owner, the position,
 * this holder and the clicked view; onItemClick takes those same kinds of values, notifies an
 * ItemClickListener and then hands the context and the product to a method on Utils. Reflected
 * methods are invoked through callReflective, and runtime names come from decodeName or one of the
 * decoder objects.
 */
package app.ui

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import tw.com.eldevan.www.familymark.api.family.RedirectData
import tw.com.eldevan.www.familymark.api.family.response.newresponse.CommodityContent
import tw.com.eldevan.www.familymark.util.Utils

/**
 * itemView is fixed when the holder is built, from the constructor's binding, through
 * createItemView. That function lives in the companion because it must run inside the superclass
 * constructor call, before any instance state exists. Reassigning the binding field later does not
 * change itemView.
 */
class ProductViewHolder(internal val data: CommodityAdapter?, binding: ProductItemBinding) :
    RecyclerView.ViewHolder(createItemView(binding)) {

    /**
     * Read by bind for the row's views and by onItemClick through the holder argument. It starts
     * as the same binding that produced itemView.
     */
    var binding: ProductItemBinding = binding

    /**
     * Holds the helpers that need no holder instance. They get their state only from their
     * parameters, so the constructor call and the static click path can use them.
     */
    companion object {

        @JvmStatic
        private fun onItemClick(data: CommodityAdapter, position: Int, holder: ProductViewHolder, view: View?) {
            // Each key is a constant expression combined with a seed value by XOR, so the
            // resulting name depends on what the seed objects return at runtime.
            val listClassSeed = StepSeed.value()
            val listClassKey0 = ((-1742470325).inv() and 0x181b05c) or (25276508.inv() and 0x9824034b.toInt())
            val listClassKey = listClassKey0 xor listClassSeed
            // toShort keeps only the low 16 bits and toInt then sign-extends them. For example,
            // 0x00018001 becomes 0x8001, which reads back as -32767, so a base can be negative.
            val listClassBase = (listClassKey xor SecondarySeed.value()).toShort().toInt()
            // The transform maps the mapper offset at each index to offset - (base + index). With
            // base 5 and offset 100, index 0 gives 95 and index 2 gives 93.
            val listClass = Class.forName(decodeName("") { offset, index -> offset - (listClassBase + index) })
            val listMethodKey = SecondarySeed.value() xor 0xdf87f0bc.toInt()
            val listGetter = listClass.getMethod(NameDecoder.decodeShift("", (PrimarySeed.value() xor listMethodKey).toShort()))
            // The list is read fresh from the owner on each click. A position outside the list
            // throws IndexOutOfBoundsException, and an element that is not a CommodityContent
            // throws ClassCastException.
            val content = (callReflective(listGetter, data) as List<*>)[position] as CommodityContent

            val listenerKey = (279677257.inv() and 0x53849c99) or (1401199769.inv() and 0x10ab8949)
            val listenerClass = Class.forName(
                NameDecoder.decodeOffset(
                    "",
                    (SecondarySeed.value() xor ((listenerKey or 0x432f660c) and (listenerKey.inv() or 1127179788.inv()))).toShort()
                )
            )
            val listenerMethodKey = 0x29ce536f xor 0xd631cf27.toInt()
            val listenerGetter = listenerClass.getMethod(TokenDecoder.decodeOffset("", (listenerMethodKey xor SaltSeed.value()).toShort()))
            // The getter may return null, and the cast to a nullable ItemClickListener accepts
            // that. Any other type throws ClassCastException.
            val listener = callReflective(listenerGetter, data) as ItemClickListener?
            if (listener != null) {
                val callbackBase = (PrimarySeed.value() xor (((1880699549.inv() and 0x6105d1fa) or (1627771386.inv() and 0x7019329d)) xor 0xeee360a1.toInt())).toShort().toInt()
                val callbackStep = (PrimarySeed.value() xor ((0x32ffaa7e or 0xcd00525b.toInt()) and (855616126.inv() or (-855616933).inv()))).toShort().toInt()
                // Here each mapper offset becomes ((index * step) xor base) + offset. With step 2,
                // base 5 and index 3, 6 xor 5 is 3, so an offset of 100 becomes 103.
                val callbackClass = Class.forName(decodeName("") { offset, index -> ((index * callbackStep) xor callbackBase) + offset })
                val callbackKey = ((0x48aa02ab or 0x16eff14d) and (1219101355.inv() or 384823629.inv())) xor 0x5e45f20f
                val callbackNameBase = (callbackKey xor SecondarySeed.value()).toShort().toInt()
                // The lookup asks for one primitive int parameter. A method declared with a boxed
                // Integer would not match, and getMethod would throw NoSuchMethodException.
                val callback = callbackClass.getMethod(
                    decodeName("") { offset, index -> offset - (callbackNameBase + callbackNameBase + callbackNameBase + index) },
                    Int::class.javaPrimitiveType
                )
                // The boxed position is unboxed by Method.invoke to fit the int parameter. Any
                // exception from the callback is unwrapped by callReflective and stops this
                // function before the Utils call.
                callReflective(callback, listener, position)
            }

            val utils = Utils
            val holderBinding = holder.binding
            val rootClass = Class.forName(
                LabelDecoder.decodeRotate(
                    "",
                    (OffsetSeed.value() xor ((0x7de41591 or 0x821ba44a.toInt()) and (2112099729.inv() or (-2112117686).inv()))).toShort()
                )
            )
            val rootKey1 = 0x52c7b091 xor 0x52c796fb
            val rootKey0 = 0x6fda4ac5 xor 0x6a08430b
            val rootKey2 = (rootKey0 or 0x5d241c4) and (rootKey0.inv() or 97665476.inv())
            val rootBase = (rootKey1 xor BaseSeed.value()).toShort().toInt()
            val rootShift = (rootKey2 xor BaseSeed.value()).toShort().toInt()
            val rootGetter = rootClass.getMethod(decodeName("") { offset, index -> rootBase + index + offset + rootShift })
            // The context comes from the holder's root view, which is the same view that
            // createItemView returned as itemView.
            val context = (callReflective(rootGetter, holderBinding) as ConstraintLayout).context

            // This assignment compiles only because CommodityContent is a RedirectData, so no
            // conversion takes place.
            val redirectData: RedirectData? = content
            val redirectClass = Class.forName(
                NameDecoder.decodeRotate(
                    "",
                    (OffsetSeed.value() xor ((0x264f0def or 0xd9b08584.toInt()) and (642715119.inv() or (-642742908).inv()))).toShort()
                )
            )
            // getMethod matches parameter classes exactly, so slot 0 must hold the declared
            // context type and slot 1 the declared data type, in the same order as redirectArgs.
            val redirectTypes = arrayOfNulls<Class<*>>((531749977.inv() and 0x1fb1dc5b) or (531749979.inv() and 0x1fb1dc59))
            val contextTypeKey1 = 0x616acf34 xor 0x9e955adc.toInt()
            val contextTypeKey2 = (0x491ca387 or 0xb6e31d3a.toInt()) and (1226613639.inv() or (-1226629830).inv())
            val contextTypeBase = (MaskSeed.value() xor contextTypeKey1).toShort().toInt()
            val contextTypeShift = (MaskSeed.value() xor contextTypeKey2).toShort().toInt()
            // Here each offset becomes offset - (base + index) - shift. With base 5, shift 2 and
            // index 1, an offset of 100 becomes 92.
            redirectTypes[0] = Class.forName(decodeName("") { offset, index -> offset - (contextTypeBase + index) - contextTypeShift })
            val redirectTypeKey = (0x639e01a2 or 0x9c61fb5c.toInt()) and (1671299490.inv() or (-1671300260).inv())
            val redirectTypeBase = (redirectTypeKey xor ShiftSeed.value()).toShort().toInt()
            // Here the base and index are added to the offset. With base 5 and index 3, an offset
            // of 100 becomes 108.
            redirectTypes[1] = Class.forName(decodeName("") { offset, index -> redirectTypeBase + index + offset })
            val redirectArgs = arrayOfNulls<Any>((1712037605.inv() and 0x660b9ee7) or (1712037607.inv() and 0x660b9ee5))
            redirectArgs[0] = context
            redirectArgs[1] = redirectData
            val redirect = redirectClass.getMethod(
                TextDecoder.decodeOffset(
                    "",
                    (OffsetSeed.value() xor ((0x139b73d4 or 0xec64e0bf.toInt()) and (328954836.inv() or (-328933185).inv()))).toShort()
                ),
                *redirectTypes
            )
            // The Utils object instance is passed as the invocation target, and the context and
            // product are spread as the two arguments.
            callReflective(redirect, utils, *redirectArgs)
        }

        /**
         * Runs before the holder exists, so it uses only its binding argument. It resolves a class
         * and a root getter by name and returns whatever that getter yields.
         */
        private fun createItemView(binding: ProductItemBinding): View {
            val bindingClass = Class.forName(
                TextDecoder.decodeShift(
                    "",
                    (BaseSeed.value() xor ((474311842.inv() and 0x1c4573a7) or (474313639.inv() and 0x1c456ca2))).toShort()
                )
            )
            val mask = SecondarySeed.value() xor (0x3f1848d5 xor 0xe09fac38.toInt())
            // decodeStep takes two 16-bit keys, both derived from the same XOR-with-seed pattern
            // used for single-key names.
            val rootGetter = bindingClass.getMethod(
                NameDecoder.decodeStep(
                    "",
                    (mask xor OffsetSeed.value()).toShort(),
                    (OffsetSeed.value() xor (((515998565.inv() and 0x55dddcd0) or (1440603344.inv() and 0x1ec18365)) xor 0xb4e3bb7e.toInt())).toShort()
                )
            )
            // A root that is not a ConstraintLayout throws ClassCastException here, which fails
            // the holder's construction.
            return callReflective(rootGetter, binding) as ConstraintLayout
        }

        // Rebuilds a name from its encoded form, shifting each code point by the given transform.
        private fun decodeName(encoded: String, transform: (offset: Int, index: Int) -> Int): String {
            // The reader walks the encoded text one code point at a time, so surrogate pairs are
            // handled as single characters.
            val reader = CodePointReader(encoded)
            // Sized by UTF-16 length, which is never smaller than the code point count, so writes
            // at index cannot overflow. Any unused tail is left out by the length passed to the
            // String constructor.
            val codePoints = IntArray(encoded.length)
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                // A mapper is chosen separately for each code point, so characters of different
                // kinds in one name can be mapped differently.
                val mapper = CharMapper.of(codePoint)
                // The code point becomes a mapper offset, the caller's transform adjusts that
                // offset using the position, and the same mapper turns the result back into a code
                // point.
                codePoints[index] = mapper.fromOffset(transform(mapper.toOffset(codePoint), index))
                index++
            }
            // Only the first index entries are used, which is the number of code points actually
            // read.
            return String(codePoints, 0, index)
        }

        // Invokes a reflected method, rethrowing the exception thrown by the target itself.
        private fun callReflective(method: Method, target: Any?, vararg args: Any?): Any? {
            try {
                // Making the method accessible lets private or otherwise inaccessible members be
                // called, such as the companion's private static handler.
                method.isAccessible = true
                // For a static method the target is ignored, and for an instance method it must be
                // an object of the declaring class.
                return method.invoke(target, *args)
            } catch (e: InvocationTargetException) {
                // Callers see the exception the target method threw rather than the reflective
                // wrapper. If the wrapper has no cause, the !! throws NullPointerException
                // instead. Other reflective failures, such as IllegalAccessException or
                // IllegalArgumentException, pass through unchanged.
                throw e.cause!!
            }
        }
    }

    /**
     * Rewrites every view in the row for the product at position, so a recycled holder shows
     * nothing from its previous product. Each field fetches the owner's list again and indexes it,
     * so position must be valid for that list at bind time.
     */
    fun bind(position: Int) {
        // Classes and members below are resolved by reflection from names decoded at runtime.
        val currentBinding = binding
        // Each seed is read through its own value() call, and the class and method keys are
        // XOR-combined with those readings.
        val classKey1 = PrimarySeed.value() xor 0x95086570.toInt()
        val seed1 = SecondarySeed.value()
        val classKey2 = ((-544760143).inv() and seed1) or (seed1.inv() and 0xdf879eb1.toInt())
        val seed2 = PrimarySeed.value()
        val seed3 = PrimarySeed.value()
        val bindingClass = Class.forName(
            StringDecoder.decode("", (seed2 xor classKey1).toShort(), (seed3 xor classKey2).toShort())
        )
        val seed4 = ShiftSeed.value()
        val methodKey0 = (0x1ecc0ded or 0xa82d08e4.toInt()) and (516689389.inv() or (-1473443612).inv())
        val methodKey = methodKey0 xor seed4
        val seed5 = PrimarySeed.value()
        // The root getter found here is invoked on the current binding to reach the
        // ConstraintLayout that serves as itemView.
        val rootGetter = bindingClass.getMethod(TextDecoder.decodeShift("", (seed5 xor methodKey).toShort()))
        val root = callReflective(rootGetter, currentBinding) as ConstraintLayout
        // Glide.with(context) returns the request manager for that context, and the image load
        // below is made through it.
        val manager: RequestManager = Glide.with(root.context)

        val imageOwner = data
        val imageClassKey1 = 0x7c6bb518 xor 0x83944778.toInt()
        val imageClassKey2 = (0x5d395c54 or 0x3565404e) and (1564040276.inv() or 895828046.inv())
        val imageClassBase = (OffsetSeed.value() xor imageClassKey1).toShort().toInt()
        val imageClassStep = (OffsetSeed.value() xor ((imageClassKey2 or 0x97a3d611.toInt()) and (imageClassKey2.inv() or (-1750870511).inv()))).toShort().toInt()
        val imageListClass = Class.forName(decodeName("") { offset, index -> offset - ((index * imageClassStep) xor imageClassBase) })
        val imageMethodKey1 = ((178388239.inv() and 0x1dbd6602) or (498951682.inv() and 0xaa1fd0f)) xor 0xe8e333a0.toInt()
        val imageMethodKey2 = ((-973528217).inv() and 0x3a06f446) or (973534278.inv() and 0xc5f92367.toInt())
        val imageMethodBase = (imageMethodKey1 xor MaskSeed.value()).toShort().toInt()
        val imageMethodShift = (MaskSeed.value() xor imageMethodKey2).toShort().toInt()
        val imageListGetter = imageListClass.getMethod(decodeName("") { offset, index -> offset - (imageMethodBase + index) + imageMethodShift })
        // The list getter is resolved from a runtime name and invoked on data. The element at
        // position is cast to CommodityContent before image is read.
        val image = ((callReflective(imageListGetter, imageOwner) as List<*>)[position] as CommodityContent).image
        // A null image falls back to an empty string model. Loading into the same ImageView
        // replaces any earlier Glide request on it, which matters when the holder is reused.
        manager.load(image ?: "").into(binding.imageView)

        val titleView: TextView = binding.titleText
        val titleOwner = data
        val titleClassKey1 = (0x6bbb8e96 or 0x9444311f.toInt()) and (1807453846.inv() or (-1807470305).inv())
        val titleClassKey2 = 0x238e948b xor 0xdc713c3b.toInt()
        val titleSeed1 = ShiftSeed.value()
        val titleSeed2 = ShiftSeed.value()
        val titleListClass = Class.forName(
            LabelDecoder.decodeStep("", (titleClassKey1 xor titleSeed1).toShort(), (titleSeed2 xor titleClassKey2).toShort())
        )
        val titleListGetter = titleListClass.getMethod(
            LabelDecoder.decodeShift("", (ShiftSeed.value() xor (0x4419c3db xor 0x49a2da7c xor 0xf244f56f.toInt())).toShort())
        )
        // A null subject is shown as empty text, so a recycled row never keeps an old title.
        val subject = ((callReflective(titleListGetter, titleOwner) as List<*>)[position] as CommodityContent).subject
        titleView.text = subject ?: ""

        val tagsOwner = data
        val tagsListClass = Class.forName(
            NameDecoder.decodeShift(
                "",
                (SaltSeed.value() xor ((0x5f0dc3f6 or 0xa0f2764e.toInt()) and (1594737654.inv() or (-1594722738).inv()))).toShort()
            )
        )
        val tagsMethodKey = 0x38fef203 xor 0x4c2c1efa xor 0x74d2f83c
        val tagsMethodBase = (BaseSeed.value() xor tagsMethodKey).toShort().toInt()
        val tagsListGetter = tagsListClass.getMethod(decodeName("") { offset, index -> offset - (tagsMethodBase + tagsMethodBase + index) })
        val tagsContent = (callReflective(tagsListGetter, tagsOwner) as List<*>)[position] as CommodityContent
        val contentKey1 = 0x4dc9a832 xor 0x2ab47ea9
        val contentKey2 = ((-1736304544).inv() and contentKey1) or (contentKey1.inv() and 0x98821860.toInt())
        val contentBase = (contentKey2 xor PrimarySeed.value()).toShort().toInt()
        // Here each offset becomes (base xor index) + offset. With base 6 and index 3, 6 xor 3 is
        // 5, so an offset of 100 becomes 105.
        val contentClass = Class.forName(decodeName("") { offset, index -> (contentBase xor index) + offset })
        val tagsKey1 = (0x44ff97d4 or 0x162ae8c4) and (1157601236.inv() or 371910852.inv())
        val tagsKey2 = ((-1389717181).inv() and tagsKey1) or (tagsKey1.inv() and 0xad2a9943.toInt())
        val tagsFirst = (ShiftSeed.value() xor (0x6bf32609 xor 0x940ca2ad.toInt())).toShort()
        val tagsSeed = ShiftSeed.value()
        val tagsGetter = contentClass.getMethod(LabelDecoder.decodeMixed("", tagsFirst, (tagsKey2 xor tagsSeed).toShort()))
        // The tag getter must return a String or null. Any other type throws ClassCastException.
        val tags = callReflective(tagsGetter, tagsContent) as String?
        if (!tags.isNullOrEmpty()) {
            val adapterBase = (ShiftSeed.value() xor ((0x3858587c or 0xc7a7eb62.toInt()) and (945313916.inv() or (-945296542).inv()))).toShort().toInt()
            val adapterClass = Class.forName(decodeName("") { offset, index -> offset - (adapterBase + adapterBase + adapterBase + index) })
            // getConstructor finds only a public no-argument constructor. Without one it throws
            // NoSuchMethodException.
            val constructor: Constructor<*> = adapterClass.getConstructor()
            // Unwraps an exception thrown by the constructor itself, as callReflective does for
            // methods.
            val created = try {
                constructor.isAccessible = true
                constructor.newInstance()
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A new TagAdapter is created on every bind that has tags; adapters are never reused
            // across binds.
            val tagAdapter = created as TagAdapter

            val tagList: RecyclerView = binding.tagList
            val tagBinding = binding
            val bindingKey = ((751467383.inv() and 0xd296b8b) or (220818315.inv() and 0x2cca7b77)) xor 0xde1caff9.toInt()
            val bindingBase = (PrimarySeed.value() xor bindingKey).toShort().toInt()
            val tagBindingClass = Class.forName(decodeName("") { offset, index -> offset - (bindingBase xor index) })
            val rootKey1 = (0x779ea154 or 0x779ec68d) and (2006884692.inv() or 2006894221.inv())
            val rootKey2 = (0x145b4b59 or 0x145b1c26) and (341527385.inv() or 341515302.inv())
            val rootSeed1 = BaseSeed.value()
            val rootSeed2 = BaseSeed.value()
            val tagRootGetter = tagBindingClass.getMethod(
                TokenDecoder.decodeStep("", (rootKey1 xor rootSeed1).toShort(), (rootKey2 xor rootSeed2).toShort())
            )
            val context = (callReflective(tagRootGetter, tagBinding) as ConstraintLayout).context
            // The tag list scrolls horizontally and is not reversed. The context comes from the
            // binding root found just above.
            tagList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.tagList.adapter = tagAdapter

            val tagOwner = data
            val tagClassKey1 = ((1896546381.inv() and 0x524a3628) or (1380595240.inv() and 0x710b004d)) xor 0xdcbe9021.toInt()
            val tagClassKey0 = (838902259.inv() and 0x17416a8c) or (390163084.inv() and 0x3200a1f3)
            val tagClassKey2 = (tagClassKey0 or 0xdabe06c0.toInt()) and (tagClassKey0.inv() or (-625080640).inv())
            val tagClassBase = (ShiftSeed.value() xor tagClassKey1).toShort().toInt()
            val tagClassStep = (ShiftSeed.value() xor tagClassKey2).toShort().toInt()
            // KeyTable.VALUES is cycled by index modulo its size. With four entries, index 5 uses
            // entry 1. That entry is XORed with twice the base plus index times the step, then
            // added to the offset.
            val tagListClass = Class.forName(decodeName("") { offset, index ->
                val keys = KeyTable.VALUES
                (keys[index % keys.size].toInt() xor (tagClassBase + tagClassBase + index * tagClassStep)) + offset
            })
            val tagMethodKey = ((-968583639).inv() and 0x39bb40ce) or (968573134.inv() and 0xc6449629.toInt())
            val tagMethodBase = (SaltSeed.value() xor tagMethodKey).toShort().toInt()
            val tagListGetter = tagListClass.getMethod(decodeName("") { offset, index ->
                val keys = KeyTable.VALUES
                (keys[index % keys.size].toInt() xor (tagMethodBase + tagMethodBase + index)) + offset
            })
            // The product is looked up once more here, separately from tagsContent above, using a
            // second list getter name.
            val tagContent = (callReflective(tagListGetter, tagOwner) as List<*>)[position] as CommodityContent

            val tagContentKey1 = 0x6b844c2a xor 0x947bd09e.toInt()
            val tagContentKey2 = (0x6b914693 or 0x946ed3fb.toInt()) and (1804682899.inv() or (-1804676101).inv())
            val tagContentSeed1 = SaltSeed.value()
            val tagContentSeed2 = SaltSeed.value()
            val tagContentClass = Class.forName(
                StringDecoder.decodeMixed("", (tagContentKey1 xor tagContentSeed1).toShort(), (tagContentKey2 xor tagContentSeed2).toShort())
            )
            val tagValueKey = (144144928.inv() and 0x7808a3d5) or (2013832149.inv() and 0x8977a20)
            val tagValueGetter = tagContentClass.getMethod(
                TokenDecoder.decodeShift(
                    "",
                    (PrimarySeed.value() xor ((tagValueKey or 0x8f600800.toInt()) and (tagValueKey.inv() or (-1889531904).inv()))).toShort()
                )
            )
            // The tag value is read as a String or null. The !! on the next line throws
            // NullPointerException if it is null, so the setter below always gets a one-element
            // list.
            val tagValue = callReflective(tagValueGetter, tagContent) as String?
            val tagValues = listOf(tagValue!!)

            val setterKey0 = (2136017017.inv() and 0x76025ed0) or (1979866832.inv() and 0x7f510879)
            val setterKey = (setterKey0 or 0xf6acdc24.toInt()) and (setterKey0.inv() or (-156443612).inv())
            val setterBase = (setterKey xor OffsetSeed.value()).toShort().toInt()
            val tagAdapterClass = Class.forName(decodeName("") { offset, index -> setterBase + setterBase + setterBase + index + offset })
            val paramKey0 = (25290179.inv() and 0x7a96decf) or (2056707791.inv() and 0x181e5c3)
            val paramKey1 = (paramKey0 or 0x84e8d9f9.toInt()) and (paramKey0.inv() or (-2065114631).inv())
            val paramKey2 = ((966781670.inv() and 0x4888cff4) or (1216925684.inv() and 0x399feae6)) xor 0x8ee8ecb2.toInt()
            val paramBase = (MaskSeed.value() xor paramKey1).toShort().toInt()
            val paramStep = (paramKey2 xor MaskSeed.value()).toShort().toInt()
            // The setter's parameter class is resolved by name so that getMethod can match its
            // exact declared type.
            val paramType = Class.forName(decodeName("") { offset, index ->
                val keys = KeyTable.VALUES
                offset - ((index * paramStep + paramBase) xor keys[index % keys.size].toInt())
            })
            val setterNameKey = (1833664831.inv() and 0x6d4ba246) or (1833673286.inv() and 0x6d4b813f)
            val setterNameBase = (setterNameKey xor SecondarySeed.value()).toShort().toInt()
            val tagSetter = tagAdapterClass.getMethod(decodeName("") { offset, index ->
                val keys = KeyTable.VALUES
                offset - (keys[index % keys.size].toInt() xor (setterNameBase + index))
            }, paramType)
            // The one-element list is passed as the single argument to the resolved setter on the
            // new adapter.
            callReflective(tagSetter, tagAdapter, tagValues)
        } else {
            // Clearing the adapter stops a reused holder from showing the previous product's tags.
            binding.tagList.adapter = null
        }

        val strikeView: TextView = binding.originalPriceText
        // OR-ing the flag keeps any other paint flags and has no effect if strike-through is
        // already set, so repeated binds are harmless.
        strikeView.paintFlags = binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val originalPriceText: TextView = binding.originalPriceText
        val originalOwner = data
        val originalKey0 = (1873340891.inv() and 0x4ad839d7) or (1255684567.inv() and 0x6fa8e9db)
        val originalKey1 = (628150505.inv() and originalKey0) or (originalKey0.inv() and 0x2570d0e9)
        val originalKey2 = 0x646d3c3f xor 0x10a9e81d
        val originalSeed = BaseSeed.value()
        val originalListClass = Class.forName(
            NameDecoder.decodeStep(
                "",
                (originalKey1 xor originalSeed).toShort(),
                (BaseSeed.value() xor ((originalKey2 or 0x74c4f751) and (originalKey2.inv() or 1959065425.inv()))).toShort()
            )
        )
        val originalMethodKey1 = 0x4f0ab48c xor 0xb0f52d1a.toInt()
        val originalMethodKey2 = ((391187531.inv() and 0x416cad96) or (1097641366.inv() and 0x17510c4b)) xor 0xa9c203f7.toInt()
        val originalMethodBase = (originalMethodKey1 xor StepSeed.value()).toShort().toInt()
        val originalMethodShift = (StepSeed.value() xor originalMethodKey2).toShort().toInt()
        val originalListGetter = originalListClass.getMethod(decodeName("") { offset, index -> offset - (originalMethodBase + index) + originalMethodShift })
        val originalContent = (callReflective(originalListGetter, originalOwner) as List<*>)[position] as CommodityContent
        val originalClassKey0 = (393149762.inv() and 0x50c27813) or (1354922003.inv() and 0x176efd42)
        val originalClassKey1 = (originalClassKey0 or 0xb8535347.toInt()) and (originalClassKey0.inv() or (-1202498745).inv())
        val originalClassKey2Base = 0x3bcc20b0 xor 0x15dfe3fc
        val originalClassKey2 = (originalClassKey2Base or 0xd1ec5b66.toInt()) and (originalClassKey2Base.inv() or (-773039258).inv())
        val originalClassSeed1 = SaltSeed.value()
        val originalClassSeed2 = SaltSeed.value()
        val originalContentClass = Class.forName(
            LabelDecoder.decodeStep("", (originalClassSeed1 xor originalClassKey1).toShort(), (originalClassKey2 xor originalClassSeed2).toShort())
        )
        val originalPriceBase = (SecondarySeed.value() xor (0x4364112c xor 0x14cf19f xor 0x42288ab5)).toShort().toInt()
        val originalPriceGetter = originalContentClass.getMethod(decodeName("") { offset, index -> offset - (originalPriceBase + index) })
        // The getter must return a String or null. On the next line a null price falls back to the
        // Int 0, so the view shows "0".
        val originalPrice = callReflective(originalPriceGetter, originalContent) as String?
        originalPriceText.text = (originalPrice ?: 0).toString()

        val priceText: TextView = binding.priceText
        val priceOwner = data
        val priceKey0 = (1749540719.inv() and 0xe316dd7) or (238120407.inv() and 0x6847df6f)
        val priceKey = (1719052276.inv() and priceKey0) or (priceKey0.inv() and 0x6676a7f4)
        val priceListClass = Class.forName(NameDecoder.decodeShift("", (priceKey xor BaseSeed.value()).toShort()))
        val priceMethodKey0 = (0x1412bf26 or 0x238048a6) and (336772902.inv() or 595609766.inv())
        val priceMethodKey = (priceMethodKey0 or 0xc86d0314.toInt()) and (priceMethodKey0.inv() or (-932379884).inv())
        val priceListGetter = priceListClass.getMethod(NameDecoder.decodeOffset("", (PrimarySeed.value() xor priceMethodKey).toShort()))
        val priceContent = (callReflective(priceListGetter, priceOwner) as List<*>)[position] as CommodityContent
        val priceClassKey = 0x3a932aa0 xor 0x85bd7ae xor 0xcd377397.toInt()
        val priceClassBase = (StepSeed.value() xor priceClassKey).toShort().toInt()
        val priceContentClass = Class.forName(decodeName("") { offset, index -> (index xor priceClassBase) + offset })
        val priceStepKey = (0x15741a41 or 0xea8bfed2.toInt()) and (359930433.inv() or (-359924014).inv())
        val priceBase = (OffsetSeed.value() xor (((1835039082.inv() and 0x7985cc9e) or (2038811806.inv() and 0x6d60796a)) xor 0xeb1a6adc.toInt())).toShort().toInt()
        val priceStep = (OffsetSeed.value() xor priceStepKey).toShort().toInt()
        val priceGetter = priceContentClass.getMethod(decodeName("") { offset, index -> ((index * priceStep) xor priceBase) + offset })
        // Same rule as the original price: a String or null, with null shown as "0".
        val price = callReflective(priceGetter, priceContent) as String?
        priceText.text = (price ?: 0).toString()

        val badgeOwner = data
        val badgeListKey = 0x51439f3f xor 0xaebc5d2e.toInt()
        val badgeListClass = Class.forName(TextDecoder.decodeRotate("", (StepSeed.value() xor badgeListKey).toShort()))
        val badgeListGetter = badgeListClass.getMethod(
            LabelDecoder.decodeRotate(
                "",
                (PrimarySeed.value() xor ((0x411a2cb1 or 0xbee5ce48.toInt()) and (1092234417.inv() or (-1092235704).inv()))).toShort()
            )
        )
        val badgeContent = (callReflective(badgeListGetter, badgeOwner) as List<*>)[position] as CommodityContent
        val badgeClassKey0 = (441212055.inv() and 0x53639a3a) or (1399036474.inv() and 0x1a4c5c97)
        val badgeClassKey1 = (1227853593.inv() and badgeClassKey0) or (badgeClassKey0.inv() and 0x492f8f19)
        val badgeClassKey2 = (0x3fae9ed or 0x3faca80) and (66775533.inv() or 66767488.inv())
        val badgeClassSeed1 = SecondarySeed.value()
        val badgeClassSeed2 = SecondarySeed.value()
        val badgeContentClass = Class.forName(
            TokenDecoder.decodeStep("", (badgeClassSeed1 xor badgeClassKey1).toShort(), (badgeClassKey2 xor badgeClassSeed2).toShort())
        )
        val badgeKey0 = (306593823.inv() and 0x705de79e) or (1885202334.inv() and 0x1246401f)
        val badgeKey1 = (badgeKey0 or 0x9de42627.toInt()) and (badgeKey0.inv() or (-1645992409).inv())
        val badgeKey2Base = 0x872c203 xor 0x1d4dd2ca
        val badgeKey2 = (badgeKey2Base or 0xeac0ec74.toInt()) and (badgeKey2Base.inv() or (-356455308).inv())
        val badgeBase = (SaltSeed.value() xor badgeKey1).toShort().toInt()
        val badgeStep = (SaltSeed.value() xor badgeKey2).toShort().toInt()
        val badgeGetter = badgeContentClass.getMethod(decodeName("") { offset, index ->
            val keys = KeyTable.VALUES
            (keys[index % keys.size].toInt() xor (badgeBase + badgeBase + index * badgeStep)) + offset
        })
        // The badge count is read as a nullable Int. A non-null count, including zero, shows the
        // badge with that number.
        val badgeCount = callReflective(badgeGetter, badgeContent) as Int?
        if (badgeCount != null) {
            binding.badgeView.visibility = View.VISIBLE
            binding.badgeText.text = badgeCount.toString()
        } else {
            // Hiding the badge when there is no count clears any badge left from a previous
            // product on a reused holder.
            binding.badgeView.visibility = View.GONE
        }

        val clickBinding = binding
        val clickRootKey = ((550917558.inv() and 0x2a765001) or (712396801.inv() and 0x20d655b6)) xor 0xaa043db
        val clickRootClass = Class.forName(NameDecoder.decodeRotate("", (clickRootKey xor BaseSeed.value()).toShort()))
        val clickKey0 = (0x968ddc5 or 0x4a681129) and (157867461.inv() or 1248334121.inv())
        val clickKey1 = ((0xb9c03af or 0xe3efe6) and (194773935.inv() or 14938086.inv())) xor 0xb7fc57b
        val clickBase = (BaseSeed.value() xor ((clickKey0 or 0x4300e62b) and (clickKey0.inv() or 1124132395.inv()))).toShort().toInt()
        val clickShift = (clickKey1 xor BaseSeed.value()).toShort().toInt()
        val clickRootGetter = clickRootClass.getMethod(decodeName("") { offset, index -> offset - (clickBase + index) - clickShift })
        // The click target is the binding's root view, which is the same view as itemView.
        val layout = callReflective(clickRootGetter, clickBinding) as ConstraintLayout
        val clickOwner = data
        val holder = this
        // setOnClickListener replaces the listener from any earlier bind. The lambda captures the
        // owner, this holder and the position passed to this bind call, and it resolves its
        // handler again on every click.
        layout.setOnClickListener { view ->
            val handlerKey1 = BaseSeed.value() xor 0x86e4a103.toInt()
            val handlerKey2 = 0x90f1600 xor 0xf6f082f9.toInt()
            val handlerSeed1 = ShiftSeed.value()
            val handlerSeed2 = ShiftSeed.value()
            val handlerClass = Class.forName(
                TextDecoder.decodeStep("", (handlerSeed1 xor handlerKey1).toShort(), (handlerSeed2 xor handlerKey2).toShort())
            )
            val sizeKey = (0x38b87830 or 0x72f1ba85) and (951613488.inv() or 1928444549.inv())
            // The lookup needs exactly one class per handler parameter. The array size and some
            // slot indexes come from constant expressions, so they must stay in step with the args
            // array below.
            val paramTypes = arrayOfNulls<Class<*>>((sizeKey or 0x4a49c2b1) and (sizeKey.inv() or 1246347953.inv()))
            paramTypes[0] = Class.forName(
                NameDecoder.decodeRotate(
                    "",
                    (SecondarySeed.value() xor ((1576031304.inv() and 0x5df060ae) or (1576034478.inv() and 0x5df05448))).toShort()
                )
            )
            // Slot 1 is the primitive int type, matching the position passed unboxed in args[1].
            paramTypes[1] = Int::class.javaPrimitiveType
            val holderTypeKey0 = (1602380365.inv() and 0x6f23b4e4) or (1864611044.inv() and 0x5f82624d)
            val holderTypeKey = ((-815922582).inv() and holderTypeKey0) or (holderTypeKey0.inv() and 0xcf5e026a.toInt())
            val holderTypeSeed = SaltSeed.value()
            // This slot index comes from a constant expression rather than a literal, like the
            // view slot below, which also XORs in a seed value.
            paramTypes[(0x5de68452 or 0x5de68450) and (1575388242.inv() or 1575388240.inv())] = Class.forName(
                StringDecoder.decodeMixed(
                    "",
                    (holderTypeSeed xor holderTypeKey).toShort(),
                    (SaltSeed.value() xor ((0x2d6f81d8 or 0xd2900c8a.toInt()) and (762282456.inv() or (-762311542).inv()))).toShort()
                )
            )
            val viewSlotSeed = MaskSeed.value()
            val viewSlotKey = (0x304d2824 or 0x71f1a650) and (810362916.inv() or 1911662160.inv())
            val viewSlot = viewSlotSeed xor viewSlotKey
            val viewTypeSeed = OffsetSeed.value()
            val viewTypeKey = (1409078604.inv() and 0x177df5cc) or (394130892.inv() and 0x53fcd54c)
            val viewTypeBase = (OffsetSeed.value() xor (viewTypeKey xor viewTypeSeed)).toShort().toInt()
            paramTypes[viewSlot] = Class.forName(decodeName("") { offset, index -> viewTypeBase + index + offset })
            // args must line up slot by slot with paramTypes. Slot 0 holds the owner and slot 1
            // the position, and the holder and view go to computed slots.
            val args = arrayOfNulls<Any>((0x38cef8f9 or 0x38cef8fd) and (953088249.inv() or 953088253.inv()))
            args[0] = clickOwner
            args[1] = position
            val holderSlotKey = (914708606.inv() and 0x7b50f9c5) or (2068904389.inv() and 0x3685587e)
            args[(holderSlotKey or 0x4dd5a1b9) and (holderSlotKey.inv() or 1305846201.inv())] = holder
            args[((1478301870.inv() and 0x50ea5d86) or (1357536646.inv() and 0x581d18ae)) xor 0x8f7452b] = view
            val handlerNameBase = (SaltSeed.value() xor ((0x2359e32f or 0xdca62697.toInt()) and (593093423.inv() or (-593090921).inv()))).toShort().toInt()
            // getDeclaredMethod finds methods of any visibility declared directly on the resolved
            // class, but not inherited ones, so a private static handler can be found.
            val handler = handlerClass.getDeclaredMethod(
                decodeName("") { offset, index -> handlerNameBase + handlerNameBase + handlerNameBase + index + offset },
                *paramTypes
            )
            // A null target works only if the handler is static; for an instance method
            // Method.invoke throws NullPointerException. Exceptions from the handler surface from
            // this click through callReflective.
            callReflective(handler, null, *args)
        }
    }
}
