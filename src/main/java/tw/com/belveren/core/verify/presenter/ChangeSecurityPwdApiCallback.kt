/*
 * Builds the change-security-password request body and names its response type for the shared
 * callback flow, and handles errors for that call. The presenter passes in both password entries,
 * the numeric set type and the app token.
 */
package tw.com.belveren.core.verify.presenter

import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.exception.HttpStatusCodeException
import tw.com.belveren.core.api.req.model.ReqChangeSecurityPwd
import tw.com.belveren.core.api.res.model.ResChangeSecurityPwd

class ChangeSecurityPwdApiCallback(
    behavior: ApiCallBehavior,
    private val pwd:String,
    private val pwdAgain:String,
    private val sourceType:Int,
    private val appToken:String,
    private val presenter: SetSecurityNumPwdPresenter,
):
    CommonApiCallback<ReqChangeSecurityPwd, ResChangeSecurityPwd>(behavior){

    override fun getResDataClass(): Class<ResChangeSecurityPwd> = ResChangeSecurityPwd::class.java

    override suspend fun onErrorConsume(e: Throwable): Boolean = when(e){
        is HttpStatusCodeException -> {
            // A 401 clears the stored user file and marks the error as consumed; any other status,
            // or any other error type, returns false.
            if(e.code == 401){
                presenter.prefs.clearUserFile()
                true
            } else false
        }

        else -> false
    }

    /**
     * Both entries are sent exactly as the presenter read them from the view.
     */
    override suspend fun prepareReqData(): ReqChangeSecurityPwd = ReqChangeSecurityPwd(
        NewSecPwd = pwd,
        ConfirmSecPwd = pwdAgain,
        SetPwdType = sourceType,
        AppToken = appToken
    )

}
