/*
 * Base web screen. It inflates the web page layout into the base screen's content, sets up the
 * WebView and its FamilyWebViewClient, and holds the state and helpers that the client and
 * subclasses use. onCreate must run before anything reads binding, and setupViews then configures
 * the WebView through initWebView. The web client reads and writes trackedUrl and keywordFree.
 * Outside helpers reach checkRelogin, urlIntentProcess, the dialog and the user agent through the
 * companion's static accessors.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import retrofit2.Call
import retrofit2.Response
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.DeviceMemberCheck
import tw.com.eldevan.www.familymark.view.CommonDialog

/**
 * Base of the shell's web screens (missing from the first commit; written from its subclasses' calls and from
 * FamilyWebViewClient, which the screen hands its URLs to): the base screen with a web page (WebView, progress,
 * error view and the included layouts the subclasses pick from) in its content.
 */
open class AuthPayloadEncoder : BaseActivity2() {
    /**
     * JvmName renames the property's getter. Otherwise it would compile to getBinding(), the same
     * JVM signature as the explicit getBinding() function below, and the class would not compile.
     */
    @get:JvmName("webPageBinding")
    lateinit var binding: WebPageBinding

    /** Set by the page that tracks a request; FamilyWebViewClient drops the cookies when that request fails with 400. */
    var trackedUrl: String = ""

    /** Whether the page's address held none of the keywords (FamilyWebViewClient.onPageStarted). */
    var keywordFree: Boolean = true
        /**
         * Outside code can change the flag only through updateKeywordState.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With attach set to true the page layout goes straight into the content root. binding is
        // lateinit, so reading it before this line throws UninitializedPropertyAccessException.
        binding = WebPageBinding.inflate(layoutInflater, baseBinding.content.root, true)
    }

    /**
     * Every one of these returns the same binding object, so changing the binding's type means
     * changing each of them.
     */
    fun getBinding(): WebPageBinding = binding
    fun bindings(): WebPageBinding = binding
    fun webBinding(): WebPageBinding = binding
    fun setting(): WebPageBinding = binding
    fun getSettings(): WebPageBinding = binding
    fun getWebHolder(): WebPageBinding = binding
    fun getWebBinding(): WebPageBinding = binding
    fun binding(): WebPageBinding = binding
    fun getViewBinding(): BaseBinding = baseBinding
    fun viewBinding(): BaseBinding = baseBinding

    /** The dialog the page's callbacks show their errors in. */
    private val dialog: CommonDialog by lazy { CommonDialog(this) }

    /** Shows GoogleAdUtils' ad unit [adUnitId] above the page. */
    fun loadAd(adUnitId: String) {
        // A new ad view is built on every call, so calling loadAd twice leaves two banners in the
        // container.
        val adView = AdManagerAdView(this)
        adView.adUnitId = adUnitId
        adView.setAdSizes(AdSize.BANNER)
        // Index 0 puts the banner ahead of the container's other children, which is why it shows
        // above the page.
        baseBinding.container.addView(adView, 0)
        adView.loadAd(AdManagerAdRequest.Builder().build())
    }

    fun setAdUrl(adUnitId: String) = loadAd(adUnitId)

    /** Goes on with the page once the member's state is known (MemberStatusCallback2): it loads again. */
    fun resumeFlow() = binding.webView.reload()
    /**
     * The same JvmName reason as binding: the default getter would be getSettings(), which clashes
     * with the getSettings() function above.
     */
    @get:JvmName("settingsBinding")
    val settings: WebPageBinding get() = binding

    /** JavaScript and DOM storage on; the screen's clients handle its URLs. */
    @SuppressLint("SetJavaScriptEnabled")
    open fun initWebView() {
        // Subclasses that override initWebView must call super first, as ApiHostActivity does.
        // Otherwise JavaScript, DOM storage and the client stay unset.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = FamilyWebViewClient(this)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        // BaseActivity2.setupViews wires the back button first, then the WebView is configured. So
        // subclasses reach initWebView by calling setupViews or one of its aliases.
        initWebView()
    }

    fun invokeWithValue() = setupViews(null)
    fun setupWebSettings() = initWebView()
    fun bindViews() = setupViews(null)

    /** With [showToolbar] false the page takes the whole screen. */
    fun applyLayoutMode(showToolbar: Boolean) {
        // GONE frees the toolbar's space as well as hiding it, so the page can fill the screen.
        baseBinding.toolbar.root.visibility = if (showToolbar) View.VISIBLE else View.GONE
    }

    fun updateKeywordState(noKeywordMatched: Boolean) {
        keywordFree = noKeywordMatched
    }

    /** The member check behind pages that need a live session: a changed or lost session asks for log-in again. */
    internal fun checkRelogin() {
        // A successful answer does nothing; only the failure statuses below act.
        FamilyAPI.deviceMemberCheck(object : CommonCallback<DeviceMemberCheck>(this@AuthPayloadEncoder, false, true) {
            override fun onSuccessful(call: Call<DeviceMemberCheck>, response: Response<DeviceMemberCheck>?) {}

            override fun onFail(status: Int, call: Call<DeviceMemberCheck>?, t: Throwable?) {
                when (status) {
                    // A token-refresh status starts the whole check again, and each new refresh
                    // answer repeats the request. Any status other than these two is ignored.
                    STATUS_TOKEN_REFRESH -> checkRelogin()
                    // A re-login status blanks the page in place; the activity stays open.
                    STATUS_RELOGIN -> binding.webView.loadUrl("about:blank")
                }
            }
        })
    }

    /** An intent: URL opens its app, or the app's store page when it is not installed. */
    internal fun urlIntentProcess(url: String) {
        try {
            // URI_INTENT_SCHEME reads the "intent:" URL syntax into the intent's action, data and
            // extras.
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            // Adding BROWSABLE and clearing the component and selector mean the URL cannot name a
            // particular component. Only activities that accept browsable intents can receive it.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            startActivity(intent)
        } catch (exception: Exception) {
            for (part in url.split(";")) {
                if (part.startsWith("package")) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + part.split("=")[1])))
                    return
                }
            }
        }
    }

    companion object {
        /** Holder of the keyword list FamilyWebViewClient asks for by a hidden name. */
        @JvmStatic val keywordProvider: Any get() = this

        /**
         * These static forwarders let helper classes reach private and internal members of a given
         * screen.
         */
        @JvmStatic fun dialogOf(activity: AuthPayloadEncoder): CommonDialog = activity.dialog
        @JvmStatic fun handleInternalUrl(activity: AuthPayloadEncoder) = activity.checkRelogin()
        @JvmStatic fun openSchemeUrl(activity: AuthPayloadEncoder, url: String) = activity.urlIntentProcess(url)
        @JvmStatic fun getTrackedUrl(activity: AuthPayloadEncoder): String = activity.trackedUrl
        @JvmStatic fun getUserAgent(activity: AuthPayloadEncoder): String = activity.binding.webView.settings.userAgentString

        /**
         * Both getters return this one shared array rather than copies.
         */
        private val strings = arrayOf<String>()
        @JvmStatic fun getCachedStrings(): Array<String> = strings
        @JvmStatic fun getStringTable(): Array<String> = strings
    }
}

/** The same web base under the name WebPageActivity2 gives it. */
typealias BaseWebPageActivity = AuthPayloadEncoder
