/*
 * Checks a resident permit number by requiring the whole value to match
 * factory.residentIdentityNumber, and inherits checkWithRtnErr unchanged from AbstractField.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * ResidentIdentityNumber Field
 */
class ResidentIdentityNumberField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.residentIdentityNumber.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): ResidentIdentityNumberField = ResidentIdentityNumberField(factory)
    }

}
