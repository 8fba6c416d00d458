/*
 * Routes the user-competence screen by its stored verification state and refreshes that state from
 * the server. init launches onNextStep, which reads the verification status and either opens the
 * matching page or closes the screen. mModel.nextStepFlowType decides whether the upgrade or
 * next-step pages follow, so setBundle should run before init for that type to come from the
 * bundle. updateUserStatus issues two API calls whose callbacks write the responses into
 * preferences.
 */
package tw.com.belveren.core.register.presenter

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.CheckVerifyStatusApi
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.manager.EntranceType
import tw.com.belveren.core.prefs.MemberPreferencesHelper
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.NextStepFlow
import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.register.RegisterCompleteType
import tw.com.belveren.core.register.model.UserCompetenceModel
import tw.com.belveren.core.register.view.NextStepPageActivity
import tw.com.belveren.core.register.view.UserCompetenceActivity
import tw.com.belveren.core.ui.ActivityUtil
import tw.com.belveren.core.ui.UIUtil
import tw.com.belveren.core.upgrade.view.UserUpgradeActivity
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.user.data.CheckVerifyStatusInfo
import tw.com.belveren.core.util.LaunchUtil

/**
 * The API callbacks read mActivity to store responses and to finish the screen on errors.
 */
class UserCompetencePresenter(
    var mActivity: UserCompetenceActivity,
    var mModel: UserCompetenceModel,
    private val view: ViewI
) {

    /**
     * onNextStep is not suspending, so this launch only defers it onto the activity's lifecycle
     * scope. If that scope is already cancelled, it never runs.
     */
    fun init() {
        mActivity.lifecycleScope.launch {
            onNextStep()
        }
    }

    /**
     * A null bundle, a missing key or a null value leaves mModel.nextStepFlowType unchanged. A
     * stored value of another type makes the cast throw.
     */
    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            val nextStepFlowType =
                bundle.getSerializable("field_nextStepFlowType") as NextStepFlowType?
            nextStepFlowType?.let {
                mModel.nextStepFlowType = nextStepFlowType
            }
        }
    }

    // Refreshes the stored login info, then the verification status.
    suspend fun updateUserStatus(apiProcess: NetworkApiProcess) {
        // The request object from apiProcess.init() is used for the login-info call.
        // CheckVerifyStatusApi is given the same process to run the status call.
        val requestData = apiProcess.init()

        newApiCall_GetLoginInfo().let { apiCall ->
            val callback = newApiCallback_GetLoginInfo(ApiCallBehavior.First)
            // The login-info callback is tagged First and the status callback Last, matching the
            // order in which the two calls are issued here.
            apiProcess.callApi(requestData, apiCall, callback)
        }

        CheckVerifyStatusApi(
            apiProcess,
            newApiCallback_CheckVerifyStatus(ApiCallBehavior.Last)
        ).exec()
    }

    private fun newApiCall_GetLoginInfo(): CommonApiCall {
        return GetLoginInfoApiCall()
    }

    private fun newApiCallback_GetLoginInfo(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResGetLoginInfo> {
        return GetLoginInfoApiCallback(apiCallBehavior, this)
    }


    private fun newApiCallback_CheckVerifyStatus(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResCheckVerifyStatus> {
        return CheckVerifyStatusApiCallback(apiCallBehavior, this)
    }


    // Opens the page that matches the stored verification step.
    fun onNextStep() {
        // A null status ends the method with no navigation and leaves the screen open.
        UserInfoUtil.getCheckVerifyStatus(mActivity)?.let {
            when (it.nextStep) {
                NextStepFlow.REGISTER_COMPLETE -> {
                    mActivity.onPageRegisterComplete(
                        RegisterCompleteType.RegisterComplete, mModel.nextStepFlowType)

                }
                NextStepFlow.AUTH_IDENTITY -> {
                    // While the identity check is still pending, the screen just closes. Any other
                    // ID status shows the completion page with the AUTH_IDENTITY type.
                    if (it.authIDStatus == CheckVerifyStatusInfo.AUTH_ID_STATUS_CHECKING) {
                        view.finishMe()
                    } else {
                        mActivity.onPageRegisterComplete(
                            RegisterCompleteType.AUTH_IDENTITY, mModel.nextStepFlowType
                        )
                    }
                }
                NextStepFlow.UNDERAGE_WAIT -> {
                    mActivity.onPageUnderageWait()
                }
                NextStepFlow.FOREIGNER_WAIT -> {
                    mActivity.onPageForeignerWait()
                }
                NextStepFlow.UNDERAGE_FAIL -> {
                    mActivity.onPageUnderageFail(
                        RegisterCompleteType.AUTH_IDENTITY,
                        mModel.nextStepFlowType,
                        it.remark
                    )

                }
                NextStepFlow.FOREIGNER_FAIL -> {
                    mActivity.onPageForeignerFail(
                        RegisterCompleteType.AUTH_IDENTITY,
                        mModel.nextStepFlowType,
                        it.remark
                    )

                }

                NextStepFlow.SUCCESS -> {
                    // The upgrade page opens only outside the NextStep flow and when the stored
                    // flag is not 1. For example, flow Upgrade with flag 0 opens it, while flow
                    // NextStep skips it. The screen closes with its animation either way.
                    if (mModel.nextStepFlowType != NextStepFlowType.NextStep
                        && MemberPreferencesHelper.fromJson(PrefsDataSource)
                            .IsRegisterCompleteByNextStep100 != 1
                    ) {
                        UserUpgradeActivity.onStartActivity(
                            mActivity,
                            NextStepFlowType.Upgrade
                        )
                    }
                    view.finishMe()
                    UIUtil.closeActivityAnim(mActivity)
                }
                else -> {
                    // For any other step outside the NextStep flow, the SDK activities are closed
                    // and the next-step page starts with default launch data. Inside that flow the
                    // screen only finishes.
                    if (mModel.nextStepFlowType != NextStepFlowType.NextStep) {
                        ActivityUtil.closeSdkActivity()

                        NextStepPageActivity.startActivity(
                            mActivity,
                            LaunchUtil.creadtLaunchData(EntranceType.Default)
                        )
                    }
                    view.finishMe()
                }
            }
        }
    }

    /**
     * Every branch of onNextStep that closes the screen goes through finishMe.
     */
    interface ViewI {
        fun finishMe()
    }
}
