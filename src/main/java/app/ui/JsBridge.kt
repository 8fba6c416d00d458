package app.ui

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import tw.com.eldevan.www.familymark.util.Utils

class JsBridge(val activity: WebBridgeActivity) : BaseJsBridge(activity as BridgeHost) {

    @JavascriptInterface
    fun closeCherishFood() = activity.finish()

    @Throws(Throwable::class)
    @JavascriptInterface
    fun setLocationPermission() {
        val utils = Utils
        val context = activity as Context

        // Decode the intent action
        val actionKey = (KeySource.value() xor ((0x11ca1004 or 0xee35f41b.toInt()) and (298455044.inv() or (-298453989).inv()))).toShort().toInt()
        val actionChars = IntArray("".length)
        val actionReader = CodePointReader("")
        var actionLength = 0
        while (actionReader.hasMore()) {
            val codePoint = actionReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            actionChars[actionLength] = codec.fromValue(codec.toValue(codePoint) + actionKey + actionKey + actionLength)
            actionLength++
        }
        val intent = Intent(String(actionChars, 0, actionLength))

        // Decode the name of the class holding the target method
        val classMask = (0x45edcdf4 xor 0x16cfd0c) xor MaskSource.value()
        val classKey = (classMask xor MaskSource.value()).toShort().toInt()
        val classChars = IntArray("".length)
        val classReader = CodePointReader("")
        var classLength = 0
        while (classReader.hasMore()) {
            val codePoint = classReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            classChars[classLength] = codec.fromValue(codec.toValue(codePoint) - (classKey + classKey + classLength))
            classLength++
        }
        val utilsClass = Class.forName(String(classChars, 0, classLength))

        // Resolve the parameter types
        val paramTypes = arrayOfNulls<Class<*>>(ShiftSource.value() xor ((117972375.inv() and 0x27702e34) or (661663284.inv() and 0x7081d97)))
        val firstTypeMask = ((-1269324686).inv() and 0x4ba86da6) or (1269329318.inv() and 0xb457a472.toInt())
        paramTypes[0] = Class.forName(StringDecoder.decode("", (firstTypeMask xor SaltSource.value()).toShort()))

        val baseMask = (0x521c86d0 or 0xade3504d.toInt()) and (1377601232.inv() or (-1377611699).inv())
        val offsetValue = OffsetSource.value()
        val factorMask = ((0x25087b28 or 0x93e97eee.toInt()) and (621312808.inv() or (-1813414162).inv())) xor offsetValue
        val baseKey = (baseMask xor KeySource.value()).toShort().toInt()
        val factorKey = (factorMask xor KeySource.value()).toShort().toInt()
        val secondTypeChars = IntArray("".length)
        val secondTypeReader = CodePointReader("")
        var secondTypeLength = 0
        while (secondTypeReader.hasMore()) {
            val codePoint = secondTypeReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            secondTypeChars[secondTypeLength] = codec.fromValue(((secondTypeLength * factorKey) xor baseKey) + codec.toValue(codePoint))
            secondTypeLength++
        }
        paramTypes[1] = Class.forName(String(secondTypeChars, 0, secondTypeLength))

        val args = arrayOfNulls<Any>(SaltSource.value() xor 0x41bc8e75)
        args[0] = context
        args[1] = intent

        // Decode the method name
        val nameMaskBase = (1715817240.inv() and 0x696ee650) or (1768875600.inv() and 0x66454b18)
        val nameMask = ((-254515649).inv() and nameMaskBase) or (nameMaskBase.inv() and 0xf0d4663f.toInt())
        val nameKey = (nameMask xor OffsetSource.value()).toShort().toInt()
        val nameChars = IntArray("".length)
        val nameReader = CodePointReader("")
        var nameLength = 0
        while (nameReader.hasMore()) {
            val codePoint = nameReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            nameChars[nameLength] = codec.fromValue(codec.toValue(codePoint) - (nameKey + nameKey + nameKey + nameLength))
            nameLength++
        }
        val method: Method = utilsClass.getMethod(String(nameChars, 0, nameLength), *paramTypes)
        try {
            method.isAccessible = true
            method.invoke(utils, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
