/*
 * Passes notification payloads through an optional decoder and returns the input unchanged when no
 * decoder is supplied.
 */
package tw.com.belveren.core.security.socket

import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

internal class SocketGuard(private val decodeNotificationI: DecodeNotificationI? = null) {
    private val logger: Logger = Logger(
            tag = LogUtil.genTag(this)
    )

    fun decodeNotification(encData: String): String {
        return if (decodeNotificationI == null) {
            encData
        } else {
            // Only the decoded result is logged; the path without a decoder logs nothing.
            decodeNotificationI.decodeNotification(encData).also { jsonString ->
                logger.logBlock("SNtf jsonString <- $jsonString")
            }
        }
    }
}
