package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * 銀行帳戶認證回應
 */
@JsonClass(generateAdapter = true)
data class ResBankAccountAuth(
    var URL: String,
    var ViewType: Int
) : BaseResponse()
