/*
 * Holds two observable hint strings, each null until set, for bound views.
 */
package tw.com.belveren.core.verify.model

import androidx.databinding.ObservableField

class SetSecurityNumPwdModel {
    val numPwdHint = ObservableField<String>()

    val numPwdAgainHint = ObservableField<String>()

}
