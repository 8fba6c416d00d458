/*
 * Fetches commercial product info and then the merchant product type list over one chained network
 * process, and hands both results to an ApiCallBack together. exec starts the process, runs the
 * two calls in order, and feeds the first call's return value into the second call so they form
 * one chain. Each call is paired with a callback. The callback builds an empty BaseRequest, names
 * the class to parse the answer into, and on success stores that answer in a field of the outer
 * class. After the second call returns, exec reads both fields and reports to the receiver only
 * when both are present.
 */
package tw.com.belveren.core.api.process

import android.content.Context
import retrofit2.Response
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetCommercialProductInfo
import tw.com.belveren.core.api.res.model.ResMerchantProductTypeList

/**
 * The apiProcess default is built from ctx, so callers normally pass only the context and the
 * receiver of the combined result.
 */
class GetRetryCollectionInfoApi(
    private val ctx: Context,
    private val apiProcess: NetworkApiProcess = NetworkApiProcess(ctx),
    private val apiCallBack: ApiCallBack,
) {

    interface ApiCallBack {
        fun callBack(
            resGetCommercialProductInfo: ResGetCommercialProductInfo,
            resMerchantProductTypeList: ResMerchantProductTypeList,
        )
    }

    /**
     * Both fields start as null and are written only by the success callbacks below. A null field
     * makes exec return without calling apiCallBack.
     */
    private var resGetCommercialProductInfo: ResGetCommercialProductInfo? = null
    private var resMerchantProductTypeList: ResMerchantProductTypeList? = null

    /**
     * Two network calls run one after the other inside this suspend function. The combined result
     * arrives through apiCallBack, not as a return value.
     */
    suspend fun exec() {
        // The value from init is the starting link that the first callApi chains onto.
        val nextApi = apiProcess.init()
        val getCommercialProductInfoResponse = apiProcess.callApi(
            nextApi,
            newApiCall_GetCommercialProductInfo(),
            newApiCallback_GetCommercialProductInfo(ApiCallBehavior.First)
        )
        // The first call's response is passed in as the link to chain after. The value returned
        // here is unused, because the result comes through the field set in the callback.
        apiProcess.callApi(
            getCommercialProductInfoResponse,
            newApiCall_MerchantProductTypeList(),
            newApiCallback_MerchantProductTypeList(ApiCallBehavior.Last)
        )
        // This runs after both callApi steps return; the receivers take both answers, so it is
        // called only when both arrived (a failed call has already gone through its onError).
        val commercialProductInfo = resGetCommercialProductInfo ?: return
        val merchantProductTypeList = resMerchantProductTypeList ?: return
        apiCallBack.callBack(commercialProductInfo, merchantProductTypeList)
    }

    /**
     * data, reqHeaders, ctx and apiServiceGetter come from CommonApiCall. This call sends them to
     * the payment service's commercial product info endpoint and returns the raw encrypted
     * response.
     */
    private class CommercialProductInfoCall : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            return apiServiceGetter.getPayment(ctx).getCommercialProductInfo(data, reqHeaders)
        }
    }

    private class MerchantProductTypeListCall : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            return apiServiceGetter.getPayment(ctx).getMerchantProductTypeList(data, reqHeaders)
        }
    }

    /**
     * A new call object is built for each exec, so no call instance is shared between runs.
     */
    private fun newApiCall_GetCommercialProductInfo(): CommonApiCall {
        return CommercialProductInfoCall()
    }

    private fun newApiCall_MerchantProductTypeList(): CommonApiCall {
        return MerchantProductTypeListCall()
    }

    private fun newApiCallback_GetCommercialProductInfo(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResGetCommercialProductInfo> {
        return CommercialProductInfoCallback(
            apiCallBehavior
        )
    }

    private fun newApiCallback_MerchantProductTypeList(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResMerchantProductTypeList> {
        return MerchantProductTypeListCallback(
            apiCallBehavior
        )
    }


    /**
     * It is declared inner so that onResponseDataSuccess can write the outer
     * resGetCommercialProductInfo field. The request carries no fields beyond a default
     * BaseRequest.
     */
    private inner class CommercialProductInfoCallback(behavior: ApiCallBehavior) :
        CommonApiCallback<BaseRequest, ResGetCommercialProductInfo>(behavior) {
        override suspend fun prepareReqData(): BaseRequest {
            return BaseRequest()
        }

        override fun getResDataClass(): Class<ResGetCommercialProductInfo> {
            return ResGetCommercialProductInfo::class.java
        }

        override suspend fun onResponseDataSuccess(resDecObj: ResGetCommercialProductInfo) {
            resGetCommercialProductInfo = resDecObj
        }
    }

    /**
     * It mirrors the callback above, but parses into ResMerchantProductTypeList and fills
     * resMerchantProductTypeList, the second value exec needs.
     */
    private inner class MerchantProductTypeListCallback(behavior: ApiCallBehavior) :
        CommonApiCallback<BaseRequest, ResMerchantProductTypeList>(behavior) {
        override suspend fun prepareReqData(): BaseRequest {
            return BaseRequest()
        }

        override fun getResDataClass(): Class<ResMerchantProductTypeList> {
            return ResMerchantProductTypeList::class.java
        }

        override suspend fun onResponseDataSuccess(resDecObj: ResMerchantProductTypeList) {
            resMerchantProductTypeList = resDecObj
        }
    }

}
