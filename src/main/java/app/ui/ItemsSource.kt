/*
 * Fills a Bundle with five string entries, passes it with an event name to a two-parameter method
 * found by reflection on Utils, then builds an intent for HomeActivity3. Most keys, values, class
 * names and method names are built at run time. Each is produced by a per-character loop that
 * reads a string through CharReader, maps each character with the codec CharCodec picks for it,
 * shifts it by a key derived from seed calls and constants, and collects code points into an
 * IntArray. The fifth value comes from a no-argument getter invoked reflectively on User. The
 * steps run strictly in order: the bundle is complete before the utility call, and the intent is
 * dispatched only if that call returns without throwing.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

// Builds a bundle of decoded keys and values, passes it to a utility method found by
// reflection, then dispatches an intent.
class ItemsSource(internal val context: BannerLoader) : TopBarListener {

    /**
     * Lists reflection failures for Java callers. Exceptions thrown inside either reflected method
     * are rethrown as their own cause, so callers can also see unchecked exceptions from those
     * methods.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun showTopBar() {
        // Utils used as an expression refers to its object or companion instance, which later
        // serves as the receiver of the reflective call.
        val utils = Utils
        val bundle = Bundle()

        // First entry: both key and value come from decoders.
        val firstMask = (1625979681.inv() and 0x117cd50a) or (293393674.inv() and 0x60ea7b21)
        // Forms (a.inv() and b) or (b.inv() and a) and (a or b) and (a.inv() or b.inv()) both
        // equal a xor b; for a=6, b=3 each gives 5.
        val firstSalt = MaskSeed.nextInt() xor (0x7126c61e xor 0xefceca35.toInt())
        // Both keys are narrowed with toShort, so only the low 16 bits of each derived Int reach
        // the decoder.
        val firstKey = TextDecoder.decode(
            "",
            (MaskSeed.nextInt() xor ((firstMask or 0x8e6918f9.toInt()) and (firstMask.inv() or (-1905714951).inv()))).toShort(),
            (MaskSeed.nextInt() xor firstSalt).toShort()
        )
        // The single value key is firstValueMask xor firstValueSeed, computed in the putString
        // call below.
        val firstValueMask = SaltSeed.nextInt() xor (((-7703854).inv() and 0x41c95f8a) or (1103716234.inv() and 0x758d2d.inv()))
        val firstValueSeed = ShiftSeed.nextInt()
        bundle.putString(
            firstKey,
            StringDecoder.decode("", ((firstValueMask.inv() and firstValueSeed) or (firstValueSeed.inv() and firstValueMask)).toShort())
        )

        // Second entry: the key is decoded inline, code point by code point.
        val secondSeed = ShiftSeed.nextInt()
        // secondMask is secondSeed xor a constant, and secondOffset below is secondPad xor
        // secondMask.
        val secondMask = ((-1794619899).inv() and secondSeed) or (secondSeed.inv() and 0x95084605.toInt())
        val secondNoise = NoiseSeed.nextSeed()
        val secondPad = PadSeed.nextInt2()
        val secondOffset = ((secondPad or secondMask) and (secondPad.inv() or secondMask.inv())).toShort()
        val secondShift = (PadSeed.nextInt2() xor ((secondNoise or 0xb6e120e4.toInt()) and (secondNoise.inv() or (-1226759964).inv()))).toShort()
        // Code point buffer sized from the source string, so the result has at most one code point
        // per input character.
        val secondKeyCodes = IntArray("".length)
        val secondKeyReader = CharReader("")
        var secondKeyLength = 0
        while (secondKeyReader.hasMore()) {
            val ch = secondKeyReader.nextChar()
            val codec = CharCodec.forCode(ch)
            // Each code point is the codec value minus (offset + index) minus shift, mapped back
            // by the same codec; e.g. value 100, offset 10, index 2, shift 3 gives 85.
            secondKeyCodes[secondKeyLength] = codec.fromValue(codec.toValue(ch) - (secondOffset + secondKeyLength) - secondShift)
            // (n and 1) + (n or 1) equals n + 1, because and plus or of two numbers is their sum;
            // for n=4, 0 + 5 = 5.
            secondKeyLength = (secondKeyLength and 1) + (secondKeyLength or 1)
        }
        // String(IntArray, offset, count) throws IllegalArgumentException if any codec result is
        // not a valid code point.
        bundle.putString(
            String(secondKeyCodes, 0, secondKeyLength),
            CipherText.decode("", (ShiftSeed.nextInt() xor (0xbb0f990 xor 0xf44f53f6.toInt())).toShort())
        )

        // Third entry: key and value are both decoded inline.
        val thirdNoise = NoiseSeed.nextSeed()
        val thirdShift = (SaltSeed.nextInt() xor ((thirdNoise or 0xb6e11063.toInt()) and (thirdNoise.inv() or (-1226764189).inv()))).toShort()
        val thirdKeyCodes = IntArray("".length)
        val thirdKeyReader = CharReader("")
        var thirdKeyLength = 0
        while (thirdKeyReader.hasMore()) {
            val ch = thirdKeyReader.nextChar()
            val codec = CharCodec.forCode(ch)
            val value = codec.toValue(ch)
            // (s and s) + (s or s) is s + s; adding s again starts sum at three times thirdShift
            // as an Int.
            var sum = (thirdShift.toInt() and thirdShift.toInt()) + (thirdShift.toInt() or thirdShift.toInt()) + thirdShift
            var carry = thirdKeyLength
            // Adds carry into sum without using +: xor adds the bits without carrying and the
            // shifted and holds the carries; 6 + 3 passes 5/4, 1/8, 9/0 and ends at 9. Here it
            // adds the index.
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // The code point is value + 3*shift + index; e.g. value 50, shift 2, index 1 gives 57.
            thirdKeyCodes[thirdKeyLength] = codec.fromValue((sum and value) + (sum or value))
            thirdKeyLength++
        }
        val thirdKey = String(thirdKeyCodes, 0, thirdKeyLength)
        val thirdValueMask = ((-1045162844).inv() and 0x3e4bef15) or (1045163797.inv() and 0xc1b414a4.toInt())
        val thirdValueStep = (0x3a781ed7 or 0xc587d400.toInt()) and (980950743.inv() or (-980954112).inv())
        val thirdValuePad = PadSeed.nextInt2()
        val thirdValueOffset = ((thirdValueMask.inv() and thirdValuePad) or (thirdValuePad.inv() and thirdValueMask)).toShort()
        val thirdValueStepPad = PadSeed.nextInt2()
        // thirdValueMultiplier is thirdValueStepPad xor thirdValueStep, truncated to a Short.
        val thirdValueMultiplier = ((thirdValueStepPad or thirdValueStep) and (thirdValueStepPad.inv() or thirdValueStep.inv())).toShort()
        val thirdValueCodes = IntArray("".length)
        val thirdValueReader = CharReader("")
        var thirdValueLength = 0
        while (thirdValueReader.hasMore()) {
            val ch = thirdValueReader.nextChar()
            val codec = CharCodec.forCode(ch)
            val value = codec.toValue(ch)
            val table = KeyTable.table
            // KeyTable.table is reused cyclically by index; it must be non-empty, or the modulo
            // throws ArithmeticException.
            val tableKey = table[thirdValueLength % table.size]
            // sum becomes index*multiplier, and the carry loop then adds the offset.
            var sum = thirdValueLength * thirdValueMultiplier
            var carry = thirdValueOffset.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // Subtracts tableKey xor sum from the value; e.g. value 90, tableKey 5, sum 3 gives 90
            // - 6 = 84.
            thirdValueCodes[thirdValueLength] = codec.fromValue(value - ((tableKey.toInt() or sum) and (tableKey.toInt().inv() or sum.inv())))
            thirdValueLength++
        }
        bundle.putString(thirdKey, String(thirdValueCodes, 0, thirdValueLength))

        // Fourth entry: inline key, value from a two-key decoder.
        val fourthShift = (TweakSeed.nextInt() xor ((0x113dfd2 or 0x113f0ec) and (18079698.inv() or 18084076.inv()))).toShort()
        val fourthKeyCodes = IntArray("".length)
        val fourthKeyReader = CharReader("")
        var fourthKeyLength = 0
        while (fourthKeyReader.hasMore()) {
            val ch = fourthKeyReader.nextChar()
            val codec = CharCodec.forCode(ch)
            val value = codec.toValue(ch)
            val table = KeyTable.table
            val tableKey = table[fourthKeyLength % table.size]
            // The carry loop turns sum into shift + index before the table key is xored in.
            var sum = fourthShift.toInt()
            var carry = fourthKeyLength
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // value minus (tableKey xor (shift + index)); e.g. 70 - (4 xor 1) = 65.
            fourthKeyCodes[fourthKeyLength] = codec.fromValue(value - (tableKey.toInt() xor sum))
            fourthKeyLength++
        }
        val fourthKey = String(fourthKeyCodes, 0, fourthKeyLength)
        // BiasSeed.getSeedInt is called three times here, and each result feeds a different part
        // of the two keys given to decodePair.
        val fourthValueMask = BiasSeed.getSeedInt() xor 0x44812a9a
        val fourthValueSeed = ShiftSeed.nextInt()
        val fourthValueSalt = 0x574da5e0 xor 0xc245b23b.toInt()
        val fourthValueStep = (fourthValueSalt.inv() and fourthValueSeed) or (fourthValueSeed.inv() and fourthValueSalt)
        val fourthValueBias = BiasSeed.getSeedInt()
        val fourthValueStepBias = BiasSeed.getSeedInt()
        bundle.putString(
            fourthKey,
            StringDecoder.decodePair(
                "",
                ((fourthValueMask.inv() and fourthValueBias) or (fourthValueBias.inv() and fourthValueMask)).toShort(),
                ((fourthValueStepBias or fourthValueStep) and (fourthValueStepBias.inv() or fourthValueStep.inv())).toShort()
            )
        )

        // Fifth entry: the value is read from the user object through a reflected getter.
        val user = User
        val userClassSeed = TweakSeed.nextInt()
        val userClassSalt = (0x4a308052 or 0xccd462dd.toInt()) and (1244692562.inv() or (-858496291).inv())
        val userClassMask = (userClassSalt.inv() and userClassSeed) or (userClassSeed.inv() and userClassSalt)
        val userClassPad = PadSeed.nextInt2()
        val userClassOffset = ((userClassMask.inv() and userClassPad) or (userClassPad.inv() and userClassMask)).toShort()
        val userClassShift = (PadSeed.nextInt2() xor (0x2201b574 xor 0x2e6a1ee6 xor 0xf3944d4d.toInt())).toShort()
        val userClassCodes = IntArray("".length)
        val userClassReader = CharReader("")
        var userClassLength = 0
        while (userClassReader.hasMore()) {
            val ch = userClassReader.nextChar()
            val codec = CharCodec.forCode(ch)
            val shifted = codec.toValue(ch) - (userClassOffset + userClassLength)
            // (x and s) + (x or s) is x + s, so the code point is value - (offset + index) +
            // shift.
            userClassCodes[userClassLength] = codec.fromValue((shifted and userClassShift.toInt()) + (shifted or userClassShift.toInt()))
            userClassLength = (userClassLength and 1) + (userClassLength or 1)
        }
        // Class.forName throws ClassNotFoundException when the decoded name matches no loadable
        // class.
        val userClass = Class.forName(String(userClassCodes, 0, userClassLength))
        // Empty type and argument arrays make getMethod look for a public method with no
        // parameters, inherited ones included.
        val getterTypes = arrayOfNulls<Class<*>>(0)
        val getterArgs = arrayOfNulls<Any>(0)
        val getterSeed = MaskSeed.nextInt()
        val getterMask = (1628951863.inv() and getterSeed) or (getterSeed.inv() and 0x6117d537)
        val getterSalt = TweakSeed.nextInt() xor 0x791b2092
        val getterOffsetSeed = TweakSeed.nextInt()
        val getterOffset = ((getterMask.inv() and getterOffsetSeed) or (getterOffsetSeed.inv() and getterMask)).toShort()
        val getterShiftSeed = TweakSeed.nextInt()
        val getterShift = ((getterSalt.inv() and getterShiftSeed) or (getterShiftSeed.inv() and getterSalt)).toShort()
        val getterCodes = IntArray("".length)
        val getterReader = CharReader("")
        var getterLength = 0
        while (getterReader.hasMore()) {
            val ch = getterReader.nextChar()
            val codec = CharCodec.forCode(ch)
            var value = codec.toValue(ch)
            // sum starts at offset + index, and the loop adds the codec value, so the code point
            // is value + offset + index - getterShift.
            var sum = (getterOffset.toInt() and getterLength) + (getterOffset.toInt() or getterLength)
            while (value != 0) {
                val partial = sum xor value
                value = (sum and value) shl 1
                sum = partial
            }
            getterCodes[getterLength] = codec.fromValue(sum - getterShift)
            getterLength = (getterLength and 1) + (getterLength or 1)
        }
        // getMethod throws NoSuchMethodException if no public no-argument method has the decoded
        // name.
        val userGetter = userClass.getMethod(String(getterCodes, 0, getterLength), *getterTypes)
        val userResult = try {
            userGetter.isAccessible = true
            // invoke wraps anything the getter throws in InvocationTargetException; the catch
            // rethrows the inner exception so callers see the getter's own failure.
            userGetter.invoke(user, *getterArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast lets null through, and putString stores it as a null value; a non-String result
        // throws ClassCastException.
        val userValue = userResult as String?
        val userKeyMask = ((0x3098e71a or 0x2b87bdd8) and (815327002.inv() or 730316248.inv())) xor 0x1b1f37be
        val userKeySeed = OffsetSeed.nextInt()
        // The key comes from one derived Short, userKeySeed xor userKeyMask.
        bundle.putString(
            TextCipher.decode("", ((userKeySeed or userKeyMask) and (userKeySeed.inv() or userKeyMask.inv())).toShort()),
            userValue
        )

        // First argument of the utility call.
        val eventMask = (358512018.inv() and 0x155e2455) or (358491221.inv() and 0x155e7592)
        val eventSeed = OffsetSeed.nextInt()
        val eventShift = ((eventMask.inv() and eventSeed) or (eventSeed.inv() and eventMask)).toShort()
        val eventCodes = IntArray("".length)
        val eventReader = CharReader("")
        var eventLength = 0
        while (eventReader.hasMore()) {
            val ch = eventReader.nextChar()
            val codec = CharCodec.forCode(ch)
            val value = codec.toValue(ch)
            // Adding two Shorts yields an Int, so sum starts at 2*eventShift; after the index is
            // added, the code point is value + 2*shift + index.
            var sum = eventShift + eventShift
            var carry = eventLength
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            eventCodes[eventLength] = codec.fromValue(sum + value)
            eventLength = (eventLength and 1) + (eventLength or 1)
        }
        val eventName = String(eventCodes, 0, eventLength)

        // Class that holds the utility method.
        val utilsShift = (SaltSeed.nextInt() xor (((-1777980768).inv() and 0x69f9971d) or (1777964829.inv() and 0x96062aa0.toInt()))).toShort()
        val utilsClassCodes = IntArray("".length)
        val utilsClassReader = CharReader("")
        var utilsClassLength = 0
        while (utilsClassReader.hasMore()) {
            val ch = utilsClassReader.nextChar()
            val codec = CharCodec.forCode(ch)
            val value = codec.toValue(ch)
            // The first loop doubles the shift by adding it to itself, and the second adds the
            // index; the code point is value - (2*shift + index).
            var sum = utilsShift.toInt()
            var carry = utilsShift.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            var indexCarry = utilsClassLength
            while (indexCarry != 0) {
                val partial = sum xor indexCarry
                indexCarry = (sum and indexCarry) shl 1
                sum = partial
            }
            utilsClassCodes[utilsClassLength] = codec.fromValue(value - sum)
            // Adds 1 to the length with the carry loop; from 3 it passes 2/2, 0/4, 4/0 and ends at
            // 4.
            var step = 1
            while (step != 0) {
                val partial = utilsClassLength xor step
                step = (utilsClassLength and step) shl 1
                utilsClassLength = partial
            }
        }
        val utilsClass = Class.forName(String(utilsClassCodes, 0, utilsClassLength))

        // Parameter types of the utility method.
        val paramCountMask = (0x54f99ea2 or 0x6a59a82a) and (1425645218.inv() or 1784260650.inv())
        // The size comes from constants and must be at least two, because slots 0 and 1 are filled
        // below; getMethod matches on the full array.
        val paramTypes = arrayOfNulls<Class<*>>((1050687114.inv() and paramCountMask) or (paramCountMask.inv() and 0x3ea0368a))
        val paramShift = (MaskSeed.nextInt() xor (0x4dca1faa xor 0xb235dad5.toInt())).toShort()
        val paramCodes = IntArray("".length)
        val paramReader = CharReader("")
        var paramLength = 0
        while (paramReader.hasMore()) {
            val ch = paramReader.nextChar()
            val codec = CharCodec.forCode(ch)
            val value = codec.toValue(ch)
            val mixed = paramShift.toInt() xor paramLength
            // The code point is value + (shift xor index); e.g. value 40, shift 6, index 3 gives
            // 40 + 5 = 45.
            paramCodes[paramLength] = codec.fromValue((mixed and value) + (mixed or value))
            var step = 1
            while (step != 0) {
                val partial = paramLength xor step
                step = (paramLength and step) shl 1
                paramLength = partial
            }
        }
        paramTypes[0] = Class.forName(String(paramCodes, 0, paramLength))
        val secondParamMask = 0x576a76e7 xor 0xdda485a xor 0xa54ff059.toInt()
        val secondParamStep = (0x63dbd75e or 0x9c240697.toInt()) and (1675351902.inv() or (-1675360617).inv())
        val secondParamPad = PadSeed.nextInt2()
        val secondParamStepPad = PadSeed.nextInt2()
        // The second parameter type name is decoded with two keys, secondParamMask xor
        // secondParamPad and secondParamStepPad xor secondParamStep.
        paramTypes[1] = Class.forName(
            TextCipher.decodePair(
                "",
                ((secondParamMask.inv() and secondParamPad) or (secondParamPad.inv() and secondParamMask)).toShort(),
                ((secondParamStepPad or secondParamStep) and (secondParamStepPad.inv() or secondParamStep.inv())).toShort()
            )
        )
        // Method.invoke throws IllegalArgumentException if the argument count differs from the
        // parameter count, so this size must match paramTypes.
        val utilsArgs = arrayOfNulls<Any>(((1358932934.inv() and 0x48961890) or (1217796240.inv() and 0x50ffabc6)) xor 0x1869b354)
        // The event name fills the first slot and the completed bundle the second, matching
        // paramTypes[0] and paramTypes[1].
        utilsArgs[0] = eventName
        utilsArgs[1] = bundle

        // Name of the utility method.
        val methodShift = (PadSeed.nextInt2() xor (((-1117807473).inv() and 0x42a0050f) or (1117783311.inv() and 0xbd5f9c8f.toInt()))).toShort()
        val methodCodes = IntArray("".length)
        val methodReader = CharReader("")
        var methodLength = 0
        while (methodReader.hasMore()) {
            val ch = methodReader.nextChar()
            val codec = CharCodec.forCode(ch)
            val value = codec.toValue(ch)
            // sum starts at 2*shift, and the loop adds shift again, giving 3*shift; the code point
            // is value - (3*shift + index).
            var sum = (methodShift.toInt() and methodShift.toInt()) + (methodShift.toInt() or methodShift.toInt())
            var carry = methodShift.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            methodCodes[methodLength] = codec.fromValue(value - (sum + methodLength))
            var step = 1
            while (step != 0) {
                val partial = methodLength xor step
                step = (methodLength and step) shl 1
                methodLength = partial
            }
        }
        val utilsMethod = utilsClass.getMethod(String(methodCodes, 0, methodLength), *paramTypes)
        try {
            utilsMethod.isAccessible = true
            // For an instance method, invoke needs utils to be an instance of the decoded class,
            // or it throws IllegalArgumentException.
            utilsMethod.invoke(utils, *utilsArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // context is passed where Intent requires a Context, so BannerLoader must be a Context.
        val intent = Intent(context, HomeActivity3::class.java)
        val extraMask = (2015899487.inv() and 0x25492f80) or (625553280.inv() and 0x78282f5f)
        // The value is the Int 1, so a receiver reads this extra with getIntExtra under the same
        // decoded key.
        intent.putExtra(
            TextCipher.decodeShifted("", (NoiseSeed.nextSeed() xor (((-1566639425).inv() and extraMask) or (extraMask.inv() and 0xa29efabf.toInt()))).toShort()),
            1
        )
        // BannerLoader.dispatchIntent is handed both the context and the finished intent.
        BannerLoader.dispatchIntent(context, intent)
    }
}
