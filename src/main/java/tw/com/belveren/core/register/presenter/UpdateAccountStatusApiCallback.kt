/*
 * Pairs with UpdateAccountStatusApiCall. The request carries only the app token, and the response
 * is read as ResUpdateAccountStatus.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqUpdateAccountStatus
import tw.com.belveren.core.api.res.model.ResUpdateAccountStatus

/**
 * The server asked for a new token (10103901): the account status is updated with the app token,
 * then the account check runs again.
 */
internal class UpdateAccountStatusApiCallback(
    private val appToken: String,
    private val presenter: LoginPagePresenter
) : CommonApiCallback<ReqUpdateAccountStatus, ResUpdateAccountStatus>() {

    override suspend fun prepareReqData() = ReqUpdateAccountStatus(appToken)

    override fun getResDataClass(): Class<ResUpdateAccountStatus> = ResUpdateAccountStatus::class.java

    /**
     * The response body is not read; success alone re-enters LoginPagePresenter.onDetermine, which
     * repeats the account check with the updated status.
     */
    override suspend fun onResponseDataSuccess(resDecObj: ResUpdateAccountStatus) {
        presenter.onDetermine()
    }
}
