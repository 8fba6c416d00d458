/*
 * status holds the not-logged-in code until the caller sets it.
 */
package tw.com.belveren.core.manager

/**
 * loginStatus's answer: [status] is a [LoginStatus] code.
 */
class LoginStatusCallbackData : CallbackData() {
    var status: Int = LoginStatus.NOT_LOGIN.status
}
