/*
 * Validates the WebAuthCodeMacoto service code by requiring the whole string to match
 * factory.webAuthCodeMacoto; checkWithRtnErr is inherited from AbstractField.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * WebAuthCodeMacoto Field
 */
class WebAuthCodeMacotoField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.webAuthCodeMacoto.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): WebAuthCodeMacotoField = WebAuthCodeMacotoField(factory)
    }
}
