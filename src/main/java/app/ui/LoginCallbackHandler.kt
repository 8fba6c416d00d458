/*
 * Answers a login callback in three steps. It reflectively calls a no-argument method on the Utils
 * object, where both the class name and the method name are decoded from Seed* values. It treats
 * the returned value as an app id. It then opens a page for that id and message.url from the
 * activity. The code and msg arguments play no part in the result.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.support.LoginCallback
import java.lang.reflect.InvocationTargetException
import tw.com.eldevan.www.familymark.api.family.response.newresponse.Message
import tw.com.eldevan.www.familymark.util.Utils

class LoginCallbackHandler internal constructor(
        private val activity: ApiInvoker,
        private val message: Message)
        : LoginCallback {

    override fun callback(code: Int, msg: String) {
        // Throws ClassCastException unless the activity is a FragmentActivity.
        val hostActivity = activity as FragmentActivity
        val utils = Utils
        val classMask = SeedPad.value() xor ((0x4ede30bd or 0xa5f1f01) and (1323184317.inv() or 174006017.inv()))
        val utilsClass = Class.forName(KeyDecoder.decode("", (SeedPad.value() xor classMask).toShort()))
        val methodMask = (2089644159.inv() and 0x77490f92) or (2001276818.inv() and 0x7c8d707f)
        val methodStepKey = (197419363.inv() and methodMask) or (methodMask.inv() and 0xbc46163)
        val methodOffsetKey = 0xf87b52c xor 0xf87b214
        val firstBias = SeedBias.value()
        val secondBias = SeedBias.value()
        val method = utilsClass.getMethod(
            PairDecoder.unscramble(
                "",
                ((firstBias or methodStepKey) and (firstBias.inv() or methodStepKey.inv())).toShort(),
                ((secondBias or methodOffsetKey) and (secondBias.inv() or methodOffsetKey.inv())).toShort()
            )
        )
        val result = try {
            method.isAccessible = true
            method.invoke(utils)
        } catch (e: InvocationTargetException) {
            // Rethrows the called method's own exception, so no page is opened.
            throw e.cause!!
        }
        // Throws if the method returns null or anything that is not a String.
        val appId = result as String
        JBUniMini.openUniPage(hostActivity, appId, message.url)
    }
}
