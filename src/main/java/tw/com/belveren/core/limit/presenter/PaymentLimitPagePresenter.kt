/*
 * Loads the account limit info and gives it to both the model and the fragment, and holds the pure
 * functions that turn a used amount and a limit into text and a percentage. The request runs
 * through NetworkApiProcess: the CommonApiCall sends it and the CommonApiCallback names the reply
 * class and handles success.
 */
package tw.com.belveren.core.limit.presenter

import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetAccountLimitInfo
import tw.com.belveren.core.limit.fragment.PaymentLimitPageFragment
import tw.com.belveren.core.limit.model.PaymentLimitPageModel
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.launchProgress

/**
 * Reads the member's limits and what is used of them.
 */
class PaymentLimitPagePresenter(
    private val fragment: PaymentLimitPageFragment,
    private val mModel: PaymentLimitPageModel,
    private val apiProcess: NetworkApiProcess
) {
    fun getAccountLimitInfo() {
        // Each call launches on a new MainScope with apiProcess's UI component passed to
        // launchProgress.
        MainScope().launchProgress(apiProcess.uiComponent) {
            apiProcess.callApi(apiProcess.init(), object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> =
                    apiServiceGetter.getPayment(ctx).getAccountLimitInfo(reqParams.data, reqHeaders)
            }, object : CommonApiCallback<BaseRequest, ResGetAccountLimitInfo>() {
                override fun getResDataClass() = ResGetAccountLimitInfo::class.java
                // The request carries no fields of its own beyond BaseRequest.
                override suspend fun prepareReqData() = BaseRequest()
                override suspend fun onResponseDataSuccess(resDecObj: ResGetAccountLimitInfo) {
                    // The model is updated before the fragment is told, so both hold the same
                    // reply.
                    mModel.accountLimitInfo.set(resDecObj)
                    fragment.showLimits(resDecObj)
                }
            })
        }
    }

    companion object {
        /** Share of a limit used, 0-100; a limit of 0 or less counts as unlimited (0 used). */
        fun percentUsed(used: Long, limit: Long): Int =
            if (limit <= 0) 0 else (used.coerceAtLeast(0) * 100 / limit).coerceAtMost(100).toInt()

        /** "used / limit", with thousands commas. */
        fun usedOfLimit(used: Long, limit: Long): String = "${AmountUtil.addComma(used)} / ${AmountUtil.addComma(limit)}"
    }
}
