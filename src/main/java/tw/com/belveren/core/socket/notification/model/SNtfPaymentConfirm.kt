package tw.com.belveren.core.socket.notification.model

import com.squareup.moshi.JsonClass

/**
 * Written from SNtfPaymentConfirmJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class SNtfPaymentConfirm(
    var barCode: String = "",
    var plusTradeNo: String = "",
    var appCheckOutTimeStamp: Long? = null,
    var merchantName: String? = null,
    var payTypeInfo: String = "",
    var realAmount: Int = 0,
    var cName: String = "",
    var belveRenAccount: String = "",
    var merchantBelveRen: String = "",
    var tradeAmount: Int = 0,
    var currency: String = "",
    var transferTime: String = "",
    var discountAmt: Int = 0,
    var isEscrow: Boolean? = null
) : SNtfBase()
