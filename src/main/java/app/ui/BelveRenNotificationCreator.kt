/*
 * Rebuilds notification objects from a Parcel and allocates arrays of them, doing nearly all of
 * its work through reflection. Each class name, method name and array index is computed at run
 * time from Key object values and integer constants, then handed to Class.forName, getConstructor
 * or getMethod. readNotification consumes eight strings from the parcel and passes them to a
 * constructor found by reflection. createFromParcel and newArray each look up a method by name and
 * invoke it with this creator as the receiver. An exception raised inside any reflective call is
 * unwrapped, so callers see the original exception rather than InvocationTargetException.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.fcm.BelveRenNotification

/**
 * Android calls createFromParcel and newArray on this creator when it unparcels
 * BelveRenNotification values.
 */
class BelveRenNotificationCreator : Parcelable.Creator<BelveRenNotification> {

    /** Reads eight strings from the parcel and passes them to the notification's constructor. */
    fun readNotification(parcel: Parcel): BelveRenNotification {
        // Parcel values are positional, so these eight reads must keep this order and match the
        // order in which the values were written. Any readString may return null, and that null is
        // passed on unchanged as a constructor argument.
        val first = parcel.readString()
        val second = parcel.readString()
        val third = parcel.readString()
        val fourth = parcel.readString()
        val fifth = parcel.readString()
        val sixth = parcel.readString()
        val seventh = parcel.readString()
        val eighth = parcel.readString()

        // typeShift is truncated to a Short, so only its low 16 bits affect the characters decoded
        // below.
        val typeMix = 0x258d12a8 xor 0x494cc19d
        val typeShift = (KeyPad.value() xor
                (((-1824623768).inv() and typeMix) or (typeMix.inv() and 0x933e7368.toInt()))).toShort()
        // The code array is sized by the length of the text the cursor walks, so each character
        // fills exactly one slot and typeLength ends equal to that length.
        val typeCodes = IntArray("".length)
        val typeCursor = StringCursor("")
        var typeLength = 0
        while (typeCursor.hasNext()) {
            val u = typeCursor.nextChar()
            val k = CodecStrategy.forCode(u)
            // Each character is encoded by the CodecStrategy chosen for it, shifted, and decoded
            // back to a code point. The expression (a or b) and (a.inv() or b.inv()) equals a xor
            // b, so the shift is typeShift xor position.
            typeCodes[typeLength] = k.decode(
                ((typeShift.toInt() or typeLength) and (typeShift.toInt().inv() or typeLength.inv())) + k.encode(u))
            typeLength++
        }
        // If the decoded name matches no class, Class.forName throws ClassNotFoundException, and
        // nothing here catches it.
        val cl = Class.forName(String(typeCodes, 0, typeLength))
        // The parameter-type array length is computed rather than literal. The slots filled below
        // use computed indexes, so the length and the indexes must agree with the constructor's
        // parameter list for getConstructor to find it.
        val types = arrayOfNulls<Class<*>>(KeyBias.value() xor
                ((0xbebbc36 or 0xb095261c.toInt()) and (199998518.inv() or (-1332402660).inv())))

        val firstTypeMix = KeyPad.value() xor
                ((0x4eae66d7 or 0xdba6679a.toInt()) and (1320052439.inv() or (-609851494).inv()))
        val firstTypeKey = ((-951327413).inv() and 0x38b4433d) or (951337789.inv() and 0xc74be54b.toInt())
        val firstTypeShift = (KeyNonce.value() xor firstTypeMix).toShort()
        val firstTypeSeed = KeyNonce.value()
        // (k.inv() and s) or (s.inv() and k) is k xor s, so firstTypeStep is firstTypeKey xor
        // KeyNonce.value(), cut to 16 bits.
        val firstTypeStep = ((firstTypeKey.inv() and firstTypeSeed) or (firstTypeSeed.inv() and firstTypeKey)).toShort()
        val firstTypeCodes = IntArray("".length)
        val firstTypeCursor = StringCursor("")
        var firstTypeLength = 0
        while (firstTypeCursor.hasNext()) {
            val u = firstTypeCursor.nextChar()
            val k = CodecStrategy.forCode(u)
            var addend = k.encode(u)
            // The starting shift grows with position: position times firstTypeStep, xored with
            // firstTypeShift.
            var sum = (firstTypeLength * firstTypeStep.toInt()) xor firstTypeShift.toInt()
            // This adds addend to sum without using +. xor gives the bits without carries, and
            // (and, then shl 1) gives the carries, repeated until no carry is left. For example, 5
            // and 3 go to 6 and 2, then 4 and 4, then 0 and 8, then 8 and 0, so the result is 8.
            while (addend != 0) {
                val next = sum xor addend
                addend = (sum and addend) shl 1
                sum = next
            }
            firstTypeCodes[firstTypeLength] = k.decode(sum)
            // (x and 1) + (x or 1) equals x + 1, so this is an ordinary increment.
            firstTypeLength = (firstTypeLength and 1) + (firstTypeLength or 1)
        }
        types[0] = Class.forName(String(firstTypeCodes, 0, firstTypeLength))

        val secondTypeSeed = KeyOffset.value()
        val secondTypeMix = (0x69e10b47 or 0xf7094626.toInt()) and (1776356167.inv() or (-150387162).inv())
        val secondTypeKey = (secondTypeSeed or secondTypeMix) and (secondTypeSeed.inv() or secondTypeMix.inv())
        val secondTypeBase = KeyBias.value()
        // This name comes from NameDecoder.unmask with a single 16-bit key, which is
        // KeyBias.value() xor secondTypeKey written in the two-sided or/and form.
        types[1] = Class.forName(NameDecoder.unmask("",
            ((secondTypeBase or secondTypeKey) and (secondTypeBase.inv() or secondTypeKey.inv())).toShort()))

        val thirdTypeIndex = 0x371fad03 xor 0x371fad01
        val thirdTypeMix = KeyShift.value() xor 0xdf87cd9a.toInt()
        val thirdTypeShift = (KeyPad.value() xor thirdTypeMix).toShort()
        val thirdTypeCodes = IntArray("".length)
        val thirdTypeCursor = StringCursor("")
        var thirdTypeLength = 0
        while (thirdTypeCursor.hasNext()) {
            val u = thirdTypeCursor.nextChar()
            val k = CodecStrategy.forCode(u)
            // Unlike the first loop, this one subtracts thirdTypeLength xor thirdTypeShift from
            // the encoded value before decoding.
            thirdTypeCodes[thirdTypeLength] = k.decode(k.encode(u) -
                    ((thirdTypeLength.inv() and thirdTypeShift.toInt()) or (thirdTypeShift.toInt().inv() and thirdTypeLength)))
            thirdTypeLength++
        }
        types[thirdTypeIndex] = Class.forName(String(thirdTypeCodes, 0, thirdTypeLength))

        val fourthTypeSeed = KeyMask.value()
        val fourthTypeMix = (0x4949ecbc or 0xd0ec5cd4.toInt()) and (1229581500.inv() or (-789816108).inv())
        val fourthTypeFirstKey = ((-41120305).inv() and 0x2735210) or (41112080.inv() and 0xfd8c8dcf.toInt())
        val fourthTypeSecondKey = (0x1417dcb4 or 0xebe830c5.toInt()) and (337108148.inv() or (-337104699).inv())
        val fourthTypeFirstSalt = KeyNonce.value()
        val fourthTypeSecondSalt = KeyNonce.value()
        // The slot index is KeyMask.value() xor a constant, so it is known only at run time. An
        // index outside the array throws ArrayIndexOutOfBoundsException, and a repeated index
        // overwrites an earlier type.
        types[(fourthTypeSeed or fourthTypeMix) and (fourthTypeSeed.inv() or fourthTypeMix.inv())] =
            Class.forName(LabelDecoder.unmask("",
                ((fourthTypeFirstKey.inv() and fourthTypeFirstSalt) or (fourthTypeFirstSalt.inv() and fourthTypeFirstKey)).toShort(),
                ((fourthTypeSecondKey.inv() and fourthTypeSecondSalt) or (fourthTypeSecondSalt.inv() and fourthTypeSecondKey)).toShort()))

        val fifthTypeSeed = KeySalt.value()
        // fifthTypeIndex depends on KeySalt.value(), so this slot is also chosen at run time.
        val fifthTypeIndex = (2031842452.inv() and fifthTypeSeed) or (fifthTypeSeed.inv() and 0x791b7494)
        val fifthTypeShiftKey = KeyNonce.value() xor
                ((0x530f16f4 or 0xed4c1cb6.toInt()) and (1393497844.inv() or (-313779018).inv()))
        val fifthTypeSalt = KeySalt.value()
        val fifthTypeStepKey = (fifthTypeSalt or 0x86e4b63c.toInt()) and (fifthTypeSalt.inv() or (-2031831492).inv())
        val fifthTypeFirstBias = KeyBias.value()
        val fifthTypeShift =
            ((fifthTypeShiftKey.inv() and fifthTypeFirstBias) or (fifthTypeFirstBias.inv() and fifthTypeShiftKey)).toShort()
        val fifthTypeSecondBias = KeyBias.value()
        val fifthTypeStep =
            ((fifthTypeStepKey.inv() and fifthTypeSecondBias) or (fifthTypeSecondBias.inv() and fifthTypeStepKey)).toShort()
        val fifthTypeCodes = IntArray("".length)
        val fifthTypeCursor = StringCursor("")
        var fifthTypeLength = 0
        while (fifthTypeCursor.hasNext()) {
            val u = fifthTypeCursor.nextChar()
            val k = CodecStrategy.forCode(u)
            val e = k.encode(u)
            // The table is cycled by position modulo its size, so it must be non-empty, or the
            // modulo throws ArithmeticException.
            val table = KeyTable.values
            val entry = table[fifthTypeLength % table.size]
            // sum starts at fifthTypeShift, and this loop adds fifthTypeShift again, doubling it.
            // The next loop adds position times fifthTypeStep. With shift 3, step 2 and position
            // 4, sum is 6 + 8 = 14.
            var sum = fifthTypeShift.toInt()
            var carry = fifthTypeShift.toInt()
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            carry = fifthTypeLength * fifthTypeStep.toInt()
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            // The table entry is xored with the combined offset, and that result is added to the
            // encoded character before decoding.
            fifthTypeCodes[fifthTypeLength] = k.decode((entry.toInt() xor sum) + e)
            fifthTypeLength++
        }
        types[fifthTypeIndex] = Class.forName(String(fifthTypeCodes, 0, fifthTypeLength))

        val sixthTypeMix = (0x11c1c080 or 0x79970054) and (297910400.inv() or 2039939156.inv())
        val sixthTypeKey = (0x30b74a91 or 0xcf48a0c4.toInt()) and (817318545.inv() or (-817323836).inv())
        val sixthTypeSeed = KeyPad.value()
        // This slot index comes from constants alone. The key for SymbolDecoder.restore is
        // sixthTypeKey xor KeyPad.value().
        types[(sixthTypeMix or 0x6856c0d1) and (sixthTypeMix.inv() or 1750515921.inv())] =
            Class.forName(SymbolDecoder.restore("",
                ((sixthTypeKey.inv() and sixthTypeSeed) or (sixthTypeSeed.inv() and sixthTypeKey)).toShort()))

        val seventhTypeIndex = KeyShift.value() xor
                ((1305175035.inv() and 0x6db3505c) or (1840468060.inv() and 0x4dcb63fb))
        val seventhTypeShiftKey = (0x575a64c2 or 0xa8a5de70.toInt()) and (1465541826.inv() or (-1465524624).inv())
        val seventhTypeSeed = KeyShift.value()
        val seventhTypeOffsetKey = ((-544763382).inv() and seventhTypeSeed) or (seventhTypeSeed.inv() and 0xdf87920a.toInt())
        val seventhTypeFirstOffset = KeyOffset.value()
        val seventhTypeShift = ((seventhTypeFirstOffset or seventhTypeShiftKey) and
                (seventhTypeFirstOffset.inv() or seventhTypeShiftKey.inv())).toShort()
        val seventhTypeSecondOffset = KeyOffset.value()
        val seventhTypeOffset = ((seventhTypeOffsetKey.inv() and seventhTypeSecondOffset) or
                (seventhTypeSecondOffset.inv() and seventhTypeOffsetKey)).toShort()
        val seventhTypeCodes = IntArray("".length)
        val seventhTypeCursor = StringCursor("")
        var seventhTypeLength = 0
        while (seventhTypeCursor.hasNext()) {
            val u = seventhTypeCursor.nextChar()
            val k = CodecStrategy.forCode(u)
            val e = k.encode(u)
            // The carry loop makes sum equal seventhTypeShift plus position. The decoded value
            // then subtracts that sum and seventhTypeOffset. With shift 10, position 2, offset 1
            // and encoded value 100, the result is 100 − 12 − 1 = 87.
            var sum = seventhTypeShift.toInt()
            var carry = seventhTypeLength
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            seventhTypeCodes[seventhTypeLength] = k.decode(e - sum - seventhTypeOffset.toInt())
            // This adds 1 to seventhTypeLength using the same carry-add technique.
            var step = 1
            while (step != 0) {
                val next = seventhTypeLength xor step
                step = (seventhTypeLength and step) shl 1
                seventhTypeLength = next
            }
        }
        types[seventhTypeIndex] = Class.forName(String(seventhTypeCodes, 0, seventhTypeLength))

        val eighthTypeSeed = KeyOffset.value()
        val eighthTypeKey = (1628957228.inv() and eighthTypeSeed) or (eighthTypeSeed.inv() and 0x6117ea2c)
        val eighthTypeBase = KeyShift.value()
        // Three constants xored together give a fixed slot index for the last type.
        types[0x701def5c xor 0x6a2458fb xor 0x1a39b7a0] = Class.forName(LabelDecoder.restore("",
            ((eighthTypeBase or eighthTypeKey) and (eighthTypeBase.inv() or eighthTypeKey.inv())).toShort()))

        val argsSeed = KeyShift.value()
        // The args length depends on KeyShift.value(). It must equal the number of constructor
        // parameters, or newInstance throws IllegalArgumentException.
        val args = arrayOfNulls<Any>((argsSeed or 0x207833a9) and (argsSeed.inv() or 544748457.inv()))
        // Strings are placed by index, and several indexes are computed from Key values. The
        // positions must line up with types so that each string reaches its matching parameter.
        args[0] = first
        args[1] = second
        args[0x27f1305b xor 0x27f13059] = third
        args[KeySalt.value() xor 0x791b7493] = fourth
        val fifthArgMix = (0x26ab6a36 or 0x76426516) and (648768054.inv() or 1984062742.inv())
        args[(1357451044.inv() and fifthArgMix) or (fifthArgMix.inv() and 0x50e90f24)] = fifth
        args[(0x789a707c or 0x789a7079) and (2023387260.inv() or 2023387257.inv())] = sixth
        args[((1002031428.inv() and 0x6478ae61) or (1685630561.inv() and 0x3bb9c944)) xor 0x5fc16723] = seventh
        val eighthArgSeed = KeyBias.value()
        val eighthArgMix = ((-1435347757).inv() and 0x110ccef6) or (286052086.inv() and 0xaa7254d3.toInt())
        args[(eighthArgSeed or eighthArgMix) and (eighthArgSeed.inv() or eighthArgMix.inv())] = eighth
        // getConstructor sees only public constructors and throws NoSuchMethodException when none
        // takes exactly these parameter types.
        val ctor = cl.getConstructor(*types)
        val notification = try {
            ctor.isAccessible = true
            // The new object is cast to BelveRenNotification below, so cl must be that type or a
            // subtype, or the cast throws ClassCastException.
            ctor.newInstance(*args)
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause makes an exception from the constructor itself reach the
            // caller.
            throw e.cause!!
        }
        return notification as BelveRenNotification
    }

