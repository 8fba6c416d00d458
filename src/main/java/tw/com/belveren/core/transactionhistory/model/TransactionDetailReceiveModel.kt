/*
 * Builds the detail state for a received payment from a server response. It keeps the raw response
 * and copies the customer, amounts, fee, payment type, appropriation date and refund flag into
 * bound fields. Whether escrow status is shown depends on the signed-in member's class, which is
 * read from preferences. So setData needs prefs that already hold user info.
 */
package tw.com.belveren.core.transactionhistory.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiEscrowStatus
import tw.com.belveren.core.api.constant.ApiPaymentType
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Receive
import tw.com.belveren.core.member.MemberClass
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.ui.databinding.observable.ConfidentialDataObservableField
import tw.com.belveren.core.ui.databinding.observable.MoneyObservableField
import tw.com.belveren.core.user.UserInfoUtil

class TransactionDetailReceiveModel :
  TransactionDetailModel() {
  /**
   * Assigned only by setData. Reading it before the first call throws
   * UninitializedPropertyAccessException.
   */
  lateinit var raw: ResGetTransactionDetail_Receive
  val customerName = ConfidentialDataObservableField(1)
  val customerAccount = ObservableField("")
  val tradeAmount = MoneyObservableField(true)
  val bonus = ObservableField(0L)
  val bonusDiscountAmount = MoneyObservableField(true)
  val paymentType = ObservableField(R.string.belveren_sdk_string_default)
  val paymentTypeDesc = ObservableField("")
  val receiveFee = ObservableField("")
  val receiveAmount = MoneyObservableField(true)
  val escrowStatus = ObservableField(R.string.belveren_sdk_string_default)
  val showEscrowStatus = ObservableField(false)
  val appropriationDate = ObservableField("")
  val canRefund = ObservableField(false)

  fun setData(data: ResGetTransactionDetail_Receive, prefs: PrefsDataSource): Unit {
    this.raw = data
    super.setData(data)
    this.customerName.set(data.CustomerName)
    this.customerAccount.set(data.CustomerAccount)
    this.tradeAmount.set(data.TradeAmount)
    // A non-empty list with no family bonus entry leaves bonus and bonusDiscountAmount unchanged.
    // A match stores the bonus negated, e.g. 30 becomes -30.
    if (!data.DiscountBonusList.isNullOrEmpty()) {
      data.DiscountBonusList?.find { it.BonusID == ResGetTransactionDetail.BonusId_Family }?.let {
        this.bonus.set(-it.Bonus)
        this.bonusDiscountAmount.set(it.DiscountAmount)
      }
    } else {
      this.bonus.set(0L)
    }
    val paymentType = ApiPaymentType.getByType(data.PaymentType)
    this.paymentType.set(paymentType.resIdLabel)
    this.paymentTypeDesc.set(data.PaymentTypeDesc)
    this.receiveFee.set(data.PaymentHandlingFee)
    this.receiveAmount.set(data.ReceiveAmount)
    // Both lookups use !!, so a null user info or a null member class throws NullPointerException
    // here, before any escrow field is set.
    val userInfo = UserInfoUtil.getUserInfo(prefs)!!
    val memberClass = MemberClass.getByMemberClass(userInfo.memberClass!!)!!
    // Escrow status is only shown to members of class SECOND or higher
    if (memberClass.memberClassByInt >= MemberClass.SECOND.memberClassByInt) {
      // A null result from getByStatus throws here. In the lower-class branch, escrowStatus keeps
      // its previous label and only the visibility flag changes.
      val escrowStatus = ApiEscrowStatus.getByStatus(data.EscrowStatus)!!
      this.escrowStatus.set(escrowStatus.resIdLabel)
      this.showEscrowStatus.set(true)
    } else {
      this.showEscrowStatus.set(false)
    }
    this.appropriationDate.set(data.AppropriationDate)
    this.canRefund.set(data.IsRefund)
  }
}
