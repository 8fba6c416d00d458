/*
 * Builds the SMS authentication request: the constructor arguments become the capitalized
 * properties that are sent, and FamiMember and Idno start null.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Written from ReqSendAuthSMSJsonAdapter and its callers: the SMS code request for a phone number.
 */
@JsonClass(generateAdapter = true)
class ReqSendAuthSMS(
    phoneNumber: String,
    smsAuthType: Int,
    appToken: String? = null,
    isResend: Boolean = false
) : BaseRequest() {
    var CellPhone: String = phoneNumber
    var SMSAuthType: Int = smsAuthType
    var AppToken: String? = appToken
    var FamiMember: String? = null
    var Idno: String? = null
    var IsResend: Boolean = isResend

    /**
     * Has no field of its own: reads and writes go straight to Idno, so both names always hold the
     * same value.
     */
    var idno: String? @JvmName("idno") get() = Idno
        @JvmName("idno") set(v) { Idno = v }
}
