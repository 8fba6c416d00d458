/*
 * Keeps a tab bar's selection and a pager in step. A tab index moves the pager to that tab's page
 * without animation. The Payment index instead starts the payment QR code screen for a result and
 * puts the selection back on the previous tab. init selects Home, and the page methods select
 * their tabs through the same navigation controller.
 */
package tw.com.belveren.core.main.presenter

import android.app.Activity
import tw.com.belveren.core.main.MainTabbarInterface
import tw.com.belveren.core.main.MainTabbarType
import tw.com.belveren.core.main.model.MainTabbarModel
import tw.com.belveren.core.payment.PaymentQRcodeActivity
import tw.com.belveren.core.ui.CustomViewPager

/**
 * Maps the tab bar to the pager: Home, Wallet and Account each show their page; the round payment
 * item opens the payment code and keeps the tab that was selected.
 */
class MainTabbarPresenter(
    private val mView: MainTabbarInterface,
    private val mModel: MainTabbarModel,
    private val viewPager: CustomViewPager
) {
    fun init() {
        mModel.mNavigationController.setSelect(MainTabbarType.Home.index)
    }

    fun tabbarItemOnClick(index: Int, old: Int) {
        // An index that maps to no tab type is ignored.
        val type = MainTabbarType.fromIndex(index) ?: return
        if (type == MainTabbarType.Payment) {
            onPayment()
            // The earlier tab is restored only when old is zero or more, so a negative old leaves
            // the bar as it is.
            if (old >= 0) mModel.mNavigationController.setSelect(old, false)
            return
        }
        viewPager.setCurrentItem(type.page, false)
    }

    fun onGoToHomePage() = mModel.mNavigationController.setSelect(MainTabbarType.Home.index)

    fun onGoToWalletPage() = mModel.mNavigationController.setSelect(MainTabbarType.Wallet.index)

    fun onGoToAccountPage() = mModel.mNavigationController.setSelect(MainTabbarType.Account.index)

    fun onPayment() {
        // mView must be an Activity, or the cast throws ClassCastException. The result comes back
        // with request code 111.
        PaymentQRcodeActivity.startActivityForResult(mView as Activity, 111)
    }
}
