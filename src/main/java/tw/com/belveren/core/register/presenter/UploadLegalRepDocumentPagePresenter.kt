/*
 * Drives a registration page where the user attaches up to three legal-representative document
 * images, from the camera or the gallery, and then submits them. The fragment forwards clicks and
 * activity results here; the presenter stores the chosen images in the model and locks or unlocks
 * the submit button. On submit, the identity type picks one of two paths. GENERAL and NO_ID_CARD
 * run a chain of three network calls: identity upload, then login info, then verify status.
 * FOREIGNER_UNDERAGE saves the page state and hands the image URIs to the next page, which lets
 * the page refill itself when the user comes back.
 */
package tw.com.belveren.core.register.presenter

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.belveren.trackingsdk.tag

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import retrofit2.Response

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.SpecialApiCall
import tw.com.belveren.core.api.component.SpecialApiCallback
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.field.ReqParamAuthIDNO
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.LegalRepData
import tw.com.belveren.core.api.req.model.ReqAuthIDNO
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.Question
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.ActivityRequesCode
import tw.com.belveren.core.config.SystemConfig
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.register.AuthIdentityInfo
import tw.com.belveren.core.register.AuthIdentityType
import tw.com.belveren.core.register.StateUtil
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.fragment.UploadLegalRepDocumentPageFragment
import tw.com.belveren.core.register.model.UploadLegalRepDocumentPageModel
import tw.com.belveren.core.register.view.ServiceTermsActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.bitmap.BitmapUtil
import tw.com.belveren.core.util.file.CameraFile
import tw.com.belveren.core.util.file.FileUtil
import tw.com.belveren.core.util.http.HttpRequestUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.photo.DialogFragmentOnClickListener
import tw.com.belveren.core.util.photo.PhotoUtil
import tw.com.belveren.core.util.photo.fragment.PhotoSelectDialogFragment

import v1.Beagle

/**
 * Holds no state of its own; every image slot, the pending camera file and the identity info live
 * in mModel, so the model must outlive each activity result that writes to it.
 */
