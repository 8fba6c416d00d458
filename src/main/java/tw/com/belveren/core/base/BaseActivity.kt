/*
 * Provides the shared base for the SDK's activities, plus small helpers for version-dependent
 * intent and color access. BaseActivity keeps process-wide counters of live instances and of the
 * last lifecycle state. onResume and onStop read these counters to schedule or cancel the socket
 * job, and onDestroy of the last instance tears the SDK's services down. Each resume subscribes a
 * security-verification observer and each pause removes it. Touches, logout broadcasts,
 * screenshots and window focus each trigger side work.
 */
package tw.com.belveren.core.base

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import java.io.Serializable
import kotlinx.coroutines.launch
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.web.view.WebViewActivity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntRange
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import java.util.concurrent.atomic.AtomicInteger
import com.belveren.trackingsdk.tag
import tw.com.belveren.core.R
import tw.com.belveren.core.accessible.AccessibleActivity
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.internal.EventType
import tw.com.belveren.core.internal.BelveRenEventBroadcaster
import tw.com.belveren.core.member.LoginStateListener
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.socket.SocketJobService
import tw.com.belveren.core.socket.SocketNotificationDispatcher
import tw.com.belveren.core.ui.AndroidConfigurationUtil
import tw.com.belveren.core.ui.CustomToast
import tw.com.belveren.core.ui.ActivityUtil
import tw.com.belveren.core.ui.activity.CloseAllSdkActivitiesObserver
import tw.com.belveren.core.ui.activity.CloseAllSdkActivitiesSubject
import tw.com.belveren.core.ui.appbar.ToolbarLayout
import tw.com.belveren.core.util.DeviceDisplayUtil
import tw.com.belveren.core.util.LaunchUtil
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.permission.AndroidPermissionUtil
import tw.com.belveren.core.util.screenshot.ScreenshotData
import tw.com.belveren.core.util.screenshot.ScreenshotHelper
import tw.com.belveren.core.util.transition.TransitionProvider
import tw.com.belveren.core.verify.CheckExtendSecurityVerification
import tw.com.belveren.core.verify.CheckShowSecurityVerification
import tw.com.belveren.core.verify.CheckShowSecurityVerificationI
import tw.com.belveren.core.verify.VerifySecurityBroadcastObserver
import tw.com.belveren.core.verify.VerifySecurityJobService
import tw.com.belveren.core.manager.EntranceType
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.user.UserInfoUtil
import v1.Beagle

/**
 * Uses the type-checked extra lookup on API 33 and later. Older versions fall back to an unchecked
 * cast, which yields null when the extra is missing.
 */
inline fun <reified T : Serializable> Intent.getSerializableObject(name: String, clazz: Class<T>): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(name, clazz)
    else -> getSerializableExtra(name) as T?
}

/**
 * Uses the theme-aware lookup from API 23 onward. Older versions ignore the theme argument.
 */
fun Resources.getCompatColor(@ColorRes colorId: Int, theme: Resources.Theme? = null): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getColor(colorId, theme)
    } else {
        @Suppress("DEPRECATION")
        getColor(colorId)
    }

/**
 * Runs in lifecycleScope, so the lookup and the WebViewActivity launch are cancelled if this
 * activity is destroyed first.
 */
fun AppCompatActivity.actionToGetWebViewTransferUrl(url: String, title: String = "") {
    lifecycleScope.launch {
        val webViewTransferUrl = WebViewUtil.webViewTransferUrl(this@actionToGetWebViewTransferUrl, url)
        WebViewActivity.onStartActivity(this@actionToGetWebViewTransferUrl, title, webViewTransferUrl)
    }
}

