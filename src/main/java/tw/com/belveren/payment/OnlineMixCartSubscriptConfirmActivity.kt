/*
 * Shows the subscription-and-authorization confirmation screen in one of two modes, chosen by the
 * launch extras. A SUBSCRIPTION_DATA string selects future-pay mode. A ResPreMultiSubscript plus a
 * barcode selects the cart mode. In future-pay mode the screen first asks for security
 * verification and hands the string to the view model only on success. Otherwise it closes.
 * initView fills the layout from the launch data, and setObserve then wires view-model events to
 * UI updates and to navigation toward payment selection, terms, confirmation and result screens.
 * The bonus switch state is shared with PrefsDataSource and read back as "0" for off.
 */
package tw.com.belveren.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.api.res.model.ResPreMultiSubscript
import tw.com.belveren.core.api.res.model.SubscriptInfo
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityMixCartSubscriptConfirmBinding
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.payment.PaymentMethodSelectActivity
import tw.com.belveren.core.payment.PaymentUtility
import tw.com.belveren.core.paymentsetting.AddPaymentMethodType
import tw.com.belveren.core.paymentsetting.view.PaymentSettingActivity
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.subscription.EnumCanUseBonus
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.bottomsheet.BottomSheetItem
import tw.com.belveren.core.ui.bottomsheet.IosBottomSheetFragment
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.HtmlUtil
import tw.com.belveren.core.verify.VerifySecurityActivity
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.payment.adapter.OnlineMixCartConfirmSubscriptItemAdapter
import tw.com.belveren.payment.viemodel.OnlineMixCartSubscriptConfirmViewModel

/**
 * Also acts as the IosBottomSheetFragment listener, so choices from the add-payment-method sheet
 * come back through onSelectBottomSheetItem.
 */
class OnlineMixCartSubscriptConfirmActivity : BaseMVVMActivity<OnlineMixCartSubscriptConfirmViewModel>(), IosBottomSheetFragment.Listener {
    private lateinit var mAdapter: OnlineMixCartConfirmSubscriptItemAdapter
    private lateinit var mBinding: BelverenSdkActivityMixCartSubscriptConfirmBinding
    /**
     * True only when the launch intent carries SUBSCRIPTION_DATA; initView, setObserve and the
     * gotoPaymentConfirm handler all branch on it.
     */
    var mFuturePay = false
    /**
     * Set only in cart mode; in future-pay mode it stays null.
     */
    var mResData: ResPreMultiSubscript? = null
    /**
     * Stays 0 until loadBonusData reports soon-expiring points; gotoPaymentConfirm matches it
     * against bonusTypeList to pick the discount amount.
     */
    var mBonusID: Long = 0L
    private var mHasNormalProduct = false
    /**
     * Filled by the monthExpendLimit observer and read when the subscriptInfo observer builds its
     * adapter, so it must arrive first to be shown.
     */
    private var mMonthExpendLimit: Int? = null
    /**
     * Assigned only in cart mode; reading it while mFuturePay is true throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBarCode: String
    /**
     * Raw subscription string, forwarded to the view model once verification succeeds.
     */
    var mFuturePaySubscriptionData = ""
    /**
     * Currency prefix loaded in onCreate before initView, which prepends it to the general-product
     * amount.
     */
    private var amountNT = ""

    /** 驗證密碼  */
    private fun verifySecurity() {
        // The outcome is delivered to mVerifyResultLauncher rather than to onActivityResult.
        VerifySecurityActivity.launchActivityForResult(
            activityResultLauncher = mVerifyResultLauncher,
            verifyType = VerifySecurityType.Common,
            activity = this
        )
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity is started. Any result other than RESULT_OK closes the screen, so
     * future-pay mode cannot continue unverified.
     */
    val mVerifyResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            mViewModel?.setSubscriptData(mFuturePaySubscriptionData)
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The payment-selection screen reports what the user chose through the returned intent's
        // action. Unknown or missing actions mean a concrete payment method was picked.
        if (requestCode == PaymentMethodSelectActivity.PAYMENT_SELECT_REQUESTCODE && resultCode == Activity.RESULT_OK) {
            when {
                data?.action == "ACTION_ID_ACTION_TOP_UP" -> {
                    mViewModel?.getUserRef()
                }
                data?.action == "ACTION_ADD_PAYMENT_METHOD" -> {
                    showAddPaymentMethodBottomSheet()
                }
                else -> {
                    // Adopts the returned pay ID and type, with type defaulting to 0. Posting the
                    // payment info triggers the resGetMemberPaymentInfoLiveData observer, which
                    // redraws the payment row.
                    mViewModel?.let { viewModel ->
                        viewModel.setMPayID(data?.getStringExtra("PAYID").orEmpty())
                        viewModel.mPaymentType = data?.getIntExtra("PAYMENTTYPE", 0) ?: 0
                        viewModel.resGetMemberPaymentInfoLiveData.postValue(data?.getSerializableExtra("ResGetMemberPaymentInfo") as ResGetMemberPaymentInfo)
                    }
                }
            }
        } else if (requestCode == 777) {
            mViewModel?.getUserRef()
        } else if (requestCode == REQ_CODE_SUBSCRIPTION_FINISH) {
            // Returns this activity's own launch intent, with ONLINE_PAYMENT_BTN set to "1", to
            // the caller together with the success code.
            finishMe(BelveRenManager.ONLINE_PAYMENT_SUCCESS_INT, intent.putExtra("ONLINE_PAYMENT_BTN", "1"))
        }
    }

