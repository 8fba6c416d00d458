/*
 * Shows one notification message in a screen built around a WebView. onCreateView inflates the
 * data-binding layout, creates a fresh model and a presenter, binds both to the layout, sets up
 * the WebView, copies the message id from the navigation arguments into the model and then calls
 * the presenter's init. The host activity is cast to BaseActivity, NotificationInterface and
 * WebViewInterface, so it must be all three.
 */
package tw.com.belveren.core.notification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.util.navArgs

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.databinding.BelverenSdkFragmentNotificationInfoBinding
import tw.com.belveren.core.notification.NotificationInterface
import tw.com.belveren.core.notification.model.NotificationInfoPageModel
import tw.com.belveren.core.notification.presenter.NotificationInfoPagePresenter
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.util.webview.WebViewType
import tw.com.belveren.core.web.WebViewInterface

class NotificationInfoPageFragment : BaseFragment() {

    companion object {
        private val FRAGMENT_TAG_NAME: String = NotificationInfoPageFragment::class.java.name
        fun getFRAGMENT_TAG_NAME(): String {
            return FRAGMENT_TAG_NAME
        }

        const val FIELD_MSG_ID = "field_msgId"
        /**
         * The id is stored under FIELD_MSG_ID, the same key string that
         * NotificationInfoPageFragmentArgs reads back.
         */
        fun newInstance(field_msgId: Long) = NotificationInfoPageFragment().apply {
            arguments = Bundle().apply {
                putLong(FIELD_MSG_ID, field_msgId)
            }
        }
    }

    private lateinit var binding: BelverenSdkFragmentNotificationInfoBinding
    private lateinit var mModel: NotificationInfoPageModel
    private lateinit var mPresenter: NotificationInfoPagePresenter

    private val args: NotificationInfoPageFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.belveren_sdk_fragment_notification_info,
            container, false
        )

        mModel = NotificationInfoPageModel()
        // The AppConfigFactory is built from requireContext(), which throws unless the fragment is
        // attached when this runs.
        mPresenter = NotificationInfoPagePresenter(
            activity as BaseActivity,
            mModel,
            this,
            activity as NotificationInterface,
            appConfigFactory = AppConfigFactory(requireContext())
        )

        binding.mModel = mModel
        binding.mPresenter = mPresenter

        // Init webview
        WebViewUtil.webViewInit(
            activity as BaseActivity,
            binding.webview,
            activity as WebViewInterface,
            null,
            binding.webviewInfoProgressBar,
            WebViewType.Notification
        )

        // With overview mode and wide viewport both off, the page is laid out at the WebView's own
        // width instead of zoomed out to fit a wider layout.
        binding.webview.settings.loadWithOverviewMode = false
        binding.webview.settings.useWideViewPort = false

        val root: View = binding.root
        //arguments
        mModel.msgId = args.fieldMsgId

        // The model must already hold msgId when init runs, which is why the id is copied in just
        // above.
        mPresenter.init()
        return root
    }

    /**
     * Hands the HTML string to cV together with this fragment and the fixed number 3580. loadUrl
     * and setMsgImage make the same call with the next two numbers.
     */
    internal fun loadHtml(htmlString: String) {
        JniLib1708582744.cV(this, htmlString, 3580)
    }

    internal fun loadUrl(url: String) {
        JniLib1708582744.cV(this, url, 3581)
    }

    internal fun setMsgImage(imgUrl: String) {
        JniLib1708582744.cV(this, imgUrl, 3582)
    }

}
