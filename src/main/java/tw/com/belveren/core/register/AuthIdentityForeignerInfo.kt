/*
 * Extends the shared identity record with foreign-document fields: document ID, issue and expiry
 * dates, number and type.
 */
package tw.com.belveren.core.register

import java.io.Serializable

class AuthIdentityForeignerInfo : AuthIdentityInfo(), Serializable {
    var uniformID: String = ""
    var uniformIssueDate: String = ""
    var uniformExpireDate: String = ""
    var uniformNumber: String = ""
    var uniformType: UniformType? = null
}
