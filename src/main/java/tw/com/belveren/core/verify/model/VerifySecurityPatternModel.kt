/*
 * Holds two observable strings and two observable Boolean flags for bound views, each null until
 * set.
 */
package tw.com.belveren.core.verify.model

import androidx.databinding.ObservableField

class VerifySecurityPatternModel {
    val ePaymentAccount = ObservableField<String>()
    val pwdHint = ObservableField<String>()
    val showToSecurityNumPwd = ObservableField<Boolean>()
    val showToSecurityBiometric = ObservableField<Boolean>()

}
