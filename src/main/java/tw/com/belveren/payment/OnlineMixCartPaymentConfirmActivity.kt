/*
 * Shows a confirmation screen for a mixed cart that combines subscription orders with a general
 * trade, then drives security verification and the result screen. The caller passes the order
 * info, the pre-subscription response, a barcode and a bonus switch as intent extras. onCreate
 * reads them, initView fills the payee, payer and total fields, and setObserve wires the view
 * model. When the view model fires gotoPayResult, verification starts with REQ_CODE_MIX_CART, and
 * onActivityResult moves on to the result screen after a successful verification. A finished
 * subscription flow ends this screen with the online-payment success code.
 */
package tw.com.belveren.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.PaymentType
import tw.com.belveren.core.api.res.model.ResGetOnlineOrderInfo
import tw.com.belveren.core.api.res.model.ResPreMultiSubscript
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityMixCartPaymentConfirmBinding
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.model.PaymentMethodModel
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.DateTimeUtil
import tw.com.belveren.core.util.formatter.ConfidentialDataFormatter
import tw.com.belveren.core.verify.VerifySecurityActivity
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.payment.viemodel.OnlineMixCartPaymentConfirmViewModel

class OnlineMixCartPaymentConfirmActivity : BaseMVVMActivity<OnlineMixCartPaymentConfirmViewModel>() {

    private lateinit var mBinding: BelverenSdkActivityMixCartPaymentConfirmBinding
    var mBarCode: String = ""
    var mResDataPreMultiSubscript: ResPreMultiSubscript? = null
    var mResDataGetOnlineOrderInfo: ResGetOnlineOrderInfo? = null
    /**
     * Holds the sum of every subscription OrderAmount plus generalTradeAmount. It is set in
     * initView and read later by the balance check in the loadUserRef observer.
     */
    var mAuthAndPayTotal: Int = 0
    var mBonusSwitch: Boolean = false

