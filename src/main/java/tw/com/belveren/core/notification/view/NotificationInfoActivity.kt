/*
 * Shows the detail screen for one notification message, opened with a message id stored as an
 * Intent extra. onCreate binds the layout, creates the model and presenter, passes the extras to
 * the presenter and initialises it. When the stored preferences call for it, onCreate then starts
 * a security verification screen, and a successful result is sent back to the presenter.
 * onPageNotificationInfo places a page fragment for a message id in the frame and records that
 * fragment's tag on the shared model.
 */
package tw.com.belveren.core.notification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityNotificationInfoBinding
import tw.com.belveren.core.notification.NotificationInterface
import tw.com.belveren.core.notification.fragment.NotificationInfoPageFragment
import tw.com.belveren.core.notification.model.NotificationInfoModel
import tw.com.belveren.core.notification.presenter.NotificationInfoPresenter
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.verify.CheckNeedSecurityVerification
import tw.com.belveren.core.verify.VerifySecurityActivity
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.core.web.WebViewInterface

class NotificationInfoActivity : BaseActivity(), NotificationInterface, WebViewInterface {

    private lateinit var mModel: NotificationInfoModel

    private lateinit var mPresenter: NotificationInfoPresenter

    private lateinit var binding: BelverenSdkActivityNotificationInfoBinding

    private var appBarUpdater: AppBarUpdaterI? = null

    override fun aquireNetworkApiProcess() = networkApiProcess

    companion object {
        /**
         * The Intent extra key under which onStartActivity stores the message id as a Long.
         */
        const val FIELD_MSG_ID = "field_msgId"
        /**
         * The request code given to VerifySecurityActivity and matched again in onActivityResult.
         */
        const val REQ_NOTIFICATION_SECURITY_CHECK: Int = 0x65

        /**
         * Starts the screen with a plain startActivity, so the caller receives no result back.
         */
        fun onStartActivity(mActivity: Activity, msgId: Long) {
            val intent = Intent(mActivity, NotificationInfoActivity::class.java)
            intent.putExtra(FIELD_MSG_ID, msgId)
            mActivity.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@NotificationInfoActivity,
            R.layout.belveren_sdk_activity_notification_info
        )
        mModel = NotificationInfoModel()
        // The presenter gets the same model instance that onPageNotificationInfo later writes the
        // fragment tag into, so both work on shared state.
        mPresenter = NotificationInfoPresenter(this, mModel)
        initView()
        // intent.extras is null if the activity was started without any extras, and it is passed
        // on unchanged.
        mPresenter.setBundle(intent.extras)
        mPresenter.init()
        val prefsDataSource = PrefsDataSourceFactory.getPrefsDataSource(this)
        // This check comes after the presenter is initialised, so the presenter is already set up
        // when the verification result reaches onActivityResult.
        if (CheckNeedSecurityVerification(prefsDataSource).isNeed()) {
            VerifySecurityActivity.startActivityForResult(this@NotificationInfoActivity, REQ_NOTIFICATION_SECURITY_CHECK, VerifySecurityType.Common)
        }
    }


    /**
     * replace removes whatever fragment was in frame_layout before. The same tag goes on the model
     * and on the transaction, so the fragment can be found by that tag. commit() runs the change
     * asynchronously.
     */
    fun onPageNotificationInfo(msgId: Long) {
        mModel.tagName = NotificationInfoPageFragment.getFRAGMENT_TAG_NAME()
        supportFragmentManager.beginTransaction().replace(
            R.id.frame_layout,
            NotificationInfoPageFragment.newInstance(msgId),
            NotificationInfoPageFragment.getFRAGMENT_TAG_NAME()
        ).commit()
    }

    private fun initView() {

    }


    override fun getAppBarUpdater(): AppBarUpdaterI? {
        return appBarUpdater
    }

    /**
     * Only a RESULT_OK reply carrying REQ_NOTIFICATION_SECURITY_CHECK reaches the presenter.
     * Cancelled or other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    REQ_NOTIFICATION_SECURITY_CHECK -> {
                        mPresenter.securityCheckSuccess()
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onPageWebView(title: String?, url: String?, html: String?) {

    }
}
