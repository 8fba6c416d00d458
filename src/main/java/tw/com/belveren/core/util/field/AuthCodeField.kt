/*
 * Checks an SMS authentication code against the factory's authCode pattern; the whole value must
 * match, not just a part of it.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * SMS authentication code Field
 */
class AuthCodeField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.authCode.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): AuthCodeField = AuthCodeField(factory)
    }
}
