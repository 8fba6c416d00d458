/*
 * Runs the identity-check page for users without an ID card, where the user enters an ID number,
 * name, birthday and email. Each field is checked as it changes, and the result sets a warning
 * text in mModel. checkAllField then locks or unlocks the fragment's confirm button. On confirm, a
 * check request is sent; success or code 10100890 saves the page state and moves on to the
 * legal-rep page. init must run before any check method, because it creates regExpGod and
 * checkFieldUtil. setBundle must run before init if the bundle's autofill data is to be applied.
 */
package tw.com.belveren.core.register.presenter

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View

import com.belveren.trackingsdk.tag

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.MainScope

import retrofit2.Response

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.ReqCheckAuthIDNO
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.Question
import tw.com.belveren.core.api.res.model.ResCheckAuthIDNO
import tw.com.belveren.core.api.component.ApiErrorPresenter
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.fixed.StaticFileUtil
import tw.com.belveren.core.config.fixed.model.IssueLoc
import tw.com.belveren.core.register.AuthIdentityField
import tw.com.belveren.core.register.AuthIdentityInfo
import tw.com.belveren.core.register.CheckAuthAutofillUtil
import tw.com.belveren.core.register.StateUtil
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.VerifyP55CNameFailData
import tw.com.belveren.core.register.data.AuthAutofillInfo
import tw.com.belveren.core.register.data.NativeAuthAPIAutofillInfo
import tw.com.belveren.core.register.data.OCRImageAutofillInfo
import tw.com.belveren.core.register.fragment.AuthIdentityNoIDCardPageFragment
import tw.com.belveren.core.register.model.AuthIdentityNoIDCardPageModel
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.DatePickerUtil
import tw.com.belveren.core.util.ClickLock
import tw.com.belveren.core.util.DateTimeUtil
import tw.com.belveren.core.util.SoftwareKeyboard
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.UserNameField
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.user.UserInfoUtil

import v1.Beagle

/**
 * The base presenter gets a network process here, at construction, and
 * callCheckAuthIdentityApiByNoIDCard asks mInterface for a process again on every confirm.
 */
