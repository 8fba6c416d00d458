/*
 * Response model with bound bank entries, current and maximum account counts, and bound bank
 * codes.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
    class ResGetBindAccountList(
    val BankList: ArrayList<BindAclBank>,
    // 現有帳戶筆數
    val BankCount: Int,
  // 帳戶上限
  val BankCountMax: Int,
  // 已綁定銀行代碼
  val BindBankCode: ArrayList<String>
    ):BaseResponse()
