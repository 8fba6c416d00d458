/*
 * Runs a client/server public-key exchange through the network API and records the result in
 * preferences. Both exec and execIfNeed hold one mutex shared by every KeyExchange instance, so
 * exchanges run one at a time, and they can show and hide a progress dialog on the main thread
 * around the exchange. execIfNeed first asks isNeedExchangeKey, while exec always exchanges.
 * callApi_ExchangePucCert prepares the API, then callApi sends the request on IO with one retry
 * and runs the callback hooks on Main. On success the callback stores the server key and a
 * uuid/env snapshot, which isNeedExchangeKey compares against later.
 */
package tw.com.belveren.core.api.process

import android.content.Context
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.Response
import tw.com.belveren.core.api.component.ApiCall
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.ApiCallback
import tw.com.belveren.core.api.component.NetworkApi
import tw.com.belveren.core.api.component.NetworkApiGuardInitTask
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.component.SpecialApiCall
import tw.com.belveren.core.api.component.SpecialApiCallback
import tw.com.belveren.core.api.header.HttpHeaderHelper
import tw.com.belveren.core.api.header.ReqHttpHeaders
import tw.com.belveren.core.api.req.field.ReqParamExchangePucCert
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResExchangePucCert
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.security.KeyStoreKey
import tw.com.belveren.core.security.SystemKeyStore
import tw.com.belveren.core.security.api.key.ClientRsa
import tw.com.belveren.core.security.model.KeyExchangeInfo
import tw.com.belveren.core.ui.event.AlertListener
import tw.com.belveren.core.util.http.HttpResponseUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class KeyExchange(
    internal val ctx: Context,
    internal val apiProcess: NetworkApiProcess = NetworkApiProcess(ctx),
    internal val prefs: PrefsDataSource
) {
    companion object {
        /**
         * Lives in the companion object, so all instances share it. kotlinx Mutex is not
         * reentrant: a coroutine already holding mutex that calls exec or execIfNeed will suspend
         * forever.
         */
        private val exchangeMutex: Mutex = Mutex()
        /**
         * The loop runs over 0..MAX_RETRY_KEY_EXCHANGE, so a value of 1 gives two attempts in
         * total.
         */
        const val MAX_RETRY_KEY_EXCHANGE = 1L //Key交換, 失敗重試次數
        val mutex: Mutex get() = exchangeMutex
    }

    internal val apiFlow = Logger(LogUtil.genTag(this), false)
    private val logger = Logger(LogUtil.genTag(this), true)
    internal val apiServiceGetter = apiProcess.apiServiceGetter
    internal var alertListener: AlertListener? = null

    /**
     * Returns this so the call can be chained after construction. The listener is later passed to
     * the base error handling in onErrorConsume.
     */
    fun setAlertListener(listener: AlertListener) = this.apply {
        this.alertListener = listener
    }

    /**
     * Exchanges unconditionally. Whether the dialog is shown or hidden is decided by
     * apiCallBehavior, and callApi reports failures to the callback rather than throwing them, so
     * the hide step still runs after a failed exchange.
     */
    suspend fun exec(apiCallBehavior: ApiCallBehavior = ApiCallBehavior.OnlyOne) {
        exchangeMutex.withLock {
            withContext(Dispatchers.Main) {
                if (apiCallBehavior.shouldShowProgressDialog()) {
                    apiProcess.uiComponent.showProgressDialog()
                }
            }
            this.callApi_ExchangePucCert(apiCallBehavior)
            withContext(Dispatchers.Main) {
                if (apiCallBehavior.shouldHideProgressDialog()) {
                    apiProcess.uiComponent.hideProgressDialog()
                }
            }
        }
    }

    suspend fun execIfNeed(apiCallBehavior: ApiCallBehavior = ApiCallBehavior.OnlyOne) {
        exchangeMutex.withLock {
            withContext(Dispatchers.Main) {
                if (apiCallBehavior.shouldShowProgressDialog()) {
                    apiProcess.uiComponent.showProgressDialog()
                }
            }
            // The check runs inside the lock. A caller that waited behind another exchange then
            // sees the stored result and skips its own request.
            val needExchangeKey = isNeedExchangeKey()
            logger.log("isNeedExchangeKey= $needExchangeKey")
            if (needExchangeKey) {
                this.callApi_ExchangePucCert(apiCallBehavior)
            }
            withContext(Dispatchers.Main) {
                if (apiCallBehavior.shouldHideProgressDialog()) {
                    apiProcess.uiComponent.hideProgressDialog()
                }
            }
        }
    }

    /**
     * Returns true if any of these holds: no apiKey alias in the system keystore, an empty stored
     * server public key, no stored exchange info, or stored env or uuid that differ from the
     * current ones. For example, a changed launch env with everything else intact still returns
     * true.
     */
    fun isNeedExchangeKey(): Boolean {
        if (!SystemKeyStore.getSystemKeyStore().containsAlias(KeyStoreKey.apiKey.alias)) {
            return true
        }
        val keyExInfo = prefs.getKeyExchangeInfo()
        return TextUtils.isEmpty(prefs.getExchangeServerPublicKey())
                || keyExInfo == null
                || keyExInfo.env != prefs.getLaunchEnv()
                || keyExInfo.uuid != HttpHeaderHelper.createUuid(prefs)
    }

    private suspend fun callApi_ExchangePucCert(apiCallBehavior: ApiCallBehavior = ApiCallBehavior.OnlyOne) {
        val api = apiProcess.init(NetworkApiGuardInitTask.new(2))
        callApi(
            api = api,
            apiCall = newApiCall_ExchangePucCert(),
            cbk = newApiCallback_ExchangePucCert(apiCallBehavior)
        )
    }

    private suspend fun callApi(
        api: NetworkApi,
        apiCall: ApiCall<ReqParamExchangePucCert, BaseEncResponse>,
        cbk: ApiCallback<ReqParamExchangePucCert, BaseRequest, BaseEncResponse, ResExchangePucCert>
    ) {
        // The whole flow runs on IO. Each callback hook hops to Main.
        withContext(Dispatchers.IO) {
            cbk.apiErrorPresenter = apiProcess.apiErrorPresenter
            try {
                withContext(Dispatchers.Main) {
                    cbk.onFlowStart()
                }
                var response: Response<BaseEncResponse>? = null
                var exception: Exception? = null
                // With MAX_RETRY_KEY_EXCHANGE = 1, i takes the values 0 and 1. Only an exception
                // leaves response null, because exec returns a non-null Response even for HTTP
                // error codes.
                for (i in 0..MAX_RETRY_KEY_EXCHANGE) {
                    response = null
                    if (i > 0) {
                        apiFlow.log("API retry $i start ===========================")
                    }
                    try {
                        // A null result from genKey throws here and is caught below, which counts
                        // as a failed attempt.
                        ClientRsa.genKey(ctx)!!
                        val apiGuard = api.initKey.newOrGetApiGuard()
                        cbk.apiGuard = apiGuard

                        val reqParam = withContext(Dispatchers.Main) {
                            apiFlow.log("REQ prepare params")
                            cbk.prepareReqParam()
                        }
                        apiFlow.log("REQ prepare headers")
                        val reqHeaders = ReqHttpHeaders()

                        apiFlow.log("request API")
                        apiCall.set(ctx, apiServiceGetter, reqParam, reqHeaders)
                        response = apiCall.exec()
                        // Clears any exception left by an earlier attempt once this attempt has
                        // produced a response.
                        exception = null
                    } catch (e: Exception) {
                        exception = e
                    }

                    if (response != null) {
                        break
                    } else {
                        // After a failed attempt, the API guard and the client key data are
                        // discarded, so the next attempt starts from a fresh guard and a newly
                        // generated key.
                        api.initKey.destroyApiGuard()
                        cleanKeyExchangeData()
                    }
                }
                if (response == null) {
                    // Both attempts failed, so the last exception is rethrown to the outer catch,
                    // which reports it through onFlowFinish and then onError.
                    throw exception!!
                }

                apiFlow.log("RES handle")
                // Set before onResponse so the callback can use the path while handling the
                // response.
                cbk.urlPath = HttpResponseUtil.getUrlPath(response)
                withContext(Dispatchers.Main) {
                    cbk.onResponse(response)
                    cbk.onFlowFinish()
                }
            } catch (e: Exception) {
                apiFlow.exceptionLog(e)
                withContext(Dispatchers.Main) {
                    cbk.onFlowFinish()
                    cbk.onError(e)
                }
            }
        }
    }

    /**
     * Deletes the client RSA key and clears the user preference file.
     */
    internal fun cleanKeyExchangeData() {
        ClientRsa.deleteKey()
        prefs.clearUserFile()
    }

    private fun newApiCall_ExchangePucCert() = object :
        SpecialApiCall<ReqParamExchangePucCert>() {
        override suspend fun exec(): Response<BaseEncResponse> {
            // Sends the client public key from the prepared params together with the same uuid
            // that isNeedExchangeKey compares against.
            val memberService = apiServiceGetter.getMember(ctx)
            val service = memberService.exchangePucCert(
                reqParams.ClientPublicKey,
                HttpHeaderHelper.createUuid(prefs),
                HttpHeaderHelper.createAppName()
            )
            return service
        }
    }

    private fun newApiCallback_ExchangePucCert(
        apiCallBehavior: ApiCallBehavior = ApiCallBehavior.OnlyOne
    ) = object :
        SpecialApiCallback<ReqParamExchangePucCert, BaseRequest, ResExchangePucCert>(
            apiCallBehavior
        ) {
        override fun onFlowStart() {
            apiFlow.log("onFlowStart")
        }

        // Reads the public key from the keystore's apiKey entry. That alias is the one
        // isNeedExchangeKey checks for.
        override suspend fun prepareReqParam(): ReqParamExchangePucCert =
            ReqParamExchangePucCert(
                SystemKeyStore.getPublicKeyString(KeyStoreKey.apiKey)
            )

        // Saves the server key under its KeyID, plus the current uuid and launch env. A later
        // isNeedExchangeKey returns false only while these still match the current values.
        override suspend fun onResponseDataSuccess(resDecObj: ResExchangePucCert) {
            prefs.setExchangeServerPublicKey(resDecObj.KeyID, resDecObj.ServerPublicKey)
            prefs.setKeyExchangeInfo(KeyExchangeInfo(
                HttpHeaderHelper.createUuid(prefs), prefs.getLaunchEnv()
            ))
        }

        override fun onFlowFinish() {
            apiFlow.log("onFlowFinish")
        }

        // Lets the base class handle the error with the alert listener, then returns false
        // whatever that handling did.
        override suspend fun onErrorConsume(e: Throwable): Boolean {
            super.onErrorConsume(e, alertListener)
            return false
        }

        // Tells the base callback which type the decrypted response data is decoded into before
        // onResponseDataSuccess receives it.
        override fun getResDataClass(): Class<ResExchangePucCert> =
            ResExchangePucCert::class.java
    }
}
