/*
 * Answers each lookup from the first source that returns a non-empty string, walking the list that
 * init fills. getRegex and getRegexHint use the same walk, so a pattern and its hint may come from
 * different sources.
 */
package tw.com.belveren.core.util.field.factory

import android.content.Context
import android.text.TextUtils

import java.util.ArrayList

/**
 * 使用順序 : config.xml cache <br></br>
 * 由此順序找對應值：<br></br>
 *  1.Config cache<br></br>
 *  2.Fixed RegExpStr 固定表達式<br></br>
 *  3.Config.xml (from backup app config)
 */
class RegExpGod constructor(
    ctx: Context,
    configCacheFactory: RegExpFromConfigCache = RegExpFromConfigCache(ctx),
    fixedRegExp: FixedRegExp = FixedRegExp(),
) : RegExpFactory {
    private val factoryList: MutableList<RegExpFactory> = ArrayList()

    override fun getRegex(id: String): String {
        // If every source returns empty, the loop ends with the last source's empty result, and
        // that is returned.
        var re = ""
        for (factory: RegExpFactory in factoryList) {
            // 找到值就跳出
            re = factory.getRegex(id)
            if (!TextUtils.isEmpty(re)) {
                break
            }
        }
        return re
    }

    override fun getRegexHint(id: String): String {
        var re = ""
        for (factory: RegExpFactory in factoryList) {
            // 找到值就跳出
            re = factory.getRegexHint(id)
            if (!TextUtils.isEmpty(re)) {
                break
            }
        }
        return re
    }

    /**
     * The order of these adds sets the lookup priority, so changing it changes which source wins.
     */
    init {
        // 先從config cache拿起
        factoryList.add(configCacheFactory)
        factoryList.add(fixedRegExp)
        factoryList.add(RegExpFromBackupConfig(ctx))
    }
}