class AuthIdentityNoIDCardPagePresenter(
    var mActivity: BaseActivity,
    var mModel: AuthIdentityNoIDCardPageModel,
    var mFragment: AuthIdentityNoIDCardPageFragment,
    var mInterface: UserCompetenceInterface
) : AuthIdentityBasePresenter(
    mActivity,
    mModel,
    mInterface.aquireNetworkApiProcess()
) {

    /**
     * Stops a second tap from opening another date picker while one is showing; both picker
     * callbacks unlock it.
     */
    private val clickLock = ClickLock()
    /**
     * Sets the date the birthday picker opens on. It is replaced by the last picked date, but
     * birthdays filled in by autofill or restored state do not change it.
     */
    private var mSelectBirthday = DateTimeUtil.getBirthdayPickerDefaultDate()
    /**
     * Set only in init; calling a check method such as checkFieldIDNO before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var regExpGod: RegExpGod
    private var issueLocJsonString: Array<IssueLoc>? = null

    /**
     * Sent as the nationality in the request and passed on unchanged to the legal-rep page.
     */
    private val NATIONALITY_ID: String = "1206"

    /**
     * The button is locked first, so it becomes usable only if the checkAllField run at the end of
     * autofill passes. regExpGod and checkFieldUtil must exist before initSetData, because
     * autofill runs field checks.
     */
    fun init(){
        mInterface.setTagName(mFragment.getFragmentTagName())
        mInterface.appBarUpdater.clearRightStatus()
        mInterface.appBarUpdater.setPageTitle(mActivity.getString(R.string.belveren_sdk_auth_identity_noid_card_page_title), R.drawable.belveren_sdk_toolbar_left_arrow)
        mFragment.lockButton()
        regExpGod = RegExpGod(mActivity)
        checkFieldUtil = FieldCheckUtil(regExpGod)
        issueLocJsonString = StaticFileUtil.listIssueLoc(mActivity)
        initSetData()
        observe()
    }

    /**
     * Saved page state takes precedence over bundle autofill. The legal-rep state is cleared every
     * time this page is set up.
     */
    fun initSetData() {
        backStateAutofillInfo()
        StateUtil.clearLegalRepState(mActivity)
    }

    /**
     * Only NativeAuthAPIAutofillInfo fills fields; any other type, OCRImageAutofillInfo included,
     * leaves them as they are. Each value is copied only if it passes its own check, so an invalid
     * ID number leaves that field unset rather than showing a warning.
     */
    private fun autofillInfo(){
        mModel.authAutofillInfo.let {
            when (it) {
                is NativeAuthAPIAutofillInfo -> {
                    if (checkFieldUtil.check(FieldType.IdentityNumber,it.idno)) {
                        mModel.idno.set(it.idno)
                    }

                    if (checkFieldUtil.check(FieldType.UserName,it.cname)) {
                        mModel.cname.set(it.cname)
                    }

                    // The birthday is checked against the current time before its year, month and
                    // day parts are applied.
                    if(CheckAuthAutofillUtil.checkBirthDayNoIDCard(it.birthDay, Date().time, mActivity)){
                        setBirthDay(it.birthDayYY, it.birthDayMM, it.birthDayDD)
                    }

                    if (checkFieldUtil.check(FieldType.Email,it.email)) {
                        mModel.email.set(it.email)
                    }
                }
                else -> {

                }
            }
        }

        checkAllField(AuthIdentityField.NOT_FIELD,null)
    }

    /**
     * Restores the values saved by onPageLegalRep when the user comes back from the next page; in
     * that case autofill is not applied at all.
     */
    private fun backStateAutofillInfo(){

        StateUtil.getAuthIdentityNoIDCardState(mActivity)?.let { state ->
            if (checkFieldUtil.check(FieldType.IdentityNumber,state.idno)) {
                mModel.idno.set(state.idno)
            }

            if (checkFieldUtil.check(FieldType.UserName,state.cname)) {
                mModel.cname.set(state.cname)
            }

            if(CheckAuthAutofillUtil.checkBirthDayNoIDCard(state.birthDay, Date().time, mActivity)){
                setBirthDay(state.birthDayYY, state.birthDayMM, state.birthDayDD)
            }

            if (checkFieldUtil.check(FieldType.Email,state.email)) {
                mModel.email.set(state.email)
            }

            checkAllField(AuthIdentityField.NOT_FIELD,null)
        }?: autofillInfo() // 如果回來時候是空的則帶入預設autofillInfo
    }

    /**
     * The cast throws ClassCastException if the stored object is not an AuthAutofillInfo. The
     * object is also kept in the typed field that matches its subtype.
     */
    fun setBundle(bundle: Bundle?){
        bundle?.let { objBundle ->

            objBundle.getSerializable("field_auth_autofill_info")?.let {
                mModel.authAutofillInfo = it as AuthAutofillInfo
                if (mModel.authAutofillInfo is OCRImageAutofillInfo) {
                    mModel.ocrImageAutofillInfo = it as OCRImageAutofillInfo
                }else if (mModel.authAutofillInfo is NativeAuthAPIAutofillInfo) {
                    mModel.ntiveAuthAPIAutofillInfo = it as NativeAuthAPIAutofillInfo
                }
            }

        }
    }

    /**
     * The request is sent and A155 tagged only when checkAllFieldsBeforeDetermine returns true.
     */
    fun onDetermine(){
        if(checkAllFieldsBeforeDetermine()){//全部通過後進行認證流程
            callCheckAuthIdentityApiByNoIDCard()
            tag(Beagle.ActionTag.A155)
        }
    }

    /**
     * The cancel button does nothing; the determine button pops this page off the back stack.
     */
    fun onBack(){
        AlertUtil.show(mActivity,
            mActivity.getString(R.string.belveren_sdk_default_alert_title),
            mActivity.getString(R.string.belveren_sdk_auth_identity_back_alert_msg),
            DialogInterface.OnClickListener { _, _ -> },
            mActivity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
            null,
            DialogInterface.OnClickListener { _, _ -> onClickBack() },
            mActivity.getString(R.string.belveren_sdk_auth_identity_back_alert_determine),
            null
        )
    }

    // call ui
    private fun onClickBack(){
        mFragment.popBackStack()
    }

    // call ui
    fun birthDayLayoutOnClick(){
        // The dialog receives the current picker bounds and mSelectBirthday as its starting date.
        if(clickLock.isNoLock()){
            clickLock.lock()
            DatePickerUtil.showROCDatePickerDialog(
                mActivity,
                { date, _ ->
                    clickLock.unlock()
                    // Calendar.MONTH counts from zero, so a March date gives 2, which becomes 3
                    // here.
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    val adYear = calendar[Calendar.YEAR]
                    val month = calendar[Calendar.MONTH] + 1
                    val day = calendar[Calendar.DAY_OF_MONTH]
                    LogUtil.log("adYear:$adYear month:$month day:$day")

                    // Sets the birthday fields and their warning, then checkAllField re-evaluates
                    // the button with the new birthday.
                    setBirthDay(
                        adYear,
                        month,
                        day
                    )
                    checkAllField(AuthIdentityField.BIRTH_DAY,null)
                    // Stored so the next time the picker opens it starts on this date.
                    mSelectBirthday = calendar

                },{ v -> clickLock.unlock() },
                DateTimeUtil.getNotfullAge14(),
                DateTimeUtil.getAge7(),
                mSelectBirthday
            )

            tag(Beagle.ActionTag.A154)
        }
    }

    /**
     * The warning is set first. The button check then uses the editable's text for the ID number
     * rather than the model value.
     */
    fun afterIDNOChanged(editable: Editable){
        checkFieldIDNO(editable)
        checkAllField(AuthIdentityField.IDENTITY_NUMBER,editable)
        tag(Beagle.EventTag.E79)
    }

    /**
     * call ui:afterIDNOChanged
     * 確認IDNO結果通知
     */
    fun checkFieldIDNO(editable: Editable):Boolean{
        // An empty string clears the warning; a failure shows the hint and tags E83. The same isOk
        // result is returned.
        return checkFieldUtil.checkWithRtnErr(FieldType.IdentityNumber,editable.toString()).let {
            if(it.isOk){
                mModel.idnoWarning.set("")
            }else{
                mModel.idnoWarning.set(regExpGod.getRegexHint("RegexHint005"))
                tag(Beagle.EventTag.E83)
            }
            it.isOk
        }
    }

    // afterCNameChanged-checkFieldCNameByVerifyP55Fail -checkFieldCName
    fun afterCNameChanged(editable: Editable){
        // The format check runs first. If it passes and a stored name-check failure rejects the
        // new text, the server message replaces the warning that was just cleared.
        checkFieldCNameByVerifyP55Fail(checkFieldCName(editable),editable)
        checkAllField(AuthIdentityField.USER_NAME,editable)
        tag(Beagle.EventTag.E78)
    }

    // call ui
    fun checkFieldCName(editable: Editable):Boolean{
        return checkFieldUtil.checkWithRtnErr(FieldType.UserName,editable.toString()).let {
            if(it.isOk){
                mModel.cnameWarning.set("")
            }else {
                // A leading or trailing blank error gets its own hint; every other name error
                // shares one hint.
                if (it.errorType == UserNameField.ErrorType_BeforeAfterBlank_Length) {
                    mModel.cnameWarning.set(regExpGod.getRegexHint("RegexHint028"))
                } else {
                    mModel.cnameWarning.set(regExpGod.getRegexHint("RegexHint003"))
                }
                tag(Beagle.EventTag.E81)
            }
            it.isOk
        }
    }

    // call ui
    fun onFocusCNameChange(view: View, hasFocus: Boolean) {
        // Surrounding blanks are trimmed only when focus leaves the name field, not while typing.
        if (!hasFocus) { //失去focus且非null時去除前後空白
            if (mModel.cname.get() != null) {
                mModel.cname.set(
                    mModel.cname.get()!!.trim()
                )
            }
        }
    }

    /**
     * call ui:afterCNameChanged
     * 判斷是否為驗證P55 fail後變更
     */
    fun checkFieldCNameByVerifyP55Fail(check:Boolean,editable: Editable){
        // Only runs when the format check passed, so a format warning is never overwritten by the
        // server message.
        if(check && mModel.verifyP55CNameFailData != null) {
            mModel.verifyP55CNameFailData?.let {
                if(!it.checkCNameChange(editable.toString())){
                    mModel.cnameWarning.set(it.rtnMsg)
                }
            }
        }
    }

    /**
     * Stores three forms of the date: an ROC-format display string, an AD slash string, and
     * separate year, month and day values. The AD string is what validation, checkAllField and the
     * request use.
     */
    private fun setBirthDay(adYear: Int, month: Int, day: Int){
        mModel.birthDay.set(
            String.format(
                mActivity.getString(R.string.belveren_sdk_roc_date_format),
                DateTimeUtil.ADYear2ROCYear(adYear),month,day)
        )
        mModel.birthDayByAD.set(DateTimeUtil.genSlashDateString(adYear, month, day))

        mModel.birthDayYY.set(adYear)
        mModel.birthDayMM.set(month)
        mModel.birthDayDD.set(day)

        // The fragment updates the birthday text color once a date is set.
        mFragment.birthDayEditTextColor()
        // Validates the AD string just stored, so each call refreshes the birthday warning.
        checkFieldBirthDay(mModel.birthDayByAD.get())
    }

    /**
     * Clears the warning when the date passes; otherwise shows the hint and tags E82. Returns the
     * same result.
     */
    fun checkFieldBirthDay(birthDa: String?):Boolean{
        return CheckAuthAutofillUtil.checkBirthDayNoIDCard(birthDa, Date().time, mActivity).let {
            if(it){
                mModel.birthDayWarning.set("")
            }else{
                mModel.birthDayWarning.set(regExpGod.getRegexHint("RegexHint016"))
                tag(Beagle.EventTag.E82)
            }
            it
        }
    }

    // 全部欄位檢查要全部pass才可顯示可按狀態
    override fun checkAllField(authIdentityField: Any,editable: Editable?) {
        // The field being edited is read from the editable, since that is the current text; the
        // other fields come from the model.
        val checkCName: Boolean = if(authIdentityField == AuthIdentityField.USER_NAME){
            checkFieldUtil.check(FieldType.UserName,editable.toString())
        }else{
            checkFieldUtil.check(FieldType.UserName,mModel.cname.get())
        }

        val checkBirthday =  CheckAuthAutofillUtil.checkBirthDayNoIDCard(mModel.birthDayByAD.get(), Date().time, mActivity)

        val checkIdNo:Boolean = if(authIdentityField == AuthIdentityField.IDENTITY_NUMBER){
            checkFieldUtil.check(FieldType.IdentityNumber,editable.toString())
        }else{
            checkFieldUtil.check(FieldType.IdentityNumber,mModel.idno.get())
        }

        // cname是否有觸發驗證V55返回fail並且CHANGE驗證過
        //  true:無觸發驗證V55
        val result = if(mModel.verifyP55CNameFailData != null){
            // After a 10100889 response, the button stays locked until checkCNameChange accepts
            // the current name.
            val cnameStr: String? = if (authIdentityField == AuthIdentityField.USER_NAME){
                editable.toString()
            }else{
                mModel.cname.get()
            }
            mModel.verifyP55CNameFailData!!.checkCNameChange(cnameStr)
        } else {
            true
        }

        // The button unlocks only when all four checks are true; any failure locks it again.
        if(checkCName && checkBirthday && checkIdNo && result){
            mFragment.unlockButton()
        }else{
            mFragment.lockButton()
        }

    }

    /**
     * Every model value read below must be non-null, or the !! throws. The question and answer are
     * not set in this file.
     */
    private fun callCheckAuthIdentityApiByNoIDCard() {
        val process = mInterface.aquireNetworkApiProcess()

        MainScope().launchProgress(
            process.uiComponent
        ) {
            // The api returned by init is passed back into callApi together with the call and
            // callback.
            val api = process.init()

            val call = newApiCall_CheckAuthIDNO()
            val callback = newApiCallback_CheckAuthIDNO(
                NATIONALITY_ID, mModel.idno.get()!!, mModel.cname.get()!!,
                mModel.birthDayByAD.get()!!, mModel.email.get()!!,
                mModel.question.get()!!.ID, mModel.answer.get()!!, mModel.questionList.get()!!
            )

            process.callApi(api, call, callback)
        }

    }

    /**
     * reqParams.data, reqHeaders, apiServiceGetter and ctx are inherited from CommonApiCall.
     */
    private fun newApiCall_CheckAuthIDNO() : CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx).checkAuthIDNO(
                    reqParams.data,
                    reqHeaders
                )
            }
        }
    }

    /**
     * The values are captured when the request is sent, so edits made while it is running do not
     * change what is forwarded to the next page.
     */
    private fun newApiCallback_CheckAuthIDNO(
        nationalityID:String, idno:String, cname:String, birthDay:String, email:String, questionId:Long, answer:String, questionList: ArrayList<Question>
    ) : CommonApiCallback<ReqCheckAuthIDNO, ResCheckAuthIDNO> {
        return object : CommonApiCallback<ReqCheckAuthIDNO, ResCheckAuthIDNO>() {
            override suspend fun prepareReqData(): ReqCheckAuthIDNO {
                // Only nationality, ID number, name and birthday go into the request; email,
                // question, answer and the question list are only forwarded.
                return ReqCheckAuthIDNO(nationalityID, idno, cname, birthDay)
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResCheckAuthIDNO) {
                onPageLegalRep(nationalityID, idno, cname, birthDay, email, questionId, answer, questionList)
            }

            override suspend fun onErrorConsume(e: Throwable): Boolean {
                // Errors without a return code are left to the base callback.
                if (e !is ResRtnCodeException) { return super.onErrorConsume(e) }

                var rtnData: BaseResponse = e.responseData
                // For 10100855, the alert's confirm button closes the whole activity.
                if (rtnData.rtnCode == 10100855) {
                    // 出現alert，按下「確認」關閉頁面
                    apiProcess.uiComponent.alert(R.string.belveren_sdk_default_alert_title_verify_fail,
                        ApiErrorPresenter.formatResRtnCodeExceptionMsg(rtnData.rtnMsg,rtnData.rtnCode),
                        { dialog, which ->
                            mActivity.finish()
                        }, R.string.belveren_sdk_default_alert_btn_determine)
                } else if (rtnData.rtnCode == 10100856) {
                    // 出現alert，按下「確認」才進行登出頁
                    apiProcess.uiComponent.alert(R.string.belveren_sdk_default_alert_title_verify_fail,
                        ApiErrorPresenter.formatResRtnCodeExceptionMsg(rtnData.rtnMsg,rtnData.rtnCode),
                        { dialog, which ->
                            UserInfoUtil.logoutGoToLogin(mActivity)
                        }, R.string.belveren_sdk_default_alert_btn_determine)

                } else if (rtnData.rtnCode == 10100889) {
                    //儲存做驗證，C username變更通知
                    mModel.verifyP55CNameFailData = VerifyP55CNameFailData(rtnData.rtnMsg, cname)
                    // The submitted name is kept with the message, so checkAllField keeps the
                    // button locked until the name check passes.
                    mModel.cnameWarning.set(rtnData.rtnMsg)
                    mFragment.scrollCName()
                    mFragment.lockButton()
                } else if (rtnData.rtnCode == 10100890) { // 允許用戶繼續進行註冊
                    // This code is treated the same as success, and the user moves on.
                    onPageLegalRep(nationalityID, idno, cname, birthDay, email, questionId, answer, questionList)
                } else {
                    //其他錯誤交由此方法觸發alert
                    apiErrorPresenter.handleError(e) { _, _ ->

                    }
                }
                // Every return-code error is reported as consumed here, including the ones passed
                // to apiErrorPresenter with an empty handler.
                return true
            }

            override fun getResDataClass(): Class<ResCheckAuthIDNO> {
                return ResCheckAuthIDNO::class.java
            }
        }
    }

    // 前往法人代表page
    private fun onPageLegalRep(
        nationalityID:String, idno:String, cname:String, birthDay:String, email:String, questionId:Long, answer:String, questionList: ArrayList<Question>
    ) {
        // The state is saved before moving on, so returning to this page restores it through
        // backStateAutofillInfo.
        StateUtil.setAuthIdentityNoIDCardState(mActivity, StateUtil.mappingAuthIdentityNoIDCardState(mModel))
        mInterface.onPageLegalRep(createAuthIdentityInfo(
            nationalityID, idno, cname, birthDay, email, questionId, answer, questionList
        ))
    }

    // createAuthIdentityInfo
    private fun createAuthIdentityInfo(
        nationalityID:String, idno:String, cname:String, birthDay:String, email:String, questionId:Long, answer:String, questionList: ArrayList<Question>
    ): AuthIdentityInfo {
        return AuthIdentityInfo().apply {
            // Requires mModel.authAutofillInfo to have been set, normally by setBundle.
            authIdentityType = mModel.authAutofillInfo.authIdentityType

            this.nationalityID = nationalityID
            this.idno = idno
            this.cname = cname
            this.birthDay = birthDay
            this.email = email
            this.questionID = questionId
            this.answer = answer
            this.questionList = questionList
        }
    }

    /**
     * 隱藏鍵盤
     */
    fun dispatchTouchEvent(ev: MotionEvent?,view: View?,activity: Activity) {
        // When SoftwareKeyboard handles the touch and runs this Runnable, it clears focus from the
        // given view.
        SoftwareKeyboard.dispatchTouchEvent(ev,view,activity,Runnable {
            view?.clearFocus()
        })
    }
}
