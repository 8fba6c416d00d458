/*
 * Drives a screen where a foreigner re-enters a resident identity number and its issue date,
 * checking each field as it changes and enabling the confirm button only when both pass. On
 * confirm it runs three network calls in order through NetworkApiProcess. First reAuthForeigner
 * sends the model's ID and AD-format date, then getLoginInfo stores its JSON in prefs. Last,
 * CheckVerifyStatusApi stores the status and on success tells the view to finish. ApiCallBehavior
 * First, Middle and Last mark each call's place in that chain. The model's observable fields are
 * the state shared by the input handlers, the validators and the request builder.
 */
package tw.com.belveren.core.register.presenter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.view.View

import com.belveren.trackingsdk.tag

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.MainScope

import retrofit2.Response

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqReAuthForeigner
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.api.res.model.ResReAuthForeigner
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.component.ApiErrorPresenter
import tw.com.belveren.core.register.AuthIdentityForeignerField
import tw.com.belveren.core.register.CheckAuthAutofillUtil
import tw.com.belveren.core.register.fragment.ExpireAuthIdentityForeignerPageFragment
import tw.com.belveren.core.register.model.ExpireAuthIdentityForeignerPageModel
import tw.com.belveren.core.ui.DatePickerUtil
import tw.com.belveren.core.util.ClickLock
import tw.com.belveren.core.util.DateTimeUtil
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.prefs.PrefsUtil

import v1.Beagle

/**
 * checkFieldUtil defaults to a FieldCheckUtil built from the given regExpGod, so callers usually
 * supply only regExpGod.
 */
