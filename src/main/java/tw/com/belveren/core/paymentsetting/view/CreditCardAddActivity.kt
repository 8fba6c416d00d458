/*
 * Builds the add-card form: text watchers and expiry spinners write each field into the shared
 * PaymentSettingAddCreditCardModel. checkFields enables OK only through isComplete. A photo taken
 * with the camera app is compressed to JPEG and passed to the presenter's callUploadImageApi.
 * setDefaultDateMM and setDefaultDateYY move the spinners to given values, and OK hands everything
 * to the presenter's addCard.
 */
package tw.com.belveren.core.paymentsetting.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import java.io.ByteArrayOutputStream
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentSettingAddCreditcardBinding
import tw.com.belveren.core.paymentsetting.CREDITCARD_ENTRANCE
import tw.com.belveren.core.paymentsetting.model.PaymentSettingAddCreditCardModel
import tw.com.belveren.core.paymentsetting.presenter.PaymentSettingAddCreditCardPresenter
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.event.noDoubleClick

/**
 * 新增信用卡: card number (typed, or read from a photo of the card), expiry, security code and an
 * optional name.
 */
class CreditCardAddActivity : BaseActivity() {

    companion object {
        /**
         * Carries the status string of a CREDITCARD_ENTRANCE value.
         */
        const val ENTRANCE = "ENTRANCE"
        const val CARD_NO_LENGTH = 16
        const val AUTH_CODE_LENGTH = 3

        fun onStartActivity(activity: Activity, entrance: CREDITCARD_ENTRANCE) {
            activity.startActivity(Intent(activity, CreditCardAddActivity::class.java).putExtra(ENTRANCE, entrance.status))
        }

        /**
         * Started through the caller's launcher so the caller receives this page's result.
         */
        fun onStartActivityForInterTrans(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(activity, CreditCardAddActivity::class.java)
                .putExtra(ENTRANCE, CREDITCARD_ENTRANCE.FROMTYPE_INTER_TRANS.status))
        }

        /** Complete when the number has 16 digits (spaces aside) and the security code 3. */
        fun isComplete(cardNo: String?, authCode: String?): Boolean =
            cardNo?.replace(" ", "")?.let { it.length == CARD_NO_LENGTH && it.all(Char::isDigit) } == true &&
                authCode?.let { it.length == AUTH_CODE_LENGTH && it.all(Char::isDigit) } == true
    }

    lateinit var mBinding: BelverenSdkActivityPaymentSettingAddCreditcardBinding
    val mModel = PaymentSettingAddCreditCardModel()
    lateinit var mPresenter: PaymentSettingAddCreditCardPresenter
    /**
     * Sixteen two-digit years starting at the current one, fixed when the page is created.
     */
    private val years = CreditCardExpirySpinners.years()

    /**
     * Registered as a field, because registerForActivityResult must be called before the activity
     * is started.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // With no output file given, the camera app returns a small Bitmap in the "data" extra. A
        // cancelled shot or a missing extra stops here without uploading.
        val photo = it.data?.extras?.get("data") as? Bitmap ?: return@registerForActivityResult
        // Compressed in memory at JPEG quality 90.
        val bytes = ByteArrayOutputStream().also { out -> photo.compress(Bitmap.CompressFormat.JPEG, 90, out) }.toByteArray()
        mPresenter.callUploadImageApi(bytes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_payment_setting_add_creditcard)
        initAppBar()
        BaseAppBarUpdater(mBinding.toolbarLayout).setPageTitle(getString(R.string.belveren_sdk_payment_creditcard_title), true)
        mPresenter = PaymentSettingAddCreditCardPresenter(this, mModel)
        mBinding.mModel = mModel
        mBinding.mPresenter = mPresenter
        mPresenter.init()
        CreditCardExpirySpinners.bind(mBinding.mmSpinner, CreditCardExpirySpinners.months) { mModel.authExpireDateMM.set(it) }
        CreditCardExpirySpinners.bind(mBinding.yySpinner, years) { mModel.authExpireDateYY.set(it) }
        mBinding.edtCardNo.doAfterTextChanged { mModel.cardNo.set(it?.toString()); checkFields() }
        mBinding.edtAuthCode.doAfterTextChanged { mModel.authCode.set(it?.toString()); checkFields() }
        // The name is optional, so it does not rerun checkFields.
        mBinding.edtAlias.doAfterTextChanged { mModel.alias.set(it?.toString() ?: "") }
        mBinding.chkDefault.setOnCheckedChangeListener { _, isChecked -> mModel.isDefault.set(isChecked) }
        mBinding.imgScanCard.noDoubleClick { takePhoto.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE)) }
        mBinding.btnOk.noDoubleClick { mPresenter.addCard() }
        // Runs once so OK starts disabled until number and code are complete.
        checkFields()
    }

    private fun checkFields() {
        mBinding.btnOk.isEnabled = isComplete(mModel.cardNo.get(), mModel.authCode.get())
    }

    /**
     * Only the last two characters count, padded to two, so "3" selects "03".
     */
    fun setDefaultDateMM(month: String) = CreditCardExpirySpinners.select(mBinding.mmSpinner, CreditCardExpirySpinners.months, month)

    /**
     * A four-digit year matches by its last two digits; a year outside the list leaves the spinner
     * unchanged.
     */
    fun setDefaultDateYY(year: String) = CreditCardExpirySpinners.select(mBinding.yySpinner, years, year)
}
