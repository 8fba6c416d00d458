/*
 * Finishes the host activity when a broadcast's target package equals this app's package.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PackageFinishReceiver(private val host: LaunchActivity2) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null package, which never matches.
        if (context == null || context.packageName != intent?.`package`) return

        host.finish()
    }
}
