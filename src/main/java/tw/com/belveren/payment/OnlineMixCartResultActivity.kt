/*
 * Shows the outcome of a mixed-cart checkout that combines subscription authorisations with an
 * optional general-goods payment. The launching intent picks one of two modes. A barcode extra
 * means normal mode, which carries the pre-subscription data and the bonus switch. Without it the
 * activity is in future mode, which carries one subscription confirmation. In normal mode,
 * setObserve registers LiveData observers and then calls checkResult; the subscription result
 * either leads on to the general payment or posts null to the order stream, whose observer totals
 * the amounts, fills the bill through doBothCommonData and ends in doSuccess or doFail. Future
 * mode fills the screen at once from the confirmation, turned into a one-item list.
 */
package tw.com.belveren.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.lanrifen.ui.stack.ApplicationUtils
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResConfirmSubscription
import tw.com.belveren.core.api.res.model.ResMultiSubscript
import tw.com.belveren.core.api.res.model.ResOnlineOrder
import tw.com.belveren.core.api.res.model.ResPreMultiSubscript
import tw.com.belveren.core.api.res.model.SubscriptionResult
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseActivityInterface
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.base.BaseScanActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityMixCartPaymentResultBinding
import tw.com.belveren.core.main.view.MainTabbarActivity
import tw.com.belveren.core.other.SDKtoolActivity
import tw.com.belveren.core.payment.PaymentMethodSelectActivity
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.payment.adapter.OnlineMixCartResultSubscriptItemAdapter
import tw.com.belveren.payment.viemodel.OnlineMixCartResultViewModel

class OnlineMixCartResultActivity : BaseMVVMActivity<OnlineMixCartResultViewModel>() {

