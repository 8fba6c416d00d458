/*
 * Handles a selected business flow by calling two getters on it through reflection, joining their
 * string results and putting that text as an extra on an explicit Intent for WebViewActivity5. The
 * Intent and the host, used as a Context, are then passed to a reflected method invoked on the
 * Utils instance. Class, method, parameter type and extra key names are rebuilt from encoded
 * literals, each just before the lookup that needs it, so every getMethod depends on the decoding
 * that precedes it.
 */
package app.ui

import android.content.Context
import android.content.Intent
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BusinessFlow
import tw.com.eldevan.www.familymark.util.Utils

/**
 * 首頁業務流程的跳轉：以反射取得 [BusinessFlow] 的兩段字串並串接，
 * 放入開啟 [WebViewActivity5] 的 Intent，再交由 [Utils] 啟動。
 *
 * 類別與方法名稱皆為加密字串，執行時才解碼。
 */
class FlowSelectLauncher(private val host: BannerLoader) : FlowSelectListener {
    /**
     * Nothing in the method catches these, so a missing class or method ends it before the launch
     * call is made.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onFlowSelected(flow: BusinessFlow) {
        val utils = Utils
        // The host must also be a Context; otherwise this cast throws ClassCastException before
        // anything else runs.
        val context = this.host as Context
        val intent = Intent(this.host, WebViewActivity5::class.java)

        val firstClassKey = SeedBank.value() xor (0x79587de0 xor 0x3dd931b4)
        val firstClassMask = SeedBank.value() xor (0x576ad5ba xor 0x13ebc3d5)
        val cls = Class.forName(StringDecoder.decodePair("",
                (SeedCache.value() xor firstClassKey).toShort(), (SeedCache.value() xor firstClassMask).toShort()))
        val firstGetterKey = SeedCache.value() xor 0xb6e14e25.toInt()
        val method = cls.getMethod(TextDecoder.decodeShift("",
                (SeedPool.value() xor firstGetterKey).toShort()))
        val firstResult = try {
            method.setAccessible(true)
            // The getter takes no arguments and runs on flow; an exception it throws is taken out
            // of InvocationTargetException and rethrown as itself.
            method.invoke(flow)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val firstPart = firstResult as String?

        val secondClassKey = (0x77b67c07 xor 0x8ca2b2f) xor 0x80838bb2.toInt()
        val cls2 = Class.forName(StringDecoder.decodeSingle("",
                (SeedTable.value() xor secondClassKey).toShort()))
        val secondGetterKey = 0xe6a4895 xor 0xa7a5a80
        val secondGetterMask = (0x7e4a37ff xor 0x13b404fa) xor 0x92019836.toInt()
        val secondGetterShift = (SeedSource.value() xor (secondGetterKey xor 0xfbefb522.toInt())).toShort()
        val secondGetterOffset = (SeedSource.value() xor secondGetterMask).toShort()
        // 逐字解碼方法名稱
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val ch = nameCursor.next()
            val codec = CharCodec.of(ch)
            // Each index moves forward by shift + position + offset: shift 3 and offset 1 at
            // position 2 turn index 10 into 16.
            nameCodes[nameLength] = codec.fromIndex(secondGetterShift + nameLength + codec.toIndex(ch) + secondGetterOffset)
            nameLength++
        }
        val method2 = cls2.getMethod(String(nameCodes, 0, nameLength))
        val secondResult = try {
            method2.setAccessible(true)
            method2.invoke(flow)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val secondPart = secondResult as String?

        val extraKeyMask = 0x4eb2aa28 xor 0xb14d4fde.toInt()
        val extraKeyShift = (SeedTable.value() xor (0x36800f6c xor 0xc97f904e.toInt())).toShort()
        // putExtra returns the same Intent; a null part is joined as the text null, since Kotlin's
        // String?.plus writes null that way.
        val intentPutExtra: Intent = intent.putExtra(
                TextDecoder.decodePair("", extraKeyShift, (SeedTable.value() xor extraKeyMask).toShort()),
                firstPart + secondPart)

        val launcherClassKey = 0x888628d xor 0xf77782d1.toInt()
        val launcherClassMask = (0xf629b50 xor 0x52a6f834) xor 0xa23ba489.toInt()
        val launcherClassShift = (SeedHolder.value() xor launcherClassKey).toShort()
        val launcherClassOffset = (SeedHolder.value() xor launcherClassMask).toShort()
        // 逐字解碼啟動類別名稱
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val ch = classCursor.next()
            val codec = CharCodec.of(ch)
            // This loop runs the other way: subtracting (shift + position) and then offset turns
            // index 16 at position 2 back into 10 with the same shift and offset.
            classCodes[classLength] = codec.fromIndex(codec.toIndex(ch) - (launcherClassShift + classLength) - launcherClassOffset)
            classLength++
        }
        val cls3 = Class.forName(String(classCodes, 0, classLength))

        val contextTypeKey = (0xcdc5461 xor 0x34cb4ffd) xor 0xc7e8dd53.toInt()
        val contextTypeShift = (SeedPool.value() xor contextTypeKey).toShort()
        // 逐字解碼第一個參數型別名稱
        val typeCodes = IntArray("".length)
        val typeCursor = CharCursor("")
        var typeLength = 0
        while (typeCursor.hasNext()) {
            val ch = typeCursor.next()
            val codec = CharCodec.of(ch)
            // Adds shift + position to each index, with no second offset.
            typeCodes[typeLength] = codec.fromIndex(contextTypeShift + typeLength + codec.toIndex(ch))
            typeLength++
        }
        val intentTypeKey = (0x1bc3c69b xor 0x25be36b4) xor 0x3e7d9b61
        // The parameter types are, in order, the class decoded by the loop above and one from
        // TextDecoder.decodeKey; the invoke call below passes its arguments in the same order.
        val clsArr = arrayOf(
                Class.forName(String(typeCodes, 0, typeLength)),
                Class.forName(TextDecoder.decodeKey("", (SeedVault.value() xor intentTypeKey).toShort())))

        val launchMethodKey = 0x58b11937 xor 0x58b11063
        val launchMethodMask = 0x5d5e564d xor 0x5d5e313a
        val method3 = cls3.getMethod(NameDecoder.decodePair("",
                (SeedVault.value() xor launchMethodKey).toShort(), (SeedVault.value() xor launchMethodMask).toShort()), *clsArr)
        try {
            method3.setAccessible(true)
            // The receiver is the Utils instance; the arguments are the host as a Context and the
            // Intent carrying the joined text.
            method3.invoke(utils, context, intentPutExtra)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
