/*
 * Sets the SDK's bottom-sheet style on create and ties screenshot detection to the host activity
 * between onStart and onStop. Permission results go to the shared permission utility before the
 * framework sees them.
 */
package tw.com.belveren.core.base

import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import tw.com.belveren.core.R
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.permission.AndroidPermissionUtil
import tw.com.belveren.core.util.screenshot.ScreenshotData
import tw.com.belveren.core.util.screenshot.ScreenshotHelper

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), ScreenshotHelper.Listener {

    /**
     * Created lazily on the first onStart, because requireActivity throws before the fragment is
     * attached.
     */
    private val screenshotHelperLazy: Lazy<ScreenshotHelper> = lazy {
        ScreenshotHelper(requireActivity(), this)
    }

    protected val logger: Logger = Logger(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the dialog is built, so the theme takes effect.
        setStyle(STYLE_NORMAL, R.style.belveren_sdk_theme_bottom_sheet)
    }

    override fun onStart() {
        super.onStart()
        screenshotHelper.register(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        screenshotHelper.unregister(requireActivity())
    }

    /**
     * Left empty, so screenshots taken while this sheet is shown produce no alert from it.
     */
    override fun onScreenshotTaken(data: ScreenshotData) {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (AndroidPermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults))
            return
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private val screenshotHelper: ScreenshotHelper
        get() = screenshotHelperLazy.value
}
