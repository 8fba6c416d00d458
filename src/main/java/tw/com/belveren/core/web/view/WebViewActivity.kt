/*
 * Hosts a web page screen whose look and back behaviour are set by boolean extras in its launch
 * intent, which the companion's start helpers fill in. onCreate inflates the layout and builds the
 * app bar. It then hands every extra to a WebViewPresenter that shares a WebViewModel with this
 * activity, and starts that presenter last. The WebViewInterface methods expose the network
 * process and the app bar updater, and show a WebViewPageFragment in the frame layout. File
 * chooser results come back through onActivityResult and go to the callback stored statically on
 * PPWebChromeClient.
 */
package tw.com.belveren.core.web.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityWebviewBinding
import tw.com.belveren.core.ui.ActivityUtil
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.util.webview.PPWebChromeClient
import tw.com.belveren.core.web.WebViewInterface
import tw.com.belveren.core.web.fragment.WebViewPageFragment
import tw.com.belveren.core.web.model.WebViewModel
import tw.com.belveren.core.web.presenter.WebViewPresenter

open class WebViewActivity :
    BaseActivity(),
    WebViewInterface {
    private lateinit var binding: BelverenSdkActivityWebviewBinding
    private lateinit var appBarUpdater: AppBarUpdaterI

    private lateinit var mPresenter: WebViewPresenter
    private lateinit var mModel: WebViewModel

    /**
     * Reads the extra on first use rather than at construction, when the activity's intent is not
     * yet set; a missing extra gives false.
     */
    private val isBackToAppLazy: Boolean by lazy {
        intent.getBooleanExtra(
            FIELD_BACK_TO_APP,
            false)
    }
    private val isPopupLazy: Boolean by lazy { intent.getBooleanExtra(FIELD_IS_POP_UP, false) }
    /**
     * Only the startActivityWithOrangeToolbar helpers set this; when it is true, initView
     * recolours the toolbar and the status bar.
     */
    private val isToolbarColorOrangeLazy: Boolean by lazy {
        intent.getBooleanExtra(
            FIELD_CUSTOM_COLOR_TOOLBAR, false)
    }
    /**
     * Order matters: the model exists before the presenter that takes it, the view and app bar
     * updater exist before the presenter gets the extras, and init runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Popup screens slide up on entry and, from onPause, slide down on exit.
        if (isPopup()) {
            overridePendingTransition(R.anim.slide_up, 0)
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.belveren_sdk_activity_webview
        )
        mModel = WebViewModel()
        mPresenter = WebViewPresenter(this, mModel)
        initView()
        mPresenter.setBundle(intent.extras)
        mPresenter.init()
    }
    override fun onPause() {
        super.onPause()
        if (isPopup()) {
            overridePendingTransition(R.anim.no_change, R.anim.slide_down)
        }
    }

    private fun initView() {
        initAppBar()
        // This throws if initAppBar left toolbarLayout null. The updater must exist before
        // getAppBarUpdater is called, or the lateinit access fails.
        appBarUpdater = BaseAppBarUpdater(toolbarLayout!!)
        if (isPopup()) {
            // Popup screens pass the close drawable to the app bar.
            appBarUpdater.setLogoTitle(false, R.drawable.ic_close)
        }
        if (isToolbarColorOrange()) {
            changeToolbarColor()
        }
    }

    override fun onBackPressed() {
        // JSCallWebViewActivity.onStartActivity sets this flag; the web view activities are closed
        // before the default handling finishes this one.
        if (isBackToApp()) {
            ActivityUtil.closeAllWebViewActivity()
        }
        super.onBackPressed()
    }

    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return networkApiProcess
    }

    override fun getAppBarUpdater(): AppBarUpdaterI {
        return appBarUpdater
    }

    override fun onPageWebView(title: String, url: String, html: String) {
        // Keeps the model's tagName equal to the tag used in the transaction below. replace
        // removes any earlier page fragment, and because nothing is added to the back stack, back
        // leaves the activity rather than the page.
        mModel.tagName = WebViewPageFragment.FRAGMENT_TAG_NAME
        this.supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.frame_layout,
                WebViewPageFragment.newInstance(title, url, html),
                WebViewPageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 999 is handled here; any other result reaches only the superclass.
        if (requestCode == 999) {
            // A successful result with data is parsed; otherwise the callback receives null.
            if (RESULT_OK == resultCode && data != null) {
                // The callback is static and shared. It is cleared after each delivery so it is
                // never answered twice; if none is pending, the result is dropped.
                if (PPWebChromeClient.mSelectCallback != null) {
                    PPWebChromeClient.mSelectCallback!!.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            resultCode, data
                        )
                    )
                    PPWebChromeClient.mSelectCallback = null
                }
            } else {
                // Delivering null cancels the chooser request, so the page's file input is not
                // left waiting for an answer.
                PPWebChromeClient.mSelectCallback?.onReceiveValue(null)
                PPWebChromeClient.mSelectCallback = null
            }
        }
    }

    private fun changeToolbarColor() {
        val color: Int = ContextCompat.getColor(this, R.color.belveren_sdk_orange_ff4600)
        toolbarLayout!!.setBackgroundColor(color)
        toolbarLayout!!.updateLeftImage(R.drawable.belveren_sdk_toolbar_left_arrow_white)
        toolbarLayout!!.setTextColor(Color.WHITE)
        val window = window
        // statusBarColor only takes effect when system bar backgrounds are drawn and translucent
        // status is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ANDing with the inverted flag clears just the light-status-bar bit and keeps every
            // other visibility flag, so status bar icons draw light over the orange colour; the
            // flag exists from API 23, hence the version check.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    private fun isBackToApp(): Boolean {
        return isBackToAppLazy
    }

    private fun isPopup(): Boolean {
        return isPopupLazy
    }

    private fun isToolbarColorOrange(): Boolean {
        return isToolbarColorOrangeLazy
    }

    companion object {
        /**
         * These are the extra keys shared by the start helpers and this activity; the whole extras
         * bundle also goes to the presenter, so each key string must match wherever it is read.
         */
        const val FIELD_TITLE = "field_title"
        const val FIELD_URL = "field_url"
        const val FIELD_BACK_TO_APP = "field_back_to_app"
        const val FIELD_IS_POP_UP = "FIELD_IS_POP_UP"
        const val FIELD_CUSTOM_COLOR_TOOLBAR = "FIELD_CUSTOM_COLOR_TOOLBAR"
        const val FIELD_HTML = "FIELD_HTML"

        fun onStartActivity(mActivity: Activity, title: String, url: String, isPopup: Boolean = false) {
            val intent = Intent(mActivity, WebViewActivity::class.java)
            intent.putExtra(FIELD_TITLE, title)
            intent.putExtra(FIELD_URL, url)
            intent.putExtra(FIELD_IS_POP_UP, isPopup)
            mActivity.startActivity(intent)
        }

        /**
         * Carries page HTML under FIELD_HTML in place of a URL; the other flags stay at their
         * defaults.
         */
        fun onStartActivityHtml(mActivity: Activity, title: String, html: String, isPopup: Boolean=false) {
            val intent = Intent(mActivity, WebViewActivity::class.java)
            intent.putExtra(FIELD_TITLE, title)
            intent.putExtra(FIELD_HTML, html)
            intent.putExtra(FIELD_IS_POP_UP, isPopup)
            mActivity.startActivity(intent)
        }

        /**
         * Fragment variant that builds the intent from the fragment's context and starts it
         * through the fragment.
         */
        fun startActivity(fragment: Fragment, title: String, url: String, isPopup: Boolean = false) {
            Intent(fragment.context, WebViewActivity::class.java).run {
                putExtra(FIELD_TITLE, title)
                putExtra(FIELD_URL, url)
                putExtra(FIELD_IS_POP_UP, isPopup)
                fragment.startActivity(this)
            }
        }

        /**
         * Sets no popup flag, so these screens open without the slide animations or the close
         * drawable.
         */
        fun startActivityWithOrangeToolbar(
            fragment: Fragment,
            title: String,
            url: String,
            isCustomColorToolbar: Boolean
        ) {
            Intent(fragment.context, WebViewActivity::class.java).run {
                putExtra(FIELD_TITLE, title)
                putExtra(FIELD_URL, url)
                putExtra(FIELD_CUSTOM_COLOR_TOOLBAR, isCustomColorToolbar)
                fragment.startActivity(this)
            }
        }

        fun startActivityWithOrangeToolbar(
            activity: Activity,
            title: String,
            url: String,
            isCustomColorToolbar: Boolean
        ) {
            Intent(activity, WebViewActivity::class.java).run {
                putExtra(FIELD_TITLE, title)
                putExtra(FIELD_URL, url)
                putExtra(FIELD_CUSTOM_COLOR_TOOLBAR, isCustomColorToolbar)
                activity.startActivity(this)
            }
        }

        /**
         * Only the title and URL are set, so the popup, back-to-app and toolbar colour flags all
         * read false; Android returns any result to the caller's onActivityResult under reqCode.
         */
        fun startActivityForResult(fragment: Fragment, reqCode: Int, title: String, url: String) {
            Intent(fragment.context, WebViewActivity::class.java).run {
                putExtra(FIELD_TITLE, title)
                putExtra(FIELD_URL, url)
                fragment.startActivityForResult(this, reqCode)
            }
        }

        /**
         * Activity counterpart of the fragment version above, with the same extras and defaults.
         */
        fun startActivityForResult(activity: Activity, reqCode: Int, title: String, url: String) {
            Intent(activity, WebViewActivity::class.java).run {
                putExtra(FIELD_TITLE, title)
                putExtra(FIELD_URL, url)
                activity.startActivityForResult(this, reqCode)
            }
        }
    }
}
