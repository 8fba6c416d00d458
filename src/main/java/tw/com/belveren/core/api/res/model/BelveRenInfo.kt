package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
class BelveRenInfo(
    var PaymentType: Int?,

    /**
     * 會帶回0及負數資料為不限制儲值金額
     * */
    var AccountCash: Int,

    PayID: String,

    /**
     * 0. 不限制
     * 1. 需要特殊訊息
     * */
    var IsDisable: Int,

    /**
     * 若無帶回None為可以執行已綁卡儲值
     * */
    var DisableDesc: String?,

    /**
     * 特殊情境會帶入特殊訊息，例如：未成年
     * */
    var DisableTagName: String?
) : Serializable {
    /**
     * Whether the member has a nickname, as the accessible page reads it; the answer's adapter
     * (BelveRenInfoJsonAdapter) reads no such key, so it stays null.
     */
    var NickNameExist: Boolean? = null
    val nickNameExist @JvmName("nickNameExist") get() = NickNameExist

    var PayID = PayID
        set(value) {
            // A new value is accepted only while the current PayID is empty; once it is non-empty,
            // require throws IllegalArgumentException.
            require(field.isEmpty()) {
                ErrorMessage.UNKNOWN.message
            }
            field = value
        }
}
