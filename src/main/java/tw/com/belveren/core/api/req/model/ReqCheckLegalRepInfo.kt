/*
 * Moshi-serialized request sending a LegalRepData list alongside the common BaseRequest fields.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqCheckLegalRepInfo(
    var LegalRepData: List<LegalRepData>
) : BaseRequest()
