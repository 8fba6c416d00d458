package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; ItemID is the only constructor argument.
 */
@JsonClass(generateAdapter = true)
class ReqGetFinancialServicesURL(
    ItemID: String
) : BaseRequest() {
    // Assignment is handled by the native library.
    var ItemID: String = ItemID
        set(value) = JniLib1708582744.cV(this, value, 1116)
}
