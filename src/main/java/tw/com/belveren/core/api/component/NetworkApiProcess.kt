/*
 * Runs network API calls in coroutines and routes each response or failure to a callback supplied
 * by the caller. callApi builds request params and HTTP headers concurrently through a guard taken
 * from the NetworkApi's init key. It encrypts the params' data, sends the call and hands the
 * response to the callback, with start and finish hooks run on the main dispatcher. callDefaultApi
 * follows the same path without the guard, the headers, the encryption or the hooks. serialDo
 * sends payment requests one after another, and init creates the NetworkApi handle that the call
 * methods take and return.
 */
package tw.com.belveren.core.api.component

import android.content.Context

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tw.com.belveren.core.api.ApiServiceGetter
import tw.com.belveren.core.api.req.field.BaseReqDefaultParam
import tw.com.belveren.core.api.req.field.BaseReqParam
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseDefaultResponse
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.security.api.NetworkApiGuard
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.http.HttpResponseUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class NetworkApiProcess(
    @Suppress("WeakerAccess")
    val ctx: Context,
    @Suppress("WeakerAccess")
    // 顯示 UI 頁面用
    val uiComponent: UiComponent = UiComponent(ctx),
    // 顯示 API Error 統一錯誤頁面用
    @Suppress("WeakerAccess")
    val apiErrorPresenter: ApiErrorPresenter = ApiErrorPresenter(ctx, uiComponent),
    @Suppress("WeakerAccess")
    val apiServiceGetter: ApiServiceGetter = ApiServiceGetter
) {
    // CHECKSTYLE:OFF [Companion]
    companion object {
        const val RETRY_API = 3L
    }
    // CHECKSTYLE:ON
    internal val apiFlow = Logger(LogUtil.genTag(this), false)
    private val logger = Logger(LogUtil.genTag(this))

    // CHECKSTYLE:OFF
    @Suppress("UNCHECKED_CAST")
    suspend fun <Req: BaseReqParam<ReqData>, ReqData: BaseRequest, Res: BaseEncResponse, ResData: BaseResponse> callApi(
        api: NetworkApi,
        apiCall: ApiCall<in Req, Res>,
        cbk: ApiCallback<Req, ReqData, Res, ResData>
    ): NetworkApi {
        // The outer scope waits for every child coroutine to end, and the trailing let replaces
        // its result with the api argument, so the caller gets back the same handle on success or
        // failure.
        return coroutineScope {
            // Assigned before any step runs, so it is already set if the first step throws.
            cbk.apiErrorPresenter = apiErrorPresenter
            // The inner scope rethrows a failure from any async child after cancelling its
            // siblings, so that failure reaches the catch below instead of escaping this method.
            try { coroutineScope {
                // 在父協程開始，子協程捕捉異常
                withContext(Dispatchers.Main) {
                    cbk.onFlowStart()
                }

                apiFlow.log("REQ prepare params")
                // Params are prepared in a child coroutine while the guard and key info are built
                // on the current one.
                val getBaseReqParams: Deferred<Req>
                = async {
                    cbk.prepareReqParam()
                }

                // 取出 ApiGuard 進行 Api 流程控管
                val apiGuard = api.initKey.newOrGetApiGuard()
                cbk.apiGuard = apiGuard
                // 組 Req, 加解密用 Key 資料結構
                val keyInfo = apiGuard.genReqKeyInfo()

                apiFlow.log("REQ prepare headers")
                // Headers are built concurrently with the encryption, and both depend only on
                // values produced earlier.
                val getHttpHeaders = async {
                    apiGuard.genReqHttpHeaders(keyInfo)
                }

                val encryptReqData: Deferred<String> = async {
                    apiGuard.encryptReqData(getBaseReqParams.await())
                }

                // 將加密後 Data, 塞回 Req data 欄位去
                getBaseReqParams.await().apply {
                    // A Deferred returns the same object on every await, so this mutation is what
                    // the request below sends: the same params object with its data field replaced
                    // by the ciphertext.
                    this.data = encryptReqData.await()
                }

                apiFlow.log("request API")
                apiCall.set(ctx, apiServiceGetter,
                    getBaseReqParams.await() as Req,
                    getHttpHeaders.await())
                // 呼叫 suspend api
                val res = apiCall.exec()
                apiFlow.log("RES handle")
                // 生成 api request url
                cbk.urlPath = HttpResponseUtil.getUrlPath(res)
                // If onResponse throws, the catch runs instead of the finish hook below, and it
                // calls onFlowFinish before onError.
                cbk.onResponse(res)
                withContext(Dispatchers.Main) {
                    cbk.onFlowFinish()
                }
            } } catch (e: Exception) {
                // 同步程序，呼叫 UI 頁面跳錯誤訊息
                apiFlow.exceptionLog(e, false)
                withContext(Dispatchers.Main) {
                    cbk.onFlowFinish()
                    cbk.onError(e)
                }
            }
        }.let {
            api
        }
    }

    suspend fun <Req: BaseReqDefaultParam, Res: BaseDefaultResponse> callDefaultApi(
        api: NetworkApi,
        apiCall: ApiDefaultCall<in Req, Res>,
        cbk: ApiDefaultCallback<Req, Res>
    ): NetworkApi {
        return coroutineScope {
            cbk.apiErrorPresenter = apiErrorPresenter
            try {
                apiFlow.log("REQ prepare params")
                // Called directly on the current coroutine; there is no guard, header or
                // encryption step in this path.
                val reqParam = cbk.prepareReqParam()

                apiFlow.log("request API")
                apiCall.set(ctx, apiServiceGetter, reqParam as Req)
                // 呼叫 suspend api
                val res = apiCall.exec()
                apiFlow.log("RES handle")
                cbk.urlPath = HttpResponseUtil.getUrlPath(res)
                cbk.onResponse(res)
            } catch (e: Exception) {
                // 同步程序，呼叫 UI 頁面跳錯誤訊息
                apiFlow.exceptionLog(e, false)
                // This path has no start or finish hooks, so onError is the only main-thread call
                // on failure.
                withContext(Dispatchers.Main) {
                    cbk.onError(e)
                }
            }
        }.let {
            api
        }
    }
    // CHECKSTYLE:ON

    /**
     * The older presenters' form: the callbacks' requests go out one after another, each to the
     * payment API path its answer class names (ResGetX -> /app/Payment/GetX), the way
     * AndroidtoJs.callAPI sends a request; each answer or error goes to its own callback.
     */
    fun serialDo(vararg callbacks: CommonApiCallback<*, *>) = MainScope().launch {
        // One Moshi instance serves every callback in this run.
        val moshi = JsonUtil.newMoshi()
        // Each request waits for the previous one to finish, and a failure is caught per callback,
        // so the remaining callbacks still run.
        for (callback in callbacks) {
            @Suppress("UNCHECKED_CAST")
            val cbk = callback as CommonApiCallback<BaseRequest, BaseResponse>
            cbk.apiErrorPresenter = apiErrorPresenter
            try {
                // A null dataObj is sent as the JSON of an empty BaseRequest.
                val req = cbk.prepareReqParam().dataObj ?: BaseRequest()
                // A response class name without the "Res" prefix is used unchanged in the path.
                val path = "/app/Payment/" + cbk.getResDataClass().simpleName.removePrefix("Res")
                val answer = apiServiceGetter.getPayment(ctx)
                    .callAPI(path, moshi.adapter(req.javaClass).toJson(req)).getOrThrow()
                // fromJsonValue yields null for a JSON null, and !! then throws, which sends this
                // callback to onError.
                cbk.onResponseDataSuccess(moshi.adapter(cbk.getResDataClass()).fromJsonValue(answer)!!)
            } catch (e: Exception) {
                apiFlow.exceptionLog(e, false)
                // This already runs in MainScope, so no dispatcher switch is needed here.
                cbk.onError(e)
            }
        }
    }

    // api 流程區塊，未打 api
    @Suppress("WeakerAccess")
    fun init(): NetworkApi {
        // Returns a bare handle with no guard init task registered.
        return NetworkApi()
    }

    @Suppress("WeakerAccess")
    fun init(initKey: NetworkApiGuardInitTask): NetworkApi {
        val api = NetworkApi()
        // Registers the init task against this new handle before it is returned.
        NetworkApiGuard.init(api, initKey)
        return api
    }
}
