package tw.com.belveren.core.prefs

import android.content.Context

class PrefsDataSourceFactory {
    companion object {
        /**
         * Returns a new PrefsDataSourceImp on every call.
         */
        fun getPrefsDataSource(ctx: Context): PrefsDataSource = PrefsDataSourceImp(ctx)
    }
}
