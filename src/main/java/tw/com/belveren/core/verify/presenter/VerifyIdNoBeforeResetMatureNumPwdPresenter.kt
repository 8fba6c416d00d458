/*
 * Runs the first step of the mature-account password reset for its view. checkAllFields validates
 * the typed ID number and sets the hint. onConfirm then sends CheckIDNO and, on success, hands the
 * number to the view. onClickUseOldPwd instead chains SetSecPwdIgnoreDate and CheckVerifyStatus in
 * one call sequence, stores the status and a fresh verification time, then tells the view. Both
 * run in a progress coroutine, and a call that throws ends its sequence there.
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
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqCheckIDNO
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpFactory
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.verify.VerifyUtil
import tw.com.belveren.core.verify.model.VerifyIdNoModel

/**
 * The mature account's security password reset, first step: the member either keeps the old
 * password (SetSecPwdIgnorDate, then the verify status is stored) or proves the ID number
 * (CheckIDNO) before a new password is set.
 */
class VerifyIdNoBeforeResetMatureNumPwdPresenter(
    private val ctx: Context,
    private val model: VerifyIdNoModel,
    private val view: View,
    private val prefs: PrefsDataSource,
    private val apiProcess: NetworkApiProcess,
    regExpFactory: RegExpFactory
) {
    /**
     * Implemented by the hosting screen; each method is called only after its call sequence
     * succeeds.
     */
    interface View {
        fun onUseOldPwdOk()
        fun onVerifyIdNoOk(idNo: String)
    }

    /**
     * Built from the given factory, so the format rules come from that factory.
     */
    private val checkFieldUtil = FieldCheckUtil(regExpFactory)

    /** A national ID or a resident certificate number passes; the hint shows when neither does. */
    fun checkAllFields(): Boolean {
        // A null field is checked as an empty string.
        val idNo = model.identityNumber.get() ?: ""
        val isOk = checkFieldUtil.check(FieldType.IdentityNumber, idNo) ||
                checkFieldUtil.check(FieldType.ResidentIdentityNumber, idNo)
        // An empty hint on success clears an error left from an earlier attempt.
        model.identityNumberHint.set(if (isOk) "" else ctx.getString(R.string.belveren_sdk_field_hint_invalid_format))
        return isOk
    }

    fun onConfirm() {
        if (!checkAllFields()) return
        // The number is read once, before launching, so the request sends the value that was
        // checked even if the field changes meanwhile.
        val idNo = model.identityNumber.get()!!
        MainScope().launchProgress(apiProcess.uiComponent) {
            try {
                // A single call, unlike the First/Last pairs that make up the other sequences.
                apiProcess.callApi(apiProcess.init(), object : CommonApiCall() {
                    override suspend fun exec(): Response<BaseEncResponse> =
                        apiServiceGetter.getMember(ctx).checkIDNO(reqParams.data, reqHeaders)
                }, object : CommonApiCallback<ReqCheckIDNO, BaseResponse>(ApiCallBehavior.OnlyOne) {
                    override suspend fun prepareReqData() = ReqCheckIDNO(idNo)
                    override fun getResDataClass() = BaseResponse::class.java
                    // Runs only on a successful response, so the view moves on only with a number
                    // the server accepted.
                    override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) = view.onVerifyIdNoOk(idNo)
                })
            } catch (e: Exception) {
                // shown by the callback's error presenter
            }
        }
    }

    fun onClickUseOldPwd() {
        MainScope().launchProgress(apiProcess.uiComponent) {
            try {
                // The returned api carries this sequence on to CheckVerifyStatusApi: the call is
                // marked First here and Last there.
                val api = apiProcess.callApi(apiProcess.init(), object : CommonApiCall() {
                    override suspend fun exec(): Response<BaseEncResponse> =
                        apiServiceGetter.getMember(ctx).setSecPwdIgnoreDate(reqParams.data, reqHeaders)
                }, object : CommonApiCallback<BaseRequest, BaseResponse>(ApiCallBehavior.First) {
                    override suspend fun prepareReqData() = BaseRequest()
                    override fun getResDataClass() = BaseResponse::class.java
                })
                CheckVerifyStatusApi(apiProcess, object : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(ApiCallBehavior.Last) {
                    override fun getResDataClass() = ResCheckVerifyStatus::class.java
                    override suspend fun onResponseDataSuccess(resJson: String) {
                        // The status and the time are stored before the view is told, so the next
                        // screen reads both.
                        prefs.setUserCheckVerifyStatus(resJson)
                        VerifyUtil.setVerifySecurityTimestamp(prefs)
                        view.onUseOldPwdOk()
                    }
                }).exec(api)
            } catch (e: Exception) {
                // shown by the callbacks' error presenter
            }
        }
    }
}