    // region 新增付款方式
    /** 新增付款方式 */
    private fun showAddPaymentMethodBottomSheet() {
        // Each item's value is an AddPaymentMethodType, which onSelectBottomSheetItem maps to the
        // PAYMENT_TYPE extra.
        val list = ArrayList<BottomSheetItem>()
        list.add(
            BottomSheetItem(
                getString(R.string.belveren_sdk_payment_bank_title),
                AddPaymentMethodType.Bank
            )
        )
        list.add(
            BottomSheetItem(
                getString(R.string.belveren_sdk_payment_creditcard_title),
                AddPaymentMethodType.CreditCard
            )
        )
        // apply data
        val bottomSheet = IosBottomSheetFragment.newInstance(
            getString(R.string.text_add_payment_method),
            list,
            true,
            REQ_CODE_TO_ADD_PAYMENT_METHOD
        )
        // The request code passed to newInstance comes back with the selection, letting
        // onSelectBottomSheetItem tell this sheet apart.
        bottomSheet.setListener(this)
        bottomSheet.show(supportFragmentManager, bottomSheet::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        amountNT = getString(R.string.belveren_sdk_default_amount_nt)

        // The presence of this extra alone decides the mode. An empty string still counts as
        // future pay.
        if (intent?.getStringExtra(SUBSCRIPTION_DATA) != null) {
            mFuturePay = true
            mFuturePaySubscriptionData = intent?.getStringExtra(SUBSCRIPTION_DATA)!!
        } else {
            mFuturePay = false
            // In cart mode a missing barcode extra makes the !! throw during onCreate.
            mResData = intent?.getSerializableExtra(FIELD_RESDATA) as ResPreMultiSubscript?
            mBarCode = intent?.getStringExtra(FIELD_BARCODE)!!
        }
        // Binding must exist before initView and setObserve, which both read mBinding.
        mBinding = BelverenSdkActivityMixCartSubscriptConfirmBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.bg_payment_setting_light_warm_style)
        this.initView()
        this.setObserve()
        // Verification starts only after the observers are registered.
        if (mFuturePay) {
            this.verifySecurity()
        }
    }

