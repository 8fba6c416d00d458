/*
 * Request holding a trade number, a barcode and a discount amount on top of BaseRequest.
 * Constructor values are stored by the property initializers, so the custom setters run only on
 * later assignments.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ReqMerchantScanQRCode(
    PlusTradeNo: String, BarCode: String, DiscountAmt: Int
) : BaseRequest(), Serializable {
	var PlusTradeNo: String = PlusTradeNo
		set(p) {
            JniLib1708582744.cV(this, p, 1175)
		}

	var BarCode: String = BarCode
		set(p) {
            JniLib1708582744.cV(this, p, 1174)
		}

	var DiscountAmt: Int = DiscountAmt
}
