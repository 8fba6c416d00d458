/*
 * Holds nothing but onBoardingResult, a SingleLiveEvent of Boolean that the introduction pages
 * post and observe.
 */
package tw.com.belveren.core.register.viewmodel

import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.ui.event.SingleLiveEvent

/**
 * Shared by the introduction pages: each page moves on when the on-boarding result comes.
 */
class IntroductionPagViewModel : BaseViewModel(BaseRepository()) {
    val onBoardingResult = SingleLiveEvent<Boolean>()
}
