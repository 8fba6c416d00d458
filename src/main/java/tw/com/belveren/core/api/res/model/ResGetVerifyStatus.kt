package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

// 查詢認證狀態
@JsonClass(generateAdapter = true)
data class ResGetVerifyStatus(
    val BankAuthStatus: Int, //銀行認證審核狀態
    val CreditAuthStatus: Int,  //信用卡認證審核狀態
    val IsGoodsTypeSetted: Boolean,  //是否有設定商品類別
    val ReceiveAuditStatus: Int,  //實名收款審核狀態
    val LevelID: Int,   //會員身份
    val MemberClass: String,  //會員等級
    val WithdrawBalanceStatus: Int,  //餘額提領狀態
    val ReceiveAuditMsg: String?,   //實名收款狀態
    val IsMerchantApply: Boolean         //是否已申請商家
): BaseResponse(), Serializable
