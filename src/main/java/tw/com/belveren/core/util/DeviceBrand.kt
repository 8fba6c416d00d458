/*
 * Maps the device's Build.BRAND onto a small enum of known brands, and can dump Build identity
 * fields to the logger. getDeviceBrand compares the brand against each entry's displayName,
 * ignoring case, and falls back to Unknown.
 */
package tw.com.belveren.core.util

import android.os.Build
import android.text.TextUtils
import tw.com.belveren.core.util.log.Logger

enum class DeviceBrand(val displayName: String) {
    Unknown("Unknown"),
    Samsung("Samsung")
    ;

    companion object {
        private val logger = Logger(DeviceBrand::class.java.simpleName)

        /**
         * An empty brand returns Unknown at once. Otherwise the first entry whose displayName
         * matches wins, so "samsung" or "SAMSUNG" gives Samsung and any other brand stays Unknown.
         */
        fun getDeviceBrand(): DeviceBrand {
            var retValue: DeviceBrand = Unknown
            val deviceBrand = Build.BRAND

            if (TextUtils.isEmpty(deviceBrand)) {
                return retValue
            }

            for (type in values()) {
                if (deviceBrand.equals(type.displayName, true)) {
                    retValue = type
                    break
                }

            }

            return retValue
        }

        /**
         * Writes one multi-line entry through the class logger, one Build field per line; it
         * returns nothing and changes no state.
         */
        fun printDeviceInfo() {
            val FINGERPRINT = Build.FINGERPRINT
            val name = Build.PRODUCT
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val brand = Build.BRAND
            val device = Build.DEVICE
            val versionCodeR = Build.VERSION.RELEASE
            val id = Build.ID
            val displayId = Build.DISPLAY
            val versionCodeI = Build.VERSION.INCREMENTAL
            val type = Build.TYPE
            val tags = Build.TAGS


            logger.log("Build FINGERPRINT= $FINGERPRINT\n" +
                    "name= $name\n" +
                    "manufacturer= $manufacturer\n" +
                    "model= $model\n" +
                    "brand= $brand\n" +
                    "device= $device\n" +
                    "version.release= $versionCodeR\n" +
                    "id= $id\n" +
                    "display.id= $displayId\n" +
                    "version.incremental= $versionCodeI\n" +
                    "type= $type\n" +
                    "tags= $tags"
            )


        }
    }

}
