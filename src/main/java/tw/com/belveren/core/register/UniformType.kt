/*
 * Maps each residence permit kind to the Int code held in type, starting from UNKNOWN.
 */
package tw.com.belveren.core.register

/**
 * A foreigner's residence permit kind; CheckAuthAutofillUtil.checkUniformType accepts 0 until
 * values().size, so the three codes are 0, 1 and 2.
 */
enum class UniformType(val type: Int) {
    UNKNOWN(0),
    GENERAL_RESIDENCY(1),
    PERMANENT_RESIDENCY(2)
}