open class BaseActivity : AppCompatActivity(),
    LoginStateListener,
    ScreenshotHelper.Listener,
    CoroutineScope
{

    companion object {

        /**
         * Counts live SDK activities across all instances: each onCreate adds one and each
         * onDestroy removes one.
         */
        val sdkActivityCount = AtomicInteger(0)

        /**
         * Holds the most recent lifecycle state written by any instance, so the state reflects the
         * whole SDK rather than one screen.
         */
        val sdkActivityLifecycle = AtomicInteger(0)

    }

    // Delegates to lifecycleScope, so launch calls made through this scope are cancelled on
    // destroy.
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    private var afterSecurityCheckToDo: (() -> Unit)? = null
    // Registered as a field initializer, which meets the requirement to register before the
    // activity starts. The stored action runs only on RESULT_OK and is not cleared, so it also
    // runs on later successful results.
    private val securityCheckActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            afterSecurityCheckToDo?.invoke()
        }
    }

    val activityResultLauncher: ActivityResultLauncher<Intent> get() = securityCheckActivityResultLauncher

    fun setAfterSecurityCheckToDo(doSomething: () -> Unit) {
        this.afterSecurityCheckToDo = doSomething
    }

    var parentActivityInfo: String? = null
    private var mBrightness = 0

    protected val networkApiProcess by lazy { NetworkApiProcess(this) }
    protected val logger = Logger(this)
    private val checkExtendSecurityVerification = CheckExtendSecurityVerification(PrefsDataSource)
    private var verifySecurityObserver: VerifySecurityBroadcastObserver? = null
    internal var mScreenTagStart: Beagle.ScreenTag? = null
    private var mScreenTagEnd: Beagle.ScreenTag? = null
    private var mBackTag: Beagle.ActionTag? = null
    open lateinit var toolbarLayout: ToolbarLayout
    val screenshotHelper: ScreenshotHelper by lazy { ScreenshotHelper(this, this) }
    override fun isTrackScreenshotOfThePage(): Boolean = super.isTrackScreenshotOfThePage()

    // Only activities that are not AccessibleActivity get the configuration-adjusted context. A
    // null base is passed through unchanged.
    override fun attachBaseContext(newBase: Context?) = newBase?.let {
        if (this !is AccessibleActivity) {
            super.attachBaseContext(AndroidConfigurationUtil.onAttachBaseContext(it))
        } else {
            super.attachBaseContext(it)
        }
    } ?: kotlin.run {
        super.attachBaseContext(newBase)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // On API 25 and lower, the override is replaced with the base context's current
        // configuration before it is applied.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && overrideConfiguration != null) {
            overrideConfiguration.setTo(baseContext.resources.configuration)
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window transitions are in place before any subclass
        // sets its content.
        setTransitionAnim()
        super.onCreate(savedInstanceState)
        logger.log("onCreate")
        // Works with the decrement in onDestroy. When a screen rotates, the old instance's destroy
        // can bring the count to 0, and the isChangingConfigurations check there skips the
        // teardown.
        sdkActivityCount.incrementAndGet()
        // lifecycle states: 1 created, 2 resumed, 3 paused, 4 stopped
        sdkActivityLifecycle.set(1)
        CloseAllSdkActivitiesSubject.observeLogout()
        CloseAllSdkActivitiesObserver(this, this)

        // The start tag fires only when setScreenTag was called before super.onCreate.
        mScreenTagStart?.let {
            tag(it)
        }
        mBrightness = DeviceDisplayUtil.getScreenBrightness(this)
    }

    private fun setTransitionAnim() {
        window.exitTransition = TransitionProvider.getActivityExitTransition()
        window.reenterTransition = TransitionProvider.getActivityReenterTransition()
    }

    protected fun applyYAxisEnterReturnTransition() {
        window.enterTransition = TransitionProvider.getActivityEnterTransition()
        window.allowEnterTransitionOverlap = true
        window.returnTransition = TransitionProvider.getActivityReturnTransition()
    }

    override fun onStart() {
        super.onStart()
        screenshotHelper.register(this)
    }

    override fun onResume() {
        super.onResume()
        logger.log("onResume")

        // The previous shared state is taken and replaced in one atomic step. When A opens B, B's
        // resume sees 1, left by B's own onCreate.
        val lifecycle = sdkActivityLifecycle.getAndSet(2)
        // The socket job is rescheduled after a return from background, or whenever the socket is
        // down.
        if (SdkActivityLifecycle.isAppBackFromTheBackground(lifecycle, this) || !SocketJobService.isSocketConnected()) {
            SocketJobService.scheduleJob(this)
        }
        subscribeVerifySecurityBroadcast()
    }

    override fun onPause() {
        super.onPause()
        logger.log("onPause")
        sdkActivityLifecycle.set(3)
        // Screenshot locking happens on pause, while registration is undone only on stop.
        screenshotHelper.lockScreenshot(this)
        unsubscribeVerifySecurityBroadcast()
    }

    override fun onStop() {
        super.onStop()
        logger.log("onStop")
        // The previous shared state tells whether this stop sends the whole app to background,
        // rather than another SDK screen covering this one.
        val lifecycle = sdkActivityLifecycle.getAndSet(4)
        screenshotHelper.unregister(this)
        if (SdkActivityLifecycle.isAppGoingToTheBackground(lifecycle, this)) {
            SocketNotificationDispatcher.subject.removeAll()
            SocketJobService.cancelJob(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.log("onDestroy")
        // Runs only when the last SDK activity goes away for good. It clears socket subscribers,
        // stops the verification and socket jobs, and announces exit.
        if (BaseActivity.sdkActivityCount.decrementAndGet() == 0 && !isChangingConfigurations) {
            SocketNotificationDispatcher.subject.removeAll()
            CloseAllSdkActivitiesSubject.observeLogout(false)
            VerifySecurityJobService.cancelJob(this)
            SocketJobService.cancelJob(this)
            BelveRenEventBroadcaster.sendEvent(this, EventType.onExitSDK)
        }
        // Unlike the start tag, the end tag can also be set later through setScreenTagEnd.
        mScreenTagEnd?.let {
            tag(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.log("onActivityResult requestCode= $requestCode, resultCode= $resultCode, data= $data")
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The permission utility gets first claim. When it reports the request handled, the
        // framework callback is skipped.
        if (AndroidPermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults)) {
            return
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Each finger-down launches a background check to extend security verification. The touch
        // itself is dispatched regardless.
        if ( ev?.action == MotionEvent.ACTION_DOWN ) {
            MainScope().launch(Dispatchers.IO) {
                checkExtendSecurityVerification.extendIfNeeded(this@BaseActivity)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // Call after setContentView: the layout must contain R.id.toolbarLayout, or findViewById fails
    // here. Both the back and left buttons route to backEvent.
    open fun initAppBar() {
        toolbarLayout = findViewById(R.id.toolbarLayout)
        toolbarLayout.setBtnBackOnClick { backEvent() }
        toolbarLayout.setBtnLeftOnClick { backEvent() }
        setSupportActionBar(toolbarLayout.getToolbar())
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    // Unlike the no-argument version, this overload keeps the action bar title visible.
    fun initAppBar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
    }

    // The optional back tag is sent first. An extra A7001 action tag follows when this screen was
    // opened from "HomePageFragment", and then normal back handling runs.
    fun backEvent() {
        if (mBackTag != null) {
            tag(mBackTag!!)
        }
        if ("HomePageFragment" == parentActivityInfo) {
            tag(Beagle.ActionTag.A7001)
        }
        this@BaseActivity.onBackPressed()
    }

    // A non-null observer means a subscription is active, so repeated resumes do not subscribe
    // twice.
    protected fun subscribeVerifySecurityBroadcast() {
        if ( verifySecurityObserver != null ) return

        VerifySecurityJobService.subscribeVerifySecurityBroadcast(
            owner = this,
            observer = lazyInitVerifySecurityBroadcastObserver()
        )
    }

    protected fun unsubscribeVerifySecurityBroadcast() {
        if ( verifySecurityObserver == null ) return

        // Nulling the observer after unsubscribing makes the next resume build a new observer.
        VerifySecurityJobService.unsubscribeVerifySecurityBroadcast(verifySecurityObserver!!)
        verifySecurityObserver = null
    }

    protected fun lazyInitVerifySecurityBroadcastObserver(): VerifySecurityBroadcastObserver {
        if ( verifySecurityObserver == null ) {
            verifySecurityObserver = VerifySecurityBroadcastObserver(newCheckShowSecurityVerificationImpl())
        }
        return verifySecurityObserver!!
    }

    // Subclasses override this to supply their own check for showing security verification.
    protected open fun newCheckShowSecurityVerificationImpl(): CheckShowSecurityVerificationI {
        return CheckShowSecurityVerification(this)
    }

    // Logout may reach every live instance, but only the one holding window focus acts. That
    // instance closes SDK activities, forwards logout to fragments that listen for it, clears user
    // data, relaunches the SDK at the default entrance and finishes.
    override fun onLogout() {
        logger.log("onLogout")
        MainScope().launch {
            val hasWindowFocus = ActivityUtil.hasWindowFocus(this@BaseActivity).also {
                logger.log("onLogout hasWindowFocus= $it")
            }
            if (!hasWindowFocus) {
                return@launch
            }
            ActivityUtil.closeSdkActivity(listOf(this@BaseActivity))
            supportFragmentManager.fragments.forEach {
                if (it is LoginStateListener) {
                    it.onLogout()
                }
            }
            UserInfoUtil.logoutClear(this@BaseActivity)
            BelveRenManager.launchSdk(this@BaseActivity, LaunchUtil.creadtLaunchData(EntranceType.Default))
            finish()
        }
    }

    fun setBackTag(backTag: Beagle.ActionTag) {
        mBackTag = backTag
    }

    fun setScreenTag(screenTagStart: Beagle.ScreenTag, screenTagEnd: Beagle.ScreenTag) {
        mScreenTagStart = screenTagStart
        mScreenTagEnd = screenTagEnd
    }

    fun setScreenTagEnd(screenTagEnd: Beagle.ScreenTag) {
        mScreenTagEnd = screenTagEnd
    }

    override fun onScreenshotTaken(data: ScreenshotData) {
        CustomToast.show(this, R.string.belveren_sdk_screenshot_alert_msg, Toast.LENGTH_SHORT)
    }

    // Losing focus passes -1. Gaining focus applies the subclass's value, which is also -1 by
    // default. Failures are logged, not thrown.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        try {
            DeviceDisplayUtil.setBrightness(this, if (!hasFocus) -1 else onGetScreenBrightness())
        } catch (e: Exception) {
            logger.e(e.stackTraceToString())
        }
    }

    // The listed light backgrounds get dark navigation icons, and the dark orange gets light ones.
    // Any other color leaves the icon appearance unchanged.
    protected fun setNavigationBarColor(
        @ColorRes colorId: Int
    ) = with(window) {
        this.navigationBarColor = ContextCompat.getColor(this@BaseActivity, colorId)
        val windowInsetsCompat = WindowCompat.getInsetsController(this, decorView)!!
        when (colorId) {
            R.color.belveren_sdk_page_bg,
            R.color.belveren_sdk_white_ffffff,
            R.color.belveren_sdk_white_FFFFFF,
            R.color.belveren_sdk_orange_FFECE5 -> {
                windowInsetsCompat.isAppearanceLightNavigationBars = true
            }
            R.color.belveren_sdk_orange_FF4600 -> {
                windowInsetsCompat.isAppearanceLightNavigationBars = false
            }
        }
    }

    // The value is forwarded to DeviceDisplayUtil.setBrightness on focus gain. Subclasses may
    // return -1 through 255.
    @IntRange(from = -1, to = 255)
    open fun onGetScreenBrightness(): Int = -1

    // Matches colors by closeness rather than by resource id, so any color near the page
    // background or light orange gets dark status icons. A color near dark orange gets light
    // icons. The first matching branch wins.
    open fun setStatusBarColor(@ColorRes statusBarColor: Int) = with(window) {
        val statusBarColorIntrgaer = resources.getCompatColor(statusBarColor, null)
        this.statusBarColor = statusBarColorIntrgaer
        val windowInsetsCompat = WindowCompat.getInsetsController(this, decorView)!!
        val originBgColor = resources.getCompatColor(R.color.belveren_sdk_page_bg, null)
        val lightOrangColor = resources.getCompatColor(R.color.belveren_sdk_orange_FFECE5, null)
        val darkOrangColor = resources.getCompatColor(R.color.belveren_sdk_orange_FF4600, null)
        when {
            statusBarColorIntrgaer.isNearColor(originBgColor) || statusBarColorIntrgaer.isNearColor(lightOrangColor) -> {
                windowInsetsCompat.isAppearanceLightStatusBars = true
            }
            statusBarColorIntrgaer.isNearColor(darkOrangColor) -> {
                windowInsetsCompat.isAppearanceLightStatusBars = false
            }
        }
    }

    // A contrast ratio of 1 means equal luminance. For example, white against white gives 1.0 and
    // counts as near, while white against black gives 21 and does not. Only luminance is compared,
    // so different hues of equal brightness also match.
    private fun Int.isNearColor(colorInt: Int) : Boolean {
        val contrast = ColorUtils.calculateContrast(this, colorInt)
        return abs(contrast - 1) < 0.05
    }


}
