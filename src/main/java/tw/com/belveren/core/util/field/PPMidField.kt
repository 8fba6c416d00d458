/*
 * Validates a PPMid value by requiring the entire string to match factory.pPMid; checkWithRtnErr
 * is inherited unchanged from AbstractField.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * PPMid Field
 */
class PPMidField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.pPMid.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): PPMidField = PPMidField(factory)
    }

}
