/*
 * Login states with integer codes, from not logged in to payment qualified.
 */
package tw.com.belveren.core.manager

/**
 * 登入、登出狀態
 */
enum class LoginStatus(val status: Int) {
    NOT_LOGIN(0),
    IS_LOGIN(1),
    IS_PAYMENT_QUALIFIED(2),
    ;
}
