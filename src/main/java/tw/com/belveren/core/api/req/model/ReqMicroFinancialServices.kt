/*
 * Request carrying a single ItemID, with a Moshi-generated JSON adapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqMicroFinancialServices(
	val ItemID: String,
) : BaseRequest() {

}
