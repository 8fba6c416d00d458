/*
 * Hosts a web page in a WebView and lets the page call native features through a JavaScript bridge
 * named "android": barcode and gift-card scans, contact phone lookup, fingerprint checks, screen
 * brightness, location, and card-binding navigation. After each page load, aliases are injected on
 * window so the page can reach these bridge methods. Each bridge call stores the page's callback
 * name in mJSFunctionName. The result comes back later from a dialog, a fingerprint callback, a
 * permission result or onActivityResult, and is passed to the page by loading or evaluating
 * "javascript:<name>(...)". A global layout listener resizes the WebView to the visible window
 * height minus the action bar.
 */
package tw.com.eldevan.www.familymark.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.hardware.fingerprint.FingerprintManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener

import kotlinx.android.synthetic.main.activity_web_view.*

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

import tw.com.eldevan.www.familymark.IntentIntegratorActivity
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.api.CommonCallback
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.DeviceMemberCheck
import tw.com.eldevan.www.familymark.databinding.ActivityWebViewBinding
import tw.com.eldevan.www.familymark.giftcard.GiftCardActivity
import tw.com.eldevan.www.familymark.pay.ForgetPayPwdActivity
import tw.com.eldevan.www.familymark.util.FamilyUrl
import tw.com.eldevan.www.familymark.util.Logger
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.CommonDialog

/**
 * Log tag shared by the bridge and the fingerprint callback.
 */
private val TAG = WebViewActivity::class.java.simpleName

/**
 * Open so it can be subclassed; it also serves as the click handler for the fingerprint dialog and
 * as the layout listener registered on the WebView.
 */
