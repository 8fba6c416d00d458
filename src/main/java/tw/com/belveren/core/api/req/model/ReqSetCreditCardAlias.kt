/*
 * Request body extending BaseRequest, carrying a card alias and card ID; Moshi generates its
 * adapter, and both setters go through an external call.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqSetCreditCardAlias(Alias: String, CardID: String) : BaseRequest() {

    var Alias: String = Alias
        set(value) = JniLib1708582744.cV(this, value, 1294)

    var CardID: String = CardID
        set(value) = JniLib1708582744.cV(this, value, 1295)
}
