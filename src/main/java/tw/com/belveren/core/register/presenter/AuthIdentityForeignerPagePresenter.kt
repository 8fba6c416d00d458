/*
 * Drives the foreign-resident identity form: it refills fields, checks each field as it changes,
 * enables the confirm button only when every check passes, and submits the form to the server.
 * init must run first. It creates regExpGod, assigns the inherited checkFieldUtil and loads the
 * nationality table, which every later check reads. It then refills the form from saved StateUtil
 * state or, if there is none, from the autofill info that setBundle placed on the model. Date
 * pickers, the nationality page and text watchers write into mModel through setters or check
 * methods, then call checkAllField, which locks or unlocks the fragment's button. onDetermine
 * launches the check call. Its callback builds an AuthIdentityForeignerInfo, saves the form state
 * and routes to document upload or the legal representative page according to the user's age type.
 */
package tw.com.belveren.core.register.presenter

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import com.belveren.trackingsdk.tag
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiErrorPresenter
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqCheckAuthForeigner
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.Question
import tw.com.belveren.core.api.res.model.ResCheckAuthForeigner
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.ActivityRequesCode
import tw.com.belveren.core.config.fixed.StaticFileUtil
import tw.com.belveren.core.config.fixed.model.Nationality
import tw.com.belveren.core.register.AuthIdentityForeignerField
import tw.com.belveren.core.register.AuthIdentityForeignerInfo
import tw.com.belveren.core.register.AuthIdentityInfo
import tw.com.belveren.core.register.AuthIdentityType
import tw.com.belveren.core.register.CheckAuthAutofillUtil
import tw.com.belveren.core.register.StateUtil
import tw.com.belveren.core.register.UniformType
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.VerifyP55CNameFailData
import tw.com.belveren.core.register.data.AuthAutofillInfo
import tw.com.belveren.core.register.data.ForeignerAuthAPIAutofillInfo
import tw.com.belveren.core.register.fragment.AuthIdentityForeignerPageFragment
import tw.com.belveren.core.register.model.AuthIdentityForeignerPageModel
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.DatePickerUtil
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.ClickLock
import tw.com.belveren.core.util.DateTimeUtil
import tw.com.belveren.core.util.SoftwareKeyboard
import tw.com.belveren.core.util.UserAgeType
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.UserNameField
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.nationality.NationalityActivity
import v1.Beagle

/**
 * The interface's network process is handed to the base presenter at construction.
 * callCheckAuthForeignerApi asks the interface for one again on each submit, and the error
 * handlers ask for one again to show alerts.
 */
