/*
 * Handles the SDK's switch-to-FamiPay callback. It builds an Intent for DestinationActivity and
 * passes it, with the host activity as Context, to a method that is looked up by reflection and
 * invoked with Utils as receiver. The class name, both parameter type names and the method name
 * are decoded at call time from seed sources, then resolved with Class.forName and getMethod. The
 * event data is never read. Lookup failures surface as reflection exceptions, and errors inside
 * the invoked method are rethrown unwrapped.
 */
package app.ui

import android.content.Context
import android.content.Intent
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.belveren.core.manager.BelveRenEventData
import tw.com.belveren.core.manager.BelveRenSwitchMyFamiPayListener

/**
 * PLUS Pay SDK 的 FamiPay 切换监听器。
 *
 * 以 Utils 实例为接收者，反射调用一个接收 Context 与 Intent（指向 [DestinationActivity]）的方法。
 */
class SwitchMyFamiPayListener
/**
 * @param context 用于构建 Intent 的宿主 Context
 */
    internal constructor(private val context: HomeActivity7) : BelveRenSwitchMyFamiPayListener {

    override fun onSwitchMyFamiPay(belveRenEventData: BelveRenEventData) {
        val utils = Utils
        val hostContext: Context = context
        val intent = Intent(context, DestinationActivity::class.java)

        // 解码目标类名
        val classKey = 0x79fa0a6d xor 0x8605fcdd.toInt()
        // Offset and bias keep only the low 16 bits of seed xor key, sign-extended, so a result of
        // 0x18000 becomes -32768.
        val classBiasKey = ((-1862872265).inv() and 0x6f094433) or (1862878259.inv() and 0x90f6d337.toInt())
        val classOffset = (SeedSource.getSeedInt() xor classKey).toShort().toInt()
        val classBias = (SeedSource.getSeedInt() xor classBiasKey).toShort().toInt()
        val classCodes = IntArray("".length)
        val classReader = CodePointReader("")
        var classIndex = 0
        while (classReader.hasNext()) {
            val codePoint = classReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each class-name code point is lowered by offset plus index, then raised by bias.
            val shifted = codec.toValue(codePoint) - (classOffset + classIndex)
            classCodes[classIndex] = codec.fromValue(shifted + classBias)
            classIndex++
        }
        val clazz = Class.forName(String(classCodes, 0, classIndex))

        // 解码两个参数类型
        val typesKey = 0x220bbbbb xor 0x7ecb00f9
        val parameterTypes = arrayOfNulls<Class<*>>(typesKey xor 0x5cc0bb40)
        val firstTypeKey = (0x25a4145 xor 0x2b8967f7) xor 0xd62ce831.toInt()
        val firstTypeMask = SaltSource.currentSeed() xor (0x284b3b11 xor 0x96083221.toInt())
        val firstTypeOffset = (RandomSource.nextSeed() xor firstTypeKey).toShort().toInt()
        val firstTypeBias = (RandomSource.nextSeed() xor firstTypeMask).toShort().toInt()
        val firstTypeCodes = IntArray("".length)
        val firstTypeReader = CodePointReader("")
        var firstTypeIndex = 0
        while (firstTypeReader.hasNext()) {
            val codePoint = firstTypeReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // The first type name uses a different order: offset plus index plus value, minus
            // bias.
            val sum = firstTypeOffset + firstTypeIndex + codec.toValue(codePoint)
            firstTypeCodes[firstTypeIndex] = codec.fromValue(sum - firstTypeBias)
            firstTypeIndex++
        }
        parameterTypes[0] = Class.forName(String(firstTypeCodes, 0, firstTypeIndex))
        val secondTypeSeed = SaltSource.currentSeed()
        parameterTypes[1] = Class.forName(
            SingleKeyCipher.decodeAlternate(
                "",
                (MaskSource.nextValue() xor (secondTypeSeed xor 0x41bca1db)).toShort()
            )
        )

        // Argument order must match parameterTypes, with Context first and Intent second; both
        // runtime-computed array lengths must be at least two, or the stores at indices 0 and 1
        // throw.
        val arguments = arrayOfNulls<Any>(RandomSource2.nextInt() xor 0x791b7492)
        arguments[0] = hostContext
        arguments[1] = intent

        // 解码方法名
        val methodKey = SeedSource.getSeedInt() xor 0xb6e14f38.toInt()
        val methodOffset = (SeedSource.getSeedInt() xor methodKey).toShort().toInt()
        val methodCodes = IntArray("".length)
        val methodReader = CodePointReader("")
        var methodIndex = 0
        while (methodReader.hasNext()) {
            val codePoint = methodReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Method-name code points are raised by twice the offset plus the index.
            methodCodes[methodIndex] =
                codec.fromValue(methodOffset + methodOffset + methodIndex + codec.toValue(codePoint))
            methodIndex++
        }
        // getMethod searches public methods only, including inherited ones, and throws
        // NoSuchMethodException when the decoded name and types match none.
        val method = clazz.getMethod(String(methodCodes, 0, methodIndex), *parameterTypes)
        try {
            method.setAccessible(true)
            // Utils is passed as the receiver; if the target method is static, the receiver is
            // ignored.
            method.invoke(utils, *arguments)
        } catch (e: InvocationTargetException) {
            // Surfaces the method's own exception; !! throws NullPointerException if no cause is
            // recorded.
            throw e.cause!!
        }
    }
}
