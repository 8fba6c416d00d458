/*
 * Keeps the name, birthday and identity number entered when no ID card image is used.
 */
package tw.com.belveren.core.register.data.state

import java.io.Serializable

class AuthIdentityNoIDCardState: BaseAuthState(), Serializable {
    var cname: String? = null
    var birthDay: String? = null
    var birthDayYY = 0
    var birthDayMM = 0
    var birthDayDD = 0
    var idno: String? = null
}
