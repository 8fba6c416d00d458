package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; BarCode is the only constructor argument.
 */
@JsonClass(generateAdapter = true)
class ReqGetForwardScanInfo(
    BarCode: String
) : BaseRequest() {
    // Assignment is handled by the native library.
    var BarCode: String = BarCode
        set(value) = JniLib1708582744.cV(this, value, 1119)
}
