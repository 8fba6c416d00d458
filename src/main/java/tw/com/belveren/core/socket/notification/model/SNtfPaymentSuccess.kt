package tw.com.belveren.core.socket.notification.model

import com.squareup.moshi.JsonClass

/**
 * Written from SNtfPaymentSuccessJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class SNtfPaymentSuccess(
    var plusTradeNo: String? = null,
    var merchantName: String? = null,
    var payTypeInfo: String = "",
    var realAmount: Int = 0,
    var belveRenAccount: String = "",
    var realBonus: Int? = null,
    var merchantBelveRen: String = "",
    var tradeAmount: Int = 0,
    var currency: String = "",
    var transferTime: String = "",
    var discountAmt: Int = 0,
    var feedBackBonus: Int = 0,
    var isEscrow: Boolean? = null,
    var bonusID: Long? = null
) : SNtfBase()
