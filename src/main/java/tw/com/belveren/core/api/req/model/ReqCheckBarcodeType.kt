/*
 * Request model holding a barcode string; assignments to BarCode are routed through
 * JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqCheckBarcodeType(BarCode: String) : BaseRequest() {
    /**
     * 條碼
     */
    var BarCode: String = BarCode
        set(value) = JniLib1708582744.cV(this, value, 988)
}
