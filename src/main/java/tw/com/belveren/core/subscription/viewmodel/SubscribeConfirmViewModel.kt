/*
 * Holds the state of both subscription pages as LiveData that the layout binds to. init stores the
 * offer data, then in one progress coroutine loads the offer and the member's payment info and
 * fills the fields. resPreSubscribe is set last, so anything observing it sees the offer only once
 * every other field is filled. changePage moves pageNow from PAGE_INFO to PAGE_CONFIRM and then
 * calls subscribe. subscribe sends the stored data with the chosen payment method and bonus flag,
 * and posts the answer on subscribed.
 */
package tw.com.belveren.core.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.R
import tw.com.belveren.core.api.req.model.ReqConfirmSubscription
import tw.com.belveren.core.api.res.model.ResConfirmSubscription
import tw.com.belveren.core.api.res.model.ResPreSubscribe
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.subscription.EnumCanUseBonus
import tw.com.belveren.core.subscription.repository.SubscribeConfirmRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.ui.model.PaymentMethodModel
import tw.com.belveren.core.util.AmountUtil

/**
 * 訂閱確認: page 1 shows the subscription a store offers (what, how much, how often); page 2 takes
 * the payment method, the bonus choice and the terms, and subscribes.
 */
class SubscribeConfirmViewModel(
    private val repository: SubscribeConfirmRepository = SubscribeConfirmRepository()
) : BaseViewModel(repository) {

    companion object {
        const val PAGE_INFO = 1
        const val PAGE_CONFIRM = 2
    }

    /**
     * Kept from init because confirmSubscription has to send the same offer string again.
     */
    private var data = ""
    val pageNow = MutableLiveData(PAGE_INFO)
    val titleResId = MutableLiveData(R.string.title_subscription_and_auth)
    val resPreSubscribe = MutableLiveData<ResPreSubscribe>()
    val merchantName = MutableLiveData<String>()
    val logoURL = MutableLiveData<String>()
    val subscriptionCommodity = MutableLiveData<String>()
    val orderAmount = MutableLiveData<String>()
    val paymentCycleDesc = MutableLiveData<String>()
    val monthExpendLimit = MutableLiveData<String>()
    val paymentMethodModel = MutableLiveData<PaymentMethodModel>()
    val isFromFM = MutableLiveData(false)
    val isTermsAgreed = MutableLiveData(false)
    val isUseBonus = MutableLiveData(false)
    val isBonusSwitchEnabled = MutableLiveData(false)
    val bonusAndBonusCash = MutableLiveData("")
    val descPointUsageResId = MutableLiveData(R.string.text_soon_bonus_content_format)
    val subscribed = SingleLiveEvent<ResConfirmSubscription>()

    fun init(data: String, isFromFM: Boolean) {
        this.data = data
        this.isFromFM.value = isFromFM
        launchProgressVM {
            // getOrThrow turns a failed Result into an exception here, so none of the later steps,
            // including the payment info call, run after a failure.
            val pre = repository.fetchPreSubscribe(data).getOrThrow()
            merchantName.value = pre.MerchantName
            logoURL.value = pre.PlatformLogo
            subscriptionCommodity.value = pre.SubscriptionCommodity
            // A null amount shows as an empty string; only a present amount goes through
            // AmountUtil.addComma. The same rule applies to monthExpendLimit.
            orderAmount.value = pre.OrderAmount?.let { AmountUtil.addComma(it) } ?: ""
            paymentCycleDesc.value = pre.PaymentCycleDesc
            monthExpendLimit.value = pre.MonthExpendLimit?.let { AmountUtil.addComma(it) } ?: ""
            val info = repository.fetchGetMemberPaymentInfo().getOrThrow()
            // The member's payment method is found by its PayID, and the application context is
            // passed for the lookup.
            paymentMethodModel.value = info.getPaymentMethodModelByPayID(mApplication)
            // Only the first bonus type is used; with an empty list the switch stays disabled and
            // the bonus text stays empty.
            val bonus = info.BonusTypeList.firstOrNull()
            // A BonusStatus of exactly 1 enables the bonus switch; any other value, or no bonus
            // entry, disables it.
            isBonusSwitchEnabled.value = bonus?.BonusStatus == 1
            // Joins Bonus and BonusAmount, each formatted by addComma, with " / " between them; a
            // null BonusAmount counts as 0.
            bonusAndBonusCash.value = bonus?.let { "${AmountUtil.addComma(it.Bonus)} / ${AmountUtil.addComma(it.BonusAmount ?: 0)}" } ?: ""
            resPreSubscribe.value = pre
        }
    }

    fun onTermsClicked() {
        // A null value counts as not agreed, so the first tap always sets it to true.
        isTermsAgreed.value = isTermsAgreed.value != true
    }

    /**
     * Forward goes from the offer to the confirm page, and from there subscribes once the terms are
     * agreed and a payment method is chosen; back returns to the offer.
     */
    fun changePage(isNext: Boolean) {
        // The branches are tried in order. Back always wins, and a forward tap on the offer page
        // only moves to the confirm page. A forward tap on the confirm page subscribes only when
        // the terms are agreed and a payment method has loaded; otherwise it does nothing.
        when {
            !isNext -> pageNow.value = PAGE_INFO
            pageNow.value == PAGE_INFO -> pageNow.value = PAGE_CONFIRM
            isTermsAgreed.value == true && paymentMethodModel.value != null -> subscribe()
        }
    }

    private fun subscribe() {
        // The value is read again here so that a non-null payment method is captured for the
        // coroutine.
        val method = paymentMethodModel.value ?: return
        launchProgressVM {
            // isUseBonus must be exactly true to send ENABLED's alias; false or null sends
            // DISABLED's alias.
            subscribed.value = repository.confirmSubscription(ReqConfirmSubscription(data, method.payId, method.paymentType,
                if (isUseBonus.value == true) EnumCanUseBonus.ENABLED.alias else EnumCanUseBonus.DISABLED.alias)).getOrThrow()
        }
    }
}
