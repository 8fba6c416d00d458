/*
 * Holds state for the payment confirmation screen. tradeAmount is an ObservableField for data
 * binding. gotoPayResult and loadUserRef are one-shot events that the screen observes.
 */
package tw.com.belveren.payment.viemodel

import androidx.databinding.ObservableField
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.payment.repository.OnlineMixCartPaymentConfirmRepository

class OnlineMixCartPaymentConfirmViewModel(private val repository: OnlineMixCartPaymentConfirmRepository = OnlineMixCartPaymentConfirmRepository()) :
    BaseViewModel(repository) {

    val gotoPayResult = SingleLiveEvent<Void>()
    val tradeAmount = ObservableField<String>()
    /**
     * Receives the member payment info that UserRefLoader posts once its fetch completes.
     */
    val loadUserRef = SingleLiveEvent<ResGetMemberPaymentInfo>()

    fun onGotoPayResult() {
        gotoPayResult.call()
    }

    fun getUserRef() {
        // The work runs in a native call that gets this model and a fixed code. Nothing is
        // returned here.
        JniLib1708582744.cV(this, 5507)
    }

}
