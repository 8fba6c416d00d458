/*
 * Holds a bar code, a trade amount and a pay token on top of BaseRequest. Each value is kept in a
 * private backing field and exposed through a property. The Moshi codegen annotation ties the
 * class to ReqChangeMemberPaymentInfoJsonAdapter for reading.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqChangeMemberPaymentInfo(
    barCode: String, //條碼
    tradeAmount: Int, // 交易金額
    payToken: String // 付款代碼
): BaseRequest() {

    private var BarCode: String = barCode
    private var TradeAmount: Int = tradeAmount
    private var PayToken: String = payToken

    var barCode: String
        get() = BarCode
        set(barCode) {
            JniLib1708582744.cV(this, barCode, 947)
        }

    /**
     * Unlike the other two setters, this one writes straight into TradeAmount.
     */
    var tradeAmount: Int
        get() = TradeAmount
        set(tradeAmount) {
            TradeAmount = tradeAmount
        }

    var payToken: String
        get() = PayToken
        set(payToken) {
            JniLib1708582744.cV(this, payToken, 948)
        }
}
