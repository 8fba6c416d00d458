/*
 * Wraps the zxing capture screen so every SDK scan screen shares the same permission checks,
 * screenshot alert, logout handling and app-wide lifecycle bookkeeping. Each lifecycle callback
 * updates the shared counters in BaseActivity, which decide when socket and verification jobs are
 * scheduled or cancelled. Scanning starts only through baseStartCamera or startScan, and each path
 * checks the camera permission first. On logout, the screen that has window focus clears user
 * data, relaunches the SDK and finishes itself.
 */
package tw.com.belveren.core.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import tw.com.lanrifen.zxing.activity.CaptureActivity
import tw.com.belveren.core.R
import tw.com.belveren.core.manager.EntranceType
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.member.LoginStateListener
import tw.com.belveren.core.socket.SocketJobService
import tw.com.belveren.core.socket.SocketNotificationDispatcher
import tw.com.belveren.core.ui.ActivityUtil
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.AndroidConfigurationUtil
import tw.com.belveren.core.ui.activity.CloseAllSdkActivitiesObserver
import tw.com.belveren.core.ui.activity.CloseAllSdkActivitiesSubject
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.LaunchUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.permission.AndroidPermissionUtil
import tw.com.belveren.core.util.screenshot.ScreenshotData
import tw.com.belveren.core.util.screenshot.ScreenshotHelper
import tw.com.belveren.core.verify.VerifySecurityJobService

open class BaseScanActivity : CaptureActivity(), LoginStateListener, ScreenshotHelper.Listener {

    /**
     * Registered in onStart, locked in onPause and unregistered in onStop, so screenshots are
     * watched only while the screen is started.
     */
    private val screenshotHelper = ScreenshotHelper(this, this)

    protected val logger = Logger(this)

