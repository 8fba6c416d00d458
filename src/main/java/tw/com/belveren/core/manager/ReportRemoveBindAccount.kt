/*
 * Reports a removed bound account as an error event to the tracker.
 */
package tw.com.belveren.core.manager

import com.belveren.trackingsdk.Tracker

/**
 * 上報Remove Bind Account
 */
internal suspend fun removeBindAccountTask() {
    Tracker.errorReport(
        "BelveRenLogoutTracker",
        "BelveRenManager.removeBindAccount"
    )
}
