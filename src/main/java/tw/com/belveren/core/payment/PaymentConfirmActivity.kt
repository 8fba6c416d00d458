/*
 * Asks the member to approve a payment that a till started by scanning their code. The intent
 * carries a PaymentQRResultModel whose data should be an SNtfPaymentConfirm; its fields fill the
 * views and later feed both API calls. Confirm calls merchantScanQRCode. On success it builds a
 * payment-success notice with action 202 from the response, falling back to the confirm notice for
 * some values, opens the result screen and finishes with RESULT_OK. Cancel and the back key both
 * call reverseScanCancel and finish with RESULT_CANCELED once the server accepts it.
 */
package tw.com.belveren.core.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqMerchantScanQRCode
import tw.com.belveren.core.api.req.model.ReqReverseScanCancel
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResMerchantScanQRCode
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentConfirmBinding
import tw.com.belveren.core.payment.model.PaymentQRResultModel
import tw.com.belveren.core.socket.notification.model.SNtfPaymentConfirm
import tw.com.belveren.core.socket.notification.model.SNtfPaymentSuccess
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.launchProgress

/**
 * 確認付款: the till scanned the member's code and asks the member to agree to the amount (201).
 * Agreeing pays (MerchantScanQRCode) and opens the outcome; declining cancels the scan.
 */
class PaymentConfirmActivity : BaseActivity() {

    companion object {
        const val PAYMENT_CONFIRM = "PAYMENT_CONFIRM"

        fun onStartActivity(activity: Activity, result: PaymentQRResultModel) {
            activity.startActivity(Intent(activity, PaymentConfirmActivity::class.java).putExtra(PAYMENT_CONFIRM, result))
        }
    }

    lateinit var mBinding: BelverenSdkActivityPaymentConfirmBinding
    /**
     * Never null after onCreate: a missing extra, or data of another type, is replaced by a
     * default SNtfPaymentConfirm whose fields then reach the views and the requests.
     */
    private lateinit var confirm: SNtfPaymentConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_payment_confirm)
        initAppBar()
        confirm = (intent.getSerializableExtra(PAYMENT_CONFIRM) as PaymentQRResultModel?)?.data as? SNtfPaymentConfirm
            ?: SNtfPaymentConfirm()
        // This prefix string is put in front of each comma-formatted amount below.
        val nt = getString(R.string.belveren_sdk_default_amount_nt)
        findViewById<TextView>(R.id.txtMerchantName).text = confirm.merchantName
        findViewById<TextView>(R.id.txtPayTypeInfo).text = confirm.payTypeInfo
        findViewById<TextView>(R.id.txtTradeAmount).text = nt + AmountUtil.addComma(confirm.tradeAmount)
        findViewById<TextView>(R.id.txtRealAmount).text = nt + AmountUtil.addComma(confirm.realAmount)
        findViewById<TextView>(R.id.btnConfirm).noDoubleClick { onConfirm() }
        findViewById<TextView>(R.id.btnCancel).noDoubleClick { onCancel() }
    }

    private fun onConfirm() {
        MainScope().launchProgress(networkApiProcess.uiComponent) {
            // callApi pairs a call object, which picks the payment endpoint, with a callback that
            // supplies the request data and the response class and handles a successful answer.
            networkApiProcess.callApi(networkApiProcess.init(), object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> =
                    apiServiceGetter.getPayment(ctx).merchantScanQRCode(reqParams.data, reqHeaders)
            }, object : CommonApiCallback<ReqMerchantScanQRCode, ResMerchantScanQRCode>() {
                override fun getResDataClass() = ResMerchantScanQRCode::class.java
                // The trade number, the scanned code and the discount from the confirm notice
                // identify the pending trade.
                override suspend fun prepareReqData() = ReqMerchantScanQRCode(confirm.plusTradeNo, confirm.barCode, confirm.discountAmt)
                override suspend fun onResponseDataSuccess(resDecObj: ResMerchantScanQRCode) {
                    // The response's TradeAmount wins over the notice's, and a null DiscountAmt
                    // becomes 0. The account, merchant and currency fields come only from the
                    // notice.
                    PaymentResultActivity.onStartActivity(this@PaymentConfirmActivity, PaymentQRResultModel("202",
                        SNtfPaymentSuccess(resDecObj.PlusTradeNo, resDecObj.MerchantName, resDecObj.PayTypeInfo,
                            resDecObj.RealAmount, confirm.belveRenAccount, resDecObj.RealBonus, confirm.merchantBelveRen,
                            resDecObj.TradeAmount ?: confirm.tradeAmount, confirm.currency, resDecObj.TransferTime,
                            resDecObj.DiscountAmt ?: 0, resDecObj.FeedBackBonus, resDecObj.IsEscrow, resDecObj.BonusID)))
                    setResult(RESULT_OK)
                    // The result screen has already been started, so finishing here leaves it in
                    // front.
                    finish()
                }
            })
        }
    }

    private fun onCancel() {
        MainScope().launchProgress(networkApiProcess.uiComponent) {
            networkApiProcess.callApi(networkApiProcess.init(), object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> =
                    apiServiceGetter.getPayment(ctx).reverseScanCancel(reqParams.data, reqHeaders)
            }, object : CommonApiCallback<ReqReverseScanCancel, BaseResponse>() {
                override fun getResDataClass() = BaseResponse::class.java
                // The cancel request takes barCode first and plusTradeNo second, the reverse of
                // the confirm request's order.
                override suspend fun prepareReqData() = ReqReverseScanCancel(confirm.barCode, confirm.plusTradeNo)
                override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
                    // The screen closes here only after the server answers the cancel
                    // successfully.
                    setResult(RESULT_CANCELED)
                    finish()
                }
            })
        }
    }

    /**
     * Back does not simply close; it sends the same cancel request as the cancel button.
     */
    override fun onBackPressed() = onCancel()
}
