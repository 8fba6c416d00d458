package tw.com.belveren.core.verify.presenter

import tw.com.belveren.core.prefs.PrefsDataSource

abstract class BaseSetSecurityPatternPresenter(
    protected val prefs: PrefsDataSource
) {

    /**
     * Read from prefs on every access, so it reflects the latest stored value.
     */
    val ePaymentAccount: String
        get() = prefs.getEPaymentAccount()

    abstract fun onClickBtnBottom()

    companion object {
        // Pattern count limits, 5 and 20, shared with subclasses and callers.
        const val MinPatternCount = 5
        const val MaxPatternCount = 20
    }

}
