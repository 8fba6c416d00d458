/*
 * Runs the page where a foreign user photographs the front and reverse of a residence certificate
 * and then submits identity data for verification. Each capture goes through a camera permission
 * check and starts the camera activity. `onActivityResult` stores the returned image bytes in the
 * model, and `checkAllField` shows previews and unlocks the confirm button only once both images
 * exist. On confirm, `onDetermine` picks the adult or underage path, and each path runs a chained
 * sequence inside one progress coroutine: upload the two images, submit the identity request with
 * the image IDs the upload returned, fetch login info, then check verify status. `setBundle` must
 * fill the model's identity info before any of this, because every branch reads it.
 */
package tw.com.belveren.core.register.presenter

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.config.ActivityRequesCode
import tw.com.lanrifen.camera.CameraxConfig
import tw.com.lanrifen.camera.CameraxResult
import tw.com.lanrifen.camera.view.CameraxActivity
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApi
import tw.com.belveren.core.api.component.SpecialApiCall
import tw.com.belveren.core.api.component.SpecialApiCallback
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.field.ReqParamAuthForeigner
import tw.com.belveren.core.api.req.field.ReqParamUploadImage
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.LegalRepData
import tw.com.belveren.core.api.req.model.ReqAuthForeigner
import tw.com.belveren.core.api.req.model.ReqUploadImage
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.Question
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.api.res.model.ResUploadImage
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.CameraxConfigFactory
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.register.AuthIdentityForeignerInfo
import tw.com.belveren.core.register.AuthIdentityType
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.register.UniformType
import tw.com.belveren.core.register.UploadImageType
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.fragment.UploadUniformDocumentPageFragment
import tw.com.belveren.core.register.model.UploadUniformDocumentPageModel
import tw.com.belveren.core.register.view.ServiceTermsActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.file.FileUtil
import tw.com.belveren.core.util.http.HttpRequestUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.permission.AndroidPermissionUtil
import v1.Beagle

/**
 * Presenter for the upload page; `mModel` is the single store of captured image bytes, uploaded
 * image IDs and the identity info that all methods share, while `mFragment` receives UI updates
 * and `mInterface` supplies the title bar and the network process used for the API chain.
 */
