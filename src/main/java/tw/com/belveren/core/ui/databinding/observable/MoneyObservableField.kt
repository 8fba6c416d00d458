/*
 * An observable string holding an amount formatted by MoneyFormatter with the unit "NT$". A
 * constructor flag adds a space after the unit. getNumber reverses this: it strips the unit and
 * parses the comma-grouped digits.
 */
package tw.com.belveren.core.ui.databinding.observable

import androidx.databinding.ObservableField
import tw.com.belveren.core.util.formatter.MoneyFormatter
import tw.com.belveren.core.util.formatter.NumberFormatter

/**
 * The initial value is the empty string, so getNumber returns 0 until a set call.
 */
class MoneyObservableField(private val hasSpaceBetweenValueAndUnit: Boolean = false) :
    ObservableField<String?>("") {

    private val unit = "NT$"

    /**
     * Passes the unit, plus a trailing space when the flag is set, and an empty string to
     * MoneyFormatter.
     */
    fun set(money: Int) {
        super.set(
            if (hasSpaceBetweenValueAndUnit)
                MoneyFormatter.format(
                    money,
                    "$unit ",
                    ""
                )
            else
                MoneyFormatter.format(
                    money,
                    unit,
                    ""
                )
        )
    }

    fun set(money: Long) {
        super.set(
            if (hasSpaceBetweenValueAndUnit)
                MoneyFormatter.format(
                    money,
                    "$unit ",
                    ""
                )
            else
                MoneyFormatter.format(
                    money,
                    unit,
                    ""
                )
        )
    }

    /**
     * The fraction is truncated toward zero before formatting, e.g. 12.9 becomes 12.
     */
    fun set(money: Double) {
        super.set(
            if (hasSpaceBetweenValueAndUnit)
                MoneyFormatter.format(
                    money.toInt(),
                    "$unit ",
                    ""
                )
            else
                MoneyFormatter.format(
                    money.toInt(),
                    unit,
                    ""
                )
        )
    }

    fun getNumber(): Int {
        val money = get()
        // A null or empty text yields 0.
        return if (money == null || money.isEmpty()) {
            0
        } else {
            // Removes every "NT$" and trims, e.g. "NT$ 1,234" gives "1,234" for the comma parser.
            val moneyString = money.replace(unit, "").trim()
            NumberFormatter.parseStringWithCommaSeparators(moneyString)
        }
    }
}
