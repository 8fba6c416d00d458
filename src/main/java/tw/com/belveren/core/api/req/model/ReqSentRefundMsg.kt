package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

/**
 * Property initialisers write the backing fields directly, so constructing the object never runs
 * the native setters; only later assignments do.
 */
@JsonClass(generateAdapter = true)
class ReqSentRefundMsg(
    PlusTradeNo: String,
    var RefundAmount: Int,
    RefundNote: String) : BaseRequest() {

    // Setter is implemented in native code
    var PlusTradeNo: String = PlusTradeNo
        set(value) {
            JniLib1708582744.cV(this, value, 1271)
        }

    // Setter is implemented in native code
    var RefundNote: String = RefundNote
        set(value) {
            JniLib1708582744.cV(this, value, 1272)
        }
}
