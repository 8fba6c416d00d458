/*
 * Request body with one required integer, BankListType, added to BaseRequest's fields.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqGetListBankInfo(
    var BankListType: Int,
) : BaseRequest()
