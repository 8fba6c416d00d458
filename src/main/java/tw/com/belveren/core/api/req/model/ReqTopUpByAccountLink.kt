/*
 * Holds a request's bank code, account ID and amount; setBankCode passes this object and its
 * argument to JniLib1708582744.cV.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqTopUpByAccountLink(
        val BankCode: String,
        var AccountID: Long,
        var Amount: Int): BaseRequest() {

    fun setBankCode(bankCode: String){
        JniLib1708582744.cV(this,bankCode,1305)
    }
}
