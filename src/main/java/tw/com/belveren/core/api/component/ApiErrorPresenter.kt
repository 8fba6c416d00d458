/*
 * Turns failures from API calls into alert dialogs shown through the injected UiComponent, and
 * decides what the dialog's button does. handleError sorts a throwable into one case, checking for
 * a network failure first and then exception types in a fixed order, and falls back to logging
 * plus a generic message. Depending on the case, the button runs the caller's listener, logs the
 * user out, closes SDK screens or exits the SDK. Some trans-code cases also store a preference
 * flag before the alert appears. The companion formatters build the shared "message(code)" text.
 */
package tw.com.belveren.core.api.component

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import com.belveren.trackingsdk.Tracker
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException

import java.io.IOException

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tw.com.belveren.core.api.constant.ApiRtnCode
import tw.com.belveren.core.api.constant.ApiTransCode
import tw.com.belveren.core.api.exception.HttpStatusCodeException
import tw.com.belveren.core.api.exception.ReqSignVerifyFalseException
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.exception.ResSignVerifyFalseException
import tw.com.belveren.core.api.exception.ResTransCodeException
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.datasource.component.LocalDataException
import tw.com.belveren.core.internal.EventType
import tw.com.belveren.core.internal.BelveRenEventBroadcaster
import tw.com.belveren.core.internal.SdkError
import tw.com.belveren.core.member.LoginStateSubject
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.ui.ActivityUtil
import tw.com.belveren.core.util.NetworkUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.web.view.WebViewActivity
import tw.com.belveren.oneapp.NotOneAppException

/**
 * ctx is used to format messages, write preferences, send events and start activities. Setting
 * isShowNetworkErrorAlert to false hides only the network-failure alert; every other case still
 * alerts.
 */
