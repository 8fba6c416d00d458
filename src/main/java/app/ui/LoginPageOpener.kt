/*
 * As a login callback, it reflectively fetches a string from Utils and opens that page through
 * JBUniMini in the host activity. The class and method names are decoded first, and the extra
 * argument is read from the stored intent under a decoded key.
 */
package app.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.support.LoginCallback
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.util.Utils

internal class LoginPageOpener(
    private val activity: BannerLoader,
    private val intent: Intent,
) : LoginCallback {
    override fun callback(code: Int, msg: String) {
        // The cast throws ClassCastException unless the BannerLoader passed in is also a
        // FragmentActivity.
        val hostActivity = activity as FragmentActivity
        val cls = Class.forName(
            ClassNameDecoder.decode("", (SecondaryKeySource.value() xor 0x7F06).toShort()),
        )
        val methodKey = TertiaryKeySource.value() xor 0x86e484ca.toInt()
        val method = cls.getMethod(
            MethodNameDecoder.decode(
                "",
                (methodKey xor NameKeySource.value()).toShort(),
                (NameKeySource.value() xor 0xFFFFFD16.toInt()).toShort(),
            ),
        )
        val result = try {
            method.isAccessible = true
            method.invoke(Utils)
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause lets callers see the exception the target method threw rather
            // than the reflection wrapper.
            throw e.cause!!
        }
        val uniMiniAddress = result as String

        // Decode the extra key code point by code point
        val keyShift = (PrimaryKeySource.value() xor 0xFFFFA859.toInt()).toShort()
        val keyChars = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyLength = 0
        while (keyReader.hasNext()) {
            val codePoint = keyReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            // Each output code point is the input value plus keyShift plus its index, so index 2
            // with value v becomes keyShift + 2 + v.
            keyChars[keyLength] = codec.fromValue(keyShift + keyLength + value)
            keyLength++
        }

        JBUniMini.openUniPage(
            hostActivity,
            uniMiniAddress,
            intent.getStringExtra(String(keyChars, 0, keyLength))
                ?: "",
        )
    }
}
