/*
 * Reads device settings. The adb checks treat only the value 1 as on and turn any read failure
 * into false. adbDebuggingEnabled adds the wireless flag from API R on, and the brightness mode
 * read returns -1 when it fails.
 */
package tw.com.belveren.core.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import tw.com.belveren.core.util.log.LogUtil

class SystemSettingsUtil {
    companion object {

        fun adbUsbEnabled(context: Context?): Boolean {
            var result = false

            try {
                result = Settings.Global.getInt(context?.contentResolver, Settings.Global.ADB_ENABLED) == 1
            } catch (e: Exception) {
                // 讀取失敗時視為未開啟
            }

            return result
        }

        /**
         * Only an adb_wifi_enabled value of 1 counts. Any other value, or a failure, gives false.
         */
        fun adbWiFiEnabled(context: Context?): Boolean {
            var result = false

            try {
                result = Settings.Global.getInt(context?.contentResolver, "adb_wifi_enabled") == 1
            } catch (e: Exception) {
                // 讀取失敗時視為未開啟
            }

            return result
        }

        fun adbDebuggingEnabled(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                adbUsbEnabled(context) || adbWiFiEnabled(context)
            } else {
                adbUsbEnabled(context)
            }
        }

        fun systemScreenBrightnessMode(context: Context): Int {
            // SCREEN_BRIGHTNESS_MODE_AUTOMATIC = 1;
            // SCREEN_BRIGHTNESS_MODE_MANUAL = 0;

            var result = -1

            try {
                // Any failure is logged and -1 is returned, which is neither the manual value nor
                // the automatic value.
                result = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
            } catch (e: Exception) {
                LogUtil.exceptionLog(e)
            }

            return result
        }
    }
}
