/*
 * ViewModel for an online mixed-cart terms screen. btnClickOK fires when onClickOK is called, and
 * loadTerm carries a String. getTermData passes itself, the term id and a fixed number to
 * JniLib1708582744.cV.
 */
package tw.com.belveren.payment.viemodel

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.payment.repository.OnlineMixCartTermsRepository

class OnlineMixCartTermsViewModel(private val repository: OnlineMixCartTermsRepository = OnlineMixCartTermsRepository())
    : BaseViewModel(repository) {

    val btnClickOK: SingleLiveEvent<Void> = SingleLiveEvent()

    fun onClickOK() {
        btnClickOK.call()
    }

    val loadTerm: SingleLiveEvent<String> = SingleLiveEvent()

    fun getTermData(termID:Int) {
        JniLib1708582744.cV(this, termID, 5552)
    }
}
