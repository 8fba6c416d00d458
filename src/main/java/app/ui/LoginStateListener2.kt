/*
 * Forwards login and logout events to a HomeActivity7 instance through reflection. Each handler
 * rebuilds a class name code point by code point from seed-derived keys. It then looks up a public
 * method on that class that takes one primitive boolean and invokes it on the target with false.
 * The two handlers differ in the per-character key formula and in the seeds and decoders used for
 * the method name.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import tw.com.belveren.core.manager.OnLoginEventData
import tw.com.belveren.core.manager.OnLogoutEventData
import tw.com.belveren.core.manager.BelveRenLoginStateListener

internal class LoginStateListener2(private val target: HomeActivity7) : BelveRenLoginStateListener {
    override fun onLogin(loginEventData: OnLoginEventData) {
        // Decode the name of the target's class
        val classSeed = ShiftSeed.value() xor 0x95082826.toInt()
        // toShort().toInt() keeps the low 16 bits and sign-extends them, so each key falls in
        // -32768..32767.
        val classKey = (MaskSeed.value() xor classSeed).toShort().toInt()
        val classOffset = (MaskSeed.value() xor -13634).toShort().toInt()
        val encodedClass = ""
        // The array is sized by UTF-16 length, which is never smaller than the code point count,
        // so it cannot overflow; classLength ends as the number of code points written.
        val classChars = IntArray(encodedClass.length)
        val classCursor = StringCursor(encodedClass)
        var classLength = 0
        while (classCursor.hasNextCodePoint()) {
            val codePoint = classCursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point is shifted down by classKey plus its index plus classOffset; with
            // classKey 3 and classOffset 2, a decoded value 102 at index 1 becomes 102 - 4 - 2 =
            // 96 before re-encoding.
            classChars[classLength] = codec.encode(codec.decode(codePoint) - (classKey + classLength) - classOffset)
            classLength++
        }
        // getMethod finds only public methods, inherited ones included; an unknown class or method
        // throws ClassNotFoundException or NoSuchMethodException.
        val method = Class.forName(String(classChars, 0, classLength))
            .getMethod(CharShifter.decode("", (XorSeed.value() xor 3401).toShort()), Boolean::class.javaPrimitiveType)
        try {
            method.isAccessible = true
            method.invoke(target, false)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so the caller sees the target method's own exception.
            throw e.cause!!
        }
    }

    override fun onLogout(logoutEventData: OnLogoutEventData) {
        // Decode the name of the target's class
        val mixedSeed = MixSeed.value() xor 0xbb7ebef4.toInt()
        val classKey = (StepSeed.value() xor mixedSeed).toShort().toInt()
        val classStep = (StepSeed.value() xor 0x4fcf).toShort().toInt()
        val encodedClass = ""
        val classChars = IntArray(encodedClass.length)
        val classCursor = StringCursor(encodedClass)
        var classLength = 0
        while (classCursor.hasNextCodePoint()) {
            val codePoint = classCursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The index wraps by modulus over KeyTable, so KeyTable.values must be non-empty.
            val tableKey = KeyTable.values[classLength % KeyTable.values.size].toInt()
            // Subtracts the table entry XOR (index * classStep + classKey); with entry 5, index 2,
            // step 3 and key 1, that is 5 xor 7 = 2.
            classChars[classLength] = codec.encode(codec.decode(codePoint) - (tableKey xor (classLength * classStep + classKey)))
            classLength++
        }
        val method = Class.forName(String(classChars, 0, classLength))
            .getMethod(StringDecoder.unshift("", (MaskSeed.value() xor -17010).toShort()), Boolean::class.javaPrimitiveType)
        try {
            method.isAccessible = true
            method.invoke(target, false)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }
}
