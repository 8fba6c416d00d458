/*
 * Holds five observable strings for bound views; each returns null until set and notifies
 * observers when it is set.
 */
package tw.com.belveren.core.verify.model

import androidx.databinding.ObservableField

class SetSecurityPatternModel {
    val ePaymentAccount = ObservableField<String>()
    val pwdTitle = ObservableField<String>()
    val pwdNote = ObservableField<String>()
    val pwdHint = ObservableField<String>()
    val bottomBtnName = ObservableField<String>()

}
