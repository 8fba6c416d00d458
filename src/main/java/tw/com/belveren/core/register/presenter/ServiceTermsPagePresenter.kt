/*
 * Drives a page that shows member terms as HTML. init sets the app-bar title from mTitle with a
 * close icon, then starts the terms request. callGetMemberTerms gives NetworkApiProcess.callApi a
 * call object from newApiCall_GetMemberTerms and a callback from newApiCallback_GetMemberTerms
 * that carries the current mType. When a decoded response arrives, the callback passes its
 * memberTerms to the fragment's loadHtml. mTitle is read during init and mType when the request is
 * built, so anything that sets them has to run first.
 */
package tw.com.belveren.core.register.presenter

import android.os.Bundle
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqGetMemberTerms
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetMemberTerms
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.register.ServiceTermsInterface
import tw.com.belveren.core.register.fragment.ServiceTermsPageFragment

/**
 * Service terms page presenter.
 */
class ServiceTermsPagePresenter(var mActivity: BaseActivity
                              , var mFragment: ServiceTermsPageFragment
                              , var mInterface: ServiceTermsInterface) {

    /**
     * Terms type given to the callback; it defaults to 0 and is internal, so other code in the
     * module can change it.
     */
    internal var mType : Int = 0
    /**
     * Title that init shows; if nothing changes it before init, the app bar gets an empty title.
     */
    private var mTitle = ""

    fun init() {
        mInterface.getAppBarUpdater().setPageTitle(mTitle, R.drawable.ic_close)
        initCallApi()
    }

    private fun newApiCall_GetMemberTerms() : CommonApiCall {
        // A new call object is made for each request; if the returned object is not a
        // CommonApiCall, the as cast throws ClassCastException.
        return com.appGuard.andJni.JniLib1708582744.cL(this, 4321) as CommonApiCall
    }

    private fun newApiCallback_GetMemberTerms(termsType : Int) : CommonApiCallback<ReqGetMemberTerms, ResGetMemberTerms> {
        return com.appGuard.andJni.JniLib1708582744.cL(this, termsType, 4322) as CommonApiCallback<ReqGetMemberTerms, ResGetMemberTerms>
    }

    // Body of the coroutine started by initCallApi.
    private suspend fun callGetMemberTerms(apiProcess: NetworkApiProcess) {
        // Kotlin evaluates these arguments left to right, so apiProcess.init() runs before either
        // factory; mType is captured here, so later changes don't affect a request already
        // started.
        apiProcess.callApi(apiProcess.init(), newApiCall_GetMemberTerms(), newApiCallback_GetMemberTerms(mType))
    }

    fun initCallApi() {
        com.appGuard.andJni.JniLib1708582744.cV(this, 4316)
    }

    private class GetMemberTermsApiCall : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            // The lambda's return value becomes the result unless it is COROUTINE_SUSPENDED; in
            // that case the coroutine waits until the continuation is resumed, on whatever thread
            // resumes it.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                com.appGuard.andJni.JniLib1708582744.cL(this, continuation, 4313)
            }
        }
    }

    /**
     * Holds a strong reference to the presenter, so the presenter and its fragment stay reachable
     * until the request completes.
     */
    private class GetMemberTermsApiCallback(private val termsType : Int, private var presenter : ServiceTermsPagePresenter)
        : CommonApiCallback<ReqGetMemberTerms, ResGetMemberTerms>() {
        override suspend fun prepareReqData(): ReqGetMemberTerms {
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                com.appGuard.andJni.JniLib1708582744.cL(this, continuation, 4315)
            }
        }

        override fun getResDataClass(): Class<ResGetMemberTerms> {
            // Names the class that the base callback decodes the response into.
            return com.appGuard.andJni.JniLib1708582744.cL(this, 4314) as Class<ResGetMemberTerms>
        }

        override suspend fun onResponseDataSuccess(resDecObj: ResGetMemberTerms) {
            // memberTerms goes to the fragment as is, with no null or empty check here.
            presenter.mFragment.loadHtml(resDecObj.memberTerms)
        }
    }

    fun setBundle(bundle : Bundle?) {
        com.appGuard.andJni.JniLib1708582744.cV(this, bundle, 4317)
    }

}
