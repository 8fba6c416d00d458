/*
 * Adds identity number, name and birthday to the shared email and question autofill info.
 */
package tw.com.belveren.core.register.data

import java.io.Serializable

import tw.com.belveren.core.register.AuthIdentityType

class NativeAuthAPIAutofillInfo(authIdentityType: AuthIdentityType) :
    AuthAutofillInfo(authIdentityType), Serializable {
    var idno: String? = null
    var cname: String? = null
    var birthDay: String? = null
    /**
     * The birthday is kept as text and as year, month and day numbers, each 0 until set.
     */
    var birthDayYY = 0
    var birthDayMM = 0
    var birthDayDD = 0
}
