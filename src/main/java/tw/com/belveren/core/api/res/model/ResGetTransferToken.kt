package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 *
 *
 * @property TradeToken String?
 * @property ChargeFee Double?
 * @property TransferTime Long?
 */
@JsonClass(generateAdapter = true)
data class ResGetTransferToken(
    var TradeToken: String?,
    var ChargeFee: Double?,
    var TransferTime: Long?,
) : BaseResponse()
