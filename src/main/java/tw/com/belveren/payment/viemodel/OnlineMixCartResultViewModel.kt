/*
 * Sends two kinds of payment request built from a bar code, a pre-subscription result and a bonus
 * switch, and reports each outcome through single-shot live events. Each request method launches a
 * coroutine in viewModelScope, builds a request from the first bonus type, awaits the repository
 * call and posts the response, or null on any exception. Observers of the events must be attached
 * before these calls complete to receive the result.
 */
package tw.com.belveren.payment.viemodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import tw.com.belveren.core.api.req.model.ReqMultiSubscription
import tw.com.belveren.core.api.req.model.ReqOnlineOrder
import tw.com.belveren.core.api.res.model.ResMultiSubscript
import tw.com.belveren.core.api.res.model.ResOnlineOrder
import tw.com.belveren.core.api.res.model.ResPreMultiSubscript
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.payment.repository.OnlineMixCartResultRepository

class OnlineMixCartResultViewModel(
    private val repository: OnlineMixCartResultRepository = OnlineMixCartResultRepository()
) : BaseViewModel(repository) {

    /**
     * Carries no data; observers only learn that the bonus directions should be expanded.
     */
    val expandBonusDirection = SingleLiveEvent<Void>()

    fun onExpandBonusDirection() {
        expandBonusDirection.call()
    }



    /**
     * Posts the result to [doResMultiSubscriptDataResult], or null when the request fails.
     */
    fun checkResult(barCode: String, mResData39: ResPreMultiSubscript,
                          switch: Boolean) {
        var tempData: Deferred<ResMultiSubscript>? = null

        viewModelScope.launch {
            try {

                // Only the first bonus type is used, so an empty bonusTypeList or a null
                // DiscountAmt throws here and ends in the null post below. BonusSwitch is sent as
                // 1 for true and 0 for false.
                val requestP40 = ReqMultiSubscription(
                    BarCode = barCode,
                    PayID = mResData39.belveRenInfo.PayID,
                    BonusSwitch = if (switch) 1 else 0,
                    BonusID = mResData39.bonusTypeList[0].BonusID,
                    DiscountAmt = mResData39.bonusTypeList[0].DiscountAmt!!,
                    PayToken = mResData39.payToken
                )

                tempData = async {
                    // getOrThrow rethrows a failure held in the result, so it reaches the catch
                    // instead of being posted.
                    repository.multiSubscription(requestP40).getOrThrow()
                }

                val mResOnlineOrder: ResMultiSubscript? = tempData?.await()

                if (mResOnlineOrder != null)
                    doResMultiSubscriptDataResult.postValue(mResOnlineOrder)

            } catch (e: Exception) {
                // A null value tells observers the request failed rather than returning data.
                doResMultiSubscriptDataResult.postValue(null)
            }
        }
    }

    /**
     * Posts the result to [doResOnlineOrderDataFinal], or null when the request fails.
     */
    fun doNormalProductPay(barCode: String, mResData39: ResPreMultiSubscript,
                     switch: Boolean) {
        var tempData: Deferred<ResOnlineOrder>? = null

        viewModelScope.launch {
            try {

                // Built the same way as the request in checkResult, with an empty list or null
                // discount also ending in a null post.
                val requestP12 = ReqOnlineOrder(
                    BarCode = barCode,
                    PayID = mResData39.belveRenInfo.PayID,
                    BonusSwitch = if (switch) 1 else 0,
                    BonusID = mResData39.bonusTypeList[0].BonusID,
                    DiscountAmt = mResData39.bonusTypeList[0].DiscountAmt!!,
                    PayToken = mResData39.payToken
                )

                tempData = async {
                    // A failed result is rethrown by getOrThrow and handled by the catch below.
                    repository.onlineOrder(requestP12).getOrThrow()
                }

                val mResOnlineOrder: ResOnlineOrder? = tempData?.await()

                if (mResOnlineOrder != null)
                    doResOnlineOrderDataFinal.postValue(mResOnlineOrder)

            } catch (e: Exception) {
                // Observers receive null when building, sending or awaiting the order fails.
                doResOnlineOrderDataFinal.postValue(null)
            }
        }
    }


    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var dataList: ResMultiSubscript

    /**
     * Receives checkResult's response, or null when that call fails.
     */
    val doResMultiSubscriptDataResult = SingleLiveEvent<ResMultiSubscript>()

    /**
     * Receives doNormalProductPay's response, or null when that call fails.
     */
    val doResOnlineOrderDataFinal = SingleLiveEvent<ResOnlineOrder>()

    val doNoResOnlineOrderDataFinal = SingleLiveEvent<Void>()

    /** The e-bike store's id, to tell an e-bike subscription apart. */
    fun getEbikeStoreId(): String = repository.getEbikeStoreId()


}
