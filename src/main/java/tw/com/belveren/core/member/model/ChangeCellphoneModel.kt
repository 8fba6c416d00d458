/*
 * Four observable strings, all null at first. The presenter fills each hint with its field's error
 * message or an empty string.
 */
package tw.com.belveren.core.member.model

import androidx.databinding.ObservableField

/**
 * The change-cellphone form: the new number and the identity number, each with its error hint.
 */
class ChangeCellphoneModel {
    val cellphone = ObservableField<String>()
    val cellphoneHint = ObservableField<String>()
    val identityNumber = ObservableField<String>()
    val identityNumberHint = ObservableField<String>()
}
