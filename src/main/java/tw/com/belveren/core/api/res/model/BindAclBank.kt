/*
 * Holds one bound bank account record read from a JSON response. It carries an ID, bank codes and
 * names, an account string, flags and a handling charge. Four string properties take their first
 * value straight from the constructor. Later assignments to them go through native calls.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates BindAclBankJsonAdapter for this class from this annotation, and Serializable
 * lets instances go through Java serialization.
 */
@JsonClass(generateAdapter = true)
class BindAclBank (
    var AccountID: Long,
    var BankType: Int?,
    BankCode: String,
    BankName: String,
    BankShortName: String,
    AccountLast5No: String,
    var IsDelete: Boolean?,
    var HandlingCharge: Int,
    var IsMaintain: Boolean?
) : Serializable {

    // The setters of these properties are handled by native code.
    var BankCode: String = BankCode
        set(value) {
            JniLib1708582744.cV(this, value, 1406)
        }

    var BankName: String = BankName
        set(value) {
            JniLib1708582744.cV(this, value, 1407)
        }

    var BankShortName: String = BankShortName
        set(value) {
            JniLib1708582744.cV(this, value, 1408)
        }

    var AccountLast5No: String = AccountLast5No
        set(value) {
            JniLib1708582744.cV(this, value, 1405)
        }
}
