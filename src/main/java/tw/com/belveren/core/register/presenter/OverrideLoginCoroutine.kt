/*
 * Makes one SendAuthSMS call through the login presenter's NetworkApiProcess, calling init() fresh
 * each time. The phone number must already be set in the model, since the !! throws on null. The
 * token comes from PrefsDataSource, and isResend is false.
 */
package tw.com.belveren.core.register.presenter

import kotlinx.coroutines.CoroutineScope

import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.verify.SMSType

/**
 * Logging in over another device's session: sends the SMS code of type LOGIN_OVERRIDE; its
 * callback opens the SMS page.
 */
internal class OverrideLoginCoroutine(private val presenter: LoginPagePresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.mApiProcess.callApi(
            presenter.mApiProcess.init(),
            presenter.newApiCall_SendAuthSMS(),
            presenter.newApiCallback_SendAuthSMS(
                cellPhone = presenter.mModel.phoneNumber.get()!!,
                smsAuthType = SMSType.LOGIN_OVERRIDE,
                appToken = PrefsDataSource.getUserInfoToken(),
                isResend = false
            )
        )
    }
}
