/*
 * Drives the detail screen of one active subscription. setSubscriptionId must run first, because
 * both repository calls send mSubscriptionId. getDetailData fetches the detail inside
 * launchProgressVM, turns each field into display text and posts it to the LiveData fields the
 * view observes. Cancelling runs from a confirmation dialog to a repository call, then to a
 * one-shot event. That event carries the store terminate URL kept from the last detail load.
 */
package tw.com.belveren.core.subscribemanage.viewmodel

import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.subscribemanage.repository.SubscriptionActiveRepository
import tw.com.belveren.core.subscription.EnumCanUseBonus
import tw.com.belveren.core.subscription.EnumPaymentCycle
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.ui.model.AlertDialogModel
import tw.com.belveren.core.util.CurrencyType
import tw.com.belveren.core.util.formatter.MoneyFormatter

class SubscriptionActiveViewModel(val repository: SubscriptionActiveRepository = SubscriptionActiveRepository()) : BaseViewModel(repository) {

    var mSubscriptionId = ""
    /**
     * Keeps its initial value until getDetailData succeeds, and goToCancelPageEvent posts whatever
     * value it holds at that moment.
     */
    var mStoreTerminateUrl: String? = ""

    var paymentCycleTitle: MutableLiveData<String> = MutableLiveData("")
    var customLeftBtn: MutableLiveData<String> = MutableLiveData("")
    var merchantName: MutableLiveData<String> = MutableLiveData("")
    var subscriptionDT: MutableLiveData<String> = MutableLiveData("")
    var subscriptionId: MutableLiveData<String> = MutableLiveData("")
    var subscriptionCommodity: MutableLiveData<String> = MutableLiveData("")
    var subscriptionCommodityDesc: MutableLiveData<String> = MutableLiveData("")
    var paymentCycle: MutableLiveData<String> = MutableLiveData("")
    var orderAmount: MutableLiveData<String> = MutableLiveData("")
    var monthExpendLimit: MutableLiveData<String> = MutableLiveData("")
    var buyerPaymentType: MutableLiveData<String> = MutableLiveData("")
    var bonusDesc: MutableLiveData<String> = MutableLiveData("")
    var platformLogo: MutableLiveData<String> = MutableLiveData("")
    var cancelDT: MutableLiveData<String> = MutableLiveData("")

    /**
     * SingleLiveEvent fields deliver one-shot signals, unlike the LiveData fields above, which
     * hold screen state.
     */
    var customBtnEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var goToCancelPageEvent: SingleLiveEvent<String> = SingleLiveEvent()

    fun setSubscriptionId(id: String, name: String) {
        mSubscriptionId = id
        // postValue lets this run off the main thread; the name is inserted into the title format
        // string.
        paymentCycleTitle.postValue(java.lang.String.format(getString(R.string.subsctiption_detail_title_format), name))
    }

    fun getDetailData() {
        launchProgressVM {
            // A failed fetch throws here, so none of the fields below are posted for this call.
            val detail = repository.fetchGetSubscriptionDetail(mSubscriptionId).getOrThrow()
            merchantName.postValue(detail.MerchantName)
            subscriptionDT.postValue(detail.SubscriptionDT)
            subscriptionId.postValue(detail.SubscriptionID)
            // Wraps the commodity in parentheses, for example "Milk" becomes "(Milk)".
            subscriptionCommodity.postValue("(${detail.SubscriptionCommodity})")
            subscriptionCommodityDesc.postValue(detail.SubscriptionCommodityDesc)

            // Any alias that maps to none of the listed cycles falls to the else branch and shows
            // empty text.
            val cycle = EnumPaymentCycle.fromAlias(detail.PaymentCycle)
            paymentCycle.postValue(
                when (cycle) {
                    EnumPaymentCycle.ANY_TIME -> {
                        mApplication.getString(R.string.subscription_cycle_any_time)
                    }
                    EnumPaymentCycle.DAILY, EnumPaymentCycle.WEEKLY, EnumPaymentCycle.MONTHLY -> {
                        // These three cycles share one format string and fill it with the cycle's
                        // own description resource.
                        java.lang.String.format(mApplication.getString(R.string.text_subscribe_detail_cycle_format), mApplication.getString(cycle.descResId))
                    }
                    EnumPaymentCycle.OTHERS -> {
                        detail.PaymentCycleDesc
                    }
                    else -> {
                        ""
                    }
                }
            )
            // A numeric amount is formatted as TWD; only when OrderAmount is null is the free-text
            // OrderAmountDesc shown instead.
            orderAmount.postValue(
                detail.OrderAmount?.let {
                    MoneyFormatter
                        .format(it, mApplication.getString(CurrencyType.TWD.resId), "")
                } ?: detail.OrderAmountDesc
            )
            // A null limit posts nothing, so the field keeps its previous text.
            detail.MonthExpendLimit?.let {
                monthExpendLimit.postValue(
                    MoneyFormatter.format(
                        it,
                        mApplication.getString(CurrencyType.TWD.resId),
                        ""
                    )
                )
            }

            buyerPaymentType.postValue(detail.BuyerPaymentType)

            bonusDesc.postValue(
                when (EnumCanUseBonus.fromAlias(detail.UseBonus)) {
                    EnumCanUseBonus.ENABLED -> getString(R.string.familymart_bonus)
                    EnumCanUseBonus.DISABLED, EnumCanUseBonus.HIDDEN_FOR_FM -> getString(R.string.text_empty)
                    else -> getString(R.string.text_empty)
                }
            )
            platformLogo.postValue(detail.PlatformLogo)
            cancelDT.postValue(detail.CancelDT)

            // Kept for cancelSubscription, which posts it after the cancel call returns.
            mStoreTerminateUrl = detail.StoreTerminateUrl

            // Subscriptions of the configured e-bike store get an extra left button
            if (detail.StoreID == AppConfigFactory(mApplication).getText("EbikeStoreId")) {
                // Set only on a match, so other stores leave customLeftBtn at its earlier value.
                customLeftBtn.postValue(mApplication.getString(R.string.text_subscribe_detail_left_buttom_for_ebike_record))
            }
        }
    }

    fun onBackKeyClick() {
        backEvent.postValue(true)
    }

    /**
     * Only the dialog's right button triggers cancellation; the left button just closes the
     * dialog.
     */
    fun onDeActiveClick() {
        alertDialogModel.postValue(
            AlertDialogModel(
                dialogContentResId = R.string.text_subscribe_detail_de_active_alert_content,
                leftBtnNameResId = R.string.text_subscribe_detail_de_active_alert_give_up_btn,
                rightBtnNameResId = R.string.text_subscribe_detail_deactive_btn,
                rightBtnClickListener = { _, _ ->
                    cancelSubscription()
                }
            )
        )
    }

    /**
     * Reachable only through the dialog built in onDeActiveClick.
     */
    private fun cancelSubscription() {
        launchProgressVM {
            repository.fetchCancelSubscription(mSubscriptionId).getOrThrow()
            // Runs only if the cancel call succeeded, because getOrThrow stops the block
            // otherwise.
            goToCancelPageEvent.postValue(mStoreTerminateUrl)
        }
    }

    /**
     * The view shows this button with the label from customLeftBtn.
     */
    fun onCustomLeftBtnClick() {
        customBtnEvent.postValue(true)
    }
}
