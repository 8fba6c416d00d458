/*
 * Runs the same startup sequence on the manager instance: configureUccu finishes on the IO
 * dispatcher first, then security, preferences, launch environment, locale and application id are
 * set up.
 */
package tw.com.belveren.core.manager

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.security.SecurityHelper
import tw.com.belveren.core.util.AppUtil
import tw.com.belveren.core.util.locale.LocaleHelper

internal suspend fun BelveRenManager.configure2(
    applicationContext: Context,
    appName: String,
    envType: EnvType
) {
    withContext(Dispatchers.IO) {
        configureUccu(appName, envType)
    }

    // Any Exception here stops the remaining steps and goes to reportInitErrorAgain on the IO
    // dispatcher instead of reaching the caller.
    try {
        SecurityHelper.init(applicationContext)
        PrefsDataSource.apply {
            init(applicationContext)
            setLaunchEnv(envType, appName)
            // The stored locale is zhTW whatever the device language is.
            LocaleHelper.persistSelectedLocale(applicationContext, LanguageCode.zhTW)
            setApplicationId(AppUtil.getApplicationData(applicationContext, "tw.com.belveren.event.id"))
        }
    } catch (e: Exception) {
        withContext(Dispatchers.IO) {
            reportInitErrorAgain(e)
        }
    }
}
