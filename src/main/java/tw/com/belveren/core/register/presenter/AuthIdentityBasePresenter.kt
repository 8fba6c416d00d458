/*
 * Base presenter that checks the email in a shared observable model and writes a warning back into
 * it. Subclasses must assign checkFieldUtil and can override checkAllField, which observe runs on
 * each email change. It also pairs QaInfoApiCall with QaInfoApiCallback for question-and-answer
 * info.
 */
package tw.com.belveren.core.register.presenter

import android.content.Context
import android.text.Editable

import androidx.databinding.Observable

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.model.ResGetQAInfo
import tw.com.belveren.core.register.model.AuthIdentityBaseModel
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType

abstract class AuthIdentityBasePresenter(protected var context: Context,
                                         protected var mAuthIdentityBaseModel: AuthIdentityBaseModel,
                                         protected open val apiProcess: NetworkApiProcess
                                        ) {

    /**
     * No value is set here, so reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var checkFieldUtil: FieldCheckUtil

    /**
     * Does nothing by default; observe passes true and no editable, so an override receives a
     * Boolean as authIdentityField.
     */
    protected open fun checkAllField(authIdentityField: Any, editable: Editable? = null){}

    protected fun checkAllFieldsBeforeDetermine(): Boolean {
        // Email
        val check = checkFieldUtil.check(FieldType.Email, mAuthIdentityBaseModel.email.get(), true)
        // An empty string clears the warning, and a failed check shows the localized email
        // warning.
        mAuthIdentityBaseModel.emailWarning.set(
            if (check)
                ""
            else
                context.getString(R.string.belveren_sdk_auth_identity_email_warning)
        )

        // Trims the answer in place, and a null answer stays null; the answer has no effect on the
        // returned result.
        mAuthIdentityBaseModel.answer.set(mAuthIdentityBaseModel.answer.get()?.trim())
        return check
    }

    protected fun observe(){
        // Re-validate the fields whenever the email changes
        mAuthIdentityBaseModel.email.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Each call to observe adds one more callback, so calling it twice runs this check
                // twice per change.
                checkAllField(true)
            }
        })
    }

    private fun newApiCall_GetQAInfo(): CommonApiCall{
        return QaInfoApiCall()
    }

    private fun newApiCallback_GetQAInfo(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResGetQAInfo> {
        return QaInfoApiCallback(apiCallBehavior)
    }
}
