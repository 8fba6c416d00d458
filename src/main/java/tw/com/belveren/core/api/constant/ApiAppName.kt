/*
 * Holds three app-name string constants as compile-time values.
 */
package tw.com.belveren.core.api.constant

class ApiAppName {
    companion object {
        const val PP = "PP"
        const val FP = "FP"
        const val FM = "FM"
    }
}
