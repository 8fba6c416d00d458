/*
 * Lays out the linked-account top-up screen, builds its model and presenter, and hands control to
 * the presenter's init, which fills the model the layout is bound to. Every way out, whether the
 * toolbar arrow or the system back, goes through closeScreen, which ends the screen as cancelled.
 */
package tw.com.belveren.core.wallet

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityStoredAccountlinkBinding
import tw.com.belveren.core.main.view.MainTabbarActivity
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.wallet.model.WalletStoredAccountLinkModel
import tw.com.belveren.core.wallet.presenter.WalletStoredAccountLinkPresenter

/**
 * Top up from a linked bank account: the second choice of AlertUtil.showStoredAlert (intent.action carries the
 * caller's action, as for WalletStoredCashActivity). The presenter fills the screen.
 */
class WalletStoredAccountLinkActivity : BaseActivity() {
    internal lateinit var binding: BelverenSdkActivityStoredAccountlinkBinding
    private lateinit var mPresenter: WalletStoredAccountLinkPresenter
    private lateinit var mModel: WalletStoredAccountLinkModel
    private lateinit var appBarUpdater: BaseAppBarUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_stored_accountlink)
        mModel = WalletStoredAccountLinkModel()
        // The presenter gets this activity and the same model the binding shows, so what it writes
        // into the model appears on screen.
        mPresenter = WalletStoredAccountLinkPresenter(this, mModel)
        binding.mModel = mModel
        appBarUpdater = BaseAppBarUpdater(binding.toolbarLayout)
        appBarUpdater.setPageTitle(getString(R.string.belveren_sdk_wallet_method_item_account), false)
        appBarUpdater.toolbarLayout.setLeftArrowVisibility(true)
        appBarUpdater.toolbarLayout.setBtnBackOnClick(View.OnClickListener { closeScreen() })
        mPresenter.init()
    }

    override fun onBackPressed() {
        closeScreen()
    }

    private fun closeScreen() {
        // When the screen was opened with this action, the main tab activity is started before
        // this one finishes; with any other action the screen only closes.
        if (intent.action == "ACTION_GO_BACK_MAINTABACTIVITY") {
            MainTabbarActivity.onStartActivity(this)
        }
        // The screen's own launching intent is returned as the result data, so the caller gets
        // back the extras it sent.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }
}
