/*
 * Login-status response with one required integer Status on top of BaseResponse, plus named
 * integer constants in its companion.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * 查詢帳號登入狀態 - Response
 */
@JsonClass(generateAdapter = true)
data class ResCheckAccountStatus(
    val Status: Int
): BaseResponse() {

    companion object {

        const val LOGIN = 1
        const val REGISTER = 2
        const val OVERRIDE = 3

        const val RtnCodeLoginStatusFail = 10100004
        const val RtnCodeJWTTimeOut = 10103901

    }
}
