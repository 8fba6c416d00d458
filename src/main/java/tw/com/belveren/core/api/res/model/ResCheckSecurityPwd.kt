/*
 * Response model holding a required SessionID and an AuthResultToken that may be null and defaults
 * to an empty string.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResCheckSecurityPwd(
    var SessionID: String,
    var AuthResultToken: String? = ""
) : BaseResponse() {
    companion object {
        const val RtnCodeFail = 10100401
        const val RtnCodeFailTooManyTimes = 10100403  // 已達密碼輸入次數上限
    }
}
