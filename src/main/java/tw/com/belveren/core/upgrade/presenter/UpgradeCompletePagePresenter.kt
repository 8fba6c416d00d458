/*
 * Drives the upgrade-complete page. setBundle copies the flow type from the fragment arguments
 * into the model. init then clears the page title and sets a right-hand button label. Only for
 * NextStep does init send the member-preferences update. That request is built from stored
 * preferences with IsRegisterCompleteByNextStep100 set to 1. A successful response writes the same
 * request back to prefs. onUpgradeBank and onUpgradeCreeditCard each start a payment-setting
 * screen from the register entrance, finish this activity and record an action tag.
 */
package tw.com.belveren.core.upgrade.presenter

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.belveren.trackingsdk.tag

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqUpdateMemberPreferences
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.paymentsetting.ACCOUNTLINK_ENTRANCE
import tw.com.belveren.core.paymentsetting.CREDITCARD_ENTRANCE
import tw.com.belveren.core.paymentsetting.view.AccountLinkBankSelectActivity
import tw.com.belveren.core.paymentsetting.view.CreditCardAddActivity
import tw.com.belveren.core.prefs.MemberPreferencesHelper
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.upgrade.UserUpgradeInterface
import tw.com.belveren.core.upgrade.fragment.UpgradeCompletePageFragment
import tw.com.belveren.core.upgrade.model.UpgradeCompletePageModel

import v1.Beagle

class UpgradeCompletePagePresenter(
    var mActivity: BaseActivity,
    var mModel: UpgradeCompletePageModel,
    var mFragment: UpgradeCompletePageFragment,
    var mInterface: UserUpgradeInterface
) {
    private val prefs = PrefsDataSource

    fun init(){
        mInterface.appBarUpdater.setPageTitle("",false)
        mInterface.appBarUpdater.setPageTitleByRight("", mActivity.getString(R.string.belveren_sdk_default_btn_no), ContextCompat.getColor(mActivity, R.color.belveren_sdk_gray_686868))

        // 1. call Api - UpdateMemberPreferences
        if(mModel.nextStepFlowType == NextStepFlowType.NextStep){
            callUpdateMemberPreferencesApi()
        }

    }

    fun onUpgradeBank(){
        AccountLinkBankSelectActivity.onStartActivity(mActivity, ACCOUNTLINK_ENTRANCE.FROMTYPE_REGISTER)
        // Finishing right after the launch drops this screen, so going back from the bank screen
        // does not return here.
        mActivity.finish()

        tag(Beagle.ActionTag.A76)
    }

    fun onUpgradeCreeditCard(){
        CreditCardAddActivity.onStartActivity(mActivity, CREDITCARD_ENTRANCE.FROMTYPE_REGISTER)
        mActivity.finish()

        tag(Beagle.ActionTag.A77)
    }

    private fun newApiCallback_UpdateMemberPreferences(apiCallBehavior: ApiCallBehavior): CommonApiCallback<ReqUpdateMemberPreferences, BaseResponse> {
        return object : CommonApiCallback<ReqUpdateMemberPreferences, BaseResponse>(apiCallBehavior) {

            /**
             * Kept so onResponseDataSuccess saves exactly the request that was sent; this relies
             * on prepareReqData running before the success callback.
             */
            private lateinit var req: ReqUpdateMemberPreferences

            override suspend fun prepareReqData(): ReqUpdateMemberPreferences {
                // the stored preferences, marked as having passed this page (as the register complete page marks NextStep2)
                req = MemberPreferencesHelper.toReqUpdateMemberPreferences(MemberPreferencesHelper.fromJson(prefs).apply { IsRegisterCompleteByNextStep100 = 1 })

                return req
            }

            override fun getResDataClass(): Class<BaseResponse> {
                return BaseResponse::class.java
            }

            override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
                // update SharedPrefs
                MemberPreferencesHelper.updateSharedPrefs(prefs, req)
            }
        }
    }

    fun callUpdateMemberPreferencesApi(){
        val apiProcess = NetworkApiProcess(
            mActivity as FragmentActivity
        )
        // A new MainScope is created for each call and never cancelled here, so the request still
        // runs if the page closes.
        MainScope().launch {
            val apiProvider = apiProcess.init()

            val apiCall = MemberPreferencesHelper.newApiCall_UpdateMemberPreferences()
            val apiCallback = newApiCallback_UpdateMemberPreferences(ApiCallBehavior.OnlyOne)

            apiProcess.callApi(apiProvider, apiCall, apiCallback)
        }
    }

    fun setBundle(bundle: Bundle?) {
        // Null arguments, or a missing or non-NextStepFlowType value, return early and leave
        // nextStepFlowType unset, so init's check then throws.
        if(bundle == null) return

        val nextStepFlowType = bundle.getSerializable(UpgradeCompletePageFragment.FIELD_NEXT_STEP_FLOW_TYPE) as? NextStepFlowType ?: return
        mModel.nextStepFlowType = nextStepFlowType
    }
}
