/*
 * Fetches the member's verification status with an empty BaseRequest. The raw JSON is saved
 * through PrefsUtil against the presenter's activity, and the decoded result closes the confirm
 * dialog and moves the page on. rtnCode errors go to the shared error handling, and other errors
 * go to the base.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResCheckVerifyStatus
import tw.com.belveren.core.prefs.PrefsUtil

class AuthIdentityCheckVerifyStatusCallback(
    behavior: ApiCallBehavior,
    private val presenter: AuthIdentityPagePresenter,
) : CommonApiCallback<BaseRequest, ResCheckVerifyStatus>(behavior) {

    override suspend fun prepareReqData(): BaseRequest {
        return BaseRequest()
    }

    /**
     * The raw JSON overload stores the response in prefs, and the decoded overload below moves the
     * page on.
     */
    override suspend fun onResponseDataSuccess(resJson: String) {
        PrefsUtil.setUserCheckVerifyStatus(
            context = presenter.mActivity,
            json = resJson
        )
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResCheckVerifyStatus) {
        // The confirm dialog is closed before going to the next page.
        presenter.mFragment.dismissConfirmDialogFragment()
        // The status content is not checked here; any success moves the page on.
        presenter.mInterface.onPageNextStep()
    }

    /**
     * Only ResRtnCodeException is handled here. It always closes the confirm dialog and returns
     * true.
     */
    override suspend fun onErrorConsume(e: Throwable): Boolean {
        if (e !is ResRtnCodeException) return super.onErrorConsume(e)

        apiErrorPresenter.handleError(e, { _, _ ->
            presenter.mFragment.dismissConfirmDialogFragment()
        })

        return true
    }

    override fun getResDataClass(): Class<ResCheckVerifyStatus> {
        return ResCheckVerifyStatus::class.java
    }
}
