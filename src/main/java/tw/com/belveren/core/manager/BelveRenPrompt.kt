/*
 * Runs a next step only after a one-time prompt and a root check. checkPromptAlert shows the
 * prompt dialog only while the stored read flag is unset, and goes on to checkRoot when the dialog
 * button is tapped, or right away once the flag is set. checkRoot checks for root on the IO
 * dispatcher, then on the main thread runs callBackTask and then nextTask. It runs neither and
 * shows a root alert when the environment requires the check and the device is rooted.
 */
package tw.com.belveren.core.manager

import android.content.Context
import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import tw.com.belveren.core.R
import tw.com.belveren.core.env.EnvPermissions
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.RootUtil

class BelveRenPrompt {

    companion object {

        fun checkPromptAlert(context: Context, nextTask: Runnable, callBackTask: Runnable?) {
            if (PrefsDataSource.isReadPromptInstallAntivirus()) {
                checkRoot(context, nextTask, callBackTask)
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // The flag is saved in the background before the dialog appears, so the prompt
                    // counts as read even if the button is never tapped.
                    PrefsDataSource.setReadPromptInstallAntivirus(true)
                }
                AlertUtil.show(
                    context,
                    context.getString(R.string.belveren_sdk_prompt_install_antivirus_software),
                    DialogInterface.OnClickListener { _, _ ->
                        checkRoot(context, nextTask, callBackTask)
                    }
                )
            }
        }

        private fun checkRoot(context: Context, nextTask: Runnable, callBackTask : Runnable?) {
            val scope = CoroutineScope(EmptyCoroutineContext)
            scope.launch(Dispatchers.IO) {
                val isRoot = RootUtil.isDeviceRooted()
                // The root result is computed off the main thread, and the decision and alert
                // follow on Main.
                scope.launch(Dispatchers.Main) {
                    if (EnvPermissions(context).init().isNotCheckRootOrUSBDebugging()) {
                        callBackTask?.run()
                        nextTask.run()
                    } else {
                        if (isRoot) {
                            AlertUtil.showRootAlert(context)
                        } else {
                            callBackTask?.run()
                            nextTask.run()
                        }
                    }
                }
            }
        }
    }
}
