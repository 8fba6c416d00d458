package tw.com.belveren.core.socket.res

import com.squareup.moshi.JsonClass

/**
 * Written from SResAuthenticateJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class SResAuthenticate(
    var status: Boolean = false,
    var err: Any? = null
)
