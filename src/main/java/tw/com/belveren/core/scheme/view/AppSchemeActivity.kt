/*
 * Hosts a scheme-driven screen. The companion starter puts a scheme string into the launch intent.
 * onCreate builds the data-bound layout, pairs a fresh AppSchemeModel with an AppSchemePresenter
 * that reports back through this activity, and hands the intent extras to the presenter before
 * starting it. Requests to show web content swap a WebViewPageFragment into the frame container
 * and record its tag in the model.
 */
package tw.com.belveren.core.scheme.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityAppSchemeBinding
import tw.com.belveren.core.scheme.AppSchemeInterface
import tw.com.belveren.core.scheme.model.AppSchemeModel
import tw.com.belveren.core.scheme.presenter.AppSchemePresenter
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.web.WebViewInterface
import tw.com.belveren.core.web.fragment.WebViewPageFragment

class AppSchemeActivity : BaseActivity(), AppSchemeInterface, WebViewInterface {
    private var appBarUpdater: AppBarUpdaterI? = null
    private lateinit var mPresenter: AppSchemePresenter
    private lateinit var mModel: AppSchemeModel

    private lateinit var binding: BelverenSdkActivityAppSchemeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout, including frame_layout, is set before the model, presenter and view setup so
        // that later steps find their views in place.
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_app_scheme)

        mModel = AppSchemeModel()
        mPresenter = AppSchemePresenter(this, mModel)

        initView()

        // setBundle must come before init. The extras carry the string that onStartActivity stored
        // under FIELD_SCHEME_DATA, and they can be null if the activity was started another way.
        mPresenter.setBundle(intent.extras)

        mPresenter.init()
    }

    // Body is provided by the native protection library
    private fun initView() {
        JniLib1708582744.cV(this, 4395)
    }

    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return networkApiProcess
    }

    // Resolved by the native protection library
    override fun getAppBarUpdater(): AppBarUpdaterI? {
        return JniLib1708582744.cL(this, 4394) as AppBarUpdaterI?
    }

    override fun onPageWebView(title: String, url: String, html: String) {
        // The model records the shown fragment's tag before the transaction is queued. commit runs
        // asynchronously, so the fragment is not yet attached when this method returns.
        mModel.setTagName(WebViewPageFragment.FRAGMENT_TAG_NAME)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, WebViewPageFragment.newInstance(title, url), WebViewPageFragment.FRAGMENT_TAG_NAME)
            .commit()
    }

    companion object {
        const val FIELD_SCHEME_DATA: String = "field_scheme_data"

        fun onStartActivity(mActivity: Activity, schemeData: String) {
            val intent = Intent(mActivity, AppSchemeActivity::class.java)
            intent.putExtra(FIELD_SCHEME_DATA, schemeData)
            mActivity.startActivity(intent)
        }
    }
}
