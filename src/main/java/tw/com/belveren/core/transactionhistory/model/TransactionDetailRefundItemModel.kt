package tw.com.belveren.core.transactionhistory.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.api.constant.ApiTransactionType
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail
import tw.com.belveren.core.api.res.model.item.RefundItem
import tw.com.belveren.core.ui.databinding.observable.MoneyObservableField

class TransactionDetailRefundItemModel :
  Any() {
  val refundDate = ObservableField("")
  val refundAmount = MoneyObservableField(true)
  val returnBonusDate = ObservableField("")
  val returnBonus = ObservableField(0)
  val remark = ObservableField("")
  var raw: ObservableField<RefundItem> = ObservableField()

  /**
   * The returned bonus follows the transaction side: it is negative when transactionType is
   * Receive and positive otherwise.
   */
  fun setData(data: RefundItem, transactionType: ApiTransactionType): Unit {
    this.raw.set(data)
    this.refundDate.set(data.refundDate)
    this.refundAmount.set(data.refundAmount)
    // returnBonusDate is set only when a bonus return list exists. Without one, the date stays at
    // its earlier value.
    if (!((data.bonusReturnList).isNullOrEmpty())) {
      this.returnBonusDate.set(data.returnBonusDate)
      data.bonusReturnList!!.find { it.bonusID == ResGetTransactionDetail.BonusId_Family }?.let {
        this.returnBonus.set(
          if (transactionType == ApiTransactionType.Receive) -it.returnBonus else it.returnBonus
        )
      }
    } else {
      this.returnBonus.set(0)
    }
    this.remark.set(data.remark)
  }
}
