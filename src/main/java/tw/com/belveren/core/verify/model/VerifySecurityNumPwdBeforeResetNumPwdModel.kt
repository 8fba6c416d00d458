/*
 * Holds three observable strings, each null until set, for views bound to them.
 */
package tw.com.belveren.core.verify.model

import androidx.databinding.ObservableField

class VerifySecurityNumPwdBeforeResetNumPwdModel {
    val numPwdHint = ObservableField<String>()
    val identityNumber = ObservableField<String>()
    val identityNumberHint = ObservableField<String>()

}
