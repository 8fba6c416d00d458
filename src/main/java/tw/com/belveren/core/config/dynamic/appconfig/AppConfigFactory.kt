/*
 * Reads app configuration from two AppConfigHelper sources in a fixed order: the copy stored in
 * preferences, then the bundled backup. getUrl, getText and getTextByLocale return the first
 * non-empty answer, while getArray and getStringArray consult only the preferences source. Both
 * helpers are built in the constructor, so each factory fixes its documents and locale at
 * creation.
 */
package tw.com.belveren.core.config.dynamic.appconfig

import android.content.Context
import android.text.TextUtils

class AppConfigFactory(ctx: Context) {
    // prefs first, backup config as fallback
    private val factoryList = mutableListOf<AppConfigHelper>()

    init {
        factoryList.add(AppConfigHelper.newInstanceFromPrefs(ctx))
        factoryList.add(AppConfigBackupUtil.getAppConfigHelper(ctx))
    }

    /**
     * Returns null only when neither source has a non-empty URL for nodeId.
     */
    fun getUrl(nodeId: String): AppConfigUrl? {
        var url: AppConfigUrl? = null
        for (f in factoryList) {
            url = f.getUrl(nodeId)
            if (url != null) {
                break
            }
        }
        return url
    }

    /**
     * When no source has text, the loop ends with the backup source's result, which is an empty
     * string.
     */
    fun getText(nodeId: String): String {
        var content = ""
        for (f in factoryList) {
            content = f.getText(nodeId)
            if (!TextUtils.isEmpty(content)) {
                break
            }
        }
        return content
    }

    fun getStringArray(nodeId: String): List<String> = getArray(nodeId)

    /**
     * Reads only the preferences source, and text without a comma gives an empty list. So a single
     * value "a" yields [], while "a, b" yields [a, b] after trimming.
     */
    fun getArray(nodeId: String): List<String> {
        var content = factoryList.firstOrNull()?.getText(nodeId)
        content = if (content?.contains(",") == true) {
            content
        } else {
            null
        }

        return content?.split(",")?.map { it.trim() } ?: listOf()
    }

    fun getTextByLocale(nodeId: String): String {
        var content = ""
        for (f in factoryList) {
            content = f.getTextByLocale(nodeId)
            if (!TextUtils.isEmpty(content)) {
                break
            }
        }
        return content
    }
}
