/*
 * Looks up values in an XML configuration document by XPath. Nodes sit under /confs/configuration
 * and are chosen by tag name (url, text or regex) and by id attribute. getTextByLocale also
 * narrows the configuration element with XPath lang(), which tests xml:lang. The locale is fixed
 * at construction from the user's selected locale, reduced to zh-TW, en or a default. Lookups that
 * throw log the exception and return an empty string.
 */
package tw.com.belveren.core.config.dynamic.appconfig

import android.content.Context
import android.text.TextUtils
import com.appGuard.andJni.JniLib1708582744
import java.io.IOException
import java.util.Locale
import javax.xml.parsers.ParserConfigurationException
import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Document
import org.xml.sax.SAXException
import tw.com.belveren.core.R
import tw.com.belveren.core.config.SystemConfig
import tw.com.belveren.core.util.locale.LocaleHelper
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

/**
 * There are 3 types of app config
 *  - For the specified locale
 *  - config without locale
 *  - backup config xml file as fallback
 */
class AppConfigHelper(private val document: Document, ctx: Context) {
    private val logger = Logger(LogUtil.genTag(this))

    private fun getNodeValueWithoutLocale(nodeTagName: String, nodeId: String): String {
        // match the node with the criteria
        val expr = String.format(
            Locale.US,
            "/confs/configuration/%s[@id='%s']",
            nodeTagName, nodeId
        )
        try {
            val xPath = XPathFactory.newInstance().newXPath()
            return xPath.evaluate(expr, document)
        } catch (e: ParserConfigurationException) {
            logger.exceptionLog(e)
        } catch (e: IOException) {
            logger.exceptionLog(e)
        } catch (e: SAXException) {
            logger.exceptionLog(e)
        } catch (e: XPathExpressionException) {
            logger.exceptionLog(e)
        }
        return ""
    }

    /**
     * Same lookup as above, but only configuration elements whose language matches locale are
     * searched. XPath lang() also matches sublanguages, so lang('en') accepts an element tagged
     * en-US.
     */
    private fun getNodeValueByLocale(nodeTagName: String, nodeId: String): String {
        // match the configuration node with the criteria
        val expr = String.format(
            Locale.US,
            "/confs/configuration[lang('%s')]/%s[@id='%s']",
            locale, nodeTagName, nodeId
        )
        try {
            val xPath = XPathFactory.newInstance().newXPath()
            return xPath.evaluate(expr, document)
        } catch (e: ParserConfigurationException) {
            logger.exceptionLog(e)
        } catch (e: IOException) {
            logger.exceptionLog(e)
        } catch (e: SAXException) {
            logger.exceptionLog(e)
        } catch (e: XPathExpressionException) {
            logger.exceptionLog(e)
        }
        return ""
    }

    /**
     * An empty result, whether from no matching node or a caught exception, becomes null.
     */
    fun getUrl(nodeId: String): AppConfigUrl? {
        val urlStr = getNodeValueWithoutLocale(XML_TAG_URL, nodeId)
        return if (!TextUtils.isEmpty(urlStr)) {
            AppConfigUrl(urlStr)
        } else {
            null
        }
    }

    fun getText(nodeId: String): String = getNodeValueWithoutLocale(XML_TAG_TEXT, nodeId)

    fun getTextByLocale(nodeId: String): String =
        unescapeString(getNodeValueByLocale(XML_TAG_TEXT, nodeId))

    /**
     * The order of the replacements matters. As written, two backslashes followed by a quote end
     * as one backslash and a quote; swapping the two replacements would reduce the same input to a
     * bare quote.
     */
    private fun unescapeString(str: String): String = str
        .replace("\\\"", "\"")
        .replace("\\\\", "\\")

    fun getRegExp(nodeId: String): String = getNodeValueWithoutLocale(XML_TAG_REGEXP, nodeId)

    /**
     * Assigned once in init, so a later locale change needs a new helper for getTextByLocale to
     * follow it.
     */
    private val locale: String

    companion object {
        const val XML_TAG_REGEXP = "regex"
        const val XML_TAG_TEXT = "text"
        const val XML_TAG_URL = "url"

        /**
         * Empty or null input gives the default locale string. zh-TW and en pass through
         * unchanged, any en- variant such as en-AU becomes the text_en string resource, and
         * anything else, such as ja, falls back to the default built from zh and TW.
         */
        private fun getXMLSupportedLocale(ctx: Context, localeString: String?): String {
            val defaultLocale = LocaleHelper.getLocaleString(
                ctx,
                SystemConfig.DEFAULT_LOCALE_LANG, SystemConfig.DEFAULT_LOCALE_COUNTRY
            )
            if (TextUtils.isEmpty(localeString)) {
                return defaultLocale
            }
            val map = HashMap<String, String>()
            map["zh-TW"] = "1"
            map["en"] = "1"
            return if (map.containsKey(localeString)) {
                localeString!! // supported locale, use directly
            } else if (localeString!!.startsWith("en-")) {
                // en-US, en-AU, en-UK, ...etc.
                ctx.getString(R.string.text_en)
            } else { // other lang use default xml chinese
                defaultLocale
            }
        }

        fun getXMLSupportedLocale(context: Context): String {
            val locale = LocaleHelper.getSelectedLocaleWithDefault(context)
            val localeString = LocaleHelper.getLocaleString(context, locale)
            return getXMLSupportedLocale(context, localeString)
        }

        /**
         * Builds a helper over the document taken from preferences; AppConfigFactory tries this
         * helper before the bundled backup.
         */
        fun newInstanceFromPrefs(ctx: Context): AppConfigHelper {
            return getDocumentFromPrefs(ctx).run {
                AppConfigHelper(this, ctx)
            }
        }

        private fun getDocumentFromPrefs(ctx: Context): Document =
            JniLib1708582744.cL(this, ctx, 1861) as Document
    }

    /**
     * ctx is a plain constructor parameter, not a property, so it is used only here to resolve the
     * locale and is not kept.
     */
    init {
        locale = getXMLSupportedLocale(ctx)
    }
}
