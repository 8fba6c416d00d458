/*
 * Fills data-binding observables for a refund transaction detail from a
 * ResGetTransactionDetail_Refund response. setData keeps the response in raw, hands it to the
 * parent TransactionDetailModel.setData, then copies each field into its own observable, so raw is
 * set only after setData has run. Bonus figures come from the first discount-bonus entry whose
 * BonusID matches the family bonus id.
 */
package tw.com.belveren.core.transactionhistory.model

import android.text.Spanned

import androidx.databinding.ObservableField

import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiPaymentType
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Refund
import tw.com.belveren.core.ui.databinding.observable.MoneyObservableField
import tw.com.belveren.core.util.HtmlUtil

class TransactionDetailRefundModel : TransactionDetailModel() {
    lateinit var raw: ResGetTransactionDetail_Refund

    //交易名稱
    val refundDesc = ObservableField("")

    //金額
    val tradeAmount = MoneyObservableField(true)

    // 餽贈點
    val bonus = ObservableField(0L)

    // 餽贈點折抵金額
    val bonusDiscountAmount = MoneyObservableField(true)

    // 付款方式
    val paymentType = ObservableField(R.string.belveren_sdk_string_default)

    // 付款方式類型
    val paymentTypeDesc = ObservableField("")

    // 實付金額
    val payAmount = MoneyObservableField(true)

    // 付款商店
    val merchantName = ObservableField("")

    // 消費獎勵更新
    val isBonusRecycled = ObservableField(false)

    // 手續費顯示
    val payFeeRemark = ObservableField<Spanned>()

    // 消費獎勵通知
    val refundBonusFeedbackNotifContent = ObservableField<Spanned>()

    // 消費獎勵 (加上電話)
    val refundBonusFeedbackContentWithPhoneNum = ObservableField<Spanned>()

    fun setData(data: ResGetTransactionDetail_Refund) {
        raw = data
        super.setData(data)

        refundDesc.set(data.RefundDesc)
        tradeAmount.set(data.TradeAmount)
        // A null or empty list resets bonus to 0. A non-empty list with no family entry leaves
        // bonus and bonusDiscountAmount unchanged.
        if (!data.DiscountBonusList.isNullOrEmpty()) {
            data.DiscountBonusList.firstOrNull { it.BonusID == ResGetTransactionDetail.BonusId_Family }?.let {
                // The bonus is stored negated: an entry with Bonus 30 sets bonus to -30.
                bonus.set(-it.Bonus)
                bonusDiscountAmount.set(it.DiscountAmount)
            }
        } else {
            bonus.set(0L)
        }

        // The numeric PaymentType is mapped through ApiPaymentType to a string resource id for the
        // label, while the server's own text goes to paymentTypeDesc.
        val type = ApiPaymentType.getByType(data.PaymentType)
        paymentType.set(type.resIdLabel)
        paymentTypeDesc.set(data.PaymentTypeDesc)

        payAmount.set(data.PayAmount)
        merchantName.set(data.MerchantName)
        // This is true when FeedBackList has at least one entry.
        isBonusRecycled.set(data.FeedBackList?.isNotEmpty())

        // Only a non-null, non-empty remark is parsed from HTML into a Spanned. Otherwise
        // payFeeRemark keeps its previous value.
        data.payFeeRemark?.takeIf { it.isNotEmpty() }?.let { payFeeRemark.set(HtmlUtil.fromHtml(it)) }
    }

}
