/*
 * Hosts every security check in one activity: it reads the verify type, back action and success
 * action from its Intent, then builds VerifySecurityPresenter, which starts the check and decides
 * which page to show. The number-password and pattern pages replace one another in
 * rl_fragment_container, while the biometric page is added on top of the current one. Each page
 * and presenter reports back through the listener and ViewI callbacks, and those callbacks pick
 * the next step from presenter.verifyType. They either ask about biometrics, open
 * NextStepPageActivity, or end through finishVerifySecurity. The companion starters bump
 * CheckShowSecurityVerification.securityVerifyingCount before launching, and onDestroy takes it
 * back down.
 */
package tw.com.belveren.core.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigUpdater
import tw.com.belveren.core.databinding.BelverenSdkActivityFragmentContainerWithAppBarBinding
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.view.NextStepPageActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.activity.CloseAllSdkActivitiesSubject
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.util.biometrics.BiometricUtil
import tw.com.belveren.core.util.biometrics.DeviceBiometricStatus
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.verify.fragment.VerifySecurityBiometricFragment
import tw.com.belveren.core.verify.fragment.VerifySecurityNumPwdFragment
import tw.com.belveren.core.verify.fragment.VerifySecurityPatternFragment
import tw.com.belveren.core.verify.presenter.DisableSecurityBiometricPresenter
import tw.com.belveren.core.verify.presenter.SetSecurityBiometricPresenter
import tw.com.belveren.core.verify.presenter.VerifySecurityPresenter
import v1.Beagle

/**
 * 所有驗證安控的地方都統一接到這裡開啟顯示
 */
