/*
 * Request holding CardNo on top of the BaseRequest fields, read and written through its Moshi
 * adapter.
 */
package tw.com.belveren.core.api.req

import com.squareup.moshi.JsonClass

import tw.com.belveren.core.api.req.model.BaseRequest

@JsonClass(generateAdapter = true)
class ReqGetCreditCardIssuerBank(var CardNo: String):BaseRequest()
