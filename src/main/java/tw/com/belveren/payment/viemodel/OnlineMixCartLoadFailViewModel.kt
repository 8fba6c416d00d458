/*
 * Turns a reload tap into a one-shot SingleLiveEvent that the screen observes. The repository is
 * only handed up to BaseViewModel.
 */
package tw.com.belveren.payment.viemodel

import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.payment.repository.OnlineMixCartLoadFailRepository

class OnlineMixCartLoadFailViewModel(repository: OnlineMixCartLoadFailRepository = OnlineMixCartLoadFailRepository()) :
    BaseViewModel(repository) {

    val invokeReload = SingleLiveEvent<Void>()

    fun onReload() {
        invokeReload.call()
    }

}
