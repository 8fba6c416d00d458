/*
 * Response model carrying an optional SessionID plus the result fields from BaseResponse, with
 * named RtnCode constants that callers can compare a response's code against.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResCheckAuthSMS(
    var SessionID: String? = null
) : BaseResponse() {
  companion object {
    const val RtnCodeCheckAuthSMSFail = 10100256
    const val RtnCodeCheckAuthSMSFailWeeklyA1 = 10100211
    const val RtnCodeCheckAuthSMSFailWeeklyA2 = 10100217
    const val RtnCodeCheckAuthSMSInvalid = 10100255
    const val RtnCodeTypeNotLoginStatusFail = 10100202
  }
}
