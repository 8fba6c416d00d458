/*
 * Variants of the flow for setting a security password.
 */
package tw.com.belveren.core.verify

enum class SetSecurityPasswordType {
    REGISTER,
}
