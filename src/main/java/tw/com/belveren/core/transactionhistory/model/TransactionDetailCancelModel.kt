/*
 * Fills bindable fields for a cancelled transaction's detail from its API response. setData keeps
 * the response, fills the shared base fields, then sets the amounts, the bonus, the payment type
 * and the merchant name.
 */
package tw.com.belveren.core.transactionhistory.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiPaymentType
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Cancel
import tw.com.belveren.core.ui.databinding.observable.MoneyObservableField

class TransactionDetailCancelModel: TransactionDetailModel() {

    /**
     * Only setData assigns this, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var raw: ResGetTransactionDetail_Cancel

    val refundDesc = ObservableField("")
    val tradeAmount = MoneyObservableField(true)
    val bonus = ObservableField(0L)
    val bonusDiscountAmount = MoneyObservableField(true)
    val paymentType = ObservableField(R.string.belveren_sdk_string_default)
    val paymentTypeDesc = ObservableField("")
    val payAmount = MoneyObservableField(true)
    val merchantName = ObservableField("")

    fun setData(data: ResGetTransactionDetail_Cancel) {
        raw = data
        // Calls the base overload, which fills status, date and trade number before the fields
        // below.
        super.setData(data)

        refundDesc.set(data.RefundDesc)
        tradeAmount.set(data.TradeAmount)

        val discountBonusList = data.DiscountBonusList
        if(!discountBonusList.isNullOrEmpty()) {
            // Only the entry with the Family bonus id is used; if the list has entries but none
            // match, bonus and bonusDiscountAmount keep their previous values.
            val bonusDiscount = discountBonusList.firstOrNull { it.BonusID == ResGetTransactionDetail.BonusId_Family }
            if (bonusDiscount != null) {
                // Stored negated as a deduction: a Bonus of 30 is shown as -30.
                bonus.set(-bonusDiscount.Bonus)
                bonusDiscountAmount.set(bonusDiscount.DiscountAmount)
            }
        } else {
            bonus.set(0L)
        }

        val paymentType = ApiPaymentType.getByType(data.PaymentType)
        // The local val shadows the field, so this. is needed here; the field stores the enum's
        // label string resource id, not the raw type.
        this.paymentType.set(paymentType.resIdLabel)
        this.paymentTypeDesc.set(data.PaymentTypeDesc)

        payAmount.set(data.PayAmount)

        merchantName.set(data.MerchantName)
    }

}
