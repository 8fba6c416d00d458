/*
 * Shows a screen for editing an e-invoice carrier code. It reads the starting carrier and an
 * optional pay-bill title and URL from intent extras. As the user types, it forces the input to
 * upper case and tells the view model whether a change can be confirmed. When the view model's
 * updateSuccess becomes true, it may open the pay bill in a web view, then finishes with RESULT_OK
 * and a slide-out animation. The companion object builds the launching intent either with or
 * without a result.
 */
package tw.com.belveren.core.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.databinding.ActivityEinvoiceSettingBinding
import tw.com.belveren.core.invoice.viewmodel.EInvoiceSettingViewModel
import tw.com.belveren.core.ui.KeyboardUtil
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.web.view.WebViewActivity

class EInvoiceSettingActivity : BaseMVVMActivity<EInvoiceSettingViewModel>() {

    private lateinit var mBinding: ActivityEinvoiceSettingBinding
    private lateinit var appBarUpdater: AppBarUpdaterI
    private var mPayBillTitle: String? = null
    private var mPayBillUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.no_change)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_einvoice_setting)
        initAppBar()
        initView()
        setViewModelObserve()
    }

    private fun initView() {
        // Setting the lifecycle owner lets the LiveData bound in the layout refresh the views.
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel
        KeyboardUtil.showSoftKeyboard(mBinding.edInvoice)

        appBarUpdater = BaseAppBarUpdater(mBinding.toolbarLayout)
        appBarUpdater.setPageTitle(resources.getString(R.string.belveren_sdk_home_item_einvoice_carrier), true)

        mBinding.edInvoice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Clears any shown error, then rewrites the text in upper case. The listener is
            // removed first because setText would otherwise call afterTextChanged again without
            // end.
            override fun afterTextChanged(s: Editable?) {
                mViewModel?.errorMsg?.postValue("")
                //字母大寫
                mBinding.edInvoice.removeTextChangedListener(this)
                val upperText = mBinding.edInvoice.text.toString().uppercase()
                mBinding.edInvoice.setText(upperText)
                // Moves the cursor to the end so typing continues after the rewrite; for example,
                // "ab" becomes "AB" with the cursor at 2.
                mBinding.edInvoice.setSelection(upperText.length)
                mBinding.edInvoice.addTextChangedListener(this)
                // Confirm is enabled only when the text is non-empty and differs from
                // completeEInvoice. For example, "/ABC" against a stored "/ABC" gives false.
                mViewModel?.determine?.postValue(
                    mBinding.edInvoice.text.toString().length > 0 &&
                            !mViewModel?.completeEInvoice.equals(
                                upperText
                            )
                )

                // An emptied field is refilled with "/". The listener is attached again by this
                // point, so that setText runs this callback once more with "/".
                if (TextUtils.isEmpty(s)) {
                    mBinding.edInvoice.setText("/")
                }
            }
        })

        // Each extra is null when the caller did not pass it; the title and URL are only used
        // after a successful update.
        mViewModel?.setEInvoice(intent.getStringExtra(FIELD_CARRIER_CODE))
        mPayBillTitle = intent.getStringExtra(FIELD_PAY_BILL_TITEL)
        mPayBillUrl = intent.getStringExtra(FIELD_PAY_BILL_URL)
    }

    private fun setViewModelObserve() {
        mViewModel?.updateSuccess?.observe(this) {
            // Only a true value acts. finish() runs whether or not the web view was started.
            if (it) {
                mPayBillTitle?.let {title ->
                    if (title.isNotEmpty()) {
                        mPayBillUrl?.let {url ->
                            if (url.isNotEmpty()) {
                                // The web view opens only when both the title and the URL are
                                // present and non-empty.
                                WebViewActivity.onStartActivity(this, title, url)
                            }
                        }
                    }
                }
                finish()
            }
        }
    }

    //觸碰畫面時收鍵盤
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Reacting only to ACTION_DOWN hides the keyboard once per touch. super is still called,
        // so the touch still reaches the views.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let {
                KeyboardUtil.hideSoftKeyboard(it)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard that initView opened on the input field when the screen is no longer
        // visible.
        KeyboardUtil.hideSoftKeyboard(mBinding.edInvoice)
    }

    override fun finish() {
        // The result is set before super.finish() so that the caller receives RESULT_OK when this
        // screen closes through finish().
        setResult(RESULT_OK)
        super.finish()
        overridePendingTransition(
            0,
            R.anim.slide_out_from_left_to_right
        )
    }

    companion object {
        const val FIELD_CARRIER_CODE = "field_carrier_code"
        const val FIELD_PAY_BILL_TITEL = "filed_pay_bill_title"
        const val FIELD_PAY_BILL_URL = "filed_pay_bill_url"
        const val REQ_CODE_FINISH_EINOVICE_SETTING = 9999
        fun onStartActivity(
            mActivity: Activity,
            carrier: String? = null,

            requestCode: Int? = null,
            payBillTitle: String? = null,
            payBillUrl: String? = null,

        ) {
            val intent = Intent(mActivity, EInvoiceSettingActivity::class.java)
            intent.putExtra(FIELD_CARRIER_CODE, carrier)
            intent.putExtra(FIELD_PAY_BILL_TITEL, payBillTitle)
            intent.putExtra(FIELD_PAY_BILL_URL, payBillUrl)
            // A non-null requestCode starts the screen for a result; a null one starts it plainly,
            // so no result comes back.
            requestCode?.let {
                mActivity.startActivityForResult(intent, requestCode)
            } ?: mActivity.startActivity(intent)
        }

        /**
         * Only the carrier extra is set here. With no pay-bill title or URL, a successful update
         * just finishes the screen.
         */
        fun onStartActivityForResult(
            mActivity: Activity,
            carrier: String? = null,
            activityResultLauncher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(mActivity, EInvoiceSettingActivity::class.java)
            intent.putExtra(FIELD_CARRIER_CODE, carrier)
            activityResultLauncher.launch(intent)
        }
    }

}
