/*
 * Request model with a required GraphicPwd and AuthType, an optional AuthDesc, plus the inherited
 * BaseRequest fields.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqCheckGraphicLock(
    var GraphicPwd: String,
    var AuthType: Int,
    var AuthDesc: String? = null
) : BaseRequest()
