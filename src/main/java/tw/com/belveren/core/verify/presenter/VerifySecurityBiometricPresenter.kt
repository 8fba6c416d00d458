/*
 * Checks a stored biometric-linked password with the server and routes the view on the result.
 * verify() maps the biometric verify type to an integer auth type, builds a request and a
 * callback, and hands both to the network process inside a main-scope coroutine. The callback
 * reads the stored value from prefs when the request is prepared. On success it saves the returned
 * session ID and verify status, then gives the view an Intent holding the result token. On failure
 * it hides the progress dialog and either sends the user to password recovery or dismisses the
 * screen.
 */
package tw.com.belveren.core.verify.presenter

import android.content.Intent
import com.belveren.trackingsdk.tag
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.ReqCheckFingerPrintPwd
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResCheckFingerPrintPwd
import tw.com.belveren.core.manager.model.ResVerifyIdentity
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.verify.VerifySecurityBackAction
import tw.com.belveren.core.verify.VerifySecurityBiometricType
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.core.verify.VerifyUtil
import v1.Beagle

/**
 * Holds no mutable state of its own; verifyType and backAction are read both by the callback and
 * by toSecurityNumPwd().
 */
class VerifySecurityBiometricPresenter(
    private val view: ViewI,
    val verifyType: VerifySecurityBiometricType,
    val backAction: VerifySecurityBackAction,
    private val prefs: PrefsDataSource,
    private val apiProcess: NetworkApiProcess
) {

    interface ViewI {
        fun onVerifySecurityBiometricOk(data: Intent? = null)
        fun toForgetSecurityNumPwd()
        fun forgetSecurityNumPwdVerifyOk(verifyType: VerifySecurityType, backAction: VerifySecurityBackAction)
        fun dismissMe()
    }

    fun verify() {
        MainScope().launchProgress(apiProcess.uiComponent, true) {
            val api = apiProcess.init()

            val call = newApiCall_CheckFingerPrintPwd()
            // The when has no else branch, so adding a VerifySecurityBiometricType value fails to
            // compile until it gets a branch here; Common and CommonLaunch both send 0.
            val authType = when (verifyType) {
                VerifySecurityBiometricType.Common -> {
                    0
                }
                VerifySecurityBiometricType.CommonLaunch -> {
                    0
                }
                VerifySecurityBiometricType.ChangeSessionId -> {
                    2
                }
                VerifySecurityBiometricType.VerifyIdentity -> {
                    9
                }
            }
            // The callback captures authType, so each verify() call gets a fresh callback tied to
            // that call's type.
            val callback = newApiCallback_CheckFingerPrintPwd(authType)

            apiProcess.callApi(api, call, callback)
        }
    }

    private fun newApiCall_CheckFingerPrintPwd() = object : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            // reqParams.data and reqHeaders are inherited from CommonApiCall; this override only
            // chooses the member service endpoint.
            return apiServiceGetter.getMember(ctx).checkFingerPrintPwd(reqParams.data, reqHeaders)
        }
    }

    private fun newApiCallback_CheckFingerPrintPwd(authType: Int) = object : CommonApiCallback<ReqCheckFingerPrintPwd, ResCheckFingerPrintPwd>() {
        override suspend fun prepareReqData(): ReqCheckFingerPrintPwd {

            // Because the value is read here rather than in verify(), it reflects the user info
            // stored when the request is prepared.
            val fingerPrintPwd = UserInfoUtil.getUserInfo(prefs)?.fingerPrintPwd ?: ""

            return ReqCheckFingerPrintPwd(fingerPrintPwd, authType)
        }

        override fun getResDataClass() = ResCheckFingerPrintPwd::class.java

        override suspend fun onResponseDataSuccess(resDecObj: ResCheckFingerPrintPwd) {
            // The dialog is hidden before any view navigation below.
            apiProcess.uiComponent.hideProgressDialog()

            val intent = Intent()
            // A missing AuthResultToken still yields a success result, with a default token in its
            // place.
            intent.putExtra(ResVerifyIdentity.tag(), ResVerifyIdentity.success(resDecObj.AuthResultToken ?: "") as Serializable)

            // The session ID and status are written before the view hears of success. The tag is
            // written afterwards on a separate IO scope that is not tied to this presenter.
            withContext(Dispatchers.IO) {
                prefs.setSecuritySessionID(resDecObj.SessionID)
                VerifyUtil.setVerifySecurityStatus(prefs, verifyType)
            }
            view.onVerifySecurityBiometricOk(intent)
            CoroutineScope(Dispatchers.IO).launch {
                tag(Beagle.EventTag.E4)
            }
        }

        override suspend fun onErrorConsume(e: Throwable): Boolean {
            apiProcess.uiComponent.hideProgressDialog()

            if (e is ResRtnCodeException) {
                // 密碼錯誤次數達上限
                if (e.responseData.rtnCode == ResCheckFingerPrintPwd.RtnCodeFailTooManyTimes) {
                    // The fail flag and timestamp closing are written before handleError is
                    // called, so they do not depend on its callback running.
                    prefs.setSecurityFailTooManyTimes(true)
                    VerifyUtil.closeVerifySecurityTimestamp(prefs)
                    apiErrorPresenter.handleError(e) { _, _ ->
                        view.toForgetSecurityNumPwd()
                    }
                }
                // 密碼錯誤, or 一般錯誤
                else {
                    apiErrorPresenter.handleError(e) { _, _ ->
                        view.dismissMe()
                    }
                }

                // Only server return-code failures record E3; any other throwable is handled
                // without this tag.
                tag(Beagle.EventTag.E3)
                return true
            }

            apiErrorPresenter.handleError(e) { _, _ ->
                view.dismissMe()
            }
            // Every branch returns true, so this callback always marks the error as consumed.
            return true
        }
    }

    /**
     * Passes the view the plain verify type derived from the biometric one, together with the back
     * action, and then closes this screen.
     */
    fun toSecurityNumPwd() {
        view.forgetSecurityNumPwdVerifyOk(verifyType.getVerifyType(), backAction)
        view.dismissMe()
    }
}
