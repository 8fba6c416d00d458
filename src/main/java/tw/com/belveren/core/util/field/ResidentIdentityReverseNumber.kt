/*
 * Checks a resident permit number by requiring the whole string to match
 * factory.residentIdentityReverseNumber. The class name has no Field suffix, unlike its siblings,
 * and FieldCheckUtil refers to it by exactly this name.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * ResidentIdentityReverseNumber Field
 * 居留證第二位英文代號依出生月份編號
 */
class ResidentIdentityReverseNumber(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String): Boolean {
        return value.matches(factory.residentIdentityReverseNumber.toRegex())
    }

    companion object {
        fun newInstance(factory: RegExpFactory): ResidentIdentityReverseNumber {
            return ResidentIdentityReverseNumber(factory)
        }
    }
}
