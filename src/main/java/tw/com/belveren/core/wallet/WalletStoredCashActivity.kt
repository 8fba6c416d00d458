/*
 * Lets the user pick a top-up amount and request a top-up barcode for it, checking the amount
 * against limits loaded from two chained API calls. onCreate shows a progress dialog and fetches
 * channel limits, whose success handler then fetches account limits; the results fill the four
 * limit fields that the amount field's text watcher checks each edit against. Preset buttons and
 * typing both change the amount field, so both pass through that watcher, which clamps and
 * comma-formats the value and enables or disables the OK button. Pressing OK strips the commas and
 * sends the amount on to the barcode call.
 */
package tw.com.belveren.core.wallet

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqGetTopUpBarCode
import tw.com.belveren.core.api.res.model.ResGetAccountLimitInfo
import tw.com.belveren.core.api.res.model.ResGetChannelLimitInfo
import tw.com.belveren.core.api.res.model.ResGetTopUpBarCode
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityStoredCashBinding
import tw.com.belveren.core.main.view.MainTabbarActivity
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.wallet.model.WalletStoredCashModel
import tw.com.belveren.core.wallet.presenter.WalletStoredCashPresenter
import v1.Beagle.ActionTag
import v1.Beagle.EventTag
import v1.Beagle.ScreenTag

