/*
 * Request body carrying a birthday or ID number, a bank account, a verification code, its image ID
 * and a bank auth type, with a Moshi-generated adapter. Each string property's setter passes the
 * new value and its own number to JniLib1708582744.cV.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqCheckVerifyCode(
    BirthDay: String,
    BankAccount: String,
    VerifyCode: String,
    /**驗證碼圖片編號*/
    var VerifyImgID: Long,
    BankAuthType: String
): BaseRequest() {
    /**生日或身分證號 yyyyMMdd*/
    var BirthDay: String = BirthDay
        set(value) {
            // Each string setter uses a different number: 1029 to 1032.
            JniLib1708582744.cV(this, value, 1031)
        }

    /**銀行帳號*/
    var BankAccount: String = BankAccount
        set(value) {
            JniLib1708582744.cV(this, value, 1029)
        }

    /**驗證碼*/
    var VerifyCode: String = VerifyCode
        set(value) {
            JniLib1708582744.cV(this, value, 1032)
        }

    /**認證類別*/
    var BankAuthType: String = BankAuthType
        set(value) {
            JniLib1708582744.cV(this, value, 1030)
        }
}
