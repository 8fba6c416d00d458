/*
 * Carries an account's balance, limit and usage amounts from a response that extends BaseResponse.
 * Moshi generates its adapter from the constructor parameters. Each amount is annotated
 * @AmountType, and FreezeCash is the only nullable one and the only Double. The getters at the end
 * give Java callers camel-case names for some fields.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

import tw.com.belveren.core.util.annotations.AmountType

/**
 * With codegen, each non-null Long parameter without a default is required, so JSON missing any of
 * them fails to parse.
 */
@JsonClass(generateAdapter = true)
class ResGetAccountLimitInfo (
    @AmountType
    var BelveRenCash:Long,
    @AmountType
    var MonthExpendLimit:Long,
    @AmountType
    var MonthExpendAmt:Long,
    @AmountType
    var MonthAvailableExpendAmt:Long,
    @AmountType
    var MonthPayAmt:Long,
    @AmountType
    var MonthTransLimit:Long,
    @AmountType
    var MonthTransAmt:Long,
    @AmountType
    var DayTransLimit:Long,
    @AmountType
    var DayTransAmt:Long,
    @AmountType
    var MonthReceivedLimit:Long,
    @AmountType
    var MonthReceivedAmt:Long,
    @AmountType
    var MonthAvailableReceivedAmt:Long,
    @AmountType
    var TopUpLimit:Long,
    @AmountType
    var TopUpAmt:Long,
    @AmountType
    var AvailableTopUp:Long,
    @AmountType
    var FreezeCash: Double?
): BaseResponse(){
    /** The callers' camel-case names for three of the fields. */
    val belveRenCash: Long @JvmName("belveRenCash") get() = BelveRenCash
    val availableTopUp: Long @JvmName("availableTopUp") get() = AvailableTopUp
    val freezeCash: Double? @JvmName("freezeCash") get() = FreezeCash
    /**
     * These getters read the var on every call, so reassigning the capitalised property changes
     * what they return.
     */
    val monthAvailableExpendAmt: Long @JvmName("monthAvailableExpendAmt") get() = MonthAvailableExpendAmt

    // Implemented natively
    fun isOverPaymentLimit():Boolean{
        return JniLib1708582744.cZ(this, 1514)
    }
}
