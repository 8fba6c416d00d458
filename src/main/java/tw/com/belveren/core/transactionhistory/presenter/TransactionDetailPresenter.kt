/*
 * Keeps the trade number and type of the last request as mutable state. getTransactionDetail
 * refuses any type it cannot place, then calls the payment API's detail call through
 * NetworkApiProcess in a MainScope coroutine tied to apiProcess.uiComponent. The success callback
 * passes the raw JSON to show. show picks the response class for the type, parses with Moshi, and
 * calls the matching ViewI.show overload.
 */
package tw.com.belveren.core.transactionhistory.presenter

import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.constant.ApiTransactionType
import tw.com.belveren.core.api.req.model.ReqGetTransactionDetail
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Base
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Cancel
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_InterTransferIn
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_InterTransferOut
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_PayFee
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Payment
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Receive
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Refund
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Salary
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_TopUp
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Withdrawal
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.launchProgress

/**
 * Fetches one transaction's detail and hands it to the page that fits its type; a type this app
 * does not know is refused.
 */
class TransactionDetailPresenter(
    var tradeNo: String,
    var transactionType: Int,
    var refreshListAfterBack: Boolean,
    private val view: ViewI,
    private val apiProcess: NetworkApiProcess
) {

    fun getTransactionDetail(tradeNo: String, transactionType: Int) {
        // The fields are updated before the type check, so they hold the last requested trade even
        // when it is refused.
        this.tradeNo = tradeNo
        this.transactionType = transactionType
        // An unknown type and ApiTransactionType.All are both refused before any network call is
        // made.
        if (ApiTransactionType.getByType(transactionType).let { it.isUnknown() || it == ApiTransactionType.All }) {
            view.alertUnsupportedAppOperation()
            return
        }
        MainScope().launchProgress(apiProcess.uiComponent) {
            // A fresh apiProcess.init() is used for each request, together with an anonymous call
            // to the detail endpoint.
            apiProcess.callApi(apiProcess.init(), object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> =
                    apiServiceGetter.getPayment(ctx).getTransactionDetailV1(reqParams.data, reqHeaders)
            }, object : CommonApiCallback<ReqGetTransactionDetail, ResGetTransactionDetail_Base>() {
                // Decodes only into the base class; the concrete class is picked later in show
                // from the raw JSON.
                override fun getResDataClass() = ResGetTransactionDetail_Base::class.java
                override suspend fun prepareReqData() = ReqGetTransactionDetail(tradeNo, transactionType)
                // transactionType here is the value that was checked above, so show receives the
                // same type that was sent.
                override suspend fun onResponseDataSuccess(resJson: String) = show(transactionType, resJson)
            })
        }
    }

    /** Reads the answer as the detail of the given type and shows it. */
    fun show(transactionType: Int, resJson: String) {
        // A new Moshi instance is built for every call to show.
        val moshi = JsonUtil.newMoshi()
        // For example, type Payment parses resJson as ResGetTransactionDetail_Payment and calls
        // the show(Payment) overload. A type with no branch, such as All, reaches else and raises
        // the alert.
        when (ApiTransactionType.getByType(transactionType)) {
            // If fromJson gives null, nothing is shown and no alert is raised; the same holds for
            // every branch.
            ApiTransactionType.Payment -> moshi.adapter(ResGetTransactionDetail_Payment::class.java).fromJson(resJson)?.let { view.show(it) }
            ApiTransactionType.Refund -> moshi.adapter(ResGetTransactionDetail_Refund::class.java).fromJson(resJson)?.let { view.show(it) }
            ApiTransactionType.TopUp -> moshi.adapter(ResGetTransactionDetail_TopUp::class.java).fromJson(resJson)?.let { view.show(it) }
            ApiTransactionType.TransferOut -> moshi.adapter(ResGetTransactionDetail_InterTransferOut::class.java).fromJson(resJson)?.let { view.show(it) }
            ApiTransactionType.TransferIn -> moshi.adapter(ResGetTransactionDetail_InterTransferIn::class.java).fromJson(resJson)?.let { view.show(it) }
            ApiTransactionType.Withdrawal -> moshi.adapter(ResGetTransactionDetail_Withdrawal::class.java).fromJson(resJson)?.let { view.show(it) }
            ApiTransactionType.Receive -> moshi.adapter(ResGetTransactionDetail_Receive::class.java).fromJson(resJson)?.let { view.show(it) }
            ApiTransactionType.CanCel -> moshi.adapter(ResGetTransactionDetail_Cancel::class.java).fromJson(resJson)?.let { view.show(it) }
            ApiTransactionType.Salary -> moshi.adapter(ResGetTransactionDetail_Salary::class.java).fromJson(resJson)?.let { view.show(it) }
            ApiTransactionType.PayFee -> moshi.adapter(ResGetTransactionDetail_PayFee::class.java).fromJson(resJson)?.let { view.show(it) }
            else -> view.alertUnsupportedAppOperation()
        }
    }

    /**
     * Has one show overload per detail class, so each branch's parsed type selects its overload at
     * compile time.
     */
    interface ViewI {
        fun show(data: ResGetTransactionDetail_Payment)
        fun show(data: ResGetTransactionDetail_Refund)
        fun show(data: ResGetTransactionDetail_Cancel)
        fun show(data: ResGetTransactionDetail_TopUp)
        fun show(data: ResGetTransactionDetail_InterTransferOut)
        fun show(data: ResGetTransactionDetail_InterTransferIn)
        fun show(data: ResGetTransactionDetail_Withdrawal)
        fun show(data: ResGetTransactionDetail_Receive)
        fun show(data: ResGetTransactionDetail_Salary)
        fun show(data: ResGetTransactionDetail_PayFee)
        fun back()
        fun alertUnsupportedAppOperation()
    }
}
