/*
 * Runs the page where the user enters legal representatives, each row holding a name and a
 * cellphone number. It restores saved rows, checks every row to lock or unlock the submit button,
 * and keeps the list at five rows or fewer. On submit, a GENERAL identity runs one chained network
 * process: CheckLegalRepInfo, AuthIDNO, GetLoginInfo and then CheckVerifyStatus, whose success
 * alert finishes the activity. Any other identity type calls only CheckLegalRepInfo, and on
 * success saves the rows and opens the document upload page. The fragment owns the adapter and its
 * row list, and the presenter changes that list in place.
 */
package tw.com.belveren.core.register.presenter

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ObservableField
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.ApiErrorPresenter
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.SpecialApiCall
import tw.com.belveren.core.api.component.SpecialApiCallback
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.field.ReqParamAuthIDNO
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.LegalRepData
import tw.com.belveren.core.api.req.model.ReqAuthIDNO
import tw.com.belveren.core.api.req.model.ReqCheckLegalRepInfo
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.Question
import tw.com.belveren.core.api.res.model.ResCheckLegalRepInfo
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.register.AuthIdentityInfo
import tw.com.belveren.core.register.AuthIdentityType
import tw.com.belveren.core.register.LegalRepAdapter
import tw.com.belveren.core.register.ParentType
import tw.com.belveren.core.register.StateUtil
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.fragment.LegalRepPageFragment
import tw.com.belveren.core.register.model.LegalRepAdapterModel
import tw.com.belveren.core.register.model.LegalRepPageModel
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.SoftwareKeyboard
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.util.http.HttpRequestUtil
import tw.com.belveren.core.util.launchProgress
import v1.Beagle

/**
 * Needs init() to run before any method that builds an adapter or checks fields, because both
 * validators are lateinit and are only set there.
 */
