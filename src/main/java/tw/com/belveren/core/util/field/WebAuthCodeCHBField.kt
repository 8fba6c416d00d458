/*
 * Validates the WebAuthCodeCHB service code by requiring the whole string to match
 * factory.webAuthCodeCHB; checkWithRtnErr is inherited from AbstractField.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * WebAuthCodeCHB Field
 */
class WebAuthCodeCHBField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.webAuthCodeCHB.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): WebAuthCodeCHBField = WebAuthCodeCHBField(factory)
    }
}
