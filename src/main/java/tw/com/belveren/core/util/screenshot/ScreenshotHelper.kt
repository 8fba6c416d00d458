/*
 * Decides for each activity window whether to block screenshots with FLAG_SECURE, or to lift the
 * flag and start a ShotWatcher that reports screenshots to the listener. register checks, in this
 * order, whether WindowSecureUtil says the environment needs protection, the stored feature
 * switch, and whether the page wants tracking. Only when all three pass and the read-image
 * permission is held does it clear the flag and register the watcher. A missing permission locks
 * the window and turns the stored switch off, so later register calls lock at the switch check.
 * unregister stops the watcher.
 */
package tw.com.belveren.core.util.screenshot

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat

import tw.com.belveren.core.R
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.AppUtil
import tw.com.belveren.core.util.WindowSecureUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.permission.AndroidPermissionUtil

class ScreenshotHelper(
    private val ctx: Context,
    private val listener: Listener,
) {
    companion object {
        // 截圖功能開關，儲存於 PrefsDataSource
        val featureSwitchOn: Boolean
            get() = PrefsDataSource.getScreenShotStatus()
    }

    private val logger = Logger(LogUtil.genTag(this))

    /**
     * Built at construction with the same listener, but it is only registered after a register
     * call clears FLAG_SECURE.
     */
    private val shotWatcher = ShotWatcher(ctx, listener)

    /**
     * Returns one permission for the running API level: READ_MEDIA_IMAGES from Android 13
     * (TIRAMISU) on, and READ_EXTERNAL_STORAGE below that.
     */
    fun getRequiredAndroidPermissions(): Array<String> {
        val exceptedPerm: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        return arrayOf(exceptedPerm)
    }

    /**
     * 註冊，建議在 onCreate() 中執行
     *
     * @param activity Activity 用於設置截圖和錄屏
     */
    fun register(activity: Activity) {
        val useCaptureFunc = listener.isTrackScreenshotOfThePage()
        // When the environment needs no protection, the window flags are left untouched, and
        // neither the switch nor the permission is checked.
        if (WindowSecureUtil.isSecure(ctx).not()) {
            // 環境符合加固條件才需要防截圖
            return
        }
        val viewWindow: Window = activity.window
        if (featureSwitchOn.not()) {
            // 功能開關未開，鎖上防截圖
            viewWindow.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            return
        }
        if (!useCaptureFunc) {
            // 無需使用截圖功能
            return
        }
        // Built before the permission check so it can run at once when access is granted. It is
        // also passed to AndroidPermissionUtil.checkPermissions together with the permission list.
        val runnable = Runnable {
            // 解除防截圖並開始監聽截圖
            viewWindow.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

            shotWatcher.register()
        }
        // For isOneApp only the current grant is read, so a denied permission locks the window
        // without any prompt. Otherwise the permission util's boolean result decides.
        val hasGotPermission = if (AppUtil.isOneApp()) {
            // 只檢查權限，不另外請求
            val permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_EXTERNAL_STORAGE
            } else {
                Manifest.permission.READ_MEDIA_IMAGES
            }
            ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED
        } else {
            AndroidPermissionUtil.checkPermissions(
                activity,
                getRequiredAndroidPermissions(),
                runnable,
                ctx.getString(R.string.belveren_sdk_permissions_file),
            )
        }
        if (hasGotPermission) {
            runnable.run()
        } else {
            // Without permission the window is locked and the stored switch is cleared, so
            // featureSwitchOn reads false on later calls until it is set again.
            viewWindow.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            PrefsDataSource.setScreenShotStatus(false)
        }
    }

    /**
     * 註冊，建議在 onCreate() 中執行
     *
     * @param viewWindow Window 用於設置截圖和錄屏
     */
    fun register(
        viewWindow: Window,
        activity: Activity,
    ) {
        // Follows the same steps as the activity overload, but the flags go on the given window
        // and the activity is used only for the permission check.
        val useCaptureFunc = listener.isTrackScreenshotOfThePage()

        if (WindowSecureUtil.isSecure(ctx).not()) {
            // 環境不符合加固條件，也不需要防截圖
            return
        }

        if (featureSwitchOn.not()) {
            // 功能開關未開，鎖上防截圖
            viewWindow.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            return
        }

        if (!useCaptureFunc) {
            // 無需使用截圖功能，不作任何動作
            return
        }
        val runnable = Runnable {
            // 解除防截圖並開始監聽截圖
            viewWindow.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            shotWatcher.register()
        }
        val hasGotPermission = if (AppUtil.isOneApp()) {
            val permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_EXTERNAL_STORAGE
            } else {
                Manifest.permission.READ_MEDIA_IMAGES
            }
            ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED
        } else {
            AndroidPermissionUtil.checkPermissions(
                activity,
                getRequiredAndroidPermissions(),
                runnable,
                ctx.getString(R.string.belveren_sdk_permissions_file),
            )
        }
        if (hasGotPermission) {
            runnable.run()
        } else {
            viewWindow.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            PrefsDataSource.setScreenShotStatus(false)
        }
    }

    /**
     * 不再註冊，建議在 onDestroy() 中執行
     *
     * @param activity Activity
     */
    fun unregister(activity: Activity) {
        // Only stops the watcher; a FLAG_SECURE that was set or cleared on the window stays as it
        // is.
        shotWatcher.unregister()
    }

    /*
     * 功能開關未開且環境需要防截圖時，鎖上防截圖
     */
    fun lockScreenshot(activity: Activity) {
        activity.run {
            // Locks only when the switch is off and the environment requires protection, the same
            // result register reaches at those checks. The page listener and permissions are not
            // consulted here.
            if (featureSwitchOn) {
                // 功能開啟時不鎖截圖
            } else if (WindowSecureUtil.isSecure(ctx).not()) {
                // 環境不需要防截圖，便不執行鎖截圖功能
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * Extends the watcher's listener, so one object both receives screenshot events and opts the
     * page in. Returning false leaves the window flags unchanged and starts no watcher when the
     * switch is on.
     */
    interface Listener : ShotWatcher.Listener {
        // 是否接受儲存該頁面截圖 (預設：需要)
        fun isTrackScreenshotOfThePage(): Boolean = true
    }
}
