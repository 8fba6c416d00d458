/*
 * When a login flow reports back, the callback resolves a class and a no-argument method from
 * names decoded at runtime, then invokes that method on Utils to get a URL string. It decodes an
 * intent-extra key the same way and passes the activity, the URL and that extra's value to
 * JBUniMini.openUniPage. The code and message it receives are never read.
 */
package app.ui

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.support.LoginCallback

import java.lang.reflect.InvocationTargetException

import tw.com.eldevan.www.familymark.util.Utils

class LoginResultCallback internal constructor(
    private val host: ApiInvoker,
    private val intent: Intent
) : LoginCallback {
    override fun callback(code: Int, msg: String) {
        // The cast throws ClassCastException unless the ApiInvoker passed in is also a
        // FragmentActivity.
        val activity = host as FragmentActivity

        // Decode the name of the utility class
        val nameShift = (ClockSeed.value() xor 0xffffe420.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CodePointCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.next()
            val codec = GlyphCodec.of(codePoint)
            // Each code point is shifted down by the shift xored with its index, so with shift 5
            // index 0 subtracts 5 and index 1 subtracts 4.
            nameCodes[nameLength] = codec.encode(codec.decode(codePoint) - (nameShift.toInt() xor nameLength))
            nameLength++
        }
        val uriClass = Class.forName(String(nameCodes, 0, nameLength))

        val methodMask = ProcessSeed.value() xor 0x95083a89.toInt()
        val methodFirst = (BuildSeed.value() xor 0xfffff265.toInt()).toShort()
        val methodSecond = (methodMask xor BuildSeed.value()).toShort()
        val uriMethod = uriClass.getMethod(PairCipher.decode("", methodFirst, methodSecond))
        val result = try {
            uriMethod.isAccessible = true
            uriMethod.invoke(Utils)
        } catch (e: InvocationTargetException) {
            // Rethrows the called method's own exception instead of the reflection wrapper; the !!
            // throws NullPointerException if there is no cause.
            throw e.cause!!
        }
        val url = result as String

        // Decode the key of the intent extra
        val extraOffset = (ProcessSeed.value() xor 0xfffff129.toInt()).toShort()
        val extraStep = (ProcessSeed.value() xor 0xffffb084.toInt()).toShort()
        val extraCodes = IntArray("".length)
        val extraCursor = CodePointCursor("")
        var extraLength = 0
        while (extraCursor.hasNext()) {
            val codePoint = extraCursor.next()
            val codec = GlyphCodec.of(codePoint)
            val key = CipherKey.shorts[extraLength % CipherKey.shorts.size]
            extraCodes[extraLength] = codec.encode(
                ((extraOffset + extraOffset + extraLength * extraStep) xor key.toInt()) + codec.decode(codePoint)
            )
            extraLength++
        }

        JBUniMini.openUniPage(
            activity,
            url,
            intent.getStringExtra(String(extraCodes, 0, extraLength)) ?: ""
        )
    }

}
