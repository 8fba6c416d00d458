/*
 * Turns on tracker logging and returns the UCCU reply from the tracking URL; only EnvType.PROD
 * selects production, and every other value uses stage.
 */
package tw.com.belveren.core.manager

import com.belveren.trackingsdk.Tracker
import com.belveren.trackingsdk.TrackerLogger
import com.belveren.trackingsdk.TrackingURL

import v1.Beagle

internal suspend fun BelveRenManager.configureUccu(appName: String, envType: EnvType): Beagle.GetUCCUReply {
    TrackerLogger.turnOnLogger()
    //launch env設定
    val url = if (envType == EnvType.PROD) TrackingURL.PROD else TrackingURL.STAGE
    return Tracker.getUCCURequest(appName, url)
}
