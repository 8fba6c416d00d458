/*
 * Keeps a foreign applicant's form input on top of the shared email and security question state.
 */
package tw.com.belveren.core.register.data.state

import java.io.Serializable

class AuthIdentityForeignerState : BaseAuthState(), Serializable {

    var cname: String? = null
    var nationalityValue: String? = null
    var uniformID: String? = null
    var uniformNumber: String? = null

    /**
     * The issue, expiry and birth dates are each kept as text and as year, month and day numbers,
     * which start at 0.
     */
    var uniformIssueDate: String? = null
    var uniformIssueDateYY = 0
    var uniformIssueDateMM = 0
    var uniformIssueDateDD = 0

    var uniformExpireDate: String? = null
    var uniformExpireDateYY = 0
    var uniformExpireDateMM = 0
    var uniformExpireDateDD = 0

    var birthDay: String? = null
    var birthDayYY = 0
    var birthDayMM = 0
    var birthDayDD = 0

}
