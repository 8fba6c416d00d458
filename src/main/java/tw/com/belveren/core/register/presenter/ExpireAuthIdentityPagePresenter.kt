/*
 * Runs an identity re-verification form for an identity number, issue date, issue location and
 * issue type, and submits it as a chain of API calls. The presenter keeps field values and
 * warnings in the model. It enables the fragment's confirm button only when every field that
 * applies passes validation; for a minor, only the identity number is checked. Each input path
 * (text change, date picker, location picker result) writes the model first and then calls
 * checkAllField. Confirming opens a dialog. callReAuthIDNO then sends ReAuthIDNO, GetLoginInfo and
 * CheckVerifyStatus in that order, and the last success closes the page.
 */
package tw.com.belveren.core.register.presenter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.view.View
import java.util.AbstractMap
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.ApiErrorPresenter
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqReAuthIDNO
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.api.res.model.ResReAuthIDNO
import tw.com.belveren.core.config.ActivityRequesCode
import tw.com.belveren.core.config.fixed.StaticFileUtil
import tw.com.belveren.core.config.fixed.model.IssueLoc
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.register.AuthIdentityField
import tw.com.belveren.core.register.CheckAuthAutofillUtil
import tw.com.belveren.core.register.IdentityCardIssueType
import tw.com.belveren.core.register.fragment.ExpireAuthIdentityPageFragment
import tw.com.belveren.core.register.model.ConfirmAuthIdentityModel
import tw.com.belveren.core.register.model.ExpireAuthIdentityPageModel
import tw.com.belveren.core.ui.DatePickerUtil
import tw.com.belveren.core.ui.activity.SpinnerActivity
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.ClickLock
import tw.com.belveren.core.util.DateTimeUtil
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil

