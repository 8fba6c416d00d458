package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 *
 *
 * @property VerifyImg String
 * @property VerifyImgID Long
 */
@JsonClass(generateAdapter = true)
internal data class ResGetVerifyCode(
    var VerifyImg: String,
    var VerifyImgID: Long,
) : BaseResponse()
