/*
 * Response model holding an optional GraphicPwd beside the base response fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResUpdateGraphicLockStatus(
    var GraphicPwd: String?,
) : BaseResponse()
