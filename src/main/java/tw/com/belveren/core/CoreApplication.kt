/*
 * Gives Java and Kotlin callers the host Application, which PrefsDataSource holds as its context.
 */
package tw.com.belveren.core

import android.app.Application
import tw.com.belveren.core.prefs.PrefsDataSource

/**
 * The host application the SDK was configured with (BelveRenManager.configure).
 */
class CoreApplication {
    companion object {
        @JvmStatic
        fun getInstance(): Application = PrefsDataSource.ctx
    }
}
