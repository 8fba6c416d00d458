/*
 * Loads the subscription query page once, at construction, and publishes its store and
 * payment-cycle lists as LiveData for the screen. Payment-cycle taps and "read more" taps are
 * relayed as one-shot SingleLiveEvent values, and the "read more" event carries the more-store
 * logo URL saved from that load.
 */
package tw.com.belveren.core.subscribemanage.viewmodel

import androidx.lifecycle.MutableLiveData

import tw.com.belveren.core.api.req.model.item.PaymentCycleItem
import tw.com.belveren.core.api.req.model.item.StoreItem
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.subscribemanage.repository.DebitManageRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent

class DebitManageViewModel(
    repository: DebitManageRepository = DebitManageRepository()
) : BaseViewModel(repository) {

    var partnersList: MutableLiveData<ArrayList<StoreItem>> = MutableLiveData(arrayListOf())
    var paymentCycleList: MutableLiveData<ArrayList<PaymentCycleItem>> = MutableLiveData(arrayListOf())

    var readMoreClick: SingleLiveEvent<String> = SingleLiveEvent()
    var paymentCycleClick: SingleLiveEvent<PaymentCycleItem> = SingleLiveEvent()
    private var mMoreStoreLogoUrl: String = ""

    init {
        launchProgressVM {
            repository.fetchGetSubscriptionQueryPage().getOrThrow().apply {
                storeList?.let { partnersList.postValue(it) }
                paymentCycleList?.let { this@DebitManageViewModel.paymentCycleList.postValue(it) }
                // A null or empty URL keeps the field's current value, so readMorePartners posts
                // an empty string until a load supplies one.
                moreStoreLogoUrl?.takeIf { it.isNotEmpty() }?.let { mMoreStoreLogoUrl = it }
            }
        }
    }

    fun onPaymentCycleItemClick(item: PaymentCycleItem) { paymentCycleClick.postValue(item) }

    fun readMorePartners() { readMoreClick.postValue(mMoreStoreLogoUrl) }
}