    private fun initView() {
        mBinding.viewModel = mViewModel
        // The confirm button is usable only while the agreement checkbox is checked.
        mBinding.chkDefault.setOnCheckedChangeListener { _, isChecked ->
            mBinding.btnOk.isEnabled = isChecked
        }
        BaseAppBarUpdater(mBinding.toolbarLayout).apply {
            setBackgroundColor(ContextCompat.getColor(this@OnlineMixCartSubscriptConfirmActivity, R.color.bg_payment_setting_light_warm_style))
            toolbarLayout.setBtnBackOnClick {
                finish()
            }
        }

        // Any stored switch value other than "0" counts as on. When it is off, the bonus text gets
        // a grey look here before bonusZoneColorChange ever runs.
        MainScope().launch {
            mBinding.bonusSwtich.isChecked = PrefsDataSource.getPaymentSwitchStatus() != "0"
            if (!mBinding.bonusSwtich.isChecked) {
                mBinding.bonusDirectionText.background = AppCompatResources.getDrawable(this@OnlineMixCartSubscriptConfirmActivity, R.drawable.belveren_sdk_select_background_gray_radius)
                mBinding.bonusDirectionText.setTextColor(ContextCompat.getColor(this@OnlineMixCartSubscriptConfirmActivity, R.color.belveren_sdk_gray_4D4D4D))
            }
        }
        // Cart mode fills the header directly from mResData. The count is the number of
        // SubscriptInfo entries, for example 3 entries shows "3".
        if (!mFuturePay) {
            mBinding.ivStore.visibility = View.GONE
            mBinding.subscribeSectionTitle.text = mResData?.merchantName
            mBinding.subscribeCount.text = mResData?.subscriptInfo!!.size.toString()

            // 判斷是否有4-2一般商品
            if (mResData != null && mResData?.generalTradeAmount!! > 0) {
                mHasNormalProduct = true
                normalProductShow(true)
                BaseAppBarUpdater(mBinding.toolbarLayout).setPageTitle(getString(R.string.title_subscription_and_auth), true)
            } else {
                normalProductShow(false)
                BaseAppBarUpdater(mBinding.toolbarLayout).setPageTitle(getString(R.string.title_subscription_auth_content), true)
            }

            // Adapter
            mAdapter = OnlineMixCartConfirmSubscriptItemAdapter(mResData?.subscriptInfo, mResData?.monthExpendLimit)
            mBinding.rv.layoutManager = LinearLayoutManager(this)
            mBinding.rv.adapter = mAdapter
        } else {
            mBinding.ivStore.visibility = View.VISIBLE
            normalProductShow(false)
            BaseAppBarUpdater(mBinding.toolbarLayout).setPageTitle(getString(R.string.title_subscription_auth_content), true)
        }

        bonusSectionUI()
        mBinding.underlineText.text = HtmlUtil.fromHtml(getString(R.string.text_subscript_term_wording))
        // Invoked once on the view model during setup, after the bonus section and terms text are
        // in place.
        mBinding.viewModel!!.onClickSubscriptionDetails()
    }

    /** 一般商品顯示 */
    private fun normalProductShow(isShow: Boolean) {
        if (isShow) {
            mBinding.normalProductSection.visibility = View.VISIBLE
            mBinding.normalProductSectionTitle.visibility = View.VISIBLE
            mBinding.normalProductTitle.text = mResData?.merchantName
            mBinding.normalProductAmount.text = amountNT + AmountUtil.addComma(mResData?.generalTradeAmount!!)
        } else {
            mBinding.normalProductSection.visibility = View.GONE
            mBinding.normalProductSectionTitle.visibility = View.GONE
        }
    }

    /**
     * In future-pay mode mResData is null, so canUseBonus is null. It matches neither
     * HIDDEN_FOR_FM nor DISABLED/ENABLED, which leaves the section visible and the switch value
     * untouched. Any other unmatched value behaves the same way.
     */
    private fun bonusSectionUI() {
        if (mResData?.canUseBonus == EnumCanUseBonus.HIDDEN_FOR_FM.alias) {
            mBinding.bonusDirectionTitle.visibility = View.GONE
            mBinding.bonusDirectionContent.visibility = View.GONE
            mBinding.bonusSection.visibility = View.GONE
        } else {
            when (mResData?.canUseBonus) {
                EnumCanUseBonus.DISABLED.alias -> {
                    mViewModel?.bonusSwitch!!.value = false
                }
                EnumCanUseBonus.ENABLED.alias -> {
                    mViewModel?.bonusSwitch!!.value = true
                }
            }
            mBinding.bonusDirectionTitle.visibility = View.VISIBLE
            mBinding.bonusDirectionContent.visibility = View.VISIBLE
            mBinding.bonusSection.visibility = View.VISIBLE
        }
    }

