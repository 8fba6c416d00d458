/*
 * Describes a top-up through a linked account: the trade number, bank details, amount, coin totals
 * and limits, on top of the BaseResponse fields. The annotation asks Moshi for a generated
 * adapter.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResTopUpByAccountLink(
    PlusTradeNo: String,
    BankCode: String,
    AccountID: Long?,
    LINKAccount: String,
    BankName: String,
    BankShortName: String,
    Amount: Int,

    TotalCoins: Int,
    AvailableTopUp: Int,
    TopUpLimit: Int,
    TopUpDate: String
) : BaseResponse() {
    // String setters are implemented natively
    var PlusTradeNo: String = PlusTradeNo
        set(value) {
            // Each String setter passes this object, the new value and its own integer to
            // JniLib1708582744.cV; the Kotlin body never writes field.
            JniLib1708582744.cV(this, value, 1729)
        }
    var BankCode: String = BankCode
        set(value) {
            JniLib1708582744.cV(this, value, 1725)
        }
    /**
     * AccountID is the only nullable property, and it and the numeric properties keep the default
     * accessors.
     */
    var AccountID: Long? = AccountID
    var LINKAccount: String = LINKAccount
        set(value) {
            JniLib1708582744.cV(this, value, 1728)
        }
    var BankName: String = BankName
        set(value) {
            JniLib1708582744.cV(this, value, 1726)
        }
    var BankShortName: String = BankShortName
        set(value) {
            JniLib1708582744.cV(this, value, 1727)
        }
    var Amount: Int = Amount

    var TotalCoins: Int = TotalCoins
    var AvailableTopUp: Int = AvailableTopUp
    var TopUpLimit: Int = TopUpLimit
    var TopUpDate: String = TopUpDate
        set(value) {
            JniLib1708582744.cV(this, value, 1730)
        }
}
