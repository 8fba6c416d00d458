/*
 * Holds an Int status and four strings, message, CardID, BankShortName and Card4No, which
 * JSEditCreditCard3DResultJsonAdapter fills from JSON.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

/**
 * status is a plain property with a normal setter. The four string properties instead route
 * assignments through JniLib1708582744.cV, each with its own integer.
 */
@JsonClass(generateAdapter = true)
class JSEditCreditCard3DResult(
    var status: Int,
    message: String,
    CardID: String,
    BankShortName: String,
    Card4No: String,
) {
    var message: String = message
        set(value) {
            JniLib1708582744.cV(this, value, 5166)
        }

    var CardID: String = CardID
        set(value) {
            JniLib1708582744.cV(this, value, 5165)
        }

    var BankShortName: String = BankShortName
        set(value) {
            JniLib1708582744.cV(this, value, 5163)
        }

    var Card4No: String = Card4No
        set(value) {
            JniLib1708582744.cV(this, value, 5164)
        }
}
