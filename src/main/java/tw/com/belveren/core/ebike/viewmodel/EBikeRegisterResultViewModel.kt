/*
 * Holds the result page's state. It loads nothing itself: it starts with success set to true and
 * no message.
 */
package tw.com.belveren.core.ebike.viewmodel

import androidx.lifecycle.MutableLiveData

import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.ui.event.SingleLiveEvent

/**
 * The e-bike registration result: the page is reached only by a registration the store accepted
 * ([isSuccess]); [mainActivityTabbarToHome] and [navigateToSubscribe] are the page's two ways on
 * (the SDK home, or subscribing with the item's ID).
 */
class EBikeRegisterResultViewModel : BaseViewModel(BaseRepository()) {
    /**
     * Starts true, and nothing in this class changes it.
     */
    val isSuccess = MutableLiveData(true)
    /**
     * Created with no initial value, so observers receive nothing until it is set.
     */
    val registerResultMsg = MutableLiveData<String>()
    val mainActivityTabbarToHome = SingleLiveEvent<Boolean>()
    val navigateToSubscribe = SingleLiveEvent<String?>()
}
