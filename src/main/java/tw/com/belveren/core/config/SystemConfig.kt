/*
 * Holds app-wide constants: environment codes, per-environment server URLs, timeouts, page sizes,
 * file paths, key aliases and broadcast names. Two helpers read from them: one returns the URL
 * patterns whose requests are cancelled on an SSL error, and one picks the security-check interval
 * from the stored launch environment.
 */
package tw.com.belveren.core.config

import android.os.Environment
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.RegExpUtil
import tw.com.belveren.core.util.file.MimeType

class SystemConfig {

    companion object {
        /**
         * Integer environment codes; ENV_EMPTY is -1, outside the 0..2 range of the others.
         */
        const val ENV_UAT = 0
        const val ENV_PROD = 1
        const val ENV_SIT = 2
        const val ENV_EMPTY = -1

        // 不要隨意更換測式機環境
        @JvmField val SIT_MEMBER: String = System.getProperty("wallet.member.url", "https://member-sit.wallet.example")
        /**
         * Every environment reads the same three system properties, so setting wallet.member.url,
         * wallet.payment.url or wallet.socket.url overrides that URL for SIT, UAT and PROD alike.
         * The second argument is used only when the property is unset.
         */
        @JvmField val SIT_PAYMENT: String = System.getProperty("wallet.payment.url", "https://payment-sit.wallet.example")
        @JvmField val SIT_SOCKET: String = System.getProperty("wallet.socket.url", "https://socket-sit.wallet.example")

        @JvmField val UAT_MEMBER: String = System.getProperty("wallet.member.url", "https://member-uat.wallet.example")
        @JvmField val UAT_PAYMENT: String = System.getProperty("wallet.payment.url", "https://payment-uat.wallet.example")
        @JvmField val UAT_SOCKET: String = System.getProperty("wallet.socket.url", "https://socket-uat.wallet.example")

        @JvmField val PROD_MEMBER: String = System.getProperty("wallet.member.url", "https://member.wallet.example")
        @JvmField val PROD_PAYMENT: String = System.getProperty("wallet.payment.url", "https://payment.wallet.example")
        @JvmField val PROD_SOCKET: String = System.getProperty("wallet.socket.url", "https://socket.wallet.example")

        /**
         * Durations are in milliseconds: 40 * 1000 gives a 40-second connection timeout and 5 *
         * 1000 a 5-second polling interval.
         */
        const val CONNECTION_TIMEOUT: Long = 40 * 1000
        const val POLLING_INTERVAL: Long = 5 * 1000
        const val TAG = "BelveRen"
        const val NOTIFICATION_PAGE_SIZE = 20
        const val FRIEND_PAGE_SIZE = 25
        const val TRANSACTION_HISTORY_PAGE_SIZE = 30
        const val BONUS_PAGE_SIZE = 20

        /**
         * Two minutes in milliseconds (60 * 2 * 1000 = 120000); the app XML settings interval
         * below is ten minutes, 600000 ms.
         */
        const val CREATE_QRCODE_TIME = (60 * 2 * 1000).toLong()
        const val APP_XML_SETTINGS_UPDATE_INTERVAL: Long = 10 * 60 * 1000

        // locale settings
        const val DEFAULT_LOCALE_LANG = "zh"
        const val DEFAULT_LOCALE_COUNTRY = "TW"

        // API related
        const val API_OS_TYPE = 2
        const val API_XML_VERSION = 1
        const val APP_META_DATA_FIELD_NAME_EVENT_ID = "tw.com.belveren.event.id"

        // JobService Id
        const val JOB_ID_VERIFY_SECURITY = 1
        const val JOB_ID_SOCKET = 2

        // Path
        @Suppress("DEPRECATION")
        val FILE_PATH_DCIM_ROOT = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path

        /**
         * A relative path. FILE_PATH_OPEN_CAMERA_DCIM further down is absolute, built from the
         * public DCIM directory that is resolved when the companion object is initialized.
         */
        const val FILE_PATH_OPEN_CAMERA_DCIM_ANDROID_Q = "DCIM/Camera" // for android Q
        const val FILE_PATH_CREATE_QRCODE_PATH = "QRCode"

        // WebView JavaScript
        const val WEBVIEW_JS_NAME = "JSContext"

        const val WEBVIEW_TRANSFER_PAGE = "/app/Certificate/AppRedirect"

        val REVERSO_MIME_TYPES = arrayOf(
            MimeType.IMAGE_JPG.type,
            MimeType.IMAGE_PNG.type,
            "image/x-ms-bmp",
            "image/bmp",
            "image/gif"
        )

        // +pay
        const val BROADCASTER_MESSAGE = "EVENT.BELVEREN_MESSAGE"
        const val BROADCASTER_PERMISSION_NAME = ".permission.BELVEREN_EVENT"
        /**
         * Companion properties initialize in textual order, and FILE_PATH_DCIM_ROOT is declared
         * earlier, so this concatenation sees an already resolved path.
         */
        val FILE_PATH_OPEN_CAMERA_DCIM = "$FILE_PATH_DCIM_ROOT/Camera"

        const val KEY_IDENTIFIER_PLUS_PAY_MOBILE = "BelveRenMobileKey"
        const val KEY_IDENTIFIER_PLUS_PAY_API = "BelveRenApiKey"
        const val KEY_IDENTIFIER_BIOMETRIC = "BelveRenBiometricKey"

        // Home
        const val HOME_ITEM_COUNT_FOLDED = 8
        const val HOME_ITEM_COUNT_MAX = 100

        const val PLUS_PAY_SERVICE_PHONE = "02-0000-0000"
        const val PLUS_PAY_SERVICE_EMAIL = "service@wallet.example"

        /**
         * Returns the PROD pattern list from RegExpUtil whatever the launch environment is.
         */
        fun listUrlRegExpCancelRequestWhenSslError(): Array<String> =
            RegExpUtil.WEBVIEW_SSL_URL_ARRAY_PROD

        /**
         * Returns 2 minutes (120000 ms) when the stored launch environment is ENV_SIT, and 30
         * minutes (1800000 ms) for any other value, including UAT, PROD and ENV_EMPTY.
         */
        fun getVerifySecurityInterval(prefs: PrefsDataSource): Long {
            val launchEnv = prefs.getLaunchEnv()
            val TEST_ENV_ARRAY = arrayOf(ENV_SIT)
            return if (TEST_ENV_ARRAY.contains(launchEnv)) {
                2 * 60L * 1000
            } else 30L * 60 * 1000
        }
    }
}
