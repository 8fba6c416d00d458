/*
 * Hosts the mature-account password reset in one fragment container. It opens with the ID-number
 * step and swaps in the password-setting fragment once the ID is verified. It finishes with
 * RESULT_OK when the member keeps the old password or confirms the new one. The fragments reach it
 * through their Listener interfaces, so each step only reports its outcome and the activity
 * decides what comes next.
 */
package tw.com.belveren.core.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityFragmentContainerWithAppBarBinding
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.verify.fragment.SetSecurityNumPwdFragment
import tw.com.belveren.core.verify.fragment.VerifyIdNoBeforeResetMatureNumPwdFragment

/**
 * The mature account's security password (NextStepPageActivity's toResetMatureSecurityNumPwd):
 * the member keeps the old password, or proves the ID number and sets a new one. RESULT_OK when
 * the old one is kept or the new one is confirmed.
 */
class SetMatureSecurityNumPwdActivity : BaseActivity(),
    VerifyIdNoBeforeResetMatureNumPwdFragment.Listener,
    SetSecurityNumPwdFragment.Listener {

    companion object {
        /**
         * The caller receives the result in onActivityResult under reqCode. Only
         * finishSetSecurityNumPwd sets RESULT_OK; finishing any other way reports Android's
         * default RESULT_CANCELED.
         */
        fun startActivityForResult(activity: Activity, reqCode: Int) {
            activity.startActivityForResult(Intent(activity, SetMatureSecurityNumPwdActivity::class.java), reqCode)
        }
    }

    private lateinit var appBarUpdater: AppBarUpdaterI
    /**
     * Set in onCreate; because the field is lateinit, calling this earlier throws.
     */
    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater
    private lateinit var binding: BelverenSdkActivityFragmentContainerWithAppBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_fragment_container_with_app_bar)
        initAppBar()
        appBarUpdater = BaseAppBarUpdater(binding.toolbarLayout)
        // The first step is committed without the back stack, so it sits at the bottom of the
        // container.
        val fragment = VerifyIdNoBeforeResetMatureNumPwdFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.rl_fragment_container, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    // The reset can't be skipped, as with the mature pattern.
    override fun onBackPressed() {
    }

    /**
     * The one place that reports success, reached both by keeping the old password and by
     * confirming the new one.
     */
    private fun finishSetSecurityNumPwd() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onUseOldPwdOk() {
        finishSetSecurityNumPwd()
    }

    override fun onVerifyIdNoOk(idNo: String) {
        // Added to the back stack, so the ID step stays beneath the new fragment in the fragment
        // manager.
        val fragment = SetSecurityNumPwdFragment.newInstance(SetSecurityNumPwdType.Mature)
        supportFragmentManager.beginTransaction()
            .replace(R.id.rl_fragment_container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null)
            .commit()
    }

    override fun onSetSecurityNumPwdOk() {
        // The activity finishes only when the alert's button is pressed, so the member sees the
        // success message first.
        AlertUtil.show(
            this,
            getString(R.string.belveren_sdk_default_alert_title_set_successfully),
            getString(R.string.belveren_sdk_reset_security_num_pwd_set_ok),
            { _, _ -> finishSetSecurityNumPwd() },
            getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    /**
     * Gives callers the network process inherited from BaseActivity.
     */
    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess
}