class ExpireAuthIdentityForeignerPagePresenter(val ctx: Context,
                                               private var mModel: ExpireAuthIdentityForeignerPageModel,
                                               val view: ViewI,
                                               val apiProcess: NetworkApiProcess,
                                               var mFragment: ExpireAuthIdentityForeignerPageFragment,
                                               private val regExpGod: RegExpGod,
                                               private val checkFieldUtil: FieldCheckUtil = FieldCheckUtil(regExpGod)
) {

    /**
     * Keeps a second tap on the date field from opening another picker; it is released in both the
     * date-chosen callback and the picker's click listener.
     */
    private val clickLock = ClickLock()

    fun init() {
        // The confirm button starts locked; only checkAllField unlocks it, once both fields
        // validate.
        mFragment.lockButton()
    }

    fun onDetermine() {
        // The A74 tag is sent whatever the outcome of the calls started here.
        callReAuthForeignerApi()

        //Beagle A74
        tag(Beagle.ActionTag.A74)
    }


    /******************************************************************/
    /* callReAuthForeignerApi                                          */
    /******************************************************************/
    private fun callReAuthForeignerApi() {
        // Each confirm starts a new MainScope coroutine tied to apiProcess.uiComponent; uniformID
        // and uniformIssueDateByAD are read with !!, so they must already be set, which the button
        // lock from checkAllField is there to ensure.
        MainScope().launchProgress(apiProcess.uiComponent) {
            try {
                // The value returned by each callApi is passed into the next one, so getLoginInfo
                // is chained onto the reAuthForeigner call and not the bare init result.
                val api = apiProcess.init()

                /**
                 * reAuthForeigner
                 */
                val reAuthApi = apiProcess
                    .callApi(
                        api,
                        newApiCall_ReAuthForeigner(),
                        newApiCallback_ReAuthForeigner(
                                mModel.uniformID.get()!!,
                                mModel.uniformIssueDateByAD.get()!!,
                                ApiCallBehavior.First
                        )
                    )

                /**
                 * getLoginInfo
                 */
                apiProcess
                    .callApi(
                        reAuthApi,
                        newApiCall_GetLoginInfo(),
                        newApiCallback_GetLoginInfo(ApiCallBehavior.Middle)
                    )

                /**
                 * checkVerifyStatus
                 */
                CheckVerifyStatusApi(
                    apiProcess,
                    newApiCallback_CheckVerifyStatus(ApiCallBehavior.Last)
                ).exec()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * exec sends reqParams.data and reqHeaders, members of CommonApiCall, to the member service's
     * reAuthForeigner endpoint.
     */
    private fun newApiCall_ReAuthForeigner(): CommonApiCall =
            object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> {
                    return apiServiceGetter.getMember(ctx).reAuthForeigner(reqParams.data, reqHeaders)
                }
            }

    /**
     * The ID and date are captured when the callback is created, so edits made after confirm do
     * not change this request.
     */
    private fun newApiCallback_ReAuthForeigner(uniformID : String,
                                           uniformIssueDate : String,
                                           apiCallBehavior: ApiCallBehavior) =
            object : CommonApiCallback<ReqReAuthForeigner, ResReAuthForeigner>(apiCallBehavior) {

                // region CommonApiCallback overrides
                override suspend fun prepareReqData(): ReqReAuthForeigner =
                        ReqReAuthForeigner(uniformID, uniformIssueDate)

                // Nothing from the reAuth response is kept; the following calls in the chain do
                // the saving.
                override suspend fun onResponseDataSuccess(resJson: String) {
                }

                override suspend fun onErrorConsume(e: Throwable): Boolean {
                    // Returning true marks the error as handled here; exceptions other than
                    // ResRtnCodeException fall back to the base class behaviour.
                    return if (e is ResRtnCodeException) {
                        val responseData = e.responseData
                        when (responseData.rtnCode) {
                            // verification failed: alert, then log out
                            10100901 -> {
                                // Shows the formatted server message with a single button whose
                                // click calls view.logout(); uiComponent is dereferenced with !!,
                                // so it must be non-null here.
                                apiProcess.uiComponent!!
                                        .alert(
                                                R.string.belveren_sdk_default_alert_title_verify_fail,
                                                ApiErrorPresenter.formatResRtnCodeExceptionMsg(
                                                        responseData.rtnMsg, responseData.rtnCode),
                                                DialogInterface.OnClickListener { _, _ ->
                                                    view.logout()
                                                },
                                                R.string.belveren_sdk_default_alert_btn_determine
                                        )
                            }
                            else ->
                                apiErrorPresenter.handleError(e) { _, _ -> }
                        }
                        // Both the alert case and the generic handleError case report the error as
                        // consumed.
                        true
                    } else {
                        super.onErrorConsume(e)
                    }
                }
                // endregion CommonApiCallback overrides

                // region CommonApiCallback<,> overrides
                override fun getResDataClass(): Class<ResReAuthForeigner> =
                        ResReAuthForeigner::class.java
                // endregion CommonApiCallback<,> overrides

            }

    private fun newApiCall_GetLoginInfo(): CommonApiCall =
            object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> {
                    // Same pattern as the reAuth call, but against getLoginInfo with an empty
                    // BaseRequest body.
                    return apiServiceGetter.getMember(ctx).getLoginInfo(reqParams.data, reqHeaders)
                }
            }

    private fun newApiCallback_GetLoginInfo(apiCallBehavior: ApiCallBehavior) =
            object : CommonApiCallback<BaseRequest, ResGetLoginInfo>(apiCallBehavior) {

                // region CommonApiCallback overrides
                override suspend fun prepareReqData(): BaseRequest =
                        BaseRequest()

                override suspend fun onResponseDataSuccess(resJson: String) {
                    // Stores the raw response JSON as the user info, not the decoded
                    // ResGetLoginInfo object.
                    PrefsUtil.setUserInfo(ctx, resJson)
                }
                // endregion CommonApiCallback overrides

                // region CommonApiCallback<,> overrides
                override fun getResDataClass(): Class<ResGetLoginInfo> =
                        ResGetLoginInfo::class.java
                // endregion CommonApiCallback<,> overrides

            }

    /**
     * Overrides both onResponseDataSuccess overloads: the raw JSON goes to prefs and the decoded
     * object triggers the view's finish.
     */
    private fun newApiCallback_CheckVerifyStatus(apiCallBehavior: ApiCallBehavior) =
            object : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(apiCallBehavior) {

                // region CommonApiCallback overrides
                override suspend fun prepareReqData(): BaseRequest = BaseRequest()

                override suspend fun onResponseDataSuccess(resJson: String) {
                    PrefsUtil.setUserCheckVerifyStatus(ctx, resJson)
                }

                override suspend fun onResponseDataSuccess(resDecObj: ResCheckVerifyStatus) {
                    // Finishing the screen is tied to this last call's success, so a failure
                    // earlier in the chain leaves the user on this page.
                    view.finishExpireAuthIdentityForeigner()
                }
                // endregion CommonApiCallback overrides

                // region CommonApiCallback<,> overrides
                override fun getResDataClass(): Class<ResCheckVerifyStatus> =
                        ResCheckVerifyStatus::class.java
                // endregion CommonApiCallback<,> overrides

            }

    /******************************************************************/
    /*                      輸入欄位相關                                 */
    /******************************************************************/

    /**統一編號欄位的輸入時function*/
    fun afterUniformIDChanged(editable: Editable) {
        // Updates the ID warning text first, then recomputes the button state from the same
        // Editable, since the model's uniformID may not yet hold the new text.
        checkFieldUniformID(editable)
        checkAllField(AuthIdentityForeignerField.UNIFORM_ID, editable)
    }

    fun checkFieldUniformID(editable: Editable): Boolean {
        // The ID is checked as a ResidentIdentityNumber; on success the warning is cleared,
        // otherwise it shows the uniform ID key-in hint string.
        val rtnErr = checkFieldUtil.checkWithRtnErr(FieldType.ResidentIdentityNumber, editable.toString())
        if (rtnErr.isOk) {
            mModel.uniformIDWarning.set("")
        } else {
            val api020Hint = ctx.getString(R.string.belveren_sdk_check_keyin_field_uniform_id)
            mModel.uniformIDWarning.set(api020Hint)
        }
        return rtnErr.isOk
    }

    /**
     * No activity results are handled by this presenter.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    fun uniformIssueDateLayoutOnClick() {
        // If the lock is already held, the tap is ignored and no picker opens.
        if (clickLock.isNoLock()) {
            clickLock.lock()

            DatePickerUtil.showADDatePickerDialog(
                    ctx,
                    { date, _ ->
                        clickLock.unlock()

                        val cal = Calendar.getInstance()
                        cal.time = date

                        /** 西元日期 */
                        val adYear = cal.get(Calendar.YEAR)
                        // Calendar.MONTH counts from 0, so a date in March reads 2 and becomes 3
                        // here.
                        val month = cal.get(Calendar.MONTH) + 1
                        val day = cal.get(Calendar.DAY_OF_MONTH)

                        LogUtil.log("adYear:$adYear month:$month day:$day")

                        // The date field is set and checked first, then checkAllField gets null
                        // because for the date case it reads both values from the model.
                        setUniformIssueDate(adYear, month, day)
                        checkAllField(AuthIdentityForeignerField.UNIFORM_ISSUE_DATE, null)
                    },
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            clickLock.unlock()
                        }
                    },
                    DateTimeUtil.getRocFirstYear(),
                    DateTimeUtil.getTaipeiDate()
            )
        }
    }

    private fun setUniformIssueDate(adYear: Int, month: Int, day: Int) {
        // The displayed string comes from the ROC date format resource, filled with the AD year,
        // month and day.
        val rocStr = String.format(
                ctx.getString(R.string.belveren_sdk_roc_date_format),
                adYear,
                month,
                day)
        mModel.uniformIssueDate.set(rocStr)
        // This AD slash string is what the request sends and what the date checks read.
        mModel.uniformIssueDateByAD.set(DateTimeUtil.genSlashDateString(adYear, month, day))
        mFragment.uniformIssueDateEditTextColor()

        // check
        checkFieldUniformIssueDate(mModel.uniformIssueDateByAD.get())
    }

    fun checkFieldUniformIssueDate(uniformIssueDate: String?): Boolean {
        // The current device time in milliseconds is the reference passed to the issue-date check.
        val serverTime = Date().time
        val flag = CheckAuthAutofillUtil.checkUniformIssueDate(uniformIssueDate, serverTime)
        if (flag) {
            mModel.uniformIssueDateWarning.set("")
        } else {
            // On failure the warning text is the RegexHint020 hint from regExpGod.
            mModel.uniformIssueDateWarning.set(regExpGod.getRegexHint("RegexHint020")) // 輸入錯誤警語
        }
        return flag
    }

    private fun checkAllField(field: AuthIdentityForeignerField, editable: Editable?){
        // For ID edits the fresh Editable text is checked; for any other field the stored model ID
        // is used. Editable must be non-null for UNIFORM_ID, because toString() on null gives
        // "null".
        val isUniformIDValid: Boolean = if (field == AuthIdentityForeignerField.UNIFORM_ID) {
            checkFieldUtil.check(FieldType.ResidentIdentityNumber, editable.toString())
        } else {
            checkFieldUtil.check(FieldType.ResidentIdentityNumber, mModel.uniformID.get())
        }
        val isUniformIssueDateValid = CheckAuthAutofillUtil.checkUniformIssueDate(mModel.uniformIssueDateByAD.get(), Date().time)
        // Both the ID and the issue date must pass; for example, a valid ID with no date picked
        // yet keeps the button locked.
        val isFinishedValid= isUniformIDValid && isUniformIssueDateValid
        if(isFinishedValid){
            mFragment.unlockButton()
        } else {
            mFragment.lockButton()
        }
    }

    /******************************************************************/
    /*                          interface 實現相關                      */
    /******************************************************************/
    interface ViewI {
        /**
         * Called after verify status is fetched successfully at the end of the confirm chain.
         */
        fun finishExpireAuthIdentityForeigner()
        /**
         * Called when the user taps the button on the alert shown for return code 10100901 from
         * reAuthForeigner.
         */
        fun logout()
    }
}
