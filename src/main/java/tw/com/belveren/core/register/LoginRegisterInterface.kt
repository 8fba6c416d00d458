/*
 * Declares the page switches that a log-in and registration host must perform when its fragments
 * and presenters ask, on top of what BaseFragmentListener requires.
 */
package tw.com.belveren.core.register

import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.verify.SMSType

/**
 * The log-in and registration screen's pages, as its fragments and presenters move between them.
 */
interface LoginRegisterInterface : BaseFragmentListener {
    fun onPageLogin()
    fun onPageTermsList(cellphone: String)
    fun onPageServicePolicy(termsType: Int)
    /**
     * authCode and idNo are nullable, so callers may pass null for either.
     */
    fun onPageSMSVerify(smsType: SMSType, cellphone: String, authCode: String?, idNo: String?)

    /** Leaves the registration pages for the log-in page. */
    fun backToRegister()
}
