/*
 * Builds an Intent for FlowActivity that carries an integer flag and a string read from the given
 * BusinessFlow. It then passes the context and that intent to a launch method on a class resolved
 * at run time. The getter name, the extra keys, the class names and the launch method name are all
 * rebuilt from seeds and constants. Each reflective call rethrows its target's own exception.
 */
package app.ui

import android.content.Context
import android.content.Intent
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow
import tw.com.eldevan.www.familymark.util.Utils

class FlowBannerLauncher( val context: BannerLoader) : FlowBannerListener {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun showFlowBanner(flow: BusinessFlow) {
        // context must be a Context as well as a BannerLoader, or this cast throws
        // ClassCastException.
        val launchContext = context as Context
        var intent = Intent(context, FlowActivity::class.java)

        // first extra: an integer value under a decoded key
        val flagMask = 0xf8c7113 xor 0xd00bb092.toInt()
        val flagKey = KeySource.nextInt() xor flagMask
        val flagStep = 0x13449aec xor 0xecbb374e.toInt()
        val flagSeed = SeedGenerator.nextInt()
        val flagStepSeed = SeedGenerator.nextInt()
        // putExtra returns the same Intent, so reassigning intent through also keeps one object
        // that carries every extra.
        intent.putExtra(
            AssetExtractor.decodeStringScaled("", (flagKey xor flagSeed).toShort(), (flagStepSeed xor flagStep).toShort()),
            KeySource.nextInt() xor 0x2078306e
        ).also { intent = it }

        // decodes the name of the class that holds the flow's getter
        val fd = RandomSource.nextSeed() xor (0x134921d9 xor 0x5a57e251)
        val xa1 = (RandomSource2.nextInt() xor fd).toShort()
        val flowClassCodes = IntArray("".length)
        var k = 0
        run {
            val it3 = StringCursor("")
            while (it3.hasNext()) {
                val raw = it3.nextChar()
                val es = CodecStrategy.forCode(raw)
                var per = es.encode(raw)
                val table = ShortTable.values
                // Table entries repeat every table.size positions.
                val short = table[k % table.size]
                val doubled = xa1 + xa1
                val mask = doubled + k
                var s = mask xor short.toInt()
                // A carry loop that adds per into s without using plus. For example, s 5 and per 3
                // step through (x, carry) 6/2, 4/4, 0/8 and 8/0, leaving s at 8.
                while (per != 0) { val x = s xor per; per = (s and per) shl 1; s = x }
                flowClassCodes[k] = es.decode(s)
                k++
            }
        }
        // This class is only used to find the getter, which is then invoked with flow as receiver.
        val intentClass =
            Class.forName(String(flowClassCodes, 0, k))
        val pc = arrayOfNulls<Class<*>>(0)
        val params = arrayOfNulls<Any>(0)
        val getterBase = 0x69e31b07 xor 0x73c0ff9a
        val getterKey = getterBase xor 0xe5dc159b.toInt()
        val getterStep = (0x5a4a71b5 xor 0x477b34f0) xor 0xe2ceb4be.toInt()
        val getterSeed = SeedGenerator.nextInt()
        val getterStepSeed = SeedGenerator.nextInt()
        val methodToInvoke =
            intentClass.getMethod(
                ArchiveWriter.decodeStringOffset("", (getterKey xor getterSeed).toShort(), (getterStepSeed xor getterStep).toShort()),
                *pc
            )
        val result =
            try {
                methodToInvoke.isAccessible = true
                // A null result passes through to the extra, while a non-String result throws
                // ClassCastException.
                methodToInvoke.invoke(flow, *params) as String?
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }

        // second extra: the getter's value under a decoded key
        val xac = (RandomSource2.nextInt() xor (0x7835ad56 xor 0x7835977a)).toShort()
        val extraKeyCodes = IntArray("".length)
        var l = 0
        run {
            val itr4 = StringCursor("")
            while (itr4.hasNext()) {
                val raw = itr4.nextChar()
                val ei = CodecStrategy.forCode(raw)
                val pi = ei.encode(raw)
                var d4 = xac.toInt()
                var m = l
                // Same carry addition: d4 ends as xac plus the index, so index 3 adds 3 to the
                // key.
                while (m != 0) { val x = d4 xor m; m = (d4 and m) shl 1; d4 = x }
                extraKeyCodes[l] = ei.decode(d4 + pi)
                l++
            }
        }
        intent.putExtra(String(extraKeyCodes, 0, l), result).also { intent = it }

        // looks up the launch method on Utils and calls it with the context and the intent
        val utilsNameMask = (0x1ad39 xor 0x300b4531) xor 0x300adfa1
        val utilsNameSeed = RandomSource2.nextInt()
        val utilsClass = Class.forName(
            ArchiveWriter.decodeStringAffine(
                "",
                (utilsNameMask xor utilsNameSeed).toShort(),
                (RandomSource2.nextInt() xor (0x484ddf65 xor 0x484ded6d)).toShort()
            )
        )
        // 0xe230786 xor 0xe230784 is 2: one slot for the context type and one for the intent type.
        val pf = arrayOfNulls<Class<*>>(0xe230786 xor 0xe230784)
        val contextTypeSeed = KeySource.nextInt()
        pf[0] = Class.forName(
            AssetExtractor.decodeStringXor("", (contextTypeSeed xor (0x6b212430 xor 0x6b2176d6)).toShort())
        )
        val s6 = (EntropySource.nextInt() xor (0x5d3932c0 xor 0xa2c6e22e.toInt())).toShort()
        val s7 = (EntropySource.nextInt() xor (0x2c215294 xor 0xd3dec7cb.toInt())).toShort()
        val intentTypeCodes = IntArray("".length)
        var n = 0
        run {
            val it5 = StringCursor("")
            while (it5.hasNext()) {
                val raw = it5.nextChar()
                val es = CodecStrategy.forCode(raw)
                val per = es.encode(raw)
                val scaled = n * s7
                // Subtracts (index * s7) xor s6, which at index 0 is just s6.
                intentTypeCodes[n] = es.decode(per - (scaled xor s6.toInt()))
                n++
            }
        }
        pf[1] = Class.forName(String(intentTypeCodes, 0, n))
        // Also 2, filled in the same order as pf: context first, then intent.
        val paramsG = arrayOfNulls<Any>(0x40444db4 xor 0x40444db6)
        paramsG[0] = launchContext
        paramsG[1] = intent
        val launchNameKey = (0x69025d44 xor 0x5a6f3abf) xor 0x336d1bd9
        val launchNameStep = 0x79025327 xor 0x790261b4
        val launchNameSeed = KeySource.nextInt()
        val launchNameStepSeed = KeySource.nextInt()
        val methodToInvokeGGG = utilsClass.getMethod(
            ArchiveWriter.decodeStringShift("", (launchNameSeed xor launchNameKey).toShort(), (launchNameStepSeed xor launchNameStep).toShort()),
            *pf
        )
        try {
            methodToInvokeGGG.isAccessible = true
            // Invoked on Utils with the context and the intent, and reached only after both extras
            // are set.
            methodToInvokeGGG.invoke(Utils, *paramsG)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
