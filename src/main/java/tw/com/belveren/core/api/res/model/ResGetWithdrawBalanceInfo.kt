/*
 * Response model for a withdrawal balance lookup, holding bank account details, charge and coin
 * counts, with IsMaintain as the only nullable field.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResGetWithdrawBalanceInfo(
    var AccountID: Long,
    var BankType: Int,
    var BankCode: String,
    var BankName: String,
    var BankShortName: String,
    var AccountLast5No: String,
    var HandlingCharge: Int,
    var FreeBankTransferCount: Int,
    var AllTotalCoins: Int,
    var IsMaintain: Boolean?
) : BaseResponse()
