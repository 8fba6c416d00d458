/*
 * Lists the supported card brands and gives each one the icon used in card lists. fromValue turns
 * a raw type string from the API into a brand, or null when no brand matches.
 */
package tw.com.belveren.core.paymentsetting.model

import tw.com.belveren.core.R

/**
 * 信用卡卡別
 */
enum class CreditCardType {
    VISA, MASTER, JCB;

    internal val creditCardTypeForList: Int
        get() {
            // This when covers every constant, so adding a brand will not compile until it has an
            // icon.
            return when (this) {
                VISA -> R.drawable.ic_credit_card_visa
                JCB -> R.drawable.ic_credit_card_jcb
                MASTER -> R.drawable.ic_credit_card_master
            }
        }

    companion object {
        /**
         * Keys are the exact constant names, so "VISA" matches but "Visa" or "MASTERCARD" returns
         * null.
         */
        private val map: Map<String, CreditCardType> = values().associateBy(CreditCardType::name)

        fun fromValue(type: String): CreditCardType? = map[type]
    }
}
