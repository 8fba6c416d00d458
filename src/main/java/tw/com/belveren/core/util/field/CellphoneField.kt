/*
 * Checks a phone number against the factory's cellphone pattern; extra characters before or after
 * fail, because matches covers the whole string.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * Cellphone Field
 */
class CellphoneField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.cellphone.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): CellphoneField = CellphoneField(factory)
    }
}
