/*
 * Turns one pay-fee transaction detail response into display-ready LiveData for a detail screen.
 * setPayFeeTransactionDetail uses postValue throughout, so it may run on a background thread, and
 * observers get the values later on the main thread. Money values are formatted with the unit
 * prefix, so unit must be set before the call. Most optional fields that are null leave their
 * LiveData unchanged, so values from an earlier call can stay on screen.
 */
package tw.com.belveren.core.transactionhistory.viewmodel

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.api.constant.ApiPaymentType
import tw.com.belveren.core.api.constant.ApiTransactionStatus
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_PayFee
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.util.HtmlUtil
import tw.com.belveren.core.util.formatter.MoneyFormatter

class TransactionDetailPayFeeViewModel : BaseViewModel(mRepository = BaseRepository()) {
    /**
     * Currency prefix for formatted amounts; a space is added after it, so an empty unit still
     * yields a leading space.
     */
    var unit = ""
    val typeNameLiveData = MutableLiveData<String>()
    val statusLiveData = MutableLiveData<ApiTransactionStatus>()
    val transactionDateLiveData = MutableLiveData<String>()
    //進帳金額
    val tradeAmountLiveData = MutableLiveData<String>()
    //家庭回饋金
    val bonusLiveData = MutableLiveData<Int>()
    //累積使用家庭賞
    val bonusAmountLiveData = MutableLiveData<Int>()

    //繳費資訊
    val paymentTypeLiveData = MutableLiveData(ApiPaymentType.EPayment)
    val paymentTypeDescLiveData = MutableLiveData<String>()
    val payAmountLiveData = MutableLiveData<String>()
    val merchantNameLiveData = MutableLiveData<String>()
    val plusTradeNoLiveData = MutableLiveData<String>()
    val payFeeDetailRemarkLiveData = MutableLiveData<String>()

    //注意事項
    val payFeeRemarkLiveData = MutableLiveData<Spanned?>()

    fun setPayFeeTransactionDetail(resTransactionDetail: ResGetTransactionDetail_PayFee) {
        typeNameLiveData.postValue(resTransactionDetail.TransactionTypeName)
        statusLiveData.postValue(ApiTransactionStatus.getByStatus(resTransactionDetail.TransactionStatus))
        transactionDateLiveData.postValue(resTransactionDetail.TransactionDate)
        val amount = resTransactionDetail.TradeAmount
        amount?.let {
            tradeAmountLiveData.postValue(MoneyFormatter.format(it, "$unit ", ""))
        }
        // Only the first discount whose BonusID equals the family bonus ID is used; with no match,
        // both bonus LiveData keep their previous values.
        resTransactionDetail.DiscountBonusList?.firstOrNull { it.BonusID == ResGetTransactionDetail.BonusId_Family }
            ?.let { familyBonus ->
                bonusLiveData.postValue((-familyBonus.Bonus).toInt())
                bonusAmountLiveData.postValue(familyBonus.DiscountAmount)
            }
        resTransactionDetail.PaymentType?.let {
            paymentTypeLiveData.postValue(ApiPaymentType.getByType(it))
        }
        resTransactionDetail.PaymentTypeDesc?.let {
            paymentTypeDescLiveData.postValue(it)
        }
        resTransactionDetail.PayAmount?.let {
            payAmountLiveData.postValue(MoneyFormatter.format(it, "$unit ", ""))
        }
        resTransactionDetail.MerchantName?.let {
            merchantNameLiveData.postValue(it)
        }
        // Posted on every call, unlike the optional fields above that are skipped when null.
        resTransactionDetail.PlusTradeNo.let {
            plusTradeNoLiveData.postValue(it)
        }
        // An empty Remark is posted as null, clearing an earlier remark, while an empty
        // PayFeeRemark below leaves the old value in place.
        payFeeDetailRemarkLiveData.postValue(resTransactionDetail.Remark?.takeIf { it.isNotEmpty() })
        resTransactionDetail.PayFeeRemark?.takeIf { it.isNotEmpty() }?.let {
            // The HTML text is parsed into a Spanned so its markup shows as styled text.
            payFeeRemarkLiveData.postValue(HtmlUtil.fromHtml(it))
        }
    }
}
