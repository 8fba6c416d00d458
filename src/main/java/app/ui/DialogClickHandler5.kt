/*
 * Handles a common dialog click in four steps. It resolves a class, two parameter types and a
 * method name, all rebuilt from Seed* values at the moment of the click. It then calls that method
 * on the Utils object, passing the host as a Context and an Intent for LoginActivity. Finally it
 * dismisses the dialog. The host given to the constructor must also be a Context.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.login.LoginActivity

/**
 * 共同 dialog click handlers
 */
class DialogClickHandler5 : CommonDialogListener {
    private val host: BannerLoader

    internal constructor(host: BannerLoader) {
        this.host = host
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        val utils = Utils
        // Throws ClassCastException if host is not a Context.
        val context = host as Context
        val intent = Intent(context, LoginActivity::class.java)

        // The class and method names are rebuilt code point by code point, then the method is called on Utils
        val classMask = (0x4cc8875a or 0x3ec2cee) and (1288210266.inv() or 65809646.inv())
        val classKey = ((-1327823831).inv() and classMask) or (classMask.inv() and 0xb0db0429.toInt())
        val biasSeed = SeedBias.value()
        val saltSeed = SeedSalt.value()
        val classOffset = ((classKey.inv() and saltSeed) or (saltSeed.inv() and classKey)).toShort().toInt()
        val classStep = (SeedSalt.value() xor (((-2031820493).inv() and biasSeed) or (biasSeed.inv() and 0x86e4e133.toInt()))).toShort().toInt()
        val classCodes = IntArray("".length)
        val classReader = CodePointReader("")
        var classIndex = 0
        while (classReader.hasNext()) {
            val codePoint = classReader.next()
            val codec = GlyphCodec.of(codePoint)
            val code = codec.decode(codePoint)
            val shift = (classIndex * classStep) xor classOffset
            // (a and b) + (a or b) is a + b, so each code point rises by (index * classStep) xor
            // classOffset. With step 3, offset 1 and index 2, it rises by 7.
            classCodes[classIndex] = codec.encode((shift and code) + (shift or code))
            classIndex++
        }
        val utilsClass = Class.forName(String(classCodes, 0, classIndex))

        // The length is SeedBase.value() xor a literal. Indices 0 and 1 are filled below, so this
        // value must be at least 2, or an ArrayIndexOutOfBoundsException is thrown.
        val parameterTypes = arrayOfNulls<Class<*>>(SeedBase.value() xor 0x207833a3)
        val typeSaltSeed = SeedSalt.value()
        val typeMask = (236368566.inv() and 0x47082111) or (1191715089.inv() and 0xe16b2b6)
        parameterTypes[0] = Class.forName(MixDecoder.decode("", (SeedBase.value() xor ((typeMask.inv() and typeSaltSeed) or (typeSaltSeed.inv() and typeMask))).toShort()))
        val intentKey = 0x5777db0f xor 0x14b770a3 xor 0xbc3f0705.toInt()
        val shiftSeed = SeedShift.value()
        val intentOffset = ((shiftSeed or intentKey) and (shiftSeed.inv() or intentKey.inv())).toShort().toInt()
        val intentCodes = IntArray("".length)
        val intentReader = CodePointReader("")
        var intentIndex = 0
        while (intentReader.hasNext()) {
            val codePoint = intentReader.next()
            val codec = GlyphCodec.of(codePoint)
            // Each code point is lowered by intentOffset xor its index.
            intentCodes[intentIndex] = codec.encode(codec.decode(codePoint) - (intentOffset xor intentIndex))
            intentIndex++
        }
        parameterTypes[1] = Class.forName(String(intentCodes, 0, intentIndex))

        val baseSeed = SeedBase.value()
        // The same SeedBase-xor-literal formula as parameterTypes, using a fresh read, so the two
        // lengths match only if both reads agree.
        val arguments = arrayOfNulls<Any>((544748451.inv() and baseSeed) or (baseSeed.inv() and 0x207833a3))
        arguments[0] = context
        arguments[1] = intent

        val methodMask = ((0x448a7204 or 0x780cd6b9) and (1149923844.inv() or 2014107321.inv())) xor 0xc3790f80.toInt()
        val methodKey = (544049954.inv() and 0x5c283fca) or (1546141642.inv() and 0x206d8b22)
        val firstShift = SeedShift.value()
        val methodOffset = ((firstShift or methodMask) and (firstShift.inv() or methodMask.inv())).toShort().toInt()
        val methodStep = (SeedShift.value() xor (((-2084958446).inv() and methodKey) or (methodKey.inv() and 0x83ba0f12.toInt()))).toShort().toInt()
        val methodCodes = IntArray("".length)
        val methodReader = CodePointReader("")
        var methodIndex = 0
        while (methodReader.hasNext()) {
            val codePoint = methodReader.next()
            val codec = GlyphCodec.of(codePoint)
            val code = codec.decode(codePoint)
            val shift = (methodOffset and methodIndex) + (methodOffset or methodIndex) + code
            // shift is methodOffset + index + code, and the sum form then adds methodStep. With
            // offset 2, step 5 and index 1, the code point rises by 8.
            methodCodes[methodIndex] = codec.encode((shift and methodStep) + (shift or methodStep))
            methodIndex++
        }
        // getMethod finds only public methods, including inherited ones. A wrong name or parameter
        // list throws NoSuchMethodException.
        val method = utilsClass.getMethod(String(methodCodes, 0, methodIndex), *parameterTypes)
        try {
            method.isAccessible = true
            method.invoke(utils, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the target method's own exception instead of the reflective wrapper.
            // Because of this, the dialog is not dismissed on failure.
            throw e.cause!!
        }
        dialog.dismiss()
    }
}
