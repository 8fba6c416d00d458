/*
 * Checks a national identity number by requiring the whole value to match factory.identityNumber,
 * and inherits checkWithRtnErr unchanged from AbstractField.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * IdentityNumber Field
 * 本國身分證
 */
class IdentityNumberField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String): Boolean {
        return value.matches(factory.identityNumber.toRegex())
    }

    companion object {
        fun newInstance(factory: RegExpFactory): IdentityNumberField  = IdentityNumberField(factory)
    }
}
