/*
 * Carries a salary transfer's transaction-detail fields over the inherited base ones; the two
 * receiving-account fields are non-null, and AgencyPaymentAmount defaults to 0.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ResGetTransactionDetail_Salary(
    var TransferInAccount: String,
    var TransferInAccountName: String,
    var AgencyPaymentUBN: String?,
    var AgencyPaymentAmount: Int = 0,
    var AgencyPaymentRemark: String?,
    var AgencyPaymentAccount: String?,
    var AgencyPaymentOrgName: String?
) : ResGetTransactionDetail_Base(), Serializable
