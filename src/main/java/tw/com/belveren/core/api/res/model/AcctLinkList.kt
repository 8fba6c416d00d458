/*
 * Holds one linked account entry that is read from JSON and kept Serializable. The annotation asks
 * Moshi for a generated adapter. Six String properties are seeded from constructor parameters, and
 * each of their setters passes the new value to JniLib1708582744.cV with its own number.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class AcctLinkList(
        var PaymentType: Int?,
        PayID: String,
        var AccountID: Long,
        BankCode: String,
        BankName: String,
        BankShortName: String,
        AccountLast5No: String,
        LinkAccount: String,
        var IsDisable: Int,
        var IsDefaultACL: Boolean?,
        var DisableDesc: String?,
        var DisableTagName: String?
) : Serializable {
    // The following setters are implemented in native code.
    var PayID: String = PayID
        set(value) {
            // This body never assigns the backing field, so a read after a set shows a new value
            // only if that call changes it.
            JniLib1708582744.cV(this, value, 1391)
        }

    var BankCode: String = BankCode
        set(value) {
            JniLib1708582744.cV(this, value, 1387)
        }

    var BankName: String = BankName
        set(value) {
            JniLib1708582744.cV(this, value, 1388)
        }

    var BankShortName: String = BankShortName
        set(value) {
            JniLib1708582744.cV(this, value, 1389)
        }

    var AccountLast5No: String = AccountLast5No
        set(value) {
            JniLib1708582744.cV(this, value, 1386)
        }

    var LinkAccount: String = LinkAccount
        set(value) {
            JniLib1708582744.cV(this, value, 1390)
        }
}
