/*
 * Checks a card number as typed against the factory's creditCardNumber pattern; no digit sum or
 * other test is made here.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * Credit card number Field
 */
class CreditCardNumberField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.creditCardNumber.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): CreditCardNumberField = CreditCardNumberField(factory)
    }
}
