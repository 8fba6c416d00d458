package tw.com.belveren.core.manager

import com.belveren.trackingsdk.Tracker

// Reports the logout to the tracker
internal suspend fun BelveRenManager.Companion.clearDataTask() {
    // Only sends an error report to the tracker. No local data is cleared here.
    Tracker.errorReport("BelveRenLogoutTracker","BelveRenManager.clearData")
}
