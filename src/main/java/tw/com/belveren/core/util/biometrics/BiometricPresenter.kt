/*
 * Decides how the biometric screen reacts to a BiometricPrompt error code and reports back through
 * ViewI. Cancel codes close or cancel quietly. Any other code shows an alert whose confirm button
 * dismisses the view.
 */
package tw.com.belveren.core.util.biometrics

import android.content.Context
import androidx.biometric.BiometricPrompt
import tw.com.belveren.core.R
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class BiometricPresenter(private val ctx: Context, private val view: ViewI) {

    private val logger = Logger(LogUtil.genTag(this))

    fun onAuthError(errorCode: Int, errString: String) {
        // A system cancel only dismisses the view, while a user cancel or the negative button is
        // reported as onAuthCanceled. Neither of them shows a dialog.
        if (errorCode == BiometricPrompt.ERROR_CANCELED) {
            view.dismissMe()
            return
        } else if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            view.onAuthCanceled()
            return
        }

        // No enrolled biometrics gets its own message. Other codes use errString, or a default
        // text holding the code when errString is empty.
        val dialogMessage =
                when (errorCode) {
                    BiometricPrompt.ERROR_NO_BIOMETRICS ->
                            ctx.getString(R.string.belveren_sdk_biometric_error_not_enroll)
                    else -> {
                        if (errString.isEmpty()) {
                            ctx.getString(R.string.belveren_sdk_biometric_error_default, errorCode)
                        } else {
                            errString
                        }
                    }
                }

        // The alert's confirm button calls dismissMe, so the view closes after any shown error.
        AlertUtil.show(
                ctx,
                ctx.getString(R.string.belveren_sdk_default_alert_title),
                dialogMessage,
                { _, _ ->
                    view.dismissMe()
                },
                ctx.getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    /**
     * 由於用戶"取消"指紋辨識時不需要跳出提示視窗，所以讓 presenter 來決策是否要顯示視窗。
     * 透過此 method 詢問 presenter 是否要顯示視窗。
     */
    fun isShowAlert(errorCode: Int): Boolean {
        // These three codes must stay the same as the ones onAuthError handles without an alert.
        if (errorCode == BiometricPrompt.ERROR_CANCELED ||
                errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
        ) {
            return false
        }

        return true
    }

    interface ViewI {
        fun dismissMe()
        fun onAuthCanceled()
    }
}