class UploadLegalRepDocumentPagePresenter(
        var mActivity: BaseActivity,
        var mModel: UploadLegalRepDocumentPageModel,
        var mFragment: UploadLegalRepDocumentPageFragment,
        var mInterface: UserCompetenceInterface) {

    /**
     * Setup order matters: the button is locked first, then the saved state is restored, and each
     * restored image can unlock it again through checkAllField.
     */
    fun init() {
        mInterface.setTagName(mFragment.fragmentTagName)
        mInterface.appBarUpdater.setPageTitle(
                mActivity.getString(R.string.belveren_sdk_upload_legal_rep_document_page_title))
        mFragment.setReg4HtmlText(mActivity.getString(R.string.belveren_sdk_upload_legal_rep_document_page_reg4))
        mFragment.lockButton()

        // Runs after the lock above, so a page with no saved state stays locked until an image is
        // chosen.
        initSetData()
    }

    fun initSetData() {
        backStateAutofillInfo()
    }

    /**
     * Reads the state saved by getLegalRepDocumentImage and refills each slot whose URI was
     * stored; slots saved as null are skipped and stay empty.
     */
    private fun backStateAutofillInfo() {
        // Does nothing when no state was saved, for example on the first visit to this page.
        StateUtil.getUploadLegalRepDocumentState(mActivity)?.let { state ->
            val scope = CoroutineScope(EmptyCoroutineContext)
            // The fragment updates below must run on the main thread, so the real work is in the
            // inner Main launch, not in the IO one.
            scope.launch(Dispatchers.IO) {
                // restore the images picked before leaving this page
                scope.launch(Dispatchers.Main) {
                    state.cameraFile1Uri?.let { s1 ->
                        LogUtil.log(s1)
                        // Builds a new CameraFile from the stored string, so slot 1 holds the same
                        // URI it had before the user left.
                        mModel.cameraFile1 = CameraFile(Uri.parse(s1))
                        mFragment.setUpload1Image(mModel.cameraFile1!!.uri)
                        // Re-checked after each slot, so one restored image is enough to unlock
                        // the button.
                        checkAllField()
                    }

                    state.cameraFile2Uri?.let { s2 ->
                        LogUtil.log(s2)
                        mModel.cameraFile2 = CameraFile(Uri.parse(s2))
                        mFragment.setUpload2Image(mModel.cameraFile2!!.uri)
                        checkAllField()
                    }

                    state.cameraFile3Uri?.let { s3 ->
                        LogUtil.log(s3)
                        mModel.cameraFile3 = CameraFile(Uri.parse(s3))
                        mFragment.setUpload3Image(mModel.cameraFile3!!.uri)
                        checkAllField()
                    }
                }
            }
        }
    }

    /**
     * Loads the identity info passed from the earlier page; a missing bundle or key leaves
     * mModel.authIdentityInfo as it was.
     */
    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            it.getSerializable("field_auth_identity_info")?.let {
                // The value is cast without a check, so whatever is stored under this key must be
                // an AuthIdentityInfo.
                mModel.authIdentityInfo = it as AuthIdentityInfo
            }
        }
    }

    /**
     * Picks the submit path from the identity type; any type other than the three listed here
     * starts no action, but the tag is still recorded.
     */
    fun onDetermine() {
        if (mModel.authIdentityInfo.authIdentityType == AuthIdentityType.GENERAL
                || mModel.authIdentityInfo.authIdentityType == AuthIdentityType.NO_ID_CARD) {
            callAuthIdentityApi()
        } else if (mModel.authIdentityInfo.authIdentityType == AuthIdentityType.FOREIGNER_UNDERAGE) {
            getLegalRepDocumentImage()
        }
        // The tracking tag is recorded on every submit, whichever branch ran.
        tag(Beagle.ActionTag.A165)
    }

    /**
     * Asks before leaving. Only the listener given next to the determine label pops the page; the
     * other listener closes the dialog and does nothing.
     */
    fun onBack() {
        AlertUtil.show(
                mActivity,
                mActivity.getString(R.string.belveren_sdk_default_alert_title),
                mActivity.getString(R.string.belveren_sdk_auth_identity_back_alert_msg),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                    }
                },
                mActivity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                null,
                DialogInterface.OnClickListener { _, _ -> onClickBack() },
                mActivity.getString(R.string.belveren_sdk_auth_identity_back_alert_determine),
                null
        )
    }

    private fun onClickBack() {
        mFragment.popBackStack()
    }

    /**
     * Opens the terms screen in privacy-policy mode and records a tracking tag.
     */
    fun onShowPrivacy() {
        ServiceTermsActivity.onStartActivity(mActivity, TermsType.PRIVACY_POLICY)
        tag(Beagle.ActionTag.A167)
    }

    /**
     * Opens a chooser dialog for slot 1. The camera choice and the gallery choice each use their
     * own slot-1 request code, so onActivityResult can tell which source filled which slot.
     */
    fun onUpload1() {
        PhotoSelectDialogFragment.newInstance().apply {
            setDialogFragmentOnClickListener(
                    DialogFragmentOnClickListener { onTakePictures(ActivityRequesCode.SYSTEM_CAMARE_IMAGE_1) },
                    DialogFragmentOnClickListener {
                        // The gallery picker is limited to the REVERSO_MIME_TYPES list, and the
                        // same list is checked again when the result comes back.
                        PhotoUtil.systemOpenPhoto(mFragment, ActivityRequesCode.SYSTEM_PHOTO_IMAGE_1, SystemConfig.REVERSO_MIME_TYPES)
                    }
            )
        }.show(mActivity.supportFragmentManager, PhotoSelectDialogFragment.FRAGMENT_TAG_NAME)
        tag(Beagle.ActionTag.A162)
    }

    /**
     * Same as onUpload1, but uses the slot-2 request codes and its own tracking tag.
     */
    fun onUpload2() {
        PhotoSelectDialogFragment.newInstance().apply {
            setDialogFragmentOnClickListener(
                    DialogFragmentOnClickListener { onTakePictures(ActivityRequesCode.SYSTEM_CAMARE_IMAGE_2) },
                    DialogFragmentOnClickListener {
                        PhotoUtil.systemOpenPhoto(mFragment, ActivityRequesCode.SYSTEM_PHOTO_IMAGE_2, SystemConfig.REVERSO_MIME_TYPES)
                    }
            )
        }.show(mActivity.supportFragmentManager, PhotoSelectDialogFragment.FRAGMENT_TAG_NAME)
        tag(Beagle.ActionTag.A163)
    }

    /**
     * Same as onUpload1, but uses the slot-3 request codes and its own tracking tag.
     */
    fun onUpload3() {
        PhotoSelectDialogFragment.newInstance().apply {
            setDialogFragmentOnClickListener(
                    DialogFragmentOnClickListener { onTakePictures(ActivityRequesCode.SYSTEM_CAMARE_IMAGE_3) },
                    DialogFragmentOnClickListener {
                        PhotoUtil.systemOpenPhoto(mFragment, ActivityRequesCode.SYSTEM_PHOTO_IMAGE_3, SystemConfig.REVERSO_MIME_TYPES)
                    }
            )
        }.show(mActivity.supportFragmentManager, PhotoSelectDialogFragment.FRAGMENT_TAG_NAME)
        tag(Beagle.ActionTag.A164)
    }

    /**
     * The camera starts only after the permission check passes. The file it will write to is kept
     * in mModel.tempCameraFile until the result arrives. If permission is refused, nothing
     * changes.
     */
    fun onTakePictures(requestCode: Int) {
        // tempCameraFile is shared by all three slots, so it always holds the file from the most
        // recent camera launch, whichever slot started it.
        val onCheckPermissions = Runnable { mModel.tempCameraFile = PhotoUtil.startSystemCamareActivity(mActivity, mFragment, requestCode) }
        val onCheckPermissionsCancel = Runnable { }
        PhotoUtil.checkSystemCamarePermissions(mActivity, mFragment, onCheckPermissions, onCheckPermissionsCancel)
    }

    /**
     * Sends each result to its slot by request code. A result whose resultCode is not RESULT_OK,
     * or whose code is not one of the six handled here, is ignored and leaves the slot as it was.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.log("onActivityResult.requestCode:" + requestCode + " ,resultCode:" + resultCode + " , Intent:" + (data != null))
        when (requestCode) {
            // Camera results carry no URI of their own; the slot takes the file that
            // onTakePictures stored, which means onTakePictures must have run before this result
            // arrives.
            ActivityRequesCode.SYSTEM_CAMARE_IMAGE_1 -> if (resultCode == RESULT_OK) {
                mModel.cameraFile1 = mModel.tempCameraFile
                mFragment.setUpload1Image(mModel.cameraFile1!!.uri)
                checkAllField()
            }
            ActivityRequesCode.SYSTEM_CAMARE_IMAGE_2 -> if (resultCode == RESULT_OK) {
                mModel.cameraFile2 = mModel.tempCameraFile
                mFragment.setUpload2Image(mModel.cameraFile2!!.uri)
                checkAllField()
            }
            ActivityRequesCode.SYSTEM_CAMARE_IMAGE_3 -> if (resultCode == RESULT_OK) {
                mModel.cameraFile3 = mModel.tempCameraFile
                mFragment.setUpload3Image(mModel.cameraFile3!!.uri)
                checkAllField()
            }
            // A gallery result needs both an Intent and a data URI; if either is missing, the
            // result is dropped without a message.
            ActivityRequesCode.SYSTEM_PHOTO_IMAGE_1 -> if (resultCode == RESULT_OK) {
                data?.let {
                    if (it.data != null) {
                        // The options returned here are what the type check below inspects, so the
                        // image is read before the slot is set.
                        val options = BitmapUtil.decodeBitmapSampled(mActivity, it.data!!)
                        // A type outside REVERSO_MIME_TYPES leaves slot 1 unchanged and shows an
                        // alert instead; the alert's button only closes it.
                        if (FileUtil.checkImageMimeType(options, SystemConfig.REVERSO_MIME_TYPES)) {
                            mModel.cameraFile1 = CameraFile(it.data!!)
                            mFragment.setUpload1Image(mModel.cameraFile1!!.uri)
                            checkAllField()
                        } else {
                            AlertUtil.show(
                                    mActivity,
                                    mActivity.getString(R.string.belveren_sdk_check_image_mime_type_fail_title),
                                    mActivity.getString(R.string.belveren_sdk_check_image_mime_type_fail_2),
                                    object : DialogInterface.OnClickListener {
                                        override fun onClick(dialog: DialogInterface?, which: Int) {
                                        }
                                    },
                                    mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                        }
                    }
                }

            }
            // Same gallery handling as slot 1, writing to slot 2.
            ActivityRequesCode.SYSTEM_PHOTO_IMAGE_2 -> if (resultCode == RESULT_OK) {
                data?.let {
                    if (it.data != null) {
                        val options = BitmapUtil.decodeBitmapSampled(mActivity, it.data!!)
                        if (FileUtil.checkImageMimeType(options, SystemConfig.REVERSO_MIME_TYPES)) {
                            mModel.cameraFile2 = CameraFile(it.data!!)
                            mFragment.setUpload2Image(mModel.cameraFile2!!.uri)
                            checkAllField()
                        } else {
                            AlertUtil.show(
                                    mActivity,
                                    mActivity.getString(R.string.belveren_sdk_check_image_mime_type_fail_title),
                                    mActivity.getString(R.string.belveren_sdk_check_image_mime_type_fail_2),
                                    object : DialogInterface.OnClickListener {
                                        override fun onClick(dialog: DialogInterface?, which: Int) {
                                        }
                                    },
                                    mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                        }
                    }
                }
            }
            // Same gallery handling as slot 1, writing to slot 3.
            ActivityRequesCode.SYSTEM_PHOTO_IMAGE_3 -> if (resultCode == RESULT_OK) {
                data?.let {
                    if (it.data != null) {
                        val options = BitmapUtil.decodeBitmapSampled(mActivity, it.data!!)
                        if (FileUtil.checkImageMimeType(options, SystemConfig.REVERSO_MIME_TYPES)) {
                            mModel.cameraFile3 = CameraFile(it.data!!)
                            mFragment.setUpload3Image(mModel.cameraFile3!!.uri)
                            checkAllField()
                        } else {
                            AlertUtil.show(
                                    mActivity,
                                    mActivity.getString(R.string.belveren_sdk_check_image_mime_type_fail_title),
                                    mActivity.getString(R.string.belveren_sdk_check_image_mime_type_fail_2),
                                    object : DialogInterface.OnClickListener {
                                        override fun onClick(dialog: DialogInterface?, which: Int) {
                                        }
                                    },
                                    mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs three calls in order inside launchProgress, which is given the process's UI component.
     * Each let passes the result of one step on to the next: init, then AuthIDNO marked First,
     * then GetLoginInfo marked Middle, then CheckVerifyStatus marked Last.
     */
    private fun callAuthIdentityApi() {
        val networkApiProcess = mInterface.aquireNetworkApiProcess()
        val scope = MainScope()
        scope.launchProgress(uiComponent = networkApiProcess.uiComponent) {
            // Any exception thrown inside the chain, including the one for an unexpected identity
            // type, is caught below and stops the remaining calls without a message.
            try {
                networkApiProcess
                        .init()
                        .let {
                            // GENERAL sends the full field set, including the issue date, place
                            // and type and the front and reverse image IDs.
                            if (mModel.authIdentityInfo.authIdentityType == AuthIdentityType.GENERAL) {
                                networkApiProcess
                                        .callApi(
                                                it,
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
                                                        mModel.authIdentityInfo.legalRepDataList,
                                                        mModel.cameraFile1?.uri,
                                                        mModel.cameraFile2?.uri,
                                                        mModel.cameraFile3?.uri,
                                                        mModel.authIdentityInfo.email,
                                                        mModel.authIdentityInfo.questionID,
                                                        mModel.authIdentityInfo.answer,
                                                        mModel.authIdentityInfo.questionList,
                                                        ApiCallBehavior.First
                                                )
                                        )
                            } else if (mModel.authIdentityInfo.authIdentityType == AuthIdentityType.NO_ID_CARD) {
                                // NO_ID_CARD
                                networkApiProcess.callApi(
                                        it,
                                        newApiCall_AuthIDNO(),
                                        newApiCallback_AuthIDNO(
                                                mModel.authIdentityInfo.nationalityID,
                                                mModel.authIdentityInfo.idno,
                                                mModel.authIdentityInfo.cname,
                                                mModel.authIdentityInfo.birthDay,
                                                mModel.authIdentityInfo.legalRepDataList,
                                                mModel.cameraFile1?.uri,
                                                mModel.cameraFile2?.uri,
                                                mModel.cameraFile3?.uri,
                                                mModel.authIdentityInfo.email,
                                                mModel.authIdentityInfo.questionID,
                                                mModel.authIdentityInfo.answer,
                                                mModel.authIdentityInfo.questionList,
                                                ApiCallBehavior.First
                                        )
                                )
                            } else {
                                // Only reachable when the type changed after onDetermine checked
                                // it; throwing here ends the chain before any request is sent.
                                throw Exception("")
                            }
                        }
                        .let {
                            // Runs only after the AuthIDNO step has returned; the login info it
                            // fetches is stored by its callback.
                            networkApiProcess
                                    .callApi(
                                            it,
                                            newApiCall_GetLoginInfo(),
                                            newApiCallback_GetLoginInfo(ApiCallBehavior.Middle)
                                    )
                        }
                        .let {
                            // The last step. Its callback stores the verify status and shows the
                            // success alert, whose button closes the activity.
                            CheckVerifyStatusApi(networkApiProcess, newApiCallback_CheckVerifyStatus(ApiCallBehavior.Last)).exec()
                        }
            } catch (e: Exception) {
                // any failure just ends the call chain
            }
        }
    }

    /**
     * Builds a multipart request: the encoded data field plus up to three file parts. A missing
     * image is sent as a null part rather than being removed from the list.
     */
    private fun newApiCall_AuthIDNO() =
            object : SpecialApiCall<ReqParamAuthIDNO>() {
                override suspend fun exec(): Response<BaseEncResponse> {
                    return apiServiceGetter.getMember(ctx).authIDNO(
                            HttpRequestUtil.genMultipartField(reqParams.data),
                            reqParams.img1?.let { HttpRequestUtil.genMultipartFile(it) },
                            reqParams.img2?.let { HttpRequestUtil.genMultipartFile(it) },
                            reqParams.img3?.let { HttpRequestUtil.genMultipartFile(it) },
                            reqHeaders
                    )
                }
            }


    /**
     * The GENERAL overload. Along with the legal-representative fields it carries the ID card's
     * issue details and image IDs.
     */
    private fun newApiCallback_AuthIDNO(
            nationalityID: String,
            idno: String,
            cname: String,
            birthDay: String,
            issueDate: String,
            issueLoc: String,
            issueType: String,
            frontImgID: String,
            reverseImgID: String,
            legalRepData: List<LegalRepData>,
            image1: Uri?,
            image2: Uri?,
            image3: Uri?,
            email: String,
            questionID: Long,
            answer: String,
            questionList: ArrayList<Question>,
            apiCallBehavior: ApiCallBehavior
    ) =
            object : SpecialApiCallback<ReqParamAuthIDNO, ReqAuthIDNO, BaseResponse>(apiCallBehavior) {
                // Turns the three optional URIs into upload entries. The list size picks the
                // constructor: with two entries, only it[0] and it[1] are passed, and with more
                // than three, the extra entries are dropped.
                override suspend fun prepareReqParam(): ReqParamAuthIDNO {
                    return FileUtil.createUploadImageUriList(mActivity, image1, image2, image3)
                            .let {
                                if (it.size >= 3) {
                                    return@let ReqParamAuthIDNO(it[0], it[1], it[2])
                                } else if (it.size >= 2) {
                                    return@let ReqParamAuthIDNO(it[0], it[1])
                                } else if (it.size >= 1) {
                                    return@let ReqParamAuthIDNO(it[0])
                                } else {
                                    return@let ReqParamAuthIDNO()
                                }
                            }
                            .apply { dataObj = ReqAuthIDNO(nationalityID, idno, cname, birthDay, issueDate, issueLoc, issueType, frontImgID, reverseImgID, legalRepData, email, questionID, answer, questionList) }
                }


                override fun getResDataClass(): Class<BaseResponse> {
                    return BaseResponse::class.java
                }

                // Nothing is stored on success; the chain simply goes on to GetLoginInfo.
                override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
                }
            }

    /**
     * The NO_ID_CARD overload. It has no issue details or front and reverse image IDs, so its
     * ReqAuthIDNO is built with nine arguments instead of fourteen.
     */
    private fun newApiCallback_AuthIDNO(
            nationalityID: String,
            idno: String,
            cname: String,
            birthDay: String,
            legalRepData: List<LegalRepData>,
            image1: Uri?,
            image2: Uri?,
            image3: Uri?,
            email: String,
            questionID: Long,
            answer: String,
            questionList: ArrayList<Question>,
            apiCallBehavior: ApiCallBehavior
    ) =
            object : SpecialApiCallback<ReqParamAuthIDNO, ReqAuthIDNO, BaseResponse>(apiCallBehavior) {
                // Same image-count rule as the GENERAL overload: one to three entries pick the
                // matching constructor, and zero entries pick the empty one.
                override suspend fun prepareReqParam(): ReqParamAuthIDNO {
                    return FileUtil.createUploadImageUriList(mActivity, image1, image2, image3)
                            .let {
                                if (it.size >= 3) {
                                    return@let ReqParamAuthIDNO(it[0], it[1], it[2])
                                } else if (it.size >= 2) {
                                    return@let ReqParamAuthIDNO(it[0], it[1])
                                } else if (it.size >= 1) {
                                    return@let ReqParamAuthIDNO(it[0])
                                } else {
                                    return@let ReqParamAuthIDNO()
                                }
                            }
                            .apply {
                                dataObj = (
                                        ReqAuthIDNO(
                                                nationalityID,
                                                idno,
                                                cname,
                                                birthDay,
                                                legalRepData,
                                                email,
                                                questionID,
                                                answer,
                                                questionList
                                        )
                                )
                            }
                }

                override fun getResDataClass(): Class<BaseResponse> {
                    return BaseResponse::class.java
                }

                override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
                }
            }

    /**
     * Sends the request data and headers prepared by the callback to the member service's
     * login-info endpoint.
     */
    private fun newApiCall_GetLoginInfo() =
            object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> {
                    return apiServiceGetter.getMember(ctx).getLoginInfo(reqParams.data, reqHeaders)
                }
            }

    private fun newApiCallback_GetLoginInfo(apiCallBehavior: ApiCallBehavior) =
            object : CommonApiCallback<BaseRequest, ResGetLoginInfo>(apiCallBehavior) {
                // The request has no fields of its own; an empty BaseRequest is enough.
                override suspend fun prepareReqData(): BaseRequest {
                    return BaseRequest()
                }

                override suspend fun onResponseDataSuccess(resJson: String) {
                    // Stores the raw response JSON, not the parsed object, as the user info.
                    PrefsUtil.setUserInfo(mActivity, resJson)
                }

                override fun getResDataClass(): Class<ResGetLoginInfo> {
                    return ResGetLoginInfo::class.java

                }
            }

    /**
     * Used only as the final step of callAuthIdentityApi. It both stores the status and ends the
     * page.
     */
    private fun newApiCallback_CheckVerifyStatus(apiCallBehavior: ApiCallBehavior) =
            object : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(apiCallBehavior) {
                override suspend fun prepareReqData(): BaseRequest {
                    return BaseRequest()
                }

                override suspend fun onResponseDataSuccess(resJson: String) {
                    // Stores the raw JSON; the typed override below handles the UI.
                    PrefsUtil.setUserCheckVerifyStatus(mActivity, resJson)
                }

                override fun getResDataClass(): Class<ResCheckVerifyStatus> {
                    return ResCheckVerifyStatus::class.java
                }

                // Records the success screen tag and shows the alert; pressing its button finishes
                // the host activity, which closes this page along with it.
                override suspend fun onResponseDataSuccess(resDecObj: ResCheckVerifyStatus) {
                    tag(Beagle.ScreenTag.S66S)
                    AlertUtil.show(
                            mActivity,
                            mActivity.getString(R.string.belveren_sdk_legal_rep_api_success_alert_title),
                            mActivity.getString(R.string.belveren_sdk_legal_rep_api_success_alert_msg),
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    mActivity.finish()
                                }
                            },
                            mActivity.getString(R.string.belveren_sdk_legal_rep_api_success_alert_button_determine)
                    )
                }
            }


    /**
     * Sets one bit per filled slot and unlocks the button when any bit is set. Example: only slot
     * 2 filled gives 0 or 2 or 0 = 2, so the button unlocks; no slots filled gives 0, so it locks.
     */
    internal fun checkAllField() {
        val b1 = if (mModel.cameraFile1 != null) 1 shl 0 else 0
        val b2 = if (mModel.cameraFile2 != null) 1 shl 1 else 0
        val b3 = if (mModel.cameraFile3 != null) 1 shl 2 else 0
        // The infix or binds tighter than ==, so the bits are combined before the comparison.
        if (b1 or b2 or b3 == 0) {
            mFragment.lockButton()
        } else {
            mFragment.unlockButton()
        }
    }

    /**
     * The FOREIGNER_UNDERAGE path, which sends no network request from this page. The filled slots
     * are passed on as URI strings, in slot order.
     */
    private fun getLegalRepDocumentImage() {
        // Empty slots are skipped, so with only slots 1 and 3 filled the list has two entries, and
        // the second one comes from slot 3.
        val images = arrayListOf<String>().apply {
            mModel.cameraFile1?.uri?.let { uri ->
                add(uri.toString())
            }
            mModel.cameraFile2?.uri?.let { uri ->
                add(uri.toString())
            }
            mModel.cameraFile3?.uri?.let { uri ->
                add(uri.toString())
            }
        }

        // apply changes the model's own identity info object, so mModel.authIdentityInfo also
        // carries the new list after this line.
        val authIdentityInfo = mModel.authIdentityInfo.apply {
            imageUriList = images
        }
        //for back autofill uri info
        val s = StateUtil.mappingUploadLegalRepDocumentState(mModel)
        StateUtil.setUploadLegalRepDocumentState(mActivity, s)
        // Hands the updated identity info to the next page through the host interface.
        mInterface.onPageUploadUniformDocument(authIdentityInfo)
    }
}