    /**
     * True only when reading the previous page's extras threw nothing; initView shows the failure
     * layout when it stays false.
     */
    private var mIsSuccess = false
    /**
     * Set to true when no barcode extra is present; it selects the future branch in the close
     * button, initView, setObserve and doFail.
     */
    var mFuturePay = false
    /**
     * Currency prefix, loaded from resources in onCreate and put in front of each formatted
     * amount.
     */
    private var amountNT = ""
    /**
     * True when the general-goods order result is non-null and its rtnMsg is empty; doSuccess
     * needs both this flag and doneP0040Success in that path.
     */
    private var doneP0012Success = false
    /**
     * True when the subscription result is non-null and its rtnMsg is empty; it decides whether
     * the general payment is attempted at all.
     */
    private var doneP0040Success = false
    private lateinit var mBinding: BelverenSdkActivityMixCartPaymentResultBinding
    private lateinit var mAdapter: OnlineMixCartResultSubscriptItemAdapter
    var mBarCode = ""
    /**
     * Sum of each subscription's OrderAmount, plus generalTradeAmount in the general-goods path,
     * e.g. subscriptions of 299 and 150 with 500 of general goods give 949.
     */
    var totalAmount = 0
    var resPreMultiSubscript: ResPreMultiSubscript? = null
    var resConfirmSubscription: ResConfirmSubscription? = null
    var resMultiSubscript: ResMultiSubscript? = null
    var resOnlineOrder: ResOnlineOrder? = null
    var mBonusSwitchValue = false
    /**
     * The binding is inflated before initView touches it, and the extras are read before
     * setObserve, because setObserve branches on mFuturePay and needs mBarCode and
     * resPreMultiSubscript.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        amountNT = getString(R.string.belveren_sdk_default_amount_nt)
        mBinding = BelverenSdkActivityMixCartPaymentResultBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // 帶入上一頁資料判斷成功、失敗
        try {
            // normal or future
            // normal
            if (intent?.getStringExtra(FIELD_BARCODE) != null) {
                // A serialized extra of another type throws ClassCastException, which is caught
                // below and leaves mIsSuccess false.
                resPreMultiSubscript =
                    intent?.getSerializableExtra(FIELD_RESDATA_PRESUBSCRIPT) as ResPreMultiSubscript?
                mBarCode = intent?.getStringExtra(FIELD_BARCODE)!!
                // Defaults to false when the launcher did not put the switch.
                mBonusSwitchValue = intent!!.getBooleanExtra(FIELD_BONUS_SWITCH, false)
            } else {
                // future
                mFuturePay = true
                // The cast is to a nullable type, so a missing extra yields null here instead of
                // an exception.
                resConfirmSubscription =
                    intent?.getSerializableExtra(FIELD_RESDATA_CONFIRM_SSUBSCRIPT) as ResConfirmSubscription?
            }
            // 成功讀取上一頁資料
            mIsSuccess = true
        } catch (e: Exception) {
            mIsSuccess = false
        }

        // initView runs first; in future mode setObserve then overwrites the result text and the
        // section visibility with the success layout.
        initView()
        setObserve()
    }

    private fun initView() {
        mBinding.viewModel = mViewModel
        // In future mode the close button has three outcomes: the e-bike store just finishes, a
        // result URL containing "BackToHome" returns to the main tabs, and any other URL is opened
        // in a viewer. In normal mode it returns ONLINE_PAYMENT_SUCCESS_INT to the caller.
        mBinding.toolbarLayout.updateLeftImage(R.drawable.belveren_sdk_arrow_down_close) {
            // 回首頁
            // 若storeResultUrl存在，回reference 網址
            if (mFuturePay) {
                // 對EBIKE做特殊規則
                if (resConfirmSubscription!!.StoreID == mBinding.viewModel!!.getEbikeStoreId()) {
                    // A store whose ID equals the view model's e-bike store ID simply closes this
                    // screen.
                    finish()
                } else if (resConfirmSubscription!!.StoreResultUrl.contains("BackToHome")) {
                    // Opens the main tabs, then finishes every SDK activity left on the stack
                    // except MainTabbarActivity. The exit list is matched by exact class, so
                    // subclasses of it are finished too.
                    MainTabbarActivity.onStartActivity(this)
                    val exitList = listOf<Class<*>>(MainTabbarActivity::class.java)
                    // Any exception from walking the stack is swallowed, and the remaining
                    // activities stay open.
                    try {
                        val list = ApplicationUtils.getActivities()
                        for (index in list.indices) {
                            if (list[index] is BaseActivity || list[index] is BaseScanActivity || list[index] is SDKtoolActivity || list[index] is PaymentMethodSelectActivity || list[index] is BaseActivityInterface) {
                                if (!exitList.contains(list[index].javaClass)) {
                                    list[index].finish()
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }
                } else {
                    // Opens StoreResultUrl with ACTION_VIEW; this activity is not finished.
                    val uri = Uri.parse(resConfirmSubscription!!.StoreResultUrl)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            } else {
                // putExtra adds the button flag to the launching intent and returns it, so that
                // same intent is sent back as the result data.
                finishMe(BelveRenManager.ONLINE_PAYMENT_SUCCESS_INT, intent.putExtra("ONLINE_PAYMENT_BTN", "1"))
            }

        }

        // 讀取上一頁資料失敗
        if (!mIsSuccess) {
            // Failure layout for when the extras could not be read, with the title chosen by mode.
            if (mFuturePay) {
                mBinding.payResultText.text = (getString(R.string.title_subscription_auth_fail))
                mBinding.noteSection.visibility = (View.VISIBLE)
            } else {
                // 有一般商品金額時，顯示授權與付款失敗
                if (resPreMultiSubscript!!.generalTradeAmount > 0) {
                    // When general goods carry an amount above 0, the title reports both
                    // authorisation and payment as failed; otherwise only authorisation.
                    mBinding.payResultText.text =
                        (getString(R.string.title_subscription_auth_and_pay_fail))
                } else {
                    mBinding.payResultText.text = (getString(R.string.title_subscription_auth_fail))
                }
            }
            mBinding.failReasonSection.visibility = (View.VISIBLE)
            mBinding.failReason.text = (resConfirmSubscription!!.rtnMsg)
            mBinding.dudu.setImageResource(R.drawable.ic_pay_result_fail_dudu)
            mBinding.backBonusSectionSpecLine.visibility = (View.GONE)
            mBinding.backBonusSection.visibility = (View.GONE)
            mBinding.failSection.visibility = (View.VISIBLE)
            mBinding.failSectionSpecLine.visibility = (View.VISIBLE)
        }
    }

    /**
     * Defaults to RESULT_OK with no data.
     */
    private fun finishMe(resultCode: Int = RESULT_OK, data: Intent? = null) {
        setResult(resultCode, data)
        finish()
    }

