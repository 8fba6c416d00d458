/*
 * Builds an Intent for HomeActivity3 with an integer extra and a string read from the
 * BusinessFlow. It then passes the host Context and that intent to a launch method resolved by
 * reflection. Class, method and extra-key names are rebuilt at run time from Seed* values, using
 * bit identities that reduce to xor and addition. Every throwable from the body is passed to
 * rethrow, and its result is thrown; this includes exceptions unwrapped from reflective targets.
 */
package app.ui

import android.content.Context
import android.content.Intent
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow
import tw.com.eldevan.www.familymark.util.Utils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * context is cast to Context, so a BannerLoader that is not one fails with ClassCastException
 * inside the try.
 */
class FlowFooterLauncher(internal val context: BannerLoader) : FlowFooterListener {

    // Builds the intent for HomeActivity3 from the flow and hands it to a Utils method found by reflection.
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun showFlowFooter(flow: BusinessFlow) {
        try {
            val utils = Utils
            val hostContext = context as Context
            val intent = Intent(context, HomeActivity3::class.java)
            val alphaSeed = SeedAlpha.value()
            val codeMask = 0x331ccc93 xor 0x8d5fef28.toInt()
            // (~a and b) or (~b and a) equals a xor b, so codeMix is codeMask xor alphaSeed; for
            // example, 6 and 3 give 5.
            val codeMix = (codeMask.inv() and alphaSeed) or (alphaSeed.inv() and codeMask)
            val gammaSeed = SeedGamma.value()
            // putExtra returns the same Intent, so withCode and later flowIntent are the one
            // intent that reaches the launcher.
            val withCode = intent.putExtra(
                DualKeyDecoder.decode(
                    "",
                    ((codeMix.inv() and gammaSeed) or (gammaSeed.inv() and codeMix)).toShort(),
                    (SeedGamma.value() xor (((506765433.inv() and 0x20116613) or (538011155.inv() and 0x1e34a079)) xor 0xc1da4623.toInt())).toShort()
                ),
                ((1589640086.inv() and 0x29591f31) or (693706545.inv() and 0x5ebffb96)) xor 0x77e6e4a5
            )

            // Class that declares the flow getter
            val deltaKey = SeedDelta.value() xor ((0x1aabf05e or 0xc52c2cd1.toInt()) and (447475806.inv() or (-986960687).inv()))
            val epsilonSeed = SeedEpsilon.value()
            // (a or b) and (~a or ~b) is also xor: 6 and 3 give 7 and ~2, which is 5.
            val classKey = ((epsilonSeed or deltaKey) and (epsilonSeed.inv() or deltaKey.inv())).toShort()
            val classCodes = IntArray("".length)
            val classChars = VideoPlayer("")
            var classLength = 0
            while (classChars.hasNext()) {
                val code = classChars.nextChar()
                val strategy = HttpRequestStrategy.forCode(code)
                var value = strategy.encode(code)
                val table = KeyTable.values
                val tableKey = table[classLength % table.size]
                // (a and b) + (a or b) equals a + b, so doubled is twice classKey; for example, 6
                // and 3 give 2 + 7 = 9.
                val doubled = (classKey.toInt() and classKey.toInt()) + (classKey.toInt() or classKey.toInt())
                val offset = (doubled and classLength) + (doubled or classLength)
                // Same xor identity: sum starts as offset xor the table entry, and the entry
                // repeats every table.size positions.
                var sum = (offset.inv() and tableKey.toInt()) or (tableKey.toInt().inv() and offset)
                // A carry loop that adds value into sum, leaving sum + value once value reaches
                // zero.
                while (value != 0) {
                    val partial = sum xor value
                    value = (sum and value) shl 1
                    sum = partial
                }
                classCodes[classLength] = strategy.decode(sum)
                // (x and 1) + (x or 1) is x + 1 by the same addition identity.
                classLength = (classLength and 1) + (classLength or 1)
            }
            val getterOwner: Class<*> = Class.forName(String(classCodes, 0, classLength))
            val noParameterTypes = arrayOfNulls<Class<*>>(0)
            val noArguments = arrayOfNulls<Any>(0)

            // Name of the flow getter
            val nameMask = ((1372968989.inv() and 0x12463c92) or (306592914.inv() and 0x51d5d81d)) xor 0xbc6c7f83.toInt()
            val zetaKey = SeedZeta.value() xor (0x726f26b1 xor 0xe767386b.toInt())
            val alphaSeedForName = SeedAlpha.value()
            val nameKey = ((alphaSeedForName or nameMask) and (alphaSeedForName.inv() or nameMask.inv())).toShort()
            val nameShift = (SeedAlpha.value() xor zetaKey).toShort()
            val nameCodes = IntArray("".length)
            val nameChars = VideoPlayer("")
            var nameLength = 0
            while (nameChars.hasNext()) {
                val code = nameChars.nextChar()
                val strategy = HttpRequestStrategy.forCode(code)
                nameCodes[nameLength] = strategy.decode(
                    strategy.encode(code) - ((nameKey.toInt() and nameLength) + (nameKey.toInt() or nameLength)) - nameShift.toInt()
                )
                // A carry loop that adds 1 to nameLength. For example, 3 becomes 2 with carry 2,
                // then 0 with carry 4, then 4.
                var carry = 1
                while (carry != 0) {
                    val partial = nameLength xor carry
                    carry = (nameLength and carry) shl 1
                    nameLength = partial
                }
            }
            val getter: Method = getterOwner.getMethod(String(nameCodes, 0, nameLength), *noParameterTypes)
            val getterResult: Any?
            try {
                getter.isAccessible = true
                // Invoked on flow with no arguments. A wrapped failure is unwrapped here and then
                // still passes through rethrow below.
                getterResult = getter.invoke(flow, *noArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null value is put as a null string extra; a non-String result throws
            // ClassCastException.
            val flowValue = getterResult as String?

            val valueMask = 0x3eefd8a2 xor 0x598e6da0
            // -1734465673 is the signed form of 0x989e2777, so by the xor identity valueMix is
            // valueMask xor that constant.
            val valueMix = ((-1734465673).inv() and valueMask) or (valueMask.inv() and 0x989e2777.toInt())
            val alphaSeedForValue = SeedAlpha.value()
            val flowIntent: Intent = withCode.putExtra(
                SingleKeyDecoder.decode("", ((alphaSeedForValue or valueMix) and (alphaSeedForValue.inv() or valueMix.inv())).toShort()),
                flowValue
            )

            // Class that declares the launch method
            val utilsMask = 0x5302b6dd xor 0xacfd4a75.toInt()
            val utilsKey = (SeedBeta.value() xor ((0x1d3fe953 or 0xe2c05fe5.toInt()) and (490727763.inv() or (-490709019).inv()))).toShort()
            val betaSeed = SeedBeta.value()
            val utilsClass: Class<*> = Class.forName(
                PairedKeyDecoder.decode("", utilsKey, ((utilsMask.inv() and betaSeed) or (betaSeed.inv() and utilsMask)).toShort())
            )
            val countMask = (0x4bf159eb or 0x66cf2086) and (1274108395.inv() or 1724850310.inv())
            // Both identities reduce the size to 0x2d3e796d xor 0x2d3e796f, which is 2: the
            // context type and the intent type.
            val parameterTypes = arrayOfNulls<Class<*>>((countMask or 0x2d3e796f) and (countMask.inv() or 759069039.inv()))

            // First parameter type
            val firstKey = (SeedZeta.value() xor (0x539812ec xor 0xac67ca27.toInt())).toShort()
            val firstCodes = IntArray("".length)
            val firstChars = VideoPlayer("")
            var firstLength = 0
            while (firstChars.hasNext()) {
                val code = firstChars.nextChar()
                val strategy = HttpRequestStrategy.forCode(code)
                val value = strategy.encode(code)
                val table = KeyTable.values
                val tableKey = table[firstLength % table.size]
                val offset = firstKey.toInt() + firstLength
                firstCodes[firstLength] = strategy.decode(
                    value - ((tableKey.toInt() or offset) and (tableKey.toInt().inv() or offset.inv()))
                )
                var carry = 1
                while (carry != 0) {
                    val partial = firstLength xor carry
                    carry = (firstLength and carry) shl 1
                    firstLength = partial
                }
            }
            parameterTypes[0] = Class.forName(String(firstCodes, 0, firstLength))

            // Second parameter type
            val secondKey = (SeedEpsilon.value() xor ((0x1197a83f or 0xee687d5e.toInt()) and (295151679.inv() or (-295142050).inv()))).toShort()
            val secondStep = (SeedEpsilon.value() xor ((0x3a191c48 or 0xc5e6b506.toInt()) and (974724168.inv() or (-974736122).inv()))).toShort()
            val secondCodes = IntArray("".length)
            val secondChars = VideoPlayer("")
            var secondLength = 0
            while (secondChars.hasNext()) {
                val code = secondChars.nextChar()
                val strategy = HttpRequestStrategy.forCode(code)
                secondCodes[secondLength] = strategy.decode(
                    strategy.encode(code) - ((secondLength * secondStep.toInt()) xor secondKey.toInt())
                )
                secondLength++
            }
            parameterTypes[1] = Class.forName(String(secondCodes, 0, secondLength))

            // 0x2dbc6016 xor 0x2dbc6014 is 2, filled in the same order as parameterTypes.
            val arguments = arrayOfNulls<Any>(0x2dbc6016 xor 0x2dbc6014)
            arguments[0] = hostContext
            arguments[1] = flowIntent

            // Name of the launch method
            val launchMask = (0x29d51c80 or 0x426b767d) and (701832320.inv() or 1114338941.inv())
            val launchShiftMask = (0x3b1b90df or 0xc4e472c2.toInt()) and (991662303.inv() or (-991661374).inv())
            val launchKey = (SeedEpsilon.value() xor ((launchMask or 0x9441a6a6.toInt()) and (launchMask.inv() or (-1807636826).inv()))).toShort()
            val epsilonSeedForLaunch = SeedEpsilon.value()
            val launchShift = ((epsilonSeedForLaunch or launchShiftMask) and (epsilonSeedForLaunch.inv() or launchShiftMask.inv())).toShort()
            val launchCodes = IntArray("".length)
            val launchChars = VideoPlayer("")
            var launchLength = 0
            while (launchChars.hasNext()) {
                val code = launchChars.nextChar()
                val strategy = HttpRequestStrategy.forCode(code)
                launchCodes[launchLength] = strategy.decode(
                    strategy.encode(code) - ((launchKey.toInt() and launchLength) + (launchKey.toInt() or launchLength)) + launchShift.toInt()
                )
                var carry = 1
                while (carry != 0) {
                    val partial = launchLength xor carry
                    carry = (launchLength and carry) shl 1
                    launchLength = partial
                }
            }
            val launcher: Method = utilsClass.getMethod(String(launchCodes, 0, launchLength), *parameterTypes)
            try {
                launcher.isAccessible = true
                launcher.invoke(utils, *arguments)
                // Returns from inside the try as soon as the launcher completes.
                return
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } catch (t: Throwable) {
            // Catches everything raised above, including unwrapped causes and cast failures, and
            // throws the value rethrow returns for it.
            throw rethrow(t)
        }
    }
}
