/*
 * Loads the user's bound bank accounts and credit cards through the repository and publishes their
 * lists, maximums and remaining bind counts as LiveData for the payment settings screen. Each load
 * or delete runs inside launchProgressVM and unwraps its result with getOrThrow. A delete reloads
 * its list only after the response reports success. The two remaining counts feed a mediator that
 * decides whether the add button shows. Ads for the PaymentSetting placement are fetched and
 * reported with false passed to launchProgressVM.
 */
package tw.com.belveren.core.paymentsetting.presenter

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belveren.trackingsdk.tag
import tw.com.belveren.core.api.req.model.PlacementType
import tw.com.belveren.core.api.req.model.ReqGetAdList
import tw.com.belveren.core.api.res.model.BindAclBank
import tw.com.belveren.core.api.res.model.BindCreditCard
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.main.AdItem
import tw.com.belveren.core.paymentsetting.model.BankCode
import tw.com.belveren.core.ui.event.SingleLiveEvent
import v1.Beagle

class PaymentSettingViewModel(val repository: PaymentSettingRepository = PaymentSettingRepository()) : BaseViewModel(repository) {

    companion object {
        /**
         * Compared against each bound account's BankCode to decide hasESunAcl.
         */
        internal val eSunBankCode = BankCode.ACL_808
    }

    val userMaxBindBankCount = MutableLiveData<Int>(0)
    /**
     * Starts at 8, so before the first load posts real counts the add button is computed as
     * available.
     */
    val userCouldBindBankCount = MutableLiveData<Int>(8)
    var userNoBindAndIsCoopBankList = arrayListOf<String>()
    val userBindAccountList = MutableLiveData<List<BindAclBank>>()
    val hasESunAcl = SingleLiveEvent<Boolean>()

    var userMaxBindCreditCardCount = MutableLiveData<Int>(0)
    val userCouldBindCreditCardCount = MutableLiveData<Int>(8)
    val userBindCreditCardList = MutableLiveData<List<BindCreditCard>>()

    val isShowAddPaymentMethodBtn = MediatorLiveData<Boolean>()

    val closeEditView = SingleLiveEvent<Unit>()

    init {
        // The add button is shown while a bank account or a credit card can still be bound
        isShowAddPaymentMethodBtn.addSource(userCouldBindBankCount) {
            // The other count falls back to 0 while unset; for example, a bank count of 0 and a
            // card count of 3 still gives true.
            isShowAddPaymentMethodBtn.value = it > 0 || (userCouldBindCreditCardCount.value ?: 0) > 0
        }
        isShowAddPaymentMethodBtn.addSource(userCouldBindCreditCardCount) {
            isShowAddPaymentMethodBtn.value = it > 0 || (userCouldBindBankCount.value ?: 0) > 0
        }
    }

    fun getAccountList() {
        launchProgressVM {
            val res = repository.getBindAccountList().getOrThrow()
            userBindAccountList.postValue(res.BankList.toList())
            userMaxBindBankCount.postValue(res.BankCountMax)
            // A plain field rather than LiveData, so no observer is notified when it changes.
            userNoBindAndIsCoopBankList = res.BindBankCode
            userCouldBindBankCount.postValue(res.BankCount)
            // Fires on every successful reload, including the reload that follows a delete.
            closeEditView.call()
            val hasEsunAcl = res.BankList.any { it.BankCode == eSunBankCode.bankCode }
            hasESunAcl.postValue(hasEsunAcl)
        }
    }

    fun deleteBindAcl(bindAclBank: BindAclBank) {
        launchProgressVM {
            val res = repository.deleteBindAcl(bindAclBank.AccountID).getOrThrow()
            // getAccountList starts its own launch, so the refreshed list arrives after this block
            // ends.
            if (res.isSuccess()) {
                tag(Beagle.EventTag.E2024)
                getAccountList()
            }
        }
    }

    fun getCreditCardList() {
        launchProgressVM {
            val res = repository.getBindCreditCardList().getOrThrow()
            userBindCreditCardList.postValue(res.CardList.toList())
            userMaxBindCreditCardCount.postValue(res.CardCountMax)
            // Posting here re-evaluates isShowAddPaymentMethodBtn through its mediator source.
            userCouldBindCreditCardCount.postValue(res.CardCount)
            closeEditView.call()
        }
    }

    fun deleteBindCreditCard(bindCreditCard: BindCreditCard) {
        launchProgressVM {
            val res = repository.deleteBindCreditCard(bindCreditCard.CardID).getOrThrow()
            if (res.isSuccess()) {
                tag(Beagle.EventTag.E2054)
                getCreditCardList()
            }
        }
    }

    val adListLiveData = MutableLiveData<List<AdItem>?>(null)

    fun getAdItems() {
        launchProgressVM(false) {
            val reqGetAdList = ReqGetAdList(PlacementType.PaymentSetting.code)
            val res = repository.getAdList(reqGetAdList).getOrThrow()
            adListLiveData.postValue(res.AdList.map { it.toAdItem() })
        }
    }

    fun setAdCount(adId: Long) {
        launchProgressVM(false) {
            // The response body is discarded; getOrThrow only surfaces a failure.
            repository.setAdCount(adId).getOrThrow()
        }
    }
}
