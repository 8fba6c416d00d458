/*
 * Collects the bank account number, the picture code and the agreement tick for linking, with the
 * birthday picked through the presenter. Each text or checkbox change writes into the shared
 * AccountLinkBankInfoModel and reruns FieldCheck, which alone decides whether Next is enabled.
 * Next hands birthday, account and code to the presenter's funCheckVerifyCode. setFrontImage and
 * the error setters are how the picture and messages reach the screen.
 */
package tw.com.belveren.core.paymentsetting.view

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityAccountlinkBankInfoBinding
import tw.com.belveren.core.paymentsetting.model.AccountLinkBankInfoModel
import tw.com.belveren.core.paymentsetting.presenter.AccountLinkBankInfoPresenter
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.event.noDoubleClick

/**
 * 連結帳戶-帳號與生日: the account number at the chosen bank, the account holder's birthday and the
 * picture code; the bank checks them before the account is linked.
 */
class AclAccountBirthdayInfoActivity : BaseActivity() {

    companion object {
        /** Longest bank account number, in digits. */
        const val BANK_ACCOUNT_MAX_LENGTH = 16
    }

    lateinit var mBinding: BelverenSdkActivityAccountlinkBankInfoBinding
    val mModel = AccountLinkBankInfoModel()
    lateinit var mPresenter: AccountLinkBankInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_accountlink_bank_info)
        initAppBar()
        BaseAppBarUpdater(mBinding.toolbarLayout).setPageTitle(getString(R.string.belveren_sdk_payment_bank_title), true)
        mPresenter = AccountLinkBankInfoPresenter(this, mModel)
        mBinding.mModel = mModel
        mBinding.mPresenter = mPresenter
        // The presenter is initialised before any listener can call it.
        mPresenter.init()
        mBinding.selectBirthDay.noDoubleClick { mPresenter.birthDayLayoutOnClick() }
        mBinding.renew.noDoubleClick { mPresenter.funGetVerifyCode() }
        mBinding.bankAccount.doAfterTextChanged { mModel.bankAccount.set(it?.toString()); FieldCheck() }
        mBinding.verifyCode.doAfterTextChanged {
            mModel.verifyCode.set(it?.toString())
            // An earlier wrong-code message disappears as soon as the code is edited.
            mBinding.txtError2.visibility = View.GONE
            FieldCheck()
        }
        // The tick goes to the presenter, while FieldCheck reads the checkbox's state directly.
        mBinding.chkDefault.setOnCheckedChangeListener { _, isChecked ->
            mPresenter.setCheckedEventTag(isChecked)
            FieldCheck()
        }
        mBinding.btnOk.noDoubleClick {
            // Nulls are sent as empty strings, though FieldCheck only enables the button when all
            // three are filled.
            mPresenter.funCheckVerifyCode(mModel.birthDayByAD.get() ?: "", mModel.bankAccount.get() ?: "", mModel.verifyCode.get() ?: "")
        }
        FieldCheck()
        // A picture code is fetched when the page opens; renew fetches another.
        mPresenter.funGetVerifyCode()
    }

    /**
     * "Next" needs a birthday, an account number of 1 to 16 digits, the picture code and the
     * agreement ticked.
     */
    fun FieldCheck() {
        val account = mModel.bankAccount.get() ?: ""
        // Examples: "0123" is valid, while "12a4" or a 17-digit number is not and shows txtError.
        // An empty field hides the error but still keeps Next disabled.
        val isAccountValid = account.length in 1..BANK_ACCOUNT_MAX_LENGTH && account.all { it.isDigit() }
        mBinding.txtError.visibility = if (account.isEmpty() || isAccountValid) View.GONE else View.VISIBLE
        // Called on every edit while the number is invalid, not only the first time.
        if (account.isNotEmpty() && !isAccountValid) mPresenter.onAccountError()
        // A blank code is refused, so spaces alone do not count, whereas the birthday only needs
        // to be non-empty.
        mBinding.btnOk.isEnabled = !mModel.birthDayByAD.get().isNullOrEmpty() && isAccountValid &&
            !mModel.verifyCode.get().isNullOrBlank() && mBinding.chkDefault.isChecked
    }

    /** The picture code, as the server sends it (Base64). */
    fun setFrontImage(verifyImg: String) {
        // Android's Base64.decode throws IllegalArgumentException on malformed input. Bytes that
        // are not an image make decodeByteArray return null, which clears the picture.
        val bytes = Base64.decode(verifyImg, Base64.DEFAULT)
        mBinding.VerifyImg.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }

    fun setTxterror1VISIBLE(msg: String) {
        mBinding.txtError1.text = msg
        mBinding.txtError1.visibility = View.VISIBLE
    }

    fun setTxterror1GONE() {
        mBinding.txtError1.visibility = View.GONE
    }

    fun setVerifyErrorVISIBLE(msg: String) {
        mBinding.txtError2.text = msg
        mBinding.txtError2.visibility = View.VISIBLE
        // The presenter is told after the message is shown.
        mPresenter.onVerifyCodeError()
    }
}
