/*
 * Drives the collection policy page through two requests. init sets the title and fetches the
 * terms, and GetMemberTermsApiCallback loads their HTML into the fragment and stores their version
 * in the model. onCheckBox unlocks the button only when the box is ticked and that version exists.
 * onDetermine sends the approval, and its callback moves to product-type selection. Both callbacks
 * receive this presenter and use its public mModel, mFragment and mInterface.
 */
package tw.com.belveren.collection.presenter

import com.belveren.trackingsdk.tag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.fragment.CollectionPolicyPageFragment
import tw.com.belveren.collection.model.CollectionPolicyPageModel
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqApproveMemberTerms
import tw.com.belveren.core.api.req.model.ReqGetMemberTerms
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResGetMemberTerms
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.register.TermsType

import v1.Beagle

class CollectionPolicyPagePresenter(
    var mActivity: BaseActivity,
    var mModel: CollectionPolicyPageModel,
    var mFragment: CollectionPolicyPageFragment,
    var mInterface: CollectionInterface
) {

    /**
     * Both requests send this terms type, so the version that is approved belongs to the same
     * terms that were fetched.
     */
    val policy = TermsType.COLLECTION_POLICY
    
    fun init() {
        mInterface.appBarUpdater
            .setPageTitle(mActivity.getString(R.string.belveren_sdk_collection_policy_page_title))
        
        initCallApi()
    }
    
    fun onDetermine() {
        callApproveMemberTermsApi()
        Beagle.ActionTag.A4014.tag()
    }

    fun onBack() {
        mInterface.onPageNotApplied()
    }

    fun onCheckBox() {
        // A null memberTermsVer means the terms fetch has not yet succeeded, so the button stays
        // locked even when the box is ticked; checkPolicy must hold a non-null value here.
        if (mModel.checkPolicy.get()!! && mModel.memberTermsVer != null)
            mFragment.unlockButton().also { Beagle.EventTag.E4000.tag() }
        else mFragment.lockButton().also { Beagle.EventTag.E4001.tag() }
        Beagle.ActionTag.A4013.tag()
    }

    fun newApiCall_ApproveMemberTerms(): CommonApiCall = ApproveMemberTermsApiCall()

    fun newApiCall_GetMemberTerms(): CommonApiCall = GetMemberTermsApiCall()

    fun newApiCallback_ApproveMemberTerms(
        memberTermsVer: String,
        termsType: Int
    ): CommonApiCallback<ReqApproveMemberTerms, BaseResponse> =
        ApproveMemberTermsApiCallback(memberTermsVer, termsType, this)

    fun newApiCallback_GetMemberTerms(termsType: Int): CommonApiCallback<ReqGetMemberTerms, ResGetMemberTerms> =
        GetMemberTermsApiCallback(termsType, this)

    fun initCallApi() {
        val apiProcess = NetworkApiProcess(mActivity)
        CoroutineScope(Dispatchers.Main).launch {
            // init must run first, because its result is passed to callApi as the api argument.
            val api = apiProcess.init()
            apiProcess.callApi(
                api,
                newApiCall_GetMemberTerms(),
                newApiCallback_GetMemberTerms(policy.type)
            )
        }
    }

    fun callApproveMemberTermsApi() {
        val apiProcess = NetworkApiProcess(mActivity)
        CoroutineScope(Dispatchers.Main).launch {
            val api = apiProcess.init()
            // memberTermsVer is read when the coroutine runs, after init, so the fetch callback
            // must already have set it; otherwise the !! throws.
            apiProcess.callApi(
                api,
                newApiCall_ApproveMemberTerms(),
                newApiCallback_ApproveMemberTerms(
                    mModel.memberTermsVer!!,
                    policy.type
                )
            )
        }
    }
}
