/*
 * Adds camera-permission checks to the zxing capture fragment around starting and stopping the
 * scanner, and shows an alert when the camera fails to open. Each start path asks
 * AndroidPermissionUtil first, passing taskAfterRejectGrantPermissions for the case where the user
 * refuses. Later permission results, from onActivityResult or onRequestPermissionsResult, switch
 * the scanner to start or stop status. Subclasses can react to a camera failure by overriding
 * onOpenCameraError.
 */
package tw.com.belveren.core.base

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent

import tw.com.lanrifen.zxing.fragment.CaptureFragment
import tw.com.belveren.core.R
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.permission.AndroidPermissionUtil

open class BaseScanFragment : CaptureFragment() {

    protected val logger = Logger(this)

    protected var taskAfterRejectGrantPermissions: Runnable? = null // 拒絕此權限後要執行之後續動作

    val requiredAndroidPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Passes no task to run after a grant. With the permission already held, it only sets the
     * start status and does not open the camera.
     */
    override fun initStartCamera() {
        val ctx: Context = checkNotNull(context)

        val startRunnable = Runnable { setStartStatus() }
        if (AndroidPermissionUtil.checkPermissions(this, requiredAndroidPermissions, null, getString(R.string.belveren_sdk_permissions_camera), taskAfterRejectGrantPermissions))
            startRunnable.run()
    }

    /**
     * For example, startScan(true) sets only the status once the permission is held, and
     * startScan(false, false) skips the check and opens the camera. Like every method here, it
     * throws if the fragment has no context.
     */
    fun startScan(onlySetScannerStatus: Boolean, isCheckPermissions: Boolean = true) {
        val ctx: Context = checkNotNull(context)

        val runnable = Runnable { setStartStatus() }
        if (isCheckPermissions) {
            if (AndroidPermissionUtil.checkPermissions(this, requiredAndroidPermissions, null, getString(R.string.belveren_sdk_permissions_camera), taskAfterRejectGrantPermissions)) {
                runnable.run()
                if (onlySetScannerStatus) return
                startCamera()
            }
        } else {
            runnable.run()
            if (onlySetScannerStatus) return
            startCamera()
        }
    }

    fun stopScan() {
        val ctx: Context = checkNotNull(context)

        // Without the permission, it returns without changing the scanner status.
        if (!AndroidPermissionUtil.checkPermissions(ctx, requiredAndroidPermissions)) return
        setStopStatus()
        stopCamera()
    }

    override fun displayFrameworkBugMessageAndExit() {
        val ctx: Context = checkNotNull(context)

        // The dialog's button is the only path that reaches onOpenCameraError.
        AlertUtil.show(ctx, getString(R.string.belveren_sdk_default_alert_title), getString(R.string.belveren_sdk_open_camera_exception),
            DialogInterface.OnClickListener { _, _ -> onOpenCameraError() }, getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    open fun onOpenCameraError() {}


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.log("onActivityResult requestCode= $requestCode, resultCode= $resultCode, data= $data")
        val ctx = checkNotNull(context)
        when (requestCode) {
            778 -> {
                // Unlike the activity, a denied permission here sets the stop status explicitly.
                if (AndroidPermissionUtil.checkPermissions(ctx, requiredAndroidPermissions))
                    setStartStatus()
                else
                    setStopStatus()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        val ctx: Context = checkNotNull(context)
        // After AndroidPermissionUtil handles the result, the permissions are checked again to
        // choose start or stop status, and the superclass is skipped.
        if (AndroidPermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults)) {
            if (AndroidPermissionUtil.checkPermissions(ctx, permissions))
                setStartStatus()
            else
                setStopStatus()
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