    /**
     * Observe data
     */
    private fun setObserve() {
        mViewModel?.let { viewModel ->
            viewModel.gotoPaymentConfirm.observeLifeCycle {
                viewModel.approveTerm()
                if (!mFuturePay) {
                    for (element in mResData!!.bonusTypeList) {
                        if (mBonusID == element.BonusID) {
                            viewModel.mDiscountAmt = element.DiscountAmt!!
                        }
                    }
                    viewModel.getOnlineOrderInfo(mBarCode)
                } else {
                    viewModel.exeAuth()
                }
            }

            // 合約條款
            if (!mFuturePay) {
                viewModel.getTermData()
            }
            viewModel.getBonus()
            viewModel.getUserRef()

            // 前往合約內容
            viewModel.gotoTermsContent.observeLifeCycle {
                OnlineMixCartTermsActivity.startActivityForResult(this, mViewModel!!.mTermsType)
            }
            //付款方式
            viewModel.resGetMemberPaymentInfoLiveData.observeLifeCycle {
                // Pay type and ID are captured before the lookup and written back after it. This
                // keeps them as they were whatever getPaymentMethodModelByPayID does. The channel
                // send suspends, so it runs in lifecycleScope.
                mViewModel?.let { currentViewModel ->
                    val lastPaymentType = ObservableField(currentViewModel.mPaymentType)
                    val lastPayID = ObservableField(currentViewModel.getMPayID())
                    val paymentMethodModel = it.getPaymentMethodModelByPayID(this, currentViewModel.getMPayID())
                    // If no method matches the current pay ID, the payment labels keep their
                    // previous text.
                    if (paymentMethodModel != null) {
                        mBinding.txtPaymentCodeName.text = paymentMethodModel.name
                        mBinding.txtPaymentCode.text = paymentMethodModel.desc
                        mBinding.imgCode.setImageResource(paymentMethodModel.iconResId)
                    }
                    currentViewModel.mPaymentType = lastPaymentType.get()!!
                    currentViewModel.setMPayID(lastPayID.get()!!)
                    lifecycleScope.launch {
                        currentViewModel.paymentIdCheckedChanel.send(true)
                    }
                }
            }
            // 付款方式-轉換支付
            viewModel.changePayment.observeLifeCycle {
                // The selection comes back through onActivityResult under
                // PAYMENT_SELECT_REQUESTCODE.
                PaymentMethodSelectActivity.startActivityResult(this, viewModel.mPaymentType, viewModel.getMPayID())
            }
            // 紅利狀態
            viewModel.invokeClickBonusSwitch.observeLifeCycle {
                // Persists the new switch state, recolors the bonus text, and shows the bonus
                // alert only when the switch is now on.
                PrefsDataSource.setPaymentSwitchStatus(viewModel.bonusSwitch.value!!)
                bonusZoneColorChange()
                if (viewModel.bonusSwitch.value!!) {
                    PaymentUtility.openBonusAlert(
                        this,
                        viewModel.bonusSwitch.value!!
                    )
                }
            }
            //訂閱商家名稱
            viewModel.merchantName.observeLifeCycle {
                mBinding.subscribeSectionTitle.text = it
                // Future-pay mode covers a single merchant, so the count is fixed at "1".
                mBinding.subscribeCount.text = "1"
            }
            //月消費額度
            viewModel.monthExpendLimit.observeLifeCycle {
                mMonthExpendLimit = it
            }
            //隱藏紅利區
            viewModel.hidePointZone.observeLifeCycle {
                mBinding.bonusSectionLayout.visibility = View.GONE
            }
            //訂閱及授權內容
            viewModel.subscriptInfo.observeLifeCycle {
                // The single SubscriptInfo is wrapped in a list, and the adapter uses whatever
                // mMonthExpendLimit holds at that moment.
                val subscription = ArrayList<SubscriptInfo>()
                subscription.add(it)
                mAdapter = OnlineMixCartConfirmSubscriptItemAdapter(subscription, mMonthExpendLimit)
                mBinding.rv.layoutManager = LinearLayoutManager(this)
                mBinding.rv.adapter = mAdapter
            }
            //展開訂閱及授權內容
            viewModel.expandSubscriptionContent.observeLifeCycle {
                // Toggles the detail list and flips the arrow icon to match.
                if (mBinding.rv.visibility != View.VISIBLE) {
                    mBinding.rv.visibility = View.VISIBLE
                    mBinding.expandSubscriptionDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.belveren_sdk_arrow_up, 0)
                } else {
                    mBinding.rv.visibility = View.GONE
                    mBinding.expandSubscriptionDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.belveren_sdk_arrow_down, 0)
                }
            }
            //支付成功
            viewModel.goConfirmPayFuture.observeLifeCycle {
                // A null payload makes the !! throw. Otherwise the result screen opens and this
                // one closes.
                OnlineMixCartResultActivity.startActivityForResult(this, it!!)
                finish()
            }
            //確認付款
            viewModel.goConfirmPayNotFuture.observeLifeCycle {
                // Hands the order data, cart data, barcode and current bonus switch to the payment
                // confirmation screen.
                OnlineMixCartPaymentConfirmActivity.startActivityForResult(this, it!!, mResData!!, mBarCode, mViewModel!!.bonusSwitch.value!!)
            }
            // 設定紅利
            viewModel.loadBonusData.observeLifeCycle { data ->
                mBinding.bonusPoint.text = data!!.Bonus.toString()
                bonusZoneColorChange()

                // Fixed wording that always starts the bonus text.
                val soonBonusWording: String = "300點=1元。"
                var bonusContent = ""
                // The expiry note is added only when a deadline exists and SoonPoints is above 0.
                // SoonPoints of 0 yields just the fixed wording and leaves mBonusID unchanged.
                if (data.SoonDeadline != null && data.SoonPoints != null && data.SoonPoints!! > 0) {
                    mBonusID = data.BonusID
                    val text = java.lang.String.format(
                        viewModel.getString(R.string.text_soon_bonus_content_format),
                        data.SoonPoints?.toString(),
                        data.SoonDeadline
                    )
                    // Adding the parsed HTML to a String calls its toString, so only its
                    // characters are kept.
                    bonusContent = soonBonusWording + HtmlUtil.fromHtml(text)
                } else {
                    bonusContent = soonBonusWording
                }
                mBinding.bonusDirectionText.text = bonusContent
            }
        }
    }

    /**
     * The !! throws if the view model or the switch value is null. Off uses a different grey than
     * the one initView applies.
     */
    fun bonusZoneColorChange() {
        val isOpen = mViewModel?.bonusSwitch?.value!!
        if (isOpen) {
            mBinding.bonusDirectionText.background = ContextCompat.getDrawable(this, R.drawable.belveren_sdk_select_background_light_warm_full_radius)
            mBinding.bonusDirectionText.setTextColor(ContextCompat.getColor(this, R.color.belveren_sdk_red_e14646))
        } else {
            mBinding.bonusDirectionText.background = ContextCompat.getDrawable(this, R.drawable.belveren_sdk_select_background_gray_radius)
            mBinding.bonusDirectionText.setTextColor(ContextCompat.getColor(this, R.color.belveren_sdk_gray_700_73757B))
        }
    }

    /**
     * [IosBottomSheetFragment]點選
     */
    override fun onSelectBottomSheetItem(reqCode: Int, data: BottomSheetItem) {
        when (reqCode) {
            REQ_CODE_TO_ADD_PAYMENT_METHOD -> {
                // PAYMENT_TYPE is 0 for bank and 1 for credit card. The screen is started without
                // a result, so nothing returns to onActivityResult from it.
                val intent = Intent(this, PaymentSettingActivity::class.java)
                when (data.value) {
                    AddPaymentMethodType.Bank -> intent.putExtra("PAYMENT_TYPE", 0)
                    AddPaymentMethodType.CreditCard -> intent.putExtra("PAYMENT_TYPE", 1)
                }
                intent.putExtra("BACK_EVENT_FINISH", "BACK_EVENT_FINISH")
                startActivity(intent)
            }
        }
    }

    /**
     * With no arguments it finishes with RESULT_OK and no data.
     */
    private fun finishMe(
        resultCode: Int = RESULT_OK,
        data: Intent? = null
    ) {
        this.setResult(resultCode, data)
        this.finish()
    }

    companion object {
        private const val REQ_CODE_TO_ADD_PAYMENT_METHOD = 101

        const val FIELD_RESDATA = "FIELD_RESDATA"
        const val FIELD_BARCODE = "FIELD_BARCODE"
        const val SUBSCRIPTION_DATA = "SUBSCRIPTION_DATA"
        const val REQ_CODE_SUBSCRIPTION_FINISH = 99999

        /**
         * 顯示
         */
        fun startActivityForResult(barCode:String, activity: Activity, code: Int, apiData: ResPreMultiSubscript) {
            val intent = Intent(activity, OnlineMixCartSubscriptConfirmActivity::class.java)
            intent.putExtra(FIELD_RESDATA, apiData)
            intent.putExtra(FIELD_BARCODE, barCode)
            activity.startActivityForResult(intent, code)
        }

        /**
         * Starts future-pay mode from a fragment without expecting a result.
         */
        fun onStartActivity(fragment: Fragment, data: String) {
            val intent = Intent(fragment.context, OnlineMixCartSubscriptConfirmActivity::class.java)
            intent.putExtra(SUBSCRIPTION_DATA, data)
            fragment.startActivity(intent)
        }

        /**
         * Same as the fragment variant, launched from an activity.
         */
        fun onStartActivity(activity: Activity, data: String) {
            val intent = Intent(activity, OnlineMixCartSubscriptConfirmActivity::class.java)
            intent.putExtra(SUBSCRIPTION_DATA, data)
            activity.startActivity(intent)
        }
    }
}
