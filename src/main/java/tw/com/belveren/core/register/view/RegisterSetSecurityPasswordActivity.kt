/*
 * Runs registration security setup as a chain of fragments swapped into one container: a numeric
 * password first, then an optional biometric prompt, then a drawn pattern that is entered twice.
 * Each fragment reports back through the listener interfaces this activity implements, and each
 * callback either replaces the current fragment or ends the flow. SetSecurityBiometricPresenter
 * handles enabling biometrics and reports success through onEnableSecurityBiometricVerificationOk.
 * finishSetSecurityPassword is the only place here that calls finish, and it sets RESULT_OK first.
 */
package tw.com.belveren.core.register.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityFragmentContainerWithAppBarBinding
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.util.biometrics.BiometricUtil
import tw.com.belveren.core.util.biometrics.DeviceBiometricStatus
import tw.com.belveren.core.verify.SetSecurityNumPwdType
import tw.com.belveren.core.verify.SetSecurityPatternType
import tw.com.belveren.core.verify.fragment.SetSecurityNumPwdFragment
import tw.com.belveren.core.verify.fragment.SetSecurityPatternAgainFragment
import tw.com.belveren.core.verify.fragment.SetSecurityPatternFragment
import tw.com.belveren.core.verify.presenter.SetSecurityBiometricPresenter
import v1.Beagle

/**
 * 設定圖形鎖＆生物辨識
 */
