/*
 * Gates entry to the inter-transfer screen. Root status and USB debugging are checked on the IO
 * dispatcher. InterTransActivity then opens in receive or transfer mode, unless a failed check
 * blocks it with an alert.
 */
package tw.com.belveren.core.manager

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tw.com.belveren.core.env.EnvPermissions
import tw.com.belveren.core.intertransfer.InterTransActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.RootUtil
import tw.com.belveren.core.util.SystemSettingsUtil

internal suspend fun checkTransferSystemStatusAndMemberUsableAction(activity: Activity, isReceive: Boolean) {
    // Both checks run before the environment decision, including when it skips them.
    val isRoot = withContext(Dispatchers.IO) { RootUtil.isDeviceRooted() }
    val isUsb = withContext(Dispatchers.IO) { SystemSettingsUtil.adbDebuggingEnabled(activity) }
    // 是否拉過debug及root
    when (EnvPermissions(activity).init().isNotCheckRootOrUSBDebugging()) {
        true -> when (isReceive) {
            // Receive opens the screen with no code; transfer passes MODE_ENTRANCE.
            true -> InterTransActivity.startActivity(activity)
            else -> InterTransActivity.startActivity(activity, InterTransActivity.MODE_ENTRANCE)
        }
        else -> when {
            // Root is checked first, so a rooted device with USB debugging on only shows the root
            // alert.
            isRoot -> AlertUtil.showRootAlert(activity)
            isUsb -> AlertUtil.showUSBDebuggingAlert(activity)
            else ->
                when (isReceive) {
                    true -> InterTransActivity.startActivity(activity)
                    else -> InterTransActivity.startActivity(activity, InterTransActivity.MODE_ENTRANCE)
                }
        }
    }
}
