package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable, so any field may be missing or null in the JSON.
 */
@JsonClass(generateAdapter = true)
class BarCodeDetail(
        var QRCodeType: Int?, //  QR CODE 的種類
        var TransfereeBank: String?, // 銀行代碼
        var TransfereeAccount: String?, // 銀行帳戶號碼
        var TransferAmount: Double?, // 交易金額
        var Notes: String?, // 備註
        var IsExpired: Boolean?, // 訂單爲失效
        var Email: String?, //  電子郵件
        var SecPayTool: Boolean?
) : Serializable {
    // Implemented in native code.
    fun isTransfereeBankBelveRen(): Boolean {
        // The result comes only from JniLib1708582744.cZ. No field here is read in Kotlin to
        // decide it.
        return JniLib1708582744.cZ(this, 1394)
    }
}