internal class RegisterSetSecurityPasswordActivity
    : BaseActivity(),
    SetSecurityNumPwdFragment.Listener,
    SetSecurityBiometricPresenter.ViewI,
    SetSecurityPatternFragment.RegisterListener,
    SetSecurityPatternAgainFragment.RegisterListener
{
    override fun aquireNetworkApiProcess(): NetworkApiProcess? {
        return networkApiProcess
    }

    companion object {
        /**
         * The caller gets RESULT_OK for reqCode in onActivityResult once any callback here reaches
         * finishSetSecurityPassword.
         */
        fun startActivityForResult(activity: Activity, reqCode: Int) {
            Intent(activity, RegisterSetSecurityPasswordActivity::class.java).also { intent ->
                activity.startActivityForResult(intent, reqCode)
            }
        }
    }

    private lateinit var binding: BelverenSdkActivityFragmentContainerWithAppBarBinding
    // Created in onCreate with this activity as its view, so it exists before any fragment
    // callback can reach the biometric step.
    private lateinit var biometricPresenter: SetSecurityBiometricPresenter

    private lateinit var appBarUpdater: AppBarUpdaterI
    // appBarUpdater is lateinit and is only set in initUIComponents, so calling this before
    // onCreate reaches that step throws UninitializedPropertyAccessException.
    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        // The back tag is assigned before super.onCreate, so it is already set while the base
        // class's onCreate runs.
        setBackTag(Beagle.ActionTag.A85)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.belveren_sdk_activity_fragment_container_with_app_bar
        )

        biometricPresenter = SetSecurityBiometricPresenter(this, networkApiProcess, PrefsDataSource)

        initAppBar()
        initUIComponents()
        // Starts the chain at the numeric password step; every later step is driven by fragment
        // and presenter callbacks.
        toInitSecurityNumPwd()
    }

    /**
     * 設定圖形鎖頁面時禁止返回前一頁
     */
    override fun onBackPressed() {
        // Back is ignored only while the first pattern fragment is current; on the numeric
        // password step or SetSecurityPatternAgainFragment it falls through to the default
        // handling.
        if (supportFragmentManager.findFragmentById(R.id.rl_fragment_container) is SetSecurityPatternFragment) {
            return
        }

        super.onBackPressed()
    }

    private fun initUIComponents() {
        appBarUpdater = BaseAppBarUpdater(binding.toolbarLayout)
    }

    private fun toInitSecurityNumPwd() {
        // Steps are swapped with replace and never added to the back stack, so the fragment
        // manager holds no earlier step to pop.
        supportFragmentManager.beginTransaction().also { trans ->

            val fragment = SetSecurityNumPwdFragment.newInstance(SetSecurityNumPwdType.First)
            fragment.setScreenTag(Beagle.ScreenTag.S28S, Beagle.ScreenTag.S28E)
            (fragment.activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A81)

            trans.replace(
                R.id.rl_fragment_container, fragment, fragment.javaClass.simpleName
            )

            trans.commit()
        }
    }

    private fun toInitSecurityBiometric() {

        // Any status other than No leads to the enable prompt; the positive button checks the
        // status again, and only Yes goes on to enable biometrics.
        val deviceBiometricStatus = BiometricUtil.checkDeviceBiometric(this)

        if (deviceBiometricStatus == DeviceBiometricStatus.No) {
            toInitSecurityPattern(null)
        } else {
            // onStartAlertEnableBiometric and onEndAlertEnableBiometric bracket the dialog, and
            // each button calls the end method after its own handling.
            biometricPresenter.onStartAlertEnableBiometric()
            AlertUtil.show(
                this,
                resIdTitle = null,
                resIdMessage = R.string.belveren_sdk_biometric_confirm_enable,
                listenerNegativeButton = { _, _ ->
                    toInitSecurityPattern(null)
                    biometricPresenter.onEndAlertEnableBiometric()
                },
                resIdNegativeButtonName = R.string.belveren_sdk_default_alert_btn_cancel_enable,
                listenerPositiveButton = { _, _ ->
                    val status = BiometricUtil.checkDeviceBiometric(this)
                    if (status == DeviceBiometricStatus.Yes) {
                        // On this path no pattern fragment is shown from here; the flow continues
                        // when the presenter calls onEnableSecurityBiometricVerificationOk.
                        biometricPresenter.enableSecurityBiometricVerification(true)
                    } else {
                        // Example: the user confirms, but the status is no longer Yes. This alert
                        // states that biometrics are not enrolled, and its button moves on to the
                        // pattern step with no error message.
                        AlertUtil.show(
                            this,
                            message = getString(R.string.belveren_sdk_biometric_enable_error_not_enroll),
                            listener_PositiveButton = { _, _ -> toInitSecurityPattern(null) }
                        )
                    }
                    biometricPresenter.onEndAlertEnableBiometric()
                },
                resIdPositiveButtonName = R.string.belveren_sdk_default_alert_btn_confirm_enable
            )
        }
    }

    // errMessage is null on the first entry and holds the text passed to backToSetSecurityPattern
    // when the confirmation step sends the user back.
    private fun toInitSecurityPattern(errMessage: String?) {
        supportFragmentManager.beginTransaction().run {

            val fragment = SetSecurityPatternFragment.newInstance(
                SetSecurityPatternType.Register,
                errMessage
            )
            // The pattern fragment's callbacks reach this activity through this listener.
            fragment.setListener(this@RegisterSetSecurityPasswordActivity)

            replace(
                R.id.rl_fragment_container, fragment, fragment.javaClass.simpleName
            )

            commit()
        }
    }

    // pwd is the pattern from the first entry, handed to the confirmation fragment as its
    // argument.
    private fun toSetSecurityPatternAgain(pwd: String) {
        supportFragmentManager.beginTransaction().run {

            val fragment = SetSecurityPatternAgainFragment.newInstance(
                SetSecurityPatternType.Register,
                pwd
            )
            fragment.setListener(this@RegisterSetSecurityPasswordActivity)

            replace(
                R.id.rl_fragment_container, fragment, fragment.javaClass.simpleName
            )

            commit()
        }
    }

    private fun finishSetSecurityPassword() {
        // RESULT_OK is set before finish so the result is delivered to the caller.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSetSecurityNumPwdOk() {
        toInitSecurityBiometric()
    }

    //
    // 設定圖形鎖
    //
    override fun onSkipSetSecurityPattern() {
        // Skipping the pattern still ends the flow with RESULT_OK.
        finishSetSecurityPassword()
    }

    override fun onSetSecurityPatternAgainOk() {
        AlertUtil.show(
            this,
            title = getString(R.string.belveren_sdk_default_alert_title_set_successfully),
            message = getString(R.string.belveren_sdk_set_security_pattern_again_set_ok),
            listenerPositiveButton = { _, _ -> finishSetSecurityPassword() },
            positiveButtonName = getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    override fun backToSetSecurityPattern(errMessage: String?) {
        toInitSecurityPattern(errMessage)
    }

    override fun onSetSecurityPatternOk(pwd: String) {
        toSetSecurityPatternAgain(pwd)
    }

    // Ends the flow after the success alert's button is pressed, without going through the pattern
    // step.
    override fun onEnableSecurityBiometricVerificationOk(isEnable: Boolean) {
        AlertUtil.show(
            this,
            title = getString(R.string.belveren_sdk_default_alert_title_set_successfully),
            message = getString(R.string.belveren_sdk_biometric_enable_ok),
            listenerPositiveButton = { _, _ -> finishSetSecurityPassword() },
            positiveButtonName = getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }
}
