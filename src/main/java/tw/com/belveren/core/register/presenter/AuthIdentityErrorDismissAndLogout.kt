/*
 * A no-argument callback that closes the confirm dialog and then passes the presenter's activity
 * to UserInfoUtil.logoutGoToLogin.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.user.UserInfoUtil

internal class AuthIdentityErrorDismissAndLogout(private val presenter: AuthIdentityPagePresenter) :
    () -> Unit {
    override fun invoke() {
        presenter.mFragment.dismissConfirmDialogFragment()
        UserInfoUtil.logoutGoToLogin(presenter.mActivity)
    }
}
