/*
 * Drives a screen that asks for an ID number before an SMS authentication code is sent to the
 * cellphone stored in the user info. On construction it reads the user's permissions. A user with
 * electronic payment identity is flagged in the model and waits for input, while any other user
 * gets the SMS request at once. Each edit re-validates the number, first as a national ID and then
 * as a resident ID, and enables or disables confirm to match. Confirming runs the check-ID call
 * and then the send-SMS call under one token, and a successful SMS result goes to the View.
 */
package tw.com.belveren.core.verify.presenter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.MainScope
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.ReqCheckIDNO
import tw.com.belveren.core.api.req.model.ReqSendAuthSMS
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResSendAuthSMS
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.register.presenter.AuthIdentityBasePresenter
import tw.com.belveren.core.register.presenter.SendAuthSMSApiCall
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.user.UserPermissions
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpFactory
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.verify.SMSType
import tw.com.belveren.core.verify.model.VerifyIdNoModel
import v1.Beagle

/**
 * apiProcess overrides the base class property, so this presenter and AuthIdentityBasePresenter
 * share one NetworkApiProcess. regExpFactory only feeds the FieldCheckUtil built in init.
 */
class VerifyIdNoPresenter(
    private val ctx: Context,
    internal val model: VerifyIdNoModel,
    private val view: View,
    private val prefs: PrefsDataSource,
    override val apiProcess: NetworkApiProcess,
    private val regExpFactory: RegExpFactory
) : AuthIdentityBasePresenter(ctx, model, apiProcess) {

    /**
     * onVerifyIdNoOk receives the same cellphone, SMS type and ID number that went into the SMS
     * request, along with the decoded response.
     */
    interface View {
        fun setConfirmEnabled(isEnable: Boolean)
        fun onVerifyIdNoOk(
            cellphone: String,
            smsAuthType: SMSType,
            idNo: String,
            resDecObj: ResSendAuthSMS
        )

        fun callBackPressed()
    }

    init {
        // 電支會員: 標記為電支會員; 否則直接打傳送SMS的API.
        val activity = ctx as? Activity
        // When ctx is not an Activity, neither branch runs, so no SMS is sent and isEMember is
        // left untouched.
        if (activity != null) {
            val permissions = UserPermissions(activity).init()
            if (permissions.isElectronicPaymentIdentity()) {
                model.isEMember.set(true)
            } else {
                // Unflagged users skip ID entry: the SMS goes out with an empty idNo, TYPE_ZERO
                // and OnlyOne behavior.
                onSendAuthSMS(getCellphone(), isElectronicPaymentIdentity = false)
            }
        }

        checkFieldUtil = FieldCheckUtil(regExpFactory)

        observe()
    }

    /**
     * Both arguments are ignored; every edit re-runs the full check.
     */
    override fun checkAllField(authIdentityField: Any, editable: Editable?) {
        checkAllFields()
    }

    fun checkAllFields(): Boolean {
        // A null field is checked as an empty string.
        val idNo = model.identityNumber.get() ?: ""
        var isOk: Boolean

        // 先用「國民身分證」檢查
        var rtn = checkFieldUtil.checkWithRtnErr(FieldType.IdentityNumber, idNo)
        isOk = rtn.isOk
        if (rtn.isOk) {
            model.identityNumberHint.set("")
        } else {
            // 再用「居留證」檢查
            rtn = checkFieldUtil.checkWithRtnErr(FieldType.ResidentIdentityNumber, idNo)
            isOk = rtn.isOk
            if (rtn.isOk)
                model.identityNumberHint.set("")
            else
                model.identityNumberHint.set(ctx.getString(R.string.belveren_sdk_field_hint_invalid_format))
        }

        if (isOk)
            tag(Beagle.EventTag.E59)
        else
            tag(Beagle.EventTag.E60)

        // The confirm button always mirrors the result of the latest check.
        view.setConfirmEnabled(isOk)
        return isOk
    }

    /**
     * Throws if prefs hold no user info or it has no cellphone, and both init and onConfirm call
     * it.
     */
    fun getCellphone(): String = UserInfoUtil.getUserInfo(prefs)!!.cellPhone!!

    fun onConfirm() {
        if (checkAllFieldsBeforeDetermine()) {
            onSendAuthSMS(getCellphone(), model.identityNumber.get()!!, true)
            // Tagged once the send is launched, before either call has finished.
            tag(Beagle.ActionTag.A94)
        }
    }

    private fun onSendAuthSMS(cellphone: String, idNo: String = "", isElectronicPaymentIdentity: Boolean) {
        // Both calls run in order on a new main-thread scope, with progress shown through
        // apiProcess.uiComponent, and they share the token from apiProcess.init().
        MainScope().launchProgress(apiProcess.uiComponent) {

            val token = apiProcess.init()

            // The defaults cover the single-call case. The flagged path relabels them so CheckIDNO
            // is First and SendAuthSMS is Last.
            var smsAuthAc = ApiCallBehavior.OnlyOne
            var smsAuthType = SMSType.TYPE_ZERO

            try {
                if (isElectronicPaymentIdentity) {
                    // If this call throws, the catch below skips the SMS call entirely.
                    apiProcess.callApi(
                        token,
                        newApiCall_CheckIDNO(),
                        newApiCallback_CheckIDNO(ApiCallBehavior.First)
                    )

                    smsAuthAc = ApiCallBehavior.Last
                    smsAuthType = SMSType.ForgetSecurityNumPwd
                }

                // isResend is always false here, and the app token is read from PrefsUtil when the
                // coroutine runs.
                apiProcess.callApi(
                    token,
                    newApiCall_SendAuthSMS(),
                    newApiCallback_SendAuthSMS(
                        cellphone,
                        smsAuthType,
                        PrefsUtil.getUserInfoToken(ctx),
                        idNo,
                        false,
                        smsAuthAc
                    )
                )
            } catch (e: Exception) {
                // 錯誤已由 callback 處理, 此處忽略.
            }
        }
    }

    /**
     * The view argument is unused; only gaining focus is tagged.
     */
    fun onFocusChange(view: android.view.View, isFocus: Boolean) {
        if (isFocus) {
            tag(Beagle.EventTag.E58)
        }
    }

    private fun newApiCall_SendAuthSMS(): CommonApiCall {
        return object : SendAuthSMSApiCall() {}
    }

    private fun newApiCallback_SendAuthSMS(
        cellphone: String,
        smsAuthType: SMSType,
        appToken: String,
        idNo: String,
        isResend: Boolean,
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<ReqSendAuthSMS, ResSendAuthSMS> {
        return object : CommonApiCallback<ReqSendAuthSMS, ResSendAuthSMS>(apiCallBehavior) {
            override suspend fun prepareReqData(): ReqSendAuthSMS {
                return ReqSendAuthSMS(
                    cellphone,
                    smsAuthType.type,
                    appToken,
                    isResend
                ).apply {
                    // idno is set after construction; on the unflagged path it is the empty
                    // default.
                    this.idno = idNo
                }
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResSendAuthSMS) {
                view.onVerifyIdNoOk(cellphone, smsAuthType, idNo, resDecObj)
            }

            override suspend fun onErrorConsume(e: Throwable): Boolean {
                // Any error other than ResRtnCodeException gets the base handling and its return
                // value.
                if (e !is ResRtnCodeException) return super.onErrorConsume(e)

                // isEMember must hold a value here or the !! throws.
                val isEMember = model.isEMember.get()!!
                if (!isEMember) {
                    // 將其他會員或一般會員在此處都判定為一般用戶.
                    // 非電支會員退出動作: backEvent.
                    apiErrorPresenter.handleError(e) { _, _ -> backEvent() }
                } else { // 電支會員退出動作 empty.
                    apiErrorPresenter.handleError(e) { _, _ -> }
                }


                // Return-code errors are always reported as consumed after being routed to
                // apiErrorPresenter.
                return true
            }

            override fun getResDataClass(): Class<ResSendAuthSMS> {
                return ResSendAuthSMS::class.java
            }
        }
    }

    private fun newApiCall_CheckIDNO(): CommonApiCall {
        return object : CheckIdNoApiCall() {}
    }

    private fun newApiCallback_CheckIDNO(apiCallBehavior: ApiCallBehavior): CommonApiCallback<ReqCheckIDNO, BaseResponse> {
        return CheckIdNoApiCallback(apiCallBehavior, this)
    }

    fun backEvent() {
        if (prefs.getSecurityFailTooManyTimes()) { // 安全密碼錯誤次數過多才會彈窗.
            AlertUtil.show(
                ctx,
                ctx.getString(R.string.belveren_sdk_default_alert_title),
                ctx.getString(R.string.belveren_sdk_verify_id_no_back_msg),
                BackEventCancelListener(),
                ctx.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                null,
                BackEventDetermineListener(),
                ctx.getString(R.string.belveren_sdk_default_btn_determine),
                null
            )
        } else {
            // Without the failure flag, back leaves at once with no dialog.
            view.callBackPressed()
        }
    }

    /** Stays on the page. */
    inner class BackEventCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) = Unit
    }

    /** Leaves the page through the host's back. */
    inner class BackEventDetermineListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) = view.callBackPressed()
    }
}
