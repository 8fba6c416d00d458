/*
 * Holds the extra key that the broadcaster and receiver share for the EventData payload.
 */
package tw.com.belveren.core.internal

internal class BelveRenEventDataField {
    companion object {
        const val MAIN_DATA = "MAIN_DATA"
    }
}
