/*
 * Builds a Bundle of six string entries for one RedirectData, hands it to a Utils method, then
 * passes the host context and the same data to another Utils method. Every key, class name and
 * method name is decoded at runtime. A 16-bit key is built by mixing constants with a value from
 * one of the key sources, and each code point of the encoded text is then moved by that key and
 * its position through CharCodec. Two values come from getters on the data and one from a getter
 * on User, all reached by reflection.
 */
package app.ui

import android.content.Context
import android.os.Bundle

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.api.family.RedirectData
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * The loader given here is later cast to Context, so it must also be a Context subclass at
 * runtime, or the final step throws ClassCastException.
 */
class RedirectItemsSource(private val context: BannerLoader) : RedirectSourceListener {
    /**
     * These checked types are declared for Java callers only; the rethrown getter and Utils
     * exceptions can be any Throwable.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun showRedirect(data: RedirectData) {
        // Utils is referenced as an object so it can serve as the receiver for the reflective
        // invoke of the bundle method.
        val utils = Utils
        // Filled with all six entries before it is handed to the Utils method; a key decoded twice
        // would keep only its last value.
        val bundle = Bundle()

        // First bundle key
        val firstKeyMask = (0x4d5bb39 or 0x43e94710) and (81115961.inv() or 1139361552.inv())
        // The form (a or b) and (a.inv() or b.inv()) is XOR, e.g. a=12, b=10 gives 14 and not 8,
        // which is 6, equal to 12 xor 10.
        val firstKeySeed = (firstKeyMask or 0xb8c367e0.toInt()) and (firstKeyMask.inv() or (-1195153440).inv())
        val firstKeyEntropy = EntropySource.key()
        // The XOR against EntropySource.key() makes the shift depend on that runtime value;
        // toShort keeps the low 16 bits sign-extended, e.g. 0x00018000 becomes -32768, so every
        // shift lies in -32768..32767.
        val firstKeyShift = ((firstKeySeed.inv() and firstKeyEntropy) or (firstKeyEntropy.inv() and firstKeySeed)).toShort().toInt()
        // Sized by the source's char count, which is never less than its code-point count, so the
        // index below never runs past the array.
        val firstKeyCodes = IntArray("".length)
        val firstKeyReader = CodePointReader("")
        var firstKeyLength = 0
        // One output code per input code point, so a surrogate pair yields a single entry.
        while (firstKeyReader.hasNext()) {
            val codePoint = firstKeyReader.next()
            // The codec chosen per code point maps it to a numeric code and back, so the shift
            // works on codes rather than raw chars.
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            // Both bitwise terms equal the shift, so this is 2*shift + index, e.g. shift 5 at
            // index 2 gives 12.
            val offset = (firstKeyShift and firstKeyShift) + (firstKeyShift or firstKeyShift) + firstKeyLength
            // (x and y) + (x or y) equals x + y, e.g. 6 and 3 give 2 + 7 = 9, so the code is
            // raised by the offset.
            firstKeyCodes[firstKeyLength] = codec.fromCode((offset and code) + (offset or code))
            firstKeyLength++
        }
        // String(int[], offset, count) reads the entries as code points, so only the filled prefix
        // becomes the key.
        val firstKey = String(firstKeyCodes, 0, firstKeyLength)

        // First bundle value
        val firstValueMask = 0x7c214b45 xor 0x83deedde.toInt()
        val firstValueNoise = NoiseSource.key()
        // Same XOR form as the key shift, here mixed with NoiseSource.key().
        val firstValueShift = ((firstValueMask.inv() and firstValueNoise) or (firstValueNoise.inv() and firstValueMask)).toShort().toInt()
        val firstValueCodes = IntArray("".length)
        val firstValueReader = CodePointReader("")
        var firstValueLength = 0
        while (firstValueReader.hasNext()) {
            val codePoint = firstValueReader.next()
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            // Again 2*shift, but the index is added separately below.
            val offset = (firstValueShift and firstValueShift) + (firstValueShift or firstValueShift)
            // Subtracts 2*shift + index, the opposite direction from the first key.
            firstValueCodes[firstValueLength] = codec.fromCode(code - ((offset and firstValueLength) + (offset or firstValueLength)))
            // Adds one to the length by carrying bits
            var carry = 1
            // Adds one bit by bit: from 3 (011), XOR with carry 1 gives 2 and carry 2, then 0 and
            // carry 4, then 4 and carry 0, so the result is 4.
            while (carry != 0) {
                val sum = firstValueLength xor carry
                carry = (firstValueLength and carry) shl 1
                firstValueLength = sum
            }
        }
        // putString overwrites any earlier entry with the same key.
        bundle.putString(firstKey, String(firstValueCodes, 0, firstValueLength))

        // Second bundle key
        val secondKeySalt = SaltSource.key()
        val secondKeyMask = 0x12e9c498 xor 0x87e191e0.toInt()
        // Another XOR, so the seed depends on SaltSource.key() as well as the constants.
        val secondKeySeed = (secondKeyMask.inv() and secondKeySalt) or (secondKeySalt.inv() and secondKeyMask)
        val secondKeyMaskSource = MaskSource.key()
        // The shift chains two sources, salt and mask, through two XORs.
        val secondKeyShift = ((secondKeySeed.inv() and secondKeyMaskSource) or (secondKeyMaskSource.inv() and secondKeySeed)).toShort().toInt()
        val secondKeyCodes = IntArray("".length)
        val secondKeyReader = CodePointReader("")
        var secondKeyLength = 0
        while (secondKeyReader.hasNext()) {
            val codePoint = secondKeyReader.next()
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            // This is shift xor index, e.g. shift 5 (101) at index 3 (011) gives 6 (110), so the
            // offset changes bits per position instead of growing.
            val offset = (secondKeyShift or secondKeyLength) and (secondKeyShift.inv() or secondKeyLength.inv())
            secondKeyCodes[secondKeyLength] = codec.fromCode((offset and code) + (offset or code))
            var carry = 1
            while (carry != 0) {
                val sum = secondKeyLength xor carry
                carry = (secondKeyLength and carry) shl 1
                secondKeyLength = sum
            }
        }
        val secondKey = String(secondKeyCodes, 0, secondKeyLength)

        // Second bundle value
        val secondValueMaskSource = MaskSource.key()
        val secondValueMask = ((-1015226354).inv() and 0x7d3fd278) or (2101334648.inv() and 0xc37ce00e.toInt())
        val secondValueSeed = (secondValueMask.inv() and secondValueMaskSource) or (secondValueMaskSource.inv() and secondValueMask)
        // A 16-bit base, XORed with each position's product below.
        val secondValueBase = (SeedSource.key() xor (((-482023108).inv() and 0x1cbb4839) or (482035769.inv() and 0xe344e93c.toInt()))).toShort().toInt()
        val secondValueSeedSource = SeedSource.key()
        // The step multiplies the position, so each position gets its own term.
        val secondValueStep = ((secondValueSeed.inv() and secondValueSeedSource) or (secondValueSeedSource.inv() and secondValueSeed)).toShort().toInt()
        val secondValueCodes = IntArray("".length)
        val secondValueReader = CodePointReader("")
        var secondValueLength = 0
        while (secondValueReader.hasNext()) {
            val codePoint = secondValueReader.next()
            val codec = CharCodec.of(codePoint)
            var code = codec.toCode(codePoint)
            // Per-position term (index*step) xor base, e.g. index 2, step 3, base 1 gives 6 xor 1
            // = 7.
            var sum = (secondValueLength * secondValueStep) xor secondValueBase
            // Adds the code by carries: 7 plus code 65 passes through 70, 68 and 64 to reach 72,
            // which is 7 + 65.
            while (code != 0) {
                val partial = sum xor code
                code = (sum and code) shl 1
                sum = partial
            }
            secondValueCodes[secondValueLength] = codec.fromCode(sum)
            // Equals index + 1, by the same and/or sum identity.
            secondValueLength = (secondValueLength and 1) + (secondValueLength or 1)
        }
        bundle.putString(secondKey, String(secondValueCodes, 0, secondValueLength))

        // Third bundle key
        val thirdKeyShiftSource = ShiftSource.key()
        val thirdKeyMask = (420137557.inv() and 0x7f50f7b8) or (2136012728.inv() and 0x190aca55)
        // XOR of ShiftSource.key() with the mask constants.
        val thirdKeySeed = (thirdKeyShiftSource or thirdKeyMask) and (thirdKeyShiftSource.inv() or thirdKeyMask.inv())
        val thirdKeySalt = SaltSource.key()
        // The salt is XORed in on top of the seed before truncation to 16 bits.
        val thirdKeyShift = ((thirdKeySalt or thirdKeySeed) and (thirdKeySalt.inv() or thirdKeySeed.inv())).toShort().toInt()
        val thirdKeyCodes = IntArray("".length)
        val thirdKeyReader = CodePointReader("")
        var thirdKeyLength = 0
        while (thirdKeyReader.hasNext()) {
            val codePoint = thirdKeyReader.next()
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            // Three times the shift; e.g. shift 5 at index 2 subtracts 15 + 2 = 17 below.
            val offset = thirdKeyShift + thirdKeyShift + thirdKeyShift
            thirdKeyCodes[thirdKeyLength] = codec.fromCode(code - ((offset and thirdKeyLength) + (offset or thirdKeyLength)))
            thirdKeyLength++
        }
        val thirdKey = String(thirdKeyCodes, 0, thirdKeyLength)

        // Third bundle value
        val thirdValueMask = OffsetSource.key() xor 0xdf87ea59.toInt()
        val thirdValueNoise = NoiseSource.key()
        // Noise XOR mask gives the shift, cut to 16 bits.
        val thirdValueShift = ((thirdValueNoise or thirdValueMask) and (thirdValueNoise.inv() or thirdValueMask.inv())).toShort().toInt()
        val thirdValueCodes = IntArray("".length)
        val thirdValueReader = CodePointReader("")
        var thirdValueLength = 0
        while (thirdValueReader.hasNext()) {
            val codePoint = thirdValueReader.next()
            val codec = CharCodec.of(codePoint)
            // Subtracts shift xor index, the same XOR form, so position 0 subtracts the shift
            // itself.
            thirdValueCodes[thirdValueLength] = codec.fromCode(codec.toCode(codePoint) - ((thirdValueShift or thirdValueLength) and (thirdValueShift.inv() or thirdValueLength.inv())))
            // index + 1 by the and/or sum identity.
            thirdValueLength = (thirdValueLength and 1) + (thirdValueLength or 1)
        }
        bundle.putString(thirdKey, String(thirdValueCodes, 0, thirdValueLength))

        // Class whose getter returns the number passed under the fourth key
        val redirectClassMask = ((-1932029651).inv() and 0x7328219f) or (1932009887.inv() and 0x8cd7912d.toInt())
        val redirectClassSalt = SaltSource.key()
        // Shift for the class name, from SaltSource.key() and constants.
        val redirectClassShift = ((redirectClassMask.inv() and redirectClassSalt) or (redirectClassSalt.inv() and redirectClassMask)).toShort().toInt()
        // A second, fixed 16-bit offset added to every code point, drawn from a separate
        // SaltSource.key() call.
        val redirectClassOffset = (SaltSource.key() xor (((0x64c676b6 or 0x224623e4) and (1690728118.inv() or 575022052.inv())) xor 0xb97f8d33.toInt())).toShort().toInt()
        val redirectClassCodes = IntArray("".length)
        val redirectClassReader = CodePointReader("")
        var redirectClassLength = 0
        while (redirectClassReader.hasNext()) {
            val codePoint = redirectClassReader.next()
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            val offset = redirectClassShift + redirectClassLength
            // Code plus shift, index and offset, e.g. code 100, shift 4, index 1, offset 2 gives
            // 107.
            redirectClassCodes[redirectClassLength] = codec.fromCode((offset and code) + (offset or code) + redirectClassOffset)
            redirectClassLength++
        }
        // Throws ClassNotFoundException if the decoded name doesn't resolve.
        val redirectClass = Class.forName(String(redirectClassCodes, 0, redirectClassLength))
        // Empty arrays select and call a getter with no parameters.
        val noParameterTypes = arrayOfNulls<Class<*>>(0)
        val noArguments = arrayOfNulls<Any>(0)
        // The mask depends on SeedSource.key(); the noise on NoiseSource.key().
        val numberMethodMask = SeedSource.key() xor ((874715248.inv() and 0x7d3d92ea) or (2101187306.inv() and 0x34231870))
        val numberMethodNoise = NoiseSource.key() xor 0xbb7e8856.toInt()
        // Base mixes OffsetSource.key() with the seed mask, cut to 16 bits.
        val numberMethodBase = (OffsetSource.key() xor numberMethodMask).toShort().toInt()
        val numberMethodOffset = OffsetSource.key()
        // Step is OffsetSource.key() xor noise, reusing the offset source.
        val numberMethodStep = ((numberMethodOffset or numberMethodNoise) and (numberMethodOffset.inv() or numberMethodNoise.inv())).toShort().toInt()
        val numberMethodCodes = IntArray("".length)
        val numberMethodReader = CodePointReader("")
        var numberMethodLength = 0
        while (numberMethodReader.hasNext()) {
            val codePoint = numberMethodReader.next()
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            val keys = KeyTable.keys
            // Table entries repeat by position modulo its size, e.g. 4 entries at index 5 use
            // entry 1; an empty table would throw ArithmeticException here.
            val tableKey = keys[numberMethodLength % keys.size]
            // Twice the base.
            var sum = (numberMethodBase and numberMethodBase) + (numberMethodBase or numberMethodBase)
            var addend = numberMethodLength * numberMethodStep
            // Adds index*step by carries, e.g. base 4 doubled to 8 plus index 3 times step 2 gives
            // 14.
            while (addend != 0) {
                val partial = sum xor addend
                addend = (sum and addend) shl 1
                sum = partial
            }
            // XOR with the table entry, e.g. 14 xor 9 gives 7, then added to the code below.
            val offset = tableKey.toInt() xor sum
            numberMethodCodes[numberMethodLength] = codec.fromCode((offset and code) + (offset or code))
            numberMethodLength = (numberMethodLength and 1) + (numberMethodLength or 1)
        }
        // getMethod finds only public methods and throws NoSuchMethodException when none matches
        // the name with no parameters.
        val numberMethod = redirectClass.getMethod(String(numberMethodCodes, 0, numberMethodLength), *noParameterTypes)
        val number = try {
            // Turns off Java access checks for this invoke.
            numberMethod.isAccessible = true
            // The getter runs on the RedirectData passed in.
            numberMethod.invoke(data, *noArguments)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflective wrapper so callers see the getter's own exception; a null
            // cause would throw NullPointerException instead.
            throw e.cause!!
        }
        // The cast throws ClassCastException for a non-Int result; a null Int becomes the text
        // "null".
        val numberText = (number as Int?).toString()

        // Fourth bundle key
        val fourthKeyMask = 0x567229c8 xor 0x17cb0796
        val fourthKeySeed = (fourthKeyMask or 0x41b92558) and (fourthKeyMask.inv() or 1102652760.inv())
        val fourthKeyPepper = PepperSource.key()
        // Pepper XOR seed, then cut to 16 bits.
        val fourthKeyShift = ((fourthKeyPepper or fourthKeySeed) and (fourthKeyPepper.inv() or fourthKeySeed.inv())).toShort().toInt()
        val fourthKeyCodes = IntArray("".length)
        val fourthKeyReader = CodePointReader("")
        var fourthKeyLength = 0
        while (fourthKeyReader.hasNext()) {
            val codePoint = fourthKeyReader.next()
            val codec = CharCodec.of(codePoint)
            var code = codec.toCode(codePoint)
            val keys = KeyTable.keys
            val tableKey = keys[fourthKeyLength % keys.size]
            // Doubles the shift by carry addition: 3 passes through 0 with carry 6, then reaches
            // 6.
            var doubled = fourthKeyShift
            var addend = fourthKeyShift
            while (addend != 0) {
                val partial = doubled xor addend
                addend = (doubled and addend) shl 1
                doubled = partial
            }
            // (2*shift + index) xor table entry, e.g. shift 3 at index 2 gives 8, and entry 1
            // makes it 9.
            var sum = tableKey.toInt() xor ((doubled and fourthKeyLength) + (doubled or fourthKeyLength))
            // Then adds the code with the same carry loop.
            while (code != 0) {
                val partial = sum xor code
                code = (sum and code) shl 1
                sum = partial
            }
            fourthKeyCodes[fourthKeyLength] = codec.fromCode(sum)
            var carry = 1
            while (carry != 0) {
                val partial = fourthKeyLength xor carry
                carry = (fourthKeyLength and carry) shl 1
                fourthKeyLength = partial
            }
        }
        // Stored as text, so the getter's number, or "null", goes in as a string.
        bundle.putString(String(fourthKeyCodes, 0, fourthKeyLength), numberText)

        // Text read from the redirect data, stored under the fifth key
        val textClassMask = ((839048088.inv() and 0x2bdf6733) or (736061235.inv() and 0x3202db98)) xor 0xe6222c4c.toInt()
        val textClassShiftSource = ShiftSource.key()
        val textClassShift = ((textClassMask.inv() and textClassShiftSource) or (textClassShiftSource.inv() and textClassMask)).toShort().toInt()
        // Fixed offset from ShiftSource.key(), separate from the shift.
        val textClassOffset = (ShiftSource.key() xor (0x633ae378 xor 0x9cc50cca.toInt())).toShort().toInt()
        val textClassCodes = IntArray("".length)
        val textClassReader = CodePointReader("")
        var textClassLength = 0
        while (textClassReader.hasNext()) {
            val codePoint = textClassReader.next()
            val codec = CharCodec.of(codePoint)
            // Subtracts shift + index + offset, e.g. 4, 1 and 2 take 7 from the code.
            textClassCodes[textClassLength] = codec.fromCode(codec.toCode(codePoint) - (textClassShift + textClassLength) - textClassOffset)
            textClassLength = (textClassLength and 1) + (textClassLength or 1)
        }
        // Class.forName throws if the decoded name doesn't resolve.
        val textClass = Class.forName(String(textClassCodes, 0, textClassLength))
        val textParameterTypes = arrayOfNulls<Class<*>>(0)
        val textArguments = arrayOfNulls<Any>(0)
        val textMethodMask = 0x3004be01 xor 0x2822de3
        val textMethodSeed = (textMethodMask or 0xcd7900af.toInt()) and (textMethodMask.inv() or (-847707985).inv())
        val textMethodMaskSource = MaskSource.key()
        // The method name comes from NameDecoder with a 16-bit key built like the loop shifts.
        val textMethod = textClass.getMethod(
            NameDecoder.decode("", ((textMethodSeed.inv() and textMethodMaskSource) or (textMethodMaskSource.inv() and textMethodSeed)).toShort()),
            *textParameterTypes
        )
        val text = try {
            textMethod.isAccessible = true
            // Called on the same data as the number getter.
            textMethod.invoke(data, *textArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Cast to String? so a null result passes through and putString stores null under the key.
        val textValue = text as String?
        val fifthKeyMask = ((0x12579cd1 or 0x298c0aa4) and (307731665.inv() or 697043620.inv())) xor 0xc4242a4e.toInt()
        val fifthKeyEntropy = EntropySource.key()
        // The key comes from TextDecoder with an EntropySource-based 16-bit key.
        bundle.putString(TextDecoder.decode("", ((fifthKeyEntropy or fifthKeyMask) and (fifthKeyEntropy.inv() or fifthKeyMask.inv())).toShort()), textValue)

        // Text read from the user, stored under the sixth key
        val user = User
        // Mask constants for the user class name; the step mask is mixed with its own constant
        // later.
        val userClassMask = (0x69e7c6f4 or 0x9618068e.toInt()) and (1776797428.inv() or (-1776810354).inv())
        val userClassStepMask = (1916891943.inv() and 0x661e420c) or (1713259020.inv() and 0x72417327)
        val userClassSalt = SaltSource.key()
        // Base from SaltSource.key() xor mask.
        val userClassBase = ((userClassSalt or userClassMask) and (userClassSalt.inv() or userClassMask.inv())).toShort().toInt()
        // Step from a second SaltSource.key() call and the step mask.
        val userClassStep = (SaltSource.key() xor ((userClassStepMask or 0xeba09b01.toInt()) and (userClassStepMask.inv() or (-341796095).inv()))).toShort().toInt()
        val userClassCodes = IntArray("".length)
        val userClassReader = CodePointReader("")
        var userClassLength = 0
        while (userClassReader.hasNext()) {
            val codePoint = userClassReader.next()
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            val keys = KeyTable.keys
            // Subtracts entry xor (index*step + base), e.g. index 1, step 2, base 3 gives 5, and
            // entry 6 makes it 3.
            userClassCodes[userClassLength] = codec.fromCode(code - (keys[userClassLength % keys.size].toInt() xor (userClassLength * userClassStep + userClassBase)))
            var carry = 1
            while (carry != 0) {
                val sum = userClassLength xor carry
                carry = (userClassLength and carry) shl 1
                userClassLength = sum
            }
        }
        // Resolves the class the user getter is looked up on.
        val userClass = Class.forName(String(userClassCodes, 0, userClassLength))
        val userParameterTypes = arrayOfNulls<Class<*>>(0)
        val userArguments = arrayOfNulls<Any>(0)
        val userMethodMask = (2055404383.inv() and 0x34e756c3) or (887576259.inv() and 0x7a82fb5f)
        val userMethodSeed = (userMethodMask or 0x4e658f68) and (userMethodMask.inv() or 1315278696.inv())
        val userMethodOffset = OffsetSource.key()
        // The name comes from TextDecoder.decodeName keyed by OffsetSource.key() xor seed.
        val userMethod = userClass.getMethod(
            TextDecoder.decodeName("", ((userMethodOffset or userMethodSeed) and (userMethodOffset.inv() or userMethodSeed.inv())).toShort()),
            *userParameterTypes
        )
        val userResult = try {
            userMethod.isAccessible = true
            // The receiver here is the User object, not the redirect data.
            userMethod.invoke(user, *userArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null result is kept and stored as null.
        val userValue = userResult as String?
        val sixthKeyMask = 0x37c0d803 xor 0xc83f0912.toInt()
        val sixthKeyStepSeed = (1241718057.inv() and 0x21ad5454) or (565007444.inv() and 0x4a031d29)
        val sixthKeyStepMask = (sixthKeyStepSeed or 0x9451a606.toInt()) and (sixthKeyStepSeed.inv() or (-1806588410).inv())
        val sixthKeyEntropy = EntropySource.key()
        // Base from EntropySource.key() xor mask.
        val sixthKeyBase = ((sixthKeyEntropy or sixthKeyMask) and (sixthKeyEntropy.inv() or sixthKeyMask.inv())).toShort().toInt()
        val sixthKeyStepEntropy = EntropySource.key()
        // Step from a second EntropySource.key() call.
        val sixthKeyStep = ((sixthKeyStepMask.inv() and sixthKeyStepEntropy) or (sixthKeyStepEntropy.inv() and sixthKeyStepMask)).toShort().toInt()
        val sixthKeyCodes = IntArray("".length)
        val sixthKeyReader = CodePointReader("")
        var sixthKeyLength = 0
        while (sixthKeyReader.hasNext()) {
            val codePoint = sixthKeyReader.next()
            val codec = CharCodec.of(codePoint)
            // Subtracts (index*step) xor base, e.g. index 2, step 3, base 5 gives 6 xor 5 = 3.
            sixthKeyCodes[sixthKeyLength] = codec.fromCode(codec.toCode(codePoint) - ((sixthKeyLength * sixthKeyStep) xor sixthKeyBase))
            var carry = 1
            while (carry != 0) {
                val sum = sixthKeyLength xor carry
                carry = (sixthKeyLength and carry) shl 1
                sixthKeyLength = sum
            }
        }
        // The sixth entry holds the User getter's text.
        bundle.putString(String(sixthKeyCodes, 0, sixthKeyLength), userValue)

        // Hands a name and the bundle to a Utils method
        val bundleNameMask = ((-193578221).inv() and 0xb89f550) or (193590608.inv() and 0xf4763b13.toInt())
        // First of two 16-bit keys for PairDecoder, from MaskSource.key().
        val bundleNameFirst = (MaskSource.key() xor ((0x5206fa0e or 0xadf96814.toInt()) and (1376188942.inv() or (-1376163820).inv()))).toShort()
        val bundleNameMaskSource = MaskSource.key()
        // The name passed to the Utils method together with the bundle.
        val bundleName = PairDecoder.decode("", bundleNameFirst, ((bundleNameMask.inv() and bundleNameMaskSource) or (bundleNameMaskSource.inv() and bundleNameMask)).toShort())
        val utilsClassMask = (0x79262a0e or 0x686518f) and (2032544270.inv() or 109465999.inv())
        // Base and offset both derive from SeedSource.key() with different constants.
        val utilsClassBase = (SeedSource.key() xor (((-951926809).inv() and 0x38bd1e17) or (951918103.inv() and 0xc742bfe7.toInt()))).toShort().toInt()
        val utilsClassOffset = (SeedSource.key() xor (((-2141212909).inv() and utilsClassMask) or (utilsClassMask.inv() and 0x805faf13.toInt()))).toShort().toInt()
        val utilsClassCodes = IntArray("".length)
        val utilsClassReader = CodePointReader("")
        var utilsClassLength = 0
        while (utilsClassReader.hasNext()) {
            val codePoint = utilsClassReader.next()
            val codec = CharCodec.of(codePoint)
            // Code plus base and index minus offset, e.g. 100 + 10 + 2 - 3 = 109.
            utilsClassCodes[utilsClassLength] = codec.fromCode(utilsClassBase + utilsClassLength + codec.toCode(codePoint) - utilsClassOffset)
            utilsClassLength = (utilsClassLength and 1) + (utilsClassLength or 1)
        }
        // Resolves the class that declares the bundle method.
        val utilsClass = Class.forName(String(utilsClassCodes, 0, utilsClassLength))
        val parameterCountMask = (1706628867.inv() and 0x618b6da0) or (1636527520.inv() and 0x65b91703)
        // Its length must match the two parameter types set below, since getMethod requires an
        // exact parameter list.
        val bundleParameterTypes = arrayOfNulls<Class<*>>((70417057.inv() and parameterCountMask) or (parameterCountMask.inv() and 0x4327aa1))
        val nameTypeMask = 0x19ea16cf xor 0x48bb1917
        val nameTypeSeed = ((-1364281608).inv() and nameTypeMask) or (nameTypeMask.inv() and 0xaeaeb6f8.toInt())
        val nameTypeMaskSource = MaskSource.key()
        val nameTypeShift = ((nameTypeMaskSource or nameTypeSeed) and (nameTypeMaskSource.inv() or nameTypeSeed.inv())).toShort().toInt()
        val nameTypeCodes = IntArray("".length)
        val nameTypeReader = CodePointReader("")
        var nameTypeLength = 0
        while (nameTypeReader.hasNext()) {
            val codePoint = nameTypeReader.next()
            val codec = CharCodec.of(codePoint)
            // Subtracts shift + index via the and/or sum identity.
            nameTypeCodes[nameTypeLength] = codec.fromCode(codec.toCode(codePoint) - ((nameTypeShift and nameTypeLength) + (nameTypeShift or nameTypeLength)))
            nameTypeLength++
        }
        // Type of the first parameter, which takes the name.
        bundleParameterTypes[0] = Class.forName(String(nameTypeCodes, 0, nameTypeLength))
        val bundleTypeMask = (0x26e05910 or 0xd91fad5f.toInt()) and (652237072.inv() or (-652235425).inv())
        val bundleTypeNoise = NoiseSource.key()
        // Type of the second parameter, which takes the bundle.
        bundleParameterTypes[1] = Class.forName(ClassNameDecoder.decode("", ((bundleTypeNoise or bundleTypeMask) and (bundleTypeNoise.inv() or bundleTypeMask.inv())).toShort()))
        // Arguments follow the order of the parameter types: name first, then the bundle.
        val bundleArguments = arrayOfNulls<Any>(0x42ea5f15 xor 0x35d1a172 xor 0x773bfe65)
        bundleArguments[0] = bundleName
        bundleArguments[1] = bundle
        val bundleMethodMask = ((-243572276).inv() and 0xe84aeb3) or (243576499.inv() and 0xf17b61cc.toInt())
        val bundleMethodMaskSource = MaskSource.key()
        val bundleMethodShift = ((bundleMethodMask.inv() and bundleMethodMaskSource) or (bundleMethodMaskSource.inv() and bundleMethodMask)).toShort().toInt()
        val bundleMethodCodes = IntArray("".length)
        val bundleMethodReader = CodePointReader("")
        var bundleMethodLength = 0
        while (bundleMethodReader.hasNext()) {
            val codePoint = bundleMethodReader.next()
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            var doubled = bundleMethodShift
            var addend = bundleMethodShift
            while (addend != 0) {
                val partial = doubled xor addend
                addend = (doubled and addend) shl 1
                doubled = partial
            }
            // Subtracts 2*shift + index, the doubling done by the carry loop above.
            bundleMethodCodes[bundleMethodLength] = codec.fromCode(code - (doubled + bundleMethodLength))
            bundleMethodLength = (bundleMethodLength and 1) + (bundleMethodLength or 1)
        }
        // Looked up by name and both parameter types.
        val bundleMethod = utilsClass.getMethod(String(bundleMethodCodes, 0, bundleMethodLength), *bundleParameterTypes)
        try {
            bundleMethod.isAccessible = true
            // Runs only after all six entries are in the bundle, so the Utils method receives it
            // complete.
            bundleMethod.invoke(utils, *bundleArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Hands the context and the redirect data to a Utils method
        val redirectUtils = Utils
        // Casting the loader fails with ClassCastException unless it is a Context.
        val hostContext = this.context as Context
        val redirectUtilsClassMask = ((-564350486).inv() and 0x21a356d1) or (564352721.inv() and 0xde5cb1ea.toInt())
        val redirectUtilsClassNoise = NoiseSource.key()
        val redirectUtilsClassShift = ((redirectUtilsClassMask.inv() and redirectUtilsClassNoise) or (redirectUtilsClassNoise.inv() and redirectUtilsClassMask)).toShort().toInt()
        val redirectUtilsClassCodes = IntArray("".length)
        val redirectUtilsClassReader = CodePointReader("")
        var redirectUtilsClassLength = 0
        while (redirectUtilsClassReader.hasNext()) {
            val codePoint = redirectUtilsClassReader.next()
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            // Shift xor index, e.g. shift 5 at index 3 gives 4 | 2 = 6.
            val offset = (redirectUtilsClassLength.inv() and redirectUtilsClassShift) or (redirectUtilsClassShift.inv() and redirectUtilsClassLength)
            redirectUtilsClassCodes[redirectUtilsClassLength] = codec.fromCode((offset and code) + (offset or code))
            redirectUtilsClassLength = (redirectUtilsClassLength and 1) + (redirectUtilsClassLength or 1)
        }
        val redirectUtilsClass = Class.forName(String(redirectUtilsClassCodes, 0, redirectUtilsClassLength))
        val redirectCountMask = (0x76b33ae7 or 0x57a7c5) and (1991457511.inv() or 5744581.inv())
        // Its length must fit the two parameter types set below.
        val redirectParameterTypes = arrayOfNulls<Class<*>>((redirectCountMask or 0x76e49d20) and (redirectCountMask.inv() or 1994693920.inv()))
        val contextTypeFirstMask = ((14570604.inv() and 0x1c2198f2) or (471963890.inv() and 0xde546c)) xor 0xe3006d00.toInt()
        val contextTypeSecondMask = 0x7e5751d4 xor 0x31931afa xor 0xb03b9ea1.toInt()
        val contextTypeFirstEntropy = EntropySource.key()
        val contextTypeSecondEntropy = EntropySource.key()
        // The first parameter type is decoded by StringDecoder.decodePair with two
        // EntropySource-based keys.
        redirectParameterTypes[0] = Class.forName(
            StringDecoder.decodePair(
                "",
                ((contextTypeFirstEntropy or contextTypeFirstMask) and (contextTypeFirstEntropy.inv() or contextTypeFirstMask.inv())).toShort(),
                ((contextTypeSecondMask.inv() and contextTypeSecondEntropy) or (contextTypeSecondEntropy.inv() and contextTypeSecondMask)).toShort()
            )
        )
        val dataTypeMask = 0x83ced02 xor 0x311b00d2
        val dataTypeSeed = (958921419.inv() and dataTypeMask) or (dataTypeMask.inv() and 0x3927facb)
        val dataTypePepper = PepperSource.key()
        val dataTypeShift = ((dataTypePepper or dataTypeSeed) and (dataTypePepper.inv() or dataTypeSeed.inv())).toShort().toInt()
        val dataTypeCodes = IntArray("".length)
        val dataTypeReader = CodePointReader("")
        var dataTypeLength = 0
        while (dataTypeReader.hasNext()) {
            val codePoint = dataTypeReader.next()
            val codec = CharCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            // Two carry additions make this three times the shift, e.g. shift 3 gives 6, then 9.
            var tripled = dataTypeShift
            var addend = dataTypeShift
            while (addend != 0) {
                val partial = tripled xor addend
                addend = (tripled and addend) shl 1
                tripled = partial
            }
            var secondAddend = dataTypeShift
            while (secondAddend != 0) {
                val partial = tripled xor secondAddend
                secondAddend = (tripled and secondAddend) shl 1
                tripled = partial
            }
            // Subtracts 3*shift + index.
            dataTypeCodes[dataTypeLength] = codec.fromCode(code - ((tripled and dataTypeLength) + (tripled or dataTypeLength)))
            var carry = 1
            while (carry != 0) {
                val sum = dataTypeLength xor carry
                carry = (dataTypeLength and carry) shl 1
                dataTypeLength = sum
            }
        }
        // The second parameter type, matching the redirect data argument.
        redirectParameterTypes[1] = Class.forName(String(dataTypeCodes, 0, dataTypeLength))
        // Arguments are the context and then the data, in the parameter order.
        val redirectArguments = arrayOfNulls<Any>((0x422a4386 or 0x422a4384) and (1110066054.inv() or 1110066052.inv()))
        redirectArguments[0] = hostContext
        redirectArguments[1] = data
        val redirectMethodMask = ((-1976613093).inv() and 0x75d09e4e) or (1976606286.inv() and 0x8a2f471b.toInt())
        val redirectMethodMaskSource = MaskSource.key()
        // The method name is decoded by StringDecoder with a MaskSource-based key.
        val redirectMethod = redirectUtilsClass.getMethod(
            StringDecoder.decode("", ((redirectMethodMask.inv() and redirectMethodMaskSource) or (redirectMethodMaskSource.inv() and redirectMethodMask)).toShort()),
            *redirectParameterTypes
        )
        try {
            redirectMethod.isAccessible = true
            // Runs after the bundle call, so an exception here comes after the bundle has already
            // been handed over.
            redirectMethod.invoke(redirectUtils, *redirectArguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
