/*
 * An empty open response type, with a Moshi adapter generated for it.
 */
package tw.com.belveren.core.socket.res

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal open class SResBase
