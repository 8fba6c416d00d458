/*
 * Looks up patterns and hint texts by id through the helper that AppConfigBackupUtil builds from
 * the context once, at construction, and reuses for every lookup.
 */
package tw.com.belveren.core.util.field.factory

import android.content.Context

import tw.com.belveren.core.config.dynamic.appconfig.AppConfigBackupUtil
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigHelper

class RegExpFromBackupConfig constructor(private val ctx: Context) : RegExpFactory {
    private val appConfigHelper: AppConfigHelper = AppConfigBackupUtil.getAppConfigHelper(ctx)
    override fun getRegex(id: String): String = appConfigHelper.getRegExp(id)

    override fun getRegexHint(id: String): String = appConfigHelper.getText(id)
}
