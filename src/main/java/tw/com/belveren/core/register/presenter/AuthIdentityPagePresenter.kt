package tw.com.belveren.core.register.presenter

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import com.belveren.trackingsdk.tag

import java.util.AbstractMap
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.MainScope

import tw.com.belveren.core.config.ActivityRequesCode
import tw.com.lanrifen.camera.CameraxConfig
import tw.com.lanrifen.camera.CameraxResult
import tw.com.lanrifen.camera.view.CameraxActivity
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.ApiErrorPresenter
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.SpecialApiCall
import tw.com.belveren.core.api.component.SpecialApiCallback
import tw.com.belveren.core.api.req.field.ReqParamAuthIDNO
import tw.com.belveren.core.api.req.field.ReqParamUploadImage
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqAuthIDNO
import tw.com.belveren.core.api.req.model.ReqCheckAuthIDNO
import tw.com.belveren.core.api.req.model.ReqUpdateMemberPreferences
import tw.com.belveren.core.api.req.model.ReqUploadImage
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.Question
import tw.com.belveren.core.api.res.model.ResAuthIDNO
import tw.com.belveren.core.api.res.model.ResCheckAuthIDNO
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.api.res.model.ResUploadImage
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.CameraxConfigFactory
import tw.com.belveren.core.config.fixed.StaticFileUtil
import tw.com.belveren.core.config.fixed.model.IssueLoc
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.AuthIdentityField
import tw.com.belveren.core.register.AuthIdentityInfo
import tw.com.belveren.core.register.AuthIdentityType
import tw.com.belveren.core.register.CheckAuthAutofillUtil
import tw.com.belveren.core.register.IdentityCardIssueType
import tw.com.belveren.core.register.OCRImageUtil
import tw.com.belveren.core.register.StateUtil
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.data.AuthAutofillInfo
import tw.com.belveren.core.register.data.NativeAuthAPIAutofillInfo
import tw.com.belveren.core.register.data.OCRImageAutofillInfo
import tw.com.belveren.core.register.fragment.AuthIdentityPageFragment
import tw.com.belveren.core.register.model.AuthIdentityPageModel
import tw.com.belveren.core.register.model.ConfirmAuthIdentityModel
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.DatePickerUtil
import tw.com.belveren.core.ui.activity.SpinnerActivity
import tw.com.belveren.core.util.ClickLock
import tw.com.belveren.core.util.DateTimeUtil
import tw.com.belveren.core.util.SoftwareKeyboard
import tw.com.belveren.core.util.UserAgeType
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.UserNameField
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.util.file.FileUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.permission.AndroidPermissionUtil
import tw.com.belveren.core.util.launchProgress

import v1.Beagle

/**
 * The presenter holds the activity, model, fragment and competence interface it is given. It
 * passes the network process from mInterface.aquireNetworkApiProcess() to the base class once at
 * construction. Each call*Api method below asks mInterface for a process again when it runs.
 */
