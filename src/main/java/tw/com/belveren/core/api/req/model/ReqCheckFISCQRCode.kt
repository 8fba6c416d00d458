/*
 * Request model carrying a QR code type and its content; QRCode assignments are routed through
 * JniLib1708582744, while QRCodeType is plain.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqCheckFISCQRCode(
    QRCodeType: Int,
    QRCode: String
) : BaseRequest() {
    var QRCodeType: Int = QRCodeType

    /**
     * Qrcode內容
     */
    var QRCode: String = QRCode
        set(value) = JniLib1708582744.cV(this, value, 991)
}
