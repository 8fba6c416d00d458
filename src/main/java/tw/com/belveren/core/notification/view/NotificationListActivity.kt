/*
 * Sets the notification-list layout, titles the toolbar, and creates NotificationListPresenter
 * with a fresh model before calling its init. As a NotificationInterface, it gives the pages it
 * hosts its app bar updater and the network process inherited from BaseActivity.
 * onPageNotificationList only records a tag in the model. openCouponLandingPage opens a non-empty
 * url in WebViewActivity. Both starters open the screen with no extras.
 */
package tw.com.belveren.core.notification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityNotificationListBinding
import tw.com.belveren.core.notification.NotificationInterface
import tw.com.belveren.core.notification.model.NotificationListModel
import tw.com.belveren.core.notification.presenter.NotificationListPresenter
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.web.view.WebViewActivity

/**
 * The member's notification centre (written from its callers: GoToNotificationList,
 * AccountPageFragment, ActivityUtil, NotificationListPresenter). It hosts the list page in
 * R.id.frameLayout; the list page itself (the fragment behind NotificationUltimateAdapter) is not in
 * the tree, so onPageNotificationList shows the title bar over an empty frame.
 */
class NotificationListActivity : BaseActivity(), NotificationInterface {

    companion object {
        fun onStartActivity(mActivity: Activity) {
            mActivity.startActivity(Intent(mActivity, NotificationListActivity::class.java))
        }

        /**
         * requireContext throws if the fragment is not attached.
         */
        fun startActivity(fragment: Fragment) {
            fragment.startActivity(Intent(fragment.requireContext(), NotificationListActivity::class.java))
        }
    }

    /**
     * These are set in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BelverenSdkActivityNotificationListBinding
    private lateinit var mModel: NotificationListModel
    private lateinit var mPresenter: NotificationListPresenter
    private lateinit var appBarUpdater: BaseAppBarUpdater

    /**
     * Returns the process inherited from BaseActivity.
     */
    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess

    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_notification_list)
        // Built before the presenter, so getAppBarUpdater already has a value when the presenter
        // or a hosted page asks for it.
        appBarUpdater = BaseAppBarUpdater(binding.toolbarLayout)
        appBarUpdater.setPageTitle(getString(R.string.belveren_sdk_notification_info_page_title), true)
        mModel = NotificationListModel()
        mPresenter = NotificationListPresenter(this, mModel)
        // init runs last, after the model and the app bar exist.
        mPresenter.init()
    }

    /**
     * Shows the list page (see the class note: its fragment is missing, so nothing is added).
     */
    fun onPageNotificationList() {
        // Only the tag is stored; no fragment transaction happens here.
        mModel.tagName = "NotificationListPage"
    }

    /**
     * A coupon notification opens its landing page in the SDK's web view.
     */
    override fun openCouponLandingPage(url: String?, title: String?) {
        // A null or empty url ends the call with nothing opened. A null title is passed as an
        // empty string.
        if (url.isNullOrEmpty()) return
        WebViewActivity.onStartActivity(this, title ?: "", url)
    }
}
