/*
 * Converts between dp and px with the current display metrics and reads system dimensions. It also
 * changes the current window's brightness and keep-screen-on flag through the window's layout
 * attributes.
 */
package tw.com.belveren.core.util

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.util.TypedValue
import android.view.WindowManager

/**
 * Screen measures (dp/px, status and app bar heights) and the window's brightness and keep-on flag.
 */
object DeviceDisplayUtil {
    /**
     * toInt truncates: 10 dp at density 2.625 is 26.25, giving 26.
     */
    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /** Status bar height in px (0 when the system gives none). */
    fun getStatusBarHeightCompat(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system has no such dimension, hence the 0 result.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Divides px by density: 63 px at density 2.625 is 24 dp.
     */
    fun getStatusBarHeightInDp(context: Context): Float =
        getStatusBarHeightCompat(context) / context.resources.displayMetrics.density

    /** The theme's action bar height in dp. */
    fun getAppBarHeightInDp(context: Context): Float {
        val tv = TypedValue()
        val px = if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
            // When the theme does not resolve actionBarSize the result is 0 dp.
            TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics) else 0
        return px / context.resources.displayMetrics.density
    }

    /** The system screen brightness, 0..255. */
    fun getScreenBrightness(activity: Activity): Int =
        Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 125)

    /** Sets this window's brightness (0..255); a negative value hands it back to the system. */
    fun setBrightness(activity: Activity, brightness: Int) {
        val params = activity.window.attributes
        // Scales to the 0..1 range the window expects: 128 gives about 0.502, and values above 255
        // are capped at 1.0.
        params.screenBrightness = if (brightness < 0) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        else brightness.coerceAtMost(255) / 255f
        // The attributes must be set back on the window for the change to apply.
        activity.window.attributes = params
    }

    fun setKeepOnScreen(activity: Activity, keepOn: Boolean) {
        if (keepOn) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