    /**
     * Every element starts as null, and a negative size throws NegativeArraySizeException.
     */
    fun newNotificationArray(size: Int): Array<BelveRenNotification?> {
        return arrayOfNulls(size)
    }

    /**
     * The class, its one parameter type and the method name are all decoded at run time. The
     * method is invoked with this creator as the receiver, so the resolved class must be this
     * creator's class or a supertype, or invoke throws IllegalArgumentException.
     */
    override fun createFromParcel(parcel: Parcel): BelveRenNotification {
        val classMix = 0x10694b74 xor 0xef96e495.toInt()
        val classBase = (0x13332417 or 0x7e50f8b8) and (322118679.inv() or 2119235768.inv())
        val classKey = ((-1835252076).inv() and classBase) or (classBase.inv() and 0x929c4694.toInt())
        val classFirstBias = KeyBias.value()
        val classSecondBias = KeyBias.value()
        val cl = Class.forName(TokenDecoder.restore("",
            ((classMix.inv() and classFirstBias) or (classFirstBias.inv() and classMix)).toShort(),
            ((classKey.inv() and classSecondBias) or (classSecondBias.inv() and classKey)).toShort()))
        val types = arrayOfNulls<Class<*>>(1)
        val parcelMix = (0x532456a8 or 0xacdbcc40.toInt()) and (1394890408.inv() or (-1394881472).inv())
        val parcelSeed = KeyMask.value()
        // The single parameter type is also resolved by name, and the parcel in args must be an
        // instance of it.
        types[0] = Class.forName(TokenDecoder.decode("",
            ((parcelSeed or parcelMix) and (parcelSeed.inv() or parcelMix.inv())).toShort()))
        val args = arrayOf<Any?>(parcel)
        val methodMix = ((0x517879a8 or 0xa3f4618) and (1366849960.inv() or 171918872.inv())) xor 0xa4b8c8e3.toInt()
        val methodSeed = KeyMask.value()
        val method = cl.getMethod(SymbolDecoder.decode("",
            ((methodMix.inv() and methodSeed) or (methodSeed.inv() and methodMix)).toShort()), *types)
        val notification = try {
            method.isAccessible = true
            method.invoke(this, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null result, or one of another type, makes this cast throw.
        return notification as BelveRenNotification
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<BelveRenNotification?> {
        val classMix = KeyOffset.value() xor 0x9ee87b67.toInt()
        val classSeed = KeyMask.value()
        val cl = Class.forName(NameDecoder.restore("",
            ((classMix.inv() and classSeed) or (classSeed.inv() and classMix)).toShort()))
        // The parameter type is primitive int, and reflection unboxes the boxed size held in args.
        val types = arrayOf<Class<*>>(Int::class.java)
        val args = arrayOf<Any?>(size)
        val stepMix = ((0x482a4698 or 0x7aa61bfa) and (1210730136.inv() or 2057706490.inv())) xor 0xcd73f153.toInt()
        val shift = (KeyMask.value() xor
                ((0x29de6b21 or 0xd6218bca.toInt()) and (702442273.inv() or (-702444598).inv()))).toShort()
        val stepSeed = KeyMask.value()
        val step = ((stepMix.inv() and stepSeed) or (stepSeed.inv() and stepMix)).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var length = 0
        while (cursor.hasNext()) {
            val u = cursor.nextChar()
            val k = CodecStrategy.forCode(u)
            val e = k.encode(u)
            val table = KeyTable.values
            val entry = table[length % table.size].toInt()
            val offset = length * step.toInt() + shift.toInt()
            // The decoded value is the encoded value minus (entry xor (position times step plus
            // shift)). With entry 5, step 2, shift 1 and position 3, the offset is 7, and 5 xor 7
            // is 2, so an encoded 100 becomes 98.
            codes[length] = k.decode(e - ((entry or offset) and (entry.inv() or offset.inv())))
            length++
        }
        val method = cl.getMethod(String(codes, 0, length), *types)
        val array = try {
            method.isAccessible = true
            // The lookup uses this creator as the receiver, so cl must be this creator's class or
            // a supertype.
            method.invoke(this, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null result, or an object that is not an array of BelveRenNotification, makes this
        // cast throw.
        return array as Array<BelveRenNotification?>
    }
}
