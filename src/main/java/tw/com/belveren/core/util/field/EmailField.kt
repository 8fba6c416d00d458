/*
 * Checks an e-mail address against the factory's email pattern, matched over the whole string.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * Email Field
 */
class EmailField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.email.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): EmailField = EmailField(factory)
    }
}
