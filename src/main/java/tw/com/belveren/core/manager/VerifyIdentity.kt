/*
 * For a logged-in user, opens the identity-verification screen through BelveRenManager.launchSdk,
 * which handles the callback. Otherwise it answers the callback at once with a NOT_LOGGED_IN
 * failure JSON and opens no screen.
 */
package tw.com.belveren.core.manager

import android.app.Activity

import tw.com.belveren.core.manager.model.ErrorCodeVerifyIdentity
import tw.com.belveren.core.manager.model.ResVerifyIdentity
import tw.com.belveren.core.util.LaunchUtil

/**
 * 進行用戶身分驗證
 * @param activity 用來開啟畫面
 * @param callback 回傳結果使用
 */
internal fun verifyIdentityTask(
    isLogin: Boolean,
    activity: Activity,
    callback: CallbackFunction<String>
) {
    if (isLogin) {
        val launchData = LaunchUtil.creadtVerifyIdentityLaunchData()
        BelveRenManager.launchSdk(activity, launchData, callback)
    } else {
        callback.callback(ResVerifyIdentity.fail(ErrorCodeVerifyIdentity.NOT_LOGGED_IN).toJsonString())
    }
}
