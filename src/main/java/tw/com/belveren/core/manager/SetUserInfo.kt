/*
 * Checks the host's app token, e-invoice carrier and cellphone, saves them to prefs, then sends a
 * JSON result to the callback on the main thread. The order of the checks decides which single
 * error code is reported. Whatever the result, a stored user-info token that does not match the
 * app token causes a logout clear.
 */
package tw.com.belveren.core.manager

import org.json.JSONObject
import android.app.Activity

import com.belveren.trackingsdk.Tracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tw.com.belveren.core.manager.model.ErrorCodeSetUserInfo
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.JJwtUtil
import tw.com.belveren.core.util.RegExpUtil
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpGod

/**
 * 儲存會員基本資訊
 */
internal suspend fun runSetUserInfo(
    activity: Activity,
    eInvoiceCarrier: String?,
    cellPhone: String?,
    appToken: String,
    callback: CallbackFunction<String>
) {
    val prefsDataSource = PrefsDataSourceFactory.getPrefsDataSource(activity)
    val regExpUtil = RegExpGod(activity)
    val fieldCheckUtil = FieldCheckUtil(regExpUtil)

    var resCode = false
    var setUserInfoResult = ErrorCodeSetUserInfo.UNKNOWN
    var eInvoiceCarrierResult = true
    var cellPhoneResult = true
    var userInfoToken = ""
    try {
        // This is read first so the token comparison below can use it. If the read throws, the
        // code skips straight to the UNKNOWN failure.
        userInfoToken = prefsDataSource.getUserInfoToken()

        // A null or blank carrier counts as valid.
        eInvoiceCarrierResult = RegExpUtil.checkEinvoiceCarrier(eInvoiceCarrier ?: "") || eInvoiceCarrier.isNullOrBlank()
        cellPhoneResult = fieldCheckUtil.checkWithRtnErr(FieldType.Cellphone, cellPhone ?: "", true).isOk

        // The first failing check wins: a bad token together with a bad phone reports
        // JWT_NOT_VALIDATED.
        setUserInfoResult = when {
            !JJwtUtil.checkAppTokenJWTNotVerify(appToken) -> ErrorCodeSetUserInfo.JWT_NOT_VALIDATED
            !eInvoiceCarrierResult -> ErrorCodeSetUserInfo.E_INVOICE_NOT_VALIDATED
            !cellPhoneResult -> ErrorCodeSetUserInfo.CELLPHONE_NOT_VALIDATED
            else -> {
                resCode = true
                ErrorCodeSetUserInfo.SUCCESS
            }
        }

        // This runs even when validation failed, so a failed call can still log the user out.
        if (!JJwtUtil.compareAppTokenJWT(appToken, userInfoToken)) {
            Tracker.errorReport(
                "BelveRenLogoutTracker",
                "BelveRenManager.setUserInfo : {oldJwtTokenEmpty:${userInfoToken.isEmpty()}}"
            )
            // userInfo 與 客戶端的token不匹則自動登出
            UserInfoUtil.logoutClear(activity)
        }

    } catch (e: Exception) {
        // An exception overrides any result already chosen.
        resCode = false
        setUserInfoResult = ErrorCodeSetUserInfo.UNKNOWN
        BelveRenManager.logger.exceptionLog(e)
    }

    // A value that failed validation is saved as an empty string. If an exception came before
    // validation, both flags keep their initial true and the raw values are saved.
    val setUserInfoEInvoiceCarrier = if (eInvoiceCarrierResult) { eInvoiceCarrier ?: "" } else { "" }
    val setUserInfoCellPhone = if (cellPhoneResult) { cellPhone ?: "" } else { "" }

    // This runs after an exception too, so appToken is always saved.
    prefsDataSource.setSdkUserInfo(appToken, setUserInfoEInvoiceCarrier, setUserInfoCellPhone)

    withContext(Dispatchers.Main) {
        setUserInfoResult(callback, resCode, setUserInfoResult)
    }
}

/**
 * Hands the host the outcome as JSON: the callback status and the [ErrorCodeSetUserInfo] code.
 */
private fun setUserInfoResult(callback: CallbackFunction<String>, resCode: Boolean, result: ErrorCodeSetUserInfo) {
    // Example: resCode false with JWT_NOT_VALIDATED gives a Fail status carrying that error code.
    val status = if (resCode) CallbackStatus.Success else CallbackStatus.Fail
    callback.callback(JSONObject().put("callbackStatus", status.status).put("errorCode", result.errorCode).toString())
}
