/*
 * Binds a Marquee model to the marquee view of a MarqueeBinding in a RecyclerView row, doing every
 * class lookup, getter, setter and constructor call through Java reflection. The constructor hands
 * the binding's root, fetched by reflectRoot, to RecyclerView.ViewHolder, so a null root makes
 * construction fail. updateMarquee reads a MarqueeSetting and its float from the model, maps each
 * MarqueeInfo to a nullable string, and builds a MarqueeClickAction from the callback and the
 * model. It passes each of these to binding.marquee through single-argument methods and ends with
 * one no-argument call on it; startMarquee makes another no-argument call. Every reflective call
 * unwraps InvocationTargetException, so callers see the target's own exception.
 */
package web

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.MarqueeBinding
import app.ui.MarqueeClickAction
import app.ui.MarqueeListener
import tw.com.eldevan.www.familymark.api.family.response.newresponse.Marquee
import tw.com.eldevan.www.familymark.api.family.response.newresponse.MarqueeInfo
import tw.com.eldevan.www.familymark.api.family.response.newresponse.MarqueeSetting
import java.lang.reflect.InvocationTargetException

// Every member used here is looked up by reflection; class and method names are decoded at runtime.
class MarqueeViewHolder @Throws(Throwable::class) constructor(
    internal val callback: MarqueeListener?,
    val binding: MarqueeBinding
) : RecyclerView.ViewHolder(reflectRoot(binding)!!) {

    @Throws(Throwable::class)
    fun updateMarquee(marquee: Marquee) {
        // Each step reads binding.marquee again into its own local rather than sharing one
        // reference.
        val speedTarget = binding.marquee
        // The shape (a or b) and (a.inv() or b.inv()) equals a xor b when the inverted literals
        // are the same numbers as a and b, as they are here; the same shape recurs throughout the
        // file.
        val marqueeClassMask = (0x4295a4ae or 0x74a8221) and (1117103278.inv() or 122323489.inv())
        // toShort().toInt() keeps only the low 16 bits and sign-extends them, so 0x0001FFFF
        // becomes -1 and 0x00008000 becomes -32768.
        val marqueeClassKey = (MaskSource.value() xor ((marqueeClassMask or 0xba20b19d.toInt()) and (marqueeClassMask.inv() or (-1172262499).inv()))).toShort().toInt()
        val marqueeClass = Class.forName(run {
            // The output buffer is sized from the input's length, and each input character writes
            // exactly one slot, so String(chars, 0, length) uses every written slot.
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = GlyphCodec.forChar(ch)
                val code = codec.decode(ch)
                val table = KeyTable.values
                // The table index wraps by position; with a four-entry table, position 5 uses
                // entry 1. An empty table would make the modulo throw ArithmeticException.
                val tableKey = table[length % table.size].toInt()
                // The shift added here is the table entry xor (2 * key + position), so the same
                // input character maps to different codes at different positions.
                chars[length] = codec.encode(code + (tableKey xor (marqueeClassKey + marqueeClassKey + length)))
                length++
            }
            String(chars, 0, length)
        })
        val settingPad = PadSource.value() xor 0x950835a6.toInt()
        val settingSalt = SaltSource.value()
        val settingMask = ((-36679416).inv() and 0x4b311871) or (1261508721.inv() and 0xfdd05108.toInt())
        val settingSeed = settingSalt xor settingMask
        // When PadSource.value() returns the same number on both reads, the two reads cancel and
        // settingKey is just the low 16 bits of the literal folded into settingPad.
        val settingKey = (PadSource.value() xor settingPad).toShort()
        val settingPadSecond = PadSource.value()
        // getMethod with no parameter types matches only a public method that takes no arguments.
        val settingGetter = marqueeClass.getMethod(LiteralDecoder.decodePair("", settingKey, (settingSeed xor settingPadSecond).toShort()))
        val settingResult = try {
            // Setting isAccessible lets invoke skip the language access checks on the looked-up
            // member.
            settingGetter.isAccessible = true
            settingGetter.invoke(marquee)
        } catch (e: InvocationTargetException) {
            // Unwraps the exception thrown inside the invoked method; a null cause would instead
            // raise NullPointerException from the !!.
            throw e.cause!!
        }
        // A null setting passes this nullable cast but then fails when the value getter is invoked
        // on it, since Method.invoke needs a receiver for an instance method.
        val setting = settingResult as MarqueeSetting?

        val settingClassMask = (0x2555841 or 0x6e803deb) and (39147585.inv() or 1853898219.inv())
        val settingClassSeed = (settingClassMask or 0x932ac1a9.toInt()) and (settingClassMask.inv() or (-1825914455).inv())
        val settingClassKey = (SaltSource.value() xor settingClassSeed).toShort().toInt()
        val settingClass = Class.forName(run {
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = GlyphCodec.forChar(ch)
                val code = codec.decode(ch)
                // Unlike the other loops, this one uses no KeyTable entry; the shift is only the
                // key plus the position.
                chars[length] = codec.encode(code + settingClassKey + length)
                length++
            }
            String(chars, 0, length)
        })
        val valueMask = 0x637cd19a xor 0x2b904536
        val valueSeed = ((-1223483157).inv() and valueMask) or (valueMask.inv() and 0xb71320eb.toInt())
        val valueSalt = SaltSource.value()
        val valueGetter = settingClass.getMethod(SymbolDecoder.decodeShifted("", (valueSeed xor valueSalt).toShort()))
        val valueResult = try {
            valueGetter.isAccessible = true
            valueGetter.invoke(setting)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // This cast is non-null, so a null result from the getter throws here.
        val floatValue = valueResult as Float

        val viewClassBase = 0x67c8ca73 xor 0x67c89945
        val viewClassStep = 0x12ac4919 xor 0x7b71f191
        val viewClassOffset = (ShiftSource.value() xor viewClassBase).toShort().toInt()
        val viewClassFactor = (ShiftSource.value() xor ((viewClassStep or 0x69ddca21) and (viewClassStep.inv() or 1776142881.inv()))).toShort().toInt()
        val viewClass = Class.forName(run {
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = GlyphCodec.forChar(ch)
                val code = codec.decode(ch)
                val table = KeyTable.values
                val tableKey = table[length % table.size].toInt()
                // The subtracted shift grows with position: position 2 uses the table entry xor (2
                // * factor + offset).
                chars[length] = codec.encode(code - (tableKey xor (length * viewClassFactor + viewClassOffset)))
                length++
            }
            String(chars, 0, length)
        })
        val setterMask = (1028081132.inv() and 0xb29bc24) or (187284516.inv() and 0x3d4745ec)
        val setterSeed = ((-913237812).inv() and setterMask) or (setterMask.inv() and 0xc99118cc.toInt())
        val setterKey = (NonceSource.value() xor setterSeed).toShort().toInt()
        // Float::class.java is the primitive float type, so only a method taking a single
        // primitive float matches, and invoke unboxes floatValue for it.
        val setter = viewClass.getMethod(run {
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = GlyphCodec.forChar(ch)
                val code = codec.decode(ch)
                val table = KeyTable.values
                val tableKey = table[length % table.size].toInt()
                chars[length] = codec.encode(code - (tableKey xor (setterKey + length)))
                length++
            }
            String(chars, 0, length)
        }, Float::class.java)
        try {
            setter.isAccessible = true
            setter.invoke(speedTarget, floatValue)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Second step: the texts taken from the model's info list.
        val itemsTarget = binding.marquee
        val infoOwnerBase = 0x5e413606 xor 0xa1bee866.toInt()
        val infoOwnerMask = (0x7371d0b3 or 0x3a2b0d6d) and (1936838835.inv() or 975900013.inv())
        val infoOwnerSeed = (infoOwnerMask or 0xb6a50929.toInt()) and (infoOwnerMask.inv() or (-1230698199).inv())
        val infoOwnerFirst = SeedSource.value()
        // SeedSource is read twice, and each read feeds its own 16-bit key for decodePair.
        val infoOwnerSecond = SeedSource.value()
        val infoOwnerClass = Class.forName(NameDecoder.decodePair("", (infoOwnerFirst xor infoOwnerBase).toShort(), (infoOwnerSecond xor infoOwnerSeed).toShort()))
        val infoListBase = 0xeddd25f xor 0x1b12b0c0
        val infoListMask = 0x5dad27ff xor 0x33203177 xor 0x9172cc59.toInt()
        val infoListOffset = (MaskSource.value() xor (((-365915632).inv() and infoListBase) or (infoListBase.inv() and 0xea309210.toInt()))).toShort().toInt()
        val infoListShift = (MaskSource.value() xor infoListMask).toShort().toInt()
        val infoListGetter = infoOwnerClass.getMethod(run {
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = GlyphCodec.forChar(ch)
                val code = codec.decode(ch)
                // Each code moves down by offset plus position and back up by infoListShift.
                chars[length] = codec.encode(code - (infoListOffset + length) + infoListShift)
                length++
            }
            String(chars, 0, length)
        })
        val infoListResult = try {
            infoListGetter.isAccessible = true
            infoListGetter.invoke(marquee)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // map keeps the list's order and size, so an empty info list yields an empty text list. A
        // result that is not a List fails the cast, and null elements pass it as null MarqueeInfo.
        // The class and getter are looked up again for every element.
        val texts = (infoListResult as List<*>).map { element ->
            val info = element as MarqueeInfo?
            val infoClassMask = ((-1121859959).inv() and 0x42de48b9) or (1121863865.inv() and 0xbd21c689.toInt())
            val infoClassKey = (MaskSource.value() xor infoClassMask).toShort().toInt()
            val infoClassShift = (MaskSource.value() xor (((-866392349).inv() and 0x33a47985) or (866417029.inv() and 0xcc5be6e3.toInt()))).toShort().toInt()
            val infoClass = Class.forName(run {
                val chars = IntArray("".length)
                val cursor = CharCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = GlyphCodec.forChar(ch)
                    val code = codec.decode(ch)
                    chars[length] = codec.encode(infoClassKey + length + code - infoClassShift)
                    length++
                }
                String(chars, 0, length)
            })
            val textMask = (0x14abeaa8 or 0x5f3e4ab5) and (346811048.inv() or 1597917877.inv())
            val textSeed = (textMask or 0xb46a3a5b.toInt()) and (textMask.inv() or (-1268106661).inv())
            val textNonce = NonceSource.value()
            val textGetter = infoClass.getMethod(TokenDecoder.decode("", (textNonce xor textSeed).toShort()))
            val textResult = try {
                textGetter.isAccessible = true
                textGetter.invoke(info)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null text stays in the list as null.
            textResult as String?
        }
        val joinMask = ((0x7451fcd5 or 0x649d7e95) and (1951530197.inv() or 1688043157.inv())) xor 0xef334ba9.toInt()
        val joinKey = (PadSource.value() xor joinMask).toShort().toInt()
        val textTargetClass = Class.forName(run {
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = GlyphCodec.forChar(ch)
                val code = codec.decode(ch)
                // The code is raised by twice the key plus the position.
                chars[length] = codec.encode(joinKey + joinKey + length + code)
                length++
            }
            String(chars, 0, length)
        })
        val listTypeMask = (0x108b97d2 or 0x2ee7cc81) and (277583826.inv() or 786943105.inv())
        val listTypeSeed = (1047288737.inv() and listTypeMask) or (listTypeMask.inv() and 0x3e6c5ba1)
        val listTypeShift = ShiftSource.value()
        val listType = Class.forName(NameDecoder.decode("", (listTypeShift xor listTypeSeed).toShort()))
        val textSetterMask = (0x237d39df or 0xdc82dcdd.toInt()) and (595409375.inv() or (-595403555).inv())
        val textSetterNonce = NonceSource.value()
        // The setter must take exactly one parameter of listType; texts is passed as built, nulls
        // included.
        val textSetter = textTargetClass.getMethod(LabelDecoder.decode("", (textSetterMask xor textSetterNonce).toShort()), listType)
        try {
            textSetter.isAccessible = true
            textSetter.invoke(itemsTarget, texts)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Third step: a click action built from the callback and this model.
        val actionTarget = binding.marquee
        // The callback may be null and is handed to the constructor unchanged.
        val actionCallback = callback
        val actionClassKey = (SaltSource.value() xor ((0x43ed34b2 or 0xbc12d0fd.toInt()) and (1139618994.inv() or (-1139617539).inv()))).toShort().toInt()
        val actionClassFactor = (SaltSource.value() xor (((0x5a8383f2 or 0x6c72d284) and (1518568434.inv() or 1819464324.inv())) xor 0xc90ee131.toInt())).toShort().toInt()
        val actionClass = Class.forName(run {
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = GlyphCodec.forChar(ch)
                val code = codec.decode(ch)
                // Each code is raised by (position * factor) xor key.
                chars[length] = codec.encode(((length * actionClassFactor) xor actionClassKey) + code)
                length++
            }
            String(chars, 0, length)
        })
        val listenerTypeMask = (112784653.inv() and 0x7e24ccaa) or (2116340906.inv() and 0x6b8f50d)
        val listenerTypeSeed = ((-2023497989).inv() and listenerTypeMask) or (listenerTypeMask.inv() and 0x8763defb.toInt())
        val listenerTypePad = PadSource.value()
        val listenerType = Class.forName(SymbolDecoder.decodeMasked("", (listenerTypeSeed xor listenerTypePad).toShort()))
        val marqueeType = Class.forName(TokenDecoder.decodeShifted("", (OffsetSource.value() xor (0x48be83b xor 0xfb740091.toInt())).toShort()))
        // getDeclaredConstructor also finds non-public constructors, which the isAccessible call
        // below then allows to be invoked.
        val actionConstructor = actionClass.getDeclaredConstructor(listenerType, marqueeType)
        val actionResult = try {
            actionConstructor.isAccessible = true
            // Every call to updateMarquee creates a new action instance for the current model.
            actionConstructor.newInstance(actionCallback, marquee)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null action passes this cast and reaches the setter as null.
        val action = actionResult as MarqueeClickAction?
        val actionSetterClassFirst = ((-734253400).inv() and 0x2bc3d804) or (734255108.inv() and 0xd43c2ea8.toInt())
        val actionSetterClassMask = (0x472d6dc2 or 0x332f8d75) and (1194159554.inv() or 858754421.inv())
        val actionSetterClassSecond = (actionSetterClassMask or 0x8bfd0c30.toInt()) and (actionSetterClassMask.inv() or (-1946350544).inv())
        val actionSetterSaltFirst = SaltSource.value()
        val actionSetterSaltSecond = SaltSource.value()
        val actionSetterClass = Class.forName(LabelDecoder.decodePair("", (actionSetterSaltFirst xor actionSetterClassFirst).toShort(), (actionSetterClassSecond xor actionSetterSaltSecond).toShort()))
        val actionTypeFirst = ((-1357012014).inv() and 0x50e205a3) or (1356989859.inv() and 0xaf1da3d2.toInt())
        val actionTypeMask = (0x5f5449fe or 0x1901f8d7) and (1599359486.inv() or 419559639.inv())
        val actionTypeSeed = SeedSource.value()
        val actionType = Class.forName(SymbolDecoder.decodePair("", (actionTypeFirst xor actionTypeSeed).toShort(), (SeedSource.value() xor ((actionTypeMask or 0xb9aa7b01.toInt()) and (actionTypeMask.inv() or (-1180009727).inv()))).toShort()))
        val actionSetterMask = ((-1579346939).inv() and 0x5e22b27a) or (1579332218.inv() and 0xa1dd1405.toInt())
        val actionSetterSeed = SeedSource.value()
        // The setter must take one parameter of actionType.
        val actionSetter = actionSetterClass.getMethod(NameDecoder.decodeRotated("", (actionSetterSeed xor actionSetterMask).toShort()), actionType)
        try {
            actionSetter.isAccessible = true
            actionSetter.invoke(actionTarget, action)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Last step, run only after the three setters above have all succeeded.
        val refreshTarget = binding.marquee
        val refreshClassFirst = ((-1497822018).inv() and 0x5946887b) or (1497794683.inv() and 0xa6b90cbe.toInt())
        val refreshClassMask = (0x68cf22be or 0x541541a6) and (1758405310.inv() or 1410679206.inv())
        val refreshClassSecond = (refreshClassMask or 0xc325f6e1.toInt()) and (refreshClassMask.inv() or (-1020922143).inv())
        val refreshPadFirst = PadSource.value()
        val refreshPadSecond = PadSource.value()
        val refreshClass = Class.forName(LiteralDecoder.decodePair("", (refreshPadFirst xor refreshClassFirst).toShort(), (refreshClassSecond xor refreshPadSecond).toShort()))
        val refreshMask = 0x3673a9f5 xor 0x3673c481
        val refreshTweak = TweakSource.value()
        // Looked up with no parameter types, so only a no-argument method matches.
        val refresh = refreshClass.getMethod(LabelDecoder.decodeShifted("", (refreshTweak xor refreshMask).toShort()))
        try {
            refresh.isAccessible = true
            refresh.invoke(refreshTarget)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * Makes one no-argument call on binding.marquee. Nothing here checks whether updateMarquee has
     * run first.
     */
    @Throws(Throwable::class)
    fun startMarquee() {
        val startTarget = binding.marquee
        val startClassKey = (MaskSource.value() xor (((-809686003).inv() and 0x3042d8e8) or (809687272.inv() and 0xcfbd2c0d.toInt()))).toShort().toInt()
        val startClass = Class.forName(run {
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = GlyphCodec.forChar(ch)
                val code = codec.decode(ch)
                // Each code is raised by three times the key plus the position.
                chars[length] = codec.encode(startClassKey + startClassKey + startClassKey + length + code)
                length++
            }
            String(chars, 0, length)
        })
        val startBase = 0x7fbc9520 xor 0x24e48f87
        val startTweak = TweakSource.value()
        val startMask = (0x9f17a66 or 0x8f15e50d.toInt()) and (166820454.inv() or (-1894390515).inv())
        val startOffset = (PadSource.value() xor ((startBase or 0xa4a7a563.toInt()) and (startBase.inv() or (-1532517021).inv()))).toShort().toInt()
        // The factor mixes two reads of PadSource with the TweakSource read and a literal.
        val startFactor = (PadSource.value() xor (startTweak xor startMask)).toShort().toInt()
        val start = startClass.getMethod(run {
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = GlyphCodec.forChar(ch)
                val code = codec.decode(ch)
                val table = KeyTable.values
                val tableKey = table[length % table.size].toInt()
                // The subtracted shift is the table entry xor (position * startFactor +
                // startOffset), as in the view-class loop of updateMarquee.
                chars[length] = codec.encode(code - (tableKey xor (length * startFactor + startOffset)))
                length++
            }
            String(chars, 0, length)
        })
        try {
            start.isAccessible = true
            start.invoke(startTarget)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    /**
     * reflectRoot must live in the companion because it runs as the superclass constructor
     * argument, before the holder's own properties exist.
     */
    private companion object {
        // Resolves the binding's root layout before the view holder is constructed.
        @Throws(Throwable::class)
        fun reflectRoot(binding: MarqueeBinding): View? {
            // One SeedSource read plus one MaskSource read feed the 16-bit class key.
            val seed = SeedSource.value()
            val classMask = (1475110291.inv() and 0x31b63ac7) or (834026183.inv() and 0x57ec6593)
            val classSeed = seed xor classMask
            val classKey = (MaskSource.value() xor classSeed).toShort().toInt()
            val bindingClass = Class.forName(run {
                val chars = IntArray("".length)
                val cursor = CharCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = GlyphCodec.forChar(ch)
                    // Each code is lowered by the position xor the key.
                    chars[length] = codec.encode(codec.decode(ch) - (length xor classKey))
                    length++
                }
                String(chars, 0, length)
            })
            val nameBase = 0x83ef1d6 xor 0x83efd16
            val nameStep = 0x5d573753 xor 0x378d0e0
            val nameMask = (1580184942.inv() and nameStep) or (nameStep.inv() and 0x5e2fb56e)
            val nameKey = (ShiftSource.value() xor nameBase).toShort().toInt()
            val nameOffset = (ShiftSource.value() xor nameMask).toShort().toInt()
            val rootGetter = bindingClass.getMethod(run {
                val chars = IntArray("".length)
                val cursor = CharCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = GlyphCodec.forChar(ch)
                    val code = codec.decode(ch)
                    // Each code is raised by the key, the position and the offset.
                    chars[length] = codec.encode(code + nameKey + length + nameOffset)
                    length++
                }
                String(chars, 0, length)
            })
            val root = try {
                rootGetter.isAccessible = true
                rootGetter.invoke(binding)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A root that is not a ConstraintLayout throws ClassCastException here. A null root is
            // returned as null and then fails the constructor's !! check.
            return root as ConstraintLayout?
        }
    }
}
