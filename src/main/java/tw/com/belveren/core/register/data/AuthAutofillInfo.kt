package tw.com.belveren.core.register.data

import java.io.Serializable

import tw.com.belveren.core.api.res.model.item.QAInfo
import tw.com.belveren.core.register.AuthIdentityType

// Information that could be autofill in auth
open class AuthAutofillInfo(var authIdentityType: AuthIdentityType) : Serializable {
    /**
     * email starts empty rather than null; qAInfo stays null until assigned.
     */
    var email: String = ""
    var qAInfo: QAInfo? = null
}
