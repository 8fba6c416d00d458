package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class LoadingFlowLauncher(val context: BannerLoader?) : LoadingListener {

    /**
     * Fills a bundle with decoded entries and the user's value, hands it to [Utils] and then
     * starts [WebPageActivity2] through [Utils]. Every call goes through reflection.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun hideLoading() {
        try {
            val utils = Utils
            val bundle = Bundle()
            val saltSeed = SaltSource.seed()
            val firstMask = ((-1226768233).inv() and saltSeed) or (saltSeed.inv() and 0xb6e10097.toInt())
            val firstShift = (NoiseSource.seed() xor ((0x5dc6e7ec or 0xa239002b.toInt()) and (1573316588.inv() or (-1573322709).inv()))).toShort()
            val noiseSeed = NoiseSource.seed()
            val firstStep = ((noiseSeed or firstMask) and (noiseSeed.inv() or firstMask.inv())).toShort()
            val firstCodes = IntArray("".length)
            val firstReader = CodePointReader("")
            var firstIndex = 0
            while (firstReader.hasNext()) {
                val codePoint = firstReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                val keys = KeyTable.keys
                val key = keys[firstIndex % keys.size].toInt()
                var sum = firstShift + firstShift
                var carry = firstIndex * firstStep
                // Adds carry into sum with xor and shifted and instead of +
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                val mixed = (sum.inv() and key) or (key.inv() and sum)
                firstCodes[firstIndex] = codec.fromValue((mixed and value) + (mixed or value))
                var increment = 1
                while (increment != 0) {
                    val next = firstIndex xor increment
                    increment = (firstIndex and increment) shl 1
                    firstIndex = next
                }
            }
            val firstKey = String(firstCodes, 0, firstIndex)
            val secondSaltSeed = SaltSource.seed()
            val secondConstant = 0x4cda3ce xor 0xb22cebfe.toInt()
            val secondMask = (secondConstant.inv() and secondSaltSeed) or (secondSaltSeed.inv() and secondConstant)
            val secondGeneratorSeed = SeedGenerator.seed()
            val secondShift = ((secondMask.inv() and secondGeneratorSeed) or (secondGeneratorSeed.inv() and secondMask)).toShort()
            val secondCodes = IntArray("".length)
            val secondReader = CodePointReader("")
            var secondIndex = 0
            while (secondReader.hasNext()) {
                val codePoint = secondReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                val keys = KeyTable.keys
                secondCodes[secondIndex] = codec.fromValue((keys[secondIndex % keys.size].toInt() xor (secondShift + secondShift + secondIndex)) + value)
                secondIndex = (secondIndex and 1) + (secondIndex or 1)
            }
            bundle.putString(firstKey, String(secondCodes, 0, secondIndex))
            val thirdGeneratorSeed = SeedGenerator.seed()
            val thirdRandomSeed = MersenneRandom.seed()
            val thirdConstant = 0x5b8222de xor 0x8405c8fc.toInt()
            val thirdMask = (thirdConstant.inv() and thirdRandomSeed) or (thirdRandomSeed.inv() and thirdConstant)
            val thirdShift = (RandomSource.seed() xor (((-1794608137).inv() and thirdGeneratorSeed) or (thirdGeneratorSeed.inv() and 0x950873f7.toInt()))).toShort()
            val thirdSourceSeed = RandomSource.seed()
            val thirdOffset = ((thirdMask.inv() and thirdSourceSeed) or (thirdSourceSeed.inv() and thirdMask)).toShort()
            val thirdCodes = IntArray("".length)
            val thirdReader = CodePointReader("")
            var thirdIndex = 0
            while (thirdReader.hasNext()) {
                val codePoint = thirdReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                var sum = thirdShift.toInt()
                var carry = thirdIndex
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                thirdCodes[thirdIndex] = codec.fromValue(value - sum - thirdOffset)
                thirdIndex++
            }
            val secondKey = String(thirdCodes, 0, thirdIndex)
            val fourthSaltSeed = SaltSource.seed()
            val fourthConstant = 0x7ed00c74 xor 0x37cec2e9
            val fourthMask = (fourthSaltSeed or fourthConstant) and (fourthSaltSeed.inv() or fourthConstant.inv())
            val fourthEntropySeed = EntropySource.seed()
            bundle.putString(secondKey, TextCipher.decode("", ((fourthMask.inv() and fourthEntropySeed) or (fourthEntropySeed.inv() and fourthMask)).toShort()))
            val fifthMask = (0x28609dc9 or 0xd79f3c68.toInt()) and (677420489.inv() or (-677430168).inv())
            val fifthClockSeed = ClockSeed.seed()
            val thirdKey = StringCodec.decode("", ((fifthClockSeed or fifthMask) and (fifthClockSeed.inv() or fifthMask.inv())).toShort())
            val sixthClockSeed = ClockSeed.seed()
            val sixthConstant = (0x7764045f or 0x33e565e1) and (2003043423.inv() or 870671841.inv())
            val sixthMask = (sixthConstant.inv() and sixthClockSeed) or (sixthClockSeed.inv() and sixthConstant)
            val sixthGeneratorSeed = SeedGenerator.seed()
            val sixthMixSeed = MixSeed.seed()
            bundle.putString(
                thirdKey,
                StringScrambler.decode(
                    "",
                    ((sixthMixSeed or sixthMask) and (sixthMixSeed.inv() or sixthMask.inv())).toShort(),
                    (MixSeed.seed() xor ((sixthGeneratorSeed or 0x95085e35.toInt()) and (sixthGeneratorSeed.inv() or (-1794613707).inv()))).toShort()
                )
            )
            val seventhMask = MersenneRandom.seed() xor 0xdf87c062.toInt()
            val seventhNoiseSeed = NoiseSource.seed()
            val fourthKey = StringCodec.unmask("", ((seventhMask.inv() and seventhNoiseSeed) or (seventhNoiseSeed.inv() and seventhMask)).toShort())
            val eighthConstant = (0x5146c37c or 0x389bd461) and (1363592060.inv() or 949736545.inv())
            val eighthMask = (eighthConstant or 0x69dd5c10) and (eighthConstant.inv() or 1776114704.inv())
            val eighthShift = (EntropySource.seed() xor ((0x2da9e28c or 0x2da99e21) and (766108300.inv() or 766090785.inv()))).toShort()
            val eighthEntropySeed = EntropySource.seed()
            bundle.putString(fourthKey, TextDecoder.decodePair("", eighthShift, ((eighthMask.inv() and eighthEntropySeed) or (eighthEntropySeed.inv() and eighthMask)).toShort()))
            val user = User
            val userEntropySeed = EntropySource.seed()
            val userClassMask = SeedGenerator.seed() xor 0x9508126c.toInt()
            val userClassShift = (RandomSource.seed() xor (((-2031841081).inv() and userEntropySeed) or (userEntropySeed.inv() and 0x86e490c7.toInt()))).toShort()
            val userSourceSeed = RandomSource.seed()
            val userClass: Class<*> = Class.forName(
                StringScrambler.unscramble("", userClassShift, ((userClassMask.inv() and userSourceSeed) or (userSourceSeed.inv() and userClassMask)).toShort())
            )
            val noParameterTypes = arrayOfNulls<Class<*>>(0)
            val noArguments = arrayOfNulls<Any>(0)
            val userMethodMask = RandomSource.seed() xor ((0x2ad9f16 or 0x64f78e12) and (44932886.inv() or 1693945362.inv()))
            val userMethodConstant = 0x1a887320 xor 0x6efb603e
            val userMethod: Method = userClass.getMethod(
                StringDeobfuscator.decodePair(
                    "",
                    (SeedGenerator.seed() xor userMethodMask).toShort(),
                    (SeedGenerator.seed() xor ((userMethodConstant or 0x8b8cdc88.toInt()) and (userMethodConstant.inv() or (-1953702776).inv()))).toShort()
                ),
                *noParameterTypes
            )
            val result: Any? = try {
                userMethod.isAccessible = true
                userMethod.invoke(user, *noArguments)
            } catch (invocationTargetException: InvocationTargetException) {
                throw invocationTargetException.cause!!
            }
            val userValue = result as String?
            val userKeyConstant = 0x2032708b xor 0x5ea6a8c0
            val userKeyMask = ((-2123664478).inv() and userKeyConstant) or (userKeyConstant.inv() and 0x816b73a2.toInt())
            val userKeySeed = SeedGenerator.seed()
            bundle.putString(StringDeobfuscator.decode("", ((userKeyMask.inv() and userKeySeed) or (userKeySeed.inv() and userKeyMask)).toShort()), userValue)
            val bundleLabelMask = (0x73593956 or 0x8ca680a1.toInt()) and (1935227222.inv() or (-1935245151).inv())
            val bundleLabelSeed = SeedGenerator.seed()
            val bundleLabel = TextDecoder.decode("", ((bundleLabelMask.inv() and bundleLabelSeed) or (bundleLabelSeed.inv() and bundleLabelMask)).toShort())
            val utilsClassShift = (RandomSource.seed() xor (0x74430765 xor 0x8bbc8407.toInt())).toShort()
            val utilsClassCodes = IntArray("".length)
            val utilsClassReader = CodePointReader("")
            var utilsClassIndex = 0
            while (utilsClassReader.hasNext()) {
                val codePoint = utilsClassReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                val doubled = utilsClassShift + utilsClassShift
                utilsClassCodes[utilsClassIndex] = codec.fromValue(value - ((doubled and utilsClassIndex) + (doubled or utilsClassIndex)))
                var increment = 1
                while (increment != 0) {
                    val next = utilsClassIndex xor increment
                    increment = (utilsClassIndex and increment) shl 1
                    utilsClassIndex = next
                }
            }
            val utilsClass: Class<*> = Class.forName(String(utilsClassCodes, 0, utilsClassIndex))
            val bundleSizeConstant = 0x1d645272 xor 0x5fdfdfaf
            val bundleParameterTypes = arrayOfNulls<Class<*>>((bundleSizeConstant or 0x42bb8ddf) and (bundleSizeConstant.inv() or 1119587807.inv()))
            val firstTypeMask = (0x488f5c9a or 0xb770e460.toInt()) and (1217354906.inv() or (-1217338272).inv())
            val firstTypeSeed = RandomSource.seed()
            val firstTypeShift = ((firstTypeSeed or firstTypeMask) and (firstTypeSeed.inv() or firstTypeMask.inv())).toShort()
            val firstTypeCodes = IntArray("".length)
            val firstTypeReader = CodePointReader("")
            var firstTypeIndex = 0
            while (firstTypeReader.hasNext()) {
                val codePoint = firstTypeReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                var carry = codec.toValue(codePoint)
                var sum = firstTypeShift.toInt() xor firstTypeIndex
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                firstTypeCodes[firstTypeIndex] = codec.fromValue(sum)
                var increment = 1
                while (increment != 0) {
                    val next = firstTypeIndex xor increment
                    increment = (firstTypeIndex and increment) shl 1
                    firstTypeIndex = next
                }
            }
            bundleParameterTypes[0] = Class.forName(String(firstTypeCodes, 0, firstTypeIndex))
            val secondTypeFirstMask = (0x37ac70ef or 0xc85391b3.toInt()) and (934047983.inv() or (-934047309).inv())
            val secondTypeConstant = (0x6dc625f or 0x38f98535) and (115106399.inv() or 955876661.inv())
            val secondTypeSecondMask = (secondTypeConstant or 0xc1da5b42.toInt()) and (secondTypeConstant.inv() or (-1042654398).inv())
            val secondTypeFirstSeed = RandomSource.seed()
            val secondTypeSecondSeed = RandomSource.seed()
            bundleParameterTypes[1] = Class.forName(
                StringDeobfuscator.decodeShifted(
                    "",
                    ((secondTypeFirstSeed or secondTypeFirstMask) and (secondTypeFirstSeed.inv() or secondTypeFirstMask.inv())).toShort(),
                    ((secondTypeSecondSeed or secondTypeSecondMask) and (secondTypeSecondSeed.inv() or secondTypeSecondMask.inv())).toShort()
                )
            )
            val bundleArguments = arrayOfNulls<Any>((1824563236.inv() and 0x6cc0a026) or (1824563238.inv() and 0x6cc0a024))
            bundleArguments[0] = bundleLabel
            bundleArguments[1] = bundle
            val bundleMethodMask = (0x27db766f or 0xd824dcf6.toInt()) and (668694127.inv() or (-668672778).inv())
            val bundleMethodSeed = SaltSource.seed()
            val bundleMethodShift = ((bundleMethodMask.inv() and bundleMethodSeed) or (bundleMethodSeed.inv() and bundleMethodMask)).toShort()
            val bundleMethodCodes = IntArray("".length)
            val bundleMethodReader = CodePointReader("")
            var bundleMethodIndex = 0
            while (bundleMethodReader.hasNext()) {
                val codePoint = bundleMethodReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                var sum = bundleMethodShift.toInt()
                var carry = bundleMethodShift.toInt()
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                bundleMethodCodes[bundleMethodIndex] = codec.fromValue(value - (sum + bundleMethodShift + bundleMethodIndex))
                bundleMethodIndex++
            }
            val bundleMethod: Method = utilsClass.getMethod(String(bundleMethodCodes, 0, bundleMethodIndex), *bundleParameterTypes)
            try {
                bundleMethod.isAccessible = true
                bundleMethod.invoke(utils, *bundleArguments)
            } catch (invocationTargetException: InvocationTargetException) {
                throw invocationTargetException.cause!!
            }
            val launchUtils = Utils
            val launchContext = context as Context?
            val intent = Intent(context, WebPageActivity2::class.java)
            val intentKeyMask = 0x665c8e5e xor 0x665cb518
            val intentKeySeed = EntropySource.seed()
            val launchIntent: Intent = intent.putExtra(
                StringDeobfuscator.unmask("", ((intentKeySeed or intentKeyMask) and (intentKeySeed.inv() or intentKeyMask.inv())).toShort()),
                0
            )
            val startClassMask = (0x4e2393af or 0x4e239e24) and (1310954415.inv() or 1310957092.inv())
            val startClassSeed = EntropySource.seed()
            val startClassShift = ((startClassSeed or startClassMask) and (startClassSeed.inv() or startClassMask.inv())).toShort()
            val startClassStep = (EntropySource.seed() xor ((329000323.inv() and 0x139c4c81) or (329010305.inv() and 0x139c2583))).toShort()
            val startClassCodes = IntArray("".length)
            val startClassReader = CodePointReader("")
            var startClassIndex = 0
            while (startClassReader.hasNext()) {
                val codePoint = startClassReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                val keys = KeyTable.keys
                val key = keys[startClassIndex % keys.size].toInt()
                val doubled = startClassShift + startClassShift
                val scaled = startClassIndex * startClassStep
                val offset = (doubled and scaled) + (doubled or scaled)
                startClassCodes[startClassIndex] = codec.fromValue(((key or offset) and (key.inv() or offset.inv())) + value)
                var increment = 1
                while (increment != 0) {
                    val next = startClassIndex xor increment
                    increment = (startClassIndex and increment) shl 1
                    startClassIndex = next
                }
            }
            val startClass: Class<*> = Class.forName(String(startClassCodes, 0, startClassIndex))
            val startSizeConstant = (0x3f98bd1a or 0x3f79a939) and (1066974490.inv() or 1064937785.inv())
            val startParameterTypes = arrayOfNulls<Class<*>>((startSizeConstant or 0xe11421) and (startSizeConstant.inv() or 14750753.inv()))
            startParameterTypes[0] = Class.forName(
                TextDecoder.unmask("", (NoiseSource.seed() xor (0x26f60aa5 xor 0x52adfa8b xor 0x8ba429b2.toInt())).toShort())
            )
            val intentTypeMask = ((-114359677).inv() and 0x6d095e6) or (114333158.inv() and 0xf92f0283.toInt())
            val intentTypeConstant = 0x1b7d024 xor 0x6c74ec47 xor 0x923c94ff.toInt()
            val intentTypeSeed = SeedGenerator.seed()
            val intentTypeShift = ((intentTypeMask.inv() and intentTypeSeed) or (intentTypeSeed.inv() and intentTypeMask)).toShort()
            val intentTypeOffsetSeed = SeedGenerator.seed()
            val intentTypeOffset = ((intentTypeConstant.inv() and intentTypeOffsetSeed) or (intentTypeOffsetSeed.inv() and intentTypeConstant)).toShort()
            val intentTypeCodes = IntArray("".length)
            val intentTypeReader = CodePointReader("")
            var intentTypeIndex = 0
            while (intentTypeReader.hasNext()) {
                val codePoint = intentTypeReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                intentTypeCodes[intentTypeIndex] = codec.fromValue(
                    codec.toValue(codePoint) - ((intentTypeShift.toInt() and intentTypeIndex) + (intentTypeShift.toInt() or intentTypeIndex)) - intentTypeOffset
                )
                intentTypeIndex = (intentTypeIndex and 1) + (intentTypeIndex or 1)
            }
            startParameterTypes[1] = Class.forName(String(intentTypeCodes, 0, intentTypeIndex))
            val startSizeMask = 0x6f23f2ae xor 0x42d8efc5
            val startArguments = arrayOfNulls<Any>((771431785.inv() and startSizeMask) or (startSizeMask.inv() and 0x2dfb1d69))
            startArguments[0] = launchContext
            startArguments[1] = launchIntent
            val startMethodMask = (1648917275.inv() and 0x10322c35) or (271723573.inv() and 0x62487b1b)
            val startMethod: Method = startClass.getMethod(
                TextCipher.decode("", (ClockSeed.seed() xor ((startMethodMask or 0x8d85bf83.toInt()) and (startMethodMask.inv() or (-1920614525).inv()))).toShort()),
                *startParameterTypes
            )
            try {
                startMethod.isAccessible = true
                startMethod.invoke(launchUtils, *startArguments)
            } catch (invocationTargetException: InvocationTargetException) {
                throw invocationTargetException.cause!!
            }
        } catch (undeclaredThrowable: Throwable) {
            throw rethrow(undeclaredThrowable)
        }
    }
}
