/*
 * Carries a transaction's no and type. Assignments to no are handed to JniLib1708582744.cV.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@Suppress("MemberVisibilityCanBePrivate")
@JsonClass(generateAdapter = true)
class JSTransactionDetail(

    no: String,

    var type: Int,

    ) {

    var no: String = no
        set(value) {
            JniLib1708582744.cV(this, value, 5193)
        }
}
