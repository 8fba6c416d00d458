/*
 * Checks a commodity description against the factory's commodityDescription pattern, which is read
 * from the factory each time check runs.
 */
package tw.com.belveren.core.util.field

import tw.com.belveren.core.util.field.factory.RegExpFactory

/**
 * Commodity description Field
 */
class CommodityDescriptionField(factory: RegExpFactory) : AbstractField(factory) {

    override fun check(value: String) = value.matches(factory.commodityDescription.toRegex())

    companion object {
        fun newInstance(factory: RegExpFactory): CommodityDescriptionField = CommodityDescriptionField(factory)
    }
}
