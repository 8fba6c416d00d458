/*
 * Response model holding a session ID, with codes for too many wrong pattern-lock entries and for
 * one wrong entry.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResCheckGraphicLock(var SessionID: String) : BaseResponse() {
    companion object{
        // 圖形鎖密碼輸入錯誤達上限
        const val RtnCodeFailTooManyTimes = 10100403

        // 密碼錯誤！請重新輸入
        const val RtnCodeFail = 10100653
    }
}
