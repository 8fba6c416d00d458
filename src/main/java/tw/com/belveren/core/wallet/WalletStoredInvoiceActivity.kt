/*
 * Builds the invoice top-up screen. The model and presenter are made here, both are bound into the
 * layout, and the presenter's init fills the model. The toolbar arrow and the system back both go
 * through closeScreen, so leaving by either returns a cancelled result.
 */
package tw.com.belveren.core.wallet

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityStoredInvoiceBinding
import tw.com.belveren.core.main.view.MainTabbarActivity
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.wallet.model.WalletStoredInvoiceModel
import tw.com.belveren.core.wallet.presenter.WalletStoredInvoicePresenter

/**
 * Top up by invoice: the third choice of AlertUtil.showStoredAlert (intent.action carries the
 * caller's action, as for WalletStoredCashActivity). The presenter fills the screen.
 */
class WalletStoredInvoiceActivity : BaseActivity() {
    internal lateinit var binding: BelverenSdkActivityStoredInvoiceBinding
    private lateinit var mPresenter: WalletStoredInvoicePresenter
    private lateinit var mModel: WalletStoredInvoiceModel
    private lateinit var appBarUpdater: BaseAppBarUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_stored_invoice)
        mModel = WalletStoredInvoiceModel()
        mPresenter = WalletStoredInvoicePresenter(this, mModel)
        binding.mModel = mModel
        // Binding the presenter lets the layout's expressions call it directly.
        binding.mPresenter = mPresenter
        appBarUpdater = BaseAppBarUpdater(binding.toolbarLayout)
        appBarUpdater.setPageTitle(getString(R.string.belveren_sdk_wallet_method_item_invoice), false)
        appBarUpdater.toolbarLayout.setLeftArrowVisibility(true)
        appBarUpdater.toolbarLayout.setBtnBackOnClick(View.OnClickListener { closeScreen() })
        mPresenter.init()
    }

    override fun onBackPressed() {
        closeScreen()
    }

    private fun closeScreen() {
        // With this action the main tab activity is started first; otherwise the screen only
        // closes.
        if (intent.action == "ACTION_GO_BACK_MAINTABACTIVITY") {
            MainTabbarActivity.onStartActivity(this)
        }
        // RESULT_CANCELED carries the original launching intent back, extras included.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }
}
