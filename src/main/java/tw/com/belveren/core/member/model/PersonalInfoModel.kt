/*
 * Observable fields bound by the personal-info layout. PersonalInfoPresenter fills them in init
 * and changes the switches and the level notes on taps. The name and cellphone use
 * ConfidentialDataObservableField with their own kind.
 */
package tw.com.belveren.core.member.model

import androidx.databinding.ObservableField
import tw.com.belveren.core.ui.databinding.observable.ConfidentialDataObservableField

/**
 * What the personal-info page shows; a hint or badge shows only when it is not empty.
 */
class PersonalInfoModel {
    val profilePicture = ObservableField<String>()
    val personName = ConfidentialDataObservableField(ConfidentialDataObservableField.PersonName)
    val nickname = ObservableField<String>()
    val nicknameHint = ObservableField<String>()
    val memberLevelString = ObservableField<String>()
    /**
     * Starts false; onClickMemberLevel toggles it.
     */
    val isShowLlevelNotes = ObservableField(false)
    val ppMid = ObservableField<String>()
    val cellphone = ConfidentialDataObservableField(ConfidentialDataObservableField.Cellphone)
    val email = ObservableField<String>()
    val emailHint = ObservableField<String>()
    val isShowReceiveFunction = ObservableField(false)
    val receiveFunctionStatus = ObservableField<String>()
    val fingerprintSwitch = ObservableField(false)
    val patternLockSwitch = ObservableField(false)
    val agreeUnderageKidBadge = ObservableField<String>()
}
