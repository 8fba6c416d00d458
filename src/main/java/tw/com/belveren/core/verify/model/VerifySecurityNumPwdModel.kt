/*
 * Holds observable strings and Boolean flags for bound views, plus a plain token string that
 * starts empty until a caller assigns it.
 */
package tw.com.belveren.core.verify.model

import androidx.databinding.ObservableField

class VerifySecurityNumPwdModel {
    val ePaymentAccount = ObservableField<String>()
    val numPwdHint = ObservableField<String>()
    val showToSecurityPattern = ObservableField<Boolean>()
    val showToSecurityBiometric = ObservableField<Boolean>()
    var authResultToken = ""

}