class LegalRepPagePresenter(
    var mActivity: BaseActivity,
    var mModel: LegalRepPageModel,
    var mFragment: LegalRepPageFragment,
    var mInterface: UserCompetenceInterface
) {
    /**
     * Upper bound on rows. At this count the add-row layout is hidden, and onAddLegalRep adds
     * nothing more.
     */
    private val MAX_LEGAL_REP_COUNT = 5

    /**
     * Created in init(). Calling upDateAdapter or checkAllField earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var regExpGod: RegExpGod
    private lateinit var checkFieldUtil: FieldCheckUtil

    /**
     * Order matters here. The validators must exist before the first adapter is built. The button
     * starts locked and is only unlocked once checkAllField passes. Restoring saved state comes
     * last, so it can replace the default rows.
     */
    fun init() {
        mInterface.setTagName(mFragment.fragmentTagName)
        mInterface.appBarUpdater.setPageTitle(
            mActivity.getString(R.string.belveren_sdk_legal_rep_page_title)
        )
        regExpGod = RegExpGod(mActivity)
        checkFieldUtil = FieldCheckUtil(regExpGod)
        mFragment.legalRepAdapter = LegalRepAdapter(mFragment.createListItem(), this, regExpGod, checkFieldUtil)
        mFragment.lockButton()
        initSetData()
    }

    /**
     * 上下頁 返回狀態
     */
    fun initSetData(){
        // Restores the saved rows first, then clears the saved upload-document state, so only the
        // representative list carries over.
        backStateAutofillInfo()
        StateUtil.clearUploadLegalRepDocumentState(mActivity)
    }

    /**
     * 上下頁 返回狀態自動帶入資訊
     */
    private fun backStateAutofillInfo(){
        // Null when nothing was saved. Then nothing is scheduled, and the default rows from init()
        // stay in place.
        val legalRepState = StateUtil.getLegalRepState(mActivity)
        var legalRepAdapterModelList: MutableList<LegalRepAdapterModel> = mutableListOf()
       if(legalRepState != null){
           val legalRepDataList = legalRepState.legalRepData ?: mutableListOf()
           val parentType = legalRepState.parentType
           // With Parents, the first two saved rows are built with false and every later row with
           // true, which is the value onAddLegalRep gives to rows the user adds. For example,
           // three saved rows give false, false, true.
           if(parentType == ParentType.Parents.type){
               for(idx in legalRepDataList.indices){
                   val item = if(idx == 0 || idx == 1){
                       LegalRepAdapterModel(ObservableField(false))
                   }else{
                       LegalRepAdapterModel(ObservableField(true))
                   }
                   item.cname.set(legalRepDataList[idx].LegalRepName)
                   item.cellPhone.set(legalRepDataList[idx].LegalRepPhone)
                   legalRepAdapterModelList.add(item)
               }
           }else if(parentType == ParentType.SingleParent.type){
               for(idx in legalRepDataList.indices){
                   val item = if(idx == 0){
                       LegalRepAdapterModel(ObservableField(false))
                   }else{
                       LegalRepAdapterModel(ObservableField(true))
                   }
                   item.cname.set(legalRepDataList[idx].LegalRepName)
                   item.cellPhone.set(legalRepDataList[idx].LegalRepPhone)
                   legalRepAdapterModelList.add(item)
               }
           }
           // After 500 ms on the main thread, the adapter is rebuilt from the restored rows. The
           // fields are then rechecked, so the button matches the restored values instead of
           // staying locked.
           MainScope().launch{
               delay(500)
               upDateAdapter(legalRepAdapterModelList)
               checkAllField()
           }
        }
    }

    /**
     * Reads the identity info under the key "field_auth_identity_info". A missing bundle or key
     * leaves mModel.authIdentityInfo unchanged. A value of another type makes the cast throw
     * ClassCastException.
     */
    fun setBundle(bundle: Bundle?) {
        if (bundle != null) {
            val authIdentityInfo = bundle.getSerializable("field_auth_identity_info")
            if (authIdentityInfo != null) mModel.authIdentityInfo =
                authIdentityInfo as AuthIdentityInfo
        }
    }

    /**
     * Resets the list to the fragment's default rows.
     */
    fun upDateAdapter() {

        upDateAdapter(mFragment.createListItem())
    }

    /**
     * Builds a new adapter for every call. The add-row layout is shown only while there are fewer
     * than five rows. The button is locked again until the next checkAllField.
     */
    fun upDateAdapter(legalRepAdapterList: List<LegalRepAdapterModel>) {
        mFragment.legalRepAdapter =
            LegalRepAdapter(legalRepAdapterList, this, regExpGod, checkFieldUtil)
        if(legalRepAdapterList.size >= MAX_LEGAL_REP_COUNT) mFragment.hideAddItemLayout() else mFragment.showAddItemLayout()
        mFragment.legalRepAdapterNotifyDataSetChanged()
        mFragment.lockButton()
    }

    /**
     * Stops at the first row whose name fails the UserName check or whose cellphone fails the
     * Cellphone check, and locks the button. Only when every row passes is it unlocked, and that
     * includes an empty list, where the loop never runs.
     */
    fun checkAllField() {
        for (item in mFragment.legalRepAdapterListData) {
            if (!checkFieldUtil.checkWithRtnErr(FieldType.UserName, item.cname.get()).isOk) {
                mFragment.lockButton()
                return
            } else if(!checkFieldUtil.checkWithRtnErr(FieldType.Cellphone, item.cellPhone.get()).isOk) {
                mFragment.lockButton()
                return
            }
        }
        mFragment.unlockButton()
    }

    //呼叫CheckLegalRepInfo
    fun createLegalRepData(): List<LegalRepData>{
        val legalRepData :MutableList<LegalRepData> = mutableListOf()
        for (item in mFragment.legalRepAdapterListData) {
            legalRepData.add(LegalRepData(mFragment.parentType,  item.cname.get()!!, item.cellPhone.get()!!))
        }
        return legalRepData
    }

    /**
     * All calls share one process from mInterface, whose uiComponent shows progress. An exception
     * thrown anywhere in the block ends it at the catch below, so the later calls in the chain do
     * not run.
     */
    fun onDetermine() {
        val process = mInterface.aquireNetworkApiProcess()
        MainScope().launchProgress(process.uiComponent) {
            try {
                var api = process.init()
                // The identity type comes from the info put into mModel by setBundle.
                if(mModel.authIdentityInfo.authIdentityType == AuthIdentityType.GENERAL){
                    // This list is passed to AuthIDNO. CheckLegalRepInfo gets its own list, built
                    // again from the same rows.
                    val legalRepData = createLegalRepData()
                    // Each callApi returns the value that the next call takes. With false passed
                    // here, a CheckLegalRepInfo success stores nothing and does not navigate, so
                    // the chain goes on.
                    api = process.callApi(
                        api,
                        newApiCall_CheckLegalRepInfo(),
                        newApiCallback_CheckLegalRepInfo(createLegalRepData(), false, ApiCallBehavior.First)
                    )
                    // Sends the stored identity fields together with the representative list,
                    // marked Middle in the sequence.
                    api = process.callApi(
                        api,
                        newApiCall_AuthIDNO(),
                        newApiCallback_AuthIDNO(
                            mModel.authIdentityInfo.nationalityID,
                            mModel.authIdentityInfo.idno,
                            mModel.authIdentityInfo.cname,
                            mModel.authIdentityInfo.birthDay,
                            mModel.authIdentityInfo.issueDate,
                            mModel.authIdentityInfo.issueLoc,
                            mModel.authIdentityInfo.issueType,
                            mModel.authIdentityInfo.frontImgID,
                            mModel.authIdentityInfo.reverseImgID,
                            legalRepData,
                            mModel.authIdentityInfo.email,
                            mModel.authIdentityInfo.questionID,
                            mModel.authIdentityInfo.answer,
                            mModel.authIdentityInfo.questionList,
                            ApiCallBehavior.Middle
                        )
                    )
                    // On success, saves the raw login-info JSON through PrefsUtil.setUserInfo.
                    api = process.callApi(
                        api,
                        newApiCall_GetLoginInfo(), newApiCallback_GetLoginInfo(
                            ApiCallBehavior.Middle
                        )
                    )
                    // Marked Last. Its success handler shows the alert whose button finishes the
                    // activity.
                    CheckVerifyStatusApi(
                        process,
                        newApiCallback_CheckVerifyStatus(ApiCallBehavior.Last)
                    ).exec()
                }else{
                    // Single call marked OnlyOne. true makes the success handler save state and
                    // open the upload page.
                    process.callApi(
                        api,
                        newApiCall_CheckLegalRepInfo(),
                        newApiCallback_CheckLegalRepInfo(createLegalRepData(), true, ApiCallBehavior.OnlyOne)
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Shows a confirmation dialog. Cancel does nothing, and confirm pops the fragment back stack.
     */
    fun onBack() {
        AlertUtil.show(
            mActivity,
            mActivity.getString(R.string.belveren_sdk_default_alert_title),
            mActivity.getString(R.string.belveren_sdk_auth_identity_back_alert_msg),
            DialogInterface.OnClickListener { _, _ -> },
            mActivity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
            null,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    onClickBack()
                }
            },
            mActivity.getString(R.string.belveren_sdk_auth_identity_back_alert_determine),
            null
        )
    }

    private fun onClickBack() {
        mFragment.popBackStack()
    }

    /**
     * Casts the fragment's list to ArrayList, so that list must be an ArrayList. Going from 4 rows
     * to 5 adds the row and hides the add layout. At 5, no row is added, but tag A158 is still
     * sent.
     */
    fun onAddLegalRep() {
        val legalRepModList = mFragment.legalRepAdapterListData
        if(legalRepModList.size < MAX_LEGAL_REP_COUNT){
            (legalRepModList as ArrayList<LegalRepAdapterModel>).add(
                LegalRepAdapterModel(ObservableField(true))
            )
            if(legalRepModList.size >= MAX_LEGAL_REP_COUNT) mFragment.hideAddItemLayout()
            mFragment.scrollBottom()
            mFragment.legalRepAdapterNotifyDataSetChanged()
            checkAllField()
        }
        tag(Beagle.ActionTag.A158)
    }

    /**
     * An index outside the list makes removeAt throw. Going from 5 rows to 4 shows the add layout
     * again, and the fields are rechecked because the removed row may have been the one that
     * failed.
     */
    fun onDeleteLegalRep(index: Int){
        val legalRepModList = mFragment.legalRepAdapterListData
        (legalRepModList as ArrayList<LegalRepAdapterModel>).removeAt(index)
        if(legalRepModList.size < MAX_LEGAL_REP_COUNT) mFragment.showAddItemLayout()
        mFragment.legalRepAdapterNotifyDataSetChanged()
        checkAllField()
        tag(Beagle.ActionTag.A159)
    }

    /**
     * A160-父母/監護應為1人。
     */
    fun onClickSingleParent() {
        tag(Beagle.ActionTag.A160)
    }

    /**
     * A161-父母只有兩人，一父一母。
     */
    fun onClickParents() {
        tag(Beagle.ActionTag.A161)
    }

    //region newApiCallInstance

    /** API: CheckLegalRepInfo */
    internal fun newApiCall_CheckLegalRepInfo(): CommonApiCall {
        // reqParams and reqHeaders come from the CommonApiCall base, filled from the callback's
        // prepared request.
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx)
                    .checkLegalRepInfo(reqParams.data, reqHeaders)
            }
        }
    }

    /**
     * isUploadLegalRepDocument decides whether a success stores state and navigates. The chained
     * GENERAL flow passes false, and the single call passes true.
     */
    internal fun newApiCallback_CheckLegalRepInfo(legalRepData: List<LegalRepData>, isUploadLegalRepDocument: Boolean, apiCallBehavior: ApiCallBehavior):
            CommonApiCallback<ReqCheckLegalRepInfo, ResCheckLegalRepInfo> {
        return object :
            CommonApiCallback<ReqCheckLegalRepInfo, ResCheckLegalRepInfo>(apiCallBehavior) {
            override suspend fun prepareReqData(): ReqCheckLegalRepInfo {
                return ReqCheckLegalRepInfo(legalRepData)
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResCheckLegalRepInfo) {
                if(isUploadLegalRepDocument){
                    val parentType = mFragment.parentType
                    // The casts hold for callers here, because createLegalRepData returns a list
                    // built with mutableListOf. The saved state is what backStateAutofillInfo
                    // restores later.
                    StateUtil.setLegalRepState(mActivity, StateUtil.mappingLegalRepState(parentType, legalRepData as MutableList<LegalRepData>))
                    val authIdentityInfo = mModel.authIdentityInfo
                    // The rows are attached to the identity info handed to the upload page.
                    authIdentityInfo.legalRepDataList = legalRepData as MutableList<LegalRepData>
                    mInterface.onPageUploadLegalRepDocument(authIdentityInfo)
                }
            }

            /**
             * Errors other than ResRtnCodeException go to the base handler. Returning true at the
             * end marks the rest as handled here.
             */
            override suspend fun onErrorConsume(e: Throwable): Boolean {
                if (e !is ResRtnCodeException) return super.onErrorConsume(e)
                val resError = e.responseData
                // These two return codes show a verify-fail alert with the formatted server
                // message. Every other code goes to apiErrorPresenter.
                if (resError.rtnCode == 10100862 || resError.rtnCode == 10103601) {
                    val uiComponent = mInterface.aquireNetworkApiProcess().uiComponent
                    // Throws if the process has no UI component.
                    uiComponent!!
                    uiComponent.alert(
                        R.string.belveren_sdk_default_alert_title_verify_fail,
                        ApiErrorPresenter.formatResRtnCodeExceptionMsg(resError.rtnMsg, resError.rtnCode),
                        DialogInterface.OnClickListener { _, _ -> },
                        R.string.belveren_sdk_default_alert_btn_determine
                    )
                } else {
                    apiErrorPresenter.handleError(e) { _, _ -> }
                }
                return true
            }

            override fun getResDataClass(): Class<ResCheckLegalRepInfo> {
                return ResCheckLegalRepInfo::class.java
            }
        }
    }

    /** API: member/AuthIDNO */
    internal fun newApiCall_AuthIDNO(): SpecialApiCall<ReqParamAuthIDNO> {
        // The request data is sent as a multipart field. Each of img1 to img3 becomes a file part
        // only when it is non-null, and is passed as null otherwise.
        return object : SpecialApiCall<ReqParamAuthIDNO>() {
            override suspend fun exec(): Response<BaseEncResponse> {
                val service = apiServiceGetter.getMember(ctx)
                val data = reqParams.data
                return service.authIDNO(
                    HttpRequestUtil.genMultipartField(data),
                    reqParams.img1?.let { HttpRequestUtil.genMultipartFile(it) },
                    reqParams.img2?.let { HttpRequestUtil.genMultipartFile(it) },
                    reqParams.img3?.let { HttpRequestUtil.genMultipartFile(it) },
                    reqHeaders
                )
            }
        }
    }

    /**
     * Each argument is copied into ReqAuthIDNO unchanged. questionID is a plain Long and the rest
     * are nullable.
     */
    internal fun newApiCallback_AuthIDNO(
        nationalityID: String?,
        idno: String?,
        cname: String?,
        birthDay: String?,
        issueDate: String?,
        issueLoc: String?,
        issueType: String?,
        frontImgID: String?,
        reverseImgID: String?,
        legalRepData: List<LegalRepData>?,
        email: String?,
        questionID: Long,
        answer: String?,
        questionList: ArrayList<Question>?,
        apiCallBehavior: ApiCallBehavior
    ): SpecialApiCallback<ReqParamAuthIDNO, ReqAuthIDNO, BaseResponse> {
        return object :
            SpecialApiCallback<ReqParamAuthIDNO, ReqAuthIDNO, BaseResponse>(apiCallBehavior) {
            override suspend fun prepareReqParam(): ReqParamAuthIDNO {
                return ReqParamAuthIDNO().apply {
                    dataObj = ReqAuthIDNO(
                        nationalityID = nationalityID,
                        idno = idno,
                        cname = cname,
                        birthDay = birthDay,
                        issueDate = issueDate,
                        issueLoc = issueLoc,
                        issueType = issueType,
                        frontImgID = frontImgID,
                        reverseImgID = reverseImgID,
                        legalRepData = legalRepData,
                        email = email,
                        questionID = questionID,
                        answer = answer,
                        questionList = questionList
                    )
                }
            }

            /**
             * A success here does nothing, and the process moves on to the next call.
             */
            override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {

            }

            override fun getResDataClass(): Class<BaseResponse> {
                return BaseResponse::class.java
            }
        }
    }

    /** API: member/GetLoginInfo */
    internal fun newApiCall_GetLoginInfo(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter.getMember(ctx)
                    .getLoginInfo(reqParams.data, reqHeaders)
            }
        }
    }

    internal fun newApiCallback_GetLoginInfo(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResGetLoginInfo> {
        return object : CommonApiCallback<BaseRequest, ResGetLoginInfo>(apiCallBehavior) {
            /**
             * GetLoginInfo is sent with an empty BaseRequest body.
             */
            override suspend fun prepareReqData(): BaseRequest {
                return BaseRequest()
            }

            /**
             * This overload gets the raw JSON string, not the decoded object.
             */
            override suspend fun onResponseDataSuccess(resJson: String) {
                PrefsUtil.setUserInfo(mActivity, resJson)
            }

            override fun getResDataClass(): Class<ResGetLoginInfo> {
                return ResGetLoginInfo::class.java
            }
        }
    }

    /** API: CheckVerifyStatus */
    internal fun newApiCallback_CheckVerifyStatus(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResCheckVerifyStatus> {
        return object :
            CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(apiCallBehavior) {
            override suspend fun prepareReqData(): BaseRequest {
                return BaseRequest()
            }

            /**
             * Saves the raw status JSON. The decoded-object overload below handles the UI.
             */
            override suspend fun onResponseDataSuccess(resJson: String) {
                PrefsUtil.setUserCheckVerifyStatus(mActivity, resJson)
            }

            /**
             * Pressing the alert's button finishes the hosting activity, which ends the flow.
             */
            override suspend fun onResponseDataSuccess(resDecObj: ResCheckVerifyStatus) {
                AlertUtil.show(
                    mActivity,
                    mActivity.getString(R.string.belveren_sdk_legal_rep_api_success_alert_title),
                    mActivity.getString(R.string.belveren_sdk_legal_rep_api_success_alert_msg),
                    DialogInterface.OnClickListener { _, _ -> mActivity.finish() },
                    mActivity.getString(R.string.belveren_sdk_legal_rep_api_success_alert_button_determine)
                )
            }

            override fun getResDataClass(): Class<ResCheckVerifyStatus> {
                return ResCheckVerifyStatus::class.java
            }
        }
    }

    //endregion

    fun dispatchTouchEvent(ev: MotionEvent?, view: View?, activity: Activity) {
        // Passes the touch to SoftwareKeyboard, whose callback clears focus from the given view
        // when it is non-null.
        SoftwareKeyboard.dispatchTouchEvent(ev, view, activity) {
            view?.clearFocus()
        }
    }
}
