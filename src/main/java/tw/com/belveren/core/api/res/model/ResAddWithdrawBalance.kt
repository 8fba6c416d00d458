/*
 * Serializable response model extending BaseResponse; Status, HandlingCharge, TotalAmount, Amount,
 * BelveRenCash and DisaplayPage are non-null, while all bank and date strings may be null.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ResAddWithdrawBalance(
    var Status: Int,
    var BankCode: String?,
    var BankAccount: String?,
    var AccountLast5No:String?,
    var BankName: String?,
    var BankShortName: String?,
    var CreateDate:String?,
    var TransferDate: String?,
    var HandlingCharge: Int ,
    var TotalAmount: Int,
    var Amount: Int,
    var BelveRenCash: Int,
    var DisaplayPage: Boolean,
) : BaseResponse(), Serializable
