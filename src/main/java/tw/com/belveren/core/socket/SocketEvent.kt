/*
 * Holds the socket event names "authenticate" and "notification", exposed through companion
 * getters.
 */
package tw.com.belveren.core.socket

class SocketEvent {
  companion object {
    private const val Authenticate: String = "authenticate"
    private const val Notification: String = "notification"

    fun getAuthenticate(): String {
      return Authenticate
    }

    fun getNotification(): String {
      return Notification
    }
  }
}
