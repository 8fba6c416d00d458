/*
 * Moshi model with two Int and four String properties. JSAddCreditCard3DResultJsonAdapter fills it
 * from the JSON keys status, islevelidupdate, message, CardID, BankShortName and Card4No.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JSAddCreditCard3DResult (

    @Json(name = "status")
    var status: Int,

    @Json(name = "islevelidupdate")
    var islevelidupdate: Int,

    @Json(name = "message")
    message: String,

    cardID: String,
    bankShortName: String,
    card4No: String
){
    /**
     * Each String property starts with its constructor argument, and its setter forwards the new
     * value to JniLib1708582744.cV with a fixed numeric argument.
     */
    var message: String = message
        set(value) {
            JniLib1708582744.cV(this, value, 5151)
        }
    var CardID: String = cardID
        set(value) {
            JniLib1708582744.cV(this, value, 5150)
        }
    var BankShortName: String = bankShortName
        set(value) {
            JniLib1708582744.cV(this, value, 5148)
        }
    var Card4No: String = card4No
        set(value) {
            JniLib1708582744.cV(this, value, 5149)
        }
}
