/*
 * Checks the user's current security number and password and returns RESULT_OK to whichever
 * activity or fragment started it. Both starters increment
 * CheckShowSecurityVerification.securityVerifyingCount before launching, and onDestroy decrements
 * it once the activity is finishing, so the count stays raised from launch until finish. onCreate
 * reads the verify type and back action from the intent, resolves the back action through
 * VerifySecurityPresenter.evaluateBackAction and hands both to the presenter. The presenter then
 * uses the overridden callbacks to show VerifySecurityNumPwdFragment or open
 * ForgetSecurityPasswordActivity. Success from the fragment or from the forgot-password flow sets
 * RESULT_OK and finishes, and back presses pass through only when presenter.canBack() allows.
 */
package tw.com.belveren.core.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityFragmentContainerWithAppBarBinding
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.verify.fragment.VerifySecurityNumPwdFragment
import tw.com.belveren.core.verify.presenter.VerifyOnlySecurityNumPwdPresenter
import tw.com.belveren.core.verify.presenter.VerifySecurityPresenter

class VerifyOnlySecurityNumPwdActivity
    : BaseActivity()
    , VerifyOnlySecurityNumPwdPresenter.ViewI
    , VerifySecurityNumPwdFragment.Listener
{
    companion object {
        /** intent 中的欄位鍵值, value 將會轉換成 VerifySecurityBackAction */
        const val FIELD_BACK_ACTION = "FIELD_BACK_ACTION"

        /** intent 中的欄位鍵值, value 將會轉換成 VerifySecurityNumPwdType */
        const val FIELD_VERIFY_TYPE = "FIELD_VERIFY_TYPE"

        /**
         * Enum values travel as Serializable extras; a null backAction is stored as null and
         * resolved later in onCreate.
         */
        fun startActivityForResult(
            activity: Activity,
            reqCode: Int,
            verifyType: VerifySecurityNumPwdType,
            backAction: VerifySecurityBackAction? = null
        ) {
            // The counter is raised before the launch; it is lowered only in onDestroy of the
            // launched activity.
            CheckShowSecurityVerification.securityVerifyingCount.incrementAndGet()
            val intent = Intent(activity, VerifyOnlySecurityNumPwdActivity::class.java)
                .putExtra(FIELD_VERIFY_TYPE, verifyType)
                .putExtra(FIELD_BACK_ACTION, backAction)
            activity.startActivityForResult(intent, reqCode)
        }

        fun startActivityForResult(
            fragment: Fragment,
            reqCode: Int,
            verifyType: VerifySecurityNumPwdType,
            backAction: VerifySecurityBackAction? = null
        ) {
            CheckShowSecurityVerification.securityVerifyingCount.incrementAndGet()
            val intent = Intent(fragment.context, VerifyOnlySecurityNumPwdActivity::class.java)
                .putExtra(FIELD_VERIFY_TYPE, verifyType)
                .putExtra(FIELD_BACK_ACTION, backAction)
            fragment.startActivityForResult(intent, reqCode)
        }
    }

    private lateinit var appBarUpdater: AppBarUpdaterI
    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater
    private lateinit var binding: BelverenSdkActivityFragmentContainerWithAppBarBinding
    private lateinit var presenter: VerifyOnlySecurityNumPwdPresenter

    // The forgot-password launch uses request code 0, and onActivityResult handles no other code.
    private var REQ_CODE_FORGET_PWD = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_fragment_container_with_app_bar)

        // The verify type has to be present in the intent; the back action may be absent and is
        // resolved from verifyType.getVerifyType() together with any value the caller passed.
        val verifyType = intent.getSerializableExtra(FIELD_VERIFY_TYPE) as VerifySecurityNumPwdType?
        val backActionSrc = intent.getSerializableExtra(FIELD_BACK_ACTION) as VerifySecurityBackAction?
        val backAction = VerifySecurityPresenter.evaluateBackAction(verifyType!!.getVerifyType(), backActionSrc)
        // The presenter receives the preferences data source along with the resolved type and back
        // action, so its decisions can depend on stored preferences.
        val prefsDataSource = PrefsDataSourceFactory.getPrefsDataSource(this)
        presenter = VerifyOnlySecurityNumPwdPresenter(this, verifyType, backAction, prefsDataSource)

        initAppBar()
        initUIComponents()

        // When the presenter refuses, onCreate starts no verification step and the container stays
        // empty.
        if (presenter.canGoToVerify()) {
            presenter.verify()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the increment in startActivityForResult, so the count is lowered once when
        // the activity finishes, not when it is recreated.
        if (isFinishing) {
            CheckShowSecurityVerification.securityVerifyingCount.decrementAndGet()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // A RESULT_OK from the forgot-password flow counts as a successful verification,
            // RESULT_CANCELED goes to backEvent, and any other result is ignored.
            REQ_CODE_FORGET_PWD -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        finishVerifySecurity()
                    }

                    Activity.RESULT_CANCELED -> {
                        backEvent()
                    }
                }
            }
        }
    }

    // When presenter.canBack() is false the back press is swallowed and the activity stays open.
    override fun onBackPressed() {
        if (presenter.canBack()) {
            super.onBackPressed()
        }
    }

    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return this.networkApiProcess
    }

    private fun initUIComponents() {
        this.appBarUpdater = BaseAppBarUpdater(toolbarLayout = binding.toolbarLayout)
    }

    // Shows the number-and-password fragment, passing on the type and the back action that were
    // resolved in onCreate.
    override fun toVerifySecurityNumPwd(
        verifyType: VerifySecurityNumPwdType,
        backAction: VerifySecurityBackAction,
    ) {
        supportFragmentManager.beginTransaction().apply {
            val fragment = VerifySecurityNumPwdFragment
                .newInstance(verifyType, backAction)
                .apply {
                    this.setListener(null, null)
                }
            // Replacing the fragment removes any earlier one in the container; the tag is the
            // fragment's simple class name.
            this.replace(R.id.rl_fragment_container, fragment, fragment.javaClass.simpleName)
            this.commit()
        }
    }

    // The result comes back to onActivityResult under REQ_CODE_FORGET_PWD.
    override fun toForgetSecurityPassword() {
        ForgetSecurityPasswordActivity.startActivityForResult(
            this,
            REQ_CODE_FORGET_PWD
        )
    }

    private fun finishVerifySecurity() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    //
    // Implement VerifySecurityNumPwdFragment.Listener
    //
    override fun onVerifySecurityNumPwdOk(data: Intent?) {
        // Correct input finishes with RESULT_OK; the data Intent from the fragment is not
        // forwarded to the caller.
        finishVerifySecurity()
    }

    override fun onVerifyError(data: Intent?) {
    }
}
