/*
 * Checks the member before the security password is reset. checkAllFields needs a six-digit
 * password and a well-formed ID number. onConfirm then sends CheckIDNO and CheckSecurityPwd as one
 * sequence. Success stores the returned security session ID and a fresh verification time before
 * telling the view. A return-code error shows its message under the pad and clears the typed
 * password for another try.
 */
package tw.com.belveren.core.verify.presenter

import android.content.Context

import kotlinx.coroutines.MainScope

import retrofit2.Response

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.ReqCheckIDNO
import tw.com.belveren.core.api.req.model.ReqCheckSecurityPwd
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCheckSecurityPwd
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpFactory
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.verify.VerifyUtil
import tw.com.belveren.core.verify.model.VerifySecurityNumPwdBeforeResetNumPwdModel

/**
 * Before the security password is reset: the member types the current six-digit password and the
 * ID number; both are checked by the server (CheckIDNO, then CheckSecurityPwd) before the new
 * password is set.
 */
class VerifySecurityNumPwdBeforeResetNumPwdPresenter(
    private val ctx: Context,
    private val model: VerifySecurityNumPwdBeforeResetNumPwdModel,
    private val view: ViewI,
    private val prefs: PrefsDataSource,
    private val apiProcess: NetworkApiProcess,
    regExpFactory: RegExpFactory
) {
    /**
     * getNumPassword and clearPassword let the presenter read and reset the password pad, which
     * lives in the view rather than in the model.
     */
    interface ViewI {
        fun toForgetSecurityNumPwd()
        fun onVerifySecurityNumPwdOk()
        fun getNumPassword(): String
        fun clearPassword()
    }

    private val checkFieldUtil = FieldCheckUtil(regExpFactory)

    /** The password needs its six digits, the ID number a national or resident format. */
    fun checkAllFields(): Boolean {
        val idNo = model.identityNumber.get() ?: ""
        // An empty ID passes this check, so no format hint shows before anything is typed, yet the
        // result below still fails. Example: an empty ID with a six-character password gives the
        // hint "" and the result false.
        val isIdOk = idNo.isEmpty() || checkFieldUtil.check(FieldType.IdentityNumber, idNo) ||
                checkFieldUtil.check(FieldType.ResidentIdentityNumber, idNo)
        model.identityNumberHint.set(if (isIdOk) "" else ctx.getString(R.string.belveren_sdk_field_hint_invalid_format))
        // The length must be exactly six; five or seven characters fail with no hint shown.
        return isIdOk && idNo.isNotEmpty() && view.getNumPassword().length == 6
    }

    /**
     * Focusing either field clears the server's error message under the pad.
     */
    fun onClickId() {
        model.numPwdHint.set("")
    }

    fun onClickPsw() {
        model.numPwdHint.set("")
    }

    fun toForgetSecurityNumPwd() = view.toForgetSecurityNumPwd()

    fun onConfirm() {
        if (!checkAllFields()) return
        // Both values are read before launching, so the requests use what was checked.
        val idNo = model.identityNumber.get()!!
        val pwd = view.getNumPassword()
        MainScope().launchProgress(apiProcess.uiComponent) {
            try {
                val api = apiProcess.callApi(apiProcess.init(), object : CommonApiCall() {
                    override suspend fun exec(): Response<BaseEncResponse> =
                        apiServiceGetter.getMember(ctx).checkIDNO(reqParams.data, reqHeaders)
                }, object : CommonApiCallback<ReqCheckIDNO, BaseResponse>(ApiCallBehavior.First) {
                    override suspend fun prepareReqData() = ReqCheckIDNO(idNo)
                    override fun getResDataClass() = BaseResponse::class.java
                })
                // Chained on the api returned by CheckIDNO; if that call throws, this one is never
                // sent.
                apiProcess.callApi(api, object : CommonApiCall() {
                    override suspend fun exec(): Response<BaseEncResponse> =
                        apiServiceGetter.getMember(ctx).checkSecurityPwd(reqParams.data, reqHeaders)
                }, object : CommonApiCallback<ReqCheckSecurityPwd, ResCheckSecurityPwd>(ApiCallBehavior.Last) {
                    override suspend fun prepareReqData() = ReqCheckSecurityPwd(pwd, 0)
                    override fun getResDataClass() = ResCheckSecurityPwd::class.java
                    override suspend fun onResponseDataSuccess(resDecObj: ResCheckSecurityPwd) {
                        // The session ID is stored first, then the time, and only then is the view
                        // told, so the next step finds both in place.
                        prefs.setSecuritySessionID(resDecObj.SessionID)
                        VerifyUtil.setVerifySecurityTimestamp(prefs)
                        view.onVerifySecurityNumPwdOk()
                    }

                    // Returning true marks the error as handled here; any error other than a
                    // return code goes to the default handling in super.
                    override suspend fun onErrorConsume(e: Throwable): Boolean {
                        // a wrong password is told under the pad and typed again
                        if (e is ResRtnCodeException) {
                            model.numPwdHint.set(e.responseData.rtnMsg)
                            view.clearPassword()
                            return true
                        }
                        return super.onErrorConsume(e)
                    }
                })
            } catch (e: Exception) {
                // shown by the callbacks
            }
        }
    }
}
