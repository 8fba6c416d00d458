/*
 * Refreshes the stored verification time whenever the member is active, so the periodic
 * verification waits a full interval after the last use.
 */
package tw.com.belveren.core.verify

import android.content.Context
import tw.com.belveren.core.config.SystemConfig
import tw.com.belveren.core.prefs.PrefsDataSource

/**
 * The member's touches keep the last verification fresh: while it has not run out, each touch
 * moves its time to now, so the periodic verification asks again only after that long without use.
 */
class CheckExtendSecurityVerification(private val prefs: PrefsDataSource) {
    fun extendIfNeeded(context: Context) {
        val now = System.currentTimeMillis()
        val last = prefs.getVerifySecurityTimestamp()
        // Zero means no verification is stored, so nothing is extended. Example: last is 1,000,
        // the interval 300,000 and now 200,000; 301,000 ≥ 200,000, so the time moves to 200,000.
        // Once the interval has passed the time stays as it is.
        if (last > 0 && last + SystemConfig.getVerifySecurityInterval(prefs) >= now) {
            prefs.setVerifySecurityTimestamp(now)
        }
    }
}
