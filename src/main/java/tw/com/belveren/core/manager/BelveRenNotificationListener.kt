/*
 * The listener receives the base type, and the subclass tells which event happened.
 */
package tw.com.belveren.core.manager

/**
 * Told of the SDK's notification events.
 */
interface BelveRenNotificationListener {
    fun onNotification(belveRenEventData: BelveRenEventData)
}