open class WebViewActivity : BaseActivity(), CommonDialog.OnClick,ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Request codes 100 to 104 are all distinct, so onActivityResult and
     * onRequestPermissionsResult can tell which flow a result belongs to.
     */
    val REQUEST_CODE_LOGIN = 100
    val REQUEST_CODE_PERMISSION_PHONE = 101
    val REQUEST_CODE_PHONE = 102
    val REQUEST_CODE_SCAN = 103
    val REQUEST_CODE_SCAM_GIFT_CARD = 104
    internal lateinit var mScanType: String
    /**
     * Holds one callback name at a time, so a reply goes to the function named by the most recent
     * bridge call that set it; it must be set before any reply path reads it.
     */
    internal lateinit var mJSFunctionName: String
    /**
     * Passes the activity as its click handler, so the dialog's one button always goes to
     * onCommonDialogClick, which cancels the scan and answers "1".
     */
    internal val mTouchDialog: CommonDialog by lazy{
        CommonDialog(this,this)
    }
    /**
     * Non-null only while a fingerprint authentication is running; every end path cancels it and
     * sets it back to null.
     */
    internal var mCancellationSignal: CancellationSignal? = null
    /**
     * Attempt counter shown as "(n/3)"; -1 until the first verifyFingerprint call sets it to 1.
     */
    internal var mCntFingerprint = -1

    /**
     * Sizes from the last layout pass, compared in onGlobalLayout so an unchanged layout does
     * nothing.
     */
    private var mLastHeight = 0
    private var mLastVisibleHeight = 0

    /**
     * System brightness on the 0–255 scale, saved by screen_on; -1 means screen_on has not run
     * yet.
     */
    private var mOriginalScreenBrightness = -1

    /** activity_web_view, as set into the base's container in onCreate. */
    val webViewBinding: ActivityWebViewBinding by lazy { ActivityWebViewBinding.bind(findViewById<ViewGroup>(R.id.view_container).getChildAt(0)) }

    /**
     * The layout must be set before the emoji view or the WebView is looked up, because both come
     * from activity_web_view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFamilyActivityView(R.layout.activity_web_view)
        // Character.toChars returns one or two chars, so a code point that needs a surrogate pair
        // still becomes a valid String.
        findViewById<TextView>(R.id.tv_emoji).text = String(Character.toChars(0x1F528))
        setUpWebView()
    }

    /**
     * Configures the WebView once. The name "android" given to the bridge object must match the
     * window.android calls injected in onPageFinished.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        // Each layout pass of the WebView calls onGlobalLayout, which keeps its height fitted to
        // the visible area, for example when the soft keyboard opens.
        this.webView.viewTreeObserver.addOnGlobalLayoutListener(this)
        this.webView.settings.apply {
            setSupportZoom(true)
            this.builtInZoomControls = true
            this.displayZoomControls = false
            this.useWideViewPort = true
            this.loadWithOverviewMode = true
            this.javaScriptEnabled = true
            this.blockNetworkImage = false
            this.javaScriptCanOpenWindowsAutomatically = true
            this.domStorageEnabled = true
            // A fixed 100 percent keeps page text from scaling with the system font size.
            this.textZoom = 100

            // The mixed-content setting exists only from Lollipop on; older versions keep their
            // default.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            }

        }

        this.webView.addJavascriptInterface(JavaScriptInterface(), "android")
        this.webView.webViewClient = mWebViewClient
        this.webView.webChromeClient = mWebChromeClient
        // Downloads are not saved here. The URL is handed to whatever app takes ACTION_VIEW for
        // it.
        this.webView.setDownloadListener(object: DownloadListener {
            override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                Utils.startActivity(this@WebViewActivity, intent)
            }
        })
    }

    private val mWebViewClient = object: WebViewClient() {
        // Checked in order. Product and the two named PHP pages start a login check but do not
        // return, so they still go through the scheme checks below. A link with
        // openExternalBrowser=1 waits for the user's confirmation and is consumed. http and https
        // load in the WebView, intent: URLs are resolved as app intents, and any other scheme is
        // sent out as ACTION_VIEW.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            if(url.contains("MyProducts") || url.contains("P0022_100.php") ||  url.contains("P0022_600_1.php")){
                checkRelogin()
            } else if (url.contains("openExternalBrowser") && Uri.parse(url).getQueryParameter("openExternalBrowser") == "1") {

                // The external browser opens only on the positive button; either button dismisses
                // the dialog first.
                CommonDialog(this@WebViewActivity, object: CommonDialog.OnClick {
                    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
                        dialog.dismiss()
                        if(event == DialogInterface.BUTTON_POSITIVE){
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                }).apply {
                    this.setMessage(resources.getString(R.string.openExternalBrowse_taishin),
                        resources.getDimension(R.dimen.common_dialog_tv_size2))
                    this.setPositiveButton(resources.getString(R.string.enter))
                    this.setNegativeButton(resources.getString(R.string.cancel))
                    this.show()
                }

                // Returning true stops the WebView from loading the URL itself, whichever button
                // is pressed.
                return true
            }

            // startsWith("http") also matches https, so both go to the default handling, which
            // lets the WebView load them.
            return if (url.startsWith("http")) {
                super.shouldOverrideUrlLoading(view, url)
            } else if (url.startsWith("intent")) {
                // Returning true keeps the WebView from trying to load the intent: URL as a page.
                urlIntentProcess(url)
                true
            }else {
                Utils.startActivity(this@WebViewActivity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Every new page gets a fresh window object, so these aliases are injected again after
            // each load. They map the page's names (GET_BARCODE, GET_PHONE, GET_SCC and the rest)
            // to the bridge methods.
            view.loadUrl("javascript:window.GET_BARCODE = (string1,string2) => window.android.scan(string1,string2);")
            view.loadUrl("javascript:window.GET_PHONE = (String) => window.android.getPhone(String);")
            view.loadUrl("javascript:window.GET_SCC = (String) => window.android.verifyFingerprint(String);")
            view.loadUrl("javascript:window.MFPSET_ACT = (string1,string2) => window.android.bindCard(string1,string2);")
            view.loadUrl("javascript:window.closeWindow = () => window.android.closeWindow();")
            view.loadUrl("javascript:window.SCREEN_ON = () => window.android.screen_on();")
            view.loadUrl("javascript:window.SCREEN_RESET = () => window.android.screen_reset();")
            view.loadUrl("javascript:window.GET_GIFTBARCODEV2 = (String) => window.android.get_giftbarcode(String);")
            view.loadUrl("javascript:window.getCurrentPosition = (String) => window.android.getCurrentPosition(String);")

            super.onPageFinished(view, url)
        }

        // Newer overload; only main-frame failures show the error layout, so a failing
        // sub-resource leaves the page visible.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (request?.isForMainFrame == true && (error?.errorCode == ERROR_HOST_LOOKUP || error?.errorCode == ERROR_TIMEOUT)) {
                findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
            }
        }

        // Overload that older platform versions call, with no frame information; it shows the same
        // error layout for host-lookup and timeout errors.
        @Suppress("OverridingDeprecatedMember")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_TIMEOUT) {
                findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Asks the server whether this device's member is still valid. Success does nothing. Status 1
     * repeats the check by calling this method again, status 3 blanks the page and closes the
     * fingerprint dialog, and any other status does nothing.
     */
    internal fun checkRelogin() {

        FamilyAPI.deviceMemberCheck(object: CommonCallback<DeviceMemberCheck>(this@WebViewActivity,false,true) {
            override fun onSuccessful(call: Call<DeviceMemberCheck>, response: Response<DeviceMemberCheck>?) {
            }

            override fun onFail(status: Int, call: Call<DeviceMemberCheck>?, t: Throwable?) {
                when(status) {
                    1 -> {
                        checkRelogin()
                    }
                    3 -> {
                        findViewById<WebView>(R.id.webView).loadUrl("about:blank")
                        Utils.dismissDialog(this@WebViewActivity, mTouchDialog)
                    }
                }
            }

        })

    }

    /**
     * Tries to launch the app named by an intent: URL. If that throws, it opens the store page for
     * the package named in the URL instead.
     */
    internal fun urlIntentProcess(url: String){
        try {
            // parseUri can throw on a malformed URL, and startActivity throws when no app matches;
            // both end in the catch below.
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Adding CATEGORY_BROWSABLE and clearing component and selector means only activities
            // whose intent filters accept browsable links can receive it, not a component the URL
            // names directly.
            intent.component = null
            intent.selector = null
            startActivity(intent)
        }catch (exception: Exception){

            // The intent URL is split on ';' and the first segment starting with "package" is
            // used, so package=a.b gives the store id a.b. If no such segment exists, nothing
            // happens.
            for (i in url.split(";")){
                if(i.startsWith("package")){
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + i.split("=")[1])))
                    return
                }
            }
        }
    }

    private val mWebChromeClient = object: WebChromeClient() {
        // The bar stays visible while loading and hides at 100.
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            findViewById<ProgressBar>(R.id.progressBar).apply {
                this.progress = newProgress
                this.visibility = if (newProgress < 100){
                    View.VISIBLE
                }else{
                    View.GONE
                }
            }
            super.onProgressChanged(view, newProgress)
        }

        // 授权网页使用定位权限
        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            // Asks the user before giving location to the page.
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            CommonDialog(this@WebViewActivity, object: CommonDialog.OnClick {
                override fun onCommonDialogClick(event: Int, dialog: Dialog) {
                    dialog.dismiss()
                    // Only the positive button grants access, and retain=false means the choice is
                    // not remembered, so the page is asked again on its next request.
                    callback?.invoke(origin, event == DialogInterface.BUTTON_POSITIVE, false)
                }
            }).apply {
                this.setMessage(resources.getString(R.string.web_location_prompt, origin),
                    resources.getDimension(R.dimen.common_dialog_tv_size2))
                this.setPositiveButton(resources.getString(R.string.enter))
                this.setNegativeButton(resources.getString(R.string.cancel))
                this.show()
            }
        }
    }

    /**
     * Its methods are called from the page through the "android" name. These calls do not arrive
     * on the UI thread, which is why views and the window are changed inside runOnUiThread.
     */
    @Suppress("unused")
    inner class JavaScriptInterface {

        /**
         * Opens the scanner and returns immediately; the scanned text reaches the page later from
         * onActivityResult under REQUEST_CODE_SCAN.
         */
        @JavascriptInterface
        fun scan(scanType: String, functionName: String) {
            Logger.d(TAG, "scan : $scanType, $functionName")
            mScanType = scanType
            mJSFunctionName = functionName
            startActivityForResult(Intent(this@WebViewActivity, IntentIntegratorActivity::class.java), REQUEST_CODE_SCAN)
        }

        /**
         * With READ_CONTACTS granted, the contact picker opens at once. Otherwise permission is
         * requested, and onRequestPermissionsResult opens the picker only if it is granted. A
         * denial sends no reply to the page.
         */
        @JavascriptInterface
        fun getPhone(methodName: String) {
            Logger.d(TAG, "getPhone : $methodName")
            mJSFunctionName = methodName
            if (ActivityCompat.checkSelfPermission(this@WebViewActivity,
                            Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this@WebViewActivity,
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        REQUEST_CODE_PERMISSION_PHONE)
            }else{
                startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                        REQUEST_CODE_PHONE)
            }
        }

        /**
         * Replies "0" on success. It replies "1" when fingerprints are unsupported, when the user
         * cancels, after an error dialog is dismissed, or after three failed attempts.
         */
        @JavascriptInterface
        fun verifyFingerprint(methodName: String) {
            Logger.d(TAG, "verifyFingerprint : $methodName")
            mJSFunctionName = methodName
            if (Utils.supportFingerprint(this@WebViewActivity)) {
                // Starts the count shown in the dialog at "(1/3)".
                mCntFingerprint = 1
                runOnUiThread(object: Runnable {
                    override fun run() {
                        mTouchDialog.setMessage(getString(R.string.check_fingerprint) + "(" + mCntFingerprint + "/3)",
                                resources.getDimension(R.dimen.common_dialog_tv_size2))
                        mTouchDialog.setPositiveButton(getString(R.string.cancel))

                        val fingerprintManager = FingerprintManagerCompat.from(this@WebViewActivity)
                        // A new signal is created for each scan so that the success, failure and
                        // dialog paths can cancel exactly this scan.
                        mCancellationSignal = CancellationSignal()
                        fingerprintManager.authenticate(null, 0, mCancellationSignal, mAuthenticationCallback, null)

                        Utils.showDialog(this@WebViewActivity, mTouchDialog)
                    }
                })
            } else {
                // No fingerprint support is answered right away with "1".
                runOnUiThread {
                    webView.loadUrl("javascript:$methodName(\"1\")")
                }
            }
        }

        /**
         * Only arg2 is acted on: "4" opens the bind-card deep link, "3" closes this screen, "5"
         * opens the forgot-password screen and then closes this one. Other values, and arg1, do
         * nothing.
         */
        @JavascriptInterface
        fun bindCard(arg1: String, arg2: String){

            Logger.d(TAG, "bindCard : $arg1, $arg2")
            runOnUiThread{
                if(arg2 == "4"){
                    val uri = Uri.parse("familymart://action.go/pay/bindcard")
                    Utils.deeplinkProcess(this@WebViewActivity, uri)
                }else if(arg2 == "3"){
                    finish()
                }else if(arg2 == "5"){
                    Utils.startActivity(this@WebViewActivity, Intent(this@WebViewActivity, ForgetPayPwdActivity::class.java))
                    finish()
                }
            }
        }

        /**
         * getInt throws SettingNotFoundException if the system has no brightness value; in that
         * case the window is not brightened.
         */
        @JavascriptInterface
        @Throws(Settings.SettingNotFoundException::class)
        fun screen_on() {
            Logger.d(TAG, "screen_on")

            // The saved value is what screen_reset later restores.
            mOriginalScreenBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)

            val layoutParams: WindowManager.LayoutParams = window.attributes
            // Window brightness is a 0.0–1.0 override, so 1.0 is full brightness for this window
            // only.
            layoutParams.screenBrightness = 1.0f
            // The attributes are read on the bridge thread but applied on the UI thread, because
            // window changes must happen there.
            runOnUiThread{
                window.attributes = layoutParams
            }
        }

        /**
         * Restores the window to the level saved by screen_on. If screen_on never ran, it only
         * logs.
         */
        @JavascriptInterface
        fun screen_reset() {
            Logger.d(TAG, "screen_reset")

            if(mOriginalScreenBrightness != -1){
                val layoutParams: WindowManager.LayoutParams = window.attributes
                // Converts the 0–255 system value to the window's 0–1 scale, so a saved 128
                // becomes about 0.502.
                layoutParams.screenBrightness = mOriginalScreenBrightness * (1f / 255f)
                runOnUiThread{
                    window.attributes = layoutParams
                }
            }
            else {
                Logger.d(TAG, "screen_reset  -1")
            }
        }

        /**
         * The gift-card barcode reaches the page from onActivityResult under
         * REQUEST_CODE_SCAM_GIFT_CARD.
         */
        @JavascriptInterface
        fun get_giftbarcode(methodName: String){
            mJSFunctionName = methodName
            startActivityForResult(Intent(this@WebViewActivity, GiftCardActivity::class.java),
                REQUEST_CODE_SCAM_GIFT_CARD)
        }

        /**
         * Always answers the page with latitude and longitude arguments, or with null,null when
         * there is no location permission.
         */
        @JavascriptInterface
        fun getCurrentPosition(methodName: String){

            if (ActivityCompat.checkSelfPermission(
                    this@WebViewActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                // The page still gets a call, with both values null, so it does not wait for an
                // answer that never comes.
                runOnUiThread{
                    webView.evaluateJavascript("javascript:" + methodName + "(null,null)", object:
                        ValueCallback<String> {
                        override fun onReceiveValue(value: String?) {
                        }
                    })
                }
            }
            else{
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this@WebViewActivity)

                // lastLocation gives the cached fix and can be null. The success listener runs on
                // the main thread, so the WebView can be called directly.
                fusedLocationClient.lastLocation.addOnSuccessListener(object: OnSuccessListener<Location?> {
                    override fun onSuccess(location: Location?) {
                        // a page off the app's own sites (a link led there) is answered as one without a position
                        val shown = location?.takeIf { FamilyUrl.isAppSite(webView.url) }
                        // A null value prints as null in the string template, so the call is
                        // fn(null,null) when there is no fix, or for example fn(1.5,2.5) when
                        // there is one.
                        webView.evaluateJavascript("javascript:" + methodName + "(" + shown?.latitude + "," + shown?.longitude + ")" , object: ValueCallback<String> {
                            override fun onReceiveValue(value: String?) {
                            }
                        })
                    }
                })
            }
        }

    }

    /**
     * Receives the results of the scan started in verifyFingerprint, with the counter and signal
     * shared with onCommonDialogClick.
     */
    internal val mAuthenticationCallback = object: FingerprintManagerCompat.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
            Logger.e(TAG, "onAuthenticationError : $errorCode, $errString")
            when(errorCode) {
                // Canceling the signal from any end path causes this callback, and it is ignored
                // so that no error dialog appears after the scan has already ended.
                FingerprintManager.FINGERPRINT_ERROR_CANCELED -> {
                }
                else -> {
                    // Any other error is shown with an OK button. Pressing it goes to
                    // onCommonDialogClick, which answers the page with "1".
                    mTouchDialog.setMessage(errString.toString(),resources.getDimension(R.dimen.common_dialog_tv_size2))
                    mTouchDialog.setPositiveButton(getString(R.string.enter))
                    Utils.showDialog(this@WebViewActivity, mTouchDialog)
                }
            }
        }

        // Each mismatch raises the counter. Starting at 1, three failures give 2, 3 and then 4,
        // and 4 ends the check.
        override fun onAuthenticationFailed() {
            Logger.e(TAG, "onAuthenticationFailed : $mCntFingerprint")
            // After this step, a count of 2 or 3 updates the dialog to "(2/3)" or "(3/3)", while
            // more than 3 stops the scan and answers "1".
            mCntFingerprint++
            if(mCntFingerprint > 3) {
                Utils.dismissDialog(this@WebViewActivity, mTouchDialog)
                mCancellationSignal?.cancel()
                mCancellationSignal = null
                findViewById<WebView>(R.id.webView).loadUrl("javascript:$mJSFunctionName(\"1\")")
            } else {
                mTouchDialog.setMessage(getString(R.string.check_fingerprint) + "(" + mCntFingerprint + "/3)",
                        resources.getDimension(R.dimen.common_dialog_tv_size2))
                mTouchDialog.setPositiveButton(getString(R.string.cancel))
                Utils.showDialog(this@WebViewActivity, mTouchDialog)
            }
        }

        // A match closes the dialog, ends the scan and tells the page "0".
        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
            Logger.d(TAG, "onAuthenticationSucceeded")
            Utils.dismissDialog(this@WebViewActivity, mTouchDialog)
            mCancellationSignal?.cancel()
            mCancellationSignal = null
            findViewById<WebView>(R.id.webView).loadUrl("javascript:$mJSFunctionName(\"0\")")
        }
    }

    /**
     * Only the fingerprint dialog uses this handler, so any button press ends the check: the scan
     * is canceled and the page is told "1".
     */
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        Utils.dismissDialog(this, mTouchDialog)
        mCancellationSignal?.cancel()
        mCancellationSignal = null
        findViewById<WebView>(R.id.webView).loadUrl("javascript:$mJSFunctionName(\"1\")")
    }

    /**
     * Sends each returned result to the page's function stored in mJSFunctionName. Other request
     * codes and unmatched result codes send nothing.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The phone number is passed on only when a contact was picked and the current page
        // belongs to the app's own sites.
        if(requestCode == REQUEST_CODE_PHONE) {
            // the number goes only to a page of the app's own sites, not to one a link led to
            if(resultCode == Activity.RESULT_OK && FamilyUrl.isAppSite(webView.url)) {
                setPhoneToJS(data)
            }
        }else if(requestCode == REQUEST_CODE_SCAN) {

            // Only scanner result code 100 is passed on. A missing CONTENTS extra becomes the text
            // "null" through toString before quoting.
            if(resultCode == 100) {
                // the scanned text is quoted so it cannot break out of the JS string literal
                findViewById<WebView>(R.id.webView).evaluateJavascript("javascript:$mJSFunctionName(" + JSONObject.quote(data?.getStringExtra("CONTENTS").toString()) + ");", null)
            }
        }else if(requestCode == REQUEST_CODE_SCAM_GIFT_CARD){

            // The barcode is quoted the same way as the scan result, so a missing extra also
            // arrives as the quoted text "null".
            if(resultCode == Activity.RESULT_OK) {
                findViewById<WebView>(R.id.webView).evaluateJavascript("javascript:" + mJSFunctionName + "(" + JSONObject.quote(data?.getStringExtra("BarcodeResult").toString()) + ")",
                    object : ValueCallback<String?> {
                    override fun onReceiveValue(value: String?) {
                    }
                })
            }
        }
    }

    /**
     * Only the contacts request is handled here; a grant continues getPhone by opening the picker.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if(requestCode == REQUEST_CODE_PERMISSION_PHONE) {
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_CODE_PHONE)
            }
        }
    }

    /**
     * Turns the picked contact into one phone number for the page. If there is no URI or the
     * contact cannot be found, it returns without calling the page. If the contact has no phones,
     * the page receives an empty string.
     */
    private fun setPhoneToJS(intent: Intent?){
        val uri = intent?.data ?: return

        // The picker returns a contact URI, whose row supplies the _ID used to look up phone rows.
        val contactCursor = contentResolver.query(uri, null, null, null, null)
        if(contactCursor == null || contactCursor.count == 0){
            return
        }

        contactCursor.moveToFirst()
        // The contact cursor is closed once the id has been read, before the phone query runs.
        val id = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID))
        contactCursor.close()

        // The id is placed straight into the selection, which matches every phone row of that
        // contact.
        val phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null)

        var number = ""

        // For example, with three numbers where the second is marked super-primary, the loop stops
        // at the second. With none marked, it reaches the end, resets to empty, and the block
        // below takes the first row.
        if(phoneCursor != null && phoneCursor.moveToFirst()) {

            // prefer the contact's default number, otherwise fall back to the first one
            while (true) {
                val isSuperPrimary = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY))
                if(isSuperPrimary == "1") {
                    number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    break
                }
                if(!phoneCursor.moveToNext()) {
                    number = ""
                    break
                }
            }

            // The empty string here signals that no super-primary row was found.
            if(number == ""){
                phoneCursor.moveToFirst()
                number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            }

            phoneCursor.close()
        }

        // The number is placed inside double quotes as a single string argument.
        this.findViewById<WebView>(R.id.webView).loadUrl("javascript:$mJSFunctionName(\"" + number + "\")")
    }

    /**
     * Makes the WebView height equal to the visible window height minus the action bar. For a
     * frame from 0 to 1800 and a 150 action bar, the height becomes 1650; if the keyboard raises
     * the bottom to 1000, it becomes 850.
     */
    override fun onGlobalLayout() {
        val visibleFrame = Rect()
        val hitRect = Rect()

        this.findViewById<WebView>(R.id.webView).getWindowVisibleDisplayFrame(visibleFrame)
        findViewById<WebView>(R.id.webView).getHitRect(hitRect)

        // The action bar's declared layout height is subtracted, which assumes it has a fixed
        // pixel height.
        val visibleHeight = visibleFrame.bottom - visibleFrame.top - this.findViewById<ConstraintLayout>(R.id.view_action_bar).layoutParams.height
        val height = hitRect.bottom - hitRect.top

        // requestLayout below triggers another global layout pass, and this early return stops
        // that pass from resizing again when nothing has changed.
        if(height == mLastHeight && mLastVisibleHeight == visibleHeight) {
            return
        }

        mLastHeight = height
        mLastVisibleHeight = visibleHeight
        // The last visible height is reused as the new WebView height and applied with
        // requestLayout.
        this.webView.layoutParams.height = mLastVisibleHeight
        this.webView.requestLayout()
    }
}