class ApiErrorPresenter(
    internal val ctx: Context,
    private val uiComponent: UiComponent,
    private val isShowNetworkErrorAlert: Boolean = true
) {
    private val logger =
        Logger(LogUtil.genTag(this))

    fun handleError(e: Throwable, dialogPositiveBtnListener: DialogInterface.OnClickListener?) {
        // A null listener becomes a no-op, so every branch below has a non-null button handler to
        // pass on.
        val _dialogPositiveBtnListener = dialogPositiveBtnListener
            ?: DialogInterface.OnClickListener { _, _ -> }

        // Any nonzero code counts as a network failure. That branch is tested first, so it wins
        // even when the throwable is also one of the typed exceptions below.
        val networkExceptionCode = NetworkUtil.checkNetworkException(e)
        when {
            networkExceptionCode != 0 -> {
                // When alerts are turned off, a network failure ends here with no dialog and no
                // log entry.
                if (isShowNetworkErrorAlert) {
                    onNetworkException(networkExceptionCode, _dialogPositiveBtnListener)
                }
            }

            e is HttpStatusCodeException -> onHttpStatusCodeException(e)
            e is ReqSignVerifyFalseException -> onReqSignVerifyFalseException(e, _dialogPositiveBtnListener)
            e is ResSignVerifyFalseException -> onResSignVerifyFalseException(e, _dialogPositiveBtnListener)
            e is ResTransCodeException -> onResTransCodeException(_dialogPositiveBtnListener, e.responseBody!!)
            e is ResRtnCodeException -> onResRtnCodeException(_dialogPositiveBtnListener, e.responseData)
            e is NotOneAppException -> onOnlyOneAppException(_dialogPositiveBtnListener)
            e is JsonEncodingException -> onJsonEncodingException(e)
            e is JsonDataException -> onJsonDataException(e, _dialogPositiveBtnListener)
            // An IOException whose cause is a JsonDataException gets the same JSON alert as a
            // direct JsonDataException, not the generic message.
            e is IOException && e.cause != null && e.cause is JsonDataException -> {
                onJsonDataException(e.cause as JsonDataException, _dialogPositiveBtnListener)
            }

            e is LocalDataException -> {
                // do nothing.
            }

            else -> {
                // Only throwables that match none of the cases are logged.
                logger.exceptionLog(e)
                onException(_dialogPositiveBtnListener)
            }
        }
    }

    /**
     * Network
     */
    fun onNetworkException(
        networkExceptionCode: Int,
        listener: DialogInterface.OnClickListener
    ) {
        uiComponent.alert(
            genNetworkErrorMsg(networkExceptionCode),
            listener
        )
    }

    /**
     * Example: code 1 gives the socket-timeout message, and code 4 gives the SSL one. Any other
     * nonzero code, such as 2, falls through to the generic network message.
     */
    fun genNetworkErrorMsg(networkExceptionCode: Int): String =
        when (networkExceptionCode) {
            // socket timeout
            1 -> SdkError.NetworkSocketTimeoutException.formatMsg(ctx)
            // SSL handshake
            4 -> SdkError.NetworkSSLHandshakeException.formatMsg(ctx)
            else -> SdkError.NetworkException.formatMsg(ctx)
        }

    /**
     * Http Status code
     */
    fun onHttpStatusCodeException(
        e: HttpStatusCodeException
    ) {
        // The button always exits the SDK, whatever listener handleError was given.
        uiComponent.alert(
            genHttpStatusCodeErrorMsg(e),
            newExitSDKOnClickListener()
        )
    }

    /**
     * Every status code produces the same message.
     */
    fun genHttpStatusCodeErrorMsg(
        e: HttpStatusCodeException
    ): String = SdkError.APIHttpStatusCodeException.formatMsg(ctx)

    /**
     * Android ReqSign 加密錯誤
     */
    fun onReqSignVerifyFalseException(
        e: ReqSignVerifyFalseException,
        listener: DialogInterface.OnClickListener
    ) {
        val responseBody = e.responseBody
        // The button always logs the user out.
        uiComponent.alert(
            genReqSignVerifyFalseErrorMsg(responseBody),
            newLogoutOnClickListener()
        )
    }

    /**
     * ResSign 驗證簽章錯誤
     */
    fun onResSignVerifyFalseException(
        e: ResSignVerifyFalseException,
        listener: DialogInterface.OnClickListener
    ) {
        // Without a body there is no trans code to route on, so a fixed message is shown with the
        // caller's listener.
        if (e.responseBody == null) {
            uiComponent.alert(
                SdkError.APIBodyEmptySignVerifyFalseException.formatMsg(ctx),
                listener
            )
        } else {
            val responseBody = e.responseBody

            // Both login-state codes force a logout. This matches onResTransCodeException, except
            // that the last branch here shows the signature-failure text instead.
            if (responseBody.transCode == ApiTransCode.DuplicatedLogin.code ||
                responseBody.transCode == ApiTransCode.NotLogin.code
            ) {
                uiComponent.alert(
                    formatResTransCodeExceptionMsg(responseBody),
                    newLogoutOnClickListener()
                )
            } else if (responseBody.transCode == ApiTransCode.MandatoryVerifySecurity.code) {
                // The flag is written before the alert appears, so it stays set whether or not the
                // button is tapped.
                PrefsUtil.setChangeSessionIDVerifySecurity(ctx, "1")
                uiComponent.alert(
                    formatResTransCodeExceptionMsg(responseBody),
                    mandatoryVerifySecurityOnClickListener()
                )
            } else {
                uiComponent.alert(
                    genResSignVerifyFalseErrorMsg(responseBody),
                    listener
                )
            }
        }
    }

    fun genReqSignVerifyFalseErrorMsg(body: BaseEncResponse): String {
        // Example: transCode 1234 with transMsg "X" gives "1234:X", which is inserted into the
        // SdkError template.
        val errMsg = String.format("%d:%s", body.transCode, body.transMsg)
        return SdkError.APIReqSignVerifyFalseException.formatMsg(ctx, errMsg)
    }

    fun genResSignVerifyFalseErrorMsg(body: BaseEncResponse): String {
        val errMsg = String.format("%d:%s", body.transCode, body.transMsg)
        return SdkError.APIResSignVerifyFalseException.formatMsg(ctx, errMsg)
    }

    /**
     * TransCode Exception
     */
    private fun onResTransCodeException(
        listener: DialogInterface.OnClickListener,
        responseBody: BaseEncResponse
    ) {
        // Routing by trans code: the duplicated-login and not-login codes log out. The
        // mandatory-security code sets the flag and closes SDK screens. Any other code shows
        // "transMsg(transCode)" with the caller's listener.
        if (responseBody.transCode == ApiTransCode.DuplicatedLogin.code ||
            responseBody.transCode == ApiTransCode.NotLogin.code
        ) {
            uiComponent.alert(
                formatResTransCodeExceptionMsg(responseBody),
                newLogoutOnClickListener()
            )
        } else if (responseBody.transCode == ApiTransCode.MandatoryVerifySecurity.code) {
            PrefsUtil.setChangeSessionIDVerifySecurity(ctx, "1")
            uiComponent.alert(
                formatResTransCodeExceptionMsg(responseBody),
                mandatoryVerifySecurityOnClickListener()
            )
        } else {
            uiComponent.alert(
                formatResTransCodeExceptionMsg(responseBody),
                listener
            )
        }
    }

    /**
     * RtnCode Exception
     */
    fun isCommonResRtnCodeException(responseData: BaseResponse): Boolean =
        ApiRtnCode.isCommonResRtnCode(responseData)

    fun onResRtnCodeException(
        listener: DialogInterface.OnClickListener,
        responseData: BaseResponse
    ) {
        // Only the DeviceIDBlacklist rtn code replaces the caller's listener with the logout
        // listener.
        val clickListener = if (responseData.rtnCode == ApiRtnCode.DeviceIDBlacklist) {
            // 登出
            newLogoutOnClickListener()
        } else {
            listener
        }

        uiComponent.alert(
            formatResRtnCodeExceptionMsg(responseData),
            clickListener
        )
    }

    /**
     * Overload for callers that hold the message and code without a BaseResponse. It routes the
     * same way.
     */
    fun onResRtnCodeException(
        listener: DialogInterface.OnClickListener,
        rtnMsg: String,
        rtnCode: Int
    ) {
        val clickListener = if (rtnCode == ApiRtnCode.DeviceIDBlacklist) {
            // 登出
            newLogoutOnClickListener()
        } else {
            listener
        }

        uiComponent.alert(
            formatResRtnCodeExceptionMsg(rtnMsg, rtnCode),
            clickListener
        )
    }

    /**
     * JsonEncoding Exception
     */
    private fun onJsonEncodingException(e: JsonEncodingException) {
        // Only a message containing this marker text is acted on. Any other JsonEncodingException
        // is dropped with no alert.
        if (e.message?.contains("系統維護中") == true) {
            // Starting the web page needs an Activity context. With any other context nothing
            // happens, even for the marker message.
            if (ctx is Activity) {
                ActivityUtil.closeSdkActivity()
                // SDK screens are closed first, and then the exception message itself is shown as
                // HTML content.
                WebViewActivity.onStartActivityHtml(ctx, "", e.message ?: "")
            }
        }
    }

    /**
     * JsonData Exception
     */
    private fun onJsonDataException(
        e: JsonDataException,
        listener: DialogInterface.OnClickListener
    ) {
        // Example: a message of "Expected a string" becomes "JSON: Expected a string" inside the
        // SdkError template. A null message gives "JSON: ".
        val errMsg = String.format("JSON: %s", e.message ?: "")
        uiComponent.alert(
            SdkError.APIJsonDataException.formatMsg(ctx, errMsg),
            listener
        )
    }

    /**
     * App is Not OneApp.
     */
    fun onOnlyOneAppException(listener: DialogInterface.OnClickListener) {
        // A fixed English text, not taken from SdkError.
        uiComponent.alert(
            "Not Allow This App Call Function",
            listener
        )
    }

    /**
     * Other Exception
     */
    fun onException(listener: DialogInterface.OnClickListener) =
        uiComponent.alert(
            SdkError.APIException.formatMsg(ctx),
            listener
        )

    // Listener
    private fun newLogoutOnClickListener() =
        DialogInterface.OnClickListener { dialog, which ->
            MainScope().launch {
                // 主動登出
                BelveRenEventBroadcaster.sendEvent(
                    ctx,
                    EventType.onLogout
                )
                // Tracking and the logout notification run 300 ms after the logout event is sent,
                // on the main thread.
                delay(300)
                // Tracking
                Tracker.errorReport("BelveRenLogoutTracker", "Logout for ApiError RtnCode")
                // 通知畫面
                LoginStateSubject.notify(LoginStateSubject.ACTION_LOGOUT)
            }
        }

    /**
     * On tap, exitSdk is launched on the main thread and closes the SDK activities.
     */
    private fun newExitSDKOnClickListener() =
        DialogInterface.OnClickListener { dialog, which ->
            MainScope().launch {
                exitSdk(this@ApiErrorPresenter)
            }
        }

    /**
     * Closes SDK screens without logging out. The security flag stored earlier stays set.
     */
    private fun mandatoryVerifySecurityOnClickListener() =
        DialogInterface.OnClickListener { dialog, which ->
            MainScope().launch {
                ActivityUtil.closeSdkActivity()
            }
        }

    /**
     * Each formatter gives "message(code)". For example, transMsg "Fail" with transCode 9001 gives
     * "Fail(9001)". The overloads taking plain values produce the same text without a response
     * object.
     */
    companion object {
        // 格式化
        fun formatResTransCodeExceptionMsg(responseData: BaseEncResponse): String =
            String.format("%s(%s)", responseData.transMsg, responseData.transCode)

        fun formatResTransCodeExceptionMsg(transMsg: String, transCode: Int): String =
            String.format("%s(%s)", transMsg, transCode)

        fun formatResRtnCodeExceptionMsg(responseData: BaseResponse): String =
            String.format("%s(%s)", responseData.rtnMsg, responseData.rtnCode)

        fun formatResRtnCodeExceptionMsg(rtnMsg: String, rtnCode: Int): String =
            String.format("%s(%s)", rtnMsg, rtnCode)
    }
}

/**
 * Leaves the SDK: closes every SDK screen.
 */
private fun exitSdk(presenter: ApiErrorPresenter) = ActivityUtil.closeSdkActivity()
