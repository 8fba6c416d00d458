/*
 * Request body with six nullable bank-account fields plus the fields inherited from BaseRequest,
 * for Moshi.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqCheckBankAccount(
    var Idno: String?,
    var LinkType: String?,
    var BelveRenAccount: String?,
    var BirthDay: String?,
    var BankCode: String?,
    var BankAccount: String?,
) : BaseRequest()
