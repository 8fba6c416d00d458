package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Property names are the JSON keys, case included; only the nullable fields may be missing or
 * null.
 */
@JsonClass(generateAdapter = true)
data class BonusDetail(
    var BonusRecordID: Long, //獎金ID
    var PlusTradeNo: String?, //Plus交易編號
    var PaymentDate: String?, //付款時間
    var ActivityName: String?, //活動標題
    var MerchantName: String?, //商家名稱
    var BranchName: String?, //分店名稱
    var Remark: String?, //說明
    var AccountType: String, //帳戶類別
    var AccountTypeName: String, //帳戶顯示名稱
    var BonusID: Long,//獎金分類ID
    var BonusName: String, //獎金顯示名稱
    var Bonus: Long//獎金
) : Serializable
