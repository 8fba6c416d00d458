/*
 * Maps each payment cycle to its one-letter string code.
 */
package tw.com.belveren.core.api.constant

enum class ApiPaymentCycleType(val type: String) {
    None("A"),
    Daily("D"),
    Weekly("W"),
    Monthly("M"),
    Other("O")
}
