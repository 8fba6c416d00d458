/*
 * Mutable holder for a card number, expiry month and year strings, and a check flag.
 */
package tw.com.belveren.core.register

/**
 * 信用卡部分
 */
class CreditCardInfo {
    var cardNo: String? = null

    //過期日
    var authExpireDateMM //月
            : String? = null
    var authExpireDateYY //年
            : String? = null
    var check = false
}
