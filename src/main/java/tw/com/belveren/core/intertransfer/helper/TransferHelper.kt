/*
 * Decides whether a transfer may start on this device. A rooted device or enabled USB debugging
 * blocks it and shows an alert, unless the environment permissions turn that check off.
 */
package tw.com.belveren.core.intertransfer.helper

import android.content.Context
import tw.com.belveren.core.env.EnvPermissions
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.RootUtil
import tw.com.belveren.core.util.SystemSettingsUtil

class TransferHelper {
    companion object {
        fun checkIsAbleToTransfer(context: Context): Boolean {
            val isRooted = RootUtil.isDeviceRooted()
            val isAdbDebuggingEnabled = SystemSettingsUtil.adbDebuggingEnabled(context)
            val envPermissions = EnvPermissions(context).init()
            // Branch order decides the outcome: the exemption wins over both checks, and a rooted
            // device gets only the root alert even when debugging is also on.
            return when {
                envPermissions.isNotCheckRootOrUSBDebugging() -> true
                isRooted -> {
                    AlertUtil.showRootAlert(context)
                    false
                }
                isAdbDebuggingEnabled -> {
                    AlertUtil.showUSBDebuggingAlert(context)
                    false
                }
                else -> true
            }
        }
    }
}
