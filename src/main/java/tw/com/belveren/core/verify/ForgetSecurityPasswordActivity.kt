/*
 * Runs the forgotten security password flow inside one fragment container, in three steps: ID
 * number verification, SMS verification, then setting a new numeric security password. Each step
 * fragment reports success through its Listener callback, and the activity then swaps in the next
 * fragment. Each swap records the new fragment's class name in the model, so back presses can be
 * routed to whichever step is showing. After the new password is set, an alert is shown and the
 * activity finishes with RESULT_OK for the caller that started it for a result.
 */
package tw.com.belveren.core.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.res.model.ResSendAuthSMS
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkActivityFragmentContainerWithAppBarBinding
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.verify.fragment.SMSVerifyPageFragment
import tw.com.belveren.core.verify.fragment.SetSecurityNumPwdFragment
import tw.com.belveren.core.verify.fragment.VerifyIdNoFragment
import tw.com.belveren.core.verify.model.ForgetSecurityPasswordModel
import v1.Beagle

class ForgetSecurityPasswordActivity : BaseActivity(),
    VerifyIdNoFragment.Listener,
    SMSVerifyPageFragment.Listener,
    SetSecurityNumPwdFragment.Listener
{
    companion object {
        /**
         * There are two launchers so that either an activity or a fragment can start the flow and
         * receive the result in its own onActivityResult.
         */
        fun startActivityForResult(activity: Activity, reqCode: Int) {
            val intent = Intent(activity, ForgetSecurityPasswordActivity::class.java)
            activity.startActivityForResult(intent, reqCode)
        }

        fun startActivityForResult(fragment: Fragment, reqCode: Int) {
            val intent = Intent(fragment.context, ForgetSecurityPasswordActivity::class.java)
            fragment.startActivityForResult(intent, reqCode)
        }
    }

    private lateinit var appBarUpdater: AppBarUpdaterI
    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater

    private lateinit var binding: BelverenSdkActivityFragmentContainerWithAppBarBinding

    // Its tagName holds the tag of the step fragment currently shown; every to* method sets it to
    // the same string it uses as the fragment tag.
    private lateinit var mModel: ForgetSecurityPasswordModel


    // The binding must exist before initUIComponents reads its toolbar, and mModel must exist
    // before toVerifyIdNo writes tagName into it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_fragment_container_with_app_bar)
        mModel = ForgetSecurityPasswordModel()
        initAppBar()
        initUIComponents()
        toVerifyIdNo()
    }

    override fun onBackPressed() {

        // The current step is looked up by the tag stored in the model. A fragment implementing
        // BaseFragmentBackInterface handles back itself through backEvent; any other fragment gets
        // the default behaviour.
        val tag = mModel.tagName

        val mFragment = this@ForgetSecurityPasswordActivity.supportFragmentManager.findFragmentByTag(tag)

        if ((mFragment is BaseFragmentBackInterface)) {
            (mFragment as BaseFragmentBackInterface).backEvent()
        } else {
            super.onBackPressed()
        }
    }
    /*
    父類onBackPressed() 函式
     */
    override fun callBackPressed(){
        // Fragments call this to reach the default back handling directly, skipping the tag
        // routing in onBackPressed. Calling this.onBackPressed instead would send the event
        // straight back to backEvent.
        super.onBackPressed()
    }

    private fun initUIComponents() {
        binding.toolbarLayout.let {
            appBarUpdater = BaseAppBarUpdater(it)
        }
    }

    private fun toVerifyIdNo() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val verifyIdNoFragment = VerifyIdNoFragment.newInstance()

        this.mModel.tagName = (verifyIdNoFragment.javaClass.simpleName)

        // The step is replaced rather than added to the back stack, so the earlier step is
        // discarded and no previous step can be popped back to.
        fragmentTransaction.replace(R.id.rl_fragment_container, verifyIdNoFragment, verifyIdNoFragment.javaClass.simpleName)
        fragmentTransaction.commit()
    }

    private fun toVerifySms(cellphone: String, smsAuthType: SMSType, idNo: String, resDecObj: ResSendAuthSMS) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The AuthCode from the SMS send response goes to the SMS page together with the phone
        // number and ID number that produced it.
        val verifySMSFragment = SMSVerifyPageFragment.newInstance(smsAuthType, cellphone, resDecObj.AuthCode, idNo)

        this.mModel.tagName = (verifySMSFragment.javaClass.simpleName)

        verifySMSFragment.setScreenTag(Beagle.ScreenTag.S20S, Beagle.ScreenTag.S20E)

        fragmentTransaction.replace(R.id.rl_fragment_container, verifySMSFragment, verifySMSFragment.javaClass.simpleName)
        fragmentTransaction.commit()
    }

    private fun toSetSecurityNumPwd() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = SetSecurityNumPwdFragment.newInstance(SetSecurityNumPwdType.Forget)

        fragment.setScreenTag(Beagle.ScreenTag.S12S, Beagle.ScreenTag.S12E)
        ((fragment.activity) as? BaseActivity)?.setBackTag(Beagle.ActionTag.A45)

        this.mModel.tagName = (fragment.javaClass.simpleName)

        fragmentTransaction.replace(R.id.rl_fragment_container, fragment, fragment.javaClass.simpleName)
        fragmentTransaction.commit()
    }

    private fun finishSetSecurityPassword() {
        // RESULT_OK reaches the requester given in startActivityForResult; finish follows
        // immediately.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onVerifyIdNoOk(cellphone: String, smsAuthType: SMSType, idNo: String, resDecObj: ResSendAuthSMS) {
        toVerifySms(cellphone, smsAuthType, idNo, resDecObj)
    }

    override fun onBackFromVerifySms(cellphone: String) {
        // Goes straight to the parent's back handling instead of routing through the current
        // fragment's backEvent.
        super.onBackPressed()
    }

    override fun onVerifySmsOk() {
        toSetSecurityNumPwd()
    }

    override fun onSetSecurityNumPwdOk() {
        // Finishing waits for the alert's click callback, so the user sees the confirmation before
        // the activity closes.
        AlertUtil.show(this@ForgetSecurityPasswordActivity, R.string.belveren_sdk_default_alert_title_set_successfully, R.string.belveren_sdk_forget_security_num_pwd_set_ok, { _, _ ->
            finishSetSecurityPassword()
        })
    }

    override fun aquireNetworkApiProcess(): NetworkApiProcess? {
        return networkApiProcess
    }
}
