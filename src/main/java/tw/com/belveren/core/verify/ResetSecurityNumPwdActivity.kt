/*
 * Runs a two-step change of an existing numeric security password. The user first verifies the
 * current password, then SetSecurityNumPwdFragment opens in Reset mode. The fragments' Listener
 * callbacks drive each transition. Success shows an alert, records tracking tags through tag() and
 * finishes with RESULT_OK.
 */
package tw.com.belveren.core.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belveren.trackingsdk.tag
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityFragmentContainerWithAppBarBinding
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.verify.fragment.SetSecurityNumPwdFragment
import tw.com.belveren.core.verify.fragment.VerifySecurityNumPwdBeforeResetNumPwdFragment
import v1.Beagle

class ResetSecurityNumPwdActivity : BaseActivity(),
    VerifySecurityNumPwdBeforeResetNumPwdFragment.Listener,
    SetSecurityNumPwdFragment.Listener {
    companion object {
        /**
         * With a plain start, the RESULT_OK set at the end is not delivered to anyone; use
         * startActivityForResult when the caller needs to know.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, ResetSecurityNumPwdActivity::class.java)

            activity.startActivity(intent)
        }

        fun startActivityForResult(activity: Activity, reqCode: Int) {
            val intent = Intent(activity, ResetSecurityNumPwdActivity::class.java)

            activity.startActivityForResult(intent, reqCode)
        }
    }

    private lateinit var appBarUpdater: AppBarUpdaterI
    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater

    private lateinit var binding: BelverenSdkActivityFragmentContainerWithAppBarBinding


    /**
     * The binding is set before initUIComponents, because that method reads the toolbar from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_fragment_container_with_app_bar)

        initAppBar()
        initUIComponents()
        toVerifySecurityNumPwd()
    }

    private fun initUIComponents() {
        binding.toolbarLayout.let {
            appBarUpdater = BaseAppBarUpdater(it)
        }
    }

    private fun toVerifySecurityNumPwd() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = VerifySecurityNumPwdBeforeResetNumPwdFragment.newInstance()

        // The first step is not put on the back stack, so there is no earlier fragment to return
        // to from here.
        fragmentTransaction.replace(R.id.rl_fragment_container, fragment, fragment.javaClass.simpleName)
        fragmentTransaction.commit()
    }

    private fun toResetSecurityNumPwd() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = SetSecurityNumPwdFragment.newInstance(SetSecurityNumPwdType.Reset)

        fragment.setScreenTag(Beagle.ScreenTag.S12S, Beagle.ScreenTag.S12E)
        ((fragment.activity) as? BaseActivity)?.setBackTag(Beagle.ActionTag.A45)

        fragmentTransaction.replace(R.id.rl_fragment_container, fragment, fragment.javaClass.simpleName)
        // Unlike the verification step, this one is put on the back stack, so pressing back pops
        // to the verification page instead of leaving the flow.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    private fun finishSetSecurityNumPwd() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onVerifySecurityNumPwdOk() {
        toResetSecurityNumPwd()
    }

    override fun onSetSecurityNumPwdOk() {

        // S13S is tagged when the success alert appears, and S13E is tagged only after the user
        // confirms it, so the two tags bracket the alert.
        tag(Beagle.ScreenTag.S13S)

        // Unlike the forgotten-password flow, this alert takes resolved strings and an explicit
        // confirm button label.
        AlertUtil.show(this, getString(R.string.belveren_sdk_default_alert_title_set_successfully),
            getString(R.string.belveren_sdk_reset_security_num_pwd_set_ok),
            { _, _ ->
                finishSetSecurityNumPwd()

                // These calls still run after finish(), because finish() only schedules the
                // activity to close.
                tag(Beagle.ScreenTag.S13E)

                tag(Beagle.ActionTag.A46)
            },
            getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    override fun aquireNetworkApiProcess(): NetworkApiProcess? {
        return networkApiProcess
    }
}
