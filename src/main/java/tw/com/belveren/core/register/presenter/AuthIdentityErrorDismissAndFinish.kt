/*
 * A no-argument callback that closes the confirm dialog and then finishes the presenter's
 * activity.
 */
package tw.com.belveren.core.register.presenter

internal class AuthIdentityErrorDismissAndFinish(private val presenter: AuthIdentityPagePresenter) :
    () -> Unit {
    override fun invoke() {
        presenter.mFragment.dismissConfirmDialogFragment()
        presenter.mActivity.finish()
    }
}