class ExpireAuthIdentityPagePresenter(
    var ctx: Context,
    var mModel: ExpireAuthIdentityPageModel,
    val view: ViewI,
    val apiProcess: NetworkApiProcess,
    var mFragment: ExpireAuthIdentityPageFragment,
    private val regExpGod: RegExpGod,
    private val checkFieldUtil: FieldCheckUtil = FieldCheckUtil(regExpGod)
) {
    /**
     * Date the issue-date picker opens on; it starts at the DateTimeUtil default and is replaced
     * by each picked date.
     */
    private var mSelectIssueDate: Calendar = DateTimeUtil.getIssuePickerDefaultDate()
    /**
     * Guards against opening a second date picker while one is showing; both the date callback and
     * the cancel listener release it, so either outcome re-enables the click.
     */
    private val clickLock = ClickLock()
    /**
     * Set only in init(), so init() must run before getIssueLocList, checkFieldIssueLoc or
     * checkAllField; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var issueLocJsonString: Array<IssueLoc>

    fun init() {
        // The button starts locked because no field has been validated yet; only checkAllField
        // unlocks it.
        mFragment.lockButton()
        issueLocJsonString = StaticFileUtil.listIssueLoc(ctx)
        initView()
    }

    // view

    fun initView() {
        val userInfo = UserInfoUtil.getUserInfo(ctx)
        // With no stored user info, isMinor keeps the model's own initial value and the
        // certificate layout stays visible.
        if (userInfo != null &&
            CheckAuthAutofillUtil.checkBirthDayNoIDCard(userInfo.birthDay,
                Date().time, ctx)
        ) {
            // Marking a minor has two effects: checkAllField treats issue date and location as
            // valid, and callReAuthIDNO sends only the identity number.
            mModel.isMinor.set(true)
            mFragment.hideCertificateInfoLayout()
        }
    }


    // 按下確認按鈕

    fun onDetermine() {
        // open dialog
        val idno = mModel.idno.get() as String
        val issueDate = mModel.issueDate.get() as String
        val issueLoc = mModel.issueLoc.get() as String
        // Empty when no issue-type radio button is selected.
        val issueTypeName = getIssueTypeName()
        view.showConfirmDialogFragment(
            ConfirmAuthIdentityModel(null, idno, null, issueDate, issueLoc, issueTypeName)
        )
    }

    // 呼叫API
    fun callReAuthIDNOApi() {
        // Runs the whole submission in a new MainScope coroutine through launchProgress with the
        // process's UI component.
        MainScope().launchProgress(apiProcess.uiComponent) {
            try {
                with(apiProcess) {
                    // The value returned by init() is passed to the first callApi, and each
                    // callApi result is passed to the next. If any step throws, the later calls
                    // are skipped and the catch below ignores the exception, so any user-facing
                    // message has to come from the callbacks' onErrorConsume.
                    apiProcess
                        .init()
                        .let { callApi(it,
                            newApiCall_ReAuthIDNO(),
                            if (!mModel.isMinor.get()!!)
                                newApiCallback_ReAuthIDNO(
                                    idno = mModel.idno.get()!!,
                                    issueDate = mModel.issueDateByAD.get()!!,
                                    issueLoc = mModel.issueLocValue.get()!!,
                                    issueType = getIssueType(),
                                    apiCallBehavior = ApiCallBehavior.First
                                )
                            else
                                newApiCallback_ReAuthIDNO(
                                    mModel.idno.get()!!,
                                    apiCallBehavior = ApiCallBehavior.First
                                )

                        ) }
                        .let { callApi(it,
                            newApiCall_GetLoginInfo(),
                            newApiCallback_GetLoginInfo(
                                apiCallBehavior = ApiCallBehavior.Middle
                            )
                        ) }
                    // Runs last with ApiCallBehavior.Last; the success handler of its callback
                    // closes the page.
                    CheckVerifyStatusApi(
                        apiProcess,
                        newApiCallback_CheckVerifyStatus(apiCallBehavior = ApiCallBehavior.Last)
                    ).exec()
                }
            } catch (e: Exception) {
                // 例外於此忽略
            }
        }
    }

    /**
     * Sends reqParams.data with reqHeaders to the member service's reAuthIDNO endpoint; the same
     * call object serves both callback variants.
     */
    private fun newApiCall_ReAuthIDNO() = object : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> =
            apiServiceGetter
                .getMember(ctx)
                .reAuthIDNO(reqParams.data, reqHeaders)

    }

    /**
     * Minor variant: the request carries only the identity number, and the response is parsed as a
     * plain BaseResponse.
     */
    private fun newApiCallback_ReAuthIDNO(
        idno: String,
        apiCallBehavior: ApiCallBehavior
    ) = object : CommonApiCallback<ReqReAuthIDNO, BaseResponse>(apiCallBehavior) {
        override suspend fun prepareReqData(): ReqReAuthIDNO =
            ReqReAuthIDNO(idno)

        override suspend fun onResponseDataSuccess(resJson: String) {
            // do nothing
        }

        override fun getResDataClass() = BaseResponse::class.java

        // Errors without a return code go to the default handling. Return-code errors are shown
        // through apiErrorPresenter, and its button dismisses the confirm dialog. Returning true
        // marks the error as handled here.
        override suspend fun onErrorConsume(e: Throwable): Boolean =
            if (e !is ResRtnCodeException) {
                super.onErrorConsume(e)
            } else {
                with(apiErrorPresenter) {
                    handleError(e) { dialog, which ->
                        mFragment.dismissConfirmDialogFragment()
                    }
                }
                true
            }
    }


    /**
     * Adult variant: sends the AD slash-format issue date, the location code from issueLocValue,
     * and the code from getIssueType().
     */
    private fun newApiCallback_ReAuthIDNO(
        idno: String,
        issueDate: String,
        issueLoc: String,
        issueType: String,
        apiCallBehavior: ApiCallBehavior
    ) = object : CommonApiCallback<ReqReAuthIDNO, ResReAuthIDNO>(apiCallBehavior) {
        override suspend fun prepareReqData(): ReqReAuthIDNO =
            ReqReAuthIDNO(idno, issueDate, issueLoc, issueType)

        override suspend fun onResponseDataSuccess(resJson: String) {
            // do nothing
        }

        override fun getResDataClass() = ResReAuthIDNO::class.java

        override suspend fun onErrorConsume(e: Throwable): Boolean =
            if (e !is ResRtnCodeException) {
                super.onErrorConsume(e)
            } else {
                val error = e.responseData
                when (error.rtnCode) {
                    // For this return code, the alert button dismisses the dialog and logs the
                    // user out instead of letting them edit and retry. Every other code takes the
                    // generic path below.
                    10100901 -> { //審核失敗時無法繼續操作底下的步驟
                        val msg = ApiErrorPresenter.formatResRtnCodeExceptionMsg(
                            error.rtnMsg,
                            error.rtnCode
                        )
                        apiProcess.uiComponent!!.alert(
                            R.string.belveren_sdk_default_alert_title_verify_fail,
                            msg,
                            DialogInterface.OnClickListener { dialog, which ->
                                mFragment.dismissConfirmDialogFragment()
                                view.logout()
                            },
                            R.string.belveren_sdk_default_alert_btn_determine
                        )
                    }
                    else -> {
                        with(apiErrorPresenter) {
                            handleError(e) { dialog, which ->
                                mFragment.dismissConfirmDialogFragment()
                            }
                        }
                    }
                }
                true
            }

    }


    // GetLoginInfo
    private fun newApiCall_GetLoginInfo() = object : CommonApiCall() {
        // Same member service, getLoginInfo endpoint, with an empty BaseRequest body.
        override suspend fun exec() =
            apiServiceGetter.getMember(ctx).getLoginInfo(reqParams.data, reqHeaders)
    }

    private fun newApiCallback_GetLoginInfo(
        apiCallBehavior: ApiCallBehavior
    ) = object : CommonApiCallback<BaseRequest, ResGetLoginInfo>(apiCallBehavior) {
        override suspend fun prepareReqData(): BaseRequest =
            BaseRequest()

        // Saves the raw response JSON as the user info.
        override suspend fun onResponseDataSuccess(resJson: String) {
            // 儲存個人資料
            PrefsUtil.setUserInfo(ctx, resJson)
        }

        override fun getResDataClass() = ResGetLoginInfo::class.java

        override suspend fun onErrorConsume(e: Throwable): Boolean =
            if (e !is ResRtnCodeException) {
                super.onErrorConsume(e)
            } else {
                with(apiErrorPresenter) {
                    handleError(e) { dialog, which ->
                        mFragment.dismissConfirmDialogFragment()
                    }
                }
                true
            }
    }

    // 審核狀態
    private fun newApiCallback_CheckVerifyStatus(apiCallBehavior: ApiCallBehavior) =
        object : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(apiCallBehavior) {

            override suspend fun prepareReqData(): BaseRequest =
                BaseRequest()

            // Receives the raw JSON, while the overload below receives the decoded object. Saving
            // the status and closing the page are therefore done in separate handlers.
            override suspend fun onResponseDataSuccess(resJson: String) {
                // 儲存會員狀態
                PrefsUtil.setUserCheckVerifyStatus(ctx, resJson)
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResCheckVerifyStatus) {
                // The dialog is dismissed before the page is finished, so the dialog is not left
                // open over a closing page.
                mFragment.dismissConfirmDialogFragment()
                view.finishExpireAuthIdentity()
            }

            override fun getResDataClass() = ResCheckVerifyStatus::class.java

            override suspend fun onErrorConsume(e: Throwable): Boolean =
                if (e !is ResRtnCodeException) {
                    super.onErrorConsume(e)
                } else {
                    with(apiErrorPresenter) {
                        handleError(e) { dialog, which ->
                            mFragment.dismissConfirmDialogFragment()
                        }
                    }
                    true
                }
        }


    // 依選取的發證類別回傳類別代碼，未選取時回傳 "0"
    private fun getIssueType(): String {
        // Maps the checked radio button to its issue-type code. For example, radiobutton2 gives
        // Replacement.type, and no selection gives "0".
        when (mFragment.getIssueTypeRadioGroupId()) {
            R.id.issue_type_radiobutton1 -> return IdentityCardIssueType.InitialIssuance.type
            R.id.issue_type_radiobutton2 -> return IdentityCardIssueType.Replacement.type
            R.id.issue_type_radiobutton3 -> return IdentityCardIssueType.ReIssuance.type
            else -> return "0"
        }
    }

    // dialog
    private fun getIssueTypeName(): String {
        // Same mapping as getIssueType, but returns the display name shown in the confirm dialog.
        when (mFragment.getIssueTypeRadioGroupId()) {
            R.id.issue_type_radiobutton1 -> return IdentityCardIssueType.InitialIssuance.typeName
            R.id.issue_type_radiobutton2 -> return IdentityCardIssueType.Replacement.typeName
            R.id.issue_type_radiobutton3 -> return IdentityCardIssueType.ReIssuance.typeName
            else -> return ""
        }
    }

    // sub fragment

    /**
     * 接收發證地選擇結果
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an ISSUE_LOCATION result with RESULT_OK is handled; any other request code, a
        // cancel, or a missing extra is ignored.
        when (requestCode) {
            ActivityRequesCode.ISSUE_LOCATION ->
                when (resultCode) {
                    // 選擇完發證地後回來結果
                    Activity.RESULT_OK -> {
                        if (data != null) {
                            // getIssueLocList built these entries with key = IssueLoc.value and
                            // value = IssueLoc.text. So entry.value is the display text stored in
                            // issueLoc, and entry.key is the code stored in issueLocValue.
                            val entry = data.getSerializableExtra("ResultData") as Map.Entry<*, *>?

                            if (entry != null) {
                                LogUtil.log(msg = "entry.getValue(): ${entry.value} , entry.getKey(): ${entry.key}")
                                setIssueLoc(entry.value as String, entry.key as String)
                                checkAllField(AuthIdentityField.ISSUE_LOC, null)
                            }
                        }
                    }
                }
        }

    }

    /**
     * Order: the warning text is updated first, then the button state, then the keyboard input
     * type for the current text.
     */
    fun afterIDNOChanged(editable: Editable) {
        checkFieldIDNO(editable)
        checkAllField(AuthIdentityField.IDENTITY_NUMBER, editable)
        mFragment.identityNumberKeyboardInputType(editable)
    }

    fun checkFieldIDNO(editable: Editable): Boolean {
        // Turns the Editable into a String by template interpolation. The boolean result is
        // returned so callers can reuse it.
        val checkResult = checkFieldUtil.checkWithRtnErr(FieldType.IdentityNumber, "$editable")
        if (checkResult.isOk) {
            mModel.idnoWarning.set("")
        } else {
            mModel.idnoWarning.set(
                ctx.getString(
                    R.string.belveren_sdk_check_keyin_field_idno
                )
            )
        }
        return checkResult.isOk
    }

    // 發證日期

    fun issueDateLayoutOnClick() {
        if (clickLock.isNoLock()) {
            clickLock.lock()
            // The picker is limited to the range from DateTimeUtil.getStartIssueDate() to the
            // current Taipei date, and it opens on mSelectIssueDate.
            DatePickerUtil.showROCDatePickerDialog(
                ctx,
                { date, view ->
                    clickLock.unlock()
                    val calender = Calendar.getInstance()
                    calender.time = date
                    val adYear = calender.get(Calendar.YEAR)
                    // Example: picking 5 March 2020 gives Calendar.MONTH = 2, so month = 3.
                    val month = calender.get(Calendar.MONTH) + 1// Calendar.MONTH 是從0開始的
                    val day = calender.get(Calendar.DAY_OF_MONTH)
                    LogUtil.log(msg = "adYear:$adYear month:$month day:$day")
                    setIssueDate(adYear, month, day)
                    checkAllField(AuthIdentityField.ISSUE_DATE, null)
                    mSelectIssueDate = calender //紀錄回return的Date物件，下次再開啟Popup的時候就可以讓上次選的日期指定為預設日期
                },
                View.OnClickListener {
                    clickLock.unlock()
                },
                DateTimeUtil.getStartIssueDate(), DateTimeUtil.getTaipeiDate(), mSelectIssueDate
            )
        }

    }

    /**
     * Stores two forms of one date. issueDate holds the display string, built from the resource
     * format with the year converted by ADYear2ROCYear. issueDateByAD holds the AD slash string,
     * which is the one validated and sent to the API.
     */
    private fun setIssueDate(adYear: Int, month: Int, day: Int) {
        val rocDateFormat = ctx.getString(R.string.belveren_sdk_roc_date_format)
        val rocDate =
            String.format(rocDateFormat, DateTimeUtil.ADYear2ROCYear(adYear), month, day)
        mModel.issueDate.set(rocDate)
        mModel.issueDateByAD.set(DateTimeUtil.genSlashDateString(adYear, month, day))
        mFragment.issueDateEditTextColor()
        checkFieldIssueDate(mModel.issueDateByAD.get())
    }

    /**
     * Returns CheckAuthAutofillUtil's result unchanged; as a side effect, it clears the warning or
     * sets it to the regex hint.
     */
    fun checkFieldIssueDate(issueDate: String?) =
        CheckAuthAutofillUtil.checkIssueDate(issueDate, Date().time).also {
            if (it) {
                mModel.issueDateWarning.set("")
            } else {
                mModel.issueDateWarning.set(regExpGod.getRegexHint("RegexHint017"))
            }
        }


    // 發證地
    fun issueLocLayoutOnClick() {
        // The result comes back through onActivityResult with the same request code.
        SpinnerActivity.startActivityForResult(
            mFragment,
            ActivityRequesCode.ISSUE_LOCATION,
            getIssueLocList()
        )
    }

    /**
     * Builds one entry per IssueLoc in file order, with key = code and value = display text.
     */
    private fun getIssueLocList(): ArrayList<Map.Entry<String, String>> =
        arrayListOf<Map.Entry<String, String>>().apply {
            for (entity in issueLocJsonString) {
                add(AbstractMap.SimpleEntry(entity.value, entity.text))
            }
        }

    /**
     * valueStr is the display text and keyStr is the location code; only the code is validated and
     * sent to the API.
     */
    private fun setIssueLoc(valueStr: String, keyStr: String) {
        mModel.issueLoc.set(valueStr)
        mModel.issueLocValue.set(keyStr)
        mFragment.issueLocEditTextColor()
        checkFieldIssueLoc(mModel.issueLocValue.get())
    }

    /**
     * Valid only when the code passes CheckAuthAutofillUtil against the list loaded in init().
     */
    fun checkFieldIssueLoc(issueLoc: String?) =
        CheckAuthAutofillUtil.checkIssueLoc(issueLocJsonString, issueLoc).also {
            if (it) {
                mModel.issueLocWarning.set("")
            } else {
                mModel.issueLocWarning.set(regExpGod.getRegexHint("RegexHint018"))
            }
        }

    // 未成年時不檢查發證日期與發證地
    private fun checkAllField(authIdentityField: AuthIdentityField, editable: Editable?) {
        // When the identity number is the field that changed, the live Editable text is checked;
        // otherwise the value stored in the model is used.
        val checkIDNO = if (authIdentityField == AuthIdentityField.IDENTITY_NUMBER) {
            checkFieldUtil.check(FieldType.IdentityNumber, "$editable")
        } else {
            checkFieldUtil.check(FieldType.IdentityNumber, mModel.idno.get())
        }
        val checkIssueDate: Boolean
        val checkIssueLoc: Boolean
        // A minor skips the issue-date and issue-location checks, which matches the
        // identity-number-only request.
        if (mModel.isMinor.get()!!) {
            checkIssueDate = true
            checkIssueLoc = true
        } else {
            checkIssueDate = CheckAuthAutofillUtil.checkIssueDate(mModel.issueDateByAD.get(), Date().time)
            checkIssueLoc = CheckAuthAutofillUtil.checkIssueLoc(issueLocJsonString, mModel.issueLocValue.get())
        }
        // The button is unlocked only when all three checks pass. Any failure locks it again, so
        // the button always reflects the latest edit.
        if (checkIDNO && checkIssueDate && checkIssueLoc) {
            mFragment.unlockButton()
        } else {
            mFragment.lockButton()
        }
    }

    /**
     * Implemented by the hosting screen: showing and dismissing the confirm dialog, closing the
     * page after a successful status check, and logging out after the verification-failure alert.
     */
    interface ViewI {
        fun showConfirmDialogFragment(confirmModel: ConfirmAuthIdentityModel)
        fun finishExpireAuthIdentity()
        fun dismissConfirmDialogFragment()
        fun logout()
    }
}
