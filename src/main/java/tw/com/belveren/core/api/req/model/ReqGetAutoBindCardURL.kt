/*
 * Request model holding one EncData string on top of BaseRequest, with a generated Moshi adapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqGetAutoBindCardURL(EncData: String) : BaseRequest() {

    var EncData: String = EncData
}
