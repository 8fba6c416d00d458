/*
 * Checks an English store name against the factory's englishStoreName pattern; newInstance just
 * calls the constructor.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * Store name in English Field
 */
class EnglishStoreNameField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.englishStoreName.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): EnglishStoreNameField = EnglishStoreNameField(factory)
    }
}
