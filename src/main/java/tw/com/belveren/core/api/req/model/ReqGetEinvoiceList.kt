/*
 * Request carrying one required EinvoicePeriod string, with its JSON adapter generated by Moshi.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqGetEinvoiceList(
  var EinvoicePeriod: String
) : BaseRequest()
