/*
 * Reports whether the device looks like an emulator, returns the model name, and obtains a device
 * ID from JniLib1708582744.cL. All three read static data and keep no state, so they can be called
 * in any order.
 */
package tw.com.belveren.core.util

import android.content.Context
import android.os.Build

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.prefs.PrefsDataSource

class DeviceUtil {

    companion object {
        fun isRunningOnEmulator(): Boolean {
            // Any single match counts as an emulator. The brand and device checks must both start
            // with "generic" to count together.
            return ((Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion"))
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk" == Build.PRODUCT)
        }

        fun getDeviceName(context: Context): String {
            // The context is not used. The value is the model string only, without the
            // manufacturer.
            return Build.MODEL
        }

        fun getDeviceID(pref: PrefsDataSource): String? {
            // Whatever cL returns is cast to String?, so a non-null value of any other type throws
            // ClassCastException.
            return JniLib1708582744.cL(
                this,
                pref,
                4897,
            ) as String?
        }
    }
}
