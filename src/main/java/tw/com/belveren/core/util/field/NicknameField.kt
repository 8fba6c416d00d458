/*
 * Validates a nickname by requiring the entire string to match factory.nickname; checkWithRtnErr
 * is inherited unchanged from AbstractField.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * Nickname Field
 */
class NicknameField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.nickname.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): NicknameField = NicknameField(factory)
    }

}
