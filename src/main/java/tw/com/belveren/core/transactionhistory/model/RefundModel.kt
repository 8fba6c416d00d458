/*
 * Holds bindable refund state, so bound views update as amounts and notes are set; every String
 * field starts empty.
 */
package tw.com.belveren.core.transactionhistory.model

import androidx.databinding.ObservableField

open class RefundModel{
    //訂單金額(交易成功金額)
    val TradeAmount = ObservableField<String>("")
    val PlusTradeNo = ObservableField<String>("")
    // 帳戶現金餘額
    val AccountCash = ObservableField<String>("")
    // 退款金額(使用者空間：退款上限)
    val RefundAmount = ObservableField<String>("")
    // 退款金額(API用)
    val RefundAmount_api = ObservableField<String>("")
    // 退款金額(API用)
    val FliedRefundAmount_api = ObservableField<Int>()
    val RefundNote = ObservableField<String>("")

}
