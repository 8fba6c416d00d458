/*
 * Enumerates two date kinds, MONTH and DATE, with no extra data.
 */
package tw.com.belveren.core.util.constant

enum class DateType {
    MONTH,
    DATE
}
