/*
 * The purposes an SMS code can be requested for, each carrying its integer in type, from 0 to 4 in
 * declaration order.
 */
package tw.com.belveren.core.verify

/**
 * The purpose of an SMS code (ReqSendAuthSMS / ReqCheckAuthSMS SMSAuthType). The numbers are not
 * in the source (written from the callers); TYPE_ZERO is 0 by its name, the rest follow in order.
 */
enum class SMSType(val type: Int) {
    TYPE_ZERO(0),
    REGISTER(1),
    LOGIN(2),
    LOGIN_OVERRIDE(3),
    ForgetSecurityNumPwd(4)
}
