/*
 * Runs the mature-mode flow for setting a security pattern. On creation it first launches
 * VerifyOnlySecurityNumPwdActivity with VerifySecurityNumPwdType.Mature. Only a RESULT_OK from
 * that check puts SetSecurityPatternFragment into the container. From there, onUseOldPwdOk
 * finishes straight away, while onSetSecurityPatternOk hands the entered pattern to
 * SetSecurityPatternAgainFragment for confirmation, and that fragment can send the user back to
 * the first screen with an error message. A confirmed pattern shows an alert whose button sets
 * RESULT_OK and finishes, while the system back button does nothing here.
 */
package tw.com.belveren.core.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.belveren.trackingsdk.tag

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityFragmentContainerWithAppBarBinding
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.verify.fragment.SetSecurityPatternAgainFragment
import tw.com.belveren.core.verify.fragment.SetSecurityPatternFragment

import v1.Beagle

class SetMatureSecurityPatternActivity
    : BaseActivity()
    , SetSecurityPatternFragment.MatureListener
    , SetSecurityPatternAgainFragment.Listener
{
    companion object {
        fun startActivityForResult(activity: Activity, reqCode: Int) {
            activity.startActivityForResult(Intent(activity, SetMatureSecurityPatternActivity::class.java), reqCode)
        }

        fun startActivityForResult(fragment: Fragment, reqCode: Int) {
            fragment.startActivityForResult(Intent(fragment.context, SetMatureSecurityPatternActivity::class.java), reqCode)
        }
    }

    private lateinit var appBarUpdater: AppBarUpdaterI
    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater
    private lateinit var binding: BelverenSdkActivityFragmentContainerWithAppBarBinding
    // Request code for the verification step; onActivityResult reacts only to this code and
    // ignores results for any other code.
    private val REQ_CODE_VERIFY_SECURITY_NUM_PWD = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before initUIComponents, which reads binding.toolbarLayout.
        this.binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_fragment_container_with_app_bar)

        initAppBar()
        // Assigns the lateinit appBarUpdater that getAppBarUpdater returns; reading it before this
        // call throws UninitializedPropertyAccessException.
        initUIComponents()

        // Start verify current security number and password
        VerifyOnlySecurityNumPwdActivity.startActivityForResult(
            this,
            REQ_CODE_VERIFY_SECURITY_NUM_PWD,
            VerifySecurityNumPwdType.Mature
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed verification, meaning any resultCode other than RESULT_OK, goes to
        // backEvent, so no pattern screen is shown.
        when (requestCode) {
            REQ_CODE_VERIFY_SECURITY_NUM_PWD ->
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A null error message opens the first pattern screen without an error.
                        toSetSecurityPattern(null)
                    }

                    else -> {
                        backEvent()
                    }
                }
        }
    }

    // Do nothing
    override fun onBackPressed() {
    }

    private fun initUIComponents() {
        this.appBarUpdater = BaseAppBarUpdater(toolbarLayout = binding.toolbarLayout)
    }

    // Each call replaces whatever fragment is in rl_fragment_container, so going back from the
    // confirmation screen swaps it out rather than stacking.
    private fun toSetSecurityPattern(errMessage: String?) {
        supportFragmentManager.beginTransaction().apply {
            val fragment = SetSecurityPatternFragment.newInstance(
                SetSecurityPatternType.Mature,
                errMessage
            ).apply {
                // The activity registers itself as the fragment's listener, so the fragment's
                // results come back to onUseOldPwdOk and onSetSecurityPatternOk.
                setListener(this@SetMatureSecurityPatternActivity)
            }
            this.replace(
                R.id.rl_fragment_container,
                fragment,
                fragment.javaClass.simpleName
            )
            this.commit()
        }
    }

    private fun toSetSecurityPatternAgain(firstPwd: String) {
        supportFragmentManager.beginTransaction().apply {
            // The first entry travels into the confirmation fragment as an argument; the activity
            // keeps no copy of it.
            val fragment = SetSecurityPatternAgainFragment.newInstance(
                SetSecurityPatternType.Mature,
                firstPwd
            ).apply {
                setListener(this@SetMatureSecurityPatternActivity)
            }
            this.replace(
                R.id.rl_fragment_container,
                fragment,
                fragment.javaClass.simpleName
            )
            this.commit()
        }
    }

    // Every successful exit goes through here, so the caller always sees RESULT_OK with no data
    // Intent.
    private fun finishSetSecurityPassword() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return this.networkApiProcess
    }

    //
    // Implement SetSecurityPatternFragment.MatureListener
    //
    override fun onUseOldPwdOk() {
        // Keeping the existing pattern finishes at once and skips the confirmation screen.
        finishSetSecurityPassword()
    }

    override fun onSetSecurityPatternOk(pwd: String) {
        // Pattern entered once; the user moves on to enter it a second time.
        toSetSecurityPatternAgain(pwd)
    }

    //
    // Implement SetSecurityPatternAgainFragment.Listener
    //
    override fun onSetSecurityPatternAgainOk() {
        // The activity finishes only from the alert button's callback, so until the user taps it
        // the confirmation screen stays open.
        AlertUtil.show(
            this,
            getString(R.string.belveren_sdk_default_alert_title_set_successfully),
            getString(R.string.belveren_sdk_reset_security_pattern_again_set_ok),
            { _, _ ->
                finishSetSecurityPassword()
                // These tags still run after finish(), because finish only schedules the
                // activity's teardown.
                tag(Beagle.ActionTag.A101)
                tag(Beagle.ScreenTag.S39E)
            },
            getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    // Re-creates the first pattern screen, passing along the error message that the confirmation
    // fragment supplied.
    override fun backToSetSecurityPattern(errMessage: String?) {
        toSetSecurityPattern(errMessage)
    }
}
