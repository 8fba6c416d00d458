/*
 * Base for presenters where subclasses supply the bottom button action and share the account
 * lookup and the count bounds in the companion.
 */
package tw.com.belveren.core.verify.presenter

import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.user.UserInfoUtil

abstract class BaseSetSecurityPatternPresenter(
    internal val prefs: PrefsDataSource
) {

    /**
     * The custom getter reads prefs again on every access, so it reflects the user info stored
     * most recently.
     */
    val ePaymentAccount: String
        get() = UserInfoUtil.getUserInfo(prefs).belveRenAccount

    abstract fun onClickBtnBottom()

    companion object {
        const val MinPatternCount = 5
        const val MaxPatternCount = 20
    }

}
