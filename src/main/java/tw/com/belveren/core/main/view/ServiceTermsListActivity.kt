/*
 * Shows a vertical list of service terms. onCreate binds the layout to a new model and presenter,
 * then starts the presenter with init. As the presenter's ViewI, the activity receives term lists
 * in updateTermsDataList and hands a chosen term to ServiceTermsListPathway in
 * toServiceTermDetail. The presenter is also shared with the list adapter.
 */
package tw.com.belveren.core.main.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.res.model.item.Term
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkActivityServiceTermsListBinding
import tw.com.belveren.core.main.ServiceTermsListAdapter
import tw.com.belveren.core.main.model.ServiceTermsListModel
import tw.com.belveren.core.main.presenter.ServiceTermsListPresenter
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater

class ServiceTermsListActivity : BaseActivity(), BaseFragmentListener,
    ServiceTermsListPresenter.ViewI {

    private var mAdapter: ServiceTermsListAdapter? = null

    private lateinit var binding: BelverenSdkActivityServiceTermsListBinding

    private lateinit var mPresenter: ServiceTermsListPresenter

    private lateinit var mModel: ServiceTermsListModel

    private var appBarUpdater: AppBarUpdaterI? = null

    companion object {
        /**
         * Opens the list screen from any activity with a plain explicit intent that carries no
         * extras.
         */
        fun onStartActivity(mActivity: Activity) {
            mActivity.startActivity(
                Intent(mActivity, ServiceTermsListActivity::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before getAppBarUpdater or
        // updateTermsDataList read it.
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_service_terms_list)
        mModel = ServiceTermsListModel()
        mPresenter = ServiceTermsListPresenter(this, mModel, this)
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        initView()
        // init runs last, after the binding variables are set, so any callback into this view
        // finds binding ready.
        mPresenter.init()
    }

    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return networkApiProcess
    }

    private fun initView() {
    }

    override fun getAppBarUpdater(): AppBarUpdaterI {

        // The updater is built from the toolbar layout on the first call and cached, so later
        // calls return the same instance.
        return appBarUpdater ?: BaseAppBarUpdater(binding.toolbarLayout).also { appBarUpdater = it }
    }

    override fun updateTermsDataList(termsDataList: ArrayList<Term>) {
        // Each update makes a new adapter and layout manager, so the shown list is replaced rather
        // than merged.
        mAdapter = ServiceTermsListAdapter(this, termsDataList, mPresenter)
        binding.rvList.adapter = mAdapter
        val linearlayoutmanager = LinearLayoutManager(this)
        linearlayoutmanager.orientation = LinearLayoutManager.VERTICAL
        binding.rvList.layoutManager = linearlayoutmanager
        // false means the RecyclerView's size is not treated as fixed when its content changes.
        binding.rvList.setHasFixedSize(false)

    }

    override fun toServiceTermDetail(term: Term) {
        ServiceTermsListPathway.gotoServiceTermDetail(this, term)
    }
}
