/*
 * Answers every pattern and hint lookup with an empty string, whatever the id.
 */
package tw.com.belveren.core.util.field.factory

class FixedRegExp : RegExpFactory {
    override fun getRegex(id: String): String = ""

    override fun getRegexHint(id: String): String = ""
}
