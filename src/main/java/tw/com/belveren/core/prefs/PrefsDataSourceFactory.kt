package tw.com.belveren.core.prefs

import android.content.Context

class PrefsDataSourceFactory {
    companion object {
        /**
         * Returns the one PrefsDataSource, set up on the application context.
         */
        fun getPrefsDataSource(ctx: Context): PrefsDataSource = PrefsDataSource.apply { init(ctx.applicationContext) }
    }
}
