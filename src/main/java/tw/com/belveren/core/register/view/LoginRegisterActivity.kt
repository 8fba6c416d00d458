/*
 * Hosts the log-in and registration pages in one frame and swaps fragments through showPage.
 * onCreate builds the model and presenter, passes them the intent extras, and then runs the
 * presenter's init. The pages move the flow between introduction, log-in, terms, service policy
 * and SMS verification by calling the LoginRegisterInterface and SMS listener methods. The terms
 * page instead posts the cellphone to the activity-scoped LoginRegisterViewModel, whose
 * registerSMSVerify observer opens the registration SMS page. A back press goes to the visible
 * page when that page handles it. A successful SMS check passes the original launch data to
 * NextStepPageActivity and finishes with RESULT_OK.
 */
package tw.com.belveren.core.register.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkActivityLoginRegisterBinding
import tw.com.belveren.core.register.LoginRegisterInterface
import tw.com.belveren.core.register.fragment.IntroductionPageFragment
import tw.com.belveren.core.register.fragment.LoginPageFragment
import tw.com.belveren.core.register.fragment.RegisterServicePolicyPageFragment
import tw.com.belveren.core.register.fragment.RegisterTermsListFragment
import tw.com.belveren.core.register.model.LoginRegisterModel
import tw.com.belveren.core.register.presenter.LoginRegisterPresenter
import tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel
import tw.com.belveren.core.ui.UIUtil
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.util.launch.LaunchData
import tw.com.belveren.core.verify.SMSType
import tw.com.belveren.core.verify.fragment.SMSVerifyPageFragment
import tw.com.belveren.core.web.WebViewInterface

/**
 * Log-in and registration: introduction, cellphone, terms, SMS check. A verified member goes on to
 * NextStepPageActivity with the launch data this screen was started with.
 */
class LoginRegisterActivity : BaseActivity(), LoginRegisterInterface, SMSVerifyPageFragment.Listener,
    WebViewInterface {

    companion object {
        /**
         * Extra key for the LaunchData; onVerifySmsOk reads it back as a Serializable.
         */
        const val FIELD_LAUNCH_DATA = "FIELD_LAUNCH_DATA"

        /**
         * Returns true when the screen was started for a result (reqCode, or the launch data's own
         * request code), so the caller waits for it.
         */
        fun startActivityByLaunchReqCode(activity: Activity, launchData: LaunchData, requestCode: Int = launchData.requestCode): Boolean {
            val intent = Intent(activity, LoginRegisterActivity::class.java)
            intent.putExtra(FIELD_LAUNCH_DATA, launchData)
            val isForResult = launchData.isStartActivityForResult
            // requestCode matters only when the launch data asks for a result; otherwise a plain
            // start ignores it.
            if (isForResult) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
            UIUtil.closeActivityAnim(activity)
            return isForResult
        }
    }

    private lateinit var binding: BelverenSdkActivityLoginRegisterBinding
    private lateinit var mModel: LoginRegisterModel
    private lateinit var mPresenter: LoginRegisterPresenter
    private lateinit var appBarUpdater: AppBarUpdaterI
    /**
     * Created lazily on first use, which is the observe call in onCreate; scoped to this activity,
     * so it outlives configuration changes.
     */
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_login_register)
        initAppBar()
        appBarUpdater = BaseAppBarUpdater(toolbarLayout)

        // Each cellphone posted by the terms page's onDetermine opens the registration SMS page on
        // the back stack; the observer follows this activity's lifecycle.
        mLoginRegisterViewModel.registerSMSVerify.observe(this) { cellphone ->
            showPage(SMSVerifyPageFragment.newInstance(SMSType.REGISTER, cellphone), SMSVerifyPageFragment.FRAGMENT_TAG_NAME, true)
        }

        mModel = LoginRegisterModel()
        mPresenter = LoginRegisterPresenter(this, mModel)
        // Extras are passed only when present, but init runs either way.
        intent.extras?.let { mPresenter.setBundle(it) }
        mPresenter.init()
    }

    /**
     * replace leaves exactly one page in the frame; with addToBackStack the page it replaced comes
     * back on back, and the tag also names the back-stack entry.
     */
    private fun showPage(fragment: Fragment, tagName: String, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, fragment, tagName)
            .apply { if (addToBackStack) addToBackStack(tagName) }
            .commit()
    }

    /** A page that handles back itself takes it; otherwise the default pop or finish. */
    override fun onBackPressed() {
        // The page currently in the frame, or null when none has been added, in which case the
        // default back applies.
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragment is BaseFragmentBackInterface) {
            fragment.backEvent()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Pages reach the app bar and the network process through these host methods.
     */
    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater

    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess

    /**
     * Not stacked, so back from the introduction does not return to an earlier page.
     */
    fun onPageIntroduction() {
        showPage(IntroductionPageFragment.newInstance(), IntroductionPageFragment.FRAGMENT_TAG_NAME, false)
    }

    override fun onPageLogin() {
        // Pops every stacked page first, so back from the log-in page leaves the activity instead
        // of returning to a terms or SMS page.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        showPage(LoginPageFragment.newInstance(), LoginPageFragment.FRAGMENT_TAG_NAME, false)
    }

    override fun onPageTermsList(cellphone: String) {
        // Stacked, so back returns to the page shown before the terms list.
        showPage(RegisterTermsListFragment.newInstance(cellphone), RegisterTermsListFragment.FRAGMENT_TAG_NAME, true)
    }

    override fun onPageServicePolicy(termsType: Int) {
        showPage(RegisterServicePolicyPageFragment.newInstance(termsType), RegisterServicePolicyPageFragment.FRAGMENT_TAG_NAME, true)
    }

    /**
     * authCode and idNo may be null; they reach the page unchanged.
     */
    override fun onPageSMSVerify(smsType: SMSType, cellphone: String, authCode: String?, idNo: String?) {
        showPage(SMSVerifyPageFragment.newInstance(smsType, cellphone, authCode, idNo), SMSVerifyPageFragment.FRAGMENT_TAG_NAME, true)
    }

    /**
     * Returning to registration resets to a fresh log-in page with an empty back stack.
     */
    override fun backToRegister() {
        onPageLogin()
    }

    /**
     * Leaving SMS verification also resets to the log-in page, whatever the cellphone.
     */
    override fun onBackFromVerifySms(cellphone: String) {
        onPageLogin()
    }

    /** The member is logged in: the launch goes on in NextStepPageActivity. */
    override fun onVerifySmsOk() {
        // The cast allows null, so a missing extra passes null on to NextStepPageActivity.
        NextStepPageActivity.startActivity(this, intent.getSerializableExtra(FIELD_LAUNCH_DATA) as LaunchData?)
        // RESULT_OK reaches the caller only when this screen was started for a result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onPageWebView(title: String, url: String, html: String) {
    }
}