class UploadUniformDocumentPagePresenter(
    var mActivity: BaseActivity,
    var mModel: UploadUniformDocumentPageModel,
    var mFragment: UploadUniformDocumentPageFragment,
    var mInterface: UserCompetenceInterface
) {

    fun init() {
        // Registers this fragment's tag name with the hosting interface before the title is set,
        // so the title update goes to this page.
        mInterface.setTagName(mFragment.fragmentTagName)

        val title = mActivity.getString(R.string.belveren_sdk_upload_uniform_document_page_title)
        mInterface.appBarUpdater.setPageTitle(title)

        // htmlTagText
        val htmlTagText =
            mActivity.getString(R.string.belveren_sdk_upload_uniform_document_page_reg2)
        // The fragment receives the raw string resource and renders it itself; this presenter does
        // no formatting of it.
        mFragment.reg2HtmlText = htmlTagText

        // The button starts locked because no images exist yet; only `checkAllField` unlocks it,
        // once both front and reverse bytes are present.
        mFragment.lockButton()
    }

    /**
     * Copies the identity info passed to this page into the model. A null bundle or a missing key
     * leaves the model's existing value in place. The value is cast without a type check, so the
     * key must hold an `AuthIdentityForeignerInfo`. Call this before `onDetermine`, since both API
     * paths and `waitAlert` read `authIdentityType` and `uniformType` from it.
     */
    fun setBundle(bundle: Bundle?) {
        if (bundle != null) {
            bundle.getSerializable("field_auth_identity_info")?.let {
                mModel.authIdentityForeignerInfo = it as AuthIdentityForeignerInfo
            }
        }
    }

    /**
     * Chooses the submission chain from the identity type: adult foreigners send no legal
     * representative data, underage foreigners do. For any other type no request is made, but the
     * action tag below is still sent in every case.
     */
    fun onDetermine() {

        when (mModel.authIdentityForeignerInfo.authIdentityType) {
            AuthIdentityType.FOREIGNER -> {
                callAuthForeignerApi()
            }
            AuthIdentityType.FOREIGNER_UNDERAGE -> {
                callAuthForeignerUnderageApi()
            }
            else -> {

            }
        }
        // tag
        tag(Beagle.ActionTag.A1148)
    }

    // 驗身與個人資料使用聲明
    fun onShowPrivacy() {
        // enum
        ServiceTermsActivity.onStartActivity(
            mActivity = mActivity,
            termsType = TermsType.PRIVACY_POLICY
        )

        //tag
        tag(Beagle.ActionTag.A149)
    }

    /**
     * Asks for confirmation before leaving. The cancel listener is empty, so dismissing keeps the
     * user on the page; only the confirm button reaches `onClickBack`. The two null arguments are
     * passed through to `AlertUtil` as given.
     */
    fun onBack() {
        // alert
        AlertUtil.show(
            mActivity,
            mActivity.getString(R.string.belveren_sdk_default_alert_title),
            mActivity.getString(R.string.belveren_sdk_auth_identity_back_alert_msg),
            DialogInterface.OnClickListener { _, _ ->
            },
            mActivity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
            null,
            DialogInterface.OnClickListener { _, _ ->
                onClickBack()
            },
            mActivity.getString(R.string.belveren_sdk_auth_identity_back_alert_determine),
            null
        )
    }

    /**
     * Leaves the page by popping the fragment back stack; the model's images and IDs are not
     * cleared here.
     */
    private fun onClickBack() {
        mFragment.popBackStack()
    }

    // 居留證正面-上傳
    fun onUploadFront() {
        // onSelect
        val selectImageCallback = Runnable {
            // camera
            // tw.com.lanrifen.camera
            CameraxActivity.onStartActivityForResult(
                mFragment = mFragment,
                requestCode = ActivityRequesCode.SCAN_RESIDENT_CERTIFICATE_FRONT,
                cameraxConfig = CameraxConfigFactory.createResidentCertificateFront(
                    context = mActivity
                )
            )
        }

        // When `checkPermissions` returns true the camera starts right here. On false this method
        // starts nothing itself; the same capture runnable goes to the util together with an empty
        // runnable, so the outcome after a prompt is up to `AndroidPermissionUtil`.
        if (AndroidPermissionUtil.checkPermissions(
                mFragment,
                arrayOf(Manifest.permission.CAMERA),
                selectImageCallback,
                mFragment.getString(R.string.belveren_sdk_permissions_camera),
                Runnable {
                }
            )
        ) {
            // Launches the camera with the front-side request code, which `onActivityResult` uses
            // to route the result into `frontImgData`.
            selectImageCallback.run()
        }
    }

    /**
     * Same flow as `onUploadFront`, but uses the reverse-side request code and camera config, so
     * the result lands in `reverseImgData`.
     */
    fun onUploadReverse() {
        // onSelect
        val selectImageCallback = Runnable {
            // camera
            // tw.com.lanrifen.camera
            CameraxActivity.onStartActivityForResult(
                mFragment = mFragment,
                requestCode = ActivityRequesCode.SCAN_RESIDENT_CERTIFICATE_REVERSE,
                cameraxConfig = CameraxConfigFactory.createResidentCertificateReverse(
                    context = mActivity
                )
            )
        }

        // Same permission handling as the front capture: a true result starts the camera
        // immediately, and a false result leaves this method with nothing started.
        if (AndroidPermissionUtil.checkPermissions(
                mFragment,
                arrayOf(Manifest.permission.CAMERA),
                selectImageCallback,
                mFragment.getString(R.string.belveren_sdk_permissions_camera),
                Runnable {
                }
            )
        ) {
            // Starts the reverse capture directly because the camera permission is already
            // granted.
            selectImageCallback.run()
        }
    }

    /**
     * Routes camera results by request code; any other code is ignored. A cancelled result or a
     * null intent leaves the model and previews unchanged, so the user can simply capture again.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // front image taken by the camera
            ActivityRequesCode.SCAN_RESIDENT_CERTIFICATE_FRONT -> {
                // Only a successful capture with data is processed; the key "firld_result" must
                // match the extra name the camera activity writes.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val cameraxResult =
                        data.getSerializableExtra("firld_result") as CameraxResult
                    // Reads the captured front image back from storage using the password carried
                    // in the result and the front file name from a new default `CameraxConfig`.
                    // The camera must therefore have written to that default name for this read to
                    // succeed.
                    val img = FileUtil.getCameraxImage(
                        context = mActivity,
                        pwd = cameraxResult.pbePw,
                        fileName = CameraxConfig().frontFileName
                    )
                    // A null result means the image could not be read back, so the alert shows the
                    // image type failure message and the old front bytes stay in place.
                    if (img != null) {
                        mModel.frontImgData = img
                        // Re-evaluates both images so the front preview refreshes and the button
                        // unlocks if the reverse side is already present.
                        checkAllField()
                    } else {
                        AlertUtil.show(
                            context = mActivity,
                            message = mActivity.getString(R.string.belveren_sdk_check_image_mime_type_fail),
                            listener_PositiveButton = DialogInterface.OnClickListener { _, _ ->
                            }
                        )
                    }
                }
            }
            // reverse image taken by the camera
            ActivityRequesCode.SCAN_RESIDENT_CERTIFICATE_REVERSE -> {
                // Reverse counterpart of the front branch; it is processed only on `RESULT_OK`
                // with a non-null intent.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val cameraxResult =
                        data.getSerializableExtra("firld_result") as CameraxResult
                    // Same decryption read as the front side, but using the default config's
                    // reverse file name.
                    val img = FileUtil.getCameraxImage(
                        context = mActivity,
                        pwd = cameraxResult.pbePw,
                        fileName = CameraxConfig().reverseFileName
                    )
                    // On success the reverse bytes replace any earlier capture; on failure the
                    // previous reverse bytes are kept and an alert is shown.
                    if (img != null) {
                        mModel.reverseImgData = img
                        // Refreshes the reverse preview and the button state; the front preview is
                        // also redrawn if front bytes exist.
                        checkAllField()
                    } else {
                        AlertUtil.show(
                            context = mActivity,
                            message = mActivity.getString(R.string.belveren_sdk_check_image_mime_type_fail),
                            listener_PositiveButton = DialogInterface.OnClickListener { _, _ ->
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Exposes the uploaded front image ID as a non-null string for the identity request.
     * `TextUtils.isEmpty` treats null as empty, so the `!!` only runs on a non-null value, and an
     * ID that is not set yet yields "".
     */
    internal val frontImgID: String
        get() {
            // Read at the moment the identity callback is built, which happens after the upload
            // `callApi` returns, so it holds whatever the upload callback stored by then.
            return if (!TextUtils.isEmpty(mModel.frontImgID)) mModel.frontImgID!! else ""
        }

    /**
     * Reverse counterpart of `frontImgID`: it returns the stored reverse ID, or "" when the ID is
     * null or empty.
     */
    internal val reverseImgID: String
        get() {
            // Like the front getter, this is evaluated when the auth callback's arguments are
            // built, not when the request is later sent.
            return if (!TextUtils.isEmpty(mModel.reverseImgID)) mModel.reverseImgID!! else ""
        }


    // NetworkApi - call api
    // NetworkApi - start
    private fun callAuthForeignerApi() {
        // Each submission obtains its own API process from the interface; its `uiComponent` drives
        // the progress dialog and its `init()` returns the first link of the call chain.
        val apiProcess = mInterface.aquireNetworkApiProcess()

        // progressDlg
        MainScope().launchProgress(
            uiComponent = apiProcess.uiComponent,
            block = {
                try {
                    // The starting `NetworkApi` that the upload call is chained onto.
                    val initApi = apiProcess.init()
                    var genericApi: NetworkApi

                    // Uploads both certificate images in one request, marked `First` in the chain.
                    // The `!!` on both arrays relies on the button having been unlocked only when
                    // `checkAllField` saw both arrays set. Front is passed as img1 and reverse as
                    // img2, which is the order the upload callback uses when reading the IDs back.
                    genericApi = apiProcess.callApi(
                        initApi,
                        // api call
                        newApiCall_UploadImage(),
                        // api callback
                        newApiCallback_UploadImage(
                            UploadImageType.RESIDENT_CERTIFICATE.type,
                            mModel.frontImgData!!,
                            mModel.reverseImgData!!, ApiCallBehavior.First
                        )
                    ) as NetworkApi

                    // Picks the identity request shape from the certificate type. General
                    // residency includes `uniformExpireDate` and so resolves to the 15-parameter
                    // overload, while permanent residency omits it and resolves to the
                    // 14-parameter one. Any other type, including null, throws. The empty catch
                    // swallows that exception, so no auth, login-info or verify call is made and
                    // no alert appears.
                    val auth = when (mModel.authIdentityForeignerInfo.uniformType) {
                        UniformType.GENERAL_RESIDENCY -> {

                            // 一般居留證
                            apiProcess.callApi(
                                genericApi,
                                // api call
                                newApiCall_AuthForeigner(),
                                // api callback
                                newApiCallback_AuthForeigner(
                                    mModel.authIdentityForeignerInfo.uniformType!!,
                                    mModel.authIdentityForeignerInfo.nationalityID,
                                    mModel.authIdentityForeignerInfo.uniformID,
                                    mModel.authIdentityForeignerInfo.cname,
                                    mModel.authIdentityForeignerInfo.birthDay,
                                    mModel.authIdentityForeignerInfo.uniformExpireDate,
                                    mModel.authIdentityForeignerInfo.uniformIssueDate,
                                    mModel.authIdentityForeignerInfo.uniformNumber,
                                    frontImgID,
                                    reverseImgID,
                                    mModel.authIdentityForeignerInfo.email,
                                    mModel.authIdentityForeignerInfo.questionID,
                                    mModel.authIdentityForeignerInfo.answer,
                                    mModel.authIdentityForeignerInfo.questionList,
                                    ApiCallBehavior.Middle
                                )
                            )
                        }
                        // Permanent residency sends no expiry date; apart from that the arguments
                        // match the general branch, including the image IDs just stored by the
                        // upload.
                        UniformType.PERMANENT_RESIDENCY -> {

                            // 永久居留證
                            apiProcess.callApi(
                                genericApi,
                                // api call
                                newApiCall_AuthForeigner(),
                                // api callback
                                newApiCallback_AuthForeigner(
                                    mModel.authIdentityForeignerInfo.uniformType!!,
                                    mModel.authIdentityForeignerInfo.nationalityID,
                                    mModel.authIdentityForeignerInfo.uniformID,
                                    mModel.authIdentityForeignerInfo.cname,
                                    mModel.authIdentityForeignerInfo.birthDay,
                                    mModel.authIdentityForeignerInfo.uniformIssueDate,
                                    mModel.authIdentityForeignerInfo.uniformNumber,
                                    frontImgID,
                                    reverseImgID,
                                    mModel.authIdentityForeignerInfo.email,
                                    mModel.authIdentityForeignerInfo.questionID,
                                    mModel.authIdentityForeignerInfo.answer,
                                    mModel.authIdentityForeignerInfo.questionList,
                                    ApiCallBehavior.Middle
                                )
                            )
                        }
                        else -> {
                            // The empty message carries no information; the exception only serves
                            // to leave the `try` block.
                            throw Exception("")
                        }
                    } as NetworkApi

                    // Chained on the auth result, so login info is refreshed after the identity
                    // submission; the success callback writes the raw response into preferences.
                    genericApi = apiProcess.callApi(
                        auth,
                        // api call
                        newApiCall_GetLoginInfo(),
                        // api callback
                        newApiCallback_GetLoginInfo(ApiCallBehavior.Middle)
                    ) as NetworkApi

                    // check status
                    CheckVerifyStatusApi(
                        apiProcess,
                        newApiCallback_CheckVerifyStatus(ApiCallBehavior.Last)
                    ).exec()

                } catch (e: Exception) {
                }
            }
        )
    }

    /**
     * Mirrors `callAuthForeignerApi`, but each identity request also carries legal representative
     * data and up to three representative images. The same order applies: upload, auth, login
     * info, verify status. A certificate type that is neither general nor permanent again throws
     * into the empty catch and ends the chain silently.
     */
    private fun callAuthForeignerUnderageApi() {
        val apiProcess = mInterface.aquireNetworkApiProcess()

        // progressDlg
        MainScope().launchProgress(
            uiComponent = apiProcess.uiComponent,
            block = {
                try {
                    // Fresh chain start for this submission; nothing carries over from an earlier
                    // attempt except what is stored in the model.
                    val initApi = apiProcess.init()
                    var genericApi: NetworkApi

                    // Same two-image upload as the adult path; it fills `frontImgID` and
                    // `reverseImgID` before the auth callback below reads them.
                    genericApi = apiProcess.callApi(
                        initApi,
                        // api call
                        newApiCall_UploadImage(),
                        // api callback
                        newApiCallback_UploadImage(
                            UploadImageType.RESIDENT_CERTIFICATE.type,
                            mModel.frontImgData!!,
                            mModel.reverseImgData!!,
                            ApiCallBehavior.First
                        )
                    ) as NetworkApi

                    // General residency resolves to the overload that has both the expiry date and
                    // the legal representative parameters. Each image URI slot is filled from
                    // `imageUriList` only if that index exists. For example, a list of two strings
                    // gives image1 = parse(list[0]), image2 = parse(list[1]) and image3 = null.
                    val auth = when (mModel.authIdentityForeignerInfo.uniformType) {
                        UniformType.GENERAL_RESIDENCY -> {
                            // 一般居留證
                            apiProcess.callApi(
                                genericApi,
                                // api call
                                newApiCall_AuthForeigner(),
                                // api callback
                                newApiCallback_AuthForeigner(
                                    mModel.authIdentityForeignerInfo.uniformType!!,
                                    mModel.authIdentityForeignerInfo.nationalityID,
                                    mModel.authIdentityForeignerInfo.uniformID,
                                    mModel.authIdentityForeignerInfo.cname,
                                    mModel.authIdentityForeignerInfo.birthDay,
                                    mModel.authIdentityForeignerInfo.uniformExpireDate,
                                    mModel.authIdentityForeignerInfo.uniformIssueDate,
                                    mModel.authIdentityForeignerInfo.uniformNumber,
                                    frontImgID,
                                    reverseImgID,
                                    mModel.authIdentityForeignerInfo.legalRepDataList,
                                    if (mModel.authIdentityForeignerInfo.imageUriList.size > 0) Uri.parse(
                                        mModel.authIdentityForeignerInfo.imageUriList[0]
                                    ) else null,
                                    if (mModel.authIdentityForeignerInfo.imageUriList.size > 1) Uri.parse(
                                        mModel.authIdentityForeignerInfo.imageUriList[1]
                                    ) else null,
                                    if (mModel.authIdentityForeignerInfo.imageUriList.size > 2) Uri.parse(
                                        mModel.authIdentityForeignerInfo.imageUriList[2]
                                    ) else null,
                                    mModel.authIdentityForeignerInfo.email,
                                    mModel.authIdentityForeignerInfo.questionID,
                                    mModel.authIdentityForeignerInfo.answer,
                                    mModel.authIdentityForeignerInfo.questionList,
                                    ApiCallBehavior.Middle
                                )
                            )
                        }
                        // Permanent residency resolves to the legal representative overload
                        // without an expiry date. The image slots use the same index guards, so an
                        // empty list sends three nulls.
                        UniformType.PERMANENT_RESIDENCY -> {

                            // 永久居留證
                            apiProcess.callApi(
                                genericApi,
                                // api call
                                newApiCall_AuthForeigner(),
                                // api callback
                                newApiCallback_AuthForeigner(
                                    mModel.authIdentityForeignerInfo.uniformType!!,
                                    mModel.authIdentityForeignerInfo.nationalityID,
                                    mModel.authIdentityForeignerInfo.uniformID,
                                    mModel.authIdentityForeignerInfo.cname,
                                    mModel.authIdentityForeignerInfo.birthDay,
                                    mModel.authIdentityForeignerInfo.uniformIssueDate,
                                    mModel.authIdentityForeignerInfo.uniformNumber,
                                    frontImgID,
                                    reverseImgID,
                                    mModel.authIdentityForeignerInfo.legalRepDataList,
                                    if (mModel.authIdentityForeignerInfo.imageUriList.size > 0) Uri.parse(
                                        mModel.authIdentityForeignerInfo.imageUriList[0]
                                    ) else null,
                                    if (mModel.authIdentityForeignerInfo.imageUriList.size > 1) Uri.parse(
                                        mModel.authIdentityForeignerInfo.imageUriList[1]
                                    ) else null,
                                    if (mModel.authIdentityForeignerInfo.imageUriList.size > 2) Uri.parse(
                                        mModel.authIdentityForeignerInfo.imageUriList[2]
                                    ) else null,
                                    mModel.authIdentityForeignerInfo.email,
                                    mModel.authIdentityForeignerInfo.questionID,
                                    mModel.authIdentityForeignerInfo.answer,
                                    mModel.authIdentityForeignerInfo.questionList,
                                    ApiCallBehavior.Middle
                                )
                            )
                        }

                        else -> {
                            // Same early exit as the adult path: the empty catch absorbs this
                            // exception and no further request in the chain is made.
                            throw Exception("")
                        }
                    } as NetworkApi

                    // Refreshes the stored user info after the underage identity submission, using
                    // the same callback as the adult path.
                    genericApi = apiProcess.callApi(
                        auth,
                        // api call
                        newApiCall_GetLoginInfo(),
                        // api callback
                        newApiCallback_GetLoginInfo(ApiCallBehavior.Middle)
                    ) as NetworkApi

                    // check status
                    CheckVerifyStatusApi(
                        apiProcess,
                        newApiCallback_CheckVerifyStatus(ApiCallBehavior.Last)
                    ).exec()

                } catch (e: Exception) {
                }
            }
        )
    }

    // UploadImage
    internal fun newApiCall_UploadImage(): SpecialApiCall<ReqParamUploadImage> {
        // Sends the upload as a multipart request: the request data goes into one field, and each
        // image array becomes a file part. A null array stays null through `?.let`, so that part
        // is passed as null.
        return object : SpecialApiCall<ReqParamUploadImage>() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter
                    .getMember(ctx)
                    .uploadImage(
                        HttpRequestUtil.genMultipartField(reqParams.data),
                        reqParams.img1?.let {
                            HttpRequestUtil.genMultipartFile(it)
                        },
                        reqParams.img2?.let {
                            HttpRequestUtil.genMultipartFile(it)
                        },
                        reqHeaders
                    )
            }
        }
    }

    /**
     * Builds the upload callback around the two image arrays and the image type code.
     * `prepareReqParam` places the bytes in the request parameters and the type in the data
     * object. On success the returned IDs are written into the model, where `frontImgID` and
     * `reverseImgID` read them for the next request.
     */
    internal fun newApiCallback_UploadImage(
        imgType: Int,
        img1: ByteArray,
        img2: ByteArray,
        apiCallBehavior: ApiCallBehavior
    ): SpecialApiCallback<ReqParamUploadImage, ReqUploadImage, ResUploadImage> {
        return object : SpecialApiCallback<ReqParamUploadImage, ReqUploadImage, ResUploadImage>(
            apiCallBehavior
        ) {
            override suspend fun prepareReqParam(): ReqParamUploadImage {
                val param = ReqParamUploadImage(img1, img2)

                // Only the image type goes into the data object; the image bytes travel as
                // separate file parts built by `newApiCall_UploadImage`.
                param.dataObj = ReqUploadImage(imgType)
                return param
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResUploadImage) {
                // keep the uploaded image ids for the identity request
                mModel.frontImgID = resDecObj.ImgInfo[0].ImgID
                mModel.reverseImgID = resDecObj.ImgInfo[1].ImgID
            }

            override fun getResDataClass(): Class<ResUploadImage> = ResUploadImage::class.java

        }
    }

    // AuthForeigner
    internal fun newApiCall_AuthForeigner(): SpecialApiCall<ReqParamAuthForeigner> {
        // Sends the identity request as multipart: the request data goes into `encData` and up to
        // three legal representative files go into `legalRepFile1` to `legalRepFile3`. Any image
        // that is null is passed as null, so adult submissions send only the data field.
        return object : SpecialApiCall<ReqParamAuthForeigner>() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter
                    .getMember(ctx)
                    .authForeigner(
                        encData = HttpRequestUtil.genMultipartField(reqParams.data),
                        legalRepFile1 = reqParams.img1?.let {
                            HttpRequestUtil.genMultipartFile(it)
                        },
                        legalRepFile2 = reqParams.img2?.let {
                            HttpRequestUtil.genMultipartFile(it)
                        },
                        legalRepFile3 = reqParams.img3?.let {
                            HttpRequestUtil.genMultipartFile(it)
                        },
                        headers = reqHeaders
                    )
            }
        }
    }

    /**
     * Overload for an adult submission without an expiry date, used for permanent residency. Its
     * request parameters carry no files, and a successful response is ignored apart from letting
     * the chain continue.
     */
    internal fun newApiCallback_AuthForeigner(
        uniformType: UniformType,
        nationalityID: String,
        uniformID: String,
        cname: String,
        birthDay: String,
        uniformIssueDate: String,
        uniformNumber: String,
        frontImgID: String,
        reverseImgID: String,
        email: String,
        questionID: Long,
        answer: String,
        questionList: ArrayList<Question>,
        apiCallBehavior: ApiCallBehavior
    ): SpecialApiCallback<ReqParamAuthForeigner, ReqAuthForeigner, BaseResponse> {
        return object : SpecialApiCallback<ReqParamAuthForeigner, ReqAuthForeigner, BaseResponse>(
            apiCallBehavior
        ) {
            override suspend fun prepareReqParam(): ReqParamAuthForeigner {
                val param = ReqParamAuthForeigner()

                // Argument order must match the matching `ReqAuthForeigner` constructor, which has
                // no expiry date or legal representative slot.
                param.dataObj = ReqAuthForeigner(
                    uniformType.type,
                    nationalityID,
                    uniformID,
                    cname,
                    birthDay,
                    uniformIssueDate,
                    uniformNumber,
                    frontImgID,
                    reverseImgID,
                    email,
                    questionID,
                    answer,
                    questionList
                )
                return param
            }

            override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
            }

            override fun getResDataClass(): Class<BaseResponse> = BaseResponse::class.java

        }
    }

    /**
     * Overload for an adult general residency submission. It differs from the previous one only by
     * `uniformExpireDate`, which is placed between `birthDay` and `uniformIssueDate` in the
     * request data.
     */
    internal fun newApiCallback_AuthForeigner(
        uniformType: UniformType,
        nationalityID: String,
        uniformID: String,
        cname: String,
        birthDay: String,
        uniformExpireDate: String,
        uniformIssueDate: String,
        uniformNumber: String,
        frontImgID: String,
        reverseImgID: String,
        email: String,
        questionID: Long,
        answer: String,
        questionList: ArrayList<Question>,
        apiCallBehavior: ApiCallBehavior
    ): SpecialApiCallback<ReqParamAuthForeigner, ReqAuthForeigner, BaseResponse> {
        return object : SpecialApiCallback<ReqParamAuthForeigner, ReqAuthForeigner, BaseResponse>(
            apiCallBehavior
        ) {
            override suspend fun prepareReqParam(): ReqParamAuthForeigner {
                val param = ReqParamAuthForeigner()

                // The expiry date follows `birthDay` here; swapping it with the issue date would
                // still compile, since both are strings, but the two fields would change places.
                param.dataObj = ReqAuthForeigner(
                    uniformType.type,
                    nationalityID,
                    uniformID,
                    cname,
                    birthDay,
                    uniformExpireDate,
                    uniformIssueDate,
                    uniformNumber,
                    frontImgID,
                    reverseImgID,
                    email,
                    questionID,
                    answer,
                    questionList
                )
                return param
            }

            override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
            }

            override fun getResDataClass(): Class<BaseResponse> = BaseResponse::class.java

        }
    }

    /**
     * Overload for an underage permanent residency submission. It carries the legal representative
     * list and up to three image URIs, which are converted to upload data when the request is
     * prepared, not when the callback is built.
     */
    internal fun newApiCallback_AuthForeigner(
        uniformType: UniformType,
        nationalityID: String,
        uniformID: String,
        cname: String,
        birthDay: String,
        uniformIssueDate: String,
        uniformNumber: String,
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
    ): SpecialApiCallback<ReqParamAuthForeigner, ReqAuthForeigner, BaseResponse> {
        return object : SpecialApiCallback<ReqParamAuthForeigner, ReqAuthForeigner, BaseResponse>(
            apiCallBehavior
        ) {
            override suspend fun prepareReqParam(): ReqParamAuthForeigner {
                // Converts the optional URIs into upload entries in one step; the returned list
                // may be shorter than three, for example when some URIs are null.
                val imageArray = FileUtil.createUploadImageUriList(
                    context = mActivity,
                    image1 = image1,
                    image2 = image2,
                    image3 = image3
                )
                // Uses the constructor that matches the number of converted images, filling slots
                // in order. For example, two entries give `ReqParamAuthForeigner(a[0], a[1])`, and
                // the third file slot is left to that constructor; zero entries use the
                // no-argument form.
                val param = when {
                    imageArray.size >= 3 -> {
                        ReqParamAuthForeigner(imageArray[0], imageArray[1], imageArray[2])
                    }
                    imageArray.size >= 2 -> {
                        ReqParamAuthForeigner(imageArray[0], imageArray[1])
                    }
                    imageArray.size >= 1 -> {
                        ReqParamAuthForeigner(imageArray[0])
                    }
                    else -> {
                        ReqParamAuthForeigner()
                    }
                }

                // Legal representative data comes after the two image IDs and before email in this
                // constructor's order.
                param.dataObj = ReqAuthForeigner(
                    uniformType.type,
                    nationalityID,
                    uniformID,
                    cname,
                    birthDay,
                    uniformIssueDate,
                    uniformNumber,
                    frontImgID,
                    reverseImgID,
                    legalRepData,
                    email,
                    questionID,
                    answer,
                    questionList
                )
                return param
            }

            override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
            }

            override fun getResDataClass(): Class<BaseResponse> = BaseResponse::class.java

        }
    }

    /**
     * Overload for an underage general residency submission, with both the expiry date and the
     * legal representative list and images; this is the parameter set with the most fields.
     */
    internal fun newApiCallback_AuthForeigner(
        uniformType: UniformType,
        nationalityID: String,
        uniformID: String,
        cname: String,
        birthDay: String,
        uniformExpireDate: String,
        uniformIssueDate: String,
        uniformNumber: String,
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
    ): SpecialApiCallback<ReqParamAuthForeigner, ReqAuthForeigner, BaseResponse> {
        return object : SpecialApiCallback<ReqParamAuthForeigner, ReqAuthForeigner, BaseResponse>(
            apiCallBehavior
        ) {
            override suspend fun prepareReqParam(): ReqParamAuthForeigner {
                // Same URI conversion as the overload above; the request parameters are built only
                // when the chain reaches this call.
                val imageArray = FileUtil.createUploadImageUriList(
                    context = mActivity,
                    image1 = image1,
                    image2 = image2,
                    image3 = image3
                )
                // The same size cascade as the previous overload: at three or more entries only
                // the first three are used, and missing images never get placeholder files.
                val param = when {
                    imageArray.size >= 3 -> {
                        ReqParamAuthForeigner(imageArray[0], imageArray[1], imageArray[2])
                    }
                    imageArray.size >= 2 -> {
                        ReqParamAuthForeigner(imageArray[0], imageArray[1])
                    }
                    imageArray.size >= 1 -> {
                        ReqParamAuthForeigner(imageArray[0])
                    }
                    else -> {
                        ReqParamAuthForeigner()
                    }
                }

                // The order is the issue/expiry pair as in the adult general overload, followed by
                // the legal representative data as in the underage permanent one.
                param.dataObj = ReqAuthForeigner(
                    uniformType.type,
                    nationalityID,
                    uniformID,
                    cname,
                    birthDay,
                    uniformExpireDate,
                    uniformIssueDate,
                    uniformNumber,
                    frontImgID,
                    reverseImgID,
                    legalRepData,
                    email,
                    questionID,
                    answer,
                    questionList
                )
                return param
            }

            override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
            }

            override fun getResDataClass(): Class<BaseResponse> = BaseResponse::class.java

        }
    }


    // GetLoginInfo
    internal fun newApiCall_GetLoginInfo(): CommonApiCall {
        // Login info is sent as a plain, non-multipart call that passes the prepared request data
        // and headers straight to `getLoginInfo`.
        return object : CommonApiCall() {
            override suspend fun exec(): Response<BaseEncResponse> {
                return apiServiceGetter
                    .getMember(ctx)
                    .getLoginInfo(
                        reqParams.data,
                        reqHeaders
                    )
            }

        }
    }

    /**
     * Requests the current user's info with an empty `BaseRequest`. On success the raw response
     * JSON, not a decoded object, is saved through `PrefsUtil.setUserInfo`.
     */
    internal fun newApiCallback_GetLoginInfo(
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<BaseRequest, ResGetLoginInfo> {
        return object : CommonApiCallback<BaseRequest, ResGetLoginInfo>(
            apiCallBehavior
        ) {

            override suspend fun prepareReqData(): BaseRequest {
                return BaseRequest()
            }

            override suspend fun onResponseDataSuccess(resJson: String) {
                PrefsUtil.setUserInfo(mActivity, resJson)
            }

            override fun getResDataClass(): Class<ResGetLoginInfo> = ResGetLoginInfo::class.java

        }
    }

    // check verify
    internal fun newApiCallback_CheckVerifyStatus(
        apiCallBehavior: ApiCallBehavior
    ): CommonApiCallback<BaseRequest, ResCheckVerifyStatus> {
        // Final link of the chain, marked by the caller as `Last`. It defines both success hooks:
        // the JSON one stores the verify status in preferences, and the decoded one sends the
        // screen tag and opens the completion alert. When each runs relative to the other is
        // decided by `CommonApiCallback`.
        return object : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(
            apiCallBehavior
        ) {
            override suspend fun prepareReqData(): BaseRequest {
                return BaseRequest()
            }

            override suspend fun onResponseDataSuccess(resJson: String) {
                PrefsUtil.setUserCheckVerifyStatus(mActivity, resJson)
            }
            override suspend fun onResponseDataSuccess(resDecObj: ResCheckVerifyStatus) {
                // This screen tag is the start counterpart of the `S60E` tag sent when the adult
                // success alert is confirmed.
                tag(Beagle.ScreenTag.S60S)
                waitAlert()
            }
            override fun getResDataClass(): Class<ResCheckVerifyStatus> = ResCheckVerifyStatus::class.java

        }
    }

    // waitAlert
    internal fun waitAlert() {
        // Shows the completion alert that fits the identity type read from the model. Confirming
        // either alert finishes the hosting activity. Any other type shows nothing, so the
        // activity stays open.
        when(mModel.authIdentityForeignerInfo.authIdentityType) {
            AuthIdentityType.FOREIGNER -> {
                AlertUtil.show(
                    mActivity,
                    mActivity.getString(R.string.belveren_sdk_upload_uniform_document_page_upload_success_alert_title),
                    mActivity.getString(R.string.belveren_sdk_upload_uniform_document_page_upload_success_alert_msg),
                    DialogInterface.OnClickListener { _, _ ->
                        mActivity.finish()
                        // These tags are sent inside the click listener, after `finish()` has been
                        // requested, so they fire only when the user confirms.
                        tag(Beagle.ScreenTag.S60E)
                        tag(Beagle.ActionTag.A151)
                    },
                    mActivity.getString(R.string.belveren_sdk_upload_uniform_document_page_upload_success_alert_button_determine)
                )
            }
            // The underage alert uses the legal representative strings and sends no tags when
            // confirmed.
            AuthIdentityType.FOREIGNER_UNDERAGE -> {
                AlertUtil.show(
                    mActivity,
                    mActivity.getString(R.string.belveren_sdk_legal_rep_api_success_alert_title),
                    mActivity.getString(R.string.belveren_sdk_legal_rep_api_success_alert_msg),
                    DialogInterface.OnClickListener { _, _ ->
                        mActivity.finish()
                    },
                    mActivity.getString(R.string.belveren_sdk_legal_rep_api_success_alert_button_determine)
                )
            }
            else -> {

            }
        }
    }


    /**
     * Convenience entry that re-checks using whatever front and reverse bytes the model currently
     * holds.
     */
    private fun checkAllField() {
        checkAllField(
            img1 = mModel.frontImgData,
            img2 = mModel.reverseImgData
        )
    }

    /**
     * Updates previews and the confirm button from the two images. Both null locks the button.
     * Each non-null array is decoded over its full length and shown in its own slot, and the
     * button unlocks only when both exist. For example, after only a front capture the front
     * preview appears and the button stays locked; after the reverse capture both previews are set
     * and the button unlocks.
     */
    private fun checkAllField(
        img1: ByteArray?,
        img2: ByteArray?
    ) {
        if (img1 == null && img2 == null) {
            mFragment.lockButton()
        } else {
            if (img1 != null) {
                // Decodes the whole array, from offset 0 with length `img1.size`, into a bitmap
                // for the front preview.
                val bitmap = BitmapFactory.decodeByteArray(
                    img1,
                    0,
                    img1.size
                )
                mFragment.setFrontImage(bitmap)
            }
            if (img2 != null) {
                val bitmap = BitmapFactory.decodeByteArray(
                    img2,
                    0,
                    img2.size
                )
                mFragment.setReverseImage(bitmap)
            }
            // This is the only place that unlocks the button, which is why the `!!` on both arrays
            // in the submit chains holds.
            if (img1 != null && img2 != null) {
                mFragment.unlockButton()
            } else {
                mFragment.lockButton()
            }
        }
    }


}
