/*
 * Holds the result of an identity check and serializes itself to JSON through Moshi; the success
 * and fail factories fill in a status and error code that agree with each other.
 */
package tw.com.belveren.core.manager.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import tw.com.belveren.core.util.json.JsonUtil

@JsonClass(generateAdapter = true)
data class ResVerifyIdentity(
    var status: Boolean,
    var token: String = "",
    var errorCode: Int = ErrorCodeVerifyIdentity.UNKNOWN.errorCode
): Serializable {

    companion object {
        fun success(token: String = "") = ResVerifyIdentity(
            status = true,
            token = token,
            errorCode = ErrorCodeVerifyIdentity.SUCCESS.errorCode
        )

        /**
         * No token is passed, so every failure carries the default empty token.
         */
        fun fail(
            errorCodeVerifyIdentity: ErrorCodeVerifyIdentity = ErrorCodeVerifyIdentity.UNKNOWN
        ) = ResVerifyIdentity(
            status = false,
            errorCode = errorCodeVerifyIdentity.errorCode
        )

        fun tag() = "ResVerifyIdentity"
    }

    /**
     * Looks up the adapter from JsonUtil.newMoshi() on each call rather than keeping one.
     */
    fun toJsonString(): String =
        JsonUtil.newMoshi().adapter(
            ResVerifyIdentity::class.java
        ).toJson(
            this
        )

}