class AuthIdentityPagePresenter(
    var mActivity: BaseActivity,
    var mModel: AuthIdentityPageModel,
    var mFragment: AuthIdentityPageFragment,
    var mInterface: UserCompetenceInterface
) :
    AuthIdentityBasePresenter(mActivity, mModel, mInterface.aquireNetworkApiProcess()) {

    /**
     * This lock is shared by birthDayLayoutOnClick, issueDateLayoutOnClick, issueLocLayoutOnClick
     * and onScanIDCard. Each path unlocks in its picker callback, its cancel listener, its
     * permission runnable or its onActivityResult branch. If a new entry point locks without a
     * matching unlock, all four openers stop responding.
     */
    private val clickLock =
        ClickLock()

    /**
     * This is assigned in init(). The checkField* methods read hint texts from it, so calling them
     * before init() throws UninitializedPropertyAccessException.
     */
    private lateinit var regExpGod: RegExpGod


    /**
     * This is loaded once in init(). It serves as both the list of allowed issue-location codes
     * for CheckAuthAutofillUtil.checkIssueLoc and the source of the spinner entries in
     * getIssueLocList().
     */
    private lateinit var issueLocJsonString: Array<IssueLoc>

    /**
     * These are the dates the pickers open on. Each is replaced by the Calendar the user last
     * confirmed in that picker. Autofill through setBirthDay/setIssueDate does not change them.
     */
    private var mSelectBirthday: Calendar = DateTimeUtil.getBirthdayPickerDefaultDate()
    private var mSelectIssueDay: Calendar = DateTimeUtil.getIssuePickerDefaultDate()

    /**
     * In this file it is assigned only in onDetermine(). showNextPageByP55FailSpecialWord() reads
     * it, so that path throws if it is reached before onDetermine() has run.
     */
    internal lateinit var userAgeType: UserAgeType

    /**
     * This value is passed as the nationality ID when showNextPageByP55FailSpecialWord() saves
     * state and moves to the next page.
     */
    internal val NATIONALITY_ID = "1206"

    /**
     * The order matters here. checkFieldUtil and issueLocJsonString must both be set before
     * initSetData(), because backStateAutofillInfo() uses both of them. lockButton() runs before
     * any data is restored, so the button stays disabled unless checkAllField() later finds every
     * field valid.
     */
    fun init() {
        mInterface.setTagName(mFragment.getFragmentTagName())

        // This clears the app bar's right-hand state and sets the page title with the left-arrow
        // icon.
        mInterface.getAppBarUpdater().run {
            clearRightStatus()
            setPageTitle(
                mActivity.getString(R.string.belveren_sdk_auth_identity_page_title),
                R.drawable.belveren_sdk_toolbar_left_arrow
            )
        }

        mFragment.lockButton()

        regExpGod = RegExpGod(mActivity)

        checkFieldUtil =
            FieldCheckUtil(regExpGod)

        // The run block only stores the loaded array in issueLocJsonString.
        StaticFileUtil.listIssueLoc(mActivity).run {
            issueLocJsonString = this
        }

        initSetData()

        // observe() is called last, after the saved state has been written into mModel.
        observe()
    }

    /**
     * Only saved state is restored here. OCR autofill happens separately, when checkAllFieldOCR()
     * calls autofillInfo() after an image upload.
     */
    fun initSetData() {
        backStateAutofillInfo()
    }

    /**
     * This copies the OCR card data in mModel.ocrImageAutofillInfo into the form. Each field is
     * copied only if it passes the same validator used for manual input. A field that fails keeps
     * whatever value the form already had.
     */
    private fun autofillInfo() {
        mModel.ocrImageAutofillInfo.taiwanIDCard.run {
            // A null OCR id becomes "", which the check rejects, so mModel.idno is left unchanged.
            if (checkFieldUtil.check(FieldType.IdentityNumber, this.id ?: "")) {
                mModel.idno.set(this.id)
            }
            if (checkFieldUtil.check(FieldType.UserName, this.name ?: "")) {
                mModel.cname.set(this.name)
            }

            // One timestamp is shared by both date checks, so they are judged against the same
            // moment.
            val timeMillis = Date().time

            // The check is run on the card's formatted birthDay string, but the form is filled
            // from the separate year, month and day numbers.
            if (
                CheckAuthAutofillUtil.checkBirthDayGeneral(
                    this.birthDay,
                    timeMillis,
                    mActivity
                )
            ) {
                setBirthDay(
                    this.birthDayYear,
                    this.birthDayMonth,
                    this.birthDayDay
                )
            }
            if (
                CheckAuthAutofillUtil.checkIssueDate(
                    this.issueDate,
                    timeMillis
                )
            ) {
                setIssueDate(
                    this.issueYear,
                    this.issueMonth,
                    this.issueDay
                )
            }
            // The location is filled only when its code appears in issueLocJsonString. The
            // displayed text is taken from the OCR result as it is.
            if (
                this.issueLoc != null
            ) {
                if (
                    CheckAuthAutofillUtil.checkIssueLoc(
                        issueLocJsonString,
                        this.issueLoc!!.value
                    )
                ) {
                    setIssueLoc(
                        this.issueLoc!!.text,
                        this.issueLoc!!.value
                    )
                }
            }
            // This applies only to a non-empty type. stIssueType() leaves the radio group
            // unchanged for a type it does not recognise.
            if (
                !TextUtils.isEmpty(this.issueType)
            ) {
                stIssueType(this.issueType!!)
            }
        }
        // NOT_FIELD matches neither IDENTITY_NUMBER nor USER_NAME, so checkAllField() reads every
        // value from mModel and never touches the null editable.
        checkAllField(AuthIdentityField.NOT_FIELD, null)
    }

    /**
     * This follows the same steps as autofillInfo(), but the source is the state saved through
     * StateUtil for this activity. If no state is found, the whole block is skipped, including the
     * final checkAllField(). The button then stays locked from init().
     */
    private fun backStateAutofillInfo() {
        StateUtil.getAuthIdentityState(mActivity)?.run {

            if (checkFieldUtil.check(
                    FieldType.IdentityNumber,
                    this.idno
                )
            ) {
                mModel.idno.set(this.idno)
            }
            if (checkFieldUtil.check(
                    FieldType.UserName,
                    this.cname
                )
            ) {
                mModel.cname.set(this.cname)
            }
            val timeMillis = Date().time
            if (
                CheckAuthAutofillUtil.checkBirthDayGeneral(
                    this.birthDay,
                    timeMillis,
                    mActivity
                )
            ) {
                setBirthDay(
                    this.birthDayYY,
                    this.birthDayMM,
                    this.birthDayDD
                )
            }
            if (
                CheckAuthAutofillUtil.checkIssueDate(
                    this.issueDate,
                    timeMillis
                )
            ) {
                setIssueDate(
                    this.issueDateYY,
                    this.issueDateMM,
                    this.issueDateDD
                )
            }
            if (
                this.issueLocValue != null
            ) {
                if (
                    CheckAuthAutofillUtil.checkIssueLoc(
                        issueLocJsonString,
                        this.issueLocValue!!
                    )
                ) {
                    // A missing display text becomes "", but a location is applied only when its
                    // code is present and valid.
                    setIssueLoc(
                        this.issueLocText ?: "",
                        this.issueLocValue!!
                    )
                }
            }
            if (
                !TextUtils.isEmpty(this.issueType)
            ) {
                stIssueType(this.issueType!!)
            }

            // This is inside the run block, so the button is re-evaluated only when saved state
            // existed.
            checkAllField(AuthIdentityField.NOT_FIELD, null)
        }
    }

    /**
     * This reads the "field_auth_autofill_info" extra and stores it as mModel.authAutofillInfo.
     * The `as` cast throws ClassCastException if the extra is some other type. When the value is a
     * NativeAuthAPIAutofillInfo, it is also stored in mModel.ntiveAuthAPIAutofillInfo. A null
     * bundle or a missing key leaves the model untouched.
     */
    fun setBundle(extras: Bundle?) {
        extras?.run {
            this.getSerializable("field_auth_autofill_info")?.run {
                mModel.authAutofillInfo = this as AuthAutofillInfo
                when (mModel.authAutofillInfo) {
                    is NativeAuthAPIAutofillInfo -> {
                        mModel.ntiveAuthAPIAutofillInfo =
                            this as NativeAuthAPIAutofillInfo
                    }
                }
            }
        }
    }

    // ----------------------------------------------------------------------
    //  UI Interface 操作者
    // ----------------------------------------------------------------------

    fun onDetermine() {
        // Nothing happens unless checkAllFieldsBeforeDetermine() passes and all three birthday
        // numbers are non-null. If any part is null, the tap is ignored without a message.
        if (checkAllFieldsBeforeDetermine()) {
            mModel.birthDayYY.get()?.let { adYear ->
                mModel.birthDayMM.get()?.let { month ->
                    mModel.birthDayDD.get()?.let { day ->
                        userAgeType =
                            UserAgeType.check(
                                adYear,
                                month,
                                day,
                                Date().time,
                                mActivity
                            )
                        // userAgeType must be set before this call, because the P55 fallback in
                        // showNextPageByP55FailSpecialWord() later branches on it.
                        callCheckAuthIdentityApi()
                        return
                    }
                }
            }
        }
    }

    /**
     * This asks for confirmation before leaving. Cancel goes to CancelClickListener, and only the
     * confirm button calls onClickBack(). No form data is saved on this path.
     */
    fun onBack() {
        AlertUtil.show(
            mActivity,
            mActivity.getString(R.string.belveren_sdk_default_alert_title),
            mActivity.getString(R.string.belveren_sdk_auth_identity_back_alert_msg),
            CancelClickListener(),
            mActivity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
            null,
            DialogInterface.OnClickListener { dialog, which ->
                onClickBack()
            },
            mActivity.getString(R.string.belveren_sdk_auth_identity_back_alert_determine),
            null
        )
    }

    /**
     * This pops the fragment's back stack. The run receiver is not used beyond that call.
     */
    private fun onClickBack() {
        mFragment.run {
            mFragment.popBackStack()
        }
    }

    // ----------------------------------------------------------------------
    //  startActivityForResult
    // ----------------------------------------------------------------------
    /**
     * requestCode 10001：領證地點 Spinner 的回傳
     *
     * requestCode 10003：相機的回傳，取得正反面照片後上傳
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes other than these two are ignored. Both branches unlock clickLock before
        // checking resultCode, so a cancelled spinner or camera still leaves the page usable.
        when (requestCode) {

            ActivityRequesCode.ISSUE_LOCATION -> {
                clickLock.unlock()
                if (resultCode == Activity.RESULT_OK) {
                    data?.run {
                        // getIssueLocList() built the entries with the code as key and the display
                        // text as value. setIssueLoc(entry.value, entry.key) therefore passes text
                        // first and code second. For example, an entry with key "A" and value "B"
                        // shows "B" and stores "A" in issueLocValue.
                        val entry =
                            this.getSerializableExtra("ResultData") as Map.Entry<String, String>?

                        entry?.run {
                            LogUtil.log("entry.getValue(): ${entry.value} , entry.getKey(): ${entry.key}")
                            setIssueLoc(entry.value, entry.key)

                            // The location changed, so the button state is recomputed from the
                            // model.
                            checkAllField(AuthIdentityField.ISSUE_LOC, null)
                        }
                    }
                }
            }
            ActivityRequesCode.SCAN_IDCARD -> {

                /**
                 * 只有鎖住的時候才需要這邊解開
                 */
                clickLock.unlock()

                if (resultCode == Activity.RESULT_OK) {

                    data?.run {

                        // A RESULT_OK intent must carry the "firld_result" extra, because the
                        // non-null cast throws when it is absent.
                        val cameraxResult =
                            this.getSerializableExtra("firld_result") as CameraxResult

                        // 取得正反面照片
                        val fileName = CameraxConfig().frontFileName
                        // Both images are read through FileUtil using the result's pbePw together
                        // with the front and reverse file names from a new CameraxConfig.
                        val frontImage =
                            FileUtil.getCameraxImage(mActivity, cameraxResult.pbePw, fileName)
                        val fileNameR = CameraxConfig().reverseFileName
                        val reverseImage =
                            FileUtil.getCameraxImage(mActivity, cameraxResult.pbePw, fileNameR)

                        /**
                         *  嘗試拿到二張照片，才執行
                         */
                        if (frontImage != null && reverseImage != null) {
                            // Both images are required for the upload. If either one cannot be
                            // read, the upload is skipped.
                            callUploadImageApi(frontImage, reverseImage)
                        } else {
                            // The retry mode is chosen from isP55SpecialNameFail. When the flag is
                            // set, isOCR is false, so retrying calls onScanIDCard(false), which
                            // leaves the flag set.
                            showFailOCRAlert(!mModel.isP55SpecialNameFail)
                        }
                    }
                }
                // This tag is sent for every SCAN_IDCARD result, including cancels and failed
                // reads.
                tag(Beagle.ScreenTag.S53E)
            }
        }
    }

    /**
     * This opens an ROC-era date picker limited to the range from DateTimeUtil.getRocFirstYear()
     * to getAge7(), starting on the last chosen birthday. Calendar.MONTH is zero-based, hence the
     * +1. For example, picking 5 March 1990 gives MONTH 2, so setBirthDay receives (1990, 3, 5).
     */
    fun birthDayLayoutOnClick() {
        if (clickLock.isNoLock()) {
            clickLock.lock()
            DatePickerUtil.showROCDatePickerDialog(
                mActivity,
                timeSelectListener = { date, view ->
                    clickLock.unlock()
                    Calendar.getInstance().run {
                        this.time = date
                        val adYear = this.get(Calendar.YEAR)
                        val month = this.get(Calendar.MONTH) + 1
                        val day = this.get(Calendar.DAY_OF_MONTH)
                        LogUtil.log("adYear:$adYear month:$month day:$day")
                        // 設值到 AP 變數
                        setBirthDay(adYear, month, day)

                        // The birthday is re-checked and the button state recomputed with the new
                        // value.
                        checkAllField(AuthIdentityField.BIRTH_DAY, null)
                        // Remembering the Calendar makes the picker reopen on this date.
                        mSelectBirthday = this
                    }
                },
                listenerCancelButton = View.OnClickListener {
                    clickLock.unlock()
                },
                startDate = DateTimeUtil.getRocFirstYear(),
                endDate = DateTimeUtil.getAge7(),
                selectDate = mSelectBirthday
            )
        }
    }

    /**
     * This follows the same pattern as the birthday picker, limited to the range from
     * DateTimeUtil.getStartIssueDate() to getTaipeiDate(). It writes through setIssueDate() and
     * remembers the choice in mSelectIssueDay.
     */
    fun issueDateLayoutOnClick() {
        if (clickLock.isNoLock()) {
            clickLock.lock()
            DatePickerUtil.showROCDatePickerDialog(
                mActivity,
                timeSelectListener = { date, view ->
                    clickLock.unlock()
                    Calendar.getInstance().run {
                        this.time = date
                        val adYear = this.get(Calendar.YEAR)
                        val month = this.get(Calendar.MONTH) + 1
                        val day = this.get(Calendar.DAY_OF_MONTH)
                        LogUtil.log("adYear:$adYear month:$month day:$day")
                        // 設值到 AP 變數
                        setIssueDate(adYear, month, day)
                        checkAllField(AuthIdentityField.ISSUE_DATE, null)
                        mSelectIssueDay = this
                    }
                },
                listenerCancelButton = View.OnClickListener {
                    clickLock.unlock()
                },
                startDate = DateTimeUtil.getStartIssueDate(),
                endDate = DateTimeUtil.getTaipeiDate(), /* 領請日期輸入截止至當下年度 */
                selectDate = mSelectIssueDay
            )
        }
    }

    /**
     * This opens the spinner with the issue-location entries. The lock is released only in the
     * ISSUE_LOCATION branch of onActivityResult().
     */
    fun issueLocLayoutOnClick() {
        if (clickLock.isNoLock()) {
            clickLock.lock()
            SpinnerActivity.startActivityForResult(mFragment, ActivityRequesCode.ISSUE_LOCATION,
                getIssueLocList())
        }
    }

    /**
     * 包裝成 SpinnerActivity 需要的
     */
    private fun getIssueLocList(): ArrayList<Map.Entry<String, String>> {
        // Entries keep the order of issueLocJsonString. The key is IssueLoc.value and the value is
        // IssueLoc.text. An empty array produces an empty list.
        return ArrayList<Map.Entry<String, String>>().apply {
            issueLocJsonString.run {
                for (i in 0 until this.size) {
                    this.get(i).run {
                        add(
                            AbstractMap.SimpleEntry(this.value, this.text)
                        )
                    }
                }
            }
        }
    }

    // ----------------------------------------------------------------------
    //  識別證字號
    // ----------------------------------------------------------------------

    fun afterIDNOChanged(editable: Editable) {
        // The field warning is updated first. The button is then recomputed using the editable's
        // current text, and finally the fragment adjusts the keyboard input type for the text
        // entered.
        checkFieldIDNO(editable)
        checkAllField(AuthIdentityField.IDENTITY_NUMBER, editable)

        mFragment.run {
            identityNumberKeyboardInputType(editable)
        }
    }

    /**
     * This returns whether the text is a valid identity number. It clears idnoWarning on success
     * and shows the RegexHint005 hint on failure.
     */
    fun checkFieldIDNO(editable: Editable): Boolean {
        return checkFieldUtil.checkWithRtnErr(
            FieldType.IdentityNumber, editable.toString()
        ).run {
            if (isOk) {
                mModel.idnoWarning.set(
                    ""
                )
            } else {
                mModel.idnoWarning.set(
                    regExpGod.getRegexHint("RegexHint005")
                )
            }
            isOk
        }
    }


    // ----------------------------------------------------------------------
    //  使用者姓名
    // ----------------------------------------------------------------------
    fun afterCNameChanged(editable: Editable) {
        // The result of the format check is passed on, so the P55 check runs only on a well-formed
        // name. On well-formed input checkFieldCName() first clears cnameWarning, and the P55
        // message can then overwrite it.
        checkFieldCNameByVerifyP55Fail(checkFieldCName(editable), editable)
        checkAllField(AuthIdentityField.USER_NAME, editable)
    }

    /**
     * This returns whether the name passes the UserName rules and sets cnameWarning to match.
     */
    fun checkFieldCName(editable: Editable): Boolean {
        return checkFieldUtil.checkWithRtnErr(
            FieldType.UserName, editable.toString()
        ).run {
            if (isOk) {
                mModel.cnameWarning.set(
                    ""
                )
            } else {
                // The leading/trailing-blank length error gets the RegexHint028 hint. Every other
                // failure gets RegexHint003.
                if (
                    this.errorType == UserNameField.ErrorType_BeforeAfterBlank_Length
                ) {
                    mModel.cnameWarning.set(
                        regExpGod.getRegexHint("RegexHint028")
                    )
                } else {
                    mModel.cnameWarning.set(
                        regExpGod.getRegexHint("RegexHint003")
                    )
                }
            }

            isOk
        }
    }

    /**
     * 失去焦點時，將前後空白的字都清掉
     */
    fun onFocusCNameChange(view: View, isFocus: Boolean) {
        // Nothing happens while the field gains focus or when the name is null.
        if (
            !isFocus
        ) {
            mModel.cname.get()?.run {
                mModel.cname.set(
                    this.trim().toString()
                )
            }
        }
    }


    /**
     * P55 關鍵字二次驗證
     */
    fun checkFieldCNameByVerifyP55Fail(check: Boolean, editable: Editable) {
        // This only runs when the format check passed and mModel.verifyP55CNameFailData is
        // present. If checkCNameChange() returns false for the current text, its rtnMsg is shown
        // as the name warning. Otherwise the warning set by checkFieldCName() stays as it is.
        if (check) {
            if (
                mModel.verifyP55CNameFailData != null
            ) {
                if (!mModel.verifyP55CNameFailData!!.checkCNameChange(editable.toString())) {
                    mModel.cnameWarning.set(mModel.verifyP55CNameFailData!!.rtnMsg)
                }
            }
        }
    }

    // ----------------------------------------------------------------------
    //  出生日期
    // ----------------------------------------------------------------------

    /**
     * year , month , day 需要是 ad Year
     */
    private fun setBirthDay(year: Int, month: Int, day: Int) {
        // One date is stored in three forms. The ROC display string is built from the resource
        // format. birthDayByAD is the slash string that the validators read. birthDayYY,
        // birthDayMM and birthDayDD hold the numbers used by onDetermine().
        mModel.birthDay.set(
            String.format(
                mActivity.getString(R.string.belveren_sdk_roc_date_format_with_title),
                DateTimeUtil.ADYear2ROCYear(year),
                month,
                day
            )
        )

        // checkAllField() and checkFieldBirthDay() validate this AD string, not the ROC display
        // text.
        mModel.birthDayByAD.set(
            DateTimeUtil.genSlashDateString(year, month, day)
        )

        mModel.birthDayYY.set(year)
        mModel.birthDayMM.set(month)
        mModel.birthDayDD.set(day)

        // The fragment recolours the birthday text once it holds a value.
        mFragment.run {
            birthDayEditTextColor()
        }

        // This only sets the warning. Its result is ignored here, and the button state is left to
        // the caller's checkAllField().
        checkFieldBirthDay(mModel.birthDayByAD.get())

    }

    /**
     * This returns CheckAuthAutofillUtil.checkBirthDayGeneral() for the AD string at the current
     * time. It clears birthDayWarning on success or shows the RegexHint016 hint on failure. A null
     * string is passed straight through to the check.
     */
    private fun checkFieldBirthDay(birthDay: String?): Boolean {
        return CheckAuthAutofillUtil.checkBirthDayGeneral(
            birthDay,
            Date().time,
            mActivity
        ).run {
            if (this) {
                mModel.birthDayWarning.set("")
            } else {
                mModel.birthDayWarning.set(regExpGod.getRegexHint("RegexHint016"))
            }
            this
        }
    }

    // ----------------------------------------------------------------------
    //  領證日期
    // ----------------------------------------------------------------------
    private fun setIssueDate(year: Int, month: Int, day: Int) {
        // This mirrors setBirthDay(): a ROC display string, the AD slash string in issueDateByAD,
        // and separate year, month and day numbers. It then recolours the field and sets the
        // warning without touching the button.
        mModel.issueDate.set(
            String.format(
                mActivity.getString(R.string.belveren_sdk_roc_date_format_with_title),
                DateTimeUtil.ADYear2ROCYear(year),
                month,
                day
            )
        )

        mModel.issueDateByAD.set(
            DateTimeUtil.genSlashDateString(year, month, day)
        )

        mModel.issueDateYY.set(year)
        mModel.issueDateMM.set(month)
        mModel.issueDateDD.set(day)

        mFragment.run {
            issueDateEditTextColor()
        }

        checkFieldIssueDate(mModel.issueDateByAD.get())

    }

    /**
     * This returns CheckAuthAutofillUtil.checkIssueDate() for the AD string at the current time.
     * It clears issueDateWarning on success or shows the RegexHint017 hint on failure.
     */
    fun checkFieldIssueDate(issueDate: String?): Boolean {
        return CheckAuthAutofillUtil.checkIssueDate(
            issueDate,
            Date().time
        ).run {
            if (this) {
                mModel.issueDateWarning.set("")
            } else {
                mModel.issueDateWarning.set(regExpGod.getRegexHint("RegexHint017"))
            }
            this
        }
    }

    // ----------------------------------------------------------------------
    //  領證地點
    // ----------------------------------------------------------------------
    private fun setIssueLoc(text: String?, value: String?) {
        // issueLoc holds the text the user sees. issueLocValue holds the code that is checked
        // against issueLocJsonString and read when state is saved.
        mModel.issueLoc.set(text)
        mModel.issueLocValue.set(value)

        mFragment.run {
            issueLocEditTextColor()
        }

        checkFieldIssueLoc(mModel.issueLocValue.get())
    }

    /**
     * This returns whether the code appears in issueLocJsonString. It clears issueLocWarning on
     * success or shows the RegexHint018 hint on failure.
     */
    fun checkFieldIssueLoc(issueLoc: String?): Boolean {
        return CheckAuthAutofillUtil.checkIssueLoc(
            issueLocJsonString,
            issueLoc
        ).run {
            if (this) {
                mModel.issueLocWarning.set("")
            } else {
                mModel.issueLocWarning.set(regExpGod.getRegexHint("RegexHint018"))
            }
            this
        }
    }

    // ----------------------------------------------------------------------
    //
    // ----------------------------------------------------------------------

    /**
     * 每次異動判斷將可操作完成後的按鈕是否可點或反灰
     */
    protected override fun checkAllField(authIdentityField: Any, editable: Editable?) {

        // All six conditions are recomputed on every call. Only for the field named by
        // authIdentityField is the editable's text checked instead of the model value. Callers
        // pass a null editable only with NOT_FIELD, BIRTH_DAY or ISSUE_DATE/ISSUE_LOC, so
        // editable.toString() is reached only with a real editable.
        val identityF =
            if (authIdentityField == AuthIdentityField.IDENTITY_NUMBER) {
                checkFieldUtil.check(
                    FieldType.IdentityNumber, editable.toString()
                )
            } else {
                checkFieldUtil.check(FieldType.IdentityNumber, mModel.idno.get() ?: "")
            }

        val userNameF =
            if (authIdentityField == AuthIdentityField.USER_NAME) {
                checkFieldUtil.check(
                    FieldType.UserName, editable.toString()
                )
            } else {
                checkFieldUtil.check(FieldType.UserName, mModel.cname.get() ?: "")
            }

        // Both dates and the location are always read from the model, whatever field triggered the
        // call.
        val birthDayF =
            CheckAuthAutofillUtil.checkBirthDayGeneral(
                mModel.birthDayByAD.get(),
                Date().time,
                mActivity
            )

        val issueDateF =
            CheckAuthAutofillUtil.checkIssueDate(
                mModel.issueDateByAD.get(),
                Date().time
            )

        val issueLocF = CheckAuthAutofillUtil.checkIssueLoc(
            issueLocJsonString,
            mModel.issueLocValue.get()
        )

        // This is true when there is no P55 failure data. Otherwise the current name, typed or
        // from the model, must pass checkCNameChange().
        val autoFillUserNameF =
            if (mModel.verifyP55CNameFailData != null) {
                mModel.verifyP55CNameFailData!!.checkCNameChange(
                    if (authIdentityField == AuthIdentityField.USER_NAME) editable.toString() else mModel.cname.get()
                )
            } else {
                true
            }

        // All six must be true to unlock the button, and any single false locks it. For example, a
        // valid ID, name and dates combined with an issueLocValue missing from issueLocJsonString
        // gives issueLocF false, so the button is locked.
        if (identityF &&
            userNameF &&
            birthDayF &&
            issueDateF &&
            issueLocF &&
            autoFillUserNameF
        ) {
            mFragment.unlockButton()
        } else {
            mFragment.lockButton()
        }
    }

    /**
     * 依選取的 RadioButton 回傳領證類別
     */
    internal fun getIssueType(): String {
        // radiobutton1 maps to InitialIssuance, radiobutton2 to Replacement and radiobutton3 to
        // ReIssuance. Any other id, including no selection, returns the literal "0".
        return mFragment.issueTypeRadioGroupId.run {
            if (this == R.id.issue_type_radiobutton1) {
                IdentityCardIssueType.InitialIssuance.type
            } else if (this == R.id.issue_type_radiobutton2) {
                IdentityCardIssueType.Replacement.type
            } else if (this == R.id.issue_type_radiobutton3) {
                IdentityCardIssueType.ReIssuance.type
            } else {
                "0"
            }
        }
    }

    /**
     * This uses the same id mapping as getIssueType() but returns the display name, or "" when
     * nothing matches. prepareAndShowConfirmDialog() uses it for the dialog.
     */
    private fun getIssueTypeName(): String {
        return mFragment.issueTypeRadioGroupId.run {
            if (
                this == R.id.issue_type_radiobutton1
            ) {
                IdentityCardIssueType.InitialIssuance.typeName
            } else if (
                this == R.id.issue_type_radiobutton2
            ) {
                IdentityCardIssueType.Replacement.typeName
            } else if (
                this == R.id.issue_type_radiobutton3
            ) {
                IdentityCardIssueType.ReIssuance.typeName
            } else {
                ""
            }
        }

    }


    /**
     * This is the reverse of getIssueType(): Replacement selects radiobutton2 and ReIssuance
     * selects radiobutton3. Any type that matches none of the three, such as "0", leaves the
     * current selection unchanged.
     */
    private fun stIssueType(issueType: String) {
        if (issueType == IdentityCardIssueType.InitialIssuance.type) {
            mFragment.issueTypeRadioGroupId = R.id.issue_type_radiobutton1
        } else if (issueType == IdentityCardIssueType.ReIssuance.type) {
            mFragment.issueTypeRadioGroupId = R.id.issue_type_radiobutton3
        } else if (issueType == IdentityCardIssueType.Replacement.type) {
            mFragment.issueTypeRadioGroupId = R.id.issue_type_radiobutton2
        }
    }


    // ----------------------------------------------------------------------
    //  Api Call
    // ----------------------------------------------------------------------
    /**
     * 實名驗證
     */
    fun callAuthIdentityApi() {
        // This launches AuthIdentityApiBlock on a new MainScope with the progress UI of the
        // acquired process. The block receives both that process and this presenter.
        mInterface.aquireNetworkApiProcess().run {
            MainScope().launchProgress(
                this.uiComponent,
                block = AuthIdentityApiBlock(
                    this,
                    this@AuthIdentityPagePresenter
                )
            )
        }
    }

    /**
     * 檢查實名資料
     */
    private fun callCheckAuthIdentityApi() {
        // In this file this is started only from onDetermine(), after userAgeType has been set. It
        // uses the same launch pattern as callAuthIdentityApi().
        mInterface.aquireNetworkApiProcess().run {
            MainScope().launchProgress(
                this.uiComponent,
                block = CheckAuthIdentityApiBlock(
                    this,
                    this@AuthIdentityPagePresenter
                )
            )
        }
    }

    /**
     * 實名驗證
     */
    internal fun newApiCall_AuthIDNO(): SpecialApiCall<ReqParamAuthIDNO> {
        // Each call returns a new AuthIDNOApiCall.
        return AuthIDNOApiCall()
    }

    internal fun newApiCallback_AuthIDNO(
        nationalityID: String,
        idno: String,
        cname: String,
        birthDay: String,
        issueDate: String,
        issueLoc: String,
        issueType: String,
        frontImgID: String,
        reverseImgID: String,
        email: String,
        questionID: Long,
        answer: String,
        questionList: ArrayList<Question>,
        apiCallBehavior: ApiCallBehavior
    ): SpecialApiCallback<ReqParamAuthIDNO, ReqAuthIDNO, ResAuthIDNO> {
        // The form values are bundled into one AuthIDNOApiCallback, with apiCallBehavior first and
        // this presenter last.
        return AuthIDNOApiCallback(
            apiCallBehavior,
            nationalityID,
            idno,
            cname,
            birthDay,
            issueDate,
            issueLoc,
            issueType,
            frontImgID,
            reverseImgID,
            email,
            questionID,
            answer,
            questionList,
            this
        )
    }

    /**
     * 更新會員偏好
     */
    internal fun callUpdateMemberPreferencesApi() {
        // This uses the same launch pattern, with UpdateMemberPreferencesApiBlock.
        mInterface.aquireNetworkApiProcess().run {
            MainScope().launchProgress(
                this.uiComponent,
                block = UpdateMemberPreferencesApiBlock(
                    this,
                    this@AuthIdentityPagePresenter
                )
            )
        }
    }

    internal fun newApiCallback_UpdateMemberPreferences(
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<ReqUpdateMemberPreferences, BaseResponse> {
        // PrefsDataSource is passed as the callback's data source, together with the caller's
        // apiCallBehavior.
        return UpdateMemberPreferencesApiCallback(apiCallBehavior = apiCallBehavior, dataSource = PrefsDataSource)
    }

    /**
     * Like the other newApiCall_/newApiCallback_ factories here, this returns a new instance on
     * every call.
     */
    internal fun newApiCall_GetLoginInfo(): CommonApiCall {
        return GetLoginInfoApiCall()
    }

    internal fun newApiCallback_GetLoginInfo(
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<BaseRequest, ResGetLoginInfo> {
        // The callback receives this presenter along with the caller's apiCallBehavior.
        return AuthIdentityGetLoginInfoCallback(apiCallBehavior, this)

    }

    internal fun newApiCallback_CheckVerifyStatus(
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<BaseRequest, ResCheckVerifyStatus> {
        // The callback receives this presenter along with the caller's apiCallBehavior.
        return AuthIdentityCheckVerifyStatusCallback(apiCallBehavior, this)

    }

    internal fun newApiCall_CheckAuthIDNO(): CommonApiCall {
        // Each call returns a new CheckAuthIDNOApiCall.
        return CheckAuthIDNOApiCall()
    }

    internal fun newApiCallback_CheckAuthIDNO(
        nationalityID: String,
        idno: String,
        cname: String,
        birthDay: String,
        issueDate: String,
        issueLoc: String,
        issueType: String,
        frontImgID: String,
        reverseImgID: String
    ): CommonApiCallback<ReqCheckAuthIDNO, ResCheckAuthIDNO> {
        // Unlike the AuthIDNO callback, this one takes no ApiCallBehavior. Arguments are passed by
        // name, so their order differs from the parameter list.
        return CheckAuthIDNOApiCallback(
            nationalityID = nationalityID,
            idno = idno,
            cname = cname,
            birthDay = birthDay,
            issueDate = issueDate,
            issueLoc = issueLoc,
            issueType = issueType,
            presenter = this,
            frontImgID = frontImgID,
            reverseImgID = reverseImgID
        )
    }

    /**
     * This saves the page state and then moves to the next page.
     */
    internal fun setAuthIdentityState(
        nationalityID: String,
        idno: String,
        cname: String,
        birthDay: String,
        issueDate: String,
        issueLoc: String,
        issueType: String,
        frontImgID: String,
        reverseImgID: String
    ) {

        // The saved state is built from mModel and issueType, not from the other parameters.
        // backStateAutofillInfo() reads it back through StateUtil.getAuthIdentityState() with the
        // same activity.
        StateUtil.setAuthIdentityState(
            mActivity,
            StateUtil.mappingAuthIdentityState(
                mModel,
                issueType
            )
        )

        // The parameters, not the model, become the AuthIdentityInfo handed to
        // mInterface.onPageLegalRep().
        mInterface.onPageLegalRep(
            createAuthIdentityInfo(
                nationalityID = nationalityID,
                idno = idno,
                cname = cname,
                birthDay = birthDay,
                issueDate = issueDate,
                issueLoc = issueLoc,
                issueType = issueType,
                frontImgID = frontImgID,
                reverseImgID = reverseImgID
            )
        )
    }

    private fun createAuthIdentityInfo(
        nationalityID: String,
        idno: String,
        cname: String,
        birthDay: String,
        issueDate: String,
        issueLoc: String,
        issueType: String,
        frontImgID: String,
        reverseImgID: String
    ): AuthIdentityInfo {
        // mModel.email, answer, questionList and question must all be non-null, or the `!!`
        // operators throw NullPointerException. authIdentityType is copied from
        // mModel.authAutofillInfo.
        return AuthIdentityInfo().run {
            this.authIdentityType = mModel.authAutofillInfo.authIdentityType
            this.nationalityID = nationalityID
            this.idno = idno
            this.cname = cname
            this.birthDay = birthDay
            this.issueDate = issueDate
            this.issueLoc = issueLoc
            this.issueType = issueType
            this.frontImgID = frontImgID
            this.reverseImgID = reverseImgID
            this.email = mModel.email.get()!!
            this.answer = mModel.answer.get()!!
            this.questionList = mModel.questionList.get()!!
            this.questionID = mModel.question.get()!!.ID
            this
        }
    }

    internal fun prepareAndShowConfirmDialog() {
        // The dialog shows the ROC display dates, the location text rather than its code, and the
        // issue type name. cname may be null, but idno, both dates and issueLoc must be set or
        // `!!` throws.
        mModel.run {
            mFragment.showConfirmDialogFragment(ConfirmAuthIdentityModel(
                cname.get(),
                idno.get()!!,
                birthDay.get()!!,
                issueDate.get()!!,
                issueLoc.get()!!,
                getIssueTypeName()
            ))
            return
        }
    }


    /**
     * 開啟相機掃描身份證
     */
    fun onScanIDCard(isOCR: Boolean = true) {
        // The lock is released either in onActivityResult() or by the cancel and
        // permission-failure runnables. openCamera starts CameraxActivity with SCAN_IDCARD, so its
        // result arrives in that request-code branch.
        if (clickLock.isNoLock()) {
            clickLock.lock()

            val openCamera = Runnable {
                CameraxActivity.onStartActivityForResult(
                    mFragment,
                    ActivityRequesCode.SCAN_IDCARD,
                    CameraxConfigFactory.createIDCard(mActivity)
                )

                /**
                 * [Beagle.ScreenTag.S53S]
                 */
                tag(Beagle.ScreenTag.S53S)

            }

            // This tag is sent before the permission check, on every unlocked tap.
            tag(Beagle.ScreenTag.S51S)

            val cameraPermissionFailed = Runnable {
                /**
                 * 只有鎖住的時候才需要這邊解開
                 */
                clickLock.unlock()
            }

            val cancel = Runnable {
                clickLock.unlock()
            }

            // A normal OCR scan clears the P55 flag, so a failed parse shows the ordinary retry
            // alert. A non-OCR scan keeps the flag set.
            if (isOCR) {
                mModel.isP55SpecialNameFail = false
            }

            // The prompt text and the settings button label depend on isOCR. openCamera is passed
            // as the action for when permission is granted. cancel is passed only for a non-OCR
            // scan, and null is passed for OCR.
            val rtnBoo = AndroidPermissionUtil.checkPermissions(
                mFragment,
                arrayOf(Manifest.permission.CAMERA),
                openCamera,
                mFragment.getString(
                    if (isOCR) R.string.belveren_sdk_permissions_camera else R.string.belveren_sdk_permissions_camera_using_safety
                ),
                cameraPermissionFailed,
                // the settings button goes to the app's settings only for a scan (ifPermissionFailToSetting)
                cancel.takeUnless { isOCR },
                context.getString(R.string.belveren_sdk_default_btn_cancel),
                mFragment.getString(if (isOCR) R.string.belveren_sdk_open_camera_settings else R.string.belveren_sdk_open_camera)
            )

            // When checkPermissions() returns true, this method runs openCamera itself and tags
            // S51E. Otherwise any outcome is left to the runnables handed to
            // AndroidPermissionUtil.
            if (rtnBoo) {
                openCamera.run()
                tag(Beagle.ScreenTag.S51E)
            }

            // This action tag is sent whenever the lock was free, whatever the permission outcome.
            tag(Beagle.ActionTag.A89)
        }
    }

    // ----------------------------------------------------------------------
    //  上傳身份證圖片、並對圖片裡的文字解析
    // ----------------------------------------------------------------------
    /**
     * 上傳圖片 (身份證正反面)
     */
    private fun callUploadImageApi(img1: ByteArray, img2: ByteArray) {
        // In this file this is called only from the SCAN_IDCARD result, once both image byte
        // arrays have been read.
        mInterface.aquireNetworkApiProcess().run {
            MainScope().launchProgress(
                this.uiComponent,
                block = UploadImageApiBlock(
                    this,
                    this@AuthIdentityPagePresenter,
                    img1,
                    img2
                )
            )
        }
    }

    internal fun newApiCall_UploadImage(): SpecialApiCall<ReqParamUploadImage> {
        return UploadImageApiCall()
    }

    /**
     * imgType is passed through from the caller, and the presenter is passed so the callback can
     * reach it.
     */
    internal fun newApiCallback_UploadImage(
        imgType: Int,
        img1: ByteArray,
        img2: ByteArray
    ): SpecialApiCallback<ReqParamUploadImage, ReqUploadImage, ResUploadImage> {
        return UploadImageApiCallback(
            img1 = img1,
            img2 = img2,
            imgType = imgType,
            presenter = this
        )
    }

    /**
     * OCRImageUtil.identityCard() parses resDecObj.ImgInfo. Both branches read ImgInfo[0] as the
     * front image and ImgInfo[1] as the reverse, so at least two entries are expected. On success,
     * the card data, both image IDs and both byte arrays are stored and the form is autofilled. On
     * failure, only the two image IDs are kept.
     */
    internal fun checkAllFieldOCR(
        resDecObj: ResUploadImage,
        img1: ByteArray,
        img2: ByteArray
    ) {

        OCRImageUtil.identityCard(
            mActivity,
            resDecObj.ImgInfo
        ).also { ocrInfo ->

            val ocrAutofillInfo = OCRImageAutofillInfo(AuthIdentityType.GENERAL)
            // When check is true, taiwanIDCard must be non-null, because `!!` throws otherwise.
            if (ocrInfo.check) {
                ocrAutofillInfo.run {
                    this.taiwanIDCard = ocrInfo.taiwanIDCard!!
                    this.frontImgID = resDecObj.ImgInfo[0].ImgID
                    this.frontImgData = img1
                    this.reverseImgID = resDecObj.ImgInfo[1].ImgID
                    this.reverseImgData = img2
                }
                mModel.ocrImageAutofillInfo = ocrAutofillInfo
                autofillInfo()
            } else {
                ocrAutofillInfo.run {
                    this.frontImgID = resDecObj.ImgInfo[0].ImgID
                    this.reverseImgID = resDecObj.ImgInfo[1].ImgID
                }
                mModel.ocrImageAutofillInfo = ocrAutofillInfo

                // With the P55 flag set, the uploaded image IDs are used with the values already
                // in the form, and no alert is shown. Otherwise the user is offered a retry or
                // manual input.
                if (mModel.isP55SpecialNameFail) {
                    showNextPageByP55FailSpecialWord()
                } else {
                    showFailOCRAlert()
                }
            }
        }
    }

    /**
     * Underage14_20 and Underage7_14 go straight to setAuthIdentityState() using the model's AD
     * dates, the location code, the selected issue type and the OCR image IDs. OldMan and Adult
     * get the confirm dialog first, and any other age type does nothing. userAgeType must already
     * have been set by onDetermine(), and the model values must be non-null because of `!!`.
     */
    private fun showNextPageByP55FailSpecialWord() {
        when (userAgeType) {
            UserAgeType.Underage14_20, UserAgeType.Underage7_14 -> {
                setAuthIdentityState(
                    NATIONALITY_ID,
                    mModel.idno.get()!!,
                    mModel.cname.get()!!,
                    mModel.birthDayByAD.get()!!,
                    mModel.issueDateByAD.get()!!,
                    mModel.issueLocValue.get()!!,
                    getIssueType(),
                    mModel.ocrImageAutofillInfo.frontImgID,
                    mModel.ocrImageAutofillInfo.reverseImgID
                )
            }
            UserAgeType.OldMan, UserAgeType.Adult -> {
                prepareAndShowConfirmDialog()
            }
            else -> {

            }
        }

    }

    /**
     * "Try again" calls onScanIDCard() with the same isOCR, and "input manually" goes to
     * ManualInputClickListener. The default of true resets the P55 flag when the user retries.
     */
    fun showFailOCRAlert(isOCR: Boolean = true) {
        AlertUtil.show(
            mActivity,
            mActivity.getString(R.string.belveren_sdk_register_complete_page_upload_fail_alert_msg),
            DialogInterface.OnClickListener { dialog, which ->
                onScanIDCard(isOCR)
            },
            mActivity.getString(R.string.belveren_sdk_register_complete_page_upload_fail_alert_try_again),
            ManualInputClickListener(),
            mActivity.getString(R.string.belveren_sdk_register_complete_page_upload_fail_alert_input_manually)
        )
    }

    /**
     * The touch is forwarded to SoftwareKeyboard.dispatchTouchEvent(), together with a callback
     * that clears focus from the given view when that view is non-null.
     */
    fun dispatchTouchEvent(ev: MotionEvent?, view: View?, activity: Activity) {
        (SoftwareKeyboard.dispatchTouchEvent(ev, view, activity) {
            view?.run {
                view.clearFocus()
            }
        })
    }

    /**
     * The alert uses the base class's apiProcess UI, not a newly acquired process. The message is
     * built from the response's rtnMsg and rtnCode through ApiErrorPresenter. The positive button
     * wraps clickEvent in AuthenticationFailClickListener.
     */
    internal fun showAuthenticationFailDialog(resDecObj: BaseResponse, clickEvent: () -> Unit) {
        apiProcess.uiComponent.alert(
            resIdTitle = R.string.belveren_sdk_default_alert_title_verify_fail,
            msg = ApiErrorPresenter.formatResRtnCodeExceptionMsg(
                resDecObj.rtnMsg,
                resDecObj.rtnCode
            ),
            positiveBtnListener = AuthenticationFailClickListener(clickEvent),
            resIdPositiveButtonName = R.string.belveren_sdk_default_alert_btn_determine
        )
    }


}
