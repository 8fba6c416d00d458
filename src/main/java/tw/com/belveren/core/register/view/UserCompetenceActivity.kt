/*
 * Hosts a multi-page registration and identity-check flow in one activity by swapping fragments
 * into R.id.frame_layout. onCreate builds a fresh model and presenter and hands the presenter the
 * launch extras, which carry the flow type under FIELD_NEXT_STEP_FLOW_TYPE. Each onPage method
 * stores the new fragment's tag in mModel.tagName before committing its transaction. Back presses,
 * the toolbar right button and touch events then look that tag up and forward the event to the
 * current fragment when it implements the matching interface. finishMe ends the flow with
 * RESULT_OK.
 */
package tw.com.belveren.core.register.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseDispatchTouchEventInterface
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.base.BaseFragmentRightEventInterface
import tw.com.belveren.core.databinding.BelverenSdkActivityUserCompetenceBinding
import tw.com.belveren.core.register.AuthIdentityInfo
import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.register.RegisterCompleteType
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.data.AuthAutofillInfo
import tw.com.belveren.core.register.fragment.AuthIdentityForeignerPageFragment
import tw.com.belveren.core.register.fragment.AuthIdentityNoIDCardPageFragment
import tw.com.belveren.core.register.fragment.AuthIdentityPageFragment
import tw.com.belveren.core.register.fragment.ForeignerFailPageFragment
import tw.com.belveren.core.register.fragment.ForeignerWaitPageFragment
import tw.com.belveren.core.register.fragment.LegalRepPageFragment
import tw.com.belveren.core.register.fragment.RegisterCompletePageFragment
import tw.com.belveren.core.register.fragment.UnderageFailPageFragment
import tw.com.belveren.core.register.fragment.UnderageWaitPageFragment
import tw.com.belveren.core.register.fragment.UploadLegalRepDocumentPageFragment
import tw.com.belveren.core.register.fragment.UploadUniformDocumentPageFragment
import tw.com.belveren.core.register.model.UserCompetenceModel
import tw.com.belveren.core.register.presenter.UserCompetencePresenter
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.verify.SetSecurityPasswordType

class UserCompetenceActivity : BaseActivity(), UserCompetenceInterface, UserCompetencePresenter.ViewI {

    companion object {
        /**
         * Extra key under which both launch helpers store the flow type; onCreate passes the whole
         * extras bundle to the presenter rather than reading this key itself.
         */
        const val FIELD_NEXT_STEP_FLOW_TYPE = "field_nextStepFlowType"

        /**
         * Launches the flow without asking for a result, so the RESULT_OK set by finishMe reaches
         * no caller on this path.
         */
        fun onStartActivity(mActivity: Activity, nextStepFlowType: NextStepFlowType) {
            val intent = Intent(mActivity, UserCompetenceActivity::class.java)
            intent.putExtra(FIELD_NEXT_STEP_FLOW_TYPE, nextStepFlowType)
            mActivity.startActivity(intent)
        }

        /**
         * Same intent as onStartActivity, but reqCode and the RESULT_OK from finishMe come back to
         * the caller's onActivityResult.
         */
        fun startActivityForResult(
            activity: Activity, reqCode: Int,
            nextStepFlowType: NextStepFlowType
        ) {
            val intent = Intent(activity, UserCompetenceActivity::class.java)
            intent.putExtra(FIELD_NEXT_STEP_FLOW_TYPE, nextStepFlowType)
            activity.startActivityForResult(intent, reqCode)
        }
    }

