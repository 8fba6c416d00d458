package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

class YoutubeIdField(factory: RegExpFactory) : AbstractField(factory) {

    /**
     * Same as WebsiteField: the value, quoted as literal text, is substituted into the pattern
     * first, then the whole value must match.
     */
    override fun check(value: String): Boolean {
        return String.format(getRegExp(), Regex.escape(value)).toRegex().matches(value)
    }

    companion object {

        fun newInstance(factory: RegExpFactory): YoutubeIdField = YoutubeIdField(factory)
    }
}
