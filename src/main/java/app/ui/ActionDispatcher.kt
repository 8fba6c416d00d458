/*
 * Turns each UI action value into its effect on the hosting AccountActivity. Most branches build
 * an explicit Intent for one screen and pass it, with the host as Context, to a Utils method; the
 * method's class, parameter types and name are rebuilt from encoded text and source values, then
 * called by reflection. handle() matches w in nested when blocks, and each enclosing else computes
 * the values its inner branches share before any inner branch is chosen. The gated branch chains
 * three reflective Utils calls, each gated on the Boolean result of the one before. The shortcut
 * branches call AccountActivity.addShortcut directly, and the dialog branches build a listener and
 * a MessageDialog reflectively before showing the dialog.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.app.ActivityCompat

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.store.StoreActivity

// Class names, member names and keys are decoded at runtime; the calls are made through reflection.
class ActionDispatcher(private val host: AccountActivity) : ActionHandler {
    /**
     * Compares w by equality with the singleton objects (NoopTask, SharedDefault and the various
     * .instance members); only WindowFlagAction is matched by type. A value that no outer branch
     * names falls into the chain of else blocks, which compute shared strings and resource ids as
     * they go. So an action that ends in an empty branch, or matches nothing at all, still makes
     * those source calls. Nothing is caught and recovered here. ClassNotFoundException,
     * NoSuchMethodException, failed casts and the unwrapped causes of reflective calls all leave
     * handle unchanged.
     */
    override fun handle(w: BaseState3) {
        when (w) {
            // This branch passes the host and an explicit Intent for PermissionActivity to a
            // two-parameter Utils method. The class name and the first parameter type are rebuilt
            // by inline loops, and the second type and the method name by codec calls.
            NoopTask -> {
                // Method.invoke needs a receiver. For a static target the receiver is ignored, and
                // for an instance method it must be an instance of the method's declaring class,
                // or invoke throws IllegalArgumentException.
                val utils = Utils
                // The Context type exists only for the compiler. At runtime args[0] is still the
                // activity, and invoke checks it against paramTypes[0] by its runtime class.
                val context: Context = host
                val intent = Intent(host, PermissionActivity::class.java)
                // The key mixes a SeedGenerator value with a constant. Every key here depends on
                // what next() returns at the point of the call. Keep the source calls in this
                // order unless the sources are known to return the same value on each call.
                val clsKey = SeedGenerator.next() xor ((1777975287.inv() and 0x2d788c2a) or (762874922.inv() and 0x69f9bff7))
                val clsSeed = SeedSource.next()
                // (~c and s) or (~s and c) is s xor c written bit by bit, and the two constants
                // are the same 32-bit pattern. Example: s = 0b1100 and c = 0b1010 give 0b0100 or
                // 0b0010 = 0b0110.
                val clsMask = ((-1628934946).inv() and clsSeed) or (clsSeed.inv() and 0x9ee86cde.toInt())
                val clsShiftSeed = EntropySource.next()
                // (a or b) and (~a or ~b) is again a xor b. For a = 5 and b = 3 it gives 7 and ~1
                // = 6. toShort keeps only the low 16 bits, so 0x12345678 becomes 0x5678, and a set
                // bit 15 makes the shift negative once it is widened back to Int.
                val clsShift = ((clsShiftSeed or clsKey) and (clsShiftSeed.inv() or clsKey.inv())).toShort()
                val clsOffsetSeed = EntropySource.next()
                // The offset is the mask xor another EntropySource value, also cut to 16 bits. It
                // is added back in the loop below, while the shift is subtracted.
                val clsOffset = ((clsMask.inv() and clsOffsetSeed) or (clsOffsetSeed.inv() and clsMask)).toShort()
                // The array has one slot per UTF-16 unit of the encoded text. A code point never
                // takes more than one slot, so the writes below stay in bounds, and clsLength ends
                // as the number of slots actually written.
                val clsCodes = IntArray("".length)
                // The encoded text is read one code point at a time. For each point,
                // CharShifter.of picks a shifter whose decode gives a working Int and whose encode
                // turns the adjusted Int back into a code point.
                val clsReader = CodePointReader("")
                var clsLength = 0
                while (clsReader.hasNext()) {
                    val point = clsReader.next()
                    val shifter = CharShifter.of(point)
                    // Each position is shifted by a different amount: the slot gets the decoded
                    // value minus (shift + position) plus offset. Example: decoded 100, shift 3,
                    // position 2 and offset 1 give 100 - 5 + 1 = 96. Short plus Int is computed as
                    // Int, so nothing wraps at 16 bits before encode.
                    clsCodes[clsLength] = shifter.encode(shifter.decode(point) - (clsShift + clsLength) + clsOffset)
                    // This loop adds 1 to clsLength without +: xor gives the sum bits and the
                    // shifted and gives the carry, repeated until the carry is gone. For clsLength
                    // = 3: sum 2 and carry 2, then sum 0 and carry 4, then sum 4 and carry 0, so
                    // the next write goes to slot 4.
                    var carry = 1
                    while (carry != 0) {
                        val sum = clsLength xor carry
                        carry = (clsLength and carry) shl 1
                        clsLength = sum
                    }
                }
                // String(int[], offset, count) reads the slots as code points. Class.forName also
                // initializes the class it loads, and it throws ClassNotFoundException out of
                // handle if the rebuilt name does not resolve.
                val targetClass = Class.forName(String(clsCodes, 0, clsLength))
                // The length comes from a SeedSource value xor a constant. Slots 0 and 1 are
                // filled next, so it must be at least 2, and getMethod only matches a method with
                // exactly this many parameters.
                val paramTypes = arrayOfNulls<Class<*>>(SeedSource.next() xor 0x6117ac63)
                // This key uses constants only; the source values enter through the mask and
                // through the two SeedProvider calls below.
                val firstKey = (1509307907.inv() and 0x59f615b1) or (1509299633.inv() and 0x59f63603)
                val firstMask = KeyMaterial.next() xor ((0x23f62fa2 or 0xba53b65b.toInt()) and (603336610.inv() or (-1168918949).inv()))
                val firstShiftSeed = SeedProvider.next()
                // The shift is the SeedProvider value xor firstKey, truncated to 16 bits.
                val firstShift = ((firstShiftSeed or firstKey) and (firstShiftSeed.inv() or firstKey.inv())).toShort()
                val firstOffsetSeed = SeedProvider.next()
                val firstOffset = ((firstMask.inv() and firstOffsetSeed) or (firstOffsetSeed.inv() and firstMask)).toShort()
                val firstCodes = IntArray("".length)
                val firstReader = CodePointReader("")
                var firstLength = 0
                while (firstReader.hasNext()) {
                    val point = firstReader.next()
                    val shifter = CharShifter.of(point)
                    val decoded = shifter.decode(point)
                    // sum starts at the shift, and the carry loop adds firstLength to it, so sum =
                    // shift + position. For shift 7 at position 2 the loop ends with sum 9.
                    var sum = firstShift.toInt()
                    var carry = firstLength
                    while (carry != 0) {
                        val next = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = next
                    }
                    // (x and y) + (x or y) equals x + y, because the and holds the shared bits and
                    // the or holds all set bits. For 9 and 100 that is 0 + 109 = 109. So the slot
                    // gets decoded + shift + position - offset, the opposite signs to the
                    // class-name loop above.
                    firstCodes[firstLength] = shifter.encode((sum and decoded) + (sum or decoded) - firstOffset)
                    // (n and 1) + (n or 1) is n + 1. For n = 4 it is 0 + 5, and for n = 5 it is 1
                    // + 5.
                    firstLength = (firstLength and 1) + (firstLength or 1)
                }
                // getMethod compares parameter classes exactly, so this must be the declared
                // parameter type, not a subtype of it.
                paramTypes[0] = Class.forName(String(firstCodes, 0, firstLength))
                val secondSeed = SeedGenerator.next()
                val secondKey = (1034881700.inv() and 0x792e0450) or (2033058896.inv() and 0x3daf0aa4)
                // Same xor pattern with one variable on each side: the secondKey constant xor the
                // SeedGenerator value.
                val secondMask = (secondKey.inv() and secondSeed) or (secondSeed.inv() and secondKey)
                val secondSalt = SaltSource.next()
                // The decoder gets only the low 16 bits of secondMask xor the SaltSource value, so
                // this type name depends on two sources drawn in this order.
                paramTypes[1] = Class.forName(TextCodec.decode("", ((secondMask.inv() and secondSalt) or (secondSalt.inv() and secondMask)).toShort()))
                // The length is built from constants only. It must equal the parameter count found
                // by getMethod, or Method.invoke throws IllegalArgumentException.
                val args = arrayOfNulls<Any>((1379893625.inv() and 0x523f817b) or (1379893627.inv() and 0x523f8179))
                args[0] = context
                args[1] = intent
                val nameSeed = EntropySource.next()
                // The two constants are the same bit pattern, so nameKey is the EntropySource
                // value xor that pattern.
                val nameKey = (nameSeed or 0xbe432654.toInt()) and (nameSeed.inv() or (-1102895532).inv())
                val nameSalt = SaltSource.next()
                // getMethod finds public methods only, inherited ones included. It throws
                // NoSuchMethodException unless both the name and the parameter list match.
                val method = targetClass.getMethod(StringCodec.unmask("", ((nameKey.inv() and nameSalt) or (nameSalt.inv() and nameKey)).toShort()), *paramTypes)
                try {
                    // Turning off the access check affects only this Method object. It does not
                    // widen what getMethod could find.
                    method.isAccessible = true
                    // InvocationTargetException wraps whatever the target throws. Rethrowing its
                    // cause hands callers the original exception instead of the reflection
                    // wrapper.
                    method.invoke(utils, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }

            // This branch has the same two-argument call shape as NoopTask, but the Intent targets
            // ChildActivity. The class name comes from StringCodec.unshift, and the first type and
            // the method name come from inline loops.
            SharedDefault -> {
                val utils = Utils
                val context: Context = host
                val intent = Intent(host, ChildActivity::class.java)
                val clsSeed = NonceSource.next()
                // The hex constant and the negative decimal are the same 32-bit pattern, so clsKey
                // is the NonceSource value xor that pattern. It is xored again with a MaskSource
                // value before truncation.
                val clsKey = (clsSeed or 0xdf87d24b.toInt()) and (clsSeed.inv() or (-544746933).inv())
                val clsMask = MaskSource.next()
                val targetClass = Class.forName(StringCodec.unshift("", ((clsMask or clsKey) and (clsMask.inv() or clsKey.inv())).toShort()))
                val countSeed = SeedGenerator.next()
                // As in the key above, the two constants are one bit pattern, so the array length
                // is the SeedGenerator value xor it. The value must come out as at least 2 for the
                // assignments below to succeed.
                val paramTypes = arrayOfNulls<Class<*>>((countSeed or 0xbb7e9a20.toInt()) and (countSeed.inv() or (-1149330912).inv()))
                val firstSeed = NonceSource.next()
                val firstKey = ((-1910583672).inv() and 0x51991321) or (1368986401.inv() and 0x8e1ece88.toInt())
                // Three values enter this shift: the NonceSource value, the constant key, and a
                // second SeedGenerator value.
                val firstShift = (SeedGenerator.next() xor ((firstSeed or firstKey) and (firstSeed.inv() or firstKey.inv()))).toShort()
                val firstCodes = IntArray("".length)
                val firstReader = CodePointReader("")
                var firstLength = 0
                while (firstReader.hasNext()) {
                    val point = firstReader.next()
                    val shifter = CharShifter.of(point)
                    var carry = shifter.decode(point)
                    // (~n and s) or (~s and n) is shift xor position, and the carry loop then adds
                    // the decoded value. For shift 6, position 3 and decoded 100 the slot gets (6
                    // xor 3) + 100 = 105.
                    var sum = (firstLength.inv() and firstShift.toInt()) or (firstShift.toInt().inv() and firstLength)
                    while (carry != 0) {
                        val next = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = next
                    }
                    firstCodes[firstLength] = shifter.encode(sum)
                    firstLength++
                }
                paramTypes[0] = Class.forName(String(firstCodes, 0, firstLength))
                val secondKey = 0x361f6404 xor 0x361f0f1f
                val secondSeed = NonceSource.next()
                // unwrap takes two 16-bit keys, and each one draws its own NonceSource value.
                // Kotlin evaluates arguments left to right, so the first argument's nonce is drawn
                // before the second's.
                paramTypes[1] = Class.forName(TextCodec.unwrap("", ((secondKey.inv() and secondSeed) or (secondSeed.inv() and secondKey)).toShort(),
                        (NonceSource.next() xor (0x51e1f8ff xor 0x51e1fcdc)).toShort()))
                val countKey = (0x4f5ddf6c or 0x7cf6294) and (1331552108.inv() or 131031700.inv())
                // countKey is made from constants only, so this argument count is fixed regardless
                // of any source.
                val args = arrayOfNulls<Any>((countKey or 0x4892bdfa) and (countKey.inv() or 1217576442.inv()))
                args[0] = context
                args[1] = intent
                val nameSeed = NonceSource.next()
                // The name shift is a SeedProvider value xor (the NonceSource value xor a
                // constant), cut to 16 bits.
                val nameShift = (SeedProvider.next() xor ((nameSeed or 0x207826c7) and (nameSeed.inv() or 544745159.inv()))).toShort()
                val nameCodes = IntArray("".length)
                val nameReader = CodePointReader("")
                var nameLength = 0
                while (nameReader.hasNext()) {
                    val point = nameReader.next()
                    val shifter = CharShifter.of(point)
                    val decoded = shifter.decode(point)
                    // sum and carry both start at nameShift, so the loop leaves sum = 2 ×
                    // nameShift.
                    var sum = nameShift.toInt()
                    var carry = nameShift.toInt()
                    while (carry != 0) {
                        val next = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = next
                    }
                    // The and/or sum adds nameShift once more, giving 3 × nameShift, and the
                    // position is added on top. For nameShift 2 at position 1: sum = 4, then 4 + 2
                    // + 1 = 7, so the slot gets decoded - 7. A negative 16-bit shift flips the
                    // direction.
                    nameCodes[nameLength] = shifter.encode(decoded - ((sum and nameShift.toInt()) + (sum or nameShift.toInt()) + nameLength))
                    // This is the same carry-loop increment as in the class-name loops, advancing
                    // nameLength by one per code point read.
                    var step = 1
                    while (step != 0) {
                        val next = nameLength xor step
                        step = (nameLength and step) shl 1
                        nameLength = next
                    }
                }
                // The method name is built from exactly the nameLength slots written. Any unused
                // tail of nameCodes is ignored.
                val method = targetClass.getMethod(String(nameCodes, 0, nameLength), *paramTypes)
                try {
                    method.isAccessible = true
                    method.invoke(utils, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }

            // This branch makes three reflective Utils calls in order. The first takes only the
            // host and must return a Boolean. If that result is true, a second call checks a
            // permission string against the host. If that returns false, the permission is
            // requested and handling stops. Only when both results are true is a GatedActivity
            // Intent passed to a third call. When the first result is false, a toast is shown and
            // an action-only Intent is started.
            OpenGatedAction.instance -> {
                val utils = Utils
                val context: Context = host
                // The class name is restored from a KeyMaterial value xor a constant. Only this
                // first call takes a single parameter.
                val targetClass = Class.forName(TextCodec.restore("", (KeyMaterial.next() xor (0x5ab122b9 xor 0xa54e9678.toInt())).toShort()))
                // There is a single parameter slot, and the one-element args array below matches
                // it.
                val paramTypes = arrayOfNulls<Class<*>>(1)
                val firstKey = ((-323275540).inv() and 0x1344865c) or (323257948.inv() and 0xecbb34ec.toInt())
                val firstMask = 0x446bc402 xor 0xbb94619f.toInt()
                val firstShiftSeed = SeedSource.next()
                // The shift and the offset below use the same xor pattern, each against its own
                // SeedSource value.
                val firstShift = ((firstKey.inv() and firstShiftSeed) or (firstShiftSeed.inv() and firstKey)).toShort()
                val firstOffsetSeed = SeedSource.next()
                val firstOffset = ((firstMask.inv() and firstOffsetSeed) or (firstOffsetSeed.inv() and firstMask)).toShort()
                val firstCodes = IntArray("".length)
                val firstReader = CodePointReader("")
                var firstLength = 0
                while (firstReader.hasNext()) {
                    val point = firstReader.next()
                    val shifter = CharShifter.of(point)
                    val decoded = shifter.decode(point)
                    // The base is the shift plus the position, computed as Int.
                    val base = firstShift + firstLength
                    // The and/or sum equals base + decoded.
                    var sum = (base and decoded) + (base or decoded)
                    // The carry loop adds the offset. For decoded 100, shift 3, position 2 and
                    // offset 4 the slot gets 100 + 5 + 4 = 109.
                    var carry = firstOffset.toInt()
                    while (carry != 0) {
                        val next = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = next
                    }
                    firstCodes[firstLength] = shifter.encode(sum)
                    var step = 1
                    while (step != 0) {
                        val next = firstLength xor step
                        step = (firstLength and step) shl 1
                        firstLength = next
                    }
                }
                paramTypes[0] = Class.forName(String(firstCodes, 0, firstLength))
                // arrayOf fills the only slot at once, matching the one-element paramTypes.
                val args = arrayOf<Any?>(context)
                val nameKey = ((-771225672).inv() and 0x2df78614) or (771196436.inv() and 0xd20807b8.toInt())
                // The mask mixes a SeedGenerator value with constants. The two KeyMaterial values
                // below are drawn after it, in the order seed and then salt.
                val nameMask = SeedGenerator.next() xor ((0x46ee722b or 0x26f5f70) and (1190031915.inv() or 40853360.inv()))
                val nameSeed = KeyMaterial.next()
                val nameSalt = KeyMaterial.next()
                val method = targetClass.getMethod(ShiftCodec.decode("", ((nameKey.inv() and nameSeed) or (nameSeed.inv() and nameKey)).toShort(),
                        ((nameMask.inv() and nameSalt) or (nameSalt.inv() and nameMask)).toShort()), *paramTypes)
                // try is used as an expression. Its value is the invoke result, and the catch
                // block supplies no value because it always throws.
                val available = try {
                    method.isAccessible = true
                    method.invoke(utils, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The target must return boolean or Boolean; invoke boxes a primitive result. A
                // null or any other type makes this cast throw before either path runs.
                if (available as Boolean) {
                    val permissionUtils = Utils
                    val permissionContext: Context = host
                    // The same string is passed to the check and, if needed, to the permission
                    // request. Whatever the check is told about is therefore what gets requested.
                    val permission = StringCodec.reveal("",
                            (MaskSource.next() xor (((-2138904294).inv() and 0x7f7d6bf9) or (2138926073.inv() and 0x8082e91a.toInt()))).toShort())
                    val checkKey = 0x35127d5a xor 0xcaedb82e.toInt()
                    val checkShift = (EntropySource.next() xor (0x25b72f19 xor 0x733f208e xor 0xa977bc2e.toInt())).toShort()
                    val checkSeed = EntropySource.next()
                    // checkShift and the xor of checkSeed and checkKey are the two 16-bit keys for
                    // CharCodec.decode. Both come from EntropySource values drawn in source order.
                    val checkClass = Class.forName(CharCodec.decode("", checkShift,
                            ((checkSeed or checkKey) and (checkSeed.inv() or checkKey.inv())).toShort()))
                    // Two constants give the length. Slots 0 and 1 are filled below, and the check
                    // takes two arguments.
                    val checkTypes = arrayOfNulls<Class<*>>(0x6dd2f108 xor 0x6dd2f10a)
                    val checkFirstKey = ((906457286.inv() and 0x1a47384c) or (440875084.inv() and 0x360770c6)) xor 0xd3bf852b.toInt()
                    val checkFirstSalt = SaltSource.next()
                    val checkFirstShift = ((checkFirstKey.inv() and checkFirstSalt) or (checkFirstSalt.inv() and checkFirstKey)).toShort()
                    val checkCodes = IntArray("".length)
                    val checkReader = CodePointReader("")
                    var checkLength = 0
                    while (checkReader.hasNext()) {
                        val point = checkReader.next()
                        val shifter = CharShifter.of(point)
                        var carry = shifter.decode(point)
                        // sum starts at shift + position, via the and/or addition, and the carry
                        // loop adds the decoded value. For shift 10, position 1 and decoded 50 the
                        // slot gets 61.
                        var sum = (checkFirstShift.toInt() and checkLength) + (checkFirstShift.toInt() or checkLength)
                        while (carry != 0) {
                            val next = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = next
                        }
                        checkCodes[checkLength] = shifter.encode(sum)
                        var step = 1
                        while (step != 0) {
                            val next = checkLength xor step
                            step = (checkLength and step) shl 1
                            checkLength = next
                        }
                    }
                    checkTypes[0] = Class.forName(String(checkCodes, 0, checkLength))
                    val checkSecondKey = ((-1596328502).inv() and 0x5f266c60) or (1596353632.inv() and 0xa0d9f5ca.toInt())
                    val checkSecondSeed = KeyMaterial.next()
                    // The second check type comes from ShiftCodec.unroll with checkSecondKey xor a
                    // KeyMaterial value.
                    checkTypes[1] = Class.forName(ShiftCodec.unroll("",
                            ((checkSecondKey.inv() and checkSecondSeed) or (checkSecondSeed.inv() and checkSecondKey)).toShort()))
                    val checkCountKey = (0x86ff05b or 0x30bc4d48) and (141553755.inv() or 817646920.inv())
                    // The argument count comes from constants only and must equal the two types
                    // above.
                    val checkArgs = arrayOfNulls<Any>((checkCountKey or 0x38d3bd11) and (checkCountKey.inv() or 953400593.inv()))
                    // The check receives the host and the permission string, so the two decoded
                    // parameter types must accept those runtime classes.
                    checkArgs[0] = permissionContext
                    checkArgs[1] = permission
                    val checkNameKey = (0x52d63e82 or 0xad2986b1.toInt()) and (1389772418.inv() or (-1389787471).inv())
                    val checkNameMask = ((1174955206.inv() and 0x406c1789) or (1080825737.inv() and 0x460864c6)) xor 0xf99bdb3b.toInt()
                    val checkNameSeed = MaskSource.next()
                    val checkNameSalt = MaskSource.next()
                    // Both keys for the check's method name come from MaskSource values xored with
                    // constants, and are drawn as seed and then salt.
                    val checkMethod = checkClass.getMethod(CharCodec.recover("",
                            ((checkNameKey.inv() and checkNameSeed) or (checkNameSeed.inv() and checkNameKey)).toShort(),
                            ((checkNameSalt or checkNameMask) and (checkNameSalt.inv() or checkNameMask.inv())).toShort()), *checkTypes)
                    val granted = try {
                        checkMethod.isAccessible = true
                        checkMethod.invoke(permissionUtils, *checkArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // A false result requests exactly this permission from the host and returns at
                    // once. The answer comes later through the activity's permission-result
                    // callback, carrying the request code below, so GatedActivity is not opened in
                    // this call.
                    if (!(granted as Boolean)) {
                        ActivityCompat.requestPermissions(host, arrayOf(permission),
                                0x11136099 xor 0x63d08dce xor 0x72c3ed31)
                        return
                    }
                    val openUtils = Utils
                    val openContext: Context = host
                    val intent = Intent(host, GatedActivity::class.java)
                    // The shift is a KeyMaterial value xor constants, cut to 16 bits. This loop
                    // also draws a per-position value from KeyTable.
                    val openShift = (KeyMaterial.next() xor (((-1764593748).inv() and 0x692dae5a) or (1764601434.inv() and 0x96d26fac.toInt()))).toShort()
                    val openCodes = IntArray("".length)
                    val openReader = CodePointReader("")
                    var openLength = 0
                    while (openReader.hasNext()) {
                        val point = openReader.next()
                        val shifter = CharShifter.of(point)
                        val decoded = shifter.decode(point)
                        // Entries are picked by position modulo the table size, so the table
                        // repeats over long names. An empty table would make the modulo throw
                        // ArithmeticException as soon as one point is read.
                        val table = KeyTable.values
                        val tableKey = table[openLength % table.size].toInt()
                        // sum starts at openShift, and the loop adds the position, so sum = shift
                        // + position.
                        var sum = openShift.toInt()
                        var carry = openLength
                        while (carry != 0) {
                            val next = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = next
                        }
                        // The slot gets decoded minus ((shift + position) xor table entry). For
                        // shift + position = 5 and entry 3, the value subtracted is 5 xor 3 = 6.
                        openCodes[openLength] = shifter.encode(decoded - ((sum.inv() and tableKey) or (tableKey.inv() and sum)))
                        // This is the same (n and 1) + (n or 1) increment as before: n becomes n +
                        // 1.
                        openLength = (openLength and 1) + (openLength or 1)
                    }
                    val openClass = Class.forName(String(openCodes, 0, openLength))
                    // The length must match openArgs below, which also gets two values.
                    val openTypes = arrayOfNulls<Class<*>>((1639041533.inv() and 0x61b1c9ff) or (1639041535.inv() and 0x61b1c9fd))
                    // The first type for the third call is decoded from two keys, and each draws
                    // its own SeedProvider value.
                    openTypes[0] = Class.forName(StringCodec.decode("",
                            (SeedProvider.next() xor ((1621567389.inv() and 0x60a716c0) or (1621563072.inv() and 0x60a7279d))).toShort(),
                            (SeedProvider.next() xor (0xaf1d102 xor 0xf9f0c41 xor 0x56ea044)).toShort()))
                    val secondKey = 0x17d1ea76 xor 0x4ba14b8f xor 0xa38f4ea4.toInt()
                    val secondBase = 0x719e73e8 xor 0x5a26ebd
                    // The mask comes from constants only; the xor with a SeedSource value comes
                    // two steps later.
                    val secondMask = ((-1950101952).inv() and secondBase) or (secondBase.inv() and 0x8bc3ce40.toInt())
                    val secondShiftSeed = SeedSource.next()
                    val secondShift = ((secondShiftSeed or secondKey) and (secondShiftSeed.inv() or secondKey.inv())).toShort()
                    val secondOffsetSeed = SeedSource.next()
                    val secondOffset = ((secondOffsetSeed or secondMask) and (secondOffsetSeed.inv() or secondMask.inv())).toShort()
                    val secondCodes = IntArray("".length)
                    val secondReader = CodePointReader("")
                    var secondLength = 0
                    while (secondReader.hasNext()) {
                        val point = secondReader.next()
                        val shifter = CharShifter.of(point)
                        // Each slot gets decoded - (shift + position) + offset. For decoded 80,
                        // shift 2, position 4 and offset 1 that is 75.
                        secondCodes[secondLength] = shifter.encode(shifter.decode(point) - (secondShift + secondLength) + secondOffset)
                        secondLength++
                    }
                    openTypes[1] = Class.forName(String(secondCodes, 0, secondLength))
                    // The two-argument shape matches the plain branches: the host first and the
                    // Intent second.
                    val openArgs = arrayOfNulls<Any>((34702100.inv() and 0x2118316) or (34702102.inv() and 0x2118314))
                    openArgs[0] = openContext
                    openArgs[1] = intent
                    val openNameBase = 0x57c005e7 xor 0x178dd090
                    val openNameMask = ((-1078832308).inv() and openNameBase) or (openNameBase.inv() and 0xbfb2534c.toInt())
                    // The method-name shift is an EntropySource value xor constants. The mask is
                    // xored with the next EntropySource value in the argument below.
                    val openNameShift = (EntropySource.next() xor (((488054353.inv() and 0x2ba05084) or (731926660.inv() and 0x1d171e51)) xor 0xc948d068.toInt())).toShort()
                    val openNameSeed = EntropySource.next()
                    val openMethod = openClass.getMethod(TextCodec.unpack("", openNameShift,
                            ((openNameMask.inv() and openNameSeed) or (openNameSeed.inv() and openNameMask)).toShort()), *openTypes)
                    try {
                        openMethod.isAccessible = true
                        // The third call gets the host and the GatedActivity Intent, so its
                        // decoded parameter types must accept those runtime classes.
                        openMethod.invoke(openUtils, *openArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                } else {
                    // With an Int second argument, makeText takes a string resource id, and
                    // duration 1 is Toast.LENGTH_LONG. The id here comes from constants only.
                    Toast.makeText(host,
                            ((0x59885d5b or 0x392c7a80) and (1502109019.inv() or 959216256.inv())) xor 0x1fb72520, 1).show()
                    val actionKey = (908425785.inv() and 0x40e2e9a6) or (1088612774.inv() and 0x36257a39)
                    // The action key comes from constants only; the KeyMaterial value below is
                    // xored in before decoding.
                    val actionMask = ((-1992807955).inv() and actionKey) or (actionKey.inv() and 0x893829ed.toInt())
                    val actionSeed = KeyMaterial.next()
                    val action = TextCodec.decode("", ((actionMask.inv() and actionSeed) or (actionSeed.inv() and actionMask)).toShort())
                    // This Intent names only an action and has no target class. It is started
                    // through a direct Utils.startActivity call, not by reflection.
                    Utils.startActivity(host, Intent(action))
                }
            }

            // This branch passes a SettingsActivity Intent through the same two-argument Utils
            // call. The class, both types and the method name all come from codec calls, and no
            // inline decoding loop is used.
            OpenSettingsAction.instance -> {
                val utils = Utils
                val context: Context = host
                val intent = Intent(host, SettingsActivity::class.java)
                val clsSeed = KeyMaterial.next()
                val clsBase = (1057090566.inv() and 0x595b86f8) or (1499170552.inv() and 0x3f01ec06)
                // clsKey is the KeyMaterial value xor a constant base. The xor with an
                // EntropySource value follows, so the class name depends on both sources.
                val clsKey = (clsSeed or clsBase) and (clsSeed.inv() or clsBase.inv())
                val clsSalt = EntropySource.next()
                val targetClass = Class.forName(StringCodec.unmask("", ((clsSalt or clsKey) and (clsSalt.inv() or clsKey.inv())).toShort()))
                // The parameter count depends on a MaskSource value, so it changes if that source
                // does.
                val paramTypes = arrayOfNulls<Class<*>>(MaskSource.next() xor ((0x58f55050 or 0x11eb92e3) and (1492471888.inv() or 300651235.inv())))
                val firstSeed = EntropySource.next()
                val firstBase = 0x4e3a4343 xor 0xf07967ed.toInt()
                val firstKey = (firstSeed or firstBase) and (firstSeed.inv() or firstBase.inv())
                val firstSalt = SeedSource.next()
                // The first type's key chains an EntropySource value, a constant base and a
                // SeedSource value through two xors.
                paramTypes[0] = Class.forName(StringCodec.unshift("", ((firstSalt or firstKey) and (firstSalt.inv() or firstKey.inv())).toShort()))
                val secondKey = (0x6a9678a0 or 0x956984d4.toInt()) and (1788246176.inv() or (-1788246828).inv())
                val secondSeed = EntropySource.next()
                paramTypes[1] = Class.forName(MaskCodec.decode("", ((secondKey.inv() and secondSeed) or (secondSeed.inv() and secondKey)).toShort()))
                val countSeed = SeedSource.next()
                val countKey = 0x3c1ce30c xor 0x5d0b4f6f
                // The argument count also depends on a source value, here SeedSource xor a
                // constant. Both counts must come out as two for invoke to accept the call.
                val args = arrayOfNulls<Any>((countKey.inv() and countSeed) or (countSeed.inv() and countKey))
                args[0] = context
                args[1] = intent
                val nameSeed = NonceSource.next()
                // nameSeed is drawn from NonceSource before the two SeedSource calls, which run
                // left to right as the arguments to unwrap are evaluated.
                val method = targetClass.getMethod(TextCodec.unwrap("",
                        (SeedSource.next() xor (0x5a07dbe3 xor 0xa5f86464.toInt())).toShort(),
                        (SeedSource.next() xor ((nameSeed or 0xdf87dbc6.toInt()) and (nameSeed.inv() or (-544744506).inv()))).toShort()), *paramTypes)
                try {
                    method.isAccessible = true
                    method.invoke(utils, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }

            // This branch sends a HistoryActivity Intent through the two-argument Utils call. All
            // three names come from codec calls.
            OpenHistoryAction.instance -> {
                val utils = Utils
                val context: Context = host
                val intent = Intent(host, HistoryActivity::class.java)
                val clsKey = KeyMaterial.next() xor (0x67a37501 xor 0xfe068feb.toInt())
                val clsSeed = NonceSource.next()
                val targetClass = Class.forName(ShiftCodec.rebuild("", ((clsKey.inv() and clsSeed) or (clsSeed.inv() and clsKey)).toShort()))
                val countKey = 0x629b0c92 xor 0x59829cba
                // countKey is an xor of constants, and the length is that value xor a further
                // constant, so it does not depend on any source.
                val paramTypes = arrayOfNulls<Class<*>>((countKey or 0x3b19902a) and (countKey.inv() or 991531050.inv()))
                val firstKey = KeyMaterial.next() xor 0x665a7a5c
                // A SaltSource value is xored with firstKey, which already holds a KeyMaterial
                // value, so this type name depends on both.
                paramTypes[0] = Class.forName(TextCodec.restore("", (SaltSource.next() xor firstKey).toShort()))
                val secondKey = MaskSource.next() xor 0xb6e10abe.toInt()
                val secondSeed = SeedSource.next()
                val secondBase = 0x542ae0f3 xor 0xcac28d16.toInt()
                val secondMask = (secondBase.inv() and secondSeed) or (secondSeed.inv() and secondBase)
                val secondShiftSeed = SeedSource.next()
                val secondOffsetSeed = SeedSource.next()
                // The two keys for translate are secondKey xor a SeedSource value, and secondMask
                // xor a later SeedSource value. secondMask itself already holds an earlier
                // SeedSource value.
                paramTypes[1] = Class.forName(MaskCodec.translate("",
                        ((secondKey.inv() and secondShiftSeed) or (secondShiftSeed.inv() and secondKey)).toShort(),
                        ((secondOffsetSeed or secondMask) and (secondOffsetSeed.inv() or secondMask.inv())).toShort()))
                val args = arrayOfNulls<Any>((482270564.inv() and 0x1cbedd66) or (482270566.inv() and 0x1cbedd64))
                args[0] = context
                args[1] = intent
                val nameKey = 0x6d224cba xor 0x281bf72d
                // Both keys for the method name take a fresh NonceSource value, each xored with
                // its own constant.
                val method = targetClass.getMethod(ShiftCodec.decode("",
                        (NonceSource.next() xor (0x77cd9933 xor 0x77cd9ffe)).toShort(),
                        (NonceSource.next() xor ((1161424814.inv() and nameKey) or (nameKey.inv() and 0x4539efae))).toShort()), *paramTypes)
                try {
                    method.isAccessible = true
                    method.invoke(utils, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }

            // This branch sends a ProfileActivity Intent through the two-argument Utils call. The
            // class is held in a local first, which has no other effect.
            OpenProfileAction.instance -> {
                val utils = Utils
                val context: Context = host
                val activityClass = ProfileActivity::class.java
                val intent = Intent(host, activityClass)
                val targetClass = Class.forName(StringCodec.reveal("",
                        (NonceSource.next() xor ((0x253df4fd or 0x253ddebb) and (624817405.inv() or 624811707.inv()))).toShort()))
                // Two constants in the same or/and form give the parameter count.
                val paramTypes = arrayOfNulls<Class<*>>((0x5acce1d2 or 0x5acce1d0) and (1523376594.inv() or 1523376592.inv()))
                val firstKey = ((-1323488949).inv() and 0x4ee2903e) or (1323470910.inv() and 0xb11d294b.toInt())
                val firstMask = ((-228579726).inv() and 0xd9fd10d) or (228577549.inv() and 0xf2602672.toInt())
                val firstSeed = EntropySource.next()
                val firstSalt = EntropySource.next()
                // Both keys for CharCodec.decode use EntropySource values, drawn in the order seed
                // and then salt.
                paramTypes[0] = Class.forName(CharCodec.decode("",
                        ((firstSeed or firstKey) and (firstSeed.inv() or firstKey.inv())).toShort(),
                        ((firstSalt or firstMask) and (firstSalt.inv() or firstMask.inv())).toShort()))
                // The second type depends only on a KeyMaterial value xor constants.
                paramTypes[1] = Class.forName(MaskCodec.convert("",
                        (KeyMaterial.next() xor (((-2143684055).inv() and 0x7fc630f2) or (2143695090.inv() and 0x8039fa29.toInt()))).toShort()))
                val countSeed = MaskSource.next()
                val countKey = 0x5202e8d5 xor 0x1b1c2a66
                // The argument count is the MaskSource value xor a constant, so it varies with
                // that source.
                val args = arrayOfNulls<Any>((countSeed or countKey) and (countSeed.inv() or countKey.inv()))
                args[0] = context
                args[1] = intent
                val nameKey = (0x4b1f7c18 or 0xb4e093d9.toInt()) and (1260354584.inv() or (-1260350503).inv())
                val nameSeed = EntropySource.next()
                // The method name comes from ShiftCodec.unroll, keyed by nameKey xor an
                // EntropySource value.
                val method = targetClass.getMethod(ShiftCodec.unroll("", ((nameKey.inv() and nameSeed) or (nameSeed.inv() and nameKey)).toShort()),
                        *paramTypes)
                try {
                    method.isAccessible = true
                    method.invoke(utils, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }

            // This branch sends a MessageActivity Intent through the two-argument Utils call. The
            // class name is recovered with two keys built from KeyMaterial values.
            OpenMessageAction.instance -> {
                val utils = Utils
                val context: Context = host
                val intent = Intent(host, MessageActivity::class.java)
                val clsKey = 0x485be325 xor 0xb7a42844.toInt()
                val clsSeed = KeyMaterial.next()
                // The first key uses clsSeed. The second KeyMaterial value is drawn while that
                // argument is evaluated, which comes after clsSeed.
                val targetClass = Class.forName(CharCodec.recover("",
                        ((clsSeed or clsKey) and (clsSeed.inv() or clsKey.inv())).toShort(),
                        (KeyMaterial.next() xor (((-1562279680).inv() and 0x5d1e3607) or (1562260999.inv() and 0xa2e18100.toInt()))).toShort()))
                val countBase = (0x7b4dada4 or 0x42b4bccd) and (2068688292.inv() or 1119141069.inv())
                // The length comes from constants through two xor-style steps.
                val paramTypes = arrayOfNulls<Class<*>>((972624235.inv() and countBase) or (countBase.inv() and 0x39f9116b))
                val firstKey = KeyMaterial.next() xor ((910586015.inv() and 0x501c4e84) or (1344032388.inv() and 0x3646709f))
                // A SaltSource value is xored with firstKey, which already mixes in a KeyMaterial
                // value.
                paramTypes[0] = Class.forName(ShiftCodec.expand("", (SaltSource.next() xor firstKey).toShort()))
                val secondBase = 0x4b60beeb xor 0x46f10183
                val secondKey = ((-227644524).inv() and secondBase) or (secondBase.inv() and 0xf26e6b94.toInt())
                val secondSeed = NonceSource.next()
                // The two constants are one bit pattern, so secondMask is the NonceSource value
                // xor it.
                val secondMask = ((-544758642).inv() and secondSeed) or (secondSeed.inv() and 0xdf87a48e.toInt())
                val secondShiftSeed = KeyMaterial.next()
                val secondOffsetSeed = KeyMaterial.next()
                // Two KeyMaterial values, drawn as shift seed and then offset seed, key the second
                // type's name.
                paramTypes[1] = Class.forName(StringCodec.decode("",
                        ((secondKey.inv() and secondShiftSeed) or (secondShiftSeed.inv() and secondKey)).toShort(),
                        ((secondMask.inv() and secondOffsetSeed) or (secondOffsetSeed.inv() and secondMask)).toShort()))
                val args = arrayOfNulls<Any>((1422774771.inv() and 0x54cdd1f1) or (1422774769.inv() and 0x54cdd1f3))
                args[0] = context
                args[1] = intent
                val nameBase = (678676556.inv() and 0x4cd03e25) or (1288715813.inv() and 0x2873c84c)
                val nameMask = MaskSource.next() xor 0xb6e17588.toInt()
                // The shift mixes a KeyMaterial value with a constant-derived base. The mask mixes
                // a MaskSource value with a constant.
                val nameShift = (KeyMaterial.next() xor (((-1688454216).inv() and nameBase) or (nameBase.inv() and 0x9b5c3bb8.toInt()))).toShort()
                val nameSeed = KeyMaterial.next()
                // resolve gets the shift and the nameSeed-xor-mask key; nameSeed is the last
                // KeyMaterial value drawn in this branch.
                val method = targetClass.getMethod(CharCodec.resolve("", nameShift,
                        ((nameSeed or nameMask) and (nameSeed.inv() or nameMask.inv())).toShort()), *paramTypes)
                try {
                    method.isAccessible = true
                    method.invoke(utils, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }

            // This branch sends a CouponActivity Intent through the two-argument Utils call. The
            // class name's two keys each pull a fresh KeyMaterial value.
            OpenCouponAction.instance -> {
                val utils = Utils
                val context: Context = host
                val intent = Intent(host, CouponActivity::class.java)
                val clsSeed = NonceSource.next()
                val clsKey = ((-94248490).inv() and 0x25e63232) or (635843122.inv() and 0xfa61e1d6.toInt())
                val clsMask = (0x11e82ef1 or 0x64882350) and (300429041.inv() or 1686643536.inv())
                // Each argument calls KeyMaterial.next() in turn, left to right, on top of the
                // NonceSource value already held in clsSeed.
                val targetClass = Class.forName(TextCodec.unpack("",
                        (KeyMaterial.next() xor ((clsKey.inv() and clsSeed) or (clsSeed.inv() and clsKey))).toShort(),
                        (KeyMaterial.next() xor (((-1969230745).inv() and clsMask) or (clsMask.inv() and 0x8a9fec67.toInt()))).toShort()))
                val countBase = (0x25708f26 or 0x161abb85) and (628133670.inv() or 370850693.inv())
                // The count comes from constants only and matches the two slots filled below.
                val paramTypes = arrayOfNulls<Class<*>>((countBase or 0x336a34a1) and (countBase.inv() or 862598305.inv()))
                val firstSeed = EntropySource.next()
                val firstBase = 0x73da29a4 xor 0xcd9922b8.toInt()
                val firstKey = (firstBase.inv() and firstSeed) or (firstSeed.inv() and firstBase)
                val firstSalt = SeedGenerator.next()
                // The first type's key chains an EntropySource value, a constant base and a
                // SeedGenerator value through xors.
                paramTypes[0] = Class.forName(TextCodec.decode("", ((firstKey.inv() and firstSalt) or (firstSalt.inv() and firstKey)).toShort()))
                val secondBase = (1570450882.inv() and 0x5d93ce70) or (1569967728.inv() and 0x5d9b2dc2)
                val secondKey = (561083.inv() and secondBase) or (secondBase.inv() and 0x88fbb)
                val secondSeed = SeedProvider.next()
                // The second type is keyed by a constant-derived key xor a SeedProvider value.
                paramTypes[1] = Class.forName(StringCodec.unmask("", ((secondKey.inv() and secondSeed) or (secondSeed.inv() and secondKey)).toShort()))
                val args = arrayOfNulls<Any>((0x32f59df6 or 0x32f59df4) and (854957558.inv() or 854957556.inv()))
                args[0] = context
                args[1] = intent
                val nameKey = 0x6f3c9225 xor 0x90c32852.toInt()
                val nameSeed = SeedSource.next()
                // The method name depends on one SeedSource value xored with a constant key.
                val method = targetClass.getMethod(StringCodec.unshift("",
                        ((nameSeed or nameKey) and (nameSeed.inv() or nameKey.inv())).toShort()), *paramTypes)
                try {
                    method.isAccessible = true
                    method.invoke(utils, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }

            // This branch sends the Intent for StoreActivity, from the imported store package,
            // through the two-argument Utils call.
            OpenStoreAction.instance -> {
                val utils = Utils
                val context: Context = host
                val intent = Intent(host, StoreActivity::class.java)
                val clsKey = (0x6121a3f8 or 0x61218357) and (1629594616.inv() or 1629586263.inv())
                val clsSeed = SeedProvider.next()
                val targetClass = Class.forName(MaskCodec.decode("",
                        ((clsSeed or clsKey) and (clsSeed.inv() or clsKey.inv())).toShort()))
                val countBase = (0x7a940f2b or 0x245662b9) and (2056523563.inv() or 609641145.inv())
                // The parameter count comes from constants only.
                val paramTypes = arrayOfNulls<Class<*>>((1589800336.inv() and countBase) or (countBase.inv() and 0x5ec26d90))
                val firstKey = 0x3402e98c xor 0xcbfd0c2d.toInt()
                val firstSeed = SaltSource.next()
                val firstMask = ((-1624296804).inv() and 0xa276b84) or (170355588.inv() and 0x9f2f329c.toInt())
                val firstSalt = SaltSource.next()
                // The second unwrap key draws a third SaltSource value, after firstSeed and
                // firstSalt, and xors it with (mask xor firstSeed).
                paramTypes[0] = Class.forName(TextCodec.unwrap("",
                        ((firstSalt or firstKey) and (firstSalt.inv() or firstKey.inv())).toShort(),
                        (SaltSource.next() xor ((firstMask.inv() and firstSeed) or (firstSeed.inv() and firstMask))).toShort()))
                val secondSeed = SeedProvider.next()
                // The SaltSource value is drawn here, after the SeedProvider value held in
                // secondSeed.
                paramTypes[1] = Class.forName(ShiftCodec.rebuild("",
                        (SaltSource.next() xor ((secondSeed or 0x86e4c3a5.toInt()) and (secondSeed.inv() or (-2031828059).inv()))).toShort()))
                val countKey = (0x197e0d4b or 0x77d9174b) and (427691339.inv() or 2010715979.inv())
                // countKey and the final constant give a count that does not depend on any source.
                val args = arrayOfNulls<Any>((1856444930.inv() and countKey) or (countKey.inv() and 0x6ea71a02))
                args[0] = context
                args[1] = intent
                val nameKey = SeedSource.next() xor ((0x48309824 or 0xd6d8b045.toInt()) and (1211144228.inv() or (-690442171).inv()))
                // The method name depends on a SeedSource value and a later SeedGenerator value,
                // xored together with a constant.
                val method = targetClass.getMethod(TextCodec.restore("", (SeedGenerator.next() xor nameKey).toShort()), *paramTypes)
                try {
                    method.isAccessible = true
                    method.invoke(utils, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }

            // This branch sends a PointsActivity Intent through the two-argument Utils call. Each
            // of the four names takes two keys or one, drawn from different sources.
            OpenPointsAction.instance -> {
                val utils = Utils
                val context: Context = host
                val intent = Intent(host, PointsActivity::class.java)
                val clsKey = ((450098369.inv() and 0x10e5c3db) or (283493339.inv() and 0x1ad3f4c1)) xor 0xf5c98d39.toInt()
                val clsSeed = SeedGenerator.next()
                val targetClass = Class.forName(MaskCodec.translate("",
                        ((clsKey.inv() and clsSeed) or (clsSeed.inv() and clsKey)).toShort(),
                        (SeedGenerator.next() xor (0x699b5fa3 xor 0x96649816.toInt())).toShort()))
                // The length comes from an xor of two constants, and slots 0 and 1 follow.
                val paramTypes = arrayOfNulls<Class<*>>(0xb32a654 xor 0xb32a656)
                val firstSeed = SeedSource.next()
                val firstKey = ((-1628949448).inv() and firstSeed) or (firstSeed.inv() and 0x9ee83438.toInt())
                val firstMaskSeed = NonceSource.next()
                val firstMask = (firstMaskSeed or 0xdf87c3a5.toInt()) and (firstMaskSeed.inv() or (-544750683).inv())
                val firstShiftSeed = SaltSource.next()
                val firstOffsetSeed = SaltSource.next()
                // ShiftCodec.decode gets firstKey xor a SaltSource value, and firstMask xor a
                // later SaltSource value. Both keys already carry values drawn from SeedSource and
                // NonceSource.
                paramTypes[0] = Class.forName(ShiftCodec.decode("",
                        ((firstKey.inv() and firstShiftSeed) or (firstShiftSeed.inv() and firstKey)).toShort(),
                        ((firstOffsetSeed or firstMask) and (firstOffsetSeed.inv() or firstMask.inv())).toShort()))
                val secondBase = 0x5a463b80 xor 0x44156d5d
                val secondKey = (secondBase or 0xe1acc925.toInt()) and (secondBase.inv() or (-508770011).inv())
                val secondSeed = EntropySource.next()
                paramTypes[1] = Class.forName(StringCodec.reveal("",
                        ((secondKey.inv() and secondSeed) or (secondSeed.inv() and secondKey)).toShort()))
                val countBase = (0x4b9d5b45 or 0x600cf82f) and (1268603717.inv() or 1611462703.inv())
                // The count is computed from constants only and must agree with the two types
                // above.
                val args = arrayOfNulls<Any>((countBase or 0x2b91a368) and (countBase.inv() or 730964840.inv()))
                args[0] = context
                args[1] = intent
                val nameSeed = SaltSource.next()
                val nameKey = (nameSeed or 0x95083f3d.toInt()) and (nameSeed.inv() or (-1794621635).inv())
                val nameMask = ((-1481679721).inv() and 0x58508c16) or (1481673750.inv() and 0xa7af5c97.toInt())
                val nameShiftSeed = MaskSource.next()
                val nameOffsetSeed = MaskSource.next()
                // Both name keys take two sources each: SaltSource with MaskSource, and constants
                // with MaskSource.
                val method = targetClass.getMethod(CharCodec.decode("",
                        ((nameKey.inv() and nameShiftSeed) or (nameShiftSeed.inv() and nameKey)).toShort(),
                        ((nameMask.inv() and nameOffsetSeed) or (nameOffsetSeed.inv() and nameMask)).toShort()), *paramTypes)
                try {
                    method.isAccessible = true
                    method.invoke(utils, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
            }

            else -> {
                // shortcutAction is computed before the branch is chosen, so its SaltSource call
                // happens for every action that reaches this else, including the dialog, link and
                // idle ones that never use it.
                val shortcutAction = MaskCodec.convert("",
                        (SaltSource.next() xor (0x3cbb5445 xor 0xc344c89e.toInt())).toShort())
                // The long-label string id comes from constants only and is shared by all three
                // shortcut kinds.
                val longLabelRes = ((218225845.inv() and 0x266f5bfa) or (644832250.inv() and 0xd01dcb5)) xor 0x547d8ede
                // AddShortcutAction is tested before extraName is computed, so this kind gets an
                // Intent without that extra.
                if (w == AddShortcutAction.instance) {
                    val activity = host
                    val iconSeed = NonceSource.next()
                    // The icon id is the NonceSource value xor a constant and goes to addShortcut
                    // unchanged.
                    val iconRes = (iconSeed or 0x5f7733b9) and (iconSeed.inv() or 1601647545.inv())
                    val labelSeed = SeedGenerator.next()
                    val labelKey = 0x3d97197f xor 0xf9fa80f6.toInt()
                    // getString throws Resources.NotFoundException if labelKey xor the
                    // SeedGenerator value does not name a string resource.
                    val shortLabel = activity.getString((labelKey.inv() and labelSeed) or (labelSeed.inv() and labelKey))
                    val longLabel = host.getString(longLabelRes)
                    val activityClass = ShortcutActivity::class.java
                    // The Intent names ShortcutActivity and carries shortcutAction as its action
                    // string.
                    val intent = Intent(host, activityClass).apply {
                        action = shortcutAction
                    }
                    val idBase = (585162601.inv() and 0x5cc310f5) or (1556287733.inv() and 0x22e0df69)
                    val idKey = ((-2116281048).inv() and idBase) or (idBase.inv() and 0x81dc1d28.toInt())
                    val idSeed = SeedSource.next()
                    // The second argument is a decoded text keyed by a SeedSource value. The
                    // remaining arguments are the icon id, both labels and the Intent built above.
                    AccountActivity.addShortcut(activity,
                            ShiftCodec.expand("", ((idSeed or idKey) and (idSeed.inv() or idKey.inv())).toShort()),
                            iconRes, shortLabel, longLabel, intent)
                } else {
                    // extraName is shared by both remaining shortcut kinds. Its three source calls
                    // also run for every later action, even though OpenDetailAction and the dialog
                    // and link actions never read it.
                    val extraSeed = NonceSource.next()
                    val extraBase = 0x1d088f76 xor 0xc28f322d.toInt()
                    val extraKey = (extraBase.inv() and extraSeed) or (extraSeed.inv() and extraBase)
                    val extraMaskSeed = SeedGenerator.next()
                    val extraMask = 0x3e4da2e5 xor 0x7accb002
                    val extraShiftSeed = KeyMaterial.next()
                    val extraName = StringCodec.decode("",
                            ((extraShiftSeed or extraKey) and (extraShiftSeed.inv() or extraKey.inv())).toShort(),
                            (KeyMaterial.next() xor ((extraMaskSeed or extraMask) and (extraMaskSeed.inv() or extraMask.inv()))).toShort())
                    when (w) {
                        AddEntryShortcutAction.instance -> {
                            val activity = host
                            // The icon id here comes from constants only, unlike the
                            // AddShortcutAction branch, which draws a source value.
                            val iconRes = (0x40c9adff or 0x3fc6ade0) and (1086959103.inv() or 1069985248.inv())
                            val labelSeed = KeyMaterial.next()
                            // The two constants are one bit pattern, so the string id is the
                            // KeyMaterial value xor it.
                            val shortLabel = activity.getString(((-424234021).inv() and labelSeed) or (labelSeed.inv() and 0xe6b6b3db.toInt()))
                            val longLabel = host.getString(longLabelRes)
                            val intent = Intent(host, EntryShortcutActivity::class.java).apply {
                                action = shortcutAction
                                // The two shortcut kinds differ in this extra only by value: 1
                                // here and 0 in the launch branch, under the same name. Their
                                // target activity classes also differ.
                                putExtra(extraName, 1)
                            }
                            val idKey = (1067180934.inv() and 0x3f9ba434) or (1067164724.inv() and 0x3f9be386)
                            val idBase = (981859967.inv() and 0x4f9ac82f) or (1335543855.inv() and 0x3a85fe7f)
                            // idMask is derived from constants only. The two NonceSource values
                            // below are xored with idKey and idMask respectively.
                            val idMask = (idBase or 0x751f22a8) and (idBase.inv() or 1964974760.inv())
                            val idSeed = NonceSource.next()
                            val idSalt = NonceSource.next()
                            AccountActivity.addShortcut(activity,
                                    TextCodec.unpack("",
                                            ((idKey.inv() and idSeed) or (idSeed.inv() and idKey)).toShort(),
                                            ((idMask.inv() and idSalt) or (idSalt.inv() and idMask)).toShort()),
                                    iconRes, shortLabel, longLabel, intent)
                        }

                        AddLaunchShortcutAction.instance -> {
                            val activity = host
                            val iconBase = (0x5f43169c or 0x59ad5b7) and (1598232220.inv() or 94033335.inv())
                            val iconRes = (634831671.inv() and iconBase) or (iconBase.inv() and 0x25d6c337)
                            // The short label's id is an xor of two constants, so it draws no
                            // source value.
                            val shortLabel = activity.getString(0x47e60f90 xor 0x38f50c3e)
                            val longLabel = host.getString(longLabelRes)
                            val intent = Intent(host, LaunchShortcutActivity::class.java).apply {
                                action = shortcutAction
                                // This branch stores 0 under extraName, where the entry shortcut
                                // stores 1.
                                putExtra(extraName, 0)
                            }
                            val idKey = SeedProvider.next() xor (0x40d7ea1c xor 0xc6332ec3.toInt())
                            val idSalt = SaltSource.next()
                            // The shortcut id comes from a SeedProvider value and a later
                            // SaltSource value.
                            AccountActivity.addShortcut(activity,
                                    StringCodec.unmask("", ((idKey.inv() and idSalt) or (idSalt.inv() and idKey)).toShort()),
                                    iconRes, shortLabel, longLabel, intent)
                        }

                        // This branch makes two reflective Utils calls in sequence. The first
                        // takes detailKey and a second String argument and returns a String. The
                        // second call receives the host and a DetailActivity Intent that carries
                        // that String under detailKey.
                        OpenDetailAction.instance -> {
                            val utils = Utils
                            val keyBase = 0x1a94e1c0 xor 0x6ee2633
                            // detailKey is used twice: as the lookup's first argument, and as the
                            // extra name on the Intent. Both places therefore stay in step.
                            val detailKey = StringCodec.unshift("",
                                    (NonceSource.next() xor ((keyBase or 0x1c7ad1f9) and (keyBase.inv() or 477811193.inv()))).toShort())
                            val lookupClass = Class.forName(MaskCodec.decode("",
                                    (NonceSource.next() xor ((0x69c785fe or 0x69c7df85) and (1774683646.inv() or 1774706565.inv()))).toShort()))
                            val countSeed = MaskSource.next()
                            val countKey = (0xa5b47ba or 0x43458509) and (173754298.inv() or 1128629513.inv())
                            // The lookup's parameter count depends on a MaskSource value xor
                            // constants.
                            val lookupTypes = arrayOfNulls<Class<*>>((countSeed or countKey) and (countSeed.inv() or countKey.inv()))
                            val firstKey = 0xb79201c xor 0x1a260b72 xor 0xeea0f2ee.toInt()
                            val firstSeed = MaskSource.next()
                            val firstBase = (0x3d4c1387 or 0x8bad3767.toInt()) and (1028395911.inv() or (-1951582361).inv())
                            val firstMask = (firstSeed or firstBase) and (firstSeed.inv() or firstBase.inv())
                            val firstShiftSeed = MaskSource.next()
                            val firstOffsetSeed = MaskSource.next()
                            // The two keys use the third and fourth MaskSource values in this
                            // branch, xored with firstKey and firstMask.
                            lookupTypes[0] = Class.forName(TextCodec.unwrap("",
                                    ((firstShiftSeed or firstKey) and (firstShiftSeed.inv() or firstKey.inv())).toShort(),
                                    ((firstOffsetSeed or firstMask) and (firstOffsetSeed.inv() or firstMask.inv())).toShort()))
                            val secondSeed = SeedSource.next()
                            lookupTypes[1] = Class.forName(ShiftCodec.rebuild("",
                                    (MaskSource.next() xor ((secondSeed or 0x9ee85f17.toInt()) and (secondSeed.inv() or (-1628938473).inv()))).toShort()))
                            val argCountKey = 0x345392f9 xor 0x25ffa6
                            val lookupArgs = arrayOfNulls<Any>((argCountKey or 0x34766d5d) and (argCountKey.inv() or 880176477.inv()))
                            // The String returned by the lookup is stored under this same key
                            // below, so the value travels with the key it was fetched by.
                            lookupArgs[0] = detailKey
                            lookupArgs[1] = ""
                            val nameKey = (0x60600e10 or 0x9f9ff8b5.toInt()) and (1616907792.inv() or (-1616906059).inv())
                            val nameSalt = SaltSource.next()
                            val lookupMethod = lookupClass.getMethod(TextCodec.restore("",
                                    ((nameSalt or nameKey) and (nameSalt.inv() or nameKey.inv())).toShort()), *lookupTypes)
                            val stored = try {
                                lookupMethod.isAccessible = true
                                lookupMethod.invoke(utils, *lookupArgs)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            // The lookup must return a non-null String, or this cast throws before
                            // any Intent is built.
                            val detailValue = stored as String
                            val openUtils = Utils
                            val openContext: Context = host
                            // The Intent has a target class and one String extra, and no action.
                            val intent = Intent(host, DetailActivity::class.java).apply {
                                putExtra(detailKey, detailValue)
                            }
                            val clsBase = (429615361.inv() and 0xc6d9402) or (208507906.inv() and 0x199b6901)
                            val clsKey = (368504844.inv() and clsBase) or (clsBase.inv() and 0x15f6f00c)
                            val clsMask = 0x3ecbd35c xor 0x3ecbebd8
                            val clsSeed = SeedProvider.next()
                            val clsSalt = SeedProvider.next()
                            // The open call's class name is keyed from two SeedProvider values.
                            val openClass = Class.forName(ShiftCodec.decode("",
                                    ((clsSeed or clsKey) and (clsSeed.inv() or clsKey.inv())).toShort(),
                                    ((clsMask.inv() and clsSalt) or (clsSalt.inv() and clsMask)).toShort()))
                            // The length comes from an xor of two constants, and both slots are
                            // filled below.
                            val openTypes = arrayOfNulls<Class<*>>(0x5543ca07 xor 0x5543ca05)
                            val openFirstBase = (766237664.inv() and 0x2ee9bf21) or (787070753.inv() and 0x2dabdbe0)
                            val openFirstKey = (openFirstBase or 0x3423091) and (openFirstBase.inv() or 54669457.inv())
                            val openFirstSeed = NonceSource.next()
                            openTypes[0] = Class.forName(StringCodec.reveal("",
                                    ((openFirstKey.inv() and openFirstSeed) or (openFirstSeed.inv() and openFirstKey)).toShort()))
                            val openSecondBase = 0x474f4942 xor 0xd29870c
                            val openSecondKey = (openSecondBase or 0xb5991449.toInt()) and (openSecondBase.inv() or (-1248258999).inv())
                            val openSecondMaskBase = 0x9801ab2 xor 0x2f867c96
                            val openSecondMask = ((-637952378).inv() and openSecondMaskBase) or (openSecondMaskBase.inv() and 0xd9f99e86.toInt())
                            val openSecondSeed = SaltSource.next()
                            val openSecondSalt = SaltSource.next()
                            openTypes[1] = Class.forName(CharCodec.decode("",
                                    ((openSecondSeed or openSecondKey) and (openSecondSeed.inv() or openSecondKey.inv())).toShort(),
                                    ((openSecondMask.inv() and openSecondSalt) or (openSecondSalt.inv() and openSecondMask)).toShort()))
                            // The count comes from constants only and matches the two arguments
                            // set next.
                            val openArgs = arrayOfNulls<Any>((1615050743.inv() and 0x6043b7f5) or (1615050741.inv() and 0x6043b7f7))
                            openArgs[0] = openContext
                            openArgs[1] = intent
                            val openNameKey = ((-1754796536).inv() and 0x68984f34) or (1754812212.inv() and 0x9767ee08.toInt())
                            val openNameSalt = SaltSource.next()
                            // The open call's name depends on one SaltSource value xored with a
                            // constant-derived key.
                            val openMethod = openClass.getMethod(MaskCodec.convert("",
                                    ((openNameKey.inv() and openNameSalt) or (openNameSalt.inv() and openNameKey)).toShort()), *openTypes)
                            try {
                                openMethod.isAccessible = true
                                openMethod.invoke(openUtils, *openArgs)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                        }

                        else -> {
                            // These four resource ids are computed before the dialog branch is
                            // chosen. Both dialog kinds use them, and every other action that
                            // reaches this else still pays for their source calls.
                            val sizeSeed = KeyMaterial.next()
                            val textSizeRes = (sizeSeed or 0xe6a2b5a5.toInt()) and (sizeSeed.inv() or (-425544283).inv())
                            val sizedSeed = EntropySource.next()
                            val sizedKey = 0x799542ee xor 0x473acf41
                            val sizedTextRes = (sizedKey.inv() and sizedSeed) or (sizedSeed.inv() and sizedKey)
                            val bodyRes = (136119220.inv() and 0x770e0355) or (1997407061.inv() and 0x81d03b4)
                            // The header id is a KeyMaterial value xor a constant, and getString
                            // resolves it later.
                            val headerRes = KeyMaterial.next() xor 0xe6b6b2f5.toInt()
                            when (w) {
                                // This branch builds an InfoDialogListener-typed listener from the
                                // host and a MessageDialog from the host and that listener. It
                                // then sets the header, body and sized text through three
                                // reflective calls on the dialog, and only after those calls shows
                                // it.
                                ShowInfoDialogAction.instance -> {
                                    val context: Context = host
                                    val activity = host
                                    val listenerKey = ((0x5eef7e28 or 0x3d803fc9) and (1592753704.inv() or 1031815113.inv())) xor 0x9c908b16.toInt()
                                    val listenerSalt = SaltSource.next()
                                    // Both keys for the listener class use SaltSource values. The
                                    // second is drawn inside the argument, after listenerSalt.
                                    val listenerClass = Class.forName(StringCodec.decode("",
                                            ((listenerSalt or listenerKey) and (listenerSalt.inv() or listenerKey.inv())).toShort(),
                                            (SaltSource.next() xor (0x23295a10 xor 0xdcd6f891.toInt())).toShort()))
                                    val listenerTypes = arrayOfNulls<Class<*>>(1)
                                    val listenerSeed = SeedProvider.next()
                                    val listenerTypeKey = ((-2031835205).inv() and listenerSeed) or (listenerSeed.inv() and 0x86e4a7bb.toInt())
                                    val listenerTypeSalt = SaltSource.next()
                                    val listenerTypeMask = (listenerTypeSalt or 0x9508613b.toInt()) and (listenerTypeSalt.inv() or (-1794612933).inv())
                                    val listenerShiftSeed = EntropySource.next()
                                    val listenerOffsetSeed = EntropySource.next()
                                    // Two EntropySource values key the constructor's single
                                    // parameter type, drawn as shift seed and then offset seed.
                                    listenerTypes[0] = Class.forName(CharCodec.resolve("",
                                            ((listenerShiftSeed or listenerTypeKey) and (listenerShiftSeed.inv() or listenerTypeKey.inv())).toShort(),
                                            ((listenerTypeMask.inv() and listenerOffsetSeed) or (listenerOffsetSeed.inv() and listenerTypeMask)).toShort()))
                                    val listenerArgs = arrayOf<Any?>(activity)
                                    // getDeclaredConstructor finds constructors of any visibility
                                    // declared on this class itself, not on its superclasses.
                                    // Setting isAccessible lets newInstance call a non-public one.
                                    val listenerConstructor = listenerClass.getDeclaredConstructor(*listenerTypes)
                                    val createdListener = try {
                                        listenerConstructor.isAccessible = true
                                        listenerConstructor.newInstance(*listenerArgs)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    // The new instance must be an InfoDialogListener that is also
                                    // a DialogListener. Otherwise the cast throws
                                    // ClassCastException.
                                    val listener = createdListener as InfoDialogListener as DialogListener
                                    val dialogKey = (0xb5cb94 or 0x45825ffb) and (11914132.inv() or 1166172155.inv())
                                    val dialogMask = (0x3f86e4e8 or 0xc0795385.toInt()) and (1065805032.inv() or (-1065790587).inv())
                                    val dialogShift = (SeedSource.next() xor ((dialogKey or 0xbac84a3d.toInt()) and (dialogKey.inv() or (-1161278915).inv()))).toShort()
                                    val dialogSeed = SeedSource.next()
                                    // The dialog class name comes from TextCodec.unpack with a
                                    // SeedSource-based shift and a later SeedSource value xored
                                    // with dialogMask.
                                    val dialogClass = Class.forName(TextCodec.unpack("", dialogShift,
                                            ((dialogMask.inv() and dialogSeed) or (dialogSeed.inv() and dialogMask)).toShort()))
                                    // The length is an xor of constants, and slots 0 and 1 take
                                    // the Context type and the listener type.
                                    val dialogTypes = arrayOfNulls<Class<*>>(0xd429ba3 xor 0xd429ba1)
                                    val dialogFirstKey = (0x52fa4582 or 0x52fa0c59) and (1392133506.inv() or 1392118873.inv())
                                    val dialogFirstSeed = NonceSource.next()
                                    dialogTypes[0] = Class.forName(TextCodec.decode("",
                                            ((dialogFirstSeed or dialogFirstKey) and (dialogFirstSeed.inv() or dialogFirstKey.inv())).toShort()))
                                    val dialogSecondKey = ((-388930067).inv() and 0x172edafe) or (388946686.inv() and 0xe8d165ed.toInt())
                                    val dialogSecondSalt = SaltSource.next()
                                    dialogTypes[1] = Class.forName(StringCodec.unmask("",
                                            ((dialogSecondKey.inv() and dialogSecondSalt) or (dialogSecondSalt.inv() and dialogSecondKey)).toShort()))
                                    val dialogArgs = arrayOfNulls<Any>((956881132.inv() and 0x3908d8ee) or (956881134.inv() and 0x3908d8ec))
                                    dialogArgs[0] = context
                                    dialogArgs[1] = listener
                                    // getConstructor finds public constructors only, unlike the
                                    // listener lookup above.
                                    val dialogConstructor = dialogClass.getConstructor(*dialogTypes)
                                    val createdDialog = try {
                                        dialogConstructor.isAccessible = true
                                        dialogConstructor.newInstance(*dialogArgs)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    // The reflected instance must be a MessageDialog, because
                                    // show() is called on it directly after the reflective
                                    // setters.
                                    val dialog = createdDialog as MessageDialog
                                    val owner = host
                                    val header = owner.getString(headerRes)
                                    // The header method is looked up on this class but invoked on
                                    // the dialog, so the class must be the dialog's own class or
                                    // one of its supertypes.
                                    val headerClass = Class.forName(StringCodec.unshift("",
                                            (MaskSource.next() xor (0x5fb2fae4 xor 0xa04d589e.toInt())).toShort()))
                                    val headerTypes = arrayOfNulls<Class<*>>(1)
                                    val headerTypeKey = ((-1606035356).inv() and 0x5fba3851) or (1606039633.inv() and 0xa045d864.toInt())
                                    val headerTypeSeed = MaskSource.next()
                                    headerTypes[0] = Class.forName(MaskCodec.decode("",
                                            ((headerTypeKey.inv() and headerTypeSeed) or (headerTypeSeed.inv() and headerTypeKey)).toShort()))
                                    // The single argument is the resolved header string, so the
                                    // decoded parameter type must accept a String.
                                    val headerArgs = arrayOf<Any?>(header)
                                    val headerNameKey = 0x785dac54 xor 0x87a26a43.toInt()
                                    val headerNameShift = (EntropySource.next() xor (0x21443cbb xor 0xdebbc195.toInt())).toShort()
                                    val headerNameSeed = EntropySource.next()
                                    val headerMethod = headerClass.getMethod(TextCodec.unwrap("", headerNameShift,
                                            ((headerNameKey.inv() and headerNameSeed) or (headerNameSeed.inv() and headerNameKey)).toShort()),
                                            *headerTypes)
                                    try {
                                        headerMethod.isAccessible = true
                                        // The receiver here is the dialog, not Utils. If the
                                        // method's declaring class is not a supertype of the
                                        // dialog's class, invoke throws IllegalArgumentException.
                                        headerMethod.invoke(dialog, *headerArgs)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    val body = owner.getString(bodyRes)
                                    val bodyBase = (0x4f7dc8ca or 0xcb0aa97) and (1333643466.inv() or 212904599.inv())
                                    val bodyKey = (1137525810.inv() and bodyBase) or (bodyBase.inv() and 0x43cd4432)
                                    val bodySeed = SeedProvider.next()
                                    // The body method's class comes from ShiftCodec.rebuild with
                                    // bodyKey xor a SeedProvider value.
                                    val bodyClass = Class.forName(ShiftCodec.rebuild("", ((bodyKey.inv() and bodySeed) or (bodySeed.inv() and bodyKey)).toShort()))
                                    val bodyTypes = arrayOfNulls<Class<*>>(1)
                                    val bodyTypeKey = 0x10969345 xor 0xef6961eb.toInt()
                                    val bodyTypeSeed = EntropySource.next()
                                    bodyTypes[0] = Class.forName(TextCodec.restore("",
                                            ((bodyTypeSeed or bodyTypeKey) and (bodyTypeSeed.inv() or bodyTypeKey.inv())).toShort()))
                                    val bodyArgs = arrayOf<Any?>(body)
                                    val bodyNameBase = (1918092200.inv() and 0x77f7c89) or (125795465.inv() and 0x7253c3a8)
                                    val bodyNameMask = (bodyNameBase or 0x8ad3406a.toInt()) and (bodyNameBase.inv() or (-1965866902).inv())
                                    val bodyNameShift = (SeedSource.next() xor (0x395f62eb xor 0xc6a099ae.toInt())).toShort()
                                    val bodyNameSeed = SeedSource.next()
                                    // The body method's name takes a SeedSource-based shift and a
                                    // later SeedSource value xored with bodyNameMask.
                                    val bodyMethod = bodyClass.getMethod(MaskCodec.translate("", bodyNameShift,
                                            ((bodyNameMask.inv() and bodyNameSeed) or (bodyNameSeed.inv() and bodyNameMask)).toShort()), *bodyTypes)
                                    try {
                                        bodyMethod.isAccessible = true
                                        // The body string goes to the same dialog after the header
                                        // call.
                                        bodyMethod.invoke(dialog, *bodyArgs)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    val sizedText = owner.getString(sizedTextRes)
                                    // getDimension returns the size in pixels, already scaled by
                                    // the display metrics, as a Float.
                                    val textSize = owner.resources.getDimension(textSizeRes)
                                    val sizedClassKey = 0x7ad5c2af xor 0x1425cc31 xor 0x910ffcff.toInt()
                                    val sizedClassMask = 0x63e18260 xor 0x9c1e29c3.toInt()
                                    val sizedClassSeed = SeedSource.next()
                                    val sizedClassSalt = SeedSource.next()
                                    val sizedClass = Class.forName(ShiftCodec.decode("",
                                            ((sizedClassKey.inv() and sizedClassSeed) or (sizedClassSeed.inv() and sizedClassKey)).toShort(),
                                            ((sizedClassSalt or sizedClassMask) and (sizedClassSalt.inv() or sizedClassMask.inv())).toShort()))
                                    // The length is the xor of two constants. Slot 1 holds a
                                    // primitive type, not a decoded name.
                                    val sizedTypes = arrayOfNulls<Class<*>>(0x4e3f81fb xor 0x4e3f81f9)
                                    sizedTypes[0] = Class.forName(StringCodec.reveal("",
                                            (EntropySource.next() xor (0x380034d4 xor 0xc7ffe3f2.toInt())).toShort()))
                                    // The primitive float class makes getMethod match a (type,
                                    // float) signature. The boxed Float class would match only a
                                    // (type, Float) signature.
                                    sizedTypes[1] = Float::class.javaPrimitiveType
                                    val sizedCountKey = 0x7b42b6c4 xor 0x7db1fd36
                                    val sizedArgs = arrayOfNulls<Any>((sizedCountKey or 0x6f34bf0) and (sizedCountKey.inv() or 116607984.inv()))
                                    sizedArgs[0] = sizedText
                                    // textSize is boxed into a Float in the array, and invoke
                                    // unboxes it to the primitive float parameter.
                                    sizedArgs[1] = textSize
                                    val sizedNameKey = (0x5738fc7a or 0x7e835e6) and (1463352442.inv() or 132658662.inv())
                                    // Both name keys draw EntropySource values, each xored with
                                    // its own constant-derived term.
                                    val sizedMethod = sizedClass.getMethod(CharCodec.decode("",
                                            (EntropySource.next() xor (((-1355852227).inv() and sizedNameKey) or (sizedNameKey.inv() and 0xaf2f563d.toInt()))).toShort(),
                                            (EntropySource.next() xor (((-490674183).inv() and 0x1d3f3a6b) or (490682987.inv() and 0xe2c0e7f9.toInt()))).toShort()),
                                            *sizedTypes)
                                    try {
                                        sizedMethod.isAccessible = true
                                        sizedMethod.invoke(dialog, *sizedArgs)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    // show() runs only after the header, body and sized-text calls
                                    // have all returned. If any of them throws, the dialog is
                                    // never shown.
                                    dialog.show()
                                }

                                // This branch follows the same sequence as the info dialog, but
                                // its listener must be a NoticeDialogListener. Its classes, types
                                // and names come from other decoders and source orders.
                                ShowNoticeDialogAction.instance -> {
                                    val activity = host
                                    val context: Context = host
                                    val listenerKey = EntropySource.next() xor ((0x295cc19f or 0x68e02e2a) and (693944735.inv() or 1759522346.inv()))
                                    // The listener class is keyed by a SeedProvider value xored
                                    // with listenerKey, which already holds an EntropySource
                                    // value.
                                    val listenerClass = Class.forName(MaskCodec.convert("", (SeedProvider.next() xor listenerKey).toShort()))
                                    val listenerTypes = arrayOfNulls<Class<*>>(1)
                                    val listenerTypeSalt = SaltSource.next()
                                    val listenerTypeBase = ((-1817425036).inv() and 0x6a413e4) or (111416292.inv() and 0x93ac4b74.toInt())
                                    val listenerTypeKey = (listenerTypeBase.inv() and listenerTypeSalt) or (listenerTypeSalt.inv() and listenerTypeBase)
                                    val listenerTypeSeed = SeedGenerator.next()
                                    listenerTypes[0] = Class.forName(ShiftCodec.unroll("",
                                            ((listenerTypeKey.inv() and listenerTypeSeed) or (listenerTypeSeed.inv() and listenerTypeKey)).toShort()))
                                    val listenerArgs = arrayOf<Any?>(activity)
                                    // Again the lookup covers constructors of any visibility, and
                                    // the accessibility flag lets newInstance call a non-public
                                    // one.
                                    val listenerConstructor = listenerClass.getDeclaredConstructor(*listenerTypes)
                                    val createdListener = try {
                                        listenerConstructor.isAccessible = true
                                        listenerConstructor.newInstance(*listenerArgs)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    // The created object must be a NoticeDialogListener that is
                                    // also a DialogListener, or the cast throws.
                                    val listener = createdListener as NoticeDialogListener as DialogListener
                                    val dialogKey = (0x45c724f7 or 0xba38adb9.toInt()) and (1170679031.inv() or (-1170690631).inv())
                                    val dialogSalt = SaltSource.next()
                                    // The dialog class keys take two SaltSource values: the first
                                    // through dialogSalt, the second drawn inside the argument.
                                    val dialogClass = Class.forName(CharCodec.recover("",
                                            ((dialogKey.inv() and dialogSalt) or (dialogSalt.inv() and dialogKey)).toShort(),
                                            (SaltSource.next() xor (0x29e44b54 xor 0xd61bef5e.toInt())).toShort()))
                                    // The count comes from constants, and the context and the
                                    // listener fill its two slots.
                                    val dialogTypes = arrayOfNulls<Class<*>>((1698537256.inv() and 0x653d9f2a) or (1698537258.inv() and 0x653d9f28))
                                    val dialogFirstKey = (0x317fa579 or 0xce804fa6.toInt()) and (830449017.inv() or (-830451802).inv())
                                    val dialogFirstSeed = SeedGenerator.next()
                                    dialogTypes[0] = Class.forName(ShiftCodec.expand("",
                                            ((dialogFirstKey.inv() and dialogFirstSeed) or (dialogFirstSeed.inv() and dialogFirstKey)).toShort()))
                                    val dialogSecondKey = 0x2e58db13 xor 0xd1a73f35.toInt()
                                    val dialogSecondBase = (740101111.inv() and 0x94cad2f) or (156020015.inv() and 0x2c1d0bf7)
                                    val dialogSecondSeed = SeedGenerator.next()
                                    dialogTypes[1] = Class.forName(StringCodec.decode("",
                                            ((dialogSecondKey.inv() and dialogSecondSeed) or (dialogSecondSeed.inv() and dialogSecondKey)).toShort(),
                                            (SeedGenerator.next() xor ((dialogSecondBase or 0xdaae5e54.toInt()) and (dialogSecondBase.inv() or (-626106796).inv()))).toShort()))
                                    val dialogArgs = arrayOfNulls<Any>((2098601259.inv() and 0x7d161d29) or (2098601257.inv() and 0x7d161d2b))
                                    dialogArgs[0] = context
                                    dialogArgs[1] = listener
                                    // The public constructor must take exactly the two decoded
                                    // types, in order.
                                    val dialogConstructor = dialogClass.getConstructor(*dialogTypes)
                                    val createdDialog = try {
                                        dialogConstructor.isAccessible = true
                                        dialogConstructor.newInstance(*dialogArgs)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    val dialog = createdDialog as MessageDialog
                                    val owner = host
                                    val header = owner.getString(headerRes)
                                    val headerBase = (1094105417.inv() and 0x59747fed) or (1500807149.inv() and 0x4136b949)
                                    val headerKey = (headerBase or 0xe7bd597f.toInt()) and (headerBase.inv() or (-407021185).inv())
                                    val headerMaskBase = 0x111de11c xor 0x56089094
                                    val headerMask = (headerMaskBase or 0xb8eaf2e1.toInt()) and (headerMaskBase.inv() or (-1192561951).inv())
                                    val headerSeed = SeedGenerator.next()
                                    val headerSalt = SeedGenerator.next()
                                    // Both header-class keys come from SeedGenerator values drawn
                                    // as seed and then salt.
                                    val headerClass = Class.forName(CharCodec.resolve("",
                                            ((headerSeed or headerKey) and (headerSeed.inv() or headerKey.inv())).toShort(),
                                            ((headerMask.inv() and headerSalt) or (headerSalt.inv() and headerMask)).toShort()))
                                    val headerTypes = arrayOfNulls<Class<*>>(1)
                                    val headerTypeKey = 0x9335fa1 xor 0x582e7926
                                    // Each key for the header's parameter type pulls its own
                                    // SeedProvider value, left to right.
                                    headerTypes[0] = Class.forName(TextCodec.unpack("",
                                            (SeedProvider.next() xor ((0x778b430b or 0x778b206d) and (2005615371.inv() or 2005606509.inv()))).toShort(),
                                            (SeedProvider.next() xor ((1360879015.inv() and headerTypeKey) or (headerTypeKey.inv() and 0x511d5da7))).toShort()))
                                    val headerArgs = arrayOf<Any?>(header)
                                    val headerNameBase = (1347995418.inv() and 0x2aa12490) or (715203728.inv() and 0x5058c71a)
                                    val headerNameKey = (2063187381.inv() and headerNameBase) or (headerNameBase.inv() and 0x7af9bdb5)
                                    val headerNameSeed = SeedProvider.next()
                                    // The header method name depends on one SeedProvider value
                                    // xored with a constant-derived key.
                                    val headerMethod = headerClass.getMethod(TextCodec.decode("",
                                            ((headerNameSeed or headerNameKey) and (headerNameSeed.inv() or headerNameKey.inv())).toShort()), *headerTypes)
                                    try {
                                        headerMethod.isAccessible = true
                                        // The receiver is the dialog, so the declaring class of
                                        // the method must be a supertype of the dialog's class.
                                        headerMethod.invoke(dialog, *headerArgs)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    val body = owner.getString(bodyRes)
                                    val bodyBase = (451406514.inv() and 0xd52ffe7) or (223543271.inv() and 0x1ae7eab2)
                                    val bodyClass = Class.forName(StringCodec.unmask("",
                                            (SeedGenerator.next() xor ((bodyBase or 0xe84a8dba.toInt()) and (bodyBase.inv() or (-397767238).inv()))).toShort()))
                                    // bodyTypes is built with arrayOf in one step rather than
                                    // arrayOfNulls plus an assignment. The effect is the same
                                    // one-element array.
                                    val bodyTypes = arrayOf<Class<*>?>(Class.forName(StringCodec.unshift("",
                                            (MaskSource.next() xor ((0x58d271a7 or 0xa72daa05.toInt()) and (1490186663.inv() or (-1490179579).inv()))).toShort())))
                                    val bodyArgs = arrayOf<Any?>(body)
                                    val bodyNameKey = 0x72086d23 xor 0x2484aa1e xor 0xa9733ccc.toInt()
                                    val bodyNameSeed = EntropySource.next()
                                    val bodyMethod = bodyClass.getMethod(MaskCodec.decode("",
                                            ((bodyNameSeed or bodyNameKey) and (bodyNameSeed.inv() or bodyNameKey.inv())).toShort()), *bodyTypes)
                                    try {
                                        bodyMethod.isAccessible = true
                                        // The body string goes to the dialog after the header
                                        // call, as in the info branch.
                                        bodyMethod.invoke(dialog, *bodyArgs)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    val sizedText = owner.getString(sizedTextRes)
                                    val textSize = owner.resources.getDimension(textSizeRes)
                                    val sizedClassKey = 0x6110bf7a xor 0x7f092d80 xor 0xe1e64c8c.toInt()
                                    val sizedClassMask = 0x79842fe8 xor 0x867bbefb.toInt()
                                    val sizedClassSeed = SeedSource.next()
                                    val sizedClassSalt = SeedSource.next()
                                    // Two SeedSource values, xored with a key and a mask built
                                    // from constants, give the sized-text method's class.
                                    val sizedClass = Class.forName(TextCodec.unwrap("",
                                            ((sizedClassSeed or sizedClassKey) and (sizedClassSeed.inv() or sizedClassKey.inv())).toShort(),
                                            ((sizedClassMask.inv() and sizedClassSalt) or (sizedClassSalt.inv() and sizedClassMask)).toShort()))
                                    val sizedCountBase = (1736705172.inv() and 0x3b45c848) or (994429000.inv() and 0x67840494)
                                    // The length comes from constants only. Slot 0 is decoded, and
                                    // slot 1 is the primitive float type.
                                    val sizedTypes = arrayOfNulls<Class<*>>((1556204766.inv() and sizedCountBase) or (sizedCountBase.inv() and 0x5cc1ccde))
                                    val sizedFirstKey = (0x5a1dba58 or 0xa5e2159b.toInt()) and (1511897688.inv() or (-1511909989).inv())
                                    val sizedFirstSeed = KeyMaterial.next()
                                    sizedTypes[0] = Class.forName(ShiftCodec.rebuild("",
                                            ((sizedFirstKey.inv() and sizedFirstSeed) or (sizedFirstSeed.inv() and sizedFirstKey)).toShort()))
                                    sizedTypes[1] = Float::class.javaPrimitiveType
                                    // The count is an xor of two constants and must equal the two
                                    // sized types.
                                    val sizedArgs = arrayOfNulls<Any>(0x68beeaa1 xor 0x68beeaa3)
                                    sizedArgs[0] = sizedText
                                    sizedArgs[1] = textSize
                                    val sizedNameKey = ((0x73b7acbb or 0x75d6e027) and (1941417147.inv() or 1977016359.inv())) xor 0x66130fb
                                    val sizedNameSeed = NonceSource.next()
                                    // The name is restored from a NonceSource value xored with a
                                    // constant-derived key.
                                    val sizedMethod = sizedClass.getMethod(TextCodec.restore("",
                                            ((sizedNameKey.inv() and sizedNameSeed) or (sizedNameSeed.inv() and sizedNameKey)).toShort()), *sizedTypes)
                                    try {
                                        sizedMethod.isAccessible = true
                                        sizedMethod.invoke(dialog, *sizedArgs)
                                    } catch (e: InvocationTargetException) {
                                        throw e.cause!!
                                    }
                                    // The notice dialog is shown only after all three reflective
                                    // setters have returned.
                                    dialog.show()
                                }

                                else -> {
                                    // This final else computes viewAction once and shares it among
                                    // the four link actions. It is also computed for the about,
                                    // window-flag, feedback and idle actions, which never use it.
                                    val viewKey = MaskSource.next() xor (0x7e1412ec xor 0xc8f52b41.toInt())
                                    val viewMask = (0x1924f9c9 or 0xe6db2940.toInt()) and (421853641.inv() or (-421844672).inv())
                                    val viewSeed = SeedGenerator.next()
                                    val viewSalt = SeedGenerator.next()
                                    val viewAction = MaskCodec.translate("",
                                            ((viewSeed or viewKey) and (viewSeed.inv() or viewKey.inv())).toShort(),
                                            ((viewSalt or viewMask) and (viewSalt.inv() or viewMask.inv())).toShort())
                                    // This when has no else. A value that reaches it without
                                    // matching any branch does nothing more.
                                    when (w) {
                                        // The link is parsed from decoded text into an
                                        // action-plus-data Intent, which goes to the two-argument
                                        // Utils call.
                                        OpenLinkAction.instance -> {
                                            val utils = Utils
                                            val context: Context = host
                                            val uriSeed = KeyMaterial.next()
                                            val uriBase = 0x4debc7c4 xor 0x2bb1f4db
                                            val uriKey = (uriBase.inv() and uriSeed) or (uriSeed.inv() and uriBase)
                                            val uriSalt = MaskSource.next()
                                            // The two keys come from a KeyMaterial value and two
                                            // MaskSource values drawn in argument order.
                                            val uri = Uri.parse(ShiftCodec.decode("",
                                                    ((uriKey.inv() and uriSalt) or (uriSalt.inv() and uriKey)).toShort(),
                                                    (MaskSource.next() xor (0x7c8573cc xor 0x837aa58c.toInt())).toShort()))
                                            // This Intent has no target class, only viewAction and
                                            // the parsed Uri as its data.
                                            val intent = Intent(viewAction, uri)
                                            val clsKey = 0x5e84afaf xor 0xa17b5323.toInt()
                                            val clsSeed = KeyMaterial.next()
                                            val targetClass = Class.forName(StringCodec.reveal("",
                                                    ((clsKey.inv() and clsSeed) or (clsSeed.inv() and clsKey)).toShort()))
                                            val paramTypes = arrayOfNulls<Class<*>>((1332850913.inv() and 0x4f71b0e3) or (1332850915.inv() and 0x4f71b0e1))
                                            // From here on, keys are combined through
                                            // MaskCodec.merge, ShiftCodec.blend and CharCodec.mix
                                            // instead of written-out bit formulas. Each result is
                                            // still cut to 16 bits with toShort before it reaches
                                            // a decoder.
                                            val firstKey = MaskCodec.merge(1060036742, 1081824583) xor 0x80aa7b34.toInt()
                                            paramTypes[0] = Class.forName(CharCodec.decode("",
                                                    MaskCodec.merge(KeyMaterial.next(),
                                                            (0x508b4edf or 0xaf74b23c.toInt()) and (1351306975.inv() or (-1351306692).inv())).toShort(),
                                                    ShiftCodec.blend(KeyMaterial.next(), firstKey).toShort()))
                                            val secondKey = MaskCodec.merge(MaskCodec.merge(605297069, 1387905641), -1991111179)
                                            paramTypes[1] = Class.forName(MaskCodec.convert("", MaskCodec.merge(SaltSource.next(), secondKey).toShort()))
                                            // The argument count comes only from constants passed
                                            // through merge and blend.
                                            val args = arrayOfNulls<Any>(MaskCodec.merge(ShiftCodec.blend(305017897, 1584343234), 1279335657))
                                            args[0] = context
                                            args[1] = intent
                                            // The name key mixes a NonceSource value with a
                                            // blended constant. A SeedProvider value is blended in
                                            // before truncation.
                                            val nameKey = CharCodec.mix(NonceSource.next(), ShiftCodec.blend(1736431777, 1191678833))
                                            val method = targetClass.getMethod(ShiftCodec.unroll("",
                                                    ShiftCodec.blend(SeedProvider.next(), nameKey).toShort()), *paramTypes)
                                            try {
                                                method.isAccessible = true
                                                method.invoke(utils, *args)
                                            } catch (e: InvocationTargetException) {
                                                throw e.cause!!
                                            }
                                        }

                                        // This branch is like OpenLinkAction, with a different Uri
                                        // and different decoders. The Intent again carries
                                        // viewAction with a parsed Uri and no target class.
                                        OpenSupportLinkAction.instance -> {
                                            val utils = Utils
                                            val context: Context = host
                                            val uriKey = ShiftCodec.blend(SaltSource.next(), MaskCodec.merge(1238504915, -589670511))
                                            val uriMask = ShiftCodec.blend(822089380, -822102199)
                                            // The two keys use two EntropySource values, drawn
                                            // left to right, on top of a SaltSource value held in
                                            // uriKey.
                                            val uri = Uri.parse(CharCodec.recover("",
                                                    CharCodec.mix(EntropySource.next(), uriKey).toShort(),
                                                    ShiftCodec.blend(EntropySource.next(), uriMask).toShort()))
                                            val intent = Intent(viewAction, uri)
                                            val clsKey = MaskCodec.merge(CharCodec.mix(786150020, 960148168), 400629155)
                                            val targetClass = Class.forName(ShiftCodec.expand("",
                                                    ShiftCodec.blend(SeedProvider.next(), clsKey).toShort()))
                                            // The count comes from constants only, through nested
                                            // mix calls.
                                            val paramTypes = arrayOfNulls<Class<*>>(CharCodec.mix(CharCodec.mix(56795837, 1654723781), 1640216186))
                                            val firstKey = CharCodec.mix(NonceSource.next(), -544761160)
                                            val firstMask = ShiftCodec.blend(NonceSource.next(), ShiftCodec.blend(1707772258, -1169348352))
                                            // Each key for the first type combines an
                                            // EntropySource value with a NonceSource-based key
                                            // drawn earlier.
                                            paramTypes[0] = Class.forName(StringCodec.decode("",
                                                    MaskCodec.merge(EntropySource.next(), firstKey).toShort(),
                                                    ShiftCodec.blend(EntropySource.next(), firstMask).toShort()))
                                            val secondKey = CharCodec.mix(EntropySource.next(), -1102883184)
                                            val secondMask = MaskCodec.merge(MaskSource.next(), MaskCodec.merge(2003687912, -1047746117))
                                            paramTypes[1] = Class.forName(CharCodec.resolve("",
                                                    MaskCodec.merge(SeedSource.next(), secondKey).toShort(),
                                                    MaskCodec.merge(SeedSource.next(), secondMask).toShort()))
                                            // The count comes from mix of two constants and must
                                            // equal the two parameter slots.
                                            val args = arrayOfNulls<Any>(CharCodec.mix(6873676, 6873678))
                                            args[0] = context
                                            args[1] = intent
                                            val nameKey = ShiftCodec.blend(SeedProvider.next(), ShiftCodec.blend(1223939590, -837337773))
                                            val nameMask = MaskCodec.merge(133041925, -133059969)
                                            // Both keys for the method name take SeedSource
                                            // values, xored with a SeedProvider-based key and a
                                            // constant mask respectively.
                                            val method = targetClass.getMethod(TextCodec.unpack("",
                                                    MaskCodec.merge(SeedSource.next(), nameKey).toShort(),
                                                    MaskCodec.merge(SeedSource.next(), nameMask).toShort()), *paramTypes)
                                            try {
                                                method.isAccessible = true
                                                method.invoke(utils, *args)
                                            } catch (e: InvocationTargetException) {
                                                throw e.cause!!
                                            }
                                        }

                                        // The policy link follows the same pattern, with a
                                        // single-key decode for the Uri text.
                                        OpenPolicyLinkAction.instance -> {
                                            val utils = Utils
                                            val context: Context = host
                                            val uriKey = MaskCodec.merge(MaskSource.next(), -1226753476)
                                            // The Uri key pairs a MaskSource value with a
                                            // SeedSource value.
                                            val uri = Uri.parse(TextCodec.decode("",
                                                    ShiftCodec.blend(SeedSource.next(), uriKey).toShort()))
                                            val intent = Intent(viewAction, uri)
                                            val clsKey = CharCodec.mix(SeedProvider.next(), -2031826023)
                                            val targetClass = Class.forName(StringCodec.unmask("",
                                                    ShiftCodec.blend(SeedGenerator.next(), clsKey).toShort()))
                                            // The count is a blend of two constants.
                                            val paramTypes = arrayOfNulls<Class<*>>(ShiftCodec.blend(877958624, 877958626))
                                            val firstKey = ShiftCodec.blend(EntropySource.next(), MaskCodec.merge(1905864241, -807793969))
                                            paramTypes[0] = Class.forName(StringCodec.unshift("",
                                                    MaskCodec.merge(SaltSource.next(), firstKey).toShort()))
                                            val secondKey = CharCodec.mix(ShiftCodec.blend(102435691, 637779910), 538483028)
                                            paramTypes[1] = Class.forName(MaskCodec.decode("",
                                                    MaskCodec.merge(NonceSource.next(), secondKey).toShort()))
                                            // The argument count comes from constants only.
                                            val args = arrayOfNulls<Any>(MaskCodec.merge(1591445341, 1591445343))
                                            args[0] = context
                                            args[1] = intent
                                            val nameKey = CharCodec.mix(MaskSource.next(), CharCodec.mix(2029965692, -836789169))
                                            val nameMask = ShiftCodec.blend(MaskCodec.merge(1023412224, 1558921779), -1642799188)
                                            // The name keys use two SaltSource values, combined
                                            // with different functions: mix for the first and
                                            // blend for the second.
                                            val method = targetClass.getMethod(TextCodec.unwrap("",
                                                    CharCodec.mix(SaltSource.next(), nameKey).toShort(),
                                                    ShiftCodec.blend(SaltSource.next(), nameMask).toShort()), *paramTypes)
                                            try {
                                                method.isAccessible = true
                                                method.invoke(utils, *args)
                                            } catch (e: InvocationTargetException) {
                                                throw e.cause!!
                                            }
                                        }

                                        // The store link follows the same pattern, with yet
                                        // another decoder and key order.
                                        OpenStoreLinkAction.instance -> {
                                            val utils = Utils
                                            val context: Context = host
                                            val uriKey = MaskCodec.merge(1617064869, -1617047600)
                                            val uri = Uri.parse(ShiftCodec.rebuild("",
                                                    CharCodec.mix(SeedSource.next(), uriKey).toShort()))
                                            val intent = Intent(viewAction, uri)
                                            val clsKey = CharCodec.mix(ShiftCodec.blend(1498169897, 1517186687), -52566453)
                                            val targetClass = Class.forName(TextCodec.restore("",
                                                    MaskCodec.merge(EntropySource.next(), clsKey).toShort()))
                                            // This count, unlike most in this block, depends on a
                                            // KeyMaterial value, so it must still come out as two.
                                            val paramTypes = arrayOfNulls<Class<*>>(MaskCodec.merge(KeyMaterial.next(), CharCodec.mix(931593804, -1373417947)))
                                            val firstKey = MaskCodec.merge(1582853112, -1582850054)
                                            val firstMask = ShiftCodec.blend(NonceSource.next(), ShiftCodec.blend(1899719565, -1363346085))
                                            // Both keys pull KeyMaterial values in turn, after the
                                            // three already drawn in this branch.
                                            paramTypes[0] = Class.forName(MaskCodec.translate("",
                                                    CharCodec.mix(KeyMaterial.next(), firstKey).toShort(),
                                                    CharCodec.mix(KeyMaterial.next(), firstMask).toShort()))
                                            val secondKey = ShiftCodec.blend(914039557, 914031233)
                                            val secondMask = ShiftCodec.blend(1653852064, 1653842722)
                                            paramTypes[1] = Class.forName(ShiftCodec.decode("",
                                                    MaskCodec.merge(NonceSource.next(), secondKey).toShort(),
                                                    ShiftCodec.blend(NonceSource.next(), secondMask).toShort()))
                                            // The argument count also depends on a KeyMaterial
                                            // value.
                                            val args = arrayOfNulls<Any>(ShiftCodec.blend(KeyMaterial.next(), ShiftCodec.blend(508462660, -2014628307)))
                                            args[0] = context
                                            args[1] = intent
                                            val nameKey = MaskCodec.merge(MaskCodec.merge(457788377, 1182162460), -1564437374)
                                            // The method name depends on a single EntropySource
                                            // value.
                                            val method = targetClass.getMethod(StringCodec.reveal("",
                                                    MaskCodec.merge(EntropySource.next(), nameKey).toShort()), *paramTypes)
                                            try {
                                                method.isAccessible = true
                                                method.invoke(utils, *args)
                                            } catch (e: InvocationTargetException) {
                                                throw e.cause!!
                                            }
                                        }

                                        // This branch ignores viewAction and passes an explicit
                                        // AboutActivity Intent, even though viewAction was
                                        // computed above.
                                        OpenAboutAction.instance -> {
                                            val utils = Utils
                                            val context: Context = host
                                            val intent = Intent(host, AboutActivity::class.java)
                                            val clsKey = ShiftCodec.blend(MaskCodec.merge(1536867385, 579812602), -2031456203)
                                            val clsMask = ShiftCodec.blend(SeedGenerator.next(), CharCodec.mix(485519011, 1483804779))
                                            // Two MaskSource values key the class name, on top of
                                            // the SeedGenerator value already held in clsMask.
                                            val targetClass = Class.forName(CharCodec.decode("",
                                                    ShiftCodec.blend(MaskSource.next(), clsKey).toShort(),
                                                    CharCodec.mix(MaskSource.next(), clsMask).toShort()))
                                            val paramTypes = arrayOfNulls<Class<*>>(CharCodec.mix(ShiftCodec.blend(882729868, 2051010301), 1319275891))
                                            val firstKey = CharCodec.mix(MaskCodec.merge(485362629, 234892129), 317603176)
                                            paramTypes[0] = Class.forName(MaskCodec.convert("",
                                                    MaskCodec.merge(NonceSource.next(), firstKey).toShort()))
                                            val secondKey = CharCodec.mix(308712030, -308739804)
                                            paramTypes[1] = Class.forName(ShiftCodec.unroll("",
                                                    MaskCodec.merge(MaskSource.next(), secondKey).toShort()))
                                            // The argument count depends on a KeyMaterial value
                                            // mixed with a constant.
                                            val args = arrayOfNulls<Any>(CharCodec.mix(KeyMaterial.next(), -1717194647))
                                            args[0] = context
                                            args[1] = intent
                                            val nameKey = MaskCodec.merge(EntropySource.next(), -1102875715)
                                            val nameMask = CharCodec.mix(NonceSource.next(), -544766752)
                                            // The name keys take two SaltSource values, after the
                                            // EntropySource and NonceSource values held in nameKey
                                            // and nameMask.
                                            val method = targetClass.getMethod(CharCodec.recover("",
                                                    CharCodec.mix(SaltSource.next(), nameKey).toShort(),
                                                    ShiftCodec.blend(SaltSource.next(), nameMask).toShort()), *paramTypes)
                                            try {
                                                method.isAccessible = true
                                                method.invoke(utils, *args)
                                            } catch (e: InvocationTargetException) {
                                                throw e.cause!!
                                            }
                                        }

                                        is WindowFlagAction -> {
                                            // The type match smart-casts w, so isEnabled() can be
                                            // called on it directly.
                                            val enabled = w.isEnabled()
                                            val settingSeed = ShiftCodec.blend(NonceSource.next(), -544760346)
                                            // settingKey is computed once and used as the first
                                            // argument in both paths, so both store under the same
                                            // decoded key.
                                            val settingKey = ShiftCodec.expand("",
                                                    MaskCodec.merge(SeedSource.next(), settingSeed).toShort())
                                            // Both paths use this same flag value, so setting and
                                            // clearing act on the same window bits.
                                            val windowFlag = MaskCodec.merge(CharCodec.mix(1056408908, 1020418327), 36043867)
                                            if (enabled) {
                                                val utils = Utils
                                                // The value is passed as a boxed Boolean. A
                                                // primitive boolean parameter accepts it through
                                                // unboxing.
                                                val value: Boolean = true
                                                val clsKey = CharCodec.mix(KeyMaterial.next(), ShiftCodec.blend(609015402, 1108801170))
                                                val clsMask = ShiftCodec.blend(1139435938, -1139434454)
                                                val targetClass = Class.forName(StringCodec.decode("",
                                                        ShiftCodec.blend(SeedGenerator.next(), clsKey).toShort(),
                                                        ShiftCodec.blend(SeedGenerator.next(), clsMask).toShort()))
                                                val paramTypes = arrayOfNulls<Class<*>>(ShiftCodec.blend(MaskCodec.merge(380828541, 373731412), 16010027))
                                                val firstKey = CharCodec.mix(NonceSource.next(), -544738078)
                                                val firstMask = MaskCodec.merge(833740684, -833732903)
                                                paramTypes[0] = Class.forName(CharCodec.resolve("",
                                                        ShiftCodec.blend(SeedGenerator.next(), firstKey).toShort(),
                                                        MaskCodec.merge(SeedGenerator.next(), firstMask).toShort()))
                                                val secondKey = MaskCodec.merge(SeedSource.next(), CharCodec.mix(136432915, 1765160556))
                                                val secondMask = CharCodec.mix(SeedGenerator.next(), -1149330031)
                                                paramTypes[1] = Class.forName(TextCodec.unpack("",
                                                        CharCodec.mix(NonceSource.next(), secondKey).toShort(),
                                                        MaskCodec.merge(NonceSource.next(), secondMask).toShort()))
                                                // The argument count here depends on a MaskSource
                                                // value.
                                                val args = arrayOfNulls<Any>(MaskCodec.merge(MaskSource.next(), CharCodec.mix(378734862, 1603128253)))
                                                args[0] = settingKey
                                                args[1] = value
                                                val nameKey = ShiftCodec.blend(ShiftCodec.blend(1887395883, 1395708954), -592444874)
                                                val method = targetClass.getMethod(TextCodec.decode("",
                                                        MaskCodec.merge(MaskSource.next(), nameKey).toShort()), *paramTypes)
                                                try {
                                                    method.isAccessible = true
                                                    method.invoke(utils, *args)
                                                } catch (e: InvocationTargetException) {
                                                    throw e.cause!!
                                                }
                                                // setFlags(flag, flag) sets exactly the bits in
                                                // windowFlag and leaves the other window flags
                                                // untouched. It runs only if the reflective call
                                                // returned normally.
                                                host.window.setFlags(windowFlag, windowFlag)
                                            } else {
                                                // This path mirrors the enabled one with false,
                                                // using different decoders and source orders for the
                                                // class, the types and the name.
                                                val utils = Utils
                                                val value: Boolean = false
                                                val clsKey = CharCodec.mix(SaltSource.next(), ShiftCodec.blend(317458148, 2015085559))
                                                val targetClass = Class.forName(StringCodec.unmask("",
                                                        CharCodec.mix(SeedProvider.next(), clsKey).toShort()))
                                                // The count is a merge of two constants.
                                                val paramTypes = arrayOfNulls<Class<*>>(MaskCodec.merge(1829727761, 1829727763))
                                                val firstKey = MaskCodec.merge(CharCodec.mix(2024469088, 1225334034), -832813951)
                                                paramTypes[0] = Class.forName(StringCodec.unshift("",
                                                        MaskCodec.merge(EntropySource.next(), firstKey).toShort()))
                                                val secondKey = ShiftCodec.blend(SeedGenerator.next(), 1149311858)
                                                paramTypes[1] = Class.forName(MaskCodec.decode("",
                                                        ShiftCodec.blend(EntropySource.next(), secondKey).toShort()))
                                                // The argument count depends on a MaskSource value
                                                // merged with constants.
                                                val args = arrayOfNulls<Any>(MaskCodec.merge(MaskSource.next(), MaskCodec.merge(214210709, 1171937830)))
                                                args[0] = settingKey
                                                args[1] = value
                                                val nameKey = ShiftCodec.blend(350585381, 350596999)
                                                val nameMask = CharCodec.mix(SeedGenerator.next(), ShiftCodec.blend(765751354, -1764036950))
                                                val method = targetClass.getMethod(TextCodec.unwrap("",
                                                        ShiftCodec.blend(SeedProvider.next(), nameKey).toShort(),
                                                        MaskCodec.merge(SeedProvider.next(), nameMask).toShort()), *paramTypes)
                                                try {
                                                    method.isAccessible = true
                                                    method.invoke(utils, *args)
                                                } catch (e: InvocationTargetException) {
                                                    throw e.cause!!
                                                }
                                                // clearFlags removes the same bits set in the
                                                // enabled path, again only after the reflective call
                                                // succeeds.
                                                host.window.clearFlags(windowFlag)
                                            }
                                        }

                                        // The feedback branch passes an explicit FeedbackActivity
                                        // Intent through the two-argument Utils call.
                                        OpenFeedbackAction.instance -> {
                                            val utils = Utils
                                            val context: Context = host
                                            val intent = Intent(host, FeedbackActivity::class.java)
                                            val clsKey = MaskCodec.merge(ShiftCodec.blend(895989945, 132561527), 847315252)
                                            val targetClass = Class.forName(ShiftCodec.rebuild("",
                                                    ShiftCodec.blend(SeedProvider.next(), clsKey).toShort()))
                                            // The count is a blend of two constants.
                                            val paramTypes = arrayOfNulls<Class<*>>(ShiftCodec.blend(2000687631, 2000687629))
                                            val firstKey = MaskCodec.merge(375240544, -375238763)
                                            paramTypes[0] = Class.forName(TextCodec.restore("",
                                                    MaskCodec.merge(SeedSource.next(), firstKey).toShort()))
                                            val secondKey = ShiftCodec.blend(CharCodec.mix(1091705066, 840199179), -1929775743)
                                            val secondMask = ShiftCodec.blend(800260105, -800262891)
                                            paramTypes[1] = Class.forName(MaskCodec.translate("",
                                                    ShiftCodec.blend(KeyMaterial.next(), secondKey).toShort(),
                                                    MaskCodec.merge(KeyMaterial.next(), secondMask).toShort()))
                                            // The argument count depends on a SeedGenerator value
                                            // merged with constants.
                                            val args = arrayOfNulls<Any>(MaskCodec.merge(SeedGenerator.next(), MaskCodec.merge(264369810, -1262523214)))
                                            args[0] = context
                                            args[1] = intent
                                            val nameKey = MaskCodec.merge(1545981206, 1545991780)
                                            val nameMask = MaskCodec.merge(1190354128, 1190330437)
                                            // Both name keys take NonceSource values, combined
                                            // with two different constant keys.
                                            val method = targetClass.getMethod(ShiftCodec.decode("",
                                                    MaskCodec.merge(NonceSource.next(), nameKey).toShort(),
                                                    ShiftCodec.blend(NonceSource.next(), nameMask).toShort()), *paramTypes)
                                            try {
                                                method.isAccessible = true
                                                method.invoke(utils, *args)
                                            } catch (e: InvocationTargetException) {
                                                throw e.cause!!
                                            }
                                        }

                                        // The empty block does nothing here. The enclosing else
                                        // blocks have already made their source calls by the time
                                        // this branch is reached.
                                        IdleAction.instance -> {}
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
