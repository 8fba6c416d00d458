/*
 * Shows a service-terms page chosen by the launching intent. onCreate sets up the view and builds
 * ServiceTermsModel and ServiceTermsPresenter, then passes the intent extras to the presenter
 * before calling init. The page is a ServiceTermsPageFragment placed in frame_layout, either by
 * onPageServiceTerms from a TermsType or by onPageServiceTermWithModel from a Term, and both
 * methods record the fragment tag in the model. View setup, the security-verification check and
 * onPageWebView are carried out through JniLib1708582744 calls.
 */
package tw.com.belveren.core.register.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.res.model.item.Term
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityServiceTermsBinding
import tw.com.belveren.core.register.ServiceTermsInterface
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.register.fragment.ServiceTermsPageFragment
import tw.com.belveren.core.register.model.ServiceTermsModel
import tw.com.belveren.core.register.presenter.ServiceTermsPresenter
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.util.startActivityTransAnim
import tw.com.belveren.core.verify.CheckShowSecurityVerificationI
import tw.com.belveren.core.web.WebViewInterface

class ServiceTermsActivity :
    BaseActivity(),
    ServiceTermsInterface,
    WebViewInterface
{
    private lateinit var binding: BelverenSdkActivityServiceTermsBinding
    private lateinit var mModel: ServiceTermsModel
    private lateinit var mPresenter: ServiceTermsPresenter

    private lateinit var appBarUpdater: AppBarUpdaterI
    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater

    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return networkApiProcess
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition is applied before super.onCreate runs.
        applyYAxisEnterReturnTransition()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.belveren_sdk_activity_service_terms
        )

        mModel = ServiceTermsModel()
        // The presenter and the page methods below share this one model instance; the page methods
        // write tagName to it.
        mPresenter = ServiceTermsPresenter(this, mModel)

        initView()

        mPresenter.also {
            // The extras are handed over before init runs; they may be null if the activity was
            // started without extras, and they are passed on unchanged.
            it.setBundle(intent.extras)
            it.init()
        }
    }

    // Implemented in the protected native library
    private fun initView() {
        JniLib1708582744.cV(this, 4360)
    }

    // -- === -- === -- === -- === --
    // BelverenSdk
    // -- === -- === -- === -- === --

    // Implemented in the protected native library
    override fun newCheckShowSecurityVerificationImpl(): CheckShowSecurityVerificationI {
        return JniLib1708582744.cL(this, 4358) as CheckShowSecurityVerificationI
    }

    fun onPageServiceTerms(termsType: TermsType) {
        mModel.tagName = ServiceTermsPageFragment.FRAGMENT_TAG_NAME

        // The title text comes from the string resource that termsType names, and titleType is its
        // type value. Using replace without a back stack entry means a later page call swaps out
        // the current page.
        supportFragmentManager.also { fm ->
            fm.beginTransaction()
                .replace(
                    R.id.frame_layout,
                    ServiceTermsPageFragment.newInstance(
                        titleType = termsType.type,
                        title = getString(termsType.titleResId)
                    ),
                    ServiceTermsPageFragment.FRAGMENT_TAG_NAME
                )
                .commit()
        }
    }

    fun onPageServiceTermWithModel(term: Term) {
        mModel.tagName = ServiceTermsPageFragment.FRAGMENT_TAG_NAME

        // Both Term fields are forced non-null, so a Term missing TermsType or TermsTypeTitle
        // throws NullPointerException here.
        supportFragmentManager.also { fm ->
            fm.beginTransaction()
                .replace(
                    R.id.frame_layout,
                    ServiceTermsPageFragment.newInstance(
                        titleType = term.TermsType!!,
                        title = term.TermsTypeTitle!!
                    ),
                    ServiceTermsPageFragment.FRAGMENT_TAG_NAME
                )
                .commit()
        }
    }

    // Implemented in the protected native library
    override fun onPageWebView(title: String, url: String, html: String) {
        JniLib1708582744.cV(this, title, url, html, 4359)
    }

    companion object {
        /**
         * Extra keys: each launcher below sets exactly one of them, so the intent carries either a
         * TermsType or a Term.
         */
        const val FIELD_TERMS_TYPE = "field_termsType"
        const val FIELD_TERM_MODEL = "field_termModel"

        fun onStartActivity(mActivity: Activity, termsType: TermsType) {
            Intent(mActivity, ServiceTermsActivity::class.java).also { intent ->
                intent.putExtra(FIELD_TERMS_TYPE, termsType)
                // Started with the transition-animation extension rather than for a result.
                mActivity.startActivityTransAnim(intent)
            }
        }

        fun onStartActivity(mActivity: Activity, term: Term) {
            Intent(mActivity, ServiceTermsActivity::class.java).also { intent ->
                intent.putExtra(FIELD_TERM_MODEL, term)
                mActivity.startActivityTransAnim(intent)
            }
        }
    }
}
