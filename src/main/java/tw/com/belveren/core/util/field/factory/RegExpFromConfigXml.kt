package tw.com.belveren.core.util.field.factory

import android.content.Context
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigHelper

/**
 * 從config.xml 中取出正規表達
 */
class RegExpFromConfigXml constructor(private val ctx: Context) : RegExpFactory {
    /**
     * Each call reads the configuration XML kept in the prefs anew. Nothing is cached here.
     */
    override fun getRegex(id: String): String = AppConfigHelper.newInstanceFromPrefs(ctx).getRegExp(id)

    override fun getRegexHint(id: String): String = AppConfigHelper.newInstanceFromPrefs(ctx).getText(id)
}
