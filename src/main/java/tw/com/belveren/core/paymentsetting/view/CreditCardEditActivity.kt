/*
 * Loads the card passed as a Serializable extra into the shared model and the views. It then lets
 * the member change the card's name or, when the card is expired, its expiry and security code.
 * Which presenter call OK makes is fixed on open: onEditCreditCard for an expired card,
 * onSetCreditCardAlias otherwise.
 */
package tw.com.belveren.core.paymentsetting.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.BindCreditCard
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentSettingEditCreditcardBinding
import tw.com.belveren.core.paymentsetting.model.PaymentSettingEditCreditCardModel
import tw.com.belveren.core.paymentsetting.presenter.PaymentSettingEditCreditCardPresenter
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.event.noDoubleClick

/**
 * 編輯信用卡: a card's name, or for an expired card its new expiry and security code.
 */
class CreditCardEditActivity : BaseActivity() {

    companion object {
        /**
         * The BindCreditCard travels as a Serializable extra under this key.
         */
        const val CREDIT_CARD = "CREDIT_CARD"

        fun onStartActivity(activity: Activity, card: BindCreditCard) {
            activity.startActivity(Intent(activity, CreditCardEditActivity::class.java).putExtra(CREDIT_CARD, card))
        }
    }

    lateinit var mBinding: BelverenSdkActivityPaymentSettingEditCreditcardBinding
    val mModel = PaymentSettingEditCreditCardModel()
    private lateinit var mPresenter: PaymentSettingEditCreditCardPresenter
    private val years = CreditCardExpirySpinners.years()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_payment_setting_edit_creditcard)
        initAppBar()
        BaseAppBarUpdater(mBinding.toolbarLayout).setPageTitle(getString(R.string.belveren_sdk_payment_creditcard_title), true)
        mPresenter = PaymentSettingEditCreditCardPresenter(this, mModel)
        mBinding.mModel = mModel
        mBinding.mPresenter = mPresenter
        // A missing extra gives a null card: empty name, null expiry, and the card is treated as
        // not expired.
        val card = intent.getSerializableExtra(CREDIT_CARD) as BindCreditCard?
        val isExpired = card?.IsExpired == true
        mModel.cardID.set(card?.CardID)
        mModel.alias.set(card?.Alias ?: "")
        // The security code always starts empty; the stored one is never prefilled.
        mModel.authCode.set("")
        mModel.authExpireDateMM.set(card?.AuthExpireDateMM)
        mModel.authExpireDateYY.set(card?.AuthExpireDateYY)
        // Set before the watcher below is attached, so filling the field does not pass through it.
        mBinding.edtAlias.setText(card?.Alias)
        mBinding.edtAuthUI.visibility = if (isExpired) View.VISIBLE else View.GONE
        CreditCardExpirySpinners.bind(mBinding.mmSpinner, CreditCardExpirySpinners.months) { mModel.authExpireDateMM.set(it) }
        CreditCardExpirySpinners.bind(mBinding.yySpinner, years) { mModel.authExpireDateYY.set(it) }
        // Selection happens after bind, and only for a stored value found in the list.
        card?.AuthExpireDateMM?.let { CreditCardExpirySpinners.select(mBinding.mmSpinner, CreditCardExpirySpinners.months, it) }
        card?.AuthExpireDateYY?.let { CreditCardExpirySpinners.select(mBinding.yySpinner, years, it) }
        mBinding.edtAlias.doAfterTextChanged { mModel.alias.set(it?.toString() ?: "") }
        mBinding.edtAuthCode.doAfterTextChanged { mModel.authCode.set(it?.toString() ?: "") }
        // isExpired was read once in onCreate and chooses between the two presenter calls.
        mBinding.btnOk.noDoubleClick { if (isExpired) mPresenter.onEditCreditCard() else mPresenter.onSetCreditCardAlias() }
    }
}
