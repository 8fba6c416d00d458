/*
 * Clears the security-verification timestamp in prefs on an IO coroutine, then opens the requested
 * SDK screen with the optional fragment and result launcher.
 */
package tw.com.belveren.core.manager

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.util.launch.LaunchData
import tw.com.belveren.core.verify.VerifyUtil

/**
 * 進行Launch，先做security驗證驗證用Timestamp關閉
 * @param activity 用來開啟畫面
 * @param launchData 用來指定開啟的Layer
 */
internal fun CoroutineScope.verifySecurityLaunchSdkBody(activity: Activity, launchData: LaunchData, fragment: Fragment? = null, activityResultLauncher: ActivityResultLauncher<Intent>? = null) {
    launch(Dispatchers.IO) {
        VerifyUtil.closeVerifySecurityTimestamp(PrefsDataSourceFactory.getPrefsDataSource(activity))
    }
    // The clearing coroutine is not awaited, so this launch can start before the timestamp is
    // cleared.
    BelveRenManager.launchSdk(activity, launchData, fragment, activityResultLauncher)
}
