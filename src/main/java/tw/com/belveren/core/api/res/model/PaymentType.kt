/*
 * Ties three payment kinds to the fixed integer codes 1 to 3.
 */
package tw.com.belveren.core.api.res.model

/**
 * 1：PP儲值
 * 2：信用卡
 * 3：ACL
 * */
enum class PaymentType(val type: Int) {
    PP_ACCOUNT(1),
    CREDIT_CARD(2),
    ACL(3)
}
