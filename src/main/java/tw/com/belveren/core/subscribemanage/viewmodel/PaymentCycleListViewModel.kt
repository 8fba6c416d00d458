/*
 * Holds a subscription list that the caller pushes in through setSubscriptionList, along with an
 * empty flag derived from that list, and relays item taps as a one-shot event.
 */
package tw.com.belveren.core.subscribemanage.viewmodel

import androidx.lifecycle.MutableLiveData

import tw.com.belveren.core.api.req.model.item.SubscriptionItem
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.subscribemanage.repository.PaymentCycleTabRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent

class PaymentCycleListViewModel(
    repository: PaymentCycleTabRepository = PaymentCycleTabRepository()
) : BaseViewModel(repository) {
    var subscriptionList: MutableLiveData<ArrayList<SubscriptionItem>> = MutableLiveData(arrayListOf())
    var isListEmpty: MutableLiveData<Boolean> = MutableLiveData(false)
    var itemClick: SingleLiveEvent<SubscriptionItem> = SingleLiveEvent()

    fun onSubscriptionItemClick(item: SubscriptionItem) { itemClick.postValue(item) }

    fun setSubscriptionList(list: ArrayList<SubscriptionItem>) {
        // Both values go through postValue, so this can be called off the main thread; an empty
        // list sets isListEmpty to true.
        isListEmpty.postValue(list.isEmpty())
        subscriptionList.postValue(list)
    }
}
