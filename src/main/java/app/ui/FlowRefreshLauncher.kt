/*
 * Builds a Bundle of string entries, logs it through a two-argument method looked up on a class
 * named at run time and invoked on the Utils instance together with an event name, then starts
 * FlowActivity through another reflected method taking two arguments, a context and an intent.
 * Every bundle key, class name, method name and extra key is rebuilt from an encoded literal,
 * either by a decoder object or by an inline loop over its code points. The order matters: the
 * bundle is complete before it is logged, and the launch runs only after the log call returns. Any
 * throwable from the sequence goes through rethrow.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * The context property is assigned to a Context and passed to the Intent constructor, so
 * BannerLoader is used here as an Android Context; JvmField exposes it as a plain field with no
 * getter.
 */
class FlowRefreshLauncher(@JvmField internal val context: BannerLoader) : RefreshHomeListener {

    // Fills a bundle with decoded entries and a value read from User, passes it to Utils,
    // then opens FlowActivity through Utils. Classes and methods are looked up by reflection.
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun refreshHome() {
        // One try wraps every step, so any Throwable, including causes unwrapped from
        // InvocationTargetException below, reaches the single catch at the end.
        try {
            val utils = Utils
            val bundle = Bundle()
            val firstMask = (0x5cb302dc or 0x4c7110fc) and (1555235548.inv() or 1282478332.inv())
            val firstMixed = ((-281158969).inv() and firstMask) or (firstMask.inv() and 0xef3ddac7.toInt())
            val cipherKey = CipherKey.value()
            // The pattern (a or b) and (a.inv() or b.inv()) equals a xor b: with a = 5 and b = 3
            // the first term is 7, the second is the inverse of 1, and 7 with bit 0 cleared is 6,
            // which is 5 xor 3. toShort keeps the low 16 bits and a later toInt sign-extends them,
            // so 0x18000 becomes -32768.
            val firstKey = ((cipherKey or firstMixed) and (cipherKey.inv() or firstMixed.inv())).toShort()
            // The output array is sized to the literal's UTF-16 length, and only its first
            // firstCount slots become the decoded string.
            val firstCodes = IntArray("".length)
            val firstReader = CodePointReader("")
            var firstCount = 0
            while (firstReader.hasNext()) {
                val codePoint = firstReader.next()
                // The codec chosen for each code point turns it into a number for the shift and
                // its encode turns the shifted number back, so decode and encode must come from
                // the same codec.
                val codec = CharCodec.of(codePoint)
                var value = codec.decode(codePoint)
                // (a.inv() and b) or (b.inv() and a) is also a xor b, so sum starts as position
                // xor key; position 2 with key 5 gives 7.
                var sum = (firstCount.inv() and firstKey.toInt()) or (firstKey.toInt().inv() and firstCount)
                // adds value to sum bit by bit
                while (value != 0) {
                    // Each pass keeps the carry-free sum in partial and moves carries one bit
                    // left; sum 6 plus value 3 passes through (5, carry 4), (1, carry 8), (9,
                    // carry 0) and ends at 9. The carry moves left every pass and drops off bit
                    // 31, so the loop ends within 32 passes even for negative values.
                    val partial = sum xor value
                    value = (sum and value) shl 1
                    sum = partial
                }
                // Each output code is therefore the decoded value plus (position xor key); with
                // the numbers above, value 10 at position 2 becomes 17.
                firstCodes[firstCount] = codec.encode(sum)
                // (x and 1) + (x or 1) equals x + 1: for 4 it is 0 + 5, for 5 it is 1 + 5.
                firstCount = (firstCount and 1) + (firstCount or 1)
            }
            // Only the filled prefix of the array becomes the key of the first bundle entry.
            val firstName = String(firstCodes, 0, firstCount)
            val maskKey = MaskKey.value()
            val secondMask = 0x5db80fc2 xor 0xc41decf6.toInt()
            val secondShift = ShiftKey.value() xor ((234506045.inv() and 0x2d824cac) or (763514028.inv() and 0xdfa473d))
            val secondKey = (SaltKey.value() xor ((maskKey or secondMask) and (maskKey.inv() or secondMask.inv()))).toShort()
            val saltKey = SaltKey.value()
            // putString replaces any earlier value under the same key, so each entry needs a
            // distinct decoded key for all of them to survive.
            bundle.putString(
                firstName,
                StringDecoder.decode(
                    "",
                    secondKey,
                    ((secondShift.inv() and saltKey) or (saltKey.inv() and secondShift)).toShort()
                )
            )
            val thirdMask = ((-1815023846).inv() and 0x6c2f6967) or (1815046503.inv() and 0x93d0ef1a.toInt())
            val seedKey = SeedKey.value()
            // The second to fourth entries use decoder objects for both key and value, each fed
            // Short keys mixed from a key object and a constant in the same way.
            val thirdName = TextDecoder.decode("", ((seedKey or thirdMask) and (seedKey.inv() or thirdMask.inv())).toShort())
            val padKey = PadKey.value()
            val thirdValueMask = (padKey or 0x95082f6b.toInt()) and (padKey.inv() or (-1794625685).inv())
            val baseKey = BaseKey.value()
            bundle.putString(
                thirdName,
                StringDecoder.unmask("", ((thirdValueMask.inv() and baseKey) or (baseKey.inv() and thirdValueMask)).toShort())
            )
            val fourthMask = ((-1968843671).inv() and 0x755a2dda) or (1968844250.inv() and 0x8aa5d469.toInt())
            val mixKey = MixKey.value()
            val fourthName = LabelDecoder.decode(
                "",
                ((mixKey or fourthMask) and (mixKey.inv() or fourthMask.inv())).toShort(),
                (MixKey.value() xor ((0x1ce9de64 or 0xe3167e29.toInt()) and (485088868.inv() or (-485065175).inv()))).toShort()
            )
            val fourthValueMask = 0x2aa312ed xor 0x2aa3314c
            val shiftKey = ShiftKey.value()
            bundle.putString(
                fourthName,
                TextDecoder.unmask(
                    "",
                    ((shiftKey or fourthValueMask) and (shiftKey.inv() or fourthValueMask.inv())).toShort(),
                    (ShiftKey.value() xor (0x79a083bc xor 0x6c3a74e5 xor 0x159ab69f)).toShort()
                )
            )
            val fifthMask = 0x2697b8e2 xor 0x69836e65 xor 0xb0eb5ee4.toInt()
            val fifthCipherKey = CipherKey.value()
            val fifthKey = ((fifthCipherKey or fifthMask) and (fifthCipherKey.inv() or fifthMask.inv())).toShort()
            val fifthCodes = IntArray("".length)
            val fifthReader = CodePointReader("")
            var fifthCount = 0
            while (fifthReader.hasNext()) {
                val codePoint = fifthReader.next()
                val codec = CharCodec.of(codePoint)
                var value = codec.decode(codePoint)
                // The table entry cycles with the position: with a four-entry table, position 5
                // reads entry 1.
                val table = KeyTable.offsets
                val tableValue = table[fifthCount % table.size].toInt()
                // Running the carry loop with the key on both sides adds the key to itself, so
                // doubled ends as 2 × key and offset below is 2 × key + position.
                var doubled = fifthKey.toInt()
                var carry = fifthKey.toInt()
                while (carry != 0) {
                    val partial = doubled xor carry
                    carry = (doubled and carry) shl 1
                    doubled = partial
                }
                val offset = doubled + fifthCount
                // sum starts as table entry xor offset and the loop below adds the decoded value;
                // key 3 at position 1 gives offset 7, and with entry 2 the value is raised by 5.
                var sum = (tableValue or offset) and (tableValue.inv() or offset.inv())
                while (value != 0) {
                    val partial = sum xor value
                    value = (sum and value) shl 1
                    sum = partial
                }
                fifthCodes[fifthCount] = codec.encode(sum)
                // This loop adds 1 to the position with the same carry method.
                var increment = 1
                while (increment != 0) {
                    val partial = fifthCount xor increment
                    increment = (fifthCount and increment) shl 1
                    fifthCount = partial
                }
            }
            // The text built here becomes the key for the value decoded by the next loop.
            val fifthName = String(fifthCodes, 0, fifthCount)
            val sixthMaskKey = MaskKey.value()
            val sixthMask = (sixthMaskKey or 0x99a5e9b6.toInt()) and (sixthMaskKey.inv() or (-1717179978).inv())
            val sixthShift = (909000178.inv() and 0x29f4fd65) or (703921509.inv() and 0x362e3df2)
            val sixthShiftKey = ShiftKey.value()
            val sixthKey = ((sixthMask.inv() and sixthShiftKey) or (sixthShiftKey.inv() and sixthMask)).toShort()
            // sixthStep and sixthKey both mix ShiftKey with a constant and are cut to Shorts
            // before the subtraction below.
            val sixthStep = (ShiftKey.value() xor ((534426153.inv() and sixthShift) or (sixthShift.inv() and 0x1fdab229))).toShort()
            val sixthCodes = IntArray("".length)
            val sixthReader = CodePointReader("")
            var sixthCount = 0
            while (sixthReader.hasNext()) {
                val codePoint = sixthReader.next()
                val codec = CharCodec.of(codePoint)
                // This loop subtracts instead: (key + position) and then the step come off each
                // value, so key 3, position 2 and step 1 turn 20 into 14.
                sixthCodes[sixthCount] = codec.encode(codec.decode(codePoint) - (sixthKey + sixthCount) - sixthStep)
                var increment = 1
                while (increment != 0) {
                    val partial = sixthCount xor increment
                    increment = (sixthCount and increment) shl 1
                    sixthCount = partial
                }
            }
            bundle.putString(fifthName, String(sixthCodes, 0, sixthCount))
            val user = User
            val userMixKey = MixKey.value()
            // The class name is decoded and loaded by name; a missing class raises
            // ClassNotFoundException, which reaches the outer catch.
            val userClass = Class.forName(
                LabelDecoder.unmask(
                    "",
                    (SeedKey.value() xor (((-1628932704).inv() and userMixKey) or (userMixKey.inv() and 0x9ee875a0.toInt()))).toShort()
                )
            )
            // Both arrays are empty, so the getter is looked up as a method with no parameters and
            // called with no arguments.
            val userParameterTypes = arrayOfNulls<Class<*>>(0)
            val userArguments = arrayOfNulls<Any>(0)
            val userGetter = userClass.getMethod(
                TextDecoder.restore(
                    "",
                    (SeedKey.value() xor (((0x2794cbe0 or 0x317b8129) and (664062944.inv() or 830177577.inv())) xor 0xe910d16d.toInt())).toShort()
                ),
                *userParameterTypes
            )
            val userValue: Any?
            try {
                // isAccessible is set before invoke so access checks do not block the call; an
                // exception from the getter arrives wrapped in InvocationTargetException and its
                // cause is thrown instead, so callers see the getter's own exception.
                userGetter.isAccessible = true
                userValue = userGetter.invoke(user, *userArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null result is stored as a null bundle value; a result that is not a String throws
            // ClassCastException.
            val userText = userValue as String?
            val eighthMask = (1402421068.inv() and 0xad0766f) or (181433967.inv() and 0x53973f4c)
            // eighthBase and eighthStep both come from SeedKey and become the starting offset and
            // per-position step of the next loop.
            val eighthBase = (SeedKey.value() xor (((844265111.inv() and 0x25a5c131) or (631619889.inv() and 0x32527697)) xor 0xe8084ae4.toInt())).toShort()
            val eighthStep = (SeedKey.value() xor (((-1497829903).inv() and eighthMask) or (eighthMask.inv() and 0xa6b8edf1.toInt()))).toShort()
            val eighthCodes = IntArray("".length)
            val eighthReader = CodePointReader("")
            var eighthCount = 0
            while (eighthReader.hasNext()) {
                val codePoint = eighthReader.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                val table = KeyTable.offsets
                val tableValue = table[eighthCount % table.size].toInt()
                // offset starts as position × step and the carry loop adds the base; step 2 and
                // base 1 at position 3 give 7.
                var offset = eighthCount * eighthStep.toInt()
                var carry = eighthBase.toInt()
                while (carry != 0) {
                    val partial = offset xor carry
                    carry = (offset and carry) shl 1
                    offset = partial
                }
                // The decoded value loses table entry xor that offset; with entry 2 and offset 7
                // it drops by 5.
                eighthCodes[eighthCount] = codec.encode(value - (tableValue xor offset))
                eighthCount++
            }
            // The user's string is stored under the key decoded by this loop.
            bundle.putString(String(eighthCodes, 0, eighthCount), userText)
            // The event name becomes the first argument of the log call below.
            val eventName = TextDecoder.reveal(
                "",
                (BaseKey.value() xor (((-475689912).inv() and 0x1c5a3e14) or (475676180.inv() and 0xe3a58c48.toInt()))).toShort()
            )
            val utilsBase = 0x6971f8f7 xor 0x75e51401
            val utilsMask = ((-479500088).inv() and utilsBase) or (utilsBase.inv() and 0xe36b68c8.toInt())
            val utilsShift = 0x6306f77b xor 0x9cf95168.toInt()
            val utilsMixKey = MixKey.value()
            val utilsShiftKey = MixKey.value()
            // The log method is found on this class but invoked on the Utils instance, so
            // Method.invoke needs Utils to be an instance of it or it throws
            // IllegalArgumentException.
            val utilsClass = Class.forName(
                NameDecoder.decode(
                    "",
                    ((utilsMixKey or utilsMask) and (utilsMixKey.inv() or utilsMask.inv())).toShort(),
                    ((utilsShiftKey or utilsShift) and (utilsShiftKey.inv() or utilsShift.inv())).toShort()
                )
            )
            val sizeMask = 0x24002b3d xor 0x27358f49
            // The size comes from the constant expression and slots 0 and 1 are filled next, so
            // getMethod matches a method whose two parameter types are those classes in that
            // order.
            val logParameterTypes = arrayOfNulls<Class<*>>((sizeMask or 0x335a476) and (sizeMask.inv() or 53847158.inv()))
            logParameterTypes[0] = Class.forName(
                TokenDecoder.decode(
                    "",
                    (BaseKey.value() xor ((0x6b7310d3 or 0x948cd2da.toInt()) and (1802703059.inv() or (-1802710310).inv()))).toShort(),
                    (BaseKey.value() xor (((-712008585).inv() and 0x2a7014d7) or (711988439.inv() and 0xd58f9c77.toInt()))).toShort()
                )
            )
            val bundleTypeMask = (0x1b3a81bd or 0x1b3a8144) and (456819133.inv() or 456819012.inv())
            val bundleTypeBase = (415233097.inv() and 0x3fb65a9) or (66807209.inv() and 0x18bff449)
            val bundleTypeShift = (457479689.inv() and bundleTypeBase) or (bundleTypeBase.inv() and 0x1b449609)
            val bundleTypeKey = SaltKey.value()
            val bundleTypeShiftKey = SaltKey.value()
            logParameterTypes[1] = Class.forName(
                StringDecoder.unscramble(
                    "",
                    ((bundleTypeMask.inv() and bundleTypeKey) or (bundleTypeKey.inv() and bundleTypeMask)).toShort(),
                    ((bundleTypeShiftKey or bundleTypeShift) and (bundleTypeShiftKey.inv() or bundleTypeShift.inv())).toShort()
                )
            )
            // Arguments must line up with those types: the event name first, then the finished
            // bundle.
            val logArguments = arrayOfNulls<Any>(0x1ece0144 xor 0x1ece0146)
            logArguments[0] = eventName
            logArguments[1] = bundle
            val logMethod = utilsClass.getMethod(
                StringDecoder.restore(
                    "",
                    (SaltKey.value() xor (((0x24aa97c8 or 0xdda9bbc) and (615159752.inv() or 232430524.inv())) xor 0x297067fa)).toShort()
                ),
                *logParameterTypes
            )
            try {
                logMethod.isAccessible = true
                // The call runs only after every bundle entry is in place, because the same Bundle
                // object is passed.
                logMethod.invoke(utils, *logArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val launchUtils = Utils
            val launchContext: Context = context
            // An explicit Intent aimed at FlowActivity, built against the host context.
            val intent = Intent(context, FlowActivity::class.java)
            val extraMask = (0x260962f5 or 0x4ba1b507) and (638149365.inv() or 1268888839.inv())
            val extraMixed = ((-1839769901).inv() and extraMask) or (extraMask.inv() and 0x925756d3.toInt())
            val extraMixKey = MixKey.value()
            val extraKey = ((extraMixKey or extraMixed) and (extraMixKey.inv() or extraMixed.inv())).toShort()
            val extraCodes = IntArray("".length)
            val extraReader = CodePointReader("")
            var extraCount = 0
            while (extraReader.hasNext()) {
                val codePoint = extraReader.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                // (k and k) + (k or k) is k + k, so offset is 2 × key + position; the next line's
                // (offset and value) + (offset or value) equals offset + value, as 6 and 3 give 2
                // + 7 = 9.
                val offset = (extraKey.toInt() and extraKey.toInt()) + (extraKey.toInt() or extraKey.toInt()) + extraCount
                extraCodes[extraCount] = codec.encode((offset and value) + (offset or value))
                extraCount = (extraCount and 1) + (extraCount or 1)
            }
            // putExtra returns the same Intent; the key is the text decoded above and the Int
            // value comes from the constant expression.
            val launchIntent: Intent = intent.putExtra(
                String(extraCodes, 0, extraCount),
                ((560651182.inv() and 0x688e618c) or (1754161548.inv() and 0x216adbae)) xor 0x49e4b9ee
            )
            // The class whose method performs the launch is loaded by its decoded name.
            val launcherClass = Class.forName(
                LabelDecoder.restore("", (ShiftKey.value() xor (0x68f1fb7 xor 0x68f6c22)).toShort())
            )
            // Slot 0 gets the first parameter type decoded below and slot 1 the type rebuilt by
            // the following loop, matching the order of the launch arguments.
            val launchParameterTypes = arrayOfNulls<Class<*>>(0x7a74d2d1 xor 0x7a74d2d3)
            val contextTypeShift = 0x62deca5c xor 0x9d210349.toInt()
            val contextTypeKey = (CipherKey.value() xor (((-1607333423).inv() and 0x5fcde290) or (1607328400.inv() and 0xa03209d1.toInt()))).toShort()
            val contextTypeCipherKey = CipherKey.value()
            launchParameterTypes[0] = Class.forName(
                StringDecoder.decode(
                    "",
                    contextTypeKey,
                    ((contextTypeCipherKey or contextTypeShift) and (contextTypeCipherKey.inv() or contextTypeShift.inv())).toShort()
                )
            )
            val intentTypeKey = (ShiftKey.value() xor (0x1df27316 xor 0x1df23b26)).toShort()
            val intentTypeCodes = IntArray("".length)
            val intentTypeReader = CodePointReader("")
            var intentTypeCount = 0
            while (intentTypeReader.hasNext()) {
                val codePoint = intentTypeReader.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.decode(codePoint)
                // doubled becomes 2 × key, and offset is doubled + key, so 3 × key.
                var doubled = intentTypeKey.toInt()
                var carry = intentTypeKey.toInt()
                while (carry != 0) {
                    val partial = doubled xor carry
                    carry = (doubled and carry) shl 1
                    doubled = partial
                }
                val offset = (doubled and intentTypeKey.toInt()) + (doubled or intentTypeKey.toInt())
                // Each value drops by 3 × key + position: key 2 at position 1 turns 20 into 13.
                intentTypeCodes[intentTypeCount] = codec.encode(value - ((offset and intentTypeCount) + (offset or intentTypeCount)))
                intentTypeCount = (intentTypeCount and 1) + (intentTypeCount or 1)
            }
            launchParameterTypes[1] = Class.forName(String(intentTypeCodes, 0, intentTypeCount))
            val argumentMask = (0x26ab0a3 or 0x22b2d771) and (40546467.inv() or 582145905.inv())
            // The context goes first and the intent second, the same order as the parameter types.
            val launchArguments = arrayOfNulls<Any>((argumentMask or 0x20d867d0) and (argumentMask.inv() or 551053264.inv()))
            launchArguments[0] = launchContext
            launchArguments[1] = launchIntent
            val methodKey = (BaseKey.value() xor (((-1219979182).inv() and 0x48b76404) or (1219978244.inv() and 0xb7489852.toInt()))).toShort()
            val methodCodes = IntArray("".length)
            val methodReader = CodePointReader("")
            var methodCount = 0
            while (methodReader.hasNext()) {
                val codePoint = methodReader.next()
                val codec = CharCodec.of(codePoint)
                methodCodes[methodCount] = codec.encode(
                    codec.decode(codePoint) - ((methodKey.toInt() or methodCount) and (methodKey.toInt().inv() or methodCount.inv()))
                )
                methodCount = (methodCount and 1) + (methodCount or 1)
            }
            // getMethod only finds public methods, including inherited ones, whose parameter types
            // match the two classes loaded above.
            val launchMethod = launcherClass.getMethod(String(methodCodes, 0, methodCount), *launchParameterTypes)
            try {
                launchMethod.isAccessible = true
                // Invoked on the Utils instance; return ends the method after a normal launch, and
                // a failure inside the launch method surfaces as its own cause.
                launchMethod.invoke(launchUtils, *launchArguments)
                return
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } catch (undeclared: Throwable) {
            // A throw always follows, whether rethrow throws itself or returns a Throwable, so
            // once any step fails this method never returns normally.
            throw rethrow(undeclared)
        }
    }
}
