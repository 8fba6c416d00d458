/*
 * Checks an address against the factory's address pattern.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * Address Field
 */
class AddressField(factory: RegExpFactory) : AbstractField(factory) {

    /**
     * matches needs the whole string to fit, and the pattern is compiled again on every call.
     */
    override fun check(value: String) = value.matches(factory.address.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): AddressField = AddressField(factory)
    }
}