internal class VerifySecurityActivity : BaseActivity(),
    VerifySecurityPresenter.ViewI,
    VerifySecurityNumPwdFragment.Listener,
    VerifySecurityNumPwdFragment.ToSecurityPatternListener,
    VerifySecurityNumPwdFragment.ToSecurityBiometricListener,
    VerifySecurityBiometricFragment.Listener,
    VerifySecurityPatternFragment.Listener,
    VerifySecurityPatternFragment.ToSecurityBiometricListener,
    SetSecurityBiometricPresenter.ViewI,
    DisableSecurityBiometricPresenter.ViewI {

    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the next-step flow
     * (0) apart from the password reset (1) by these values.
     */
    private var REQ_CODE_NEXT_STEP_FLOW = 0
    private val REQ_CODE_FORGET_PWD = 1

    private lateinit var appBarUpdater: AppBarUpdaterI
    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater

    private lateinit var binding: BelverenSdkActivityFragmentContainerWithAppBarBinding

    private lateinit var presenter: VerifySecurityPresenter
    private lateinit var setSecurityBiometricPresenter: SetSecurityBiometricPresenter
    private lateinit var disableSecurityBiometricPresenter: DisableSecurityBiometricPresenter

    /**
     * Read from FIELD_VERIFY_SUCCESS_ACTION; only the Activity overload of startActivityForResult
     * ever puts it, so screens opened by the other starters see null here.
     */
    private var verifySuccessAction: VerifySuccessAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenTag(Beagle.ScreenTag.S3S, Beagle.ScreenTag.S3E)
        setBackTag(Beagle.ActionTag.A98)
        super.onCreate(savedInstanceState)
        // binding
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.belveren_sdk_activity_fragment_container_with_app_bar
        )
        // bundle
        val verifyType = intent.getSerializableExtra(FIELD_VERIFY_TYPE) as VerifySecurityType
        // An absent extra yields null here, which evaluateBackAction turns into the effective
        // action; the cast on verifyType above is non-null, so every caller must supply
        // FIELD_VERIFY_TYPE.
        val backAction = intent.getSerializableExtra(FIELD_BACK_ACTION) as VerifySecurityBackAction?
        verifySuccessAction = intent.getSerializableExtra(FIELD_VERIFY_SUCCESS_ACTION) as VerifySuccessAction?
        // presenter
        val tempBackAction = VerifySecurityPresenter.evaluateBackAction(verifyType, backAction)
        // The presenter keeps the back action that evaluateBackAction returned; onBackPressed
        // reads it later from presenter.backAction rather than from the Intent.
        presenter = VerifySecurityPresenter(
            this, verifyType, tempBackAction, PrefsDataSource,
            networkApiProcess, AppConfigUpdater(this), lifecycleScope
        )
        // Starts the check. Which page appears first is decided by the presenter, not here.
        presenter.checkSDKVersionAndVerify(this, verifyType)
        // presenter
        setSecurityBiometricPresenter = SetSecurityBiometricPresenter(
            this, networkApiProcess, PrefsDataSource
        )
        // Both biometric presenters share networkApiProcess and PrefsDataSource with the main
        // presenter and answer through this activity's ViewI callbacks.
        disableSecurityBiometricPresenter = DisableSecurityBiometricPresenter(
            this, networkApiProcess, PrefsDataSource
        )
        // appbar
        initAppBar()
        // ui components
        initUIComponents()
    }

    override fun onPause() {
        super.onPause()
        // Any biometric overlay is removed whenever the screen leaves the foreground, so it does
        // not stay stacked over the page beneath.
        dismissVerifySecurityBiometricPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each companion starter increments this counter before launching, so this single
        // decrement at the final destroy (not a configuration-change recreation) keeps the count
        // equal to the number of live verify screens.
        if (!isChangingConfigurations) {
            CheckShowSecurityVerification.securityVerifyingCount.decrementAndGet()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The next-step flow is treated as the end of the whole delegated flow whatever its result
        // code, so this screen closes with RESULT_OK.
        if (requestCode == REQ_CODE_NEXT_STEP_FLOW) {
            // 導到 顯示成功完成畫面/直接進主頁 的流程已完成
            // 直接當作本 SDK 的委派接口流程全部完成
            finishVerifySecurity()
        } else if (requestCode == REQ_CODE_FORGET_PWD) {
            // A completed reset counts as a passed number-password check and follows that success
            // path with no data. A cancelled or failed reset restarts verification under the
            // progress indicator instead.
            if (resultCode == Activity.RESULT_OK) {
                // 安控碼重設完成
                presenter.resetSecurityNumPwdOk()
                onVerifySecurityNumPwdOk()
            } else {
                lifecycleScope.launchProgress(networkApiProcess.uiComponent) {
                    presenter.verify(this@VerifySecurityActivity)
                }
            }
        }
    }

    override fun onBackPressed() {
        // LeaveSdk asks before closing every SDK screen, and Back does the normal back step. Any
        // other value swallows the key, so the user cannot leave by pressing back.
        when (presenter.backAction) {
            VerifySecurityBackAction.LeaveSdk -> {
                AlertUtil.show(
                    this,
                    R.string.belveren_sdk_verify_security_back_alert_leave_sdk,
                    null,
                ) { _, _ ->
                    CloseAllSdkActivitiesSubject.notify()
                }
            }
            VerifySecurityBackAction.Back -> {
                @Suppress("DEPRECATION")
                super.onBackPressed()
            }
            else -> {
                // DO NOTHING
            }
        }
    }

    private fun initUIComponents() {
        appBarUpdater =
            BaseAppBarUpdater(binding.toolbarLayout)
    }

    /**
     * Replaces whatever page is in the container, so at most one number-password or pattern page
     * is shown. The fragment's simple class name is used as its tag.
     */
    override fun toVerifySecurityNumPwd(
        verifyType: VerifySecurityNumPwdType,
        backAction: VerifySecurityBackAction
    ) {
        supportFragmentManager.beginTransaction().apply {
            // The number-password fragment takes two listener arguments, and this activity fills
            // both because it implements all of that fragment's listener interfaces.
            val dst = VerifySecurityNumPwdFragment.newInstance(verifyType = verifyType, backAction = backAction).apply {
                setListener(this@VerifySecurityActivity, this@VerifySecurityActivity)
            }
            replace(R.id.rl_fragment_container, dst, dst.javaClass.simpleName)
        }.commit()
    }

    override fun toVerifySecurityPattern(
        verifyType: VerifySecurityPatternType,
        backAction: VerifySecurityBackAction
    ) {
        supportFragmentManager.beginTransaction().apply {
            val dst = VerifySecurityPatternFragment.newInstance(verifyType = verifyType, backAction = backAction).apply {
                setListener(this@VerifySecurityActivity)
            }
            replace(R.id.rl_fragment_container, dst, dst.javaClass.simpleName)
        }.commit()
    }

    /**
     * Only VerifyIdentity shows a confirmation alert first; in that case the reset screen opens
     * from the alert's confirm handler. Every other type opens it at once.
     */
    override fun toForgetSecurityPassword() {
        if (presenter.verifyType == VerifySecurityType.VerifyIdentity) {
            AlertUtil.show(
                this,
                getString(R.string.belveren_sdk_default_alert_title),
                getString(R.string.belveren_sdk_verify_security_to_forget_security_password),
                { _, _ ->
                    toForgetSecurityPasswordActivity()
                },
                getString(R.string.belveren_sdk_default_alert_btn_determine),
            )
        } else {
            toForgetSecurityPasswordActivity()
        }
    }

    private fun toForgetSecurityPasswordActivity() {
        // The result comes back to onActivityResult under REQ_CODE_FORGET_PWD.
        ForgetSecurityPasswordActivity.startActivityForResult(this, REQ_CODE_FORGET_PWD)
    }

    override fun toVerifySecurityBiometric(
        verifyType: VerifySecurityBiometricType,
        backAction: VerifySecurityBackAction
    ) {
        // Uses add rather than replace, so the page below stays in place;
        // dismissVerifySecurityBiometricPage can then remove this layer alone. No listener is set
        // here.
        supportFragmentManager.beginTransaction().apply {
            val dst = VerifySecurityBiometricFragment.newInstance(verifyType = verifyType, backAction = backAction)
            add(R.id.rl_fragment_container, dst, dst.javaClass.simpleName)
        }.commit()
    }

    override fun dismissVerifySecurityBiometricPage() {
        supportFragmentManager.beginTransaction().apply {
            // This tag matches the simple class name that toVerifySecurityBiometric used. When no
            // such fragment exists, return leaves the method before anything is committed.
            val dst = supportFragmentManager.findFragmentByTag("VerifySecurityBiometricFragment") ?: return
            // commitNow removes the page at once, so it is gone before onPause returns.
            remove(dst)
        }.commitNow()
    }

    private fun toEnableSecurityBiometric() {
        if (BiometricUtil.checkDeviceBiometric(this) == DeviceBiometricStatus.No) {
            finishVerifySecurity()
        } else {
            AlertUtil.show(
                this,
                null,
                R.string.belveren_sdk_biometric_confirm_enable,
                { _, _ ->
                    finishVerifySecurity()
                    setSecurityBiometricPresenter.onCancelEnableBiometric()
                },
                R.string.belveren_sdk_default_alert_btn_cancel_enable,
                { _, _ ->
                    // 只有當設備的生物辨識狀態為 Yes 的時候 才可以 "進行此功能的體驗"
                    if (BiometricUtil.checkDeviceBiometric(this) == DeviceBiometricStatus.Yes) {
                        setSecurityBiometricPresenter.enableSecurityBiometricVerification(true)
                    } else {
                        AlertUtil.show(
                            this,
                            getString(R.string.belveren_sdk_biometric_enable_error_not_enroll),
                        ) { _, _ ->
                            finishVerifySecurity()
                        }
                    }
                },
                R.string.belveren_sdk_default_alert_btn_confirm_enable,
            )
        }
    }

    /**
     * Asked after a ChangeDevice or Strengthen check when biometrics are already on. A device
     * reporting No skips the question and finishes. Otherwise the handler paired with
     * default_btn_no calls the disable API, and the one paired with alert_btn_enable finishes with
     * biometrics unchanged.
     */
    private fun toEnsureSecurityBiometric() {
        if (BiometricUtil.checkDeviceBiometric(this) == DeviceBiometricStatus.No) {
            finishVerifySecurity()
        } else {
            AlertUtil.show(
                this,
                R.string.belveren_sdk_default_alert_title,
                R.string.belveren_sdk_biometric_confirm_disable,
                { _, _ ->
                    disableSecurityBiometricPresenter.disableSecurityBiometricVerification()
                },
                R.string.belveren_sdk_default_btn_no,
                { _, _ ->
                    finishVerifySecurity()
                },
                R.string.belveren_sdk_default_alert_btn_enable,
            )
        }
    }

    /**
     * Every path ends here with RESULT_OK, even onVerifyError, so a caller can only tell the
     * outcomes apart by data.
     */
    private fun finishVerifySecurity(data: Intent? = null) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun toSecurityPattern(
        verifyType: VerifySecurityType,
        backAction: VerifySecurityBackAction
    ) {
        // The !! requires that the given type has a pattern variant; a type whose pattern is null
        // throws here.
        toVerifySecurityPattern(
            verifyType.pattern!!,
            backAction,
        )
    }

    override fun toSecurityBiometric(
        verifyType: VerifySecurityType,
        backAction: VerifySecurityBackAction,
    ) {
        // Likewise, the type must have a biometric variant.
        toVerifySecurityBiometric(
            verifyType.biometric!!,
            backAction,
        )
    }

    override fun toSecurityNumPwd(
        verifyType: VerifySecurityType,
        backAction: VerifySecurityBackAction,
    ) {
        toVerifySecurityNumPwd(
            verifyType.numPwd,
            backAction,
        )
    }

    /**
     * Example: for ChangeDevice with biometrics enabled, toEnsureSecurityBiometric runs; with them
     * disabled, the screen finishes. For CommonLaunch launched without CloseView,
     * NextStepPageActivity opens, and its result later closes this screen through
     * onActivityResult.
     */
    override fun onVerifySecurityPatternOk() {
        if (arrayOf(VerifySecurityType.ChangeDevice, VerifySecurityType.Strengthen).contains(presenter.verifyType)) {
            if (presenter.isEnableSecurityBiometric) {
                toEnsureSecurityBiometric()
            } else {
                finishVerifySecurity()
            }
        } else if (presenter.verifyType == VerifySecurityType.CommonLaunch) {
            if (verifySuccessAction == VerifySuccessAction.CloseView) {
                finishVerifySecurity()
            } else {
                NextStepPageActivity.startActivityForResult(this, REQ_CODE_NEXT_STEP_FLOW, null)
            }
        } else {
            finishVerifySecurity()
        }
    }

    /**
     * Follows the pattern success rules, plus a VerifyIdentity branch. That branch is the only one
     * here that passes the fragment's data on to the caller.
     */
    override fun onVerifySecurityNumPwdOk(data: Intent?) {
        if (arrayOf(VerifySecurityType.ChangeDevice, VerifySecurityType.Strengthen).contains(presenter.verifyType)) {
            if (presenter.isEnableSecurityBiometric) {
                toEnsureSecurityBiometric()
            } else {
                finishVerifySecurity()
            }
        } else if (presenter.verifyType == VerifySecurityType.CommonLaunch) {
            if (verifySuccessAction == VerifySuccessAction.CloseView) {
                finishVerifySecurity()
            } else {
                NextStepPageActivity.startActivityForResult(this, REQ_CODE_NEXT_STEP_FLOW, null)
            }
        } else if (presenter.verifyType == VerifySecurityType.VerifyIdentity) {
            finishVerifySecurity(data)
        } else {
            finishVerifySecurity()
        }
    }

    /**
     * An error also ends with RESULT_OK; the data is the only thing that separates it from a
     * success.
     */
    override fun onVerifyError(data: Intent?) {
        finishVerifySecurity(data)
    }

    /**
     * Unlike the pattern and number-password paths, it has no ChangeDevice or Strengthen branch,
     * so those types finish straight away without the biometric question.
     */
    override fun onVerifySecurityBiometricOk(data: Intent?) {
        if (presenter.verifyType == VerifySecurityType.CommonLaunch) {
            if (verifySuccessAction == VerifySuccessAction.CloseView) {
                finishVerifySecurity()
            } else {
                NextStepPageActivity.startActivityForResult(this, REQ_CODE_NEXT_STEP_FLOW, null)
            }
        } else if (presenter.verifyType == VerifySecurityType.VerifyIdentity) {
            finishVerifySecurity(data)
        } else {
            finishVerifySecurity()
        }
    }

    /**
     * Gives callers the same networkApiProcess that the presenters were built with.
     */
    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return networkApiProcess
    }

    override fun closeSoftInputMode() {
        // Forces the soft keyboard to stay hidden; resetSoftInputMode below turns it back to
        // always visible, with the window resizing for it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun resetSoftInputMode() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Finishes whatever isEnable reports.
     */
    override fun onEnableSecurityBiometricVerificationOk(isEnable: Boolean) {
        finishVerifySecurity()
    }

    override fun onDisableSecurityBiometricVerificationOk() {
        finishVerifySecurity()
    }

    /**
     * When the disable request fails, an error alert is shown, and its button still ends the
     * screen with RESULT_OK.
     */
    override fun onDisableSecurityBiometricVerificationNo() {
        AlertUtil.show(
            this,
            getString(R.string.belveren_sdk_default_alert_title),
            getString(R.string.belveren_sdk_biometric_disable_error_api),
            { _, _ ->
                finishVerifySecurity()
            },
            getString(R.string.belveren_sdk_default_alert_btn_determine_2),
        )
    }

    /**
     * After the reset's own check passes, control goes back to the number-password page for the
     * same type and back action.
     */
    override fun forgetSecurityNumPwdVerifyOk(
        verifyType: VerifySecurityType,
        backAction: VerifySecurityBackAction,
    ) {
        toSecurityNumPwd(verifyType, backAction)
    }

    companion object {

        /**
         * Intent extra keys that onCreate reads back. Each starter below puts the type and back
         * action, and only the first also puts the success action.
         */
        const val FIELD_VERIFY_TYPE = "FIELD_VERIFY_TYPE"
        const val FIELD_BACK_ACTION = "FIELD_BACK_ACTION"
        const val FIELD_VERIFY_SUCCESS_ACTION = "FIELD_VERIFY_SUCCESS_ACTION"

        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            reqCode: Int,
            verifyType: VerifySecurityType,
            backAction: VerifySecurityBackAction? = null,
            verifySuccessAction: VerifySuccessAction? = null,
        ) {
            // Incremented before the Intent is sent, so the count already includes this screen
            // while it is starting.
            CheckShowSecurityVerification.securityVerifyingCount.incrementAndGet()
            Intent(activity, VerifySecurityActivity::class.java).apply {
                putExtra(FIELD_VERIFY_TYPE, verifyType)
                putExtra(FIELD_BACK_ACTION, backAction)
                putExtra(FIELD_VERIFY_SUCCESS_ACTION, verifySuccessAction)
                activity.startActivityForResult(this, reqCode)
            }
        }

        fun startActivityForResult(
            fragment: Fragment,
            reqCode: Int,
            verifyType: VerifySecurityType,
            backAction: VerifySecurityBackAction? = null,
        ) {
            // No success action is put here, so a CommonLaunch success on a screen opened this way
            // opens NextStepPageActivity.
            CheckShowSecurityVerification.securityVerifyingCount.incrementAndGet()
            Intent(fragment.context, VerifySecurityActivity::class.java).apply {
                putExtra(FIELD_VERIFY_TYPE, verifyType)
                putExtra(FIELD_BACK_ACTION, backAction)
                fragment.startActivityForResult(this, reqCode)
            }
        }

        /**
         * The Intent is built from the [fragment]'s activity,
         * or from [activity] when no [fragment] is given.
         */
        fun launchActivityForResult(
            fragment: Fragment? = null,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            verifyType: VerifySecurityType,
            backAction: VerifySecurityBackAction? = null,
            activity: Activity? = null,
        ) {
            // The fragment wins when both are given, and requireActivity makes a detached fragment
            // throw before the counter is touched.
            val buildIntentContext = fragment?.requireActivity() ?: activity
            CheckShowSecurityVerification.securityVerifyingCount.incrementAndGet()
            Intent(buildIntentContext, VerifySecurityActivity::class.java).apply {
                putExtra(FIELD_VERIFY_TYPE, verifyType)
                putExtra(FIELD_BACK_ACTION, backAction)
                // The result is delivered to the launcher's callback, not to onActivityResult.
                activityResultLauncher.launch(this)
            }
        }

        /**
         * Started without a request code, so the RESULT_OK set by finishVerifySecurity is
         * delivered to no caller.
         */
        fun startActivity(
            activity: Activity,
            verifyType: VerifySecurityType,
            backAction: VerifySecurityBackAction? = null,
        ) {
            CheckShowSecurityVerification.securityVerifyingCount.incrementAndGet()
            Intent(activity, VerifySecurityActivity::class.java).apply {
                putExtra(FIELD_VERIFY_TYPE, verifyType)
                putExtra(FIELD_BACK_ACTION, backAction)
                activity.startActivity(this)
            }
        }
    }
}
