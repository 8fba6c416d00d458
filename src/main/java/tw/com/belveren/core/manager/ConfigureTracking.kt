/*
 * Turns on tracker logging, requests UCCU data from the production or stage tracking URL chosen by
 * envType, then tags the call as SF1.
 */
package tw.com.belveren.core.manager

import com.belveren.trackingsdk.Tracker
import com.belveren.trackingsdk.TrackerLogger
import com.belveren.trackingsdk.TrackingURL
import com.belveren.trackingsdk.tag

import v1.Beagle

internal suspend fun BelveRenManager.Companion.configureTracking(appName: String, envType: EnvType) {
    TrackerLogger.turnOnLogger()
    //launch env設定
    val url = if (envType == EnvType.PROD) TrackingURL.PROD else TrackingURL.STAGE
    Tracker.getUCCURequest(appName, url)
    tag(Beagle.SdkFunctionTag.SF1)
}