    private fun setObserve() {
        // This local copy shadows the property; if the view model is null, no observer is
        // registered and no request is made.
        val mViewModel = mViewModel ?: return
        // Each event toggles the bonus explanation between shown and hidden and flips the arrow
        // icon to match.
        mViewModel.expandBonusDirection.observeLifeCycle {
            if (mBinding.bonusDirection.visibility != View.VISIBLE) {
                mBinding.bonusDirection.visibility = View.VISIBLE
                mBinding.bonusDirectionArrow
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.belveren_sdk_arrow_up, 0
                    )
            } else {
                mBinding.bonusDirection.visibility = View.GONE
                mBinding.bonusDirectionArrow
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.belveren_sdk_arrow_down, 0
                    )
            }
        }

        // 代扣完成
        mViewModel.doResMultiSubscriptDataResult.observeLifeCycle { resData ->
            doneP0040Success = if (resData == null) false else resData.rtnMsg == ""
            // A null result is replaced with an empty list, so the total loops in later observers
            // add nothing instead of failing.
            resMultiSubscript = resData ?: ResMultiSubscript(SubscriptionList = ArrayList<SubscriptionResult>())
            // Only a successful subscription result leads on to the general payment. Otherwise
            // null is posted to the order stream, so its observer takes the failure path with
            // resOnlineOrder null.
            if (doneP0040Success) {
                mViewModel?.doNormalProductPay(
                    mBarCode, resPreMultiSubscript!!, mBonusSwitchValue
                )
            } else {
                mViewModel.doResOnlineOrderDataFinal.postValue(null)
            }
        }


        // 一般商品(正常)
        mViewModel.doResOnlineOrderDataFinal.observeLifeCycle { resData ->
            doneP0012Success = if (resData == null) false else resData.rtnMsg == ""
            resOnlineOrder = resData
            // The order's rtnMsg is shown only when a response arrived and reported failure.
            if (!doneP0012Success && resData != null) {
                mBinding.failReason.text = resData.rtnMsg
            }
            // OrderAmount is force-unwrapped, so every subscription entry must carry an amount.
            var total = 0
            for (resSub in resMultiSubscript!!.SubscriptionList) {
                total += resSub.OrderAmount!!
            }
            // 代扣的總金額 + 一般商品總金額
            totalAmount = total + resPreMultiSubscript!!.generalTradeAmount
            // Billing data is written before the success or fail layout, and both read totalAmount
            // and resOnlineOrder.
            doBothCommonData()
            if (doneP0012Success && doneP0040Success) {
                doSuccess()
            } else {
                doFail()
            }
        }

        // 無一般商品
        mViewModel.doNoResOnlineOrderDataFinal.observeLifeCycle { resData ->
            var total = 0
            // Path without general goods: the total is the subscriptions alone, and success
            // depends only on doneP0040Success.
            for (resSub in resMultiSubscript!!.SubscriptionList) {
                total += resSub.OrderAmount!!
            }
            // Hides the general-goods result section, since this path has no general goods.
            mBinding.normalProductSection.visibility = View.GONE

            // 代扣的總金額
            totalAmount = total
            doBothCommonData()
            if (doneP0040Success) {
                doSuccess()
            } else {
                doFail()
            }
        }

        // checkResult is called only after all observers are registered, so results delivered
        // later still reach them.
        if (!mFuturePay) {
            mViewModel.checkResult(mBarCode, resPreMultiSubscript!!, mBonusSwitchValue)
        } else {
            // 成功
            mBinding.payResultText.text = (mViewModel.getString(R.string.title_subscription_auth_success))

            // 應付總金額
            mBinding.totalCost.text = mViewModel.getString(R.string.title_cost_by_realtime)

            // 隱藏一般商品結果
            mBinding.normalProductSection.visibility = View.GONE
            // 隱藏訂單資訊標題
            mBinding.authTitle.visibility = View.GONE
            // 隱藏總付款總金額
            mBinding.totalCostSection.visibility = View.GONE

            // Future mode shows the single confirmation through the same adapter, with the success
            // flag set to true.
            val content: ResMultiSubscript = convertM0087ResToP0040(
                resConfirmSubscription!!
            )
            // 如果是即時付款，將判斷成功、失敗丟入Adapter，改UI與text
            mAdapter =
                OnlineMixCartResultSubscriptItemAdapter(this, content, true)
            mBinding.rv.layoutManager = LinearLayoutManager(this)
            mBinding.rv.adapter = mAdapter
            mBinding.noteSection.visibility = (View.VISIBLE)
            // 蓋上Dudu
            mBinding.dudu.setImageResource(R.drawable.ic_pay_result_success_dudu)
        }
    }

    //將未名的物件轉換成代扣物件
    fun convertM0087ResToP0040(m0087: ResConfirmSubscription): ResMultiSubscript {
        // Builds a one-element subscription list that copies the confirmation's fields, with null
        // in the two positions the confirmation has no value for.
        val subscriptionResults = ArrayList<SubscriptionResult>()
        subscriptionResults.add(
            SubscriptionResult(
                m0087.StoreID,
                m0087.MerchantName,
                null,
                m0087.SubscriptionDT,
                m0087.SubscriptionID,
                m0087.SubscriptionCommodity,
                m0087.SubscriptionCommodityDesc,
                m0087.PaymentCycle,
                m0087.PaymentCycleDesc,
                m0087.OrderAmount,
                m0087.OrderAmountDesc,
                m0087.MonthExpendLimit,
                m0087.BuyerPaymentType,
                m0087.UseBonus,
                m0087.PlatformLogo,
                null
            )
        )
        return ResMultiSubscript(SubscriptionList = subscriptionResults)
    }

    /**
     * With an order, the total cost is totalAmount minus DiscountAmt (949 − 50 = 899), the real
     * amount comes from the order, and the lines read "$949" and "-$50". Without an order, both
     * amounts show totalAmount and the discount shows "-$0".
     */
    fun doBothCommonData() {
        // 第一行帳單資訊
        mBinding.totalCostTitle.visibility = (View.VISIBLE)
        if (resOnlineOrder != null) {
            mBinding.merchantName.text = (resOnlineOrder!!.MerchantName)
            mBinding.transferTime.text = (resOnlineOrder!!.TransferTime)
            mBinding.totalCost.text =
                (amountNT + AmountUtil.addComma(totalAmount - resOnlineOrder!!.DiscountAmt!!))
            mBinding.realAmount.text =
                (amountNT + AmountUtil.addComma(resOnlineOrder!!.RealAmount!!))
            mBinding.originalTotal.text = ("$$totalAmount")
            mBinding.discountAmt.text = ("-$" + resOnlineOrder!!.DiscountAmt!!)
        } else {
            mBinding.totalCost.text = (amountNT + AmountUtil.addComma(totalAmount))
            mBinding.realAmount.text = (amountNT + AmountUtil.addComma(totalAmount))
            mBinding.originalTotal.text = ("$$totalAmount")
            mBinding.discountAmt.text = "-$0"
        }
    }

    /**
     * The feedback bonus is filled only when a general-goods order exists. The adapter gets true
     * so that its items show the success state.
     */
    fun doSuccess() {
        // 有打一般商品
        if (resOnlineOrder != null) {
            mBinding.feeBackBonus.text = (resOnlineOrder!!.FeedBackBonus.toString())
        }

        // 成功
        mBinding.payResultText.text = (getString(R.string.title_subscription_auth_success))

        // 蓋上Dudu
        mBinding.dudu.setImageResource(R.drawable.ic_pay_result_success_dudu)

        // 顯示成功Button與Textview
        mBinding.backBonusSectionSpecLine.visibility = (View.VISIBLE)
        mBinding.backBonusSection.visibility = (View.VISIBLE)
        mBinding.failSection.visibility = (View.GONE)
        mBinding.failSectionSpecLine.visibility = (View.GONE)

        // 如果是即時付款，將判斷成功、失敗丟入Adapter，改UI與text
        mAdapter =
            OnlineMixCartResultSubscriptItemAdapter(this, resMultiSubscript!!, true)
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = mAdapter
    }

    /**
     * The fail reason comes from the confirmation in future mode and from the order in normal
     * mode. When there is no order, any text set earlier stays. The adapter gets false so that its
     * items show the failure state.
     */
    fun doFail() {
        // 失敗
        mBinding.payResultText.text = (getString(R.string.title_subscription_auth_fail))

        // 蓋上Dudu
        mBinding.dudu.setImageResource(R.drawable.ic_pay_result_fail_dudu)

        // 顯示失敗Textview
        mBinding.failReasonSection.visibility = (View.VISIBLE)
        if (mFuturePay) {
            mBinding.failReason.text = (resConfirmSubscription!!.rtnMsg)
        } else {
            if (resOnlineOrder != null) {
                mBinding.failReason.text = (resOnlineOrder!!.rtnMsg)
            }
        }

        // 隱藏成功Button與Textview
        mBinding.backBonusSectionSpecLine.visibility = (View.GONE)
        mBinding.backBonusSection.visibility = (View.GONE)
        mBinding.failSection.visibility = (View.VISIBLE)
        mBinding.failSectionSpecLine.visibility = (View.VISIBLE)

        // 如果是即時付款，將判斷成功、失敗丟入Adapter，改UI與text
        mAdapter =
            OnlineMixCartResultSubscriptItemAdapter(this, resMultiSubscript!!, false)
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = mAdapter
    }

    /**
     * Intent extra keys shared by the two launchers and onCreate.
     */
    companion object {
        const val FIELD_BARCODE = "FIELD_BARCODE"
        const val FIELD_RESDATA_PRESUBSCRIPT = "FIELD_RESDATA_PRESUBSCRIPT"
        const val FIELD_RESDATA_CONFIRM_SSUBSCRIPT = "FIELD_RESDATA_CONFIRM_SSUBSCRIPT"
        const val FIELD_BONUS_SWITCH = "FIELD_BONUS_SWITCH"
        /**
         * Normal-mode launch: it puts the barcode, so onCreate picks normal mode, and it uses the
         * confirm screen's finish request code.
         */
        fun startActivityForResult(
            activity: Activity, resPreMultiSubscriptData: ResPreMultiSubscript, barCode: String, bonusSwitchValue: Boolean
        ) {
            val intent = Intent(activity, OnlineMixCartResultActivity::class.java)
            intent.putExtra(FIELD_BARCODE, barCode)
            intent.putExtra(FIELD_RESDATA_PRESUBSCRIPT, resPreMultiSubscriptData as Serializable)
            intent.putExtra(FIELD_BONUS_SWITCH, bonusSwitchValue)
            activity.startActivityForResult(intent, OnlineMixCartSubscriptConfirmActivity.REQ_CODE_SUBSCRIPTION_FINISH)
        }

        /**
         * Future-mode launch: it puts no barcode, so onCreate picks future mode, and it starts
         * with request code 0.
         */
        fun startActivityForResult(
            activity: Activity, apiData: ResConfirmSubscription
        ) {
            val intent = Intent(activity, OnlineMixCartResultActivity::class.java)
            intent.putExtra(FIELD_RESDATA_CONFIRM_SSUBSCRIPT, apiData as Serializable)
            activity.startActivityForResult(intent, 0)
        }
    }
}
