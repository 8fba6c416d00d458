/*
 * Answers pattern and hint lookups by id from one AppConfigHelper, built from the prefs when this
 * object is constructed and reused for every call.
 */
package tw.com.belveren.core.util.field.factory

import android.content.Context

import tw.com.belveren.core.config.dynamic.appconfig.AppConfigHelper

/**
 * 從 config cache (prefs) 中取出正規表達
 */
class RegExpFromConfigCache constructor(private val ctx: Context) : RegExpFactory {
    private val appConfigHelper: AppConfigHelper = AppConfigHelper.newInstanceFromPrefs(ctx)
    override fun getRegex(id: String): String = appConfigHelper.getRegExp(id)

    override fun getRegexHint(id: String): String = appConfigHelper.getText(id)
}
