/*
 * Handles the check-app-SDK response during launch. A plain BaseRequest is sent. A nonzero
 * ResultType is raised as SdkVersionNotValidException; otherwise the server's last XML time is
 * stored through AppConfigUpdater. onErrorConsume reads the LaunchApi's context, alert listener
 * and launch type to choose between an in-place alert, the base handling, or leaving the error
 * unconsumed.
 */
package tw.com.belveren.core.api.process

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.exception.SdkVersionNotValidException
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResCheckAppSdk
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigUpdater
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.launch.LaunchType

class CheckAppSdkApiCallback(
        apiCallBehavior: ApiCallBehavior, private val launchApi: LaunchApi
) : CommonApiCallback<BaseRequest, ResCheckAppSdk>(apiCallBehavior) {

    override fun getResDataClass(): Class<ResCheckAppSdk> = ResCheckAppSdk::class.java

    override suspend fun prepareReqData(): BaseRequest {
        return BaseRequest()
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResCheckAppSdk) {
        // Any ResultType other than 0 leaves the success path by throwing, carrying the type and
        // update URL, so the timestamp is stored only when ResultType is 0. A null LastXMLTime is
        // stored as 0L.
        if (resDecObj.ResultType != 0) {
            throw SdkVersionNotValidException(resultType = resDecObj.ResultType, updateUrl = resDecObj.UpdateUrl)
        }
        //set last xml time
        AppConfigUpdater.setServerLastUpdateTimestamp(resDecObj.LastXMLTime?:0L)
    }

    override suspend fun onErrorConsume(e: Throwable): Boolean {
        when (e) {
            is ResRtnCodeException -> {
                // Inside apply, context and alertListener resolve to the LaunchApi's members.
                launchApi.apply {
                    val responseData = e.responseData
                    // Only the two listed return codes show the SDK-version alert, and the
                    // function then returns true without reaching the base handler. Every other
                    // code goes to the base handler with the LaunchApi's alert listener, which is
                    // null until setAlertListener is called.
                    val isForceToForegroundAlert =
                            responseData.rtnCode == 10103921 || responseData.rtnCode == 10103922
                    if (isForceToForegroundAlert) {
                        AlertUtil.showSdkVerInvalidAlert(context, responseData.rtnMsg)
                        return true
                    }
                    return super.onErrorConsume(e, alertListener)
                }
            }
            else -> {
                // For errors that are not return-code errors, a VerifyIdentity launch returns
                // false without calling the base handler; any other launch type gets the base
                // default handling.
                if (launchApi.launchData.launchType == LaunchType.VerifyIdentity) {
                    return false
                }
                return super.onErrorConsume(e)
            }
        }
    }

}