    companion object {
        /**
         * Request code for VerifySecurityActivity, which the gotoPayResult observer launches and
         * onActivityResult matches.
         */
        const val REQ_CODE_MIX_CART = 8888
        const val FIELD_RESDATA_PREMULTI = "FIELD_RESDATA_PREMULTI"
        const val FIELD_RESDATA_ONLINE_ORDER = "FIELD_RESDATA_ONLINE_ORDER"
        const val FIEDL_BARCODE = "FIEDL_BARCODE"
        const val FIELD_BONUS_SWITCH = "FIELD_BONUS_SWITCH"

        fun startActivityForResult(
            activity: Activity,
            resGetOnlineOrderInfo: ResGetOnlineOrderInfo,
            resPreMultiSubscript: ResPreMultiSubscript,
            barCode: String,
            bonusSwitch: Boolean
        ) {
            val intent = Intent(activity, OnlineMixCartPaymentConfirmActivity::class.java).apply {
                putExtra(FIELD_RESDATA_PREMULTI, resPreMultiSubscript)
                putExtra(FIELD_RESDATA_ONLINE_ORDER, resGetOnlineOrderInfo)
                putExtra(FIEDL_BARCODE, barCode)
                putExtra(FIELD_BONUS_SWITCH, bonusSwitch)
            }
            // The launch uses the subscription-finish request code, so the caller receives this
            // screen's result under that code, not under REQ_CODE_MIX_CART.
            activity.startActivityForResult(intent, OnlineMixCartSubscriptConfirmActivity.REQ_CODE_SUBSCRIPTION_FINISH)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from verification continues to the result screen; any other
        // verification result leaves this screen open.
        if (requestCode == REQ_CODE_MIX_CART) {
            if (resultCode == RESULT_OK) {
                OnlineMixCartResultActivity.startActivityForResult(
                    this,
                    mResDataPreMultiSubscript!!,
                    mBarCode,
                    mBonusSwitch
                )
            }
        } else if (requestCode == OnlineMixCartSubscriptConfirmActivity.REQ_CODE_SUBSCRIPTION_FINISH) {
            // Returns this activity's own launch intent, tagged with ONLINE_PAYMENT_BTN set to
            // "1", together with the success code.
            finishMe(BelveRenManager.ONLINE_PAYMENT_SUCCESS_INT, intent.putExtra("ONLINE_PAYMENT_BTN", "1"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These extras are put as Serializable by startActivityForResult. A missing one leaves the
        // field null, and initView then throws on its !!.
        mResDataPreMultiSubscript = intent?.getSerializableExtra(FIELD_RESDATA_PREMULTI) as ResPreMultiSubscript?
        mResDataGetOnlineOrderInfo = intent?.getSerializableExtra(FIELD_RESDATA_ONLINE_ORDER) as ResGetOnlineOrderInfo?
        mBarCode = intent!!.getStringExtra(FIEDL_BARCODE)!!
        mBonusSwitch = intent!!.getBooleanExtra(FIELD_BONUS_SWITCH, false)

        mBinding = BelverenSdkActivityMixCartPaymentConfirmBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        setObserve()
    }

    private fun initView() {
        mBinding.viewModel = this.mViewModel
        BaseAppBarUpdater(mBinding.toolbarLayout).apply {
            setPageTitle(getString(R.string.text_payment_confirm_title), true)
            toolbarLayout.setBtnBackOnClick { finish() }
        }

        mBinding.apply {
            payeeName.text = mResDataGetOnlineOrderInfo!!.MerchantName
            payeeAccount.text = mResDataGetOnlineOrderInfo!!.MerchantBelveRen
            var userInfo = UserInfoUtil.getUserInfo(this@OnlineMixCartPaymentConfirmActivity)
            payEAccount.text = userInfo?.belveRenAccount
            payUnit.text = ConfidentialDataFormatter.formatPersonName(userInfo?.cName)
            payDateTime.text = DateTimeUtil.getPaymentTimeString()
            //注意body相加
            mAuthAndPayTotal = (mResDataPreMultiSubscript!!.subscriptInfo!!.sumBy { it.OrderAmount!! }) + (mResDataPreMultiSubscript!!.generalTradeAmount)

            mViewModel?.tradeAmount?.set(AmountUtil.addComma(mAuthAndPayTotal))
            // Unlike tradeAmount above, this field shows the raw integer without going through
            // AmountUtil.
            totalPayAmount.text = mAuthAndPayTotal.toString()

            // Reads only the first bonus type, so bonusTypeList must hold at least one entry or
            // this throws.
            DiscountAmt.text = mResDataPreMultiSubscript!!.bonusTypeList[0].DiscountAmt.toString()
        }


    }

    private fun setObserve() {
        mViewModel?.run{
            gotoPayResult.observeLifeCycle {
                VerifySecurityActivity.startActivityForResult(
                    this@OnlineMixCartPaymentConfirmActivity,
                    REQ_CODE_MIX_CART,
                    VerifySecurityType.Common)
            }
            loadUserRef.observeLifeCycle {
                // Assumes both the emitted response and its DefaultPayInfo are non-null.
                val payInfo = it!!.DefaultPayInfo!!
                val model: PaymentMethodModel? = it.getPaymentMethodModelByPayID(this@OnlineMixCartPaymentConfirmActivity, payInfo.PayID)
                if (model != null) {
                    mBinding.apply {
                        txtPaymentCodeName.text = model.name
                        txtPaymentCode.text = model.desc
                        imgCode.setImageResource(model.iconResId)

                        // For ACL, the desc is appended to the name and replaced by the bank
                        // title, and no balance check runs. Otherwise desc is read as a balance by
                        // stripping commas and NT$. For example, "NT$ 1,200" gives 1200, which
                        // keeps the button enabled for a total of 1000. A desc that is not numeric
                        // after stripping throws.
                        if (model.paymentType == PaymentType.ACL.type) {
                            txtPaymentCodeName.text = "${txtPaymentCodeName.text} ${txtPaymentCode.text}"
                            txtPaymentCode.text = getString(R.string.belveren_sdk_payment_homepage_bank_title)
                        } else if ((txtPaymentCode.text as String).replace(",", "").replace("NT$", "").trim().toInt() < mAuthAndPayTotal) {
                            //支付工具餘額少於支付總額時，停用確認按鈕
                            btnOk.isEnabled = false
                            btnOk.text = getString(R.string.belveren_sdk_payment_confirm_no_ok)
                        }
                    }
                }

                // The amount field is locked whether or not a payment method matched the default
                // PayID.
                mBinding.edtAmount.isEnabled = false
            }

            // This is called after both observers are registered, so the user reference response
            // is observed. setObserve runs after initView because the balance check needs
            // mAuthAndPayTotal.
            getUserRef()

        }
    }

    /**
     * The default -1 equals Activity.RESULT_OK.
     */
    private fun finishMe(resultCode: Int = -1, data: Intent? = null) {
        setResult(resultCode, data)
        this.finish()
    }
}
