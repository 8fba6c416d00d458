/*
 * Empty serializable base type for notification payloads, with a generated Moshi adapter.
 */
package tw.com.belveren.core.socket.notification.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
open class SNtfBase : Serializable
