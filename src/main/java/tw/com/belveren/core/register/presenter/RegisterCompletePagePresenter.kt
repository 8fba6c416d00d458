/*
 * Runs the registration-complete page. setBundle copies the completion type and next-step flow
 * into the model, and init then sets up the fragment text and app bar. The ID-card, no-ID-card and
 * foreigner buttons send the user to identity-authentication pages through
 * UserCompetenceInterface. In AUTH_IDENTITY mode, the no-ID and foreigner choices first fetch
 * member auth info through NetworkApiProcess and then pass autofill data built from the reply. Two
 * further calls set a flag in the stored member preferences and check the app's SDK version with
 * the server. For init to see the bundle's flow type, setBundle must run first.
 */
package tw.com.belveren.core.register.presenter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.coroutineScope
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.exception.SdkVersionNotValidException
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqUpdateMemberPreferences
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCheckAppSdk
import tw.com.belveren.core.api.res.model.ResGetMemberAuthInfo
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.prefs.MemberPreferencesHelper
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.AuthIdentityType
import tw.com.belveren.core.register.AutofillInfoUtil
import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.register.RegisterCompleteType
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.data.AuthAutofillInfo
import tw.com.belveren.core.register.fragment.RegisterCompletePageFragment
import tw.com.belveren.core.register.model.RegisterCompletePageModel
import tw.com.belveren.core.register.view.ServiceTermsActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.ClickLock
import tw.com.belveren.core.util.launchProgress
import v1.Beagle

/**
 * The constructor arguments are kept in mutable properties, so callers can swap the activity,
 * model, fragment or interface after construction.
 */
