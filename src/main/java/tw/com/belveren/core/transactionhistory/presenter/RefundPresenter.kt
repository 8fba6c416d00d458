/*
 * Drives a refund form by keeping a RefundModel in sync with what the user types, fetching the
 * refund details and sending the refund request. Text-change callbacks clean up the typed amount
 * and store it in the model, then FliedCheck enables or disables the submit button and the error
 * message. FliedCheck reads TradeAmount, which only the GetRefundInfo success handler fills in, so
 * doGetRefundInfo needs to finish before a non-empty amount is checked. doSentRefundMsg reads
 * PlusTradeNo, FliedRefundAmount_api and RefundNote from the model, and a successful send is
 * reported through ViewI.finishRefund.
 */
package tw.com.belveren.core.transactionhistory.presenter

import android.text.Editable

import com.belveren.trackingsdk.tag

import kotlinx.coroutines.MainScope

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.ReqGetRefundInfo
import tw.com.belveren.core.api.req.model.ReqSentRefundMsg
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResGetRefundInfo
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Receive
import tw.com.belveren.core.transactionhistory.RefundActivity
import tw.com.belveren.core.transactionhistory.model.RefundModel
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil

import v1.Beagle

class RefundPresenter(var mActivity:RefundActivity, var mModel:RefundModel, private val view: ViewI, private val apiProcess: NetworkApiProcess
    ) {

    /**
     * Spaces and commas are removed before use, so typing "1,200" stores 1200 in
     * FliedRefundAmount_api and the regrouped "1,200" from AmountUtil.addComma in
     * RefundAmount_api; empty or blank input clears both fields, disables the button and shows the
     * error, and any text that is still not all digits makes toInt throw.
     */
    fun afterRefundAmount(editable: Editable) {
        LogUtil.log("退款", "變數editable = ${editable.toString().replace(" ", "").replace(",", "")}")
        if (editable.toString() == "" || editable.toString().replace(" ", "").replace(",", "") == "") {
            mModel.RefundAmount_api.set("")
            mModel.FliedRefundAmount_api.set(0)
            mActivity.setBtnEnableFalse()
            mActivity.setErrorShow()
        } else {
            mModel.FliedRefundAmount_api.set(editable.toString().replace(" ", "").replace(",", "").toInt())
            mModel.RefundAmount_api.set(AmountUtil.addComma(mModel.FliedRefundAmount_api.get()!!))
            mActivity.setEdtSelection(editable.toString())
            FliedCheck()
        }
    }

    /**
     * The note itself is not checked, so running FliedCheck here only keeps the button state
     * current after an edit.
     */
    fun afterRefundNote(editable: Editable) {
        FliedCheck()
    }

    /**
     * Enables the button only when the amount is above zero and no larger than TradeAmount with
     * "NT$", spaces and commas removed; for example, "NT$ 1,500" parses to 1500, so 1500 passes
     * and 1501 or 0 fails.
     */
    fun FliedCheck() {
        if (mModel.FliedRefundAmount_api.get().toString().isNotEmpty() &&
            mModel.FliedRefundAmount_api.get()!! > 0 &&
            mModel.FliedRefundAmount_api.get()!! <= mModel.TradeAmount.get()!!.replace("NT$", "").trim().replace(" ","").replace(",","").toInt()
            ) {
            mActivity.setBtnEnableTrue()
            mActivity.setErrorNoShow()
        }else{
            mActivity.setBtnEnableFalse()
            mActivity.setErrorShow()
        }
    }

    /**
     * Each call starts a new MainScope, and launchProgress runs the request with
     * apiProcess.uiComponent; the call and callback built below go to apiProcess.callApi.
     */
    fun doGetRefundInfo() {
        val scope = MainScope()

        scope.launchProgress(apiProcess.uiComponent) {
            val api = apiProcess.init()
            val call = newApiCall_GetRefundInfo()
            val callback = newApiCallback_GetRefundInfo()
            apiProcess.callApi(api, call, callback)

        }
    }

    private fun newApiCall_GetRefundInfo() = GetRefundInfoApiCall()

    private fun newApiCallback_GetRefundInfo(): CommonApiCallback<ReqGetRefundInfo, ResGetRefundInfo> =
            object : CommonApiCallback<ReqGetRefundInfo, ResGetRefundInfo>() {
                // PlusTradeNo must already be set in the model, because the request is built from
                // it.
                override suspend fun prepareReqData(): ReqGetRefundInfo =ReqGetRefundInfo(mModel.PlusTradeNo.get()!!)

                // Display fields get the NT$ string resource plus comma grouping, while
                // RefundAmount_api and FliedRefundAmount_api keep the plain number, so the
                // editable amount starts at the server's RefundAmount; FliedCheck is not run here.
                override suspend fun onResponseDataSuccess(resDecObj: ResGetRefundInfo) {
                    mModel.TradeAmount.set(mActivity.getString(R.string.belveren_sdk_default_amount_nt)+AmountUtil.addComma(resDecObj.TradeAmount))
                    mModel.PlusTradeNo.set(resDecObj.PlusTradeNo)
                    mModel.AccountCash.set(mActivity.getString(R.string.belveren_sdk_default_amount_nt)+AmountUtil.addComma(resDecObj.AccountCash))
                    mModel.RefundAmount.set(mActivity.getString(R.string.belveren_sdk_default_amount_nt)+AmountUtil.addComma(resDecObj.RefundAmount))
                    mModel.RefundAmount_api.set(resDecObj.RefundAmount.toString())
                    LogUtil.log("退款","mModel.RefundAmount_api = ${mModel.RefundAmount_api}")
                    mModel.FliedRefundAmount_api.set(resDecObj.RefundAmount)
                }
                override fun getResDataClass(): Class<ResGetRefundInfo> = ResGetRefundInfo::class.java
            }

    fun doSentRefundMsg() {
        val scope = MainScope()

        scope.launchProgress(apiProcess.uiComponent) {
            val api = apiProcess.init()
            val call = newApiCall_SentRefundMsg()
            val callback = newApiCallback_SentRefundMsg()
            apiProcess.callApi(api, call, callback)

        }
    }

    private fun newApiCall_SentRefundMsg() = SentRefundMsgApiCall()

    private fun newApiCallback_SentRefundMsg(): CommonApiCallback<ReqSentRefundMsg, BaseResponse> =
        object : CommonApiCallback<ReqSentRefundMsg, BaseResponse>() {
            // The plain integer in FliedRefundAmount_api is sent, not the comma-formatted text,
            // and RefundNote must be non-null.
            override suspend fun prepareReqData(): ReqSentRefundMsg = ReqSentRefundMsg(mModel.PlusTradeNo.get()!!, mModel.FliedRefundAmount_api.get()!!,mModel.RefundNote.get()!!)

            override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
                view.finishRefund(true)
            }
            // A ResRtnCodeException shows a refund-failure alert whose message has the form
            // "rtnMsg(rtnCode)" and returns true to mark the error as handled, while any other
            // error goes to the base class handling.
            override suspend fun onErrorConsume(e: Throwable): Boolean {
                if (e is ResRtnCodeException) {
                    val rtnInfo = e.responseData
                    AlertUtil.showRefund(
                        mActivity,
                        mActivity.getString(R.string.belveren_sdk_transaction_status_refund_fail),
                        "${rtnInfo.rtnMsg}(${rtnInfo.rtnCode})",SentRefundMsgErrorClickListener())
                    return true
                }
                return super.onErrorConsume(e)
            }
            override fun getResDataClass(): Class<BaseResponse> = BaseResponse::class.java
        }
    /**
     * Only records a tracking event and leaves the model and view unchanged.
     */
    fun onReasonClick(){
        tag(Beagle.EventTag.E4047)
    }

    fun init(data: ResGetTransactionDetail_Receive) {
    }

    /**
     * The only call shown is finishRefund(true), made after a refund request succeeds.
     */
    interface ViewI {
        fun finishRefund(isSuccess: Boolean)
    }
}
