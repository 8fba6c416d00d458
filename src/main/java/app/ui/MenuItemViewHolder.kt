/*
 * Binds one menu row of a RecyclerView and handles its clicks, reaching almost every class and
 * method through reflection. Each class name and method name is rebuilt at run time, either by a
 * named decoder or by an inline loop that shifts each code point by keys mixed from seed values
 * and constants. bindItem runs in a fixed order: background by view type, icon and title from the
 * adapter's item at the position, a click listener when the adapter supplies an ActionHandler,
 * then hiding restricted rows for a logged-out user. A click reaches the static onRowClick, which
 * passes the item's marker to the handler, walks backwards from the row to choose a label, and
 * logs an event with a Bundle through Utils.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * Holds the adapter and binding for one row. The superclass is given the ConstraintLayout that
 * rootOf fetches from the binding by reflection, so building a holder can already throw whatever
 * that getter throws, because rootOf rethrows the unwrapped cause. Both constructor values are
 * read again on every bind and inside the click listener.
 */
class MenuItemViewHolder(internal val adapter: MenuAdapter, val binding: MenuItemBinding) :
    RecyclerView.ViewHolder(rootOf(binding)) {

    /**
     * Fills the row for one adapter position. Every step fetches the item list from the adapter
     * again through a reflected getter and indexes it with position, so position must be a valid
     * index into each list fetched, or the index lookup throws. No Method or Class object is kept
     * between steps or binds, so each bind repeats every lookup. Throwable is declared because
     * each reflective call rethrows the invoked method's own exception, which may be of any type.
     */
    @Throws(Throwable::class)
    fun bindItem(position: Int, itemViewType: Int) {
        // 依類型設置背景
        if (itemViewType != 1) {
            // The two literals differ only in their lowest byte (0xd4 against 0xd7), so their XOR
            // is 3 and this branch runs only for view type 3.
            if (itemViewType == (0x117d5dd4 xor 0x117d5dd7)) {
                val offsetSeed = OffsetSeed.value()
                // An expression of the form (a or b) and (a.inv() or b.inv()) keeps exactly the
                // bits set in one operand but not both, so it equals a xor b. Here the two decimal
                // literals are the same values as the two hex literals, so classMask is 0x2186dd96
                // xor 0x6507a554.
                val classMask = (0x2186dd96 or 0x6507a554) and (562486678.inv() or 1694999892.inv())
                val rotationSeed = RotationSeed.value()
                val rotationMask = ((-686974819).inv() and 0x4205a8ef) or (1107667183.inv() and 0xd70d989d.toInt())
                // rotationKey and sourceSeed are both XORed into the second decoder key, so any
                // change in what RotationSeed or SeedSource returns changes the class name that is
                // loaded.
                val rotationKey = rotationSeed xor rotationMask
                // toShort keeps only the low 16 bits and reads them as signed, so for example
                // 0x0001ABCD becomes -21555. The decoders take Short keys, and the inline loops
                // convert back with toInt after the same truncation.
                val classKey = (SeedSource.value() xor (classMask xor offsetSeed)).toShort()
                val sourceSeed = SeedSource.value()
                // Class.forName throws ClassNotFoundException when the rebuilt name matches no
                // loadable class, which ends the bind with that exception.
                val bindingClass = Class.forName(StringDecoder.decodePair("", classKey, (rotationKey xor sourceSeed).toShort()))
                val nameMask = 0x75600026 xor 0x7711560 xor 0x8deed91e.toInt()
                val offsetMask = BaseSeed.value() xor 0xb6e1230d.toInt()
                val xorSeed = XorSeed.value()
                val nameKey = (nameMask xor xorSeed).toShort().toInt()
                val nameOffset = (XorSeed.value() xor offsetMask).toShort().toInt()
                // The run block rebuilds the getter's name one code point at a time, and getMethod
                // then looks for a public method of that name with no parameters, inherited ones
                // included, throwing NoSuchMethodException when there is none.
                val rootGetter = bindingClass.getMethod(run {
                    // The buffer is sized by the source's char count. Every code point takes at
                    // least one char, so the number of code points written can never exceed this
                    // size; a surrogate pair simply leaves spare slots at the end.
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        // The codec is chosen per code point, so neighbouring code points in the
                        // same source may be decoded and encoded by different CharCodec instances.
                        val codec = CharCodec.forCodePoint(codePoint)
                        val value = codec.decode(codePoint)
                        // Each output code point is nameKey plus its index plus the decoded value
                        // minus nameOffset; with nameKey 10, nameOffset 4 and decoded value 100,
                        // the code point at index 2 becomes 10 + 2 + 100 - 4 = 108.
                        codes[length] = codec.encode(nameKey + length + value - nameOffset)
                        length++
                    }
                    // String(IntArray, offset, count) builds the text from code points and uses
                    // only the first length entries, so unused slots at the end of the buffer are
                    // ignored.
                    String(codes, 0, length)
                })
                val rootResult = try {
                    // isAccessible is set before invoke so that the call is not refused for access
                    // reasons when the resolved method is not accessible from here.
                    rootGetter.isAccessible = true
                    rootGetter.invoke(binding)
                } catch (e: InvocationTargetException) {
                    // Method.invoke wraps any exception thrown by the called method in
                    // InvocationTargetException; rethrowing the cause lets callers see the
                    // getter's own exception. The !! throws NullPointerException if no cause is
                    // attached.
                    throw e.cause!!
                }
                // The cast throws ClassCastException when the getter returns anything other than a
                // ConstraintLayout, null included.
                val layout = rootResult as ConstraintLayout
                val resource = 0x46da32d7 xor 0x429ab569
                // resource is the XOR of two literals, and the expression of the form (x.inv() and
                // r) or (r.inv() and y), with x and y the same value, again equals r xor that
                // value. The final id is a fixed number computed entirely from literals, with no
                // seed involved.
                layout.setBackgroundResource((2068349537.inv() and resource) or (resource.inv() and 0x7b488261))
            }
        } else {
            // View type 1 takes this branch. Its class name comes from the inline loop below,
            // keyed by SaltSeed mixed with the XOR of 0x4d38d53e and 0xb2c722e2, since the
            // negative decimal literal has the same bits as the second hex constant.
            val classMask = (0x4d38d53e or 0xb2c722e2.toInt()) and (1295570238.inv() or (-1295572254).inv())
            val saltSeed = SaltSeed.value()
            val classKey = (saltSeed xor classMask).toShort().toInt()
            val bindingClass = Class.forName(run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // Each code point is lowered by classKey plus its index; with classKey 7, the
                    // code point at index 3 with decoded value 120 becomes 120 - 10 = 110.
                    codes[length] = codec.encode(codec.decode(codePoint) - (classKey + length))
                    length++
                }
                String(codes, 0, length)
            })
            val xorSeed = XorSeed.value()
            val nameMask = (1717201629.inv() and xorSeed) or (xorSeed.inv() and 0x665a6add)
            val sourceSeed = SeedSource.value()
            // The method name comes from NameDecoder.decodeKeyed with a single Short key made from
            // SeedSource and a mask built from XorSeed.
            val rootGetter = bindingClass.getMethod(NameDecoder.decodeKeyed("", (sourceSeed xor nameMask).toShort()))
            val rootResult = try {
                rootGetter.isAccessible = true
                rootGetter.invoke(binding)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val layout = rootResult as ConstraintLayout
            val resource = 0x78fee514 xor 0x4c81b7f
            // This background id is built the same way as the type-3 one but from different
            // literals, so the two view types get different backgrounds; both values are fixed at
            // compile time.
            layout.setBackgroundResource((54459279.inv() and resource) or (resource.inv() and 0x33efb8f))
        }

        // 設置圖示
        val imageAdapter = adapter
        val listClassKey = (RotationSeed.value() xor (0x58028097 xor 0xa7fd3aa9.toInt())).toShort().toInt()
        val listClass = Class.forName(run {
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // This loop subtracts twice the key plus the index; with listClassKey 4, the code
                // point at index 1 with value 50 becomes 50 - 9 = 41.
                codes[length] = codec.encode(codec.decode(codePoint) - (listClassKey + listClassKey + length))
                length++
            }
            String(codes, 0, length)
        })
        val listNameMask = (97970186.inv() and 0x5d6fe8d) or (97975949.inv() and 0x5d6e80a)
        val listMaskSeed = MaskSeed.value()
        // The list name key mixes MaskSeed with a mask equal to 97970186 xor 0x5d6fe8d, using the
        // same complement identity as above.
        val listNameKey = (listNameMask xor listMaskSeed).toShort().toInt()
        val listGetter = listClass.getMethod(run {
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.decode(codePoint)
                // Here the key is XORed with the index before being added, so the shift varies
                // non-linearly along the name; with key 6 and index 3 the shift is 6 xor 3 = 5.
                codes[length] = codec.encode((listNameKey xor length) + value)
                length++
            }
            String(codes, 0, length)
        })
        val imageItems = try {
            listGetter.isAccessible = true
            // The getter is invoked on the adapter instance, so the resolved method must be an
            // instance method of a type the adapter actually has, or invoke throws
            // IllegalArgumentException.
            listGetter.invoke(imageAdapter)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The list is cast to List<*> and the element at position to ViewItem?, so a null element
        // passes the cast; a non-ViewItem element throws ClassCastException.
        val imageItem = (imageItems as List<*>)[position] as ViewItem?
        val imageClassKey = (0x47e508a8 or 0xb81ad72c.toInt()) and (1206192296.inv() or (-1206200532).inv())
        val imageClassStep = ((0x3acd9d0f or 0x2650ab26) and (986553615.inv() or 642820902.inv())) xor 0xe362e444.toInt()
        val imageXorSeed = XorSeed.value()
        // Two separate XorSeed reads feed the two decoder keys, one XORed with the class key mask
        // and one with the step mask.
        val imageStepSeed = XorSeed.value()
        val imageClass = Class.forName(
            LabelDecoder.decodePair("", (imageXorSeed xor imageClassKey).toShort(), (imageStepSeed xor imageClassStep).toShort())
        )
        val imageNameKey = (ShiftSeed.value() xor
                (((0x6fb0e60a or 0x178c6ed4) and (1873864202.inv() or 395079380.inv())) xor 0x783ce46d)).toShort().toInt()
        val imageGetter = imageClass.getMethod(run {
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.decode(codePoint)
                // The loop subtracts three times the key plus the index; with imageNameKey 2, the
                // code point at index 1 with value 40 becomes 40 - (6 + 1) = 33.
                val tripled = imageNameKey + imageNameKey + imageNameKey
                codes[length] = codec.encode(value - (tripled + length))
                length++
            }
            String(codes, 0, length)
        })
        val imageResult = try {
            imageGetter.isAccessible = true
            imageGetter.invoke(imageItem)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null result leaves the icon untouched, so on a reused holder the icon from an earlier
        // bind stays visible when the current item reports no image id.
        val imageId = imageResult as Int?
        if (imageId != null) {
            // A non-null Int is passed straight to setImageResource, so it must name a drawable
            // resource or the image view's own resource lookup fails.
            binding.iconView.setImageResource(imageId)
        }

        // 設置標題
        val titleView = binding.titleView
        val titleAdapter = adapter
        // titleClassMask is reused in a second complement expression inside the decoder key,
        // combined with 0x768f629f, before being mixed with MaskSeed.
        val titleClassMask = (1579676078.inv() and 0x28a88ba1) or (682134433.inv() and 0x5e27f1ae)
        val titleListClass = Class.forName(
            LabelDecoder.decodeKeyed(
                "",
                (MaskSeed.value() xor ((titleClassMask or 0x768f629f) and (titleClassMask.inv() or 1989108383.inv()))).toShort()
            )
        )
        // The list getter's first key mixes RotationSeed with this mask, and the second key mixes
        // a separate RotationSeed read with the XOR of three literals.
        val titleListMask = ((1460335446.inv() and 0x7b0bb8bd) or (2064365757.inv() and 0x570af356)) xor 0xd3fee0a9.toInt()
        val titleRotationSeed = RotationSeed.value()
        val titleListGetter = titleListClass.getMethod(
            SymbolDecoder.decodePair(
                "",
                (titleRotationSeed xor titleListMask).toShort(),
                (RotationSeed.value() xor (0x339d3168 xor 0x30d1b69e xor 0xfcb36ed5.toInt())).toShort()
            )
        )
        val titleItems = try {
            titleListGetter.isAccessible = true
            titleListGetter.invoke(titleAdapter)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The title is read from the element at the same position of the list fetched in this
        // step, independently of the icon step's list.
        val titleItem = (titleItems as List<*>)[position] as ViewItem?
        val titleKeyMask = ((746387174.inv() and 0x6e9f0aa6) or (1855916710.inv() and 0x2c7cf6e6)) xor 0xbd1c2128.toInt()
        val titleStepMask = (0x4a4248e4 or 0xb5bd9d66.toInt()) and (1245858020.inv() or (-1245864602).inv())
        val titleKeySeed = RotationSeed.value()
        val titleKey = (titleKeyMask xor titleKeySeed).toShort().toInt()
        val titleStepSeed = RotationSeed.value()
        // titleStep multiplies the index, so each later code point is shifted by a further step;
        // both key and step are truncated to 16 bits first.
        val titleStep = (titleStepSeed xor titleStepMask).toShort().toInt()
        val titleClass = Class.forName(run {
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.decode(codePoint)
                val table = KeyTable.keys
                // Keys from KeyTable are reused cyclically by taking the index modulo the table
                // size; with four entries, index 5 uses entry 1. An empty table would make the
                // remainder throw ArithmeticException.
                val mask = table[length % table.size].toInt()
                val mixed = titleKey + titleKey + length * titleStep
                // The table entry is XORed with twice the key plus index times step, and the
                // result is added to the code point; with titleKey 3, titleStep 2, index 4 and
                // entry 5, the shift is 5 xor 14 = 11.
                codes[length] = codec.encode((mask xor mixed) + value)
                length++
            }
            String(codes, 0, length)
        })
        val titleMethodMask = 0x53fb2488 xor 0xac04c48f.toInt()
        val titleBaseSeed = BaseSeed.value()
        // NameDecoder.decodeIndexed takes one Short key built from BaseSeed and the XOR of
        // 0x53fb2488 and 0xac04c48f.
        val titleGetter = titleClass.getMethod(NameDecoder.decodeIndexed("", (titleMethodMask xor titleBaseSeed).toShort()))
        val titleResult = try {
            titleGetter.isAccessible = true
            titleGetter.invoke(titleItem)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The result is cast to String? and assigned directly, so a null title reaches the
        // TextView as null rather than leaving the previous text in place.
        titleView.text = titleResult as String?

        // 設置點擊事件
        val handlerAdapter = adapter
        val handlerClass = Class.forName(
            StringDecoder.decodeMixed(
                "",
                (XorSeed.value() xor (0x3a04044e xor 0xc5fbbfa2.toInt())).toShort(),
                (XorSeed.value() xor (0x24a475d1 xor 0xdb5ba405.toInt())).toShort()
            )
        )
        // handlerMask is the XOR of 0x539d80a8 and 0xac624ff6, again via the (a or b) and (a.inv()
        // or b.inv()) form, then mixed with SaltSeed for SymbolDecoder.decodeKeyed.
        val handlerMask = (0x539d80a8 or 0xac624ff6.toInt()) and (1402831016.inv() or (-1402843146).inv())
        val handlerSaltSeed = SaltSeed.value()
        val handlerGetter = handlerClass.getMethod(SymbolDecoder.decodeKeyed("", (handlerMask xor handlerSaltSeed).toShort()))
        val handlerResult = try {
            handlerGetter.isAccessible = true
            handlerGetter.invoke(handlerAdapter)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A returned object that is not an ActionHandler throws ClassCastException here; only null
        // skips the listener.
        val handler = handlerResult as ActionHandler?
        if (handler != null) {
            val clickAdapter = adapter
            val clickBinding = binding
            // The root class key mixes ShiftSeed with a mask built from two complement pairs and a
            // final XOR with 0x6e5f4b40.
            val rootClassKey = (ShiftSeed.value() xor
                    (((928164485.inv() and 0x590dd69b) or (1494079131.inv() and 0x3752aa85)) xor 0x6e5f4b40)).toShort().toInt()
            val rootClass = Class.forName(run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    // The shift is three times the key plus the index, added to the decoded value;
                    // with rootClassKey 2, index 4 gains 6 + 4 = 10.
                    val mixed = rootClassKey + rootClassKey + rootClassKey + length
                    codes[length] = codec.encode(mixed + value)
                    length++
                }
                String(codes, 0, length)
            })
            val rootKeyMask = ((1939123231.inv() and 0x1e23b383) or (505656195.inv() and 0x7394ac1f)) xor 0x6db766d3
            val rootStepMask = (430501.inv() and 0x6a97d) or (436605.inv() and 0x691a5)
            val rootKeySeed = MaskSeed.value()
            val rootStepSeed = MaskSeed.value()
            // StringDecoder.decodeOffset takes a key and a step, each from its own MaskSeed read
            // XORed with a constant mask.
            val rootGetter = rootClass.getMethod(
                StringDecoder.decodeOffset("", (rootKeyMask xor rootKeySeed).toShort(), (rootStepMask xor rootStepSeed).toShort())
            )
            val rootResult = try {
                rootGetter.isAccessible = true
                // The root getter is invoked on clickBinding, the same binding instance the holder
                // was built with; the listener goes on whatever ConstraintLayout that getter
                // returns.
                rootGetter.invoke(clickBinding)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            (rootResult as ConstraintLayout).setOnClickListener { clicked ->
                val ownerKey = (ShiftSeed.value() xor
                        ((87918214.inv() and 0x53d80d4) or (87916756.inv() and 0x53d8686))).toShort().toInt()
                // Runs at click time, not bind time, so every class and method below is resolved
                // again on each click, and the position used is the one captured when this row was
                // last bound, even if the list has changed since.
                val ownerClass = Class.forName(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val value = codec.decode(codePoint)
                        val table = KeyTable.keys
                        val mask = table[length % table.size].toInt()
                        // Twice the owner key plus the index is XORed with the cycled table entry
                        // and added; with ownerKey 4, index 1 and entry 3, the shift is 3 xor 9 =
                        // 10.
                        val mixed = ownerKey + ownerKey + length
                        codes[length] = codec.encode((mask xor mixed) + value)
                        length++
                    }
                    String(codes, 0, length)
                })
                val sizeSeed = MaskSeed.value()
                // The parameter type array's size is derived from MaskSeed, so it depends on what
                // that seed returns; the slots filled below must match the target method's
                // parameter list exactly for getDeclaredMethod to find it.
                val parameterTypes = arrayOfNulls<Class<*>>((2031842452.inv() and sizeSeed) or (sizeSeed.inv() and 0x791b7494))
                val handlerKeyBase = (1006832882.inv() and 0x416442c3) or (1097089731.inv() and 0x3c030cf2)
                val handlerKeyMask = (handlerKeyBase or 0x8298ddb2.toInt()) and (handlerKeyBase.inv() or (-2103910990).inv())
                val handlerMaskSeed = MaskSeed.value()
                val handlerOffsetMask = 0x35b4981f xor 0xb3505f53.toInt()
                val handlerBaseSeed = BaseSeed.value()
                val handlerKey = (handlerBaseSeed xor handlerKeyMask).toShort().toInt()
                val handlerOffset = (BaseSeed.value() xor (handlerMaskSeed xor handlerOffsetMask)).toShort().toInt()
                // Slot 0 takes the first parameter type; its loop subtracts the key plus the index
                // and then the separate offset, each derived from BaseSeed and MaskSeed.
                parameterTypes[0] = Class.forName(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        codes[length] = codec.encode(codec.decode(codePoint) - (handlerKey + length) - handlerOffset)
                        length++
                    }
                    String(codes, 0, length)
                })
                val adapterTypeMask = (0x6fa62edb or 0x90598e19.toInt()) and (1873161947.inv() or (-1873179111).inv())
                val adapterTypeSeed = BaseSeed.value()
                val adapterTypeKey = (adapterTypeMask xor adapterTypeSeed).toShort().toInt()
                // Slot 1 takes the second parameter type, built by adding the key and the index to
                // each decoded value.
                parameterTypes[1] = Class.forName(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val value = codec.decode(codePoint)
                        codes[length] = codec.encode(adapterTypeKey + length + value)
                        length++
                    }
                    String(codes, 0, length)
                })
                val intSlotSeed = MaskSeed.value()
                // The Int primitive type goes into a slot whose index comes from MaskSeed combined
                // with a constant, so the slot is not fixed by literals alone.
                parameterTypes[(intSlotSeed or 0x791b7492) and (intSlotSeed.inv() or 2031842450.inv())] = Int::class.javaPrimitiveType
                // Both pairs use the same two literals in complement form, so viewSlot equals
                // 0x5cee444d xor 0x5cee444e, which is 3; the view type therefore fills slot 3.
                val viewSlot = (1559118925.inv() and 0x5cee444e) or (1559118926.inv() and 0x5cee444d)
                val viewTypeBase = 0x1c9984d9 xor 0x2aac172c
                val viewTypeMask = (viewTypeBase or 0xc9ca5da2.toInt()) and (viewTypeBase.inv() or (-909484638).inv())
                val viewTypeSeed = XorSeed.value()
                val viewTypeKey = (viewTypeSeed xor viewTypeMask).toShort().toInt()
                parameterTypes[viewSlot] = Class.forName(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val value = codec.decode(codePoint)
                        val mixed = viewTypeKey + viewTypeKey + viewTypeKey + length
                        codes[length] = codec.encode(mixed + value)
                        length++
                    }
                    String(codes, 0, length)
                })
                // The literals differ only in their low nibble (0x6f against 0x6b), so the
                // argument array has 4 slots, matching four parameters of the shape handler,
                // adapter, int position, view.
                val arguments = arrayOfNulls<Any>((0x33b9f36f or 0x33b9f36b) and (867824495.inv() or 867824491.inv()))
                arguments[0] = handler
                arguments[1] = clickAdapter
                // The position's slot index is BaseSeed's value XORed with a constant, so it
                // depends on the seed; the int parameter type's slot must line up with this one
                // for invoke to accept the boxed Int.
                arguments[BaseSeed.value() xor 0x491ec2b3] = position
                val viewArgumentBase = (0x28906df3 or 0x4e385b6e) and (680553971.inv() or 1312316270.inv())
                // viewArgumentBase is 0x28906df3 xor 0x4e385b6e, and XORing that with 0x66a8369e
                // leaves 3, so the clicked view goes into slot 3, matching viewSlot for the
                // parameter types.
                arguments[(viewArgumentBase or 0x66a8369e) and (viewArgumentBase.inv() or 1722300062.inv())] = clicked
                val nameOffsetSeed = OffsetSeed.value()
                val nameStepBase = 0x1b9d76e8 xor 0x47ee3d18
                val nameKey = (XorSeed.value() xor
                        ((nameOffsetSeed or 0x4481636f) and (nameOffsetSeed.inv() or 1149330287.inv()))).toShort().toInt()
                val nameStep = (XorSeed.value() xor
                        ((nameStepBase or 0xa38cc5bb.toInt()) and (nameStepBase.inv() or (-1551055429).inv()))).toShort().toInt()
                // getDeclaredMethod finds methods of any visibility but only those declared
                // directly on ownerClass, and needs every parameter type to match exactly; the
                // private onRowClick below has this argument shape.
                val declaredMethod = ownerClass.getDeclaredMethod(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val value = codec.decode(codePoint)
                        val table = KeyTable.keys
                        val mask = table[length % table.size].toInt()
                        val mixed = length * nameStep + nameKey
                        // The key plus index times step is XORed with the table entry and
                        // subtracted; with nameKey 1, nameStep 2, index 3 and entry 2, the code
                        // point is lowered by 2 xor 7 = 5.
                        codes[length] = codec.encode(value - (mask xor mixed))
                        length++
                    }
                    String(codes, 0, length)
                }, *parameterTypes)
                // Any exception from the invoked method is unwrapped and rethrown out of the click
                // listener itself, so it propagates from the view's click dispatch rather than
                // being handled here.
                try {
                    declaredMethod.isAccessible = true
                    // 必須是 static 方法，第一個參數傳 null
                    declaredMethod.invoke(null, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }
        }

        // 未登入時隱藏受限項目
        val markerAdapter = adapter
        val markerListMask = 0xddefc6f xor 0xf22142f0.toInt()
        val markerSaltSeed = SaltSeed.value()
        val markerListKey = (markerListMask xor markerSaltSeed).toShort().toInt()
        val markerListClass = Class.forName(run {
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.decode(codePoint)
                val table = KeyTable.keys
                val mask = table[length % table.size].toInt()
                val mixed = markerListKey + length
                // The cycled table entry is XORed with the key plus the index and subtracted; with
                // markerListKey 2, index 1 and entry 6, the code point drops by 6 xor 3 = 5.
                codes[length] = codec.encode(value - (mask xor mixed))
                length++
            }
            String(codes, 0, length)
        })
        val markerListKeyMask = (0x67a26262 or 0x985de79a.toInt()) and (1738695266.inv() or (-1738676326).inv())
        val markerListStepMask = (0x6d6b381 or 0xf929247b.toInt()) and (114733953.inv() or (-114744197).inv())
        val markerKeySeed = SeedSource.value()
        val markerStepSeed = SeedSource.value()
        // Key and step for NameDecoder.decodePair come from two separate SeedSource reads, each
        // XORed with its own constant mask.
        val markerListGetter = markerListClass.getMethod(
            NameDecoder.decodePair("", (markerKeySeed xor markerListKeyMask).toShort(), (markerStepSeed xor markerListStepMask).toShort())
        )
        val markerItems = try {
            markerListGetter.isAccessible = true
            markerListGetter.invoke(markerAdapter)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val markerItem = (markerItems as List<*>)[position] as ViewItem?
        val markerClassKeyMask = (1612167478.inv() and 0x6017d1e3) or (1612173795.inv() and 0x6017b936)
        val markerClassStepMask = (1551116406.inv() and 0x5c744d40) or (1551125824.inv() and 0x5c742876)
        val markerClassKeySeed = MaskSeed.value()
        val markerClassStepSeed = MaskSeed.value()
        val markerItemClass = Class.forName(
            StringDecoder.decodePair(
                "",
                (markerClassKeyMask xor markerClassKeySeed).toShort(),
                (markerClassStepSeed xor markerClassStepMask).toShort()
            )
        )
        val markerNameBase = 0x509be57f xor 0x4571be8a
        val markerNameKey = (XorSeed.value() xor
                ((markerNameBase or 0xea15b784.toInt()) and (markerNameBase.inv() or (-367675516).inv()))).toShort().toInt()
        val markerNameOffset = (XorSeed.value() xor
                ((0x4d421d87 or 0xb2bdb1ad.toInt()) and (1296178567.inv() or (-1296191059).inv()))).toShort().toInt()
        val markerGetter = markerItemClass.getMethod(run {
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.decode(codePoint)
                // Same shape as the type-3 background getter: key plus index plus value minus
                // offset, with key and offset taken from two XorSeed reads.
                codes[length] = codec.encode(markerNameKey + length + value - markerNameOffset)
                length++
            }
            String(codes, 0, length)
        })
        val markerResult = try {
            markerGetter.isAccessible = true
            markerGetter.invoke(markerItem)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Every bind first makes itemView visible again, so a row's visibility does not carry over
        // from an earlier bind through itemView before the restricted check decides.
        itemView.visibility = View.VISIBLE
        // The marker is compared with Markers.restricted using ==, which calls equals and handles
        // null; for any other marker the login check is skipped and the row stays visible.
        if (markerResult as Marker3? == Markers.restricted) {
            // The login getter is invoked on the User instance itself, so the resolved method must
            // be an instance method of User's class.
            val user = User
            val userClassBase = (1451781296.inv() and 0x276442a) or (41305130.inv() and 0x56886cb0)
            val userClassMask = ((-1425939954).inv() and userClassBase) or (userClassBase.inv() and 0xab01e20e.toInt())
            val userBaseSeed = BaseSeed.value()
            val userClassKey = (userClassMask xor userBaseSeed).toShort().toInt()
            val userClass = Class.forName(run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // Each code point is lowered by the key plus its index; the key comes from
                    // BaseSeed and a mask built from two complement pairs.
                    codes[length] = codec.encode(codec.decode(codePoint) - (userClassKey + length))
                    length++
                }
                String(codes, 0, length)
            })
            val loginMask = (97269552.inv() and 0x4f9039bf) or (1334852031.inv() and 0x5cc3730)
            val loginGetter = userClass.getMethod(
                NameDecoder.decodeKeyed(
                    "",
                    (OffsetSeed.value() xor ((loginMask or 0xb5a3c782.toInt()) and (loginMask.inv() or (-1247557758).inv()))).toShort()
                )
            )
            val loginResult = try {
                loginGetter.isAccessible = true
                loginGetter.invoke(user)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The result is cast to non-null Boolean, so a null result throws here instead of
            // being treated as logged out; only false hides the layout.
            if (!(loginResult as Boolean)) {
                val hiddenBinding = binding
                val layoutClassBase = (0x1fa7776c or 0x39baa329) and (531068780.inv() or 968532777.inv())
                val layoutClassKey = (MaskSeed.value() xor
                        ((639470447.inv() and layoutClassBase) or (layoutClassBase.inv() and 0x261d8b6f))).toShort().toInt()
                val layoutClass = Class.forName(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val value = codec.decode(codePoint)
                        // The loop subtracts twice the key plus the index; with layoutClassKey 5,
                        // index 2 is lowered by 12.
                        val doubled = layoutClassKey + layoutClassKey
                        codes[length] = codec.encode(value - (doubled + length))
                        length++
                    }
                    String(codes, 0, length)
                })
                val layoutMethodMask = ((-1555123165).inv() and 0x5cb167e6) or (1555130342.inv() and 0xa34eb423.toInt())
                val layoutSaltSeed = SaltSeed.value()
                // SymbolDecoder.decodeMasked takes one key from SaltSeed and a mask equal to the
                // XOR of 0x5cb167e6 and 0xa34eb423.
                val layoutGetter = layoutClass.getMethod(SymbolDecoder.decodeMasked("", (layoutSaltSeed xor layoutMethodMask).toShort()))
                val layoutResult = try {
                    layoutGetter.isAccessible = true
                    layoutGetter.invoke(hiddenBinding)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val layout = layoutResult as ConstraintLayout
                val visibilityBase = (1261433293.inv() and 0x6454e5eb) or (1683285483.inv() and 0x4b2ff1cd)
                // visibilityBase is 0x6454e5eb xor 0x4b2ff1cd = 0x2f7b1426, and XORing that with
                // 0x2f7b142e leaves 8, which is View.GONE, so the restricted row takes no space in
                // the list.
                layout.visibility = (796595246.inv() and visibilityBase) or (visibilityBase.inv() and 0x2f7b142e)
            }
        }
    }

    /**
     * rootOf runs before any instance exists, since it supplies the superclass argument, and
     * onRowClick is reached only by reflection from the click listener; both rethrow invoked
     * methods' exceptions unwrapped.
     */
    companion object {

        // 以反射取得 binding 的根版面
        @Throws(Throwable::class)
        private fun rootOf(binding: MenuItemBinding): ConstraintLayout {
            // rootOf resolves the binding's class and its root getter from rebuilt names, invokes
            // the getter on the given binding and casts the result to ConstraintLayout, throwing
            // on a missing class, a missing method or a wrong type.
            val classMask = (0x38244adf or 0x41d30b5f) and (941902559.inv() or 1104350047.inv())
            // stepMask reuses classMask in a complement expression with 0x8608e566, so the class
            // step depends on both literal pairs and on the second SeedSource read.
            val stepMask = ((-2046237338).inv() and classMask) or (classMask.inv() and 0x8608e566.toInt())
            val classKey = (SeedSource.value() xor
                    ((0x3632db40 or 0xc9cd117e.toInt()) and (909302592.inv() or (-909307522).inv()))).toShort().toInt()
            val stepSeed = SeedSource.value()
            val classStep = (stepSeed xor stepMask).toShort().toInt()
            val bindingClass = Class.forName(run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    // The key is XORed with the index times the step and subtracted; with classKey
                    // 5 and classStep 3, index 2 is lowered by 5 xor 6 = 3.
                    codes[length] = codec.encode(value - (classKey xor (length * classStep)))
                    length++
                }
                String(codes, 0, length)
            })
            val baseSeed = BaseSeed.value()
            val nameMask = 0x72261fcb xor 0xc4c72c14.toInt()
            val maskSeed = MaskSeed.value()
            val offsetMask = 0x789abf79 xor 0xfe7e0a56.toInt()
            val offsetKey = maskSeed xor offsetMask
            val nameKey = (OffsetSeed.value() xor (baseSeed xor nameMask)).toShort()
            val offsetSeed = OffsetSeed.value()
            // StringDecoder.decodePair takes nameKey, built from OffsetSeed, BaseSeed and a
            // constant, and a step built from a second OffsetSeed read, MaskSeed and another
            // constant.
            val rootGetter = bindingClass.getMethod(StringDecoder.decodePair("", nameKey, (offsetSeed xor offsetKey).toShort()))
            val root = try {
                rootGetter.isAccessible = true
                rootGetter.invoke(binding)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The cast throws ClassCastException on null or on any non-ConstraintLayout root, so a
            // holder is never built without that root.
            return root as ConstraintLayout
        }

        // 點擊項目：通知處理者並記錄事件
        @JvmStatic
        @Throws(Throwable::class)
        private fun onRowClick(handler: ActionHandler, menuAdapter: MenuAdapter, position: Int, view: View) {
            // Handles a row click in three phases: passes the item's marker to the handler, walks
            // backwards from the row to choose a label, then logs an event whose Bundle holds that
            // label, the item's name and the user id. @JvmStatic gives it a static form on the
            // outer class, which a reflective invoke with a null receiver needs.
            val adapterClass = Class.forName(
                NameDecoder.decodeKeyed(
                    "",
                    (XorSeed.value() xor (((-1862268479).inv() and 0x6effdd1b) or (1862262043.inv() and 0x910009c1.toInt()))).toShort()
                )
            )
            val listMask = (0x7351cc48 or 0x8cae2649.toInt()) and (1934740552.inv() or (-1934743991).inv())
            val listSaltSeed = SaltSeed.value()
            // The adapter's list getter is resolved by NameDecoder.decodeMasked from SaltSeed and
            // the XOR of 0x7351cc48 and 0x8cae2649.
            val listGetter = adapterClass.getMethod(NameDecoder.decodeMasked("", (listSaltSeed xor listMask).toShort()))
            val items = try {
                listGetter.isAccessible = true
                listGetter.invoke(menuAdapter)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The item is read at position, the same index captured in the listener at bind time.
            val item = (items as List<*>)[position] as ViewItem?
            val itemClass = Class.forName(
                SymbolDecoder.decodeMasked(
                    "",
                    (SeedSource.value() xor (((-648544913).inv() and 0x26a82bdf) or (648555487.inv() and 0xd957fd6f.toInt()))).toShort()
                )
            )
            val markerStepBase = 0x30f2a3a4 xor 0xb801702
            val markerStepMask = (markerStepBase or 0xc48d13f2.toInt()) and (markerStepBase.inv() or (-997387278).inv())
            val markerKey = (RotationSeed.value() xor
                    ((0x2ccc44fd or 0xd333a9fa.toInt()) and (751584509.inv() or (-751588870).inv()))).toShort().toInt()
            val markerRotationSeed = RotationSeed.value()
            val markerStep = (markerRotationSeed xor markerStepMask).toShort().toInt()
            val markerGetter = itemClass.getMethod(run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    // The key is XORed with the index times the step and added; with markerKey 5,
                    // markerStep 3 and index 2, the code point rises by 5 xor 6 = 3.
                    val mixed = markerKey xor (length * markerStep)
                    codes[length] = codec.encode(mixed + value)
                    length++
                }
                String(codes, 0, length)
            })
            val markerResult = try {
                markerGetter.isAccessible = true
                markerGetter.invoke(item)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null marker is passed on to the handler as is; only a value of another type fails
            // this cast.
            val marker = markerResult as Marker3?
            val handlerClassMask = 0x406e3145 xor 0xbf91cd4c.toInt()
            val handlerSourceSeed = SeedSource.value()
            val handlerClass = Class.forName(TextDecoder.decodeString("", (handlerClassMask xor handlerSourceSeed).toShort()))
            // The handler method is looked up with exactly one parameter type, and the argument
            // array built below holds just the marker.
            val handlerParameterTypes = arrayOfNulls<Class<*>>(1)
            val markerTypeMask = (2040287883.inv() and 0x40d7f866) or (1087895654.inv() and 0x799c528b)
            handlerParameterTypes[0] = Class.forName(
                LabelDecoder.decodeKeyed(
                    "",
                    (RotationSeed.value() xor ((markerTypeMask or 0xc6b42204.toInt()) and (markerTypeMask.inv() or (-961273340).inv()))).toShort()
                )
            )
            val handlerArguments = arrayOf<Any?>(marker)
            val handlerNameBase = (394319456.inv() and 0x6e822761) or (1854023521.inv() and 0x1780d660)
            val handlerStepMask = 0xf356c5d xor 0xf356229
            val handlerNameKey = (ShiftSeed.value() xor
                    ((2030218958.inv() and handlerNameBase) or (handlerNameBase.inv() and 0x7902aece))).toShort()
            val handlerShiftSeed = ShiftSeed.value()
            val handlerMethod = handlerClass.getMethod(
                SymbolDecoder.decodePair("", handlerNameKey, (handlerShiftSeed xor handlerStepMask).toShort()),
                *handlerParameterTypes
            )
            var row = try {
                handlerMethod.isAccessible = true
                // The handler method's return value is ignored; the block's value is position, so
                // row starts at the clicked row only after the handler has returned normally.
                handlerMethod.invoke(handler, *handlerArguments)
                position
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }

            // 往前尋找對應的分類名稱
            var label: String?
            while (true) {
                // The two literals are exact bitwise complements (0x7972ff7d and 0x868d0082), so
                // OR-ing them yields all ones and floor is -1; it serves both as the lower stop
                // for row and as the type value checked below.
                val floor = ((-2037579646).inv() and 0x7972ff7d) or (2037579645.inv() and 0x868d0082.toInt())
                // Ends the search once row has dropped to -1, giving an empty label; for example,
                // from position 2 with no row accepted, rows 2, 1 and 0 are checked and then the
                // loop stops with "".
                if (floor >= row) {
                    label = ""
                    break
                }
                val rowListKeyBase = 0x7235190a xor 0x428d3e9e
                val rowListKey = (rowListKeyBase or 0xcf4783a7.toInt()) and (rowListKeyBase.inv() or (-817396825).inv())
                val rowListStep = 0x6b18d60 xor 0xf94e2923.toInt()
                val rowKeySeed = OffsetSeed.value()
                val rowStepSeed = OffsetSeed.value()
                val rowAdapterClass = Class.forName(
                    TextDecoder.decodePair("", (rowListKey xor rowKeySeed).toShort(), (rowListStep xor rowStepSeed).toShort())
                )
                val rowGetterBase = (0x6359f522 or 0x449fd006) and (1666839842.inv() or 1151324166.inv())
                val rowGetterKey = (SeedSource.value() xor
                        (((-667314433).inv() and rowGetterBase) or (rowGetterBase.inv() and 0xd83996ff.toInt()))).toShort().toInt()
                val rowGetter = rowAdapterClass.getMethod(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val value = codec.decode(codePoint)
                        val table = KeyTable.keys
                        val mask = table[length % table.size].toInt()
                        val mixed = rowGetterKey + rowGetterKey + length
                        codes[length] = codec.encode((mask xor mixed) + value)
                        length++
                    }
                    String(codes, 0, length)
                })
                val rowItems = try {
                    rowGetter.isAccessible = true
                    rowGetter.invoke(menuAdapter)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Each pass reads the entry at the current row, not at the clicked position,
                // through a freshly resolved list getter.
                val rowEntry = (rowItems as List<*>)[row] as ViewItem?
                val countKeyMask = 0x23757e00 xor 0xdc8ac5eb.toInt()
                val countOffsetMask = (0x8cc4101 or 0xf733c08c.toInt()) and (147603713.inv() or (-147603316).inv())
                val countKeySeed = SeedSource.value()
                val countKey = (countKeyMask xor countKeySeed).toShort().toInt()
                val countOffsetSeed = SeedSource.value()
                val countOffset = (countOffsetSeed xor countOffsetMask).toShort().toInt()
                val countClass = Class.forName(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val value = codec.decode(codePoint)
                        // The loop subtracts the key plus the index and then the offset; with
                        // countKey 3, countOffset 2 and index 1, the code point drops by 6.
                        codes[length] = codec.encode(value - (countKey + length) - countOffset)
                        length++
                    }
                    String(codes, 0, length)
                })
                val countMethodBase = 0x6ee63b84 xor 0x109b1e9e
                val countMethodMask = (countMethodBase or 0x8182b78c.toInt()) and (countMethodBase.inv() or (-2122139764).inv())
                val countXorSeed = XorSeed.value()
                val countMethodKey = (countXorSeed xor countMethodMask).toShort().toInt()
                val countGetter = countClass.getMethod(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val value = codec.decode(codePoint)
                        codes[length] = codec.encode(countMethodKey + length + value)
                        length++
                    }
                    String(codes, 0, length)
                })
                val countResult = try {
                    countGetter.isAccessible = true
                    countGetter.invoke(rowEntry)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // A count of zero accepts the row at once and moves on to choosing the label; a
                // non-zero count accepts it only when the checks below set matched.
                if ((countResult as Int) != 0) {
                    var matched = false
                    val typeListBase = ((-944237090).inv() and 0x3847f495) or (944239765.inv() and 0xc7b815de.toInt())
                    val typeListSeed = XorSeed.value()
                    val typeListKey = (typeListSeed xor typeListBase).toShort().toInt()
                    val typeAdapterClass = Class.forName(run {
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var length = 0
                        while (reader.hasMore()) {
                            val codePoint = reader.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            val value = codec.decode(codePoint)
                            val tripled = typeListKey + typeListKey + typeListKey
                            // Three times the key plus the index is added; with typeListKey 2,
                            // index 3 gains 9.
                            codes[length] = codec.encode(tripled + length + value)
                            length++
                        }
                        String(codes, 0, length)
                    })
                    val typeNameBase = 0x6a210bf0 xor 0x1f8cde53
                    val typeNameMask = (1974316109.inv() and typeNameBase) or (typeNameBase.inv() and 0x75adac4d)
                    val typeStepMask = (1946228897.inv() and 0x740133c1) or (1946235841.inv() and 0x740118a1)
                    val typeKeySeed = ShiftSeed.value()
                    val typeNameKey = (typeNameMask xor typeKeySeed).toShort().toInt()
                    val typeStepSeed = ShiftSeed.value()
                    val typeNameStep = (typeStepMask xor typeStepSeed).toShort().toInt()
                    val typeListGetter = typeAdapterClass.getMethod(run {
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var length = 0
                        while (reader.hasMore()) {
                            val codePoint = reader.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            val value = codec.decode(codePoint)
                            val table = KeyTable.keys
                            val mask = table[length % table.size].toInt()
                            val mixed = length * typeNameStep + typeNameKey
                            // The index times the step plus the key is XORed with the cycled table
                            // entry and subtracted, the same shape as the listener's method name
                            // but with its own key and step from ShiftSeed.
                            codes[length] = codec.encode(value - (mixed xor mask))
                            length++
                        }
                        String(codes, 0, length)
                    })
                    val typeItems = try {
                        typeListGetter.isAccessible = true
                        typeListGetter.invoke(menuAdapter)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    val typeEntry = (typeItems as List<*>)[row] as ViewItem?
                    val typeClass = Class.forName(
                        TextDecoder.decodeKeyed("", (SeedSource.value() xor (0x391e2dd9 xor 0xc6e1e575.toInt())).toShort())
                    )
                    val typeKeyMask = ((0x4c2186a or 0x5771e879) and (79829098.inv() or 1467082873.inv())) xor 0xac4c2d62.toInt()
                    val typeStepBase = (0x465e7efc or 0x1c820c65) and (1180598012.inv() or 478284901.inv())
                    val typeValueStepMask = ((-1524381487).inv() and typeStepBase) or (typeStepBase.inv() and 0xa523c8d1.toInt())
                    val typeValueKeySeed = SeedSource.value()
                    val typeValueKey = (typeKeyMask xor typeValueKeySeed).toShort().toInt()
                    val typeValueStepSeed = SeedSource.value()
                    val typeValueStep = (typeValueStepSeed xor typeValueStepMask).toShort().toInt()
                    val typeGetter = typeClass.getMethod(run {
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var length = 0
                        while (reader.hasMore()) {
                            val codePoint = reader.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            // The index times the step is XORed with the key and subtracted; with
                            // typeValueKey 6 and typeValueStep 1, index 2 drops by 6 xor 2 = 4.
                            codes[length] = codec.encode(codec.decode(codePoint) - ((length * typeValueStep) xor typeValueKey))
                            length++
                        }
                        String(codes, 0, length)
                    })
                    val typeResult = try {
                        typeGetter.isAccessible = true
                        typeGetter.invoke(typeEntry)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // Only an entry whose value equals floor, that is -1, goes on to the name
                    // comparison; any other value leaves matched false and steps row back.
                    if ((typeResult as Int) == floor) {
                        val nameListKeyMask = (1053627290.inv() and 0x3ecd754d) or (1053652301.inv() and 0x3ecd139a)
                        val nameListSeed = ShiftSeed.value()
                        val nameListKey = (nameListKeyMask xor nameListSeed).toShort().toInt()
                        val nameListOffset = (ShiftSeed.value() xor
                                ((0x53c15aef or 0x53c165bd) and (1405180655.inv() or 1405183421.inv()))).toShort().toInt()
                        val nameAdapterClass = Class.forName(run {
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var length = 0
                            while (reader.hasMore()) {
                                val codePoint = reader.nextCodePoint()
                                val codec = CharCodec.forCodePoint(codePoint)
                                // Unlike the similar loops, the offset is added after subtracting
                                // the key plus the index; with key 4, offset 1 and index 2, the
                                // code point drops by 5.
                                codes[length] = codec.encode(codec.decode(codePoint) - (nameListKey + length) + nameListOffset)
                                length++
                            }
                            String(codes, 0, length)
                        })
                        val nameGetterBase = (541840845.inv() and 0x2bb6a9fd) or (733391357.inv() and 0x204bd5cd)
                        val nameGetterMask = (nameGetterBase or 0xbfd63ce) and (nameGetterBase.inv() or 201155534.inv())
                        val nameGetterOffsetMask = (741204255.inv() and 0x2c2d9286) or (741184134.inv() and 0x2c2de11f)
                        val nameGetterKeySeed = ShiftSeed.value()
                        val nameGetterKey = (nameGetterKeySeed xor nameGetterMask).toShort().toInt()
                        val nameGetterOffsetSeed = ShiftSeed.value()
                        val nameGetterOffset = (nameGetterOffsetMask xor nameGetterOffsetSeed).toShort().toInt()
                        val nameListGetter = nameAdapterClass.getMethod(run {
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var length = 0
                            while (reader.hasMore()) {
                                val codePoint = reader.nextCodePoint()
                                val codec = CharCodec.forCodePoint(codePoint)
                                val value = codec.decode(codePoint)
                                codes[length] = codec.encode(nameGetterKey + length + value - nameGetterOffset)
                                length++
                            }
                            String(codes, 0, length)
                        })
                        val nameItems = try {
                            nameListGetter.isAccessible = true
                            nameListGetter.invoke(menuAdapter)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        val nameEntry = (nameItems as List<*>)[row] as ViewItem?
                        val nameClass = Class.forName(
                            LabelDecoder.decodeSimple(
                                "",
                                (SeedSource.value() xor
                                        (((0x408e298f or 0x53b0ef02) and (1083058575.inv() or 1404104450.inv())) xor 0xecc126f8.toInt())).toShort()
                            )
                        )
                        val nameMethodBase = (0x7514ede4 or 0x570314c3) and (1964305892.inv() or 1459819715.inv())
                        val nameMethodMask = ((-571995590).inv() and nameMethodBase) or (nameMethodBase.inv() and 0xdde80a3a.toInt())
                        val nameRotationSeed = RotationSeed.value()
                        val nameMethodKey = (nameMethodMask xor nameRotationSeed).toShort().toInt()
                        val nameGetter = nameClass.getMethod(run {
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var length = 0
                            while (reader.hasMore()) {
                                val codePoint = reader.nextCodePoint()
                                val codec = CharCodec.forCodePoint(codePoint)
                                val value = codec.decode(codePoint)
                                val mixed = nameMethodKey + nameMethodKey + length
                                codes[length] = codec.encode(mixed + value)
                                length++
                            }
                            String(codes, 0, length)
                        })
                        val nameResult = try {
                            nameGetter.isAccessible = true
                            nameGetter.invoke(nameEntry)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        val entryName = nameResult as String?
                        val contextBase = 0x330a761a xor 0x4960d7e2
                        val contextClass = Class.forName(
                            NameDecoder.decodeMasked(
                                "",
                                (ShiftSeed.value() xor ((contextBase or 0x7a6aa6c6) and (contextBase.inv() or 2053809862.inv()))).toShort()
                            )
                        )
                        val contextMask = (0xe93f01a or 0xe93ffad) and (244576282.inv() or 244580269.inv())
                        val contextSeed = ShiftSeed.value()
                        val contextKey = (contextMask xor contextSeed).toShort().toInt()
                        val contextGetter = contextClass.getMethod(run {
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var length = 0
                            while (reader.hasMore()) {
                                val codePoint = reader.nextCodePoint()
                                val codec = CharCodec.forCodePoint(codePoint)
                                // The index is XORed with the key before being added; with
                                // contextKey 5, index 1 gains 4.
                                codes[length] = codec.encode((length xor contextKey) + codec.decode(codePoint))
                                length++
                            }
                            String(codes, 0, length)
                        })
                        val contextResult = try {
                            contextGetter.isAccessible = true
                            // The context getter is invoked on the adapter, and its result must be
                            // a Context for the string lookup below.
                            contextGetter.invoke(menuAdapter)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        // The resource id is the XOR of two literals by the same identity, and the
                        // comparison uses equals, so a null entry name simply does not match.
                        if (entryName == (contextResult as Context).getString(
                                (0x279fc548 or 0x588cc692) and (664782152.inv() or 1485620882.inv())
                            )
                        ) {
                            matched = true
                        }
                    }
                    // An unmatched row is skipped and the loop restarts, so the floor check runs
                    // again before the next, lower row is read.
                    if (!matched) {
                        row--
                        continue
                    }
                }

                val kindListKeyMask = (0x2205ee5d or 0x2205aa53) and (570814045.inv() or 570796627.inv())
                val kindListStepMask = (0x6a822a63 or 0x6a820154) and (1786915427.inv() or 1786904916.inv())
                val kindListSeed = ShiftSeed.value()
                val kindListKey = (kindListKeyMask xor kindListSeed).toShort().toInt()
                val kindListStep = (ShiftSeed.value() xor kindListStepMask).toShort().toInt()
                val kindAdapterClass = Class.forName(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val value = codec.decode(codePoint)
                        // The index times the step is XORed with the key and then added; with
                        // kindListKey 3, kindListStep 2 and index 1, the shift is 3 xor 2 = 1.
                        val mixed = (length * kindListStep) xor kindListKey
                        codes[length] = codec.encode(mixed + value)
                        length++
                    }
                    String(codes, 0, length)
                })
                val kindGetterKey = (RotationSeed.value() xor
                        (((-173578148).inv() and 0xa58e355) or (173597525.inv() and 0xf5a7685c.toInt()))).toShort().toInt()
                val kindListGetter = kindAdapterClass.getMethod(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val value = codec.decode(codePoint)
                        // Three times the key plus the index is subtracted from each decoded
                        // value.
                        val mixed = kindGetterKey + kindGetterKey + kindGetterKey + length
                        codes[length] = codec.encode(value - mixed)
                        length++
                    }
                    String(codes, 0, length)
                })
                val kindItems = try {
                    kindListGetter.isAccessible = true
                    kindListGetter.invoke(menuAdapter)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val kindEntry = (kindItems as List<*>)[row] as ViewItem?
                val kindClassBase = (1084120087.inv() and 0x5399a840) or (1402579008.inv() and 0x409e5c17)
                val kindClassMask = ((-319290827).inv() and kindClassBase) or (kindClassBase.inv() and 0xecf80235.toInt())
                val kindOffsetSeed = OffsetSeed.value()
                val kindClassKey = (kindOffsetSeed xor kindClassMask).toShort().toInt()
                val kindClass = Class.forName(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        // The key is XORed with the index and subtracted, so the shift changes bit
                        // by bit along the name rather than growing steadily.
                        codes[length] = codec.encode(codec.decode(codePoint) - (kindClassKey xor length))
                        length++
                    }
                    String(codes, 0, length)
                })
                val kindMethodMask = ((0x4824387c or 0x10de4587) and (1210333308.inv() or 283002247.inv())) xor 0x58fa5f77
                val kindMethodOffsetMask = (1453547955.inv() and 0x56a37ac7) or (1453554375.inv() and 0x56a361b3)
                val kindMethodSeed = ShiftSeed.value()
                val kindMethodKey = (kindMethodMask xor kindMethodSeed).toShort().toInt()
                val kindMethodOffsetSeed = ShiftSeed.value()
                val kindMethodOffset = (kindMethodOffsetSeed xor kindMethodOffsetMask).toShort().toInt()
                val kindGetter = kindClass.getMethod(run {
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val value = codec.decode(codePoint)
                        // Key, index, decoded value and offset are all added, the offset coming
                        // from a second ShiftSeed read.
                        codes[length] = codec.encode(kindMethodKey + length + value + kindMethodOffset)
                        length++
                    }
                    String(codes, 0, length)
                })
                val kindResult = try {
                    kindGetter.isAccessible = true
                    kindGetter.invoke(kindEntry)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // A kind of zero takes the label from the accepted row's entry; any other kind
                // takes it from the clicked position's entry through a different getter.
                if ((kindResult as Int) == 0) {
                    val labelListBase = 0x3e50034e xor 0x6ec20263 xor 0xaf6d9a5e.toInt()
                    val labelSaltSeed = SaltSeed.value()
                    val labelAdapterClass = Class.forName(
                        TextDecoder.decodePair(
                            "",
                            (labelListBase xor labelSaltSeed).toShort(),
                            (SaltSeed.value() xor (((-1786167248).inv() and 0x6a76ede5) or (1786179045.inv() and 0x95894030.toInt()))).toShort()
                        )
                    )
                    val labelGetterBase = 0x2a72ea84 xor 0x33b492d8
                    val labelGetterKey = (ShiftSeed.value() xor
                            ((labelGetterBase or 0x19c62c0d) and (labelGetterBase.inv() or 432417805.inv()))).toShort().toInt()
                    val labelListGetter = labelAdapterClass.getMethod(run {
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var length = 0
                        while (reader.hasMore()) {
                            val codePoint = reader.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            val value = codec.decode(codePoint)
                            val table = KeyTable.keys
                            val mask = table[length % table.size].toInt()
                            val mixed = labelGetterKey + labelGetterKey + length
                            // Twice the key plus the index is XORed with the cycled table entry
                            // and added, with the key from ShiftSeed.
                            codes[length] = codec.encode((mask xor mixed) + value)
                            length++
                        }
                        String(codes, 0, length)
                    })
                    val labelItems = try {
                        labelListGetter.isAccessible = true
                        labelListGetter.invoke(menuAdapter)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The label entry is read at the accepted row, which may lie above the clicked
                    // position when later rows were skipped.
                    val labelEntry = (labelItems as List<*>)[row] as ViewItem?
                    val labelKeyBase = 0x451e432e xor 0x38aafdfb
                    val labelStepBase = (1036850926.inv() and 0x7fe21687) or (2145523335.inv() and 0x3dcd16ee)
                    val labelClass = Class.forName(
                        StringDecoder.decodeMixed(
                            "",
                            (ShiftSeed.value() xor ((2108993423.inv() and labelKeyBase) or (labelKeyBase.inv() and 0x7db4af8f))).toShort(),
                            (ShiftSeed.value() xor ((1110395690.inv() and labelStepBase) or (labelStepBase.inv() and 0x422f4b2a))).toShort()
                        )
                    )
                    val labelNameKey = (SaltSeed.value() xor
                            ((0x4f7f05f7 or 0xb080d26d.toInt()) and (1333724663.inv() or (-1333734803).inv()))).toShort().toInt()
                    val labelGetter = labelClass.getMethod(run {
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var length = 0
                        while (reader.hasMore()) {
                            val codePoint = reader.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            val value = codec.decode(codePoint)
                            // The key plus the index is added to each decoded value, with the key
                            // from SaltSeed.
                            codes[length] = codec.encode(labelNameKey + length + value)
                            length++
                        }
                        String(codes, 0, length)
                    })
                    val labelResult = try {
                        labelGetter.isAccessible = true
                        labelGetter.invoke(labelEntry)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The label may be null if the getter returns null; it is stored in the Bundle
                    // as is.
                    label = labelResult as String?
                } else {
                    val fallbackListMask = (881790430.inv() and 0x348f756e) or (881816942.inv() and 0x348f0dde)
                    val fallbackListSeed = ShiftSeed.value()
                    val fallbackListKey = (fallbackListSeed xor fallbackListMask).toShort().toInt()
                    val fallbackAdapterClass = Class.forName(run {
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var length = 0
                        while (reader.hasMore()) {
                            val codePoint = reader.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            val value = codec.decode(codePoint)
                            // Three times the key plus the index is added, with the key from
                            // ShiftSeed.
                            val mixed = fallbackListKey + fallbackListKey + fallbackListKey + length
                            codes[length] = codec.encode(mixed + value)
                            length++
                        }
                        String(codes, 0, length)
                    })
                    val fallbackGetterMask = (0x44a9d1f2 or 0xbb56464a.toInt()) and (1151980018.inv() or (-1151973814).inv())
                    val fallbackStepBase = (664568054.inv() and 0x5ebdad0c) or (1589488908.inv() and 0x279c80f6)
                    val fallbackXorSeed = XorSeed.value()
                    val fallbackGetterKey = (fallbackGetterMask xor fallbackXorSeed).toShort().toInt()
                    val fallbackGetterStep = (XorSeed.value() xor
                            ((fallbackStepBase or 0x86deab04.toInt()) and (fallbackStepBase.inv() or (-2032227580).inv()))).toShort().toInt()
                    val fallbackListGetter = fallbackAdapterClass.getMethod(run {
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var length = 0
                        while (reader.hasMore()) {
                            val codePoint = reader.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            val value = codec.decode(codePoint)
                            val table = KeyTable.keys
                            val mask = table[length % table.size].toInt()
                            val mixed = length * fallbackGetterStep + fallbackGetterKey
                            // The index times the step plus the key is XORed with the cycled table
                            // entry and subtracted, with key and step from two XorSeed reads.
                            codes[length] = codec.encode(value - (mask xor mixed))
                            length++
                        }
                        String(codes, 0, length)
                    })
                    val fallbackItems = try {
                        fallbackListGetter.isAccessible = true
                        fallbackListGetter.invoke(menuAdapter)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The fallback entry is read at position, not at row, so in this branch the
                    // label comes from the clicked item even when the search moved upwards.
                    val fallbackEntry = (fallbackItems as List<*>)[position] as ViewItem?
                    val fallbackClassMask = ((381530474.inv() and 0x5e0c03aa) or (1577845674.inv() and 0x16bdb16a)) xor 0xb74e6998.toInt()
                    val fallbackBaseSeed = BaseSeed.value()
                    val fallbackClassKey = (fallbackBaseSeed xor fallbackClassMask).toShort().toInt()
                    val fallbackClass = Class.forName(run {
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var length = 0
                        while (reader.hasMore()) {
                            val codePoint = reader.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            val value = codec.decode(codePoint)
                            val table = KeyTable.keys
                            val mask = table[length % table.size].toInt()
                            val mixed = fallbackClassKey + length
                            // The key plus the index is XORed with the table entry and subtracted,
                            // with the key from BaseSeed.
                            codes[length] = codec.encode(value - (mixed xor mask))
                            length++
                        }
                        String(codes, 0, length)
                    })
                    val fallbackMethodBase = (0x207d7bfb or 0x4cae0965) and (545094651.inv() or 1286474085.inv())
                    val fallbackMethodMask = ((-1825772171).inv() and fallbackMethodBase) or (fallbackMethodBase.inv() and 0x932ced75.toInt())
                    val fallbackMethodStepMask = ((-457993347).inv() and 0x1b4c294c) or (457976140.inv() and 0xe4b3937d.toInt())
                    val fallbackMethodSeed = SeedSource.value()
                    val fallbackMethodKey = (fallbackMethodMask xor fallbackMethodSeed).toShort().toInt()
                    val fallbackMethodStepSeed = SeedSource.value()
                    val fallbackMethodStep = (fallbackMethodStepSeed xor fallbackMethodStepMask).toShort().toInt()
                    val fallbackGetter = fallbackClass.getMethod(run {
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var length = 0
                        while (reader.hasMore()) {
                            val codePoint = reader.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            val value = codec.decode(codePoint)
                            val mixed = length * fallbackMethodStep
                            // The key is XORed with the index times the step and subtracted, with
                            // both taken from SeedSource reads.
                            codes[length] = codec.encode(value - (fallbackMethodKey xor mixed))
                            length++
                        }
                        String(codes, 0, length)
                    })
                    val fallbackResult = try {
                        fallbackGetter.isAccessible = true
                        fallbackGetter.invoke(fallbackEntry)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    label = fallbackResult as String?
                }
                // Both label branches leave the loop here, so only an unmatched row with a
                // non-zero count makes the loop repeat.
                break
            }

            // 記錄點擊事件
            val utils = Utils
            // The Bundle receives five string pairs: a fixed category pair, the chosen label, a
            // fixed source pair, the clicked item's name and the user id, each key produced by a
            // decoder or an inline loop.
            val bundle = Bundle()
            val categoryKeyBase = (0x77fbe3c8 or 0x1d6292c0) and (2012996552.inv() or 492999360.inv())
            val categoryKeyMask = (categoryKeyBase or 0x9566a5b0.toInt()) and (categoryKeyBase.inv() or (-1788435024).inv())
            val categoryStepMask = ((0x42e4b49 or 0x61af6f07) and (70142793.inv() or 1638887175.inv())) xor 0x9a7ebc8e.toInt()
            val categoryKeySeed = SaltSeed.value()
            val categoryStepSeed = SaltSeed.value()
            // The category key and its value both come from decoders keyed only by seeds and
            // constants, so this pair does not depend on the clicked row.
            val categoryName = StringDecoder.decodePair(
                "",
                (categoryKeyMask xor categoryKeySeed).toShort(),
                (categoryStepMask xor categoryStepSeed).toShort()
            )
            val categoryValueKey = 0x3a569b49 xor 0xc5a93cba.toInt()
            val categoryValueStep = ((-2059172788).inv() and 0x7abc2007) or (2059149319.inv() and 0x8543844c.toInt())
            val categoryValueKeySeed = SeedSource.value()
            val categoryValueStepSeed = SeedSource.value()
            bundle.putString(
                categoryName,
                LabelDecoder.decodeSplit(
                    "",
                    (categoryValueKeySeed xor categoryValueKey).toShort(),
                    (categoryValueStep xor categoryValueStepSeed).toShort()
                )
            )
            val labelNameBase = (0x781d4720 or 0x53ba9055) and (2015184672.inv() or 1404735573.inv())
            val labelNameMask = (labelNameBase or 0xd4583700.toInt()) and (labelNameBase.inv() or (-732416256).inv())
            val labelNameSeed = XorSeed.value()
            // The label stored here is "" when the search ran past the first row, or whatever the
            // chosen getter returned, null included.
            bundle.putString(LabelDecoder.decodeSimple("", (labelNameSeed xor labelNameMask).toShort()), label)
            val sourceNameMask = (1015097453.inv() and 0x3c8170ac) or (1015115948.inv() and 0x3c81286d)
            val sourceNameSeed = ShiftSeed.value()
            val sourceNameKey = (sourceNameMask xor sourceNameSeed).toShort().toInt()
            val sourceName = run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    // Twice the key plus the index is added; with sourceNameKey 3, index 2 gains
                    // 8.
                    val doubled = sourceNameKey + sourceNameKey
                    codes[length] = codec.encode(doubled + length + value)
                    length++
                }
                String(codes, 0, length)
            }
            val sourceValueMask = ((-918279123).inv() and 0x36bbaebe) or (918269630.inv() and 0xc9442c2d.toInt())
            val sourceValueSeed = RotationSeed.value()
            bundle.putString(sourceName, NameDecoder.decodeMasked("", (sourceValueMask xor sourceValueSeed).toShort()))
            val entryListMask = 0x6fbb6e1d xor 0x9044f858.toInt()
            val entryListSeed = XorSeed.value()
            val entryListKey = (entryListSeed xor entryListMask).toShort().toInt()
            val entryAdapterClass = Class.forName(run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    // The index is XORed with the key and added, with the key from XorSeed.
                    val mixed = length xor entryListKey
                    codes[length] = codec.encode(mixed + value)
                    length++
                }
                String(codes, 0, length)
            })
            val entryListGetter = entryAdapterClass.getMethod(
                LabelDecoder.decodePair(
                    "",
                    (MaskSeed.value() xor ((0x6b885b7d or 0x6b8814fa) and (1804098429.inv() or 1804080378.inv()))).toShort(),
                    (MaskSeed.value() xor ((531537430.inv() and 0x1fae92a5) or (531534501.inv() and 0x1fae9e16))).toShort()
                )
            )
            val entryItems = try {
                entryListGetter.isAccessible = true
                entryListGetter.invoke(menuAdapter)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The item name logged is always that of the clicked position, independent of the row
            // the label search settled on.
            val clickedEntry = (entryItems as List<*>)[position] as ViewItem?
            val entryClassBase = (0x1f13c1d3 or 0x20be4f65) and (521388499.inv() or 549343077.inv())
            val entryClassMask = (entryClassBase or 0xc0523800.toInt()) and (entryClassBase.inv() or (-1068353536).inv())
            val entryRotationSeed = RotationSeed.value()
            val entryClassKey = (entryRotationSeed xor entryClassMask).toShort().toInt()
            val entryClass = Class.forName(run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    val doubled = entryClassKey + entryClassKey
                    // The code point is lowered by three times the key plus the index, here
                    // written as twice the key added to the key again.
                    codes[length] = codec.encode(value - (doubled + entryClassKey + length))
                    length++
                }
                String(codes, 0, length)
            })
            val entryNameGetter = entryClass.getMethod(
                LabelDecoder.decodeKeyed(
                    "",
                    (SaltSeed.value() xor ((0x512f043d or 0xaed0cd55.toInt()) and (1362035773.inv() or (-1362047659).inv()))).toShort()
                )
            )
            val entryNameResult = try {
                entryNameGetter.isAccessible = true
                entryNameGetter.invoke(clickedEntry)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val entryName = entryNameResult as String?
            val entryKeyMask = 0x46cee7d8 xor 0xb9312826.toInt()
            val entryStepMask = ((2089404137.inv() and 0x23e21362) or (602018658.inv() and 0x7c89c6e9)) xor 0xa09454a8.toInt()
            val entryKeySeed = RotationSeed.value()
            val entryStepSeed = RotationSeed.value()
            bundle.putString(
                SymbolDecoder.decodePair("", (entryKeyMask xor entryKeySeed).toShort(), (entryStepSeed xor entryStepMask).toShort()),
                entryName
            )
            val user = User
            val userClassBase = (495884994.inv() and 0xbfe4b57) or (201214807.inv() and 0x1d8e9ac2)
            val userClassMask = (userClassBase or 0xe98f3b6a.toInt()) and (userClassBase.inv() or (-376489110).inv())
            val userBaseSeed = BaseSeed.value()
            val userClassKey = (userClassMask xor userBaseSeed).toShort().toInt()
            // userClassStep multiplies the index, so each later code point in the class name is
            // shifted further.
            val userClassStep = (BaseSeed.value() xor (0x7152f136 xor 0x8ead1753.toInt())).toShort().toInt()
            val userClass = Class.forName(run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    val table = KeyTable.keys
                    val mask = table[length % table.size].toInt()
                    val doubled = userClassKey + userClassKey
                    val scaled = length * userClassStep
                    // Twice the key plus the index times the step is XORed with the cycled table
                    // entry and added; with key 2, step 1, index 3 and entry 4, the shift is 4 xor
                    // 7 = 3.
                    codes[length] = codec.encode((mask xor (doubled + scaled)) + value)
                    length++
                }
                String(codes, 0, length)
            })
            val userMethodMask = (0x30adc0a0 or 0xcf526aa8.toInt()) and (816693408.inv() or (-816682328).inv())
            val userSourceSeed = SeedSource.value()
            val userMethodKey = (userMethodMask xor userSourceSeed).toShort().toInt()
            val userIdGetter = userClass.getMethod(run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    val table = KeyTable.keys
                    val mask = table[length % table.size].toInt()
                    val mixed = userMethodKey + userMethodKey + length
                    codes[length] = codec.encode((mask xor mixed) + value)
                    length++
                }
                String(codes, 0, length)
            })
            val userIdResult = try {
                userIdGetter.isAccessible = true
                // The id getter is invoked on the User instance; its result is cast to String?, so
                // a null id is stored in the Bundle as null.
                userIdGetter.invoke(user)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val userId = userIdResult as String?
            val idKeyBase = (0x5abce65b or 0x3be45cb8) and (1522329179.inv() or 1004821688.inv())
            val idKeyMask = ((-1633193103).inv() and idKeyBase) or (idKeyBase.inv() and 0x9ea77371.toInt())
            val idOffsetBase = 0x5d6caaa1 xor 0x72103b71
            val idSaltSeed = SaltSeed.value()
            val idKey = (idKeyMask xor idSaltSeed).toShort().toInt()
            val idOffset = (SaltSeed.value() xor
                    (((-796711658).inv() and idOffsetBase) or (idOffsetBase.inv() and 0xd0832516.toInt()))).toShort().toInt()
            bundle.putString(run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // The key plus the index and then the offset are subtracted, the two values
                    // coming from separate SaltSeed reads.
                    codes[length] = codec.encode(codec.decode(codePoint) - (idKey + length) - idOffset)
                    length++
                }
                String(codes, 0, length)
            }, userId)
            val eventNameKey = (SaltSeed.value() xor (0x4f2f5839 xor 0xb0d0bc22.toInt())).toShort().toInt()
            val eventName = run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    // The key plus the index is added, with the key from SaltSeed and the XOR of
                    // 0x4f2f5839 and 0xb0d0bc22.
                    val mixed = eventNameKey + length
                    codes[length] = codec.encode(mixed + value)
                    length++
                }
                String(codes, 0, length)
            }
            val loggerKeyBase = 0x223bf7c1 xor 0x26fdea43
            val loggerKeyMask = (loggerKeyBase or 0xfb39ac3f.toInt()) and (loggerKeyBase.inv() or (-80106433).inv())
            val loggerOffsetSeed = OffsetSeed.value()
            val loggerKey = (loggerOffsetSeed xor loggerKeyMask).toShort().toInt()
            val utilsClass = Class.forName(run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    // Three times the key plus the index is added, with the key from OffsetSeed.
                    val mixed = loggerKey + loggerKey + loggerKey + length
                    codes[length] = codec.encode(mixed + value)
                    length++
                }
                String(codes, 0, length)
            })
            val parameterCountBase = 0x7b30ac66 xor 0x2de9cc59
            // parameterCountBase is 0x56d9603f, and XORing it with 0x56d9603d leaves 2, so the log
            // method is looked up with two parameter types.
            val logParameterTypes = arrayOfNulls<Class<*>>(
                (parameterCountBase or 0x56d9603d) and (parameterCountBase.inv() or 1457086525.inv())
            )
            val stringTypeBase = 0x2e188da7 xor 0x7b0a063e
            val stringTypeMask = (1427293481.inv() and stringTypeBase) or (stringTypeBase.inv() and 0x5512c529)
            val stringStepBase = (1869520844.inv() and 0x83ea36b) or (138322795.inv() and 0x6f6e9fcc)
            val stringStepMask = (stringStepBase or 0x67501a42) and (stringStepBase.inv() or 1733302850.inv())
            val stringKeySeed = MaskSeed.value()
            val stringTypeKey = (stringTypeMask xor stringKeySeed).toShort().toInt()
            val stringStepSeed = MaskSeed.value()
            val stringTypeStep = (stringStepSeed xor stringStepMask).toShort().toInt()
            logParameterTypes[0] = Class.forName(run {
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var length = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.decode(codePoint)
                    val table = KeyTable.keys
                    val mask = table[length % table.size].toInt()
                    val mixed = length * stringTypeStep + stringTypeKey
                    // The first parameter type's name uses the index times the step plus the key,
                    // XORed with the table entry and subtracted, both keys from MaskSeed.
                    codes[length] = codec.encode(value - (mixed xor mask))
                    length++
                }
                String(codes, 0, length)
            })
            val bundleTypeBase = (0x40930c57 or 0x15b668c9) and (1083378775.inv() or 364275913.inv())
            val bundleTypeMask = (1428511151.inv() and bundleTypeBase) or (bundleTypeBase.inv() and 0x552559af)
            val bundleTypeSeed = ShiftSeed.value()
            logParameterTypes[1] = Class.forName(TextDecoder.decodeKeyed("", (bundleTypeSeed xor bundleTypeMask).toShort()))
            val argumentCountBase = 0x4547c83b xor 0x46b83efc
            // argumentCountBase is 0x03fff6c7, and XORing it with 0x3fff6c5 leaves 2, so the
            // arguments are the event name and the Bundle, in that order.
            val logArguments = arrayOfNulls<Any>((67106501.inv() and argumentCountBase) or (argumentCountBase.inv() and 0x3fff6c5))
            logArguments[0] = eventName
            logArguments[1] = bundle
            val logKeyMask = ((651225273.inv() and 0x43eb66a) or (71218794.inv() and 0x26d0e8b9)) xor 0xdd11ea39.toInt()
            val logStepMask = (0x5ce9670e or 0xa316e883.toInt()) and (1558800142.inv() or (-1558779773).inv())
            val logKeySeed = SeedSource.value()
            val logStepSeed = SeedSource.value()
            // getMethod needs both parameter types to match the log method's declared types
            // exactly, or NoSuchMethodException is thrown.
            val logMethod = utilsClass.getMethod(
                NameDecoder.decodePair("", (logKeySeed xor logKeyMask).toShort(), (logStepSeed xor logStepMask).toShort()),
                *logParameterTypes
            )
            try {
                logMethod.isAccessible = true
                // The log method is invoked on the Utils instance, and an exception it throws is
                // unwrapped and rethrown out of onRowClick, and from there out of the click
                // listener.
                logMethod.invoke(utils, *logArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }
}
