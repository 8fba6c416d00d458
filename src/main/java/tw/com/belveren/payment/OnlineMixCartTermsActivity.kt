/*
 * Shows one term page: a caller starts it with a term ID in the intent, onCreate reads that ID,
 * inflates the binding, sets up the toolbar and asks the view model for the term. Observers then
 * put the term's HTML into the web view, and both the OK click and the back button close the page.
 */
package tw.com.belveren.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityMixCartTermsBinding
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.payment.viemodel.OnlineMixCartTermsViewModel

class OnlineMixCartTermsActivity : BaseMVVMActivity<OnlineMixCartTermsViewModel>() {
    private lateinit var mBinding: BelverenSdkActivityMixCartTermsBinding
    var mTermID: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0. The !! only throws when the intent itself is null.
        mTermID = intent?.getIntExtra(FIELD_TERM_ID, 0)!!

        mBinding = BelverenSdkActivityMixCartTermsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        setObserve()
    }

    private fun initView() {
        mBinding.viewModel = mViewModel
        BaseAppBarUpdater(mBinding.toolbarLayout).apply {
            setPageTitle(getString(tw.com.belveren.core.R.string.text_title_term_page), true)
            toolbarLayout.setBtnBackOnClick {
                finish()
            }
        }
        // Fetches the term by ID. The text comes back through the loadTerm observer below.
        mBinding.viewModel!!.getTermData(
            mTermID,
        )
    }

    private fun setObserve() {
        mViewModel?.apply {

            btnClickOK.observeLifeCycle {
                finish()
            }

            // Renders the term content as HTML in the web view
            loadTerm.observeLifeCycle {
                // The base URL and history URL are empty, and the content is read as UTF-8 HTML.
                // it!! throws if a null term is emitted.
                mBinding.wvTerms.loadDataWithBaseURL("",
                    it!!,
                    "text/html",
                    "UTF-8",
                    "")
            }
        }
    }

    companion object {
        const val FIELD_TERM_ID = "FIELD_TERM_ID"
        /**
         * Launches the page with request code 0 and puts the term ID under FIELD_TERM_ID, which
         * onCreate reads back.
         */
        fun startActivityForResult(activity: Activity, term: Int) {
            val intent = Intent(activity, OnlineMixCartTermsActivity::class.java)
            intent.putExtra(FIELD_TERM_ID, term)
            activity.startActivityForResult(intent, 0)
        }

    }
}
