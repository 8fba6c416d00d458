/*
 * Holds three required and two optional values on top of what it inherits from BaseRequest, and is
 * read from JSON by ReqGetFISCQRCodeJsonAdapter.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

/**
 * TransferAmount and Notes default to null, and the adapter's mask bits 3 and 4 refer to them by
 * parameter position.
 */
@JsonClass(generateAdapter = true)
class ReqGetFISCQRCode(
        QRCodeType: Int,
        TransfereeBank: String,
        TransfereeAccount: String,
        TransferAmount: Int? = null,
        Notes: String? = null
) : BaseRequest() {
    var QRCodeType = QRCodeType

    var TransfereeBank = TransfereeBank
        set(value) {
            JniLib1708582744.cV(this, value, 1113)
        }

    var TransfereeAccount = TransfereeAccount
        set(value) {
            JniLib1708582744.cV(this, value, 1112)
        }

    var TransferAmount = TransferAmount

    var Notes = Notes
}
