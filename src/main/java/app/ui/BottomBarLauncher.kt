/*
 * Answers a bottom-bar request from the home screen. It fills a Bundle with four decoded key/value
 * pairs plus one pair whose value is a string read by reflection from User. It hands a decoded
 * label and that bundle to a method it looks up by reflection and calls on Utils. It then starts
 * FlowActivity through a second looked-up method, passing the context and an intent with an int
 * extra. Every class name, method name, key and value comes from decoding routines fed numbers
 * from SeedGenerator, SeedSource and similar providers combined with constants. Reflection errors,
 * and exceptions thrown inside the targets, reach the caller.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * The home screen given here is later cast to Context, both to build the FlowActivity intent and
 * as the first launch argument.
 */
class BottomBarLauncher(internal val context: BannerLoader) : BottomBarListener {
    override fun showBottomBar() {
        // The Utils object is the receiver of both reflective calls below; for a static Java
        // method, Method.invoke ignores the receiver.
        val utils = Utils
        val bundle = Bundle()

        // If a provider returns a new number on each call, the order of these calls is part of
        // every derived value, and moving or removing one changes what each later expression
        // receives.
        val generatorSeed = SeedGenerator.nextInt()
        val firstKeyMask = 0x627e194a xor 0x9d81d01f.toInt()
        val firstKeyShift = (SeedSource.getSeedInt() xor (generatorSeed xor 0x95081ea9.toInt())).toShort()
        val firstKeySeed = SeedSource.getSeedInt()
        // The first pair takes its key from decodeText with two shorts and its value from
        // decodeShifted with one. toShort keeps only the low 16 bits of each xor, so 0x12345678
        // becomes 0x5678.
        bundle.putString(
            ReflectiveLoader.decodeText("", firstKeyShift, (firstKeySeed xor firstKeyMask).toShort()),
            ReflectiveLoader.decodeShifted(
                "",
                (RandomSource2.nextInt() xor (0x5cbdbce8 xor 0x5cbdeb22)).toShort()
            )
        )

        // Keys and values below are decoded from their literals one code point at a time.
        val secondKeyMixed = (0x161cb78 xor 0xdee66752.toInt()) xor MersenneRandom.nextInt()
        val secondKeyShift = (EntropySource.nextInt() xor secondKeyMixed).toShort().toInt()
        // The buffer is sized by the source's length in chars. A string never has more code points
        // than chars, so the index stays in range, and String(codes, 0, length) drops any unused
        // tail.
        val secondKeyCodes = IntArray("".length)
        val secondKeyReader = CodePointReader("")
        var secondKeyLength = 0
        // Each code point is turned into a number by its CharCodec, has 2 × shift + index added,
        // and is turned back. With shift 3, a code of 100 at index 0 becomes 106, and at index 1
        // it becomes 107.
        while (secondKeyReader.hasMore()) {
            val codePoint = secondKeyReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            secondKeyCodes[secondKeyLength] =
                codec.fromCode(secondKeyShift + secondKeyShift + secondKeyLength + codec.toCode(codePoint))
            secondKeyLength++
        }
        val secondKey = String(secondKeyCodes, 0, secondKeyLength)
        // The value loop below reverses the sign: code − (2 × shift + index). With shift 3 at
        // index 1, a code of 110 gives 103.
        val secondValueShift = (SeedSource.getSeedInt() xor (0x46ee7a09 xor 0xb911d356.toInt())).toShort().toInt()
        val secondValueCodes = IntArray("".length)
        val secondValueReader = CodePointReader("")
        var secondValueLength = 0
        while (secondValueReader.hasMore()) {
            val codePoint = secondValueReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            secondValueCodes[secondValueLength] =
                codec.fromCode(codec.toCode(codePoint) - (secondValueShift + secondValueShift + secondValueLength))
            secondValueLength++
        }
        // putString replaces an earlier value under the same key, so if two decoded keys are equal
        // only the last value stays.
        bundle.putString(secondKey, String(secondValueCodes, 0, secondValueLength))

        val thirdKeyMask = (0x17b7f208 xor 0x52628c12) xor 0x45d5469c
        // For the third key, (shift xor index) is added to each code. With shift 5 at index 1, 4
        // is added.
        val thirdKeyShift = (thirdKeyMask xor MersenneRandom.nextInt()).toShort().toInt()
        val thirdKeyCodes = IntArray("".length)
        val thirdKeyReader = CodePointReader("")
        var thirdKeyLength = 0
        while (thirdKeyReader.hasMore()) {
            val codePoint = thirdKeyReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            thirdKeyCodes[thirdKeyLength] =
                codec.fromCode((thirdKeyShift xor thirdKeyLength) + codec.toCode(codePoint))
            thirdKeyLength++
        }
        val thirdKey = String(thirdKeyCodes, 0, thirdKeyLength)
        // The value's two shorts use three separate nextSeed calls, in the order they appear: the
        // first is mixed into the second short, and the second into the first.
        val thirdValueMask = SeedSource.getSeedInt() xor 0x448127f0
        val thirdValueSeed = RandomSource.nextSeed()
        val thirdValueShift = RandomSource.nextSeed()
        bundle.putString(
            thirdKey,
            ReflectiveLoader.decodeKeyed(
                "",
                (thirdValueMask xor thirdValueShift).toShort(),
                (RandomSource.nextSeed() xor (thirdValueSeed xor 0xb6e1618f.toInt())).toShort()
            )
        )

        val fourthKeyMask = SeedSource.getSeedInt() xor 0x4481602d
        // The shift xors two separate getSeedInt results with a constant. In the loop below, 3 ×
        // shift + index is subtracted, so with shift 2 at index 1 a code of 120 becomes 113.
        val fourthKeyShift = (fourthKeyMask xor SeedSource.getSeedInt()).toShort().toInt()
        val fourthKeyCodes = IntArray("".length)
        val fourthKeyReader = CodePointReader("")
        var fourthKeyLength = 0
        while (fourthKeyReader.hasMore()) {
            val codePoint = fourthKeyReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            fourthKeyCodes[fourthKeyLength] = codec.fromCode(
                codec.toCode(codePoint) - (fourthKeyShift + fourthKeyShift + fourthKeyShift + fourthKeyLength)
            )
            fourthKeyLength++
        }
        val fourthKey = String(fourthKeyCodes, 0, fourthKeyLength)
        val fourthValueMask = 0x4f1c0ea9 xor 0xb0e395f4.toInt()
        bundle.putString(
            fourthKey,
            ReflectiveLoader.decodeMasked("", (SecondarySeedSource.nextInt() xor fourthValueMask).toShort())
        )

        // Reads a string getter on User by reflection.
        val user = User
        // The class name comes from decryptStringB, with two shorts built from two MersenneRandom
        // results.
        val userClassMask = (0x3df6eb9f xor 0x38a8aa1c) xor 0x55e4c58
        val userClassSalt = (0x560602d3 xor 0x9b78747) xor 0x5fb1e694
        val userClassSeed = MersenneRandom.nextInt()
        val userClassShift = MersenneRandom.nextInt()
        val userClass = Class.forName(
            CryptoUtils.decryptStringB(
                "",
                (userClassMask xor userClassSeed).toShort(),
                (userClassSalt xor userClassShift).toShort()
            )
        )
        // The empty type and argument arrays mean the getter is looked up and invoked with no
        // parameters.
        val getterTypes = arrayOf<Class<*>>()
        val getterArgs = arrayOf<Any?>()
        val getterBase = (SeedSource.getSeedInt() xor (0x2e5be512 xor 0xd1a42341.toInt())).toShort().toInt()
        val getterStep = (SeedSource.getSeedInt() xor (0x343b3b3b xor 0xcbc4dc80.toInt())).toShort().toInt()
        val getterCodes = IntArray("".length)
        val getterReader = CodePointReader("")
        var getterLength = 0
        while (getterReader.hasMore()) {
            val codePoint = getterReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Keys cycle by index modulo the table size, so with four keys index 5 uses keys[1].
            // Each code then gets (key xor (2 × base + index × step)) added.
            val keys = KeyTable.keys
            val key = keys[getterLength % keys.size].toInt()
            getterCodes[getterLength] = codec.fromCode(
                (key xor (getterBase + getterBase + getterLength * getterStep)) + codec.toCode(codePoint)
            )
            getterLength++
        }
        // getMethod finds only public methods; a decoded name that matches none throws
        // NoSuchMethodException out of showBottomBar.
        val getter = userClass.getMethod(String(getterCodes, 0, getterLength), *getterTypes)
        val userValue: Any?
        try {
            getter.isAccessible = true
            // The User object is passed as the receiver, which the call ignores when the target is
            // a static Java method.
            userValue = getter.invoke(user, *getterArgs)
        } catch (e: InvocationTargetException) {
            // Exceptions thrown by the getter itself are unwrapped and rethrown as they are.
            throw e.cause!!
        }
        // The String? cast accepts null, and any non-string result throws ClassCastException.
        val userString = userValue as String?
        val userKeyShift = (SecondarySeedSource.nextInt() xor (0x19b1377a xor 0xe64e9cf9.toInt())).toShort().toInt()
        val userKeyCodes = IntArray("".length)
        val userKeyReader = CodePointReader("")
        var userKeyLength = 0
        while (userKeyReader.hasMore()) {
            val codePoint = userKeyReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val keys = KeyTable.keys
            val key = keys[userKeyLength % keys.size].toInt()
            // The user key adds ((2 × shift + index) xor key) to each code, with keys cycling as
            // in the getter loop.
            userKeyCodes[userKeyLength] = codec.fromCode(
                ((userKeyShift + userKeyShift + userKeyLength) xor key) + codec.toCode(codePoint)
            )
            userKeyLength++
        }
        // A null user value is stored as a null entry under the decoded key.
        bundle.putString(String(userKeyCodes, 0, userKeyLength), userString)

        // Hands a label and the bundle to a method resolved by reflection.
        val bundleTagMask = (0x450cf146 xor 0x59c10939) xor 0x1ccde4c2
        val bundleTagShift = (MersenneRandom.nextInt() xor (0xe6d647b xor 0xe6d5145)).toShort()
        val bundleTagSeed = MersenneRandom.nextInt()
        // The label passed as the report call's first argument is decoded by
        // ArchiveWriter.decodeStringOffset.
        val bundleTag = ArchiveWriter.decodeStringOffset("", bundleTagShift, (bundleTagMask xor bundleTagSeed).toShort())
        val reportClassShift = (EntropySource.nextInt() xor (0x6eef1322 xor 0x9110b7f3.toInt())).toShort().toInt()
        val reportClassCodes = IntArray("".length)
        val reportClassReader = CodePointReader("")
        var reportClassLength = 0
        while (reportClassReader.hasMore()) {
            val codePoint = reportClassReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            reportClassCodes[reportClassLength] =
                codec.fromCode((reportClassShift + reportClassLength) + codec.toCode(codePoint))
            reportClassLength++
        }
        // The target class name adds shift + index to each code, so with shift 2 index 0 adds 2
        // and index 3 adds 5.
        val reportClass = Class.forName(String(reportClassCodes, 0, reportClassLength))
        val firstTypeMask = (0x671a61a4 xor 0x46b57d3a) xor 0x21af3d40
        // The first parameter type's name comes from AssetExtractor, and the second's, below, from
        // ArchiveWriter.decodeStringAffine.
        val firstType = Class.forName(
            AssetExtractor.decodeStringOffset("", (MersenneRandom.nextInt() xor firstTypeMask).toShort())
        )
        val secondTypeMask = 0x19f56c15 xor 0xb056b57
        val secondTypeSalt = 0x651f1ea6 xor 0x2dd013bf xor 0xb730c95c.toInt()
        val secondTypeShift = (SeedGenerator2.nextInt2() xor (secondTypeMask xor 0xed0ffa54.toInt())).toShort()
        val secondTypeSeed = SeedGenerator2.nextInt2()
        val secondType = Class.forName(
            ArchiveWriter.decodeStringAffine("", secondTypeShift, (secondTypeSeed xor secondTypeSalt).toShort())
        )
        // Types and arguments are listed in the same order, label then bundle, because getMethod
        // matches the exact declared parameter types by position.
        val reportTypes = arrayOf<Class<*>>(firstType, secondType)
        val reportArgs = arrayOf<Any?>(bundleTag, bundle)
        val reportNameMask = (0x786b715 xor 0x54e9e46b) xor 0x536f1785
        val reportMethod = reportClass.getMethod(
            AssetExtractor.decodeStringMasked("", (RandomSource2.nextInt() xor reportNameMask).toShort()),
            *reportTypes
        )
        try {
            reportMethod.isAccessible = true
            // This call runs before the launch, so an exception here means FlowActivity is never
            // started.
            reportMethod.invoke(utils, *reportArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Starts FlowActivity through a launcher method resolved by reflection.
        val launchContext = context as Context
        val flowIntent = Intent(launchContext, FlowActivity::class.java)
        val flowExtraMask = 0x4bba37c5 xor 0x4bba73cd
        val flowExtraSalt = 0x1d7cfe37 xor 0x1d7cf8cc
        val flowExtraSeed = RandomSource2.nextInt()
        val flowExtraShift = RandomSource2.nextInt()
        // putExtra returns the intent it was called on, so launchIntent and flowIntent are the
        // same object. The extra's int value is the result of a constant xor.
        val launchIntent = flowIntent.putExtra(
            AppUtils.decodeScaled(
                "",
                (flowExtraSeed xor flowExtraMask).toShort(),
                (flowExtraSalt xor flowExtraShift).toShort()
            ),
            0x55b18eb6 xor 0x55b18d66
        )
        val launcherClassOffset = ((0x25114e47 xor 0xdaeeb3d7.toInt()) xor RandomSource.nextSeed()).toShort().toInt()
        val launcherClassBias = (RandomSource.nextSeed() xor (0x717e1151 xor 0x8e8198ff.toInt())).toShort().toInt()
        val launcherClassCodes = IntArray("".length)
        val launcherClassReader = CodePointReader("")
        var launcherClassLength = 0
        while (launcherClassReader.hasMore()) {
            val codePoint = launcherClassReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Each code gets offset + index added and bias subtracted. With offset 4, bias 1 and
            // index 2, a code of 100 becomes 105.
            launcherClassCodes[launcherClassLength] = codec.fromCode(
                (launcherClassOffset + launcherClassLength) + codec.toCode(codePoint) - launcherClassBias
            )
            launcherClassLength++
        }
        val launcherClass = Class.forName(String(launcherClassCodes, 0, launcherClassLength))
        val contextTypeShift = (RandomSource2.nextInt() xor (0x70cf4a08 xor 0x70cf36b3)).toShort().toInt()
        val contextTypeCodes = IntArray("".length)
        val contextTypeReader = CodePointReader("")
        var contextTypeLength = 0
        while (contextTypeReader.hasMore()) {
            val codePoint = contextTypeReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            contextTypeCodes[contextTypeLength] =
                codec.fromCode(codec.toCode(codePoint) - (contextTypeShift + contextTypeLength))
            contextTypeLength++
        }
        // The context type's name subtracts shift + index from each code. With shift 1 at index 2,
        // a code of 110 becomes 107.
        val contextType = Class.forName(String(contextTypeCodes, 0, contextTypeLength))
        val intentTypeShift =
            (SeedGenerator2.nextInt2() xor ((0x5e0bb46e xor 0x7c08f652) xor 0xddfccea6.toInt())).toShort().toInt()
        val intentTypeCodes = IntArray("".length)
        val intentTypeReader = CodePointReader("")
        var intentTypeLength = 0
        while (intentTypeReader.hasMore()) {
            val codePoint = intentTypeReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            intentTypeCodes[intentTypeLength] =
                codec.fromCode(intentTypeShift + intentTypeShift + intentTypeLength + codec.toCode(codePoint))
            intentTypeLength++
        }
        // The intent type's name adds 2 × shift + index to each code, the same form as the second
        // key.
        val intentType = Class.forName(String(intentTypeCodes, 0, intentTypeLength))
        // The context comes first and the intent second, matching launchTypes, so the launch
        // method must declare its parameters in that order.
        val launchTypes = arrayOf<Class<*>>(contextType, intentType)
        val launchArgs = arrayOf<Any?>(launchContext, launchIntent)
        val launchNameShift =
            (SeedGenerator2.nextInt2() xor ((0x2d322902 xor 0x21f86736) xor 0xf335e743.toInt())).toShort().toInt()
        val launchNameCodes = IntArray("".length)
        val launchNameReader = CodePointReader("")
        var launchNameLength = 0
        while (launchNameReader.hasMore()) {
            val codePoint = launchNameReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            launchNameCodes[launchNameLength] =
                codec.fromCode(codec.toCode(codePoint) - (launchNameShift + launchNameShift + launchNameLength))
            launchNameLength++
        }
        // The launch method's name subtracts 2 × shift + index from each code, the same form as
        // the second value.
        val launchMethod = launcherClass.getMethod(String(launchNameCodes, 0, launchNameLength), *launchTypes)
        try {
            launchMethod.isAccessible = true
            // Any exception thrown while starting the activity is unwrapped and reaches the caller
            // of showBottomBar.
            launchMethod.invoke(utils, *launchArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
