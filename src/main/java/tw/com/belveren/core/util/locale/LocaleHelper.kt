/*
 * Works out the SDK's language from preferences, falling back to the SystemConfig default, and
 * turns a locale into a language tag.
 */
package tw.com.belveren.core.util.locale

import android.content.Context
import tw.com.belveren.core.config.SystemConfig
import tw.com.belveren.core.manager.LanguageCode
import tw.com.belveren.core.prefs.PrefsUtil

/**
 * The SDK's chosen language: stored in the SDK preferences, zh-TW when none is stored.
 */
object LocaleHelper {
    /**
     * A getter, so each use builds a new CustomLocale.
     */
    private val defaultLocale get() = CustomLocale(SystemConfig.DEFAULT_LOCALE_LANG, SystemConfig.DEFAULT_LOCALE_COUNTRY)

    /**
     * A null locale, or one with an empty isoLanguage, falls back to the default.
     */
    fun getSelectedLocaleWithDefault(customLocale: CustomLocale?): CustomLocale =
        customLocale?.takeIf { it.isoLanguage.isNotEmpty() } ?: defaultLocale

    /**
     * Any exception from reading the preferences is swallowed and gives the default.
     */
    fun getSelectedLocaleWithDefault(context: Context): CustomLocale =
        getSelectedLocaleWithDefault(runCatching { PrefsUtil.getCustomLocale(context) }.getOrNull())

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun persistSelectedLocale(context: Context, languageCode: LanguageCode) =
        PrefsUtil.setCustomLocale(context, languageCode.locale)

    /** A language tag such as "zh-TW", or "en" when there is no country. */
    fun getLocaleString(context: Context, language: String, country: String): String =
        if (country.isEmpty()) language else "$language-$country"

    fun getLocaleString(context: Context, locale: CustomLocale): String =
        getLocaleString(context, locale.isoLanguage, locale.isoCountry)
}
