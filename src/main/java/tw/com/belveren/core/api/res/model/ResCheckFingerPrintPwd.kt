/*
 * Response model holding a session ID and an optional auth token, plus a lockout return code.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResCheckFingerPrintPwd(
    var SessionID: String,
    var AuthResultToken: String? = ""
) : BaseResponse() {
    companion object {

        // 輸入錯誤達上限
        const val RtnCodeFailTooManyTimes = 10100403
    }
}
