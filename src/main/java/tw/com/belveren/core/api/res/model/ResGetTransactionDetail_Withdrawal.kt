/*
 * Holds the withdrawal part of a transaction detail response in mutable properties; Moshi
 * generates its JSON adapter, and three of the seven fields accept null.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ResGetTransactionDetail_Withdrawal (
        var WithdrawDate: String?,
        var BelveRenAccount: String,
        var WithdrawBankCode: String?,
        var WithdrawBankName: String?,
        var WithdrawAccount: String,
        var WithdrawAmount: Int,
        var WithdrawHandlingFee: Int
) : ResGetTransactionDetail_Base(), Serializable
