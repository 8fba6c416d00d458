/*
 * Request body with a nullable IsFISCQRCode flag and nullable TransferAmt, serialized by Moshi.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqGetTransferToken(
	var IsFISCQRCode : Boolean?,
	var TransferAmt : Int?) : BaseRequest()
