/*
 * Decides whether the launching app, as recorded in PrefsDataSource, is listed in the app config's
 * FISCApproveAppName array.
 */
package tw.com.belveren.core.intertransfer

import android.content.Context

import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.prefs.PrefsDataSource

class FISCApproveAppFactory {
    companion object {

        fun checkAppApprove(context: Context): Boolean {
            // The launching app must appear in the configured FISC-approved app list
            var fiscApprovedAppsList =
                AppConfigFactory(context).getStringArray("FISCApproveAppName")
            fiscApprovedAppsList.forEach {
                // Config entries are lowercased and trimmed, but the launch name is only
                // lowercased, so an entry " Abc " matches the launch name "abc" but not " abc ".
                if (it.lowercase().trim() == PrefsDataSource.getLaunchAppName().lowercase()) {
                    return true
                }
            }
            return false
        }
    }
}
