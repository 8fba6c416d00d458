/*
 * Keeps the identity form's card fields: number, name, birthday and issue date, each date both as
 * text and numbers.
 */
package tw.com.belveren.core.register.data.state

import java.io.Serializable

class AuthIdentityState : Serializable {
    var idno: String? = null
    var cname: String? = null
    var birthDay: String? = null
    var birthDayYY = 0
    var birthDayMM = 0
    var birthDayDD = 0

    var issueDate: String? = null
    var issueDateYY = 0
    var issueDateMM = 0
    var issueDateDD = 0

    var issueLocValue: String? = null
    var issueLocText: String? = null
    /**
     * Unlike the nullable text fields, issueType starts at "1".
     */
    var issueType: String = "1"
}
