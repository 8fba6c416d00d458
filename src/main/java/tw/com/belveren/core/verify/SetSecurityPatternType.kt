/*
 * Variants of the flow for setting a security pattern.
 */
package tw.com.belveren.core.verify

enum class SetSecurityPatternType {
    Register,
    Reset,
    Mature
}
