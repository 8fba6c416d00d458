package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.util.formatter.MoneyFormatter

/**
 * 交易紀錄
 */
@JsonClass(generateAdapter = true)
data class TransactionRecord(
    // 會員 PluePay「交易單號
    var PlusTradeNo: String,
    // 交易類型
    var TransactionType: Int,
    // 交易類型名稱
    var TransactionTypeName: String,
    // 交易日期
    var TransactionDate: String,
    // 交易對象名稱
    var TransactionName: String?,
    // 交易金額
    var TransactionAmount: Int
) {
    /**
     * 交易金額單位
     */
    val unit: String = "NT$"

    /**
     * 交易金額格式化
     */
    val amountString = MoneyFormatter.format(
        money = TransactionAmount,
        prefix = unit.plus(" "),
        postfix = ""
    )
}
