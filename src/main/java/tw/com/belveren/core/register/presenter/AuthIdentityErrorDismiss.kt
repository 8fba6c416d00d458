/*
 * A no-argument callback that only closes the presenter fragment's confirm dialog.
 */
package tw.com.belveren.core.register.presenter

internal class AuthIdentityErrorDismiss(private val presenter: AuthIdentityPagePresenter) :
    () -> Unit {
    override fun invoke() {
        presenter.mFragment.dismissConfirmDialogFragment()
    }
}
