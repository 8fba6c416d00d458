/*
 * Validates the WebAuthCodeFuBon service code by requiring the whole string to match
 * factory.webAuthCodeFuBon; checkWithRtnErr is inherited from AbstractField.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * WebAuthCodeFuBon Field
 */
class WebAuthCodeFuBonField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.webAuthCodeFuBon.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): WebAuthCodeFuBonField = WebAuthCodeFuBonField(factory)
    }
}
