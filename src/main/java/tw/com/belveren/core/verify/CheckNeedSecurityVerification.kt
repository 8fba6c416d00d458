/*
 * Decides whether a logged-in user must pass security verification again. A logged-out user, or
 * one whose stored verify status has secPwdStatus equal to 1, never needs it. Otherwise it is
 * needed once the last verification time plus the configured interval lies before the current
 * time. The other three checks are delegated to the native call with a fixed code each.
 */
package tw.com.belveren.core.verify

import com.appGuard.andJni.JniLib1708582744
import java.util.Calendar
import tw.com.belveren.core.config.SystemConfig
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class CheckNeedSecurityVerification(
    private val prefs: PrefsDataSource
) {

    companion object

    private val logger : Logger = Logger(LogUtil.genTag(this), false)

    fun isNeed(): Boolean {

        val lastSecurityTimestamp = prefs.getVerifySecurityTimestamp()  //上次驗證時間

        val verifyInterval = SystemConfig.getVerifySecurityInterval(prefs)  //安控驗證時間間距

        val currentTimestamp = Calendar.getInstance().timeInMillis  //現在時間

        val isLogin = UserInfoUtil.isLoginStatus(prefs)

        return if(isLogin){

            val checkVerifyStatus = UserInfoUtil.getCheckVerifyStatus(prefs)

            // A null status counts the same as no security password here, so the user falls
            // through to the time check.
            val hasSecPwd = checkVerifyStatus?.secPwdStatus == 1

            if(hasSecPwd){

                false

            }else{

                // The sum must be strictly earlier than now: with last 1000, interval 500 and now
                // 1600, 1500 < 1600 gives true, but at now 1500 it gives false.
                lastSecurityTimestamp + verifyInterval < currentTimestamp
            }

        }else{

            false

        }

    }

    // Result is computed by the protected native library
    fun isChangeSeseionID() : Boolean { return JniLib1708582744.cZ(this, 5221) }

    fun isLoginStrengthen() : Boolean { return JniLib1708582744.cZ(this, 5222) }

    fun isNeedCheckAppSdk() : Boolean { return JniLib1708582744.cZ(this, 5223) }
}
