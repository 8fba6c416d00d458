/*
 * Reacts to login-state notifications for the home screen. It branches first on the callback
 * status and, for LOGIN, on a numeric status code. Depending on the branch, it either dismisses
 * the home activity's dialog, calls BelveRenUtils.complete, or calls BelveRenUtils.entrance. Both
 * BelveRenUtils calls pass EntranceType.Default and null, and statuses not listed are ignored.
 */
package app.ui

import android.util.Log
import tw.com.eldevan.www.familymark.util.BelveRenUtils
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.belveren.core.manager.CallbackFunction
import tw.com.belveren.core.manager.CallbackStatus
import tw.com.belveren.core.manager.EntranceType
import tw.com.belveren.core.manager.LoginStatusCallbackData

/**
 * Every branch acts on the one activity given here and reads its dialog field.
 */
class LoginStatusCallback(private val homeActivity: HomeActivity) : CallbackFunction<LoginStatusCallbackData> {
    override fun callback(callbackData: LoginStatusCallbackData) {
        when(callbackData.callbackStatus) {
            CallbackStatus.LOGIN -> {
                when(callbackData.status) {
                    // Only codes 1 and 2 close the dialog; any other LOGIN code, such as 0 or 3,
                    // goes to complete instead.
                    1, 2 -> {
                        Utils.dismissDialog(homeActivity, homeActivity.dialog)
                    }
                    else -> {
                        BelveRenUtils.complete(homeActivity, EntranceType.Default, null)
                    }
                }
            }
            // These three statuses share one path, so a status added to this list is also routed
            // to entrance.
            CallbackStatus.VERIFY,
            CallbackStatus.DEEP_LINK,
            CallbackStatus.LOGOUT -> {
                BelveRenUtils.entrance(
                    homeActivity,
                    EntranceType.Default,
                    null
                )
                // Logs the status name only after entrance has returned.
                Log.d("", "" + callbackData.callbackStatus.name)
            }
            else -> Unit
        }
    }
}
