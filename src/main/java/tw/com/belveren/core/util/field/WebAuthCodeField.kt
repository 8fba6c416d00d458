/*
 * Validates the WebAuthCode service code by requiring the whole string to match
 * factory.webAuthCode; checkWithRtnErr is inherited from AbstractField.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * WebAuthCode Field
 */
class WebAuthCodeField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.webAuthCode.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): WebAuthCodeField = WebAuthCodeField(factory)
    }

}