class AuthIdentityForeignerPagePresenter( var mActivity: BaseActivity ,
                                          var mModel: AuthIdentityForeignerPageModel,
                                          var mFragment: AuthIdentityForeignerPageFragment,
                                          var mInterface: UserCompetenceInterface
): AuthIdentityBasePresenter( mActivity, mModel, mInterface.aquireNetworkApiProcess() ) {

    /**
     * Created in init. Every check method reads its regex hints from it, so calling any of them
     * before init throws, because the property is lateinit.
     */
    private lateinit var regExpGod : RegExpGod
    /**
     * Despite the name, this holds the parsed Nationality array loaded in init. Every nationality
     * check and lookup searches this array.
     */
    private lateinit var nationalityJsonString : Array<Nationality>
    /**
     * Shared by the three date pickers and the nationality page, so only one of them can be
     * opening at a time. The picker listeners release it, and onActivityResult releases it for the
     * nationality page.
     */
    private val clickLock: ClickLock = ClickLock()

    fun init(){
        mInterface.setTagName(mFragment.getFragmentTagName())

        // The button starts locked. Only checkAllField unlocks it, once every field passes.
        mInterface.appBarUpdater.clearRightStatus()
        mInterface.appBarUpdater.setPageTitle(mActivity.getString(R.string.belveren_sdk_auth_identity_foreigner_page_title), R.drawable.belveren_sdk_toolbar_left_arrow)
        mFragment.lockButton()

        // These two must exist before initSetData, because the refill checks run through them.
        regExpGod = RegExpGod(mActivity)
        checkFieldUtil = FieldCheckUtil(regExpGod)

        // Loaded before refilling, so restored nationality values can be matched against the
        // table.
        nationalityJsonString = StaticFileUtil.listNationality(mActivity)

        // Refill has to come before observe, so the fields already hold their restored values when
        // observation begins.
        this.initSetData()
        this.observe()
    }

    /**
     * Refills the fields first, then clears the legal-representative state held by StateUtil.
     */
    fun initSetData() {
        this.backStateAutofillInfo()

        StateUtil.clearLegalRepState(mActivity)
    }

    /**
     * Runs only when no saved foreigner state exists. Nothing is applied unless the type is
     * DEFAULT and the object is the foreigner subtype. Each value is copied only if it passes the
     * same check the form uses, so an invalid autofill value is skipped and does not produce a
     * warning.
     */
    private fun autofillInfo(){
        if( mModel.authAutofillInfo.authIdentityType == AuthIdentityType.DEFAULT &&
            mModel.authAutofillInfo is ForeignerAuthAPIAutofillInfo ) {

            val autofillInfo = (mModel.authAutofillInfo as ForeignerAuthAPIAutofillInfo)

            //uniformType
            if( CheckAuthAutofillUtil.checkUniformType(autofillInfo.uniformType) ){
                // Only the two known types select a button. onUniformTypeChange then reads the
                // group and shows or hides the expire-date layout to match.
                if( autofillInfo.uniformType == UniformType.GENERAL_RESIDENCY.type )
                    mFragment.setUniformTypeRadiogroup(R.id.uniform_type_radioButton1)
                else if( autofillInfo.uniformType == UniformType.PERMANENT_RESIDENCY.type )
                    mFragment.setUniformTypeRadiogroup(R.id.uniform_type_radioButton2)

                this.onUniformTypeChange()
            }

            //nationalityID
            if( CheckAuthAutofillUtil.checkNationalityID(nationalityJsonString, autofillInfo.nationalityID) ) {
                // If getNationality returns null, the field stays unset. The stored name and ID
                // come from the table entry, not from the autofill value.
                CheckAuthAutofillUtil.getNationality(nationalityJsonString, autofillInfo.nationalityID)?.let{
                    this.setNationalityID(it.nationalityName, it.nationalityID.toString())
                }
            }

            //uniformID
            if( checkFieldUtil.check(FieldType.ResidentIdentityNumber, autofillInfo.uniformID) ){
                // Text values go straight into the model. Dates go through their setters, so the
                // display string, the slash string and the year, month and day parts stay in step.
                mModel.uniformID.set(autofillInfo.uniformID)
            }

            //cName
            if( checkFieldUtil.check(FieldType.UserName, autofillInfo.cname) ){
                mModel.cname.set(autofillInfo.cname)
            }

            //birthDay
            if( CheckAuthAutofillUtil.checkBirthDayGeneral(autofillInfo.birthDay, Date().time, mActivity) ){
                this.setBirthDay( autofillInfo.birthDayYY, autofillInfo.birthDayMM, autofillInfo.birthDayDD )
            }

            //uniformExpireDate
            if( CheckAuthAutofillUtil.checkUniformExpireDate(autofillInfo.uniformExpireDate, Date().time) ){
                this.setUniformExpireDate( autofillInfo.uniformExpireDateYY, autofillInfo.uniformExpireDateMM, autofillInfo.uniformExpireDateDD )
            }

            //uniformIssueDate
            if( CheckAuthAutofillUtil.checkUniformIssueDate(autofillInfo.uniformIssueDate, Date().time) ){
                this.setUniformIssueDate( autofillInfo.uniformIssueDateYY, autofillInfo.uniformIssueDateMM, autofillInfo.uniformIssueDateDD )
            }

            //uniformNumber
            if( checkFieldUtil.check(FieldType.ResidentIdentityReverseNumber, autofillInfo.uniformNumber) ){
                mModel.uniformNumber.set(autofillInfo.uniformNumber)
            }

            //email
            if( checkFieldUtil.check(FieldType.Email, autofillInfo.email) ){
                mModel.email.set(autofillInfo.email)
            }

            //checkAllField
            this.checkAllField( AuthIdentityForeignerField.NOT_FIELD, null )
        }
    }

    /**
     * Saved state wins over bundle autofill. The state is written in
     * onAuthIdentityForeignerNextStep, so it exists after the user has passed this page once. The
     * fields here are refilled in a different order than in autofillInfo, but each is still
     * validated before it is set.
     */
    private fun backStateAutofillInfo() {
        val authIdentityForeignerState = StateUtil.getAuthIdentityForeignerState(mActivity)
        if (authIdentityForeignerState != null) {
            // 這裡不使用該 state 回填 uniformType radioButton

            //uniformID
            if( checkFieldUtil.check(FieldType.ResidentIdentityNumber, authIdentityForeignerState.uniformID) ){
                mModel.uniformID.set(authIdentityForeignerState.uniformID)
            }

            //uniformIssueDate
            if( CheckAuthAutofillUtil.checkUniformIssueDate(authIdentityForeignerState.uniformIssueDate, Date().time) ){
                this.setUniformIssueDate( authIdentityForeignerState.uniformIssueDateYY,
                                          authIdentityForeignerState.uniformIssueDateMM,
                                          authIdentityForeignerState.uniformIssueDateDD )
            }

            //uniformExpireDate
            if( CheckAuthAutofillUtil.checkUniformExpireDate(authIdentityForeignerState.uniformExpireDate, Date().time) ){
                this.setUniformExpireDate( authIdentityForeignerState.uniformExpireDateYY,
                                           authIdentityForeignerState.uniformExpireDateMM,
                                           authIdentityForeignerState.uniformExpireDateDD )
            }

            //nationalityID
            if( CheckAuthAutofillUtil.checkNationalityID(nationalityJsonString, authIdentityForeignerState.nationalityValue) ) {
                CheckAuthAutofillUtil.getNationality(nationalityJsonString, authIdentityForeignerState.nationalityValue)?.let{
                    this.setNationalityID(it.nationalityName, it.nationalityID.toString())
                }
            }

            //cName
            if( checkFieldUtil.check(FieldType.UserName, authIdentityForeignerState.cname) ){
                mModel.cname.set(authIdentityForeignerState.cname)
            }

            //birthDay
            if( CheckAuthAutofillUtil.checkBirthDayGeneral(authIdentityForeignerState.birthDay, Date().time, mActivity) ){
                this.setBirthDay( authIdentityForeignerState.birthDayYY, authIdentityForeignerState.birthDayMM, authIdentityForeignerState.birthDayDD )
            }

            //uniformNumber
            if( checkFieldUtil.check(FieldType.ResidentIdentityReverseNumber, authIdentityForeignerState.uniformNumber) ){
                mModel.uniformNumber.set(authIdentityForeignerState.uniformNumber)
            }

            //email
            if( checkFieldUtil.check(FieldType.Email, authIdentityForeignerState.email) ){
                mModel.email.set(authIdentityForeignerState.email)
            }

            //checkAllField
            this.checkAllField( AuthIdentityForeignerField.NOT_FIELD, null )
        } else {
            this.autofillInfo()
        }
    }

    /**
     * Must run before init for the autofill to take effect, because init reads authAutofillInfo
     * only once. A null bundle or a missing key leaves the model unchanged. The cast throws if the
     * stored value is not an AuthAutofillInfo.
     */
    fun setBundle(bundle: Bundle?){
        if (bundle != null) {
            bundle.getSerializable("field_auth_autofill_info")?.let {
                mModel.authAutofillInfo = it as AuthAutofillInfo
            }
        }
    }

    /**
     * Both the API call and the tracking tag happen only when the inherited pre-submit check
     * passes.
     */
    fun onDetermine(){
        if( checkAllFieldsBeforeDetermine() ){
            this.callCheckAuthForeignerApi()
            tag(Beagle.ActionTag.A148)
        }
    }

    /**
     * The first listener, paired with the cancel label, does nothing. Only the second, paired with
     * the back-confirm label, pops the fragment back stack.
     */
    fun onBack() {
        AlertUtil.show(mActivity, mActivity.getString(R.string.belveren_sdk_default_alert_title),
            mActivity.getString(R.string.belveren_sdk_auth_identity_back_alert_msg),
            DialogInterface.OnClickListener { dialog, which -> },
            mActivity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
            null,
            { dialog, which ->
                this.onClickBack()
            },
            mActivity.getString(R.string.belveren_sdk_auth_identity_back_alert_determine),
            null)
    }

    private fun onClickBack() {
        mFragment.popBackStack()
    }

    /**
     * ######################################
     * ### 國籍
     * ######################################
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 10002: 國籍選擇頁的 request code
        if (requestCode == ActivityRequesCode.NATIONALITY_ID) {
            // The lock is released whatever the result code, so a cancelled nationality pick still
            // lets the user open the page again.
            clickLock.unlock()
            if (resultCode == Activity.RESULT_OK && null != data) {
                //取得選取結果, 並塞入到ui顯示端
                val entry = data.getSerializableExtra("ResultData") as Map.Entry<*, *>?
                if( entry != null ) {
                    // The entry comes from the result extra named ResultData and is cast to
                    // Map.Entry.
                    LogUtil.log("entry.getValue(): ${entry.value} , entry.getKey(): ${entry.key}")

                    // The key is taken as the nationality ID and the value as the display name.
                    // Both casts to String throw if the selection page sent other types.
                    this.setNationalityID(entry.value as String, entry.key as String)
                    this.checkAllField(AuthIdentityForeignerField.NATIONALITY_ID, null)
                }
            }
        }
    }

    /**
     * ######################################
     * ### 居留證種類
     * ######################################
     */
    fun onUniformTypeChange() {
        // If neither known button is checked, nothing changes and no check runs.
        val uniformTypeRadioBtnId: Int = mFragment.uniformTypeRadiogroup()
        if (uniformTypeRadioBtnId == R.id.uniform_type_radioButton1) {
            mFragment.updateResidencyFronImg(true) //居留證畫面改為一般居留證
            // This flag also decides whether checkAllField requires a valid expire date.
            mModel.isShowUniformExpireDateLayout.set(true) //居留證到期日Layout顯示
            this.checkAllField(AuthIdentityForeignerField.NOT_FIELD, null)
            tag(Beagle.ActionTag.A142)
        } else if (uniformTypeRadioBtnId == R.id.uniform_type_radioButton2) {
            mFragment.updateResidencyFronImg(false)
            mModel.isShowUniformExpireDateLayout.set(false) //居留證到期日Layout不顯示
            // Hiding the layout turns the expire-date requirement off in checkAllField, so the
            // button can unlock without an expire date.
            this.checkAllField(AuthIdentityForeignerField.NOT_FIELD, null)
            tag(Beagle.ActionTag.A142)
        }
    }

    /**
     * 取得目前勾選居留證種類 UniformType
     */
    private fun getUniformType(): UniformType {
        // callCheckAuthForeignerApi calls this only after matching one of the two buttons, so
        // there it never returns UNKNOWN. The type's type field is what the request sends.
        val checkedId = mFragment.uniformTypeRadiogroup()
        if (checkedId == R.id.uniform_type_radioButton1) {
            return UniformType.GENERAL_RESIDENCY
        } else if (checkedId == R.id.uniform_type_radioButton2) {
            return UniformType.PERMANENT_RESIDENCY
        } else {
            return UniformType.UNKNOWN
        }
    }

    /**
     * ######################################
     * ### ID
     * ######################################
     */
    fun afterUniformIDChanged(editable: Editable) {
        // Passing the Editable makes checkAllField validate the text just typed instead of the
        // model's uniformID.
        this.checkFieldUniformID(editable)
        this.checkAllField(AuthIdentityForeignerField.UNIFORM_ID, editable)
    }

    fun checkFieldUniformID(editable: Editable): Boolean {
        // On failure, the warning is a regex hint looked up by key. An empty string clears the
        // warning.
        val rtnErr = checkFieldUtil.checkWithRtnErr(FieldType.ResidentIdentityNumber, editable.toString())
        if (rtnErr.isOk) {
            mModel.uniformIDWarning.set("")
        } else {
            mModel.uniformIDWarning.set(regExpGod.getRegexHint("RegexHint014"))
        }
        return rtnErr.isOk
    }

    /**
     * ######################################
     * ### 發證日期
     * ######################################
     */
    fun uniformIssueDateLayoutOnClick() {
        // The lock is taken before the dialog opens, so a second tap cannot open another picker.
        // Both the confirm and cancel listeners release it.
        if( clickLock.isNoLock() ) {
            clickLock.lock()
            DatePickerUtil.showADDatePickerDialog(mActivity,
                { date, view ->
                    clickLock.unlock()

                    // Calendar.MONTH is zero-based, hence the +1. For example, a picked date in
                    // March gives MONTH 2, so month becomes 3.
                    val calendar = Calendar.getInstance()
                    calendar.time = date

                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    LogUtil.log("adYear:${year} month:${month} day:${day}")

                    setUniformIssueDate(year, month, day)
                    this.checkAllField(AuthIdentityForeignerField.UNIFORM_ISSUE_DATE, null)
                },
                View.OnClickListener {
                    clickLock.unlock()
                },
                DateTimeUtil.getRocFirstYear(),
                DateTimeUtil.getTaipeiDate()
            )
            tag(Beagle.ActionTag.A144)
        }
    }

    /**
     * Stores one date in three forms. The display string is built from the ROC date format
     * resource, which receives the AD year. The slash string is what every check reads. The year,
     * month and day are also kept separately. The check then runs on the slash form, so the
     * warning always matches the value just set.
     */
    private fun setUniformIssueDate(adYear: Int, month: Int, day: Int){
        val rocDateString = String.format(mActivity.getString(R.string.belveren_sdk_roc_date_format),
            adYear,
            month, day)

        mModel.uniformIssueDate.set(rocDateString)
        mModel.uniformIssueDateByAD.set( DateTimeUtil.genSlashDateString(adYear, month, day))
        mModel.uniformIssueDateYY.set(adYear)
        mModel.uniformIssueDateMM.set(month)
        mModel.uniformIssueDateDD.set(day)

        // The fragment restyles the field once it holds a value.
        mFragment.uniformIssueDateEditTextColor()
        this.checkFieldUniformIssueDate(mModel.uniformIssueDateByAD.get())
    }

    /**
     * Judges the date against the current time, sets or clears the issue-date warning, and returns
     * the result for callers that need it.
     */
    fun checkFieldUniformIssueDate(uniformIssueDate: String?): Boolean {
        val boolean = CheckAuthAutofillUtil.checkUniformIssueDate(uniformIssueDate, Date().time)
        if (boolean) {
            mModel.uniformIssueDateWarning.set("")
        } else {
            mModel.uniformIssueDateWarning.set(regExpGod.getRegexHint("RegexHint020"))
        }
        return boolean
    }

    /**
     * ######################################
     * ### 居留證到期日
     * ######################################
     */
    fun uniformExpireDateLayoutOnClick() {
        // Same lock pattern as the issue-date picker. Only the range differs: it comes from
        // DateTimeUtil's minimum and maximum expire dates.
        if( clickLock.isNoLock() ) {
            clickLock.lock()
            DatePickerUtil.showADDatePickerDialog(mActivity,
                { date, view ->
                    clickLock.unlock()

                    val calendar = Calendar.getInstance()
                    calendar.time = date

                    val year = calendar.get(Calendar.YEAR)
                    // Zero-based month again. For example, December gives MONTH 11, so month
                    // becomes 12.
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    LogUtil.log("adYear:${year} month:${month} day:${day}")

                    setUniformExpireDate(year, month, day)
                    this.checkAllField(AuthIdentityForeignerField.UNIFORM_EXPIRE_DATE, null)
                },
                View.OnClickListener {
                    clickLock.unlock()
                },
                DateTimeUtil.getMinUniformExpireDate(),
                DateTimeUtil.getMaxUniformExpireDate()
            )
            tag(Beagle.ActionTag.A145)
        }
    }

    /**
     * Mirrors setUniformIssueDate for the expire fields. The slash form written here is what
     * checkAllField reads while the expire layout is shown.
     */
    private fun setUniformExpireDate(adYear: Int, month: Int, day: Int){
        val rocDateString = String.format(mActivity.getString(R.string.belveren_sdk_roc_date_format),
            adYear,
            month, day)

        mModel.uniformExpireDate.set(rocDateString)
        mModel.uniformExpireDateByAD.set( DateTimeUtil.genSlashDateString(adYear, month, day))
        mModel.uniformExpireDateYY.set(adYear)
        mModel.uniformExpireDateMM.set(month)
        mModel.uniformExpireDateDD.set(day)

        mFragment.uniformExpireDateEditTextColor()
        this.checkFieldUniformExpireDate(mModel.uniformExpireDateByAD.get())
    }

    fun checkFieldUniformExpireDate(uniformExpireDate: String?): Boolean {
        // The check is relative to now, so a date that passed earlier can fail later if it is
        // re-checked after that date has gone by.
        val boolean = CheckAuthAutofillUtil.checkUniformExpireDate(uniformExpireDate, Date().time)
        if (boolean) {
            mModel.uniformExpireDateWarning.set("")
        } else {
            mModel.uniformExpireDateWarning.set(regExpGod.getRegexHint("RegexHint021"))
        }
        return boolean
    }

    /**
     * ######################################
     * ### 國籍
     * ######################################
     */
    fun nationalityIDLayoutOnClick() {
        // The fragment launches the page, so the result arrives through the fragment. The lock is
        // released only when that result reaches onActivityResult here.
        if( clickLock.isNoLock() ) {
            clickLock.lock()
            NationalityActivity.startActivityForResult(mFragment, ActivityRequesCode.NATIONALITY_ID)
            tag(Beagle.ActionTag.A146)
        }
    }

    /**
     * Keeps the display name and the ID in separate fields. Only the ID is validated against the
     * nationality table.
     */
    private fun setNationalityID(name: String, value: String){
        mModel.nationality.set(name)
        mModel.nationalityValue.set(value)

        mFragment.nationalityIdEditTextColor()
        this.checkFieldNationalityID(mModel.nationalityValue.get())
    }

    fun checkFieldNationalityID(nationalityID: String?): Boolean {
        // A null ID or one not in the table fails, and the nationality warning is shown.
        val boolean = CheckAuthAutofillUtil.checkNationalityID(nationalityJsonString, nationalityID)
        if (boolean) {
            mModel.nationalityIDWarning.set("")
        } else {
            mModel.nationalityIDWarning.set(regExpGod.getRegexHint("RegexHint019"))
        }
        return boolean
    }

    /**
     * ######################################
     * ### 中文姓名
     * ######################################
     */
    fun afterCNameChanged(editable: Editable) {
        // Order matters. The server-rejection check runs after the format check and may overwrite
        // the warning it just cleared. It acts only when the format passed.
        val boolean = this.checkFieldCName(editable)
        this.checkFieldCNameByVerifyP55Fail(boolean, editable)
        this.checkAllField(AuthIdentityForeignerField.USER_NAME, editable)
    }

    fun onClickCName() {
        tag(Beagle.EventTag.E75)
    }

    /**
     * A failure of kind ErrorType_BeforeAfterBlank_Length gets its own hint. Every other failure
     * kind shares the second hint.
     */
    fun checkFieldCName(editable: Editable): Boolean {
        val rtnErr = checkFieldUtil.checkWithRtnErr(FieldType.UserName, editable.toString())
        if (rtnErr.isOk) {
            mModel.cnameWarning.set("")
        } else {
            // errorType 2 使用另一個格式提示
            if( rtnErr.errorType == UserNameField.ErrorType_BeforeAfterBlank_Length ) {
                mModel.cnameWarning.set(regExpGod.getRegexHint("RegexHint028"))
            } else {
                mModel.cnameWarning.set(regExpGod.getRegexHint("RegexHint003"))
            }
        }
        return rtnErr.isOk
    }

    /**
     * Trims leading and trailing whitespace once focus leaves the field. A null name is left as it
     * is.
     */
    fun onFocusCNameChange(view: View, hasFocus: Boolean) {
        if(!hasFocus) {
            if( mModel.cname.get() != null ) {
                mModel.cname.set(mModel.cname.get()!!.trim())
            }
        }
    }

    /**
     * Has an effect only after the server has rejected a name and verifyP55CNameFailData was
     * recorded. If checkCNameChange returns false for the current text, the server's message
     * replaces the warning that checkFieldCName just cleared.
     */
    fun checkFieldCNameByVerifyP55Fail(check: Boolean, editable: Editable){
        if( check && mModel.verifyP55CNameFailData != null ){
            if( !mModel.verifyP55CNameFailData!!.checkCNameChange( editable.toString() ) ){
                mModel.cnameWarning.set( mModel.verifyP55CNameFailData!!.rtnMsg )
            }
        }
    }

    /**
     * ######################################
     * ### 生日
     * ######################################
     */
    fun birthDayLayoutOnClick() {
        if( clickLock.isNoLock() ) {
            clickLock.lock()
            // The upper bound comes from DateTimeUtil.getAge7(), so dates after it cannot be
            // picked.
            DatePickerUtil.showADDatePickerDialog(mActivity,
                { date, view ->
                    clickLock.unlock()

                    val calendar = Calendar.getInstance()
                    calendar.time = date

                    val year = calendar.get(Calendar.YEAR)
                    // Zero-based month, plus one, as in the other pickers.
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    LogUtil.log("adYear:${year} month:${month} day:${day}")

                    setBirthDay(year, month, day)
                    this.checkAllField(AuthIdentityForeignerField.BIRTH_DAY, null)
                },
                View.OnClickListener {
                    clickLock.unlock()
                },
                DateTimeUtil.getRocFirstYear(),
                DateTimeUtil.getAge7()
            )
            tag(Beagle.ActionTag.A147)
        }
    }

    /**
     * Same three-form storage as the other date setters. The separate year, month and day are also
     * what createAuthIdentityInfo later reads to decide the age type.
     */
    private fun setBirthDay(adYear: Int, month: Int, day: Int){
        val rocDateString = String.format(mActivity.getString(R.string.belveren_sdk_roc_date_format),
            adYear,
            month, day)

        mModel.birthDay.set(rocDateString)
        mModel.birthDayByAD.set( DateTimeUtil.genSlashDateString(adYear, month, day))
        mModel.birthDayYY.set(adYear)
        mModel.birthDayMM.set(month)
        mModel.birthDayDD.set(day)

        mFragment.birthDayEditTextColor()
        this.checkFieldBirthDay(mModel.birthDayByAD.get())
    }

    fun checkFieldBirthDay(birthDa: String?): Boolean {
        // The activity is passed into the birthday check along with the current time.
        val boolean = CheckAuthAutofillUtil.checkBirthDayGeneral(birthDa, Date().time, mActivity)
        if (boolean) {
            mModel.birthDayWarning.set("")
        } else {
            mModel.birthDayWarning.set(regExpGod.getRegexHint("RegexHint016"))
        }
        return boolean
    }

    /**
     * ######################################
     * ### uniformNumber
     * ######################################
     */
    fun afterUniformNumberChanged(editable: Editable) {
        // The Editable lets checkAllField see the new reverse number before the model's value is
        // used.
        this.checkFieldUniformNumber(editable)
        this.checkAllField(AuthIdentityForeignerField.UNIFORM_NUMBER, editable)
    }

    fun onClickUniformNumber() {
        tag(Beagle.EventTag.E74)
    }

    fun checkFieldUniformNumber(editable: Editable): Boolean {
        // The same rule is used by autofill, by refill and by checkAllField, so all paths accept
        // the same values.
        val rtnErr = checkFieldUtil.checkWithRtnErr(FieldType.ResidentIdentityReverseNumber, editable.toString())
        if (rtnErr.isOk) {
            mModel.uniformNumberWarning.set("")
        } else {
            mModel.uniformNumberWarning.set(regExpGod.getRegexHint("RegexHint015"))
        }
        return rtnErr.isOk
    }

    /**
     * ######################################
     * ### 確定
     * ######################################
     */
    override fun checkAllField(authIdentityForeignerField: Any, editable: Editable?) {
        // Every check is recomputed on each call, so the result covers the whole form, not just
        // the changed field. Only the field named by the first argument is read from the Editable;
        // the rest come from the model.
        var uniformIDBoolean: Boolean = false
        uniformIDBoolean = if( authIdentityForeignerField == AuthIdentityForeignerField.UNIFORM_ID ) checkFieldUtil.check(FieldType.ResidentIdentityNumber, editable.toString())
        else checkFieldUtil.check(FieldType.ResidentIdentityNumber, mModel.uniformID.get())

        // The issue date is always required, whichever residency type is checked.
        val uniformIssueDateBoolean = CheckAuthAutofillUtil.checkUniformIssueDate(mModel.uniformIssueDateByAD.get(), Date().time)

        //一般居留證檢查居留證到期日，無居留證不檢查
        var uniformExpireDateBoolean= true
        // The !! requires the layout flag to be non-null. When it is false, as for permanent
        // residency, the expire date is not checked at all.
        if( mModel.isShowUniformExpireDateLayout.get()!! ){
            uniformExpireDateBoolean = CheckAuthAutofillUtil.checkUniformExpireDate(mModel.uniformExpireDateByAD.get(), Date().time)
        }

        val nationalityBoolean = CheckAuthAutofillUtil.checkNationalityID(nationalityJsonString, mModel.nationalityValue.get())

        var cNameBoolean = false
        // When the name is the field being edited, its Editable text is checked; otherwise the
        // model's cname.
        cNameBoolean = if( authIdentityForeignerField == AuthIdentityForeignerField.USER_NAME ) checkFieldUtil.check(FieldType.UserName, editable.toString())
        else checkFieldUtil.check(FieldType.UserName, mModel.cname.get())

        val birthDayBoolean = CheckAuthAutofillUtil.checkBirthDayGeneral(mModel.birthDayByAD.get(), Date().time, mActivity)

        var uniformNumberBoolean = false
        uniformNumberBoolean = if( authIdentityForeignerField == AuthIdentityForeignerField.UNIFORM_NUMBER ) checkFieldUtil.check(FieldType.ResidentIdentityReverseNumber, editable.toString())
        else checkFieldUtil.check(FieldType.ResidentIdentityReverseNumber, mModel.uniformNumber.get())

        // Starts true, so the name is blocked by a server rejection only after one has been
        // recorded.
        var cNameByVerifyP55FailBoolean = true
        if( mModel.verifyP55CNameFailData != null ){
            val cName :String? = if( authIdentityForeignerField == AuthIdentityForeignerField.USER_NAME ) editable.toString()
            else mModel.cname.get()

            // For the edited field the Editable text is compared; otherwise the model's cname is.
            cNameByVerifyP55FailBoolean = mModel.verifyP55CNameFailData!!.checkCNameChange( cName )
        }

        // All eight checks must pass for the button to unlock. For example, a complete
        // permanent-residency form with no expire date still unlocks, because the expire check
        // stays true. Email is not among the checks.
        if( uniformIDBoolean && uniformIssueDateBoolean
            && uniformExpireDateBoolean
            && nationalityBoolean
            && cNameBoolean && birthDayBoolean && uniformNumberBoolean
            && cNameByVerifyP55FailBoolean ){
            mFragment.unlockButton()
            tag(Beagle.EventTag.E76)

        } else {

            mFragment.lockButton()
            tag(Beagle.EventTag.E77)
        }
    }

    /**
     * Each submit gets a process from the interface and runs in a new MainScope, with progress
     * shown on the process's UI component.
     */
    private fun callCheckAuthForeignerApi(){
        val apiProcess = mInterface.aquireNetworkApiProcess()
        MainScope().launchProgress(apiProcess.uiComponent) {
            try {
                // init returns the URL that callApi uses.
                val apiUrl = apiProcess.init()
                val uniformTypeRadioBtnId: Int = mFragment.uniformTypeRadiogroup()
                // General residency uses the overload that carries the expire date. Permanent
                // residency uses the one without it. With neither button checked, no call is made.
                if (uniformTypeRadioBtnId == R.id.uniform_type_radioButton1) {
                    apiProcess.callApi(apiUrl,
                        newApiCall_CheckAuthForeigner(),
                        newApiCallback_CheckAuthForeigner(
                            getUniformType(),
                            mModel.nationalityValue.get()!!,
                            mModel.uniformID.get()!!,
                            mModel.cname.get()!!,
                            mModel.birthDayByAD.get()!!,
                            mModel.uniformExpireDateByAD.get()!!,
                            mModel.uniformIssueDateByAD.get()!!,
                            mModel.uniformNumber.get()!!,
                            mModel.email.get()!!,
                            mModel.question.get()!!.ID,
                            mModel.answer.get()!!,
                            mModel.questionList.get()!!
                        ) )

                } else if (uniformTypeRadioBtnId == R.id.uniform_type_radioButton2) {
                    // 不帶 uniformExpireDate
                    apiProcess.callApi(apiUrl,
                        newApiCall_CheckAuthForeigner(),
                        newApiCallback_CheckAuthForeigner(
                            getUniformType(),
                            mModel.nationalityValue.get()!!,
                            mModel.uniformID.get()!!,
                            mModel.cname.get()!!,
                            mModel.birthDayByAD.get()!!,
                            mModel.uniformIssueDateByAD.get()!!,
                            mModel.uniformNumber.get()!!,
                            mModel.email.get()!!,
                            mModel.question.get()!!.ID,
                            mModel.answer.get()!!,
                            mModel.questionList.get()!!
                        ) )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine cancels normally instead of being
                // reported as an API error.
                if (e is CancellationException) throw e
                // The listener passed to the error presenter does nothing.
                apiProcess.apiErrorPresenter.handleError(e) { _, _ -> }
            }
        }
    }

    /**
     * Posts reqParams.data with reqHeaders to the member service's checkAuthForeigner endpoint,
     * using apiServiceGetter and ctx provided by CommonApiCall.
     */
    private fun newApiCall_CheckAuthForeigner(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx)
                    .checkAuthForeigner(reqParams.data, reqHeaders)
            }
        }
    }

    /**
     * Used for permanent residency. The request carries no expire date, and the AuthIdentityInfo
     * built on success gets an empty string for it. Kotlin chooses this overload because the call
     * passes eleven arguments.
     */
    private fun newApiCallback_CheckAuthForeigner(uniformType: UniformType, nationalityID: String,
                                                  uniformID: String, cname: String, birthDay: String,
                                                  uniformIssueDate: String, uniformNumber: String,
                                                  email: String, questionID: Long, answer: String, questionList: ArrayList<Question>
    ): CommonApiCallback<ReqCheckAuthForeigner, ResCheckAuthForeigner> {
        return object : CommonApiCallback<ReqCheckAuthForeigner, ResCheckAuthForeigner>() {
            /**
             * Email, question ID, answer and question list are not sent. They only travel on
             * inside the AuthIdentityInfo.
             */
            override suspend fun prepareReqData(): ReqCheckAuthForeigner {
                return ReqCheckAuthForeigner(uniformType.type, nationalityID, uniformID, cname, birthDay,
                    uniformIssueDate, uniformNumber)
            }

            /**
             * On success the captured values, not the current model, build the info. Edits made
             * while the call was running therefore do not reach it.
             */
            override suspend fun onResponseDataSuccess(resDecObj: ResCheckAuthForeigner) {
                //Next setp
                onAuthIdentityForeignerNextStep(createAuthIdentityInfo(
                    uniformType, nationalityID, uniformID, cname, birthDay, "",
                    uniformIssueDate, uniformNumber, email, questionID, answer, questionList
                ))
            }

            /**
             * Errors that are not server return codes go to the base handling and its return
             * value. Every server return code is handled here, and true is returned for all of
             * them.
             */
            override suspend fun onErrorConsume(e: Throwable): Boolean {
                if (e !is ResRtnCodeException) {
                    return super.onErrorConsume(e)
                }

                e.responseData.apply {
                    if (rtnCode == 10100952) { // 結束頁面
                        // Shows an alert titled with the verify-failed string. The activity
                        // finishes only when its button is pressed.
                        mInterface.aquireNetworkApiProcess().uiComponent.alert(R.string.belveren_sdk_default_alert_title_verify_fail, //"驗證失敗",
                            ApiErrorPresenter.formatResRtnCodeExceptionMsg(rtnMsg, rtnCode),
                            { dialog, which -> mActivity.finish() },
                            R.string.belveren_sdk_default_alert_btn_determine)

                    } else if (rtnCode == 10100856) { // 登出並回登入頁
                        // Logout and return to login happen only from the alert's button.
                        mInterface.aquireNetworkApiProcess().uiComponent.alert(R.string.belveren_sdk_default_alert_title_verify_fail, //"驗證失敗",
                            ApiErrorPresenter.formatResRtnCodeExceptionMsg(rtnMsg, rtnCode),
                            { dialog, which -> UserInfoUtil.logoutGoToLogin( mActivity ) },
                            R.string.belveren_sdk_default_alert_btn_determine)

                    } else if (rtnCode == 10100889) { // 驗證P55CNameFail
                        // Records the rejected name and message. checkAllField then keeps the
                        // button locked until checkCNameChange accepts the name, and the page
                        // scrolls to the name field.
                        mModel.verifyP55CNameFailData = VerifyP55CNameFailData( rtnMsg, cname )
                        mModel.cnameWarning.set( rtnMsg )

                        mFragment.scrollCName()
                        mFragment.lockButton()

                    } else if (rtnCode == 10100890) { // 仍進入下一步
                        // Proceeds exactly as onResponseDataSuccess does.
                        onAuthIdentityForeignerNextStep(createAuthIdentityInfo(
                            uniformType, nationalityID, uniformID, cname, birthDay, "",
                            uniformIssueDate, uniformNumber, email, questionID, answer, questionList
                        ))

                    } else {
                        // Any other code goes to this callback's error presenter with a listener
                        // that does nothing.
                        apiErrorPresenter.handleError(e) { btn: DialogInterface, k: Int -> }
                    }
                }
                return true
            }

            /**
             * Gives CommonApiCallback the response class that onResponseDataSuccess receives.
             */
            override fun getResDataClass(): Class<ResCheckAuthForeigner> {
                return ResCheckAuthForeigner::class.java
            }
        }
    }

    /**
     * Used for general residency, chosen by its twelve arguments. The handling is the same as the
     * other overload, except that the expire date goes into both the request and the
     * AuthIdentityInfo.
     */
    private fun newApiCallback_CheckAuthForeigner(uniformType: UniformType, nationalityID: String,
                                                  uniformID: String, cname: String, birthDay: String,
                                                  uniformExpireDate: String, uniformIssueDate: String,
                                                  uniformNumber: String, email: String, questionID: Long,
                                                  answer: String, questionList: ArrayList<Question>
    ): CommonApiCallback<ReqCheckAuthForeigner, ResCheckAuthForeigner> {
        return object : CommonApiCallback<ReqCheckAuthForeigner, ResCheckAuthForeigner>() {
            override suspend fun prepareReqData(): ReqCheckAuthForeigner {
                // The expire date sits between birthDay and uniformIssueDate in this request.
                return ReqCheckAuthForeigner(
                    uniformType.type, nationalityID, uniformID, cname, birthDay, uniformExpireDate,
                    uniformIssueDate, uniformNumber
                )
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResCheckAuthForeigner) {
                //Next setp
                onAuthIdentityForeignerNextStep(createAuthIdentityInfo(
                    uniformType, nationalityID, uniformID, cname, birthDay, uniformExpireDate,
                    uniformIssueDate, uniformNumber, email, questionID, answer, questionList
                ))
            }

            override suspend fun onErrorConsume(e: Throwable): Boolean {
                if (e !is ResRtnCodeException) {
                    return super.onErrorConsume(e)
                }

                e.responseData.apply {
                    if (rtnCode == 10100952) { // 結束頁面
                        mInterface.aquireNetworkApiProcess().uiComponent.alert(R.string.belveren_sdk_default_alert_title_verify_fail, //"驗證失敗",
                            ApiErrorPresenter.formatResRtnCodeExceptionMsg(rtnMsg, rtnCode),
                            { dialog, which -> mActivity.finish() },
                            R.string.belveren_sdk_default_alert_btn_determine)

                    } else if (rtnCode == 10100856) { // 登出並回登入頁
                        mInterface.aquireNetworkApiProcess().uiComponent.alert(R.string.belveren_sdk_default_alert_title_verify_fail, //"驗證失敗",
                            ApiErrorPresenter.formatResRtnCodeExceptionMsg(rtnMsg, rtnCode),
                            { dialog, which -> UserInfoUtil.logoutGoToLogin( mActivity )  },
                            R.string.belveren_sdk_default_alert_btn_determine)

                    } else if (rtnCode == 10100889) { // 驗證P55CNameFail
                        // Same name-rejection handling as the other overload. The stored name is
                        // the one sent in this request.
                        mModel.verifyP55CNameFailData = VerifyP55CNameFailData( rtnMsg, cname )
                        mModel.cnameWarning.set( rtnMsg )

                        mFragment.scrollCName()
                        mFragment.lockButton()

                    } else if (rtnCode == 10100890) { // 仍進入下一步
                        // Continues exactly as on success, carrying the expire date.
                        onAuthIdentityForeignerNextStep(createAuthIdentityInfo(
                            uniformType, nationalityID, uniformID, cname, birthDay, uniformExpireDate,
                            uniformIssueDate, uniformNumber, email, questionID, answer, questionList
                        ))

                    } else {
                        apiErrorPresenter.handleError(e) { btn: DialogInterface, k: Int -> }
                    }
                }
                return true
            }

            override fun getResDataClass(): Class<ResCheckAuthForeigner> {
                return ResCheckAuthForeigner::class.java
            }
        }
    }

    /**
     * The age type comes from the model's birthday parts, not from the birthDay argument. Adult or
     * OldMan gives FOREIGNER. Underage7_14 or Underage14_20 gives FOREIGNER_UNDERAGE. Any other
     * age type leaves the type as AuthIdentityForeignerInfo sets it.
     */
    private fun createAuthIdentityInfo(uniformType: UniformType, nationalityID: String,
                                       uniformID: String, cname: String, birthDay: String,
                                       uniformExpireDate: String, uniformIssueDate: String,
                                       uniformNumber: String, email: String = "", questionID: Long = 0,
                                       answer: String = "", questionList: ArrayList<Question> = ArrayList()
    ): AuthIdentityInfo {
        val authIdentityInfo = AuthIdentityForeignerInfo()

        // The !! requires that setBirthDay has stored all three parts.
        val year = mModel.birthDayYY.get()!!
        val month = mModel.birthDayMM.get()!!
        val day = mModel.birthDayDD.get()!!
        // The current time and the activity go into UserAgeType.check along with the parts.
        val userAgeType = UserAgeType.check(year, month, day, Date().time, mActivity)

        if (userAgeType == UserAgeType.Adult || userAgeType == UserAgeType.OldMan) {
            authIdentityInfo.authIdentityType =
                AuthIdentityType.FOREIGNER
        } else if (userAgeType == UserAgeType.Underage7_14 ||
            userAgeType == UserAgeType.Underage14_20
        ) {
            authIdentityInfo.authIdentityType =
                AuthIdentityType.FOREIGNER_UNDERAGE
        }

        // The values are copied unchanged from the arguments, so the info matches what was
        // submitted.
        authIdentityInfo.uniformType = uniformType
        authIdentityInfo.nationalityID = nationalityID
        authIdentityInfo.uniformID = uniformID
        authIdentityInfo.cname = cname
        authIdentityInfo.birthDay = birthDay
        authIdentityInfo.uniformExpireDate = uniformExpireDate
        authIdentityInfo.uniformIssueDate = uniformIssueDate
        authIdentityInfo.uniformNumber = uniformNumber
        authIdentityInfo.email = email
        authIdentityInfo.questionID = questionID
        authIdentityInfo.answer = answer
        authIdentityInfo.questionList = questionList

        return authIdentityInfo
    }


    /**
     * Acts only on FOREIGNER or FOREIGNER_UNDERAGE; any other type does nothing. Both routes first
     * save the current model as foreigner state, which backStateAutofillInfo reads to refill the
     * form when the page is built again.
     */
    private fun onAuthIdentityForeignerNextStep( authIdentityInfo: AuthIdentityInfo ) {
        if (authIdentityInfo.authIdentityType === AuthIdentityType.FOREIGNER) {
            StateUtil.setAuthIdentityForeignerState(
                mActivity,
                StateUtil.mappingAuthIdentityForeignerState(mModel)
            )

            mInterface.onPageUploadUniformDocument(authIdentityInfo)

        } else if (authIdentityInfo.authIdentityType === AuthIdentityType.FOREIGNER_UNDERAGE) {
            StateUtil.setAuthIdentityForeignerState(
                mActivity,
                StateUtil.mappingAuthIdentityForeignerState(mModel)
            )

            // Underage users go to the legal representative page instead of document upload.
            mInterface.onPageLegalRep(authIdentityInfo)
        }
    }

    /**
     * ######################################
     * ### dispatchTouchEvent
     * ######################################
     */
    fun dispatchTouchEvent(ev: MotionEvent?, view: View?, activity: Activity) {
        // The callback clears focus from the given view. A null view makes the callback do
        // nothing.
        SoftwareKeyboard.dispatchTouchEvent(ev, view, activity, Runnable {
            view?.clearFocus()
        })
    }
}
