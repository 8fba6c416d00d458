/*
 * Fills a Bundle with four string pairs rebuilt at run time, plus a value read reflectively from
 * User. It then passes a rebuilt label and that bundle to a Utils method found by reflection.
 * Finally it builds an Intent for WebViewActivity5 and hands the screen's Context and the intent
 * to a second reflective Utils method. Every key, value, class name and method name is rebuilt
 * from code points using keys derived from the Seed* sources. The bundle call runs before the
 * launch call, and any exception from either target propagates unwrapped.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import java.lang.reflect.InvocationTargetException

/**
 * screen is cast to Context when launching, so a HostScreen that is not a Context makes showEmpty
 * throw ClassCastException.
 */
class EmptyFlowLauncher(internal val screen: HostScreen) : EmptyListener {

    // Builds a bundle of decoded strings plus a value read from User, passes it to Utils
    // through a reflective call, then hands an intent for WebViewActivity5 to Utils the same way.
    // Each loop below decodes an obfuscated string one code point at a time.
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun showEmpty() {
        val utils = Utils
        val bundle = Bundle()
        val firstKeySeed = SeedBase.value() xor 0xBE433642.toInt()
        // If both SeedBase.value() reads return the same value, the two xors cancel and only the
        // constant remains. toShort().toInt() keeps the low 16 bits sign-extended, e.g. 0x12345
        // becomes 0x2345 and 0x18000 becomes -32768.
        val firstKeyShift = (firstKeySeed xor SeedBase.value()).toShort().toInt()
        // Sized by the source's UTF-16 length. A string never has more code points than chars, so
        // one slot per code point always fits, and the used count is tracked separately.
        val firstKeyCodes = IntArray("".length)
        val firstKeyReader = CodePointReader("")
        var firstKeyLength = 0
        while (firstKeyReader.hasNext()) {
            val codePoint = firstKeyReader.next()
            // Each code point picks its own codec, so the shift is applied to that codec's decoded
            // number and mapped back by the same codec's encode.
            val codec = CodePointCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            val table = SeedTable.values
            // Positions i and i + table.size share a table entry, because the index wraps modulo
            // the table size.
            val tableKey = table[firstKeyLength % table.size].toInt()
            // Subtracts tableKey xor (shift + index), so the key changes with position. For
            // example, with tableKey 5 and shift + index 3, the code point drops by 5 xor 3 = 6.
            firstKeyCodes[firstKeyLength] = codec.encode(decoded - (tableKey xor (firstKeyShift + firstKeyLength)))
            firstKeyLength++
        }
        // Only the first firstKeyLength slots are filled, so the String is built from that count
        // rather than from the array size.
        val firstKey = String(firstKeyCodes, 0, firstKeyLength)
        val firstValueBase = (SeedOffset.value() xor 0x77C1).toShort().toInt()
        val firstValueStep = (SeedOffset.value() xor 0x599C).toShort().toInt()
        val firstValueCodes = IntArray("".length)
        val firstValueReader = CodePointReader("")
        var firstValueLength = 0
        while (firstValueReader.hasNext()) {
            val codePoint = firstValueReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // The offset here is (index * step) xor base; for example, index 2 with step 3 and
            // base 1 subtracts 6 xor 1 = 7.
            firstValueCodes[firstValueLength] = codec.encode(decoded - ((firstValueLength * firstValueStep) xor firstValueBase))
            firstValueLength++
        }
        bundle.putString(firstKey, String(firstValueCodes, 0, firstValueLength))

        val secondKeyMask = SeedMask.value() xor 0x950857FB.toInt()
        val secondKeyBase = (SeedShift.value() xor -7422).toShort().toInt()
        // secondKeyMask already folds SeedMask into a constant, so this offset mixes SeedShift
        // with both.
        val secondKeyOffset = (SeedShift.value() xor secondKeyMask).toShort().toInt()
        val secondKeyCodes = IntArray("".length)
        val secondKeyReader = CodePointReader("")
        var secondKeyLength = 0
        while (secondKeyReader.hasNext()) {
            val codePoint = secondKeyReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // The net change per code point is offset - base - index, so each later position is
            // lowered by one more.
            secondKeyCodes[secondKeyLength] = codec.encode(codec.decode(codePoint) - (secondKeyBase + secondKeyLength) + secondKeyOffset)
            secondKeyLength++
        }
        val secondKey = String(secondKeyCodes, 0, secondKeyLength)
        val secondValueSeed = SeedShift.value() xor 0x9EE865D8.toInt()
        val secondValueBase = SeedBase.value()
        val secondValuePivot = SeedPivot.value()
        // The value comes from TextCipher.reveal with two 16-bit keys derived from SeedPivot,
        // SeedShift and SeedBase.
        bundle.putString(secondKey,
                TextCipher.reveal("", (secondValuePivot xor secondValueSeed).toShort(),
                        (SeedPivot.value() xor (secondValueBase xor 0xBE431BCD.toInt())).toShort()))

        val thirdKeySeed = SeedPivot.value() xor 0x448151C2
        // thirdKeySeed xor SeedPivot.value() cancels the seed when both reads agree, leaving a
        // fixed 16-bit key for TextCipher.decode.
        val thirdKey = TextCipher.decode("", (thirdKeySeed xor SeedPivot.value()).toShort())
        val thirdValueSeed = SeedAnchor.value() xor 0x99A5FBCF.toInt()
        val thirdValueShift = (thirdValueSeed xor SeedOffset.value()).toShort().toInt()
        val thirdValueCodes = IntArray("".length)
        val thirdValueReader = CodePointReader("")
        var thirdValueLength = 0
        while (thirdValueReader.hasNext()) {
            val codePoint = thirdValueReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            val doubledShift = thirdValueShift + thirdValueShift
            // Adds twice the shift plus the index; for example, shift 4 at index 1 raises the code
            // point by 9.
            thirdValueCodes[thirdValueLength] = codec.encode(doubledShift + thirdValueLength + decoded)
            thirdValueLength++
        }
        bundle.putString(thirdKey, String(thirdValueCodes, 0, thirdValueLength))

        val fourthKey = StringCipher.decode("", (0x63AF xor SeedOffset.value()).toShort())
        val fourthValueSeed = SeedPivot.value() xor 0x44810c03
        val fourthValueShift = (SeedShift.value() xor fourthValueSeed).toShort().toInt()
        val fourthValueCodes = IntArray("".length)
        val fourthValueReader = CodePointReader("")
        var fourthValueLength = 0
        while (fourthValueReader.hasNext()) {
            val codePoint = fourthValueReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // Adds shift xor index, so with shift 6, index 0 adds 6 and index 1 adds 7.
            fourthValueCodes[fourthValueLength] = codec.encode((fourthValueShift xor fourthValueLength) + decoded)
            fourthValueLength++
        }
        bundle.putString(fourthKey, String(fourthValueCodes, 0, fourthValueLength))

        val user = User
        val userClassSeed = SeedBase.value()
        // User's class is resolved by name, so the getter is looked up on that named class and
        // then invoked with the User object as receiver.
        val userClass = Class.forName(TextCipher.unmask("",
                (SeedFactor.value() xor (0xBE432928.toInt() xor userClassSeed)).toShort(),
                (SeedFactor.value() xor -771).toShort()))
        val noTypes = arrayOf<Class<*>>()
        val noArgs = arrayOf<Any?>()
        val userMethodSeed = SeedPivot.value()
        val userMethod = userClass.getMethod(NameCipher.decode("",
                (SeedFactor.value() xor (userMethodSeed xor 0x4481591E)).toShort()), *noTypes)
        val userResult = try {
            userMethod.isAccessible = true
            userMethod.invoke(user, *noArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null result is kept and stored as a null string in the bundle; a non-String result
        // throws ClassCastException.
        val userValue = userResult as String?
        val userKeyShift = (-29557 xor SeedFactor.value()).toShort().toInt()
        val userKeyCodes = IntArray("".length)
        val userKeyReader = CodePointReader("")
        var userKeyLength = 0
        while (userKeyReader.hasNext()) {
            val codePoint = userKeyReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Subtracts shift xor index, the inverse direction of the fourth value's additive
            // step.
            userKeyCodes[userKeyLength] = codec.encode(codec.decode(codePoint) - (userKeyShift xor userKeyLength))
            userKeyLength++
        }
        bundle.putString(String(userKeyCodes, 0, userKeyLength), userValue)

        val labelBase = (SeedPivot.value() xor -11871).toShort().toInt()
        val labelOffset = (-8752 xor SeedPivot.value()).toShort().toInt()
        val labelCodes = IntArray("".length)
        val labelReader = CodePointReader("")
        var labelLength = 0
        while (labelReader.hasNext()) {
            val codePoint = labelReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // Each code point gets base + offset + index added; label becomes the first argument
            // of the bundle call.
            labelCodes[labelLength] = codec.encode(labelBase + labelLength + decoded + labelOffset)
            labelLength++
        }
        val label = String(labelCodes, 0, labelLength)

        val utilsNameBase = (SeedOffset.value() xor 0x43ED).toShort().toInt()
        val utilsNameStep = (0x34B3 xor SeedOffset.value()).toShort().toInt()
        val utilsNameCodes = IntArray("".length)
        val utilsNameReader = CodePointReader("")
        var utilsNameLength = 0
        while (utilsNameReader.hasNext()) {
            val codePoint = utilsNameReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            val table = SeedTable.values
            val tableKey = table[utilsNameLength % table.size].toInt()
            // mixed is twice the base plus index times step; for example, base 2, step 3 and index
            // 1 give 7 before the xor with the table entry.
            val mixed = (utilsNameBase + utilsNameBase) + utilsNameLength * utilsNameStep
            utilsNameCodes[utilsNameLength] = codec.encode((mixed xor tableKey) + decoded)
            utilsNameLength++
        }
        val utilsClass = Class.forName(String(utilsNameCodes, 0, utilsNameLength))
        // Two parameter types, matched in order to label and bundle in bundleArgs. getMethod needs
        // exactly these types, or it throws NoSuchMethodException.
        val bundleTypes = arrayOfNulls<Class<*>>(2)
        val labelTypeShift = (-15176 xor SeedBase.value()).toShort().toInt()
        val labelTypeCodes = IntArray("".length)
        val labelTypeReader = CodePointReader("")
        var labelTypeLength = 0
        while (labelTypeReader.hasNext()) {
            val codePoint = labelTypeReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            val table = SeedTable.values
            val tableKey = table[labelTypeLength % table.size].toInt()
            labelTypeCodes[labelTypeLength] = codec.encode((tableKey xor ((labelTypeShift + labelTypeShift) + labelTypeLength)) + decoded)
            labelTypeLength++
        }
        bundleTypes[0] = Class.forName(String(labelTypeCodes, 0, labelTypeLength))
        val bundleTypeBase = (-27911 xor SeedShift.value()).toShort().toInt()
        val bundleTypeOffset = (SeedShift.value() xor -5437).toShort().toInt()
        val bundleTypeCodes = IntArray("".length)
        val bundleTypeReader = CodePointReader("")
        var bundleTypeLength = 0
        while (bundleTypeReader.hasNext()) {
            val codePoint = bundleTypeReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // Subtracts base + index and then the offset, so later positions drop by one more
            // each.
            bundleTypeCodes[bundleTypeLength] = codec.encode(decoded - (bundleTypeBase + bundleTypeLength) - bundleTypeOffset)
            bundleTypeLength++
        }
        bundleTypes[1] = Class.forName(String(bundleTypeCodes, 0, bundleTypeLength))
        val bundleArgs = arrayOfNulls<Any>(2)
        bundleArgs[0] = label
        bundleArgs[1] = bundle
        val bundleMethodShift = (SeedShift.value() xor -11768).toShort().toInt()
        val bundleMethodCodes = IntArray("".length)
        val bundleMethodReader = CodePointReader("")
        var bundleMethodLength = 0
        while (bundleMethodReader.hasNext()) {
            val codePoint = bundleMethodReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            bundleMethodCodes[bundleMethodLength] = codec.encode(bundleMethodShift + bundleMethodLength + codec.decode(codePoint))
            bundleMethodLength++
        }
        // Looked up on the resolved class and invoked with utils as receiver, with the label and
        // the bundle as arguments.
        val bundleMethod = utilsClass.getMethod(String(bundleMethodCodes, 0, bundleMethodLength), *bundleTypes)
        try {
            bundleMethod.isAccessible = true
            // Runs before the launch below, so the bundle has been handed to Utils before the
            // intent is sent.
            bundleMethod.invoke(utils, *bundleArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val launchUtils = Utils
        val hostContext = screen as Context
        // The intent names WebViewActivity5 directly; only the launcher class, its parameter types
        // and its method name are resolved by name.
        val intent = Intent(screen as Context, WebViewActivity5::class.java)
        val launcherNameShift = (0x69CE xor SeedOffset.value()).toShort().toInt()
        val launcherNameCodes = IntArray("".length)
        val launcherNameReader = CodePointReader("")
        var launcherNameLength = 0
        while (launcherNameReader.hasNext()) {
            val codePoint = launcherNameReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            val doubledShift = launcherNameShift + launcherNameShift
            // mixed is three times the shift plus the index; for example, shift 2 at index 1 adds
            // 7.
            val mixed = doubledShift + launcherNameShift + launcherNameLength
            launcherNameCodes[launcherNameLength] = codec.encode(mixed + decoded)
            launcherNameLength++
        }
        val launcherClass = Class.forName(String(launcherNameCodes, 0, launcherNameLength))
        val launchTypes = arrayOfNulls<Class<*>>(2)
        val contextTypeBase = SeedBias.value()
        val contextTypeStep = SeedBias.value()
        // LabelCipher.unmask gets two 16-bit keys, both from SeedBias read twice and xored with
        // separate constants.
        launchTypes[0] = Class.forName(LabelCipher.unmask("",
                (contextTypeBase xor 0x5BE5).toShort(), (contextTypeStep xor 0x1CC0).toShort()))
        val intentTypeShift = (SeedAnchor.value() xor -7267).toShort().toInt()
        val intentTypeCodes = IntArray("".length)
        val intentTypeReader = CodePointReader("")
        var intentTypeLength = 0
        while (intentTypeReader.hasNext()) {
            val codePoint = intentTypeReader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            val table = SeedTable.values
            val tableKey = table[intentTypeLength % table.size].toInt()
            // Same table-indexed subtraction as the first key, with its own shift taken from
            // SeedAnchor.
            intentTypeCodes[intentTypeLength] = codec.encode(decoded - (tableKey xor (intentTypeShift + intentTypeLength)))
            intentTypeLength++
        }
        launchTypes[1] = Class.forName(String(intentTypeCodes, 0, intentTypeLength))
        val launchArgs = arrayOfNulls<Any>(2)
        launchArgs[0] = hostContext
        launchArgs[1] = intent
        val launchNameBase = SeedFactor.value()
        val launchNameStep = SeedFactor.value()
        val launchMethod = launcherClass.getMethod(StringCipher.unmask("",
                (-20732 xor launchNameBase).toShort(),
                (launchNameStep xor -9821).toShort()), *launchTypes)
        try {
            launchMethod.isAccessible = true
            // Arguments go in launchTypes order, context first and then intent; any exception from
            // the launcher surfaces unwrapped below.
            launchMethod.invoke(launchUtils, *launchArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
