/*
 * Variants of the flow for setting a security number and password.
 */
package tw.com.belveren.core.verify

enum class SetSecurityNumPwdType {
    First,
    Reset,
    Forget,
    Mature
}