class RegisterCompletePagePresenter(
  mActivity: BaseActivity,
  mModel: RegisterCompletePageModel,
  private val apiProcess: NetworkApiProcess,
  mFragment: RegisterCompletePageFragment,
  mInterface: UserCompetenceInterface){

  /**
   * These event codes travel from the button handlers through callGetMemberAuthInfoApi into its
   * callback, where they pick the page to open.
   */
  private val EVENT_TYPE_NO_IDCARD = 1
  private val EVENT_TYPE_AUTH_FOREIGNER = 2

  var mActivity = mActivity
  var mModel = mModel
  var mFragment = mFragment
  var mInterface = mInterface

  private val prefs = PrefsDataSource
  /**
   * The preference update is sent only in the NextStep flow, but the state file is cleared on
   * every init, whichever flow is active.
   */
  fun init() {
    mInterface.setTagName(mFragment.fragmentTagName)
    val reg2 = mActivity.getString(R.string.belveren_sdk_register_complete_page_reg2)
    mFragment.setReg2HtmlText(reg2)

    mInterface.appBarUpdater.setVisible(false)

    if (mModel.nextStepFlowType == NextStepFlowType.NextStep) {
      callUpdateMemberPreferencesApi()
    }
    PrefsDataSource.clearStateFile()
  }

    fun setBundle(bundle: Bundle?) {
        if (bundle != null) {
            // A missing key reads as null and leaves the model's current value in place, so a
            // partial bundle overwrites only the fields it carries.
            val afsl = bundle.getSerializable("field_registerCompleteType") as RegisterCompleteType?
            if (afsl != null) {
                mModel.registerCompleteType = afsl
            }
            val nextStepFlowType = bundle.getSerializable("field_nextStepFlowType") as NextStepFlowType?
            if (nextStepFlowType != null){
                mModel.nextStepFlowType = nextStepFlowType
            }
        }
    }

  /**
   * Shared by onNoIDCard and onAuthForeigner. In this class it is unlocked only by the auth-info
   * error handler, so a success or a skipped branch leaves both buttons locked.
   */
  private val clickLock = ClickLock()

  fun onShowPrivacy() {
    ServiceTermsActivity.onStartActivity(mActivity as Activity, TermsType.PRIVACY_POLICY)
      // Records the tracking action for the privacy link after the terms screen is started.
      tag(Beagle.ActionTag.A90)
  }

    /**
     * 身分證
     */
    fun onIDCard() {
        // Opens the general identity page straight away, with no API call and no click lock.
        mInterface.onPageAuthIdentity(AuthAutofillInfo(AuthIdentityType.GENERAL))
    }

    /**
     * 無身分證
     */
    fun onNoIDCard() {
        // While the lock is held the tap returns early, and the tracking tag below is never sent.
        // In RegisterComplete mode the page opens at once with NO_ID_CARD. In AUTH_IDENTITY mode
        // the auth info is fetched first. Any other type still takes the lock but opens nothing.
        if (!clickLock.isNoLock()) {
            return
        } else {
            clickLock.lock()
            if (mModel.registerCompleteType == RegisterCompleteType.RegisterComplete) {
                mInterface.onPageAuthIdentityNoIDCard(AuthAutofillInfo(AuthIdentityType.NO_ID_CARD))
            } else if (mModel.registerCompleteType == RegisterCompleteType.AUTH_IDENTITY) {
                callGetMemberAuthInfoApi(EVENT_TYPE_NO_IDCARD)
            }
        }
        tag(Beagle.ActionTag.A91)
    }

    /**
     * 外國人
     */
    fun onAuthForeigner() {
        // Same gating as onNoIDCard. The immediate path here uses the DEFAULT identity type, and
        // the API path uses EVENT_TYPE_AUTH_FOREIGNER.
        if (!clickLock.isNoLock()) {
            return
        } else {
            clickLock.lock()
            if (mModel.registerCompleteType == RegisterCompleteType.RegisterComplete) {
                mInterface.onPageAuthIdentityForeigner(AuthAutofillInfo(AuthIdentityType.DEFAULT))
            } else if (mModel.registerCompleteType == RegisterCompleteType.AUTH_IDENTITY) {
                callGetMemberAuthInfoApi(EVENT_TYPE_AUTH_FOREIGNER)
            }
        }
        tag(Beagle.ActionTag.A92)
    }

  /**
   * api → getMemberAuthInfo
   * [newApiCall_GetMemberAuthInfo]
   * [newApiCallback_GetMemberAuthInfo]
   */
  fun callGetMemberAuthInfoApi(eventType: Int) {
    // Launches in a new MainScope with the progress UI of apiProcess, and builds a fresh call and
    // callback for each tap.
    MainScope().launchProgress(uiComponent = apiProcess.uiComponent) {

      val ntApi = apiProcess.init()
      val apicall = newApiCall_GetMemberAuthInfo()
      val callback = newApiCallback_GetMemberAuthInfo(eventType)
      apiProcess.callApi(
        ntApi,
        apicall,
        callback
      )
    }
  }

  /**
   * apiCall → getMemberAuthInfo
   */
  private fun newApiCall_GetMemberAuthInfo(): CommonApiCall = object : CommonApiCall() {

    override suspend fun exec(): Response<BaseEncResponse> {
      // Sends the request data and headers that the base class prepares from prepareReqData.
      return apiServiceGetter.getMember(ctx).getMemberAuthInfo(reqParams.data, reqHeaders)
    }
  }

  /**
   * apiCallback → getMemberAuthInfo
   */
  private fun newApiCallback_GetMemberAuthInfo(eventType: Int): CommonApiCallback<BaseRequest, ResGetMemberAuthInfo> =
    object : CommonApiCallback<BaseRequest, ResGetMemberAuthInfo>() {

      override fun getResDataClass() = ResGetMemberAuthInfo::class.java

      override suspend fun prepareReqData(): BaseRequest {
        // The auth-info request carries no fields beyond a default BaseRequest.
        return BaseRequest().also {
        }
      }

      override suspend fun onResponseDataSuccess(resDecObj: ResGetMemberAuthInfo) {
        // Only the two event codes lead anywhere. For example, eventType 1 builds native autofill
        // info and opens the no-ID-card page, and any other value opens nothing.
        if (eventType == EVENT_TYPE_NO_IDCARD) {
            mInterface.onPageAuthIdentityNoIDCard(AutofillInfoUtil.createNativeAuthAPIAutofillInfo(resDecObj))
        } else if (eventType == EVENT_TYPE_AUTH_FOREIGNER) {
            mInterface.onPageAuthIdentityForeigner(AutofillInfoUtil.createForeignerAuthAPIAutofillInfo(resDecObj))
        }
      }

      override suspend fun onErrorConsume(e: Throwable): Boolean {
        // Unlocking inside the error handler's completion lets the user tap again after a failed
        // fetch.
        apiErrorPresenter.handleError(e) { ex, err ->
            clickLock.unlock()
        }

        // Returning true marks the error as handled by this callback.
        return true
      }
    }

  fun callUpdateMemberPreferencesApi() {
    MainScope().launchProgress(uiComponent = apiProcess.uiComponent) {

      val ntApi = apiProcess.init()
      val apicall = MemberPreferencesHelper.newApiCall_UpdateMemberPreferences()
      // ApiCallBehavior.OnlyOne is passed to the callback's base class.
      val apicallback = newApiCallback_UpdateMemberPreferences(ApiCallBehavior.OnlyOne)
      apiProcess.callApi(
        ntApi,
        apicall,
        apicallback
      )
    }
  }

  /**
   * apiCallback → updateMemberPreferences
   */
  private fun newApiCallback_UpdateMemberPreferences(apiCallBehavior: ApiCallBehavior): CommonApiCallback<ReqUpdateMemberPreferences, BaseResponse> =
    object : CommonApiCallback<ReqUpdateMemberPreferences, BaseResponse>(apiCallBehavior) {

      // Holds the exact request that was sent, so the success handler writes the same values back.
      // It is lateinit, so prepareReqData must run before onResponseDataSuccess.
      private lateinit var req: ReqUpdateMemberPreferences

      override fun getResDataClass() = BaseResponse::class.java

      override suspend fun prepareReqData(): ReqUpdateMemberPreferences {
        // Reads the stored preferences, sets IsRegisterCompleteByNextStep2 to 1, and converts them
        // into the update request.
        val preferences = MemberPreferencesHelper.fromJson(prefs)
        preferences.IsRegisterCompleteByNextStep2 = 1
        req = MemberPreferencesHelper.toReqUpdateMemberPreferences(preferences)
        return req
      }

      override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
        // Local prefs are changed only after the server accepts the update, so a failed call
        // leaves them untouched.
        MemberPreferencesHelper.updateSharedPrefs(prefs, req)
      }
    }

  /**
   * 檢查 App 版本是否可使用此 SDK，
   * 呼叫 API 與伺服器端確認版號
   */
  fun callCheckMemberZeroAppSdkVersion() {
    // Uses the fragment's lifecycle scope, so the check is cancelled when that lifecycle is
    // destroyed.
    mFragment.lifecycle.coroutineScope.launchProgress(uiComponent = apiProcess.uiComponent) {
      try {
        val ntApi = apiProcess.init()
        val apicall = newApiCall_CheckAppSdk()
        val apicallback = newApiCallback_CheckAppSdk(mFragment.requireContext())
        apiProcess.callApi(
          ntApi,
          apicall,
          apicallback
        )
      } catch (e: Exception) {
        // Only SdkVersionNotValidException shows the non-dismissable alert. Any other exception
        // caught here is dropped without notice.
        if (e is SdkVersionNotValidException) {
            AlertUtil.showSdkVerInvalidAlertAndNotDismiss(mFragment.requireContext(), e)
        }
      }
    }
  }

  private fun newApiCall_CheckAppSdk(): CommonApiCall {
    return object : CommonApiCall() {

      override suspend fun exec(): Response<BaseEncResponse> {
        val data = reqParams.data
        return apiServiceGetter.getMember(ctx).checkAppSdk(data, reqHeaders)
      }
    }
  }

  private fun newApiCallback_CheckAppSdk(context: Context): CommonApiCallback<BaseRequest, ResCheckAppSdk> =
    object : CommonApiCallback<BaseRequest, ResCheckAppSdk>(ApiCallBehavior.OnlyOne) {

      override fun getResDataClass() = ResCheckAppSdk::class.java

      override suspend fun prepareReqData(): BaseRequest {
        return BaseRequest()
      }

      override suspend fun onResponseDataSuccess(resDecObj: ResCheckAppSdk) {
        val zeroResultType = resDecObj?.ZeroResultType
        // Only a ZeroResultType of exactly 0 passes. A value such as 1, or null, throws with the
        // type and update URL.
        if (zeroResultType == null || zeroResultType != 0) {
          throw SdkVersionNotValidException(
            resDecObj?.ZeroResultType,
            resDecObj?.UpdateUrl
          )
        }
      }

      override suspend fun onErrorConsume(e: Throwable): Boolean {
        return if (e is ResRtnCodeException) {
          val responseData = e.responseData
          // For these two return codes the callback shows an alert with the server's rtnMsg and
          // returns true. Any other code, or any non-ResRtnCodeException, returns false and is
          // reported as not consumed.
          when (responseData.rtnCode) {
            10103921,
            10103922 -> {
              AlertUtil.showSdkVerInvalidAlert(context, responseData.rtnMsg)
              true
            }
            else -> {
              false
            }
          }
        } else {
          false
        }
      }
    }
}
