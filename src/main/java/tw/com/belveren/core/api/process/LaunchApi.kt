/*
 * Runs the launch-time API sequence and builds the call and callback pairs it uses. exec first
 * checks the app SDK and waits for that call. A logged-in launch then starts XML settings,
 * maintain status, login info and verify status as parallel children of one coroutineScope. A
 * launch without login only fetches XML settings, in sequence. Each callback holds this instance
 * and reads its context, prefs, launchData, appConfigUpdater and alertListener.
 */
package tw.com.belveren.core.api.process

import android.content.Context

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApi
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqGetAppXmlSetting
import tw.com.belveren.core.api.res.model.ResCheckAppSdk
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.api.res.model.ResGetAppXmlSetting
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.api.res.model.ResGetMaintainStatus
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigUpdater
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.ui.event.AlertListener
import tw.com.belveren.core.util.launch.LaunchData

/**
 * prefs and launchData have no defaults and come after the defaulted apiProcess, so a caller
 * keeping the default must pass them by name.
 */
class LaunchApi(
    val context: Context,
    val apiProcess: NetworkApiProcess = NetworkApiProcess(context),
    val prefs: PrefsDataSource,
    val launchData: LaunchData
) {

    /**
     * One per LaunchApi. exec asks it whether XML settings are needed, and
     * GetAppXmlSettingApiCallback hands it the downloaded XML.
     */
    internal val appConfigUpdater = AppConfigUpdater(context)


    ///////////////////////////////////////////////////////////////////
    /** -----------------------------------------------------------
     * 執行
     -----------------------------------------------------------  **/
    ///////////////////////////////////////////////////////////////////

    suspend fun exec(isLogin: Boolean, isNeedLoginInfo: Boolean = true, isNeedMaintainStats: Boolean = true) {
        // isNeedLoginInfo and isNeedMaintainStats matter only when isLogin is true; the
        // not-logged-in path ignores them.
        if (isLogin) exec(isNeedLoginInfo, isNeedMaintainStats) else execNotLogin()
    }

    private suspend fun exec(isNeedLoginInfo: Boolean = true, isNeedMaintainStats: Boolean = true) {
        // coroutineScope suspends until every launch below completes; an exception escaping one
        // child cancels the others and is rethrown from exec.
        coroutineScope {
            // The shared apiProcess is initialised once here and used for the SDK check and the
            // XML fetch, while maintain status, login info and verify status each build their own
            // NetworkApiProcess.
            var networkApi = apiProcess.init()

            // Awaited before any launch, so the parallel calls start only after the SDK check
            // returns; any exception that escapes it ends exec before they start.
            checkAppSdk(networkApi, apiProcess, ApiCallBehavior.OnlyOne)

            // 以下各項 API 並行執行
            if (appConfigUpdater.isNeedToUpdate()) {
                // Started only when appConfigUpdater reports that an update is needed.
                launch {
                    networkApi = apiProcess.callApi(networkApi, newApiCall_GetAppXmlSetting(),
                            newApiCallback_GetAppXmlSetting("1", ApiCallBehavior.Middle))
                }
            }

            if (isNeedMaintainStats) {
                launch {
                    // The new NetworkApiProcess is initialised inside the child coroutine rather
                    // than reusing the shared networkApi.
                    networkApi = apiProcess.callApi(NetworkApiProcess(context).init(), newApiCall_GetMaintainStatus(),
                            newApiCallback_GetMaintainStatus(ApiCallBehavior.Middle))
                }
            }

            launch {
                // The child is launched even when isNeedLoginInfo is false; it then finishes
                // without a request.
                if (isNeedLoginInfo) {
                    networkApi = apiProcess.callApi(NetworkApiProcess(context).init(), newApiCall_GetLoginInfo(),
                            newApiCallback_GetLoginInfo(ApiCallBehavior.Middle))
                }
            }

            launch {
                // Verify status goes through CheckVerifyStatusApi with its own NetworkApiProcess
                // rather than through callApi on apiProcess.
                networkApi = CheckVerifyStatusApi(NetworkApiProcess(context),
                        newApiCallback_CheckVerifyStatus(ApiCallBehavior.OnlyOne)).exec()
            }
        }
    }

    // 沒登入時 打 xml ver
    private suspend fun execNotLogin() {
        // Without login there are no child coroutines. The SDK check runs first, then the XML
        // settings fetch only if an update is needed; both use the same NetworkApi and OnlyOne
        // behaviour.
        val networkApi = apiProcess.init()
        checkAppSdk(networkApi, apiProcess, ApiCallBehavior.OnlyOne)
        if (appConfigUpdater.isNeedToUpdate()) {
            apiProcess.callApi(networkApi, newApiCall_GetAppXmlSetting(), newApiCallback_GetAppXmlSetting("1", ApiCallBehavior.OnlyOne))
        }
    }






    ///////////////////////////////////////////////////////////////////
    /** -----------------------------------------------------------
     * checkAppSdk
     -----------------------------------------------------------  **/
    ///////////////////////////////////////////////////////////////////

    private suspend fun checkAppSdk(networkApi: NetworkApi, apiProcess: NetworkApiProcess,
                                    apiCallBehavior: ApiCallBehavior) {
        // The apiProcess parameter shadows the property, so the check runs on whichever process
        // the caller passes; both callers pass the shared one.
        apiProcess.callApi(networkApi, newApiCall_CheckAppSdk(), newApiCallback_CheckAppSdk(apiCallBehavior))

        /* apiCall代表 打A-PI的方法
         * apiCallback 代表 收A-PI回傳狀況的callback
         *            該callback可以對於打A-PI回傳給予
         *            例外錯誤處理*/
    }

    /**
     * Each factory returns a new call or callback per request, and the callbacks receive this
     * LaunchApi so they can read its shared state.
     */
    private fun newApiCall_CheckAppSdk(): CommonApiCall = CheckAppSdkApiCall()

    private fun newApiCallback_CheckAppSdk(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResCheckAppSdk> =
            CheckAppSdkApiCallback(apiCallBehavior, this)




    ///////////////////////////////////////////////////////////////////
    /** -----------------------------------------------------------
     * GetLoginInfo
     -----------------------------------------------------------  **/
    ///////////////////////////////////////////////////////////////////

    internal fun newApiCall_GetLoginInfo(): CommonApiCall = GetLoginInfoApiCall()

    internal fun newApiCallback_GetLoginInfo(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResGetLoginInfo> =
            GetLoginInfoApiCallback(apiCallBehavior, this)




    ///////////////////////////////////////////////////////////////////
    /** -----------------------------------------------------------
     * GetMaintainStatus
     -----------------------------------------------------------  **/
    ///////////////////////////////////////////////////////////////////

    internal fun newApiCall_GetMaintainStatus(): CommonApiCall = GetMaintainStatusApiCall()

    internal fun newApiCallback_GetMaintainStatus(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResGetMaintainStatus> =
            GetMaintainStatusApiCallback(apiCallBehavior, this)




    ///////////////////////////////////////////////////////////////////
    /** -----------------------------------------------------------
     * CheckVerifyStatus
     -----------------------------------------------------------  **/
    ///////////////////////////////////////////////////////////////////

    internal fun newApiCallback_CheckVerifyStatus(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResCheckVerifyStatus> =
            CheckVerifyStatusApiCallback(apiCallBehavior, this)



    ///////////////////////////////////////////////////////////////////
    /** -----------------------------------------------------------
     * GetAppXmlSetting
     -----------------------------------------------------------  **/
    ///////////////////////////////////////////////////////////////////

    internal fun newApiCall_GetAppXmlSetting(): CommonApiCall = GetAppXmlSettingApiCall()

    /**
     * The factory takes xmlVersion first, but the callback constructor takes apiCallBehavior
     * first.
     */
    internal fun newApiCallback_GetAppXmlSetting(xmlVersion: String, apiCallBehavior: ApiCallBehavior): CommonApiCallback<ReqGetAppXmlSetting, ResGetAppXmlSetting> =
            GetAppXmlSettingApiCallback(apiCallBehavior, xmlVersion, this)




    ///////////////////////////////////////////////////////////////////
    /** -----------------------------------------------------------
     * 方法
     -----------------------------------------------------------  **/
    ///////////////////////////////////////////////////////////////////

    internal var alertListener: AlertListener? = null

    /**
     * Returns this LaunchApi for chaining; callbacks read the listener only when handling an
     * error.
     */
    fun setAlertListener(listener: AlertListener) = apply { alertListener = listener }

}
