package tw.com.belveren.core.util.field.factory

import android.content.Context

/**
 * 從config.xml 中取出正規表達
 */
class RegExpFromConfigXml constructor(private val ctx: Context) : RegExpFactory {
    /**
     * Each call delegates to getRegular with the stored context. Nothing is cached here.
     */
    override fun getRegex(id: String): String = getRegular(ctx, id)

    override fun getRegexHint(id: String): String = getRegularHint(ctx, id)
}
