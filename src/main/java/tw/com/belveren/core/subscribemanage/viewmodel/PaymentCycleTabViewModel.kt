/*
 * Fetches one payment cycle's subscriptions and splits them into active and deactivated LiveData
 * lists. setType must be called first to store the cycle type used as the request parameter, or
 * getSubscriptionList sends an empty type.
 */
package tw.com.belveren.core.subscribemanage.viewmodel

import androidx.lifecycle.MutableLiveData

import tw.com.belveren.core.api.req.model.item.SubscriptionItem
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.subscribemanage.repository.PaymentCycleTabRepository

class PaymentCycleTabViewModel(
    private val repository: PaymentCycleTabRepository = PaymentCycleTabRepository()
) : BaseViewModel(repository) {

    private var mPaymentCycleType: String = ""
    var mPaymentCycleName: String = ""
    var activeList: MutableLiveData<ArrayList<SubscriptionItem>> = MutableLiveData()   //有效
    var deActiveList: MutableLiveData<ArrayList<SubscriptionItem>> = MutableLiveData() //無效

    fun getSubscriptionList() {
        launchProgressVM {
            repository.fetchGetSubscriptionList(mPaymentCycleType).getOrThrow().apply {
                // A null list in the response is posted as an empty list, so observers never
                // receive null after a load.
                this@PaymentCycleTabViewModel.activeList.postValue(this@apply.ActiveList ?: arrayListOf())
                deActiveList.postValue(this@apply.DeactiveList ?: arrayListOf())
            }
        }
    }

    fun setType(type: String, name: String) {
        mPaymentCycleType = type
        mPaymentCycleName = name
    }
}
