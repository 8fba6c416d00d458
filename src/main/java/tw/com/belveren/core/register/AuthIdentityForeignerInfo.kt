package tw.com.belveren.core.register

import java.io.Serializable

/**
 * Adds the permit or passport fields to the base info and stays Serializable.
 */
class AuthIdentityForeignerInfo : AuthIdentityInfo(), Serializable {
    var uniformID: String? = null
    var uniformIssueDate: String? = null
    var uniformExpireDate: String? = null
    var uniformNumber: String? = null
    var uniformType: UniformType? = null
}
