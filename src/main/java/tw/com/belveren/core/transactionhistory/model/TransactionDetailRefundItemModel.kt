/*
 * Holds the bound state for one refund entry. setData keeps the item in raw, copies the date,
 * amount and remark, and takes the returned bonus from the family bonus entry.
 */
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
   * For Receive, the returned bonus is negated, e.g. 20 shows as -20. Any other type keeps 20.
   */
  fun setData(data: RefundItem, transactionType: ApiTransactionType): Unit {
    this.raw.set(data)
    this.refundDate.set(data.RefundDate)
    this.refundAmount.set(data.RefundAmount)
    // An empty list resets returnBonus but leaves the earlier returnBonusDate in place.
    if (!((data.BonusReturnList).isNullOrEmpty())) {
      this.returnBonusDate.set(data.ReturnBonusDate)
      data.BonusReturnList!!.find { it.BonusID == ResGetTransactionDetail.BonusId_Family }?.let {
        this.returnBonus.set(
          if (transactionType == ApiTransactionType.Receive) -it.ReturnBonus else it.ReturnBonus
        )
      }
    } else {
      this.returnBonus.set(0)
    }
    this.remark.set(data.Remark)
  }
}
