/*
 * Carries one required Boolean Status alongside the fields inherited from BaseRequest.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqUpdateGraphicLockStatus (
    var Status : Boolean
) : BaseRequest()