class WalletStoredCashActivity : BaseActivity() {
    internal lateinit var binding: BelverenSdkActivityStoredCashBinding
    private lateinit var mPresenter: WalletStoredCashPresenter
    private lateinit var appBarUpdater: BaseAppBarUpdater
    private lateinit var mModel: WalletStoredCashModel
    internal lateinit var mApiProcess: NetworkApiProcess
    /**
     * These four limits stay 0 until the API responses arrive, so any positive amount typed before
     * then is above availableTopUp and is reset to "0".
     */
    internal var belveRenCash = 0
    internal var availableTopUp = 0
    internal var merchantTopUpLowest = 0
    internal var merchantTopUpLimit = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        // Screen and back tags are set before super.onCreate, so the base class already has them
        // during its own creation.
        setScreenTag(ScreenTag.S2100S, ScreenTag.S2100E)
        setBackTag(ActionTag.A2202)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.belveren_sdk_activity_stored_cash
        )
        mModel = WalletStoredCashModel()
        mPresenter = WalletStoredCashPresenter(this, mModel)
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        initView()
        initUIComponents()
        mApiProcess = NetworkApiProcess(this)
        // The dialog stays up through both chained calls: the channel-limit success starts the
        // account-limit call, and only that call's success or either call's error hides it.
        mApiProcess.uiComponent.showProgressDialog()
        MainScope().launch {
            val init = mApiProcess.init()
            mApiProcess.callApi(
                init,
                newApiCall_GetChannelLimitInfo(),
                newApiCallback_GetChannelLimitInfo()
            )
        }
    }

    override fun onBackPressed() {
        BackEvent()
    }

    // 返回監聽
    private fun BackEvent() {
        // Only an intent carrying this action reopens the main tab screen; every path still
        // returns RESULT_CANCELED with the original intent and finishes.
        if (intent.action == "ACTION_GO_BACK_MAINTABACTIVITY") {
            MainTabbarActivity.onStartActivity(this)
        }
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    // 初始化UI等東西
    private fun initUIComponents() {
        //appbar
        appBarUpdater = BaseAppBarUpdater(binding.toolbarLayout)
        appBarUpdater.setPageTitle(
            getString(
                R.string.belveren_sdk_wallet_stored_cash_title
            ), false
        )
        appBarUpdater.toolbarLayout.setLeftArrowVisibility(true)
        appBarUpdater.toolbarLayout.setBtnBackOnClick(View.OnClickListener { BackEvent() })
        onAmountClicked()
    }

    /**
     * Wires the OK button, the focus helper and the amount watcher; it runs before mApiProcess is
     * assigned, which works because the click handlers read mApiProcess only when clicked.
     */
    fun initView() {
        binding.btnOk.noDoubleClick {
            if (binding.edtAmount.text != null) {
                if (binding.edtAmount.text.toString() != "") {
                    MainScope().launchProgress(mApiProcess.uiComponent) {
                        // The field holds comma-formatted text such as "1,500", so commas are
                        // stripped before parsing; the raw text is still handed to the callback as
                        // amountText.
                        val amount = binding.edtAmount.text.toString().replace(",", "").toInt()
                        mApiProcess.callApi(
                            mApiProcess.init(),
                            newApiCall_GetTopUpBarCode(),
                            newApiCallback_GetTopUpBarCode(binding.edtAmount.text.toString(), amount)
                        )
                    }
                }
            }
            // The action tag is sent on every OK click, including clicks where the field is empty
            // and no call is made.
            tag(ActionTag.A2204)
        }
        // Tapping this view moves focus to the amount field and opens the soft keyboard for it.
        binding.edtFoucs.noDoubleClick {
            binding.edtAmount.requestFocus()
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edtAmount, 0)
            tag(EventTag.E2093)
        }
        binding.edtAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                val amountAll = s.length
                // An emptied field only hides the error and returns before the listener is
                // removed, so the listener stays attached and the button keeps its previous state.
                if (amountAll == 0 || s.equals("")) {
                    binding.txtError.visibility = View.GONE
                    return
                }
                // 暫時移除監聽，避免 setText 時重複觸發
                binding.edtAmount.removeTextChangedListener(this)
                val userInput = s.toString().replace(",", "").toInt()
                var AmountAllowed = true
                var message = ""
                // Bounds are checked in order: available top-up, then merchant minimum, then
                // merchant maximum, and only the first that fails is reported. Values above either
                // maximum are replaced with that maximum, while a value below the minimum stays as
                // typed and only shows the message.
                if (userInput > availableTopUp) {
                    message =
                        resources.getString(R.string.belveren_sdk_wallet_stored_cash_amount_availabletopup)
                    binding.txtError.text = message
                    binding.txtError.visibility = View.VISIBLE
                    // With nothing available to top up, the field is forced to "0", which the
                    // check below then marks as not allowed.
                    if (availableTopUp > 0)
                        binding.edtAmount.setText(AmountUtil.addComma(availableTopUp))
                    else
                        binding.edtAmount.setText("0")
                } else if (userInput < merchantTopUpLowest) {
                    // For example, with merchantTopUpLowest 100 and input 50, the message is built
                    // with "100", the field keeps 50, and the OK button is disabled below.
                    var formatLowest = AmountUtil.addComma(merchantTopUpLowest)
                    message =
                        String.format(
                            resources.getString(R.string.belveren_sdk_wallet_stored_cash_amount_lowest),
                            formatLowest
                        )
                    binding.txtError.text = message
                    binding.txtError.visibility = View.VISIBLE

                } else if (userInput > merchantTopUpLimit) {
                    message =
                        String.format(resources.getString(R.string.belveren_sdk_wallet_stored_cash_amount_limit))
                    binding.txtError.text = message
                    binding.txtError.visibility = View.VISIBLE
                    binding.edtAmount.setText(AmountUtil.addComma(merchantTopUpLimit))
                } else {
                    binding.txtError.visibility = View.GONE
                }
                // This reads the field back, because the branches above may have clamped it. For
                // example, with availableTopUp 3000, typing 5000 leaves "3,000" here, so
                // clampedInput is 3000.
                val clampedInput =
                    binding.edtAmount.text.toString().replace(",", "").toInt()
                // Rewrites the field with thousands separators; the listener is detached here, so
                // this setText does not re-enter the watcher.
                binding.edtAmount.setText(AmountUtil.addComma(clampedInput))

                // Every bound is checked again on the clamped value, because clamping to
                // availableTopUp can still exceed merchantTopUpLimit. For example, availableTopUp
                // 3000, lowest 100, limit 20000 and input 5000 give 3000, which passes, so OK is
                // enabled while the message stays visible.
                if (clampedInput <= 0 || clampedInput > availableTopUp || clampedInput < merchantTopUpLowest || clampedInput > merchantTopUpLimit) {
                    AmountAllowed = false
                }
                binding.btnOk.isEnabled = AmountAllowed
                // setText leaves the cursor at the start, so it is moved to the end before the
                // listener is reattached.
                binding.edtAmount.setSelection(binding.edtAmount.text.length)
                binding.edtAmount.addTextChangedListener(this)
                if (binding.btnOk.isEnabled) {
                    tag(EventTag.E2095)
                } else {
                    tag(EventTag.E2094)
                }
            }
        })
    }

    /**
     * These factories only delegate to helpers that are not in this class; the barcode callback
     * also receives this activity.
     */
    internal fun newApiCall_GetTopUpBarCode(): CommonApiCall = getTopUpBarCodeCall()

    internal fun newApiCall_GetAccountLimitInfo(): CommonApiCall = getAccountLimitInfoCall()

    internal fun newApiCallback_GetTopUpBarCode(
        amountText: String,
        Amount: Int
    ): CommonApiCallback<ReqGetTopUpBarCode, ResGetTopUpBarCode> =
        getTopUpBarCodeCallback(amountText, Amount, this)

    /**
     * Account-limit handler, reached only from the channel-limit success; it ends the loading
     * sequence.
     */
    internal fun newApiCallback_GetAccountLimitInfo(): CommonApiCallback<BaseRequest, ResGetAccountLimitInfo> =
        object : CommonApiCallback<BaseRequest, ResGetAccountLimitInfo>() {
            override suspend fun prepareReqData(): BaseRequest = BaseRequest()

            override suspend fun onResponseDataSuccess(resDecObj: ResGetAccountLimitInfo) {
                // The dialog is hidden first, so it closes even if the formatting below throws.
                mApiProcess.uiComponent.hideProgressDialog()
                LogUtil.log(
                    "儲值",
                    "Integer.toHexString(resDecObj.AvailableTopUp) = " + resDecObj.availableTopUp
                )
                LogUtil.log(
                    "儲值",
                    "Integer.toHexString(resDecObj.BelveRenCash) = " + resDecObj.belveRenCash
                )
                // Both response values are converted with toInt() before being stored in the Int
                // fields that the amount watcher reads.
                belveRenCash = resDecObj.belveRenCash.toInt()
                availableTopUp = resDecObj.availableTopUp.toInt()
                // Both balances are shown as this currency prefix followed by the comma-formatted
                // amount.
                val tp = getString(R.string.belveren_sdk_default_amount_nt)
                binding.BelveRenCash.text = String.format(
                    "%s%s",
                    tp,
                    AmountUtil.addComma(belveRenCash)
                )
                binding.AvailableTopUp.text = String.format(
                    "%s%s",
                    tp,
                    AmountUtil.addComma(availableTopUp)
                )
            }

            override suspend fun onError(e: Throwable) {
                super.onError(e)
                mApiProcess.uiComponent.hideProgressDialog()
            }

            override fun getResDataClass() = ResGetAccountLimitInfo::class.java
        }

    private fun newApiCall_GetChannelLimitInfo(): CommonApiCall = getChannelLimitInfoCall()

    private fun newApiCallback_GetChannelLimitInfo(): CommonApiCallback<BaseRequest, ResGetChannelLimitInfo> =
        object : CommonApiCallback<BaseRequest, ResGetChannelLimitInfo>() {
            override suspend fun prepareReqData(): BaseRequest = BaseRequest()

            override suspend fun onResponseDataSuccess(resDecObj: ResGetChannelLimitInfo) {
                // These two bounds are stored before the account-limit call starts, so they are
                // set by the time availableTopUp arrives.
                merchantTopUpLowest = resDecObj.merchantTopUpLowest
                merchantTopUpLimit = resDecObj.merchantTopUpLimit
                val txt =
                    resources.getString(R.string.belveren_sdk_wallet_stored_result_item)
                binding.txtLimitinfo.text = String.format(
                    txt,
                    AmountUtil.addComma(merchantTopUpLimit)
                )
                // The second call is chained here instead of running in onCreate, so account
                // limits are requested only after channel limits succeed.
                val init = mApiProcess.init()
                mApiProcess.callApi(
                    init,
                    newApiCall_GetAccountLimitInfo(),
                    newApiCallback_GetAccountLimitInfo()
                )
            }

            // An error here stops the chain, and the account-limit call never runs.
            override suspend fun onError(e: Throwable) {
                super.onError(e)
                mApiProcess.uiComponent.hideProgressDialog()
            }

            override fun getResDataClass() = ResGetChannelLimitInfo::class.java
        }

    /**
     * Adds a preset amount to the current field value; setText then triggers the watcher, which
     * clamps, adds commas and updates the OK button.
     */
    fun addAmount(amount: Int) {
        var price: String = binding.edtAmount.text.toString().replace(",", "")
        //如果是空的，塞""會出現Error: Value at index 0 cannot be parsed as a Int
        if (price == "") price = "0"
        // The sum is computed as Long, so adding to a large parsed value cannot overflow Int.
        val result: Long = price.toInt() + amount.toLong()
        //10萬　六位數以下
        if (result.toString().length < 6) {
            binding.edtAmount.setText(result.toString())
        }
        tag(ActionTag.A2203)
    }

    /**
     * Each of the six preset buttons adds its fixed amount through addAmount.
     */
    private fun onAmountClicked() {
        binding.amount100.setOnClickListener {
            addAmount(100)
        }
        binding.amount500.setOnClickListener {
            addAmount(500)
        }
        binding.amount1000.setOnClickListener {
            addAmount(1000)
        }
        binding.amount2000.setOnClickListener {
            addAmount(2000)
        }
        binding.amount3000.setOnClickListener {
            addAmount(3000)
        }
        binding.amount5000.setOnClickListener {
            addAmount(5000)
        }
    }
}
