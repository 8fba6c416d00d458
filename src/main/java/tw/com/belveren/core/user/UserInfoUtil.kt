/*
 * Static helpers for login state, stored user info, verification status and logout. All but the
 * delayed logout forward to a native library call, passing the companion, the argument and a fixed
 * integer selector, and cast the result to the declared type. Most come in pairs that take either
 * a Context or a PrefsDataSource. The delayed logout broadcasts a logout event, optionally waits,
 * files an error report and then notifies login-state observers.
 */
package tw.com.belveren.core.user

import android.content.Context
import com.appGuard.andJni.JniLib1708582744
import com.belveren.trackingsdk.Tracker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tw.com.belveren.core.internal.EventType
import tw.com.belveren.core.internal.BelveRenEventBroadcaster
import tw.com.belveren.core.member.LoginStateSubject
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.user.data.CheckVerifyStatusInfo
import tw.com.belveren.core.user.data.UserInfo

class UserInfoUtil {
    companion object {
        fun isLoginStatus(context: Context): Boolean {
            return JniLib1708582744.cZ(this, context, 4855)
        }

        fun isLoginStatus(prefs: PrefsDataSource): Boolean {
            return JniLib1708582744.cZ(this, prefs, 4856)
        }

        fun getUserInfo(context: Context? = null): UserInfo {
            // The cast throws if the native call returns null or any type other than UserInfo.
            return JniLib1708582744.cL(this, context, 4853) as UserInfo
        }

        fun getCheckVerifyStatus(context: Context): CheckVerifyStatusInfo {
            return JniLib1708582744.cL(this, context, 4851) as CheckVerifyStatusInfo
        }

        fun getCheckVerifyStatus(prefs: PrefsDataSource): CheckVerifyStatusInfo {
            return JniLib1708582744.cL(this, prefs, 4852) as CheckVerifyStatusInfo
        }

        fun getUserInfo(prefs: PrefsDataSource): UserInfo {
            return JniLib1708582744.cL(this, prefs, 4854) as UserInfo
        }

        fun logoutClear(context: Context) {
            JniLib1708582744.cV(this, context, 4857)
        }

        fun logoutClear(prefs: PrefsDataSource) {
            JniLib1708582744.cV(this, prefs, 4858)
        }


        fun logoutGoToLogin(context: Context) {
            JniLib1708582744.cV(this, context, 4859)
        }



        fun logoutGoToLogin(context: Context, delayTime: Long) {
            // Each call starts a new MainScope, so these steps run on the main dispatcher, and
            // nothing here keeps or cancels the job.
            MainScope().launch {
                BelveRenEventBroadcaster.sendEvent(context, EventType.onLogout)
                // Zero or a negative delay skips the wait; a delay of 500 holds the logout
                // notification 500 ms after the broadcast.
                if (delayTime > 0) {
                    delay(delayTime)
                }
                Tracker.errorReport("BelveRenLogoutTracker", "Logout from ApiError RtnCode")
                LoginStateSubject.notify(LoginStateSubject.ACTION_LOGOUT)
            }
        }
    }
}
