/*
 * Initializes the SDK in two phases: tracking setup runs on the IO dispatcher and finishes before
 * security, preferences, launch environment, locale and application id are set up in that order.
 */
package tw.com.belveren.core.manager

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.security.SecurityHelper
import tw.com.belveren.core.util.AppUtil
import tw.com.belveren.core.util.locale.LocaleHelper

internal suspend fun BelveRenManager.Companion.configureApp(
    applicationContext: Context,
    appName: String,
    envType: EnvType
) {
    withContext(Dispatchers.IO) {
        configureTracking(appName, envType)
    }

    // An Exception from these steps skips the remaining ones and is reported rather than rethrown;
    // exceptions from configureTracking above are not caught here.
    try {
        SecurityHelper.init(applicationContext)
        PrefsDataSource.apply {
            init(applicationContext)
            setLaunchEnv(envType, appName)
            LocaleHelper.persistSelectedLocale(applicationContext, LanguageCode.zhTW)
            setApplicationId(AppUtil.getApplicationData(applicationContext, "tw.com.belveren.event.id"))
        }
    } catch (e: Exception) {
        withContext(Dispatchers.IO) {
            reportInitError(e)
        }
    }
}
