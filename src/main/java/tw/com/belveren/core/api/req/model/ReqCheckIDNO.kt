/*
 * Request model carrying one required Idno plus the inherited BaseRequest fields.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqCheckIDNO(
    var Idno: String
) : BaseRequest()
