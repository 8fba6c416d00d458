/*
 * Validates a password against up to four patterns supplied by the factory.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * Pwd Field
 */
class PwdField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) : Boolean {
        var result = value.matches(factory.pwdA.toRegex());
        val statusB : Boolean  = value.matches(factory.pwdB.toRegex())
        val statusC : Boolean = value.matches(factory.pwdC.toRegex())
        val statusD : Boolean = value.matches(factory.pwdD.toRegex())
        // When factory.isDebug is exactly true, all four patterns pwdA to pwdD must match. For any
        // other value, only pwdA decides, and pwdB to pwdD are computed but do not affect the
        // result.
        if(factory.isDebug == true) {
            result = result and (statusB and statusC and statusD)
        }
        return result
    }

    companion object {
        fun newInstance(factory: RegExpFactory): PwdField = PwdField(factory)
    }

}
