/*
 * Holds two nullable strings and a nullable Int on top of BaseResponse's fields, and Moshi reads
 * it through a generated adapter.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResCheckBankAccountOTP(
    /**
     * 約定帳號的銀行簡稱
     */
    var BankShortName: String?,

    /**
     * 約定帳號的末 5 碼
     */
    var AccountLast5No: String?,

    /**
     * 層級 ID 更新旗標
     */
    var IsLevelIDUpdate: Int?,
) : BaseResponse()
