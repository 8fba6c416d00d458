/*
 * Turns an encoded notification data string into plain text.
 */
package tw.com.belveren.core.security.socket

/**
 * Decodes the data of a socket notification.
 */
interface DecodeNotificationI {
    fun decodeNotification(encData: String): String
}
