/*
 * Holds SMS verification page state: plain values that callers assign, and observable fields that
 * notify bound views when set.
 */
package tw.com.belveren.core.verify.model

import androidx.databinding.ObservableField

import tw.com.belveren.core.verify.SMSType

class SMSVerifyPageModel {

    /**
     * Reading cellphone or smsType before it is assigned throws, because both are lateinit.
     */
    lateinit var cellphone: String
    var isSendSmsFirst: Boolean = false
    lateinit var smsType: SMSType
    val smsOTP = ObservableField<String>()
    val smsOTPWarning = ObservableField<String>()
    val authCode = ObservableField<String>()
    val restartButtonText = ObservableField<String>()
    val restartButtonEnabled = ObservableField<Boolean>()
    val checkInit = ObservableField<Boolean>()
    var idNo: String? = null

}
