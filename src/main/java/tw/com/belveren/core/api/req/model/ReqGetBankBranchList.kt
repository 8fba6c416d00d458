/*
 * Request model with a bank code; its other fields are set by ReqGetBankBranchListJsonAdapter.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqGetBankBranchList(
    BankCode: String
): BaseRequest() {
    var BankCode: String = BankCode
        set(value) {
            JniLib1708582744.cV(this, value, 1095)
        }
}
