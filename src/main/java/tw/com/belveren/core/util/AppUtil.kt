package tw.com.belveren.core.util

import android.content.Context
import android.content.pm.PackageManager
import tw.com.belveren.core.BuildConfig

class AppUtil {
    companion object {

        /**
         * 取得AndroidManifest類別自訂參數值
         */
        fun getApplicationData(context: Context, fieldName: String): String {

            // Any failure, a missing bundle or a missing key all give an empty string.
            var value = ""

            try {

                val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val bundle = ai.metaData

                if (bundle != null) {
                    // If the metadata value is not a string, Bundle.getString returns null, so the
                    // result is also empty.
                    value = bundle.getString(fieldName) ?: ""
                }

            } catch (e: Exception) {
                // Missing metadata falls back to an empty value.
            }

            return value
        }

        /**
         * 取得是否為裡外版的setting
         * @param context 目前context
         * @return 裡外版setting
         */
        fun isInside(context: Context): Boolean {
            // The manifest APP_NAME metadata decides the result. An absent key gives an empty
            // string, which is then compared with Const.APP_NAME_INSIDE.
            val appName = getApplicationData(context, "APP_NAME")
            return checkInside(appName)
        }

        // isInside(prefs) stood here: nothing calls it and the prefs hold no member-class status
        // to read (README, wallet).

        /**
         * 取得一卡通APP版本
         * @return 是否為一卡通
         */
        internal fun isOneApp(): Boolean {
            // This is fixed at build time by the product flavor, not read from the manifest.
            return BuildConfig.FLAVOR_ONE == "ONE"
        }

        /**
         * 取得是否為裡外版的setting
         * @param appName AppName取得的裡外版setting
         * @return 裡外版setting
         */
        private fun checkInside(appName: String): Boolean {
            return appName == Const.APP_NAME_INSIDE
        }

        /**
         * 檢查是否為一卡通
         * @param appName AppName取得的一卡通setting
         * @return 是否為一卡通
         */
        private fun checkIsOneApp(appName: String):Boolean{
            return appName == Const.APP_NAME_INSIDE ||
                    appName == Const.APP_NAME_OUTSIDE
        }
    }
}
