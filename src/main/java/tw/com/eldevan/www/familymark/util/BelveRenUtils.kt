/*
 * Thin wrappers that forward to BelveRenManager.entrance; both methods do the same thing under
 * different names for their callers.
 */
package tw.com.eldevan.www.familymark.util

import android.app.Activity
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.manager.EntranceType

/**
 * The store app's doors into the wallet SDK (app.ui's LoginStatusCallback).
 */
object BelveRenUtils {

    /** Opens the wallet at the entrance the caller names. */
    fun entrance(activity: Activity, type: EntranceType, callBackTask: Runnable?) {
        // The callback task, which may be null, goes to the manager unchanged.
        BelveRenManager.entrance(activity, type, callBackTask)
    }

    /**
     * Completes the log-in the host asked about when the member is not logged in to the wallet yet:
     * the wallet's entrance (its log-in) at the type the caller names.
     */
    fun complete(activity: Activity, type: EntranceType, callBackTask: Runnable?) {
        entrance(activity, type, callBackTask)
    }
}
