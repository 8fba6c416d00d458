/*
 * init copies the stored user info into the model once. Later taps check the nickname and e-mail
 * in place, toggle the level notes, guard the fingerprint and pattern switches, and start the
 * other member screens from the activity. The pattern switch works in two steps: turning it on
 * starts the pattern screen with REQ_SET_PATTERN, and the activity reports the result through
 * onPatternSet.
 */
package tw.com.belveren.core.member.presenter

import android.app.Activity
import tw.com.belveren.core.account.CloseAccountActivity
import tw.com.belveren.core.member.ApproveMinorActivity
import tw.com.belveren.core.member.ChangeCellphoneActivity
import tw.com.belveren.core.member.model.PersonalInfoModel
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.biometrics.BiometricUtil
import tw.com.belveren.core.util.biometrics.DeviceBiometricStatus
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpGod
import tw.com.belveren.core.util.photo.fragment.PhotoSelectDialogFragment
import tw.com.belveren.core.verify.ResetSecurityNumPwdActivity
import tw.com.belveren.core.verify.SetMatureSecurityPatternActivity

/**
 * The personal-info page: fills it from the member's stored info and answers its taps.
 */
class PersonalInfoPresenter(private val activity: Activity, private val model: PersonalInfoModel) {
    /**
     * Lazy, so it is built on the first nickname or e-mail check.
     */
    private val checkUtil by lazy { FieldCheckUtil(RegExpGod(activity)) }

    fun init() {
        val info = UserInfoUtil.getUserInfo(activity)
        model.profilePicture.set(info.proPic)
        model.personName.set(info.cName)
        model.nickname.set(info.nickName)
        // The memberClass string is shown as it is, without being mapped through MemberClass.
        model.memberLevelString.set(info.memberClass)
        model.ppMid.set(info.belveRenAccount)
        model.cellphone.set(info.cellPhone)
        model.email.set(info.eMail)
        // The switch shows on when a fingerprint password is stored, so null and empty both show
        // off.
        model.fingerprintSwitch.set(!info.fingerPrintPwd.isNullOrEmpty())
        // graphicLockStatus is nullable, and null counts as off.
        model.patternLockSwitch.set(info.graphicLockStatus == true)
    }

    fun goToPersonalImage() {
        (activity as? androidx.fragment.app.FragmentActivity)?.let {
            PhotoSelectDialogFragment.newInstance().show(it.supportFragmentManager, PhotoSelectDialogFragment.FRAGMENT_TAG_NAME)
        }
    }

    /** The field takes the edit itself; a value the nickname rule refuses shows its message. */
    fun onClickNickname() = model.nicknameHint.set(checkUtil.checkWithRtnErr(FieldType.Nickname, model.nickname.get(), true).message ?: "")

    /**
     * A null message sets an empty hint, as for the nickname.
     */
    fun onClickEmail() = model.emailHint.set(checkUtil.checkWithRtnErr(FieldType.Email, model.email.get(), true).message ?: "")

    /**
     * Comparing with != true treats null as false, so the first tap shows the notes.
     */
    fun onClickMemberLevel() = model.isShowLlevelNotes.set(model.isShowLlevelNotes.get() != true)

    fun toChangeCellphone() = ChangeCellphoneActivity.startActivity(activity)

    fun resetSecurityPassword() = ResetSecurityNumPwdActivity.startActivity(activity)

    /** Fingerprint log-in can be turned on only where the device holds a fingerprint. */
    fun onClickFingerprintSwitch() {
        // Only the switch's on state is checked, and any status other than
        // DeviceBiometricStatus.Yes sets it back off. Turning the switch off is never blocked.
        if (model.fingerprintSwitch.get() == true && BiometricUtil.checkDeviceBiometric(activity) != DeviceBiometricStatus.Yes) {
            model.fingerprintSwitch.set(false)
        }
    }

    /** Turning the pattern lock on first sets a pattern; the page turns it back off if none is set. */
    fun onClickPatternLockSwitch() {
        // Turning the switch off does nothing here.
        if (model.patternLockSwitch.get() == true) resetPatternLock()
    }

    /**
     * The result arrives in the activity's onActivityResult under REQ_SET_PATTERN, which then
     * calls onPatternSet.
     */
    fun resetPatternLock() = SetMatureSecurityPatternActivity.startActivityForResult(activity, REQ_SET_PATTERN)

    fun onPatternSet(isSet: Boolean) {
        // A successful set leaves the switch on.
        if (!isSet) model.patternLockSwitch.set(false)
    }

    fun goToApproveMinor() = ApproveMinorActivity.startActivity(activity)

    fun goToCloseAccountPage() = CloseAccountActivity.onStartActivity(activity)

    companion object {
        // The activity sorts results by this code alone, so it must differ from any other request
        // code the activity uses.
        const val REQ_SET_PATTERN = 301
    }
}