    /**
     * The four lateinit fields are assigned in onCreate and initView; touching any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BelverenSdkActivityUserCompetenceBinding
    private lateinit var mPresenter: UserCompetencePresenter
    /**
     * Holds tagName, the single piece of state that links the page methods to back, right-button
     * and touch forwarding.
     */
    private lateinit var mModel: UserCompetenceModel
    private lateinit var appBarUpdater: AppBarUpdaterI

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the transition is applied before any content is set.
        applyYAxisEnterReturnTransition()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.belveren_sdk_activity_user_competence
        )
        // Order matters: the model must exist before the presenter that takes it. initView runs
        // before init so appBarUpdater is set before the presenter starts. setBundle precedes init
        // so the extras are in place when init runs.
        mModel = UserCompetenceModel()
        mPresenter = UserCompetencePresenter(this, mModel, this)
        initView()
        mPresenter.setBundle(intent.extras)
        mPresenter.init()
    }

    private fun initView() {
        initAppBar()
        // Right-button clicks are routed to whichever page is current, via onRightEvent.
        toolbarLayout.setBtnRightOnClick {
            onRightEvent()
        }
        appBarUpdater = BaseAppBarUpdater(toolbarLayout)
        // Asks for dark status-bar icons over a light background.
        binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onBackPressed() {
        // tagName is whatever the last page method or setTagName stored; if no fragment carries
        // that tag, the lookup gives null, which fails the check below and falls through to
        // default back handling.
        val fragment = supportFragmentManager.findFragmentByTag(mModel.tagName)
        // When the fragment takes the back event, super is not called, so no back-stack pop or
        // finish happens unless the fragment triggers one.
        if (fragment is BaseFragmentBackInterface) {
            val baseFragmentBackInterface = fragment as BaseFragmentBackInterface
            baseFragmentBackInterface.backEvent()
        } else {
            super.onBackPressed()
        }
    }

    private fun onRightEvent() {
        // Does nothing when the current fragment does not implement the right-event interface.
        val fragment = supportFragmentManager.findFragmentByTag(mModel.tagName)
        if (fragment is BaseFragmentRightEventInterface) {
            val baseFragmentRightEventInterface = fragment as BaseFragmentRightEventInterface
            baseFragmentRightEventInterface.rightEvent()
        }
    }


    /**
     * 將觸控事件轉交給目前顯示的 Fragment
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The fragment only observes the event: its return value is ignored, and
        // super.dispatchTouchEvent always runs afterwards and decides the result.
        val fragment = supportFragmentManager.findFragmentByTag(mModel.tagName)
        if (fragment != null && fragment is BaseDispatchTouchEventInterface) {
            val baseDispatchTouchEventInterface =
                fragment as BaseDispatchTouchEventInterface
            // Passes the focused view and this activity so the fragment can act on focus, for
            // example when a touch lands outside the focused view.
            baseDispatchTouchEventInterface.dispatchTouchEvent(ev, currentFocus, this)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns the updater that initView built around the toolbar.
     */
    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater

    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Lets the current tag be changed directly, which retargets back, right-button and touch
     * forwarding without a fragment transaction.
     */
    override fun setTagName(tagName: String) {
        mModel.tagName = tagName
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    // Self--------------------------------------------------------------------------------
    ///////////////////////////////////////////////////////////////////////////////////////
    override fun onPageRegisterComplete(
        registerCompleteType: RegisterCompleteType,
        nextStepFlowType: NextStepFlowType
    ) {
        // The tag is set first, but commit runs asynchronously, so until the transaction executes
        // a lookup by this tag returns null and events fall back to default handling.
        mModel.tagName = RegisterCompletePageFragment.FRAGMENT_TAG_NAME
        // No addToBackStack here. A back press that the page does not intercept does not return to
        // the previous page; with an empty back stack, it finishes the activity.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_layout, RegisterCompletePageFragment.newInstance(registerCompleteType, nextStepFlowType), RegisterCompletePageFragment.FRAGMENT_TAG_NAME)
            .commit()
    }

    override fun onPageNextStep() {
        // Both presenter calls run in one coroutine in lifecycleScope, updateUserStatus before
        // onNextStep. The work is cancelled if the activity is destroyed. launchProgress receives
        // the API process's UI component.
        lifecycleScope.launchProgress(uiComponent = networkApiProcess.uiComponent) {
            mPresenter.updateUserStatus(networkApiProcess)
            mPresenter.onNextStep()
        }
    }

    override fun onPageCheckNextStepFail(nextStep: Int) {
    }

    override fun onPageReAgreeServiceTerms(termsType: TermsType) {
    }

    override fun onPageSetSecurityPassword(setSecurityPasswordType: SetSecurityPasswordType) {
    }

    override fun onPageAuthIdentity(authAutofillInfo: AuthAutofillInfo) {
        mModel.tagName = AuthIdentityPageFragment.FRAGMENT_TAG_NAME
        val transaction = supportFragmentManager.beginTransaction()
        // Added to the back stack under its own tag, so an uncaught back press pops back to the
        // page shown before it.
        transaction.replace(
            R.id.frame_layout,
            AuthIdentityPageFragment.newInstance(authAutofillInfo),
            AuthIdentityPageFragment.FRAGMENT_TAG_NAME
        ).addToBackStack(AuthIdentityPageFragment.FRAGMENT_TAG_NAME).commit()
    }

    override fun onPageAuthIdentityNoIDCard(authAutofillInfo: AuthAutofillInfo) {
        mModel.tagName = AuthIdentityNoIDCardPageFragment.FRAGMENT_TAG_NAME
        val transaction = supportFragmentManager.beginTransaction()
        // Same pattern as onPageAuthIdentity, using the page variant for applicants without an ID
        // card.
        transaction.replace(
            R.id.frame_layout,
            AuthIdentityNoIDCardPageFragment.newInstance(authAutofillInfo),
            AuthIdentityNoIDCardPageFragment.FRAGMENT_TAG_NAME
        ).addToBackStack(AuthIdentityNoIDCardPageFragment.FRAGMENT_TAG_NAME).commit()
    }

    override fun onPageExpireAuthIdentity() {
    }

    override fun onPageLegalRep(authIdentityInfo: AuthIdentityInfo) {
        // Receives the identity info gathered earlier and keeps a back-stack entry, so back
        // returns to the prior page.
        mModel.tagName = LegalRepPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_layout, LegalRepPageFragment.newInstance(authIdentityInfo), LegalRepPageFragment.FRAGMENT_TAG_NAME)
            .addToBackStack(LegalRepPageFragment.FRAGMENT_TAG_NAME)
            .commit()
    }

    override fun onPageUploadLegalRepDocument(authIdentityInfo: AuthIdentityInfo) {
        // Back-stack entry named after this page's tag, like the other data-entry pages.
        mModel.tagName = UploadLegalRepDocumentPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_layout, UploadLegalRepDocumentPageFragment.newInstance(authIdentityInfo), UploadLegalRepDocumentPageFragment.FRAGMENT_TAG_NAME)
            .addToBackStack(UploadLegalRepDocumentPageFragment.FRAGMENT_TAG_NAME)
            .commit()
    }

    override fun onPageUnderageWait() {
        // Wait pages, like the result pages, replace the current fragment without a back-stack
        // entry.
        mModel.tagName = UnderageWaitPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_layout, UnderageWaitPageFragment.newInstance(), UnderageWaitPageFragment.FRAGMENT_TAG_NAME)
            .commit()
    }

    override fun onPageAuthIdentityForeigner(authAutofillInfo: AuthAutofillInfo) {
        // Foreign-applicant counterpart of onPageAuthIdentity, with the same back-stack behaviour.
        mModel.tagName = AuthIdentityForeignerPageFragment.FRAGMENT_TAG_NAME
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frame_layout,
            AuthIdentityForeignerPageFragment.newInstance(authAutofillInfo),
            AuthIdentityForeignerPageFragment.FRAGMENT_TAG_NAME
        ).addToBackStack(AuthIdentityForeignerPageFragment.FRAGMENT_TAG_NAME).commit()
    }

    override fun onPageExpireAuthIdentityForeigner() {
    }

    override fun onPageUploadUniformDocument(authIdentityInfo: AuthIdentityInfo) {
        // Stacked like the other upload page, so back returns to the page that led here.
        mModel.tagName = UploadUniformDocumentPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_layout, UploadUniformDocumentPageFragment.newInstance(authIdentityInfo), UploadUniformDocumentPageFragment.FRAGMENT_TAG_NAME)
            .addToBackStack(UploadUniformDocumentPageFragment.FRAGMENT_TAG_NAME)
            .commit()
    }

    override fun onPageForeignerWait() {
        // Replaces the current fragment without stacking, like onPageUnderageWait.
        mModel.tagName = ForeignerWaitPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_layout, ForeignerWaitPageFragment.newInstance(), ForeignerWaitPageFragment.FRAGMENT_TAG_NAME)
            .commit()
    }

    override fun onPageUnderageFail(
        registerCompleteType: RegisterCompleteType,
        nextStepFlowType: NextStepFlowType,
        remark: String?
    ) {
        // The nullable remark is handed to the fragment unchanged, together with the completion
        // and flow types.
        mModel.tagName = UnderageFailPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_layout, UnderageFailPageFragment.newInstance(registerCompleteType, nextStepFlowType, remark), UnderageFailPageFragment.FRAGMENT_TAG_NAME)
            .commit()
    }

    override fun onPageForeignerFail(
        registerCompleteType: RegisterCompleteType,
        nextStepFlowType: NextStepFlowType,
        remark: String?
    ) {
        // Mirrors onPageUnderageFail for the foreign-applicant path.
        mModel.tagName = ForeignerFailPageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frame_layout, ForeignerFailPageFragment.newInstance(registerCompleteType, nextStepFlowType, remark), ForeignerFailPageFragment.FRAGMENT_TAG_NAME)
            .commit()
    }

    override fun finishMe() {
        // The result is set before finish so it is delivered to a caller that used
        // startActivityForResult.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
