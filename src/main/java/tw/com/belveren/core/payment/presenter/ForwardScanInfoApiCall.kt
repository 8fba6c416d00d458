/*
 * Fetches the store behind a scanned code. ForwardScanInfoApiCall sends the request, and
 * ForwardScanInfoApiCallback builds it from the scanned text. On success the callback opens the
 * amount page; on failure it shows the invalid-code message.
 */
package tw.com.belveren.core.payment.presenter

import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqGetForwardScanInfo
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetForwardScanInfo
import tw.com.belveren.core.payment.PaymentScanQRcodeActivity

class ForwardScanInfoApiCall : CommonApiCall() {
    override suspend fun exec(): Response<BaseEncResponse> =
        apiServiceGetter.getPayment(ctx).getForwardScanInfo(reqParams.data, reqHeaders)
}

/**
 * The store behind a scanned code is known: the member enters the amount on the scan payment page.
 */
class ForwardScanInfoApiCallback(
    private val barCode: String,
    private val presenter: ScanPaymentQRCodePresenter
) : CommonApiCallback<ReqGetForwardScanInfo, ResGetForwardScanInfo>() {
    override fun getResDataClass() = ResGetForwardScanInfo::class.java
    /**
     * The scanned text is sent unchanged.
     */
    override suspend fun prepareReqData() = ReqGetForwardScanInfo(barCode)
    override suspend fun onResponseDataSuccess(resDecObj: ResGetForwardScanInfo) {
        // Started from the presenter's fragment, so the page's result reaches that fragment's
        // activity.
        PaymentScanQRcodeActivity.startActivity(presenter.fragment, barCode, resDecObj)
    }

    override suspend fun onErrorConsume(throwable: Throwable): Boolean {
        // Every error ends in the same invalid-code message.
        presenter.showErrQrcodeMsg()
        return true
    }
}