    /**
     * Only the camera is required, and every start and stop path checks this array.
     */
    val requiredAndroidPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * The configuration wrapper is applied only when the context is non-null. A null context goes
     * straight to the superclass.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            super.attachBaseContext(AndroidConfigurationUtil.onAttachBaseContext(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Only on API 21 to 25, a non-null override is first overwritten with the base context's
     * configuration. On other versions it passes through unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 &&
            overrideConfiguration != null) {
            overrideConfiguration.setTo(baseContext.resources.configuration)
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.log("onCreate")
        // The count is shared with other SDK activities through BaseActivity, and onDestroy uses
        // it to detect when the last one closes.
        BaseActivity.sdkActivityCount.incrementAndGet()
        BaseActivity.sdkActivityLifecycle.set(1)

        CloseAllSdkActivitiesSubject.observeLogout()
        CloseAllSdkActivitiesObserver(this, this)
    }

    override fun onStart() {
        super.onStart()
        screenshotHelper.register(this)
    }

    override fun isTrackScreenshotOfThePage(): Boolean {
        return super<ScreenshotHelper.Listener>.isTrackScreenshotOfThePage()
    }

    override fun onResume() {
        super.onResume()
        logger.log("onResume")
        // The previous lifecycle value is read and replaced in one atomic step, so the check below
        // sees the state left by whichever SDK screen acted last.
        val previousLifecycle = BaseActivity.sdkActivityLifecycle.getAndSet(2)
        if (SdkActivityLifecycle.isAppBackFromTheBackground(previousLifecycle, this)) {
            SocketJobService.scheduleJob(this)
        }
    }

    override fun onPause() {
        super.onPause()
        logger.log("onPause")
        BaseActivity.sdkActivityLifecycle.set(3)
        screenshotHelper.lockScreenshot(this)
    }

    override fun onStop() {
        super.onStop()
        logger.log("onStop")
        // Lifecycle value 4 marks a stop. The value it replaces decides whether socket
        // notifications are cleared and the socket job cancelled.
        val previousLifecycle = BaseActivity.sdkActivityLifecycle.getAndSet(4)
        screenshotHelper.unregister(this)
        if (SdkActivityLifecycle.isAppGoingToTheBackground(previousLifecycle, this)) {
            SocketNotificationDispatcher.subject.removeAll()
            SocketJobService.cancelJob(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.log("onDestroy")
        // Cleanup runs only when the count drops to zero and this is not a configuration change.
        // For example, with two SDK screens open the count goes 2 to 1 (no cleanup), then 1 to 0
        // (cleanup). Rotating the last screen skips cleanup.
        if (BaseActivity.sdkActivityCount.decrementAndGet() == 0 && !this.isChangingConfigurations) {
            SocketNotificationDispatcher.subject.removeAll()
            CloseAllSdkActivitiesSubject.observeLogout(false)
            VerifySecurityJobService.cancelJob(this)
            SocketJobService.cancelJob(this)
        }
    }

    /**
     * Left empty, so the camera starts only through baseStartCamera or startScan.
     */
    override fun initStartCamera() { }

    /**
     * Without the camera permission, the start status stays unset.
     */
    override fun setStartStatus() {
        if (!checkPermissions(this, requiredAndroidPermissions)) {
            return
        }
        super.setStartStatus()
    }

    /**
     * Stops scanning first. If the permission is already held, startScan runs at once. Otherwise
     * the same runnable and the camera rationale text are handed to AndroidPermissionUtil.
     */
    fun baseStartCamera() {
        setStopStatus()
        val startRunnable = Runnable { startScan() }
        if (AndroidPermissionUtil.checkPermissions(this, requiredAndroidPermissions, startRunnable, getString(R.string.belveren_sdk_permissions_camera))) {
            startRunnable.run()
        }
    }

    /**
     * setStartStatus checks the permission again, so the camera opens only after the status is
     * set.
     */
    fun startScan() {
        if (!checkPermissions(this, requiredAndroidPermissions)) {
            return
        }
        setStartStatus()
        startCamera()
    }

    fun stopScan() {
        if (!checkPermissions(this, requiredAndroidPermissions)) {
            return
        }
        setStopStatus()
        stopCamera()
    }

    override fun displayFrameworkBugMessageAndExit() { }

    protected open fun onOpenCameraError() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.log("onActivityResult requestCode= $requestCode, resultCode= $resultCode, data= $data")
        when (requestCode) {
            778 -> {
                // On this request code, start status is restored only if the camera permission is
                // now granted. Otherwise nothing changes.
                if (checkPermissions(this, requiredAndroidPermissions)) {
                    setStartStatus()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        // When AndroidPermissionUtil reports the result as handled, the superclass never sees it.
        if (AndroidPermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults)) {
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onLogout() {
        val activity: Activity = this
        val context: Context = this
        logger.log("onLogout")
        // The work is launched on the main scope. Only a screen with window focus acts, so
        // unfocused SDK screens ignore the logout here.
        MainScope().launch {
            val hasWindowFocus = ActivityUtil.hasWindowFocus(activity)
            logger.log("onLogout hasWindowFocus= $hasWindowFocus")
            if (hasWindowFocus) {
                ActivityUtil.closeSdkActivity(listOf(activity))
                // Fragments that listen for login state are told before user data is cleared and
                // the SDK is relaunched with the default entrance.
                for (fragment in supportFragmentManager.fragments) {
                    if (fragment is LoginStateListener) {
                        (fragment as LoginStateListener).onLogout()
                    }
                }
                UserInfoUtil.logoutClear(context)
                BelveRenManager.launchSdk(activity, LaunchUtil.creadtLaunchData(EntranceType.Default))
                activity.finish()
            }
        }
    }

    override fun onScreenshotTaken(data: ScreenshotData) {
        AlertUtil.show(this, R.string.belveren_sdk_screenshot_alert_msg, null)
    }

    companion object {
        /**
         * Returns true only when every permission is granted. An empty array returns true, and a
         * null context throws at the non-null assertion. For example, with camera denied, results
         * holds one non-granted value and the method returns false.
         */
        fun checkPermissions(ctx: Context?, permissions: Array<String>): Boolean {
            ctx!!.javaClass.simpleName
            val results = IntArray(permissions.size)
            var isAllGrant = true
            for (i in permissions.indices) {
                results[i] = ContextCompat.checkSelfPermission(ctx, permissions[i])
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    isAllGrant = false
                }
            }
            LogUtil.log("付款", "isGrantAllPermissions = $isAllGrant")
            return isAllGrant
        }
    }

}
