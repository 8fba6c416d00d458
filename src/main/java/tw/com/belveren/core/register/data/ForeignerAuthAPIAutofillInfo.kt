/*
 * Carries a foreigner's stored identity values as a Serializable object, so they can travel in a
 * fragment's argument Bundle. Each date is kept twice: once as text and once as separate year,
 * month and day numbers.
 */
package tw.com.belveren.core.register.data

import java.io.Serializable

import tw.com.belveren.core.register.AuthIdentityType

/**
 * A foreigner's data the server already holds, to fill the resident certificate page with.
 */
class ForeignerAuthAPIAutofillInfo(authIdentityType: AuthIdentityType) :
    AuthAutofillInfo(authIdentityType), Serializable {
    /**
     * The Int fields start at 0 and the String fields start at null until they are filled.
     */
    var uniformType = 0
    var nationalityID: String? = null
    var uniformID: String? = null
    var cname: String? = null
    var birthDay: String? = null
    var birthDayYY = 0
    var birthDayMM = 0
    var birthDayDD = 0
    var uniformExpireDate: String? = null
    var uniformExpireDateYY = 0
    var uniformExpireDateMM = 0
    var uniformExpireDateDD = 0
    var uniformIssueDate: String? = null
    var uniformIssueDateYY = 0
    var uniformIssueDateMM = 0
    var uniformIssueDateDD = 0
    var uniformNumber: String? = null
}
