/*
 * Stores the SDK's environment, session, member and status values in four app-private
 * SharedPreferences files (system, user, foreground-lifecycle and state), and encrypts every value
 * before it is written. The app key and IV are turned into JSON and RSA-encrypted with
 * KeyStoreKey's mobile key. Every other value is AES-encrypted with a SecurityAes built from a
 * LocalMasterKey. Each setting mostly has two overloads: one takes only a Context and fetches the
 * master key from LocalMasterKeyFactory, the other takes a key the caller already holds. Getters
 * read the ciphertext, decrypt it and convert the text to Int, Long, Boolean, Date or a JSON
 * object, with a default when nothing is stored or the text does not parse; three clear methods
 * reset the user, application and state files separately.
 */
package tw.com.belveren.core.prefs

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tw.com.belveren.core.api.res.model.ResGetBindToolHistory
import tw.com.belveren.core.manager.EnvType
import tw.com.belveren.core.security.KeyStoreKey
import tw.com.belveren.core.security.LocalMasterKey
import tw.com.belveren.core.security.LocalMasterKeyFactory
import tw.com.belveren.core.security.SecurityAes
import tw.com.belveren.core.security.SecurityUtil
import tw.com.belveren.core.security.model.AppKeyInfo
import tw.com.belveren.core.security.model.KeyExchangeInfo
import tw.com.belveren.core.util.IntUtil
import tw.com.belveren.core.util.StringUtil
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.locale.CustomLocale
import tw.com.belveren.core.util.log.Logger
import java.util.Date

class PrefsUtil {
    /**
     * Members are called as PrefsUtil.name without creating an object. The only shared in-memory
     * state is the logger and the constant names; the data itself lives in the SharedPreferences
     * files, so it outlives this class.
     */
    companion object {
        /**
         * Tagged with the class's simple name. preferencesEditorCommit logs each commit result
         * here, and the Boolean and Long readers log the exceptions their catch blocks take.
         */
        private val logger = Logger(PrefsUtil::class.java.simpleName)

        /** 系統層環境設置共用檔案名稱 */
        private const val FILE_NAME_SYSTEM = "pp_sdk_001"
        /** 用戶層環境設置共用檔案名稱 */
        private const val FILE_NAME_USER = "pp_sdk_002"
        /** 前台生命週期共用檔案名稱 */
        private const val FILE_NAME_APPLICATION = "pp_sdk_003"
        /** 狀態資訊共用檔案名稱 */
        private const val FILE_NAME_STATE = "pp_sdk_004"

        // 用於ＳＤＫ環境級別的共用參數 KEY
        /** [KEY_001_001] 金鑰交換用的AESKey與Iv，SystemFile使用RSA加密 */
        private const val KEY_001_APP_KEY_AND_IV = "KEY_001_001"
        /** [KEY_001_004] 基本SDK程式執行環境引數 */
        private const val KEY_001_LAUNCH_ENV = "KEY_001_004"
        /** [KEY_001_005] SDK外部引用程式APP名辭 */
        private const val KEY_001_LAUNCH_APP_NAME = "KEY_001_005"
        /** [KEY_001_006] 使用者SDK Custom語系設定 */
        private const val KEY_001_CUSTOM_LOCALE = "KEY_001_006"
        /** [KEY_001_007] AppXmlSettings資料內容，非明文，使用AES加密 */
        private const val KEY_001_APP_XML_SETTINGS = "KEY_001_007"
        /** [KEY_001_008] AppXmlSettings資訊版本，使用AES加密 */
        private const val KEY_001_APP_XML_SETTINGS_VERSION = "KEY_001_008"
        /** [KEY_001_009] AppXmlSettings資訊最後一次更新系統時間(毫秒)，使用AES加密 */
        private const val KEY_001_APP_XML_SETTINGS_LAST_UPDATE_TIMESTAMP = "KEY_001_009"
        /** [KEY_001_010] TOKEN，appToken，代表本次登入的識別碼，為外部傳入 */
        private const val KEY_001_USER_INFO_TOKEN = "KEY_001_010"
        /** [KEY_001_011] 電子發票物理載具號碼，為外部傳入 */
        private const val KEY_001_USER_INFO_EINVOICE_CARRIER = "KEY_001_011"
        /** [KEY_001_012] 手機號碼 */
        private const val KEY_001_USER_INFO_CELLPHONE = "KEY_001_012"
        /** [KEY_001_013] 是否閱讀過 onePayAPI 引導動畫 */
        private const val KEY_001_READ_INTRODUCTION = "KEY_001_013"
        /** [KEY_001_014] 系統維運開關 */
        private const val KEY_001_SYSTEM_MAINTAIN_SWITCH = "KEY_001_014"
        /** [KEY_001_015] 代表本次App所屬的ApplicationId，為外部傳入 */
        private const val KEY_001_APPLICATION_ID = "KEY_001_015"
        /** [KEY_001_016] 是否提醒安裝防毒 */
        private const val KEY_001_READ_PROMPT_INSTALL_ANTIVIRUS = "KEY_001_016"
        /** [KEY_001_017] 與系統時間的時間差(秒) */
        private const val KEY_001_CLOCK_SKEW_SECONDS = "KEY_001_017"
        // FCMToken
        private const val KEY_001_FCM_TOKEN = "KEY_001_018"
        // DeviceId
        private const val KEY_001_DEVICE_ID = "KEY_001_019"
        // 是否已閱讀過教學
        private const val KEY_001_IS_READ_TEACH = "KEY_001_020"

        // 用於ＳＤＫ用戶級別的共用參數 KEY
        /** [KEY_002_002] ServerPublicKey Base64格式 */
        private const val KEY_002_EXCHANGE_SERVER_PUBLIC_KEY_VALUE = "KEY_002_002"
        /** [KEY_002_003] ServerPublicKey 版本號 */
        private const val KEY_002_EXCHANGE_SERVER_PUBLIC_KEY_ID = "KEY_002_003"
        /** [KEY_002_004] KeyExchange相關的資訊 */
        private const val KEY_002_KEY_EXCHANGE_INFO = "KEY_002_004"
        /** [KEY_002_005] SecurityRequest使用的sessionId */
        private const val KEY_002_SECURITY_SESSION_ID = "KEY_002_005"

        /** [KEY_002_006] 會員資訊WEA2001P回傳的Payload */
        private const val KEY_002_USER_INFO = "KEY_002_006"
        /** [KEY_002_007] 狀態資訊，儲存 verifySecurityStatus=AbstractResponseSecurityPayload.verifySecurityStatusForBelow，收WEA2001P API上擋機制資訊 */
        private const val KEY_002_USER_CHECK_VERIFY_STATUS = "KEY_002_007"
        /** [KEY_002_008] 會員偏好設定 */
        private const val KEY_002_MEMBER_PREFERENCES = "KEY_002_008"
        /** [KEY_002_009] 同步DX0001的時間 */
        private const val KEY_002_CHAT_FRIEND_LIST_SYNC_TIME = "KEY_002_009"

        /** [KEY_002_010] 驗證安全資訊 - 安全失敗次數過多 */
        private const val KEY_002_SECURITY_FAIL_TOO_MANY_TIMES = "KEY_002_010"
        /** [KEY_002_011] verifySecurityStatus=AbstractResponseSecurityPayload.verifySecurityStatusForBelow，當verifySecurity()成功後，需依照API回應結果，設定此參數 */
        private const val KEY_002_LOGIN_VERIFY_SECURITY = "KEY_002_011"
        /** [KEY_002_012] verifySecurityStatus=AbstractResponseSecurityPayload.verifySecurityStatusForBelow，當verifySecurity()成功後，需依照API回應結果，設定此參數 */
        private const val KEY_002_CHANGE_SESSION_ID_VERIFY_SECURITY = "KEY_002_012"
        /** [KEY_002_013] 外部用戶自定義電子發票載具條碼資訊，使用AES加密 */
        private const val KEY_002_CUSTOM_EINVOICE = "KEY_002_013"
        /** [KEY_002_014] 載具號碼不存在，不提示，點ＯＫ後輸入 , 1:不提示 , 其他:提示 , 使用AES加密 */
        private const val KEY_002_CARRIER_ALERT_NOT_SHOW = "KEY_002_014"

        /** [KEY_003_001] 驗證安全資訊最後一次成功的系統時間(毫秒)，使用AES加密 */
        private const val KEY_003_VERIFY_SECURITY_TIMESTAMP = "KEY_003_001"
        /** [KEY_003_002] 付款相關設定入口開關 */
        private const val KEY_003_PAYMENT_SETTING_ENTRANCE = "KEY_003_002"
        /** [KEY_003_003] 首頁付款相關設定提醒入口開關 */
        private const val KEY_003_HOMEPAGE_BONUS_SWITCH_ALERT = "KEY_003_003"
        /** [KEY_003_004] 智能付款相關開關狀態 */
        private const val KEY_003_PAYMENT_SWITCH_STATUS = "KEY_003_004"
        /** [KEY_003_005] 控制是否需要開啟手機截圖功能 */
        private const val KEY_003_SCREEN_SHOT_STATUS = "KEY_003_005"
        /** [KEY_003_007] 首頁遮蔽QRPaymot錢包編號的狀況*/
        private const val KEY_003_IS_SHOWING = "KEY_003_007"

        /** [KEY_004_001] 自然人身分認證狀態 */
        private const val KEY_004_STATE_AUTH_IDENTITY_NO_IDCARD = "KEY_004_001"
        /** [KEY_004_002] 法人代表狀態 */
        private const val KEY_004_STATE_LEGAL_REP = "KEY_004_002"
        /** [KEY_004_003] 外籍認證狀態 */
        private const val KEY_004_STATE_AUTH_IDENTITY_FOREIGNER = "KEY_004_003"
        /** [KEY_004_004] 法人代表文件上傳狀態 */
        private const val KEY_004_STATE_UPLOAD_LEGAL_REP_DOCUMENT = "KEY_004_004"
        /** [KEY_004_005] 身分識別狀態 */
        private const val KEY_004_STATE_AUTH_IDENTITY = "KEY_004_005"
        /** [KEY_004_006] Recha Bind 頁面 Tip Home 是否點擊過，存於前台生命週期檔案 */
        private const val KEY_003_TIP_TO_HOME = "KEY_004_006"
        /** [KEY_004_006] Bind Tool History 狀態，存於狀態資訊檔案 */
        private const val KEY_004_STATE_BIND_TOOL_HISTORY = "KEY_004_006"

        /**
         * 取得SP檔(系統層，用途為記錄環境相關參數)
         */
        internal fun getSystemFile(context: Context): SharedPreferences {
            // The system file holds the launch environment, locale, tokens, device id, app key and
            // settings JSON. No method here clears it, unlike the user, application and state
            // files.
            return getSharedPreferences(context, FILE_NAME_SYSTEM)
        }

        /**
         * 取得SP檔(用戶層，用途為記錄用戶資訊相關參數)
         */
        internal fun getUserFile(context: Context): SharedPreferences {
            // The user file holds key-exchange data, the session id, member data and verification
            // status. clearUserFile empties all of it in one apply.
            return getSharedPreferences(context, FILE_NAME_USER)
        }

        /**
         * 取得SP檔(前台生命週期專用)
         */
        internal fun getApplicationFile(context: Context): SharedPreferences {
            // The application file holds foreground-lifecycle values such as the last verification
            // time and payment switches. clearAppFile empties it.
            return getSharedPreferences(context, FILE_NAME_APPLICATION)
        }

        /**
         * 取得SP檔(取Buffer用途)
         */
        private fun getStateFile(context: Context): SharedPreferences {
            // Private, so outside code reaches the state file only through setStateFilePrefs,
            // getStateFilePrefs, the KEY_004 accessors, the bind-tool-history pair and
            // clearStateFile.
            return getSharedPreferences(context, FILE_NAME_STATE)
        }

        /**
         * 取得SP檔
         */
        private fun getSharedPreferences(context: Context, name: String): SharedPreferences {
            // MODE_PRIVATE limits the file to the calling app. Android caches one instance per
            // file name, so every call with the same name shares one in-memory map, and an edit is
            // visible to later reads in the same process as soon as it is applied.
            return context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }

        /**
         * SP的Editor.apply操作
         */
        internal fun preferencesEditorApply(editor: SharedPreferences.Editor) {
            // apply() updates the in-memory map at once and writes to disk in the background
            // without reporting success. Most setters in this file end here, so a read right after
            // the call already sees the new value.
            return editor.apply()
        }

        /**
         * SP的Editor.Commit操作
         */
        private fun preferencesEditorCommit(editor: SharedPreferences.Editor) {
            // commit() writes to disk on the calling thread and returns whether the write
            // succeeded. The result is only logged and not passed back, so callers cannot tell a
            // failed write from a good one. Because it blocks, the two suspend setters that use it
            // run it inside Dispatchers.IO.
            val result = editor.commit()
            // Logs true or false. This line is the only trace of a failed synchronous write.
            logger.log("preferencesEditorCommit: $result")
        }

        /**
         * [更新KEY_001_APP_KEY_AND_IV] 存～金鑰交換用的AESKey與Iv，SystemFile使用RSA加密
         */
        /** Stores the master key's app key and IV again. */
        fun saveLocalMasterKey(context: Context, localMasterKey: LocalMasterKey) =
            setAppKeyAndIv(context, localMasterKey.keyInfo)

        /**
         * Turns the AppKeyInfo into JSON with Moshi, converts it to bytes with StringUtil,
         * RSA-encrypts it with the mobile key and stores the result under KEY_001_001 in the
         * system file. It commits on the caller's thread instead of applying, so the disk write
         * has been attempted and logged by the time it returns. getAppKeyAndIv undoes each step in
         * reverse order.
         */
        fun setAppKeyAndIv(context: Context, keyInfo: AppKeyInfo) {
            // Editor
            val editor = getSystemFile(context).edit()
            // Uses the KeyStoreKey mobile key, not a LocalMasterKey. saveLocalMasterKey passes the
            // master key's own keyInfo here, so this entry is guarded by a separate key.
            val mobileKey = KeyStoreKey.getMobileKey()
            // The writer uses a Moshi adapter while the reader uses JsonUtil.fromJson, so both
            // must agree on AppKeyInfo's JSON field names.
            val json = JsonUtil.newMoshi().adapter(AppKeyInfo::class.java).toJson(keyInfo)
            val encryptData = SecurityUtil.encryptRsa(mobileKey, StringUtil.toByteArray(json))
            // Stores the RSA output as a String under KEY_001_001; no AES layer is added.
            editor.putString(KEY_001_APP_KEY_AND_IV, encryptData)
            // EditCommit
            preferencesEditorCommit(editor)
        }

        /**
         * 取 KEY_001_APP_KEY_AND_IV
         */
        fun getAppKeyAndIv(context: Context): AppKeyInfo {
            // SharedPreferences
            val sp = getSystemFile(context)
            // Must be the same mobile key used in setAppKeyAndIv for the RSA decryption to recover
            // the JSON.
            val mobileKey = KeyStoreKey.getMobileKey()
            // Unlike the AES getters, there is no empty check before decrypting. Call this only
            // after setAppKeyAndIv or saveLocalMasterKey has stored a value.
            val encryptData = sp.getString(KEY_001_APP_KEY_AND_IV, "")!!
            // decryptRsa returns bytes, which StringUtil turns back into the JSON text on the next
            // line.
            val decryptData = SecurityUtil.decryptRsa(mobileKey, encryptData)
            val json = StringUtil.toString(decryptData)
            // The !! turns a null parse result into a NullPointerException, so the return type
            // stays non-null and callers get either an AppKeyInfo or an exception.
            return JsonUtil.fromJson(json, AppKeyInfo::class.java)!!
        }

        /**
         * [更新KEY_001_LAUNCH_ENV & KEY_001_LAUNCH_APP_NAME]  存～基本SDK程式執行環境引數 & SDK外部引用程式APP名辭
         *
         * @param context
         */
        fun setLaunchEnv(context: Context, env: EnvType, appName: String) {
            // Context-only overload: fetches the master key from LocalMasterKeyFactory on each
            // call, then delegates. Callers that already hold a key should use the other overload
            // to skip the lookup.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            // Launch environment and app name are always written as a pair through this call.
            setLaunchEnv(context, masterKey, env, appName)
        }

        /**
         * [更新KEY_001_LAUNCH_ENV & KEY_001_LAUNCH_APP_NAME]  存～基本SDK程式執行環境引數 & SDK外部引用程式APP名辭
         *
         * @param context
         */
        fun setLaunchEnv(context: Context, localMasterKey: LocalMasterKey, env: EnvType, appName: String) {
            // Editor
            val editor = getSystemFile(context).edit()
            // One SecurityAes and one editor serve both values, so both entries change in the same
            // apply and become visible together.
            val aes = SecurityAes.app(localMasterKey)
            // The env's type is turned into text before encryption. getLaunchEnv accepts it back
            // only if IntUtil.isInt passes for the decrypted text.
            editor.putString(KEY_001_LAUNCH_ENV, aes.encrypt(StringUtil.toString(env.type)))
            editor.putString(KEY_001_LAUNCH_APP_NAME, aes.encrypt(appName))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 Int(KEY_001_LAUNCH_ENV)
         */
        fun getLaunchEnv(context: Context): Int {
            // Looks up the master key, then reads through the key-taking overload.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getLaunchEnv(context, masterKey)
        }

        /**
         * 取 Int(KEY_001_LAUNCH_ENV)
         */
        fun getLaunchEnv(context: Context, localMasterKey: LocalMasterKey): Int {
            // SharedPreferences
            val sp = getSystemFile(context)
            // A missing key and an empty stored value both give "" here, and both lead to the
            // early return below.
            val encrypt = sp.getString(KEY_001_LAUNCH_ENV, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // -1 stands for "nothing stored". The same value comes back when the decrypted
                // text is not an integer, so callers cannot tell these two cases apart.
                return -1
            }
            // The SecurityAes is only built once there is ciphertext to decrypt.
            val aes = SecurityAes.app(localMasterKey)
            val decrypt = aes.decrypt(encrypt)
            // Example: if the decrypted text is "3" and IntUtil.isInt accepts it, the result is 3;
            // text such as "x3" gives -1. toInt is only reached after the check, so it does not
            // throw here.
            return if (IntUtil.isInt(decrypt)) {
                decrypt.toInt()
            } else {
                -1
            }
        }

        /**
         * 取 String(KEY_001_LAUNCH_APP_NAME)
         */
        fun getLaunchAppName(context: Context): String {
            // Fetches the master key and reads through the key-taking overload.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getLaunchAppName(context, masterKey)
        }

        /**
         * 取 String(KEY_001_LAUNCH_APP_NAME)
         */
        fun getLaunchAppName(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getSystemFile(context)
            // Same empty-string default as the other system-file getters.
            val encrypt = sp.getString(KEY_001_LAUNCH_APP_NAME, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // Returns "" without building a SecurityAes when no app name has been stored.
                return ""
            }
            val aes = SecurityAes.app(localMasterKey)
            // Uses the one-argument decrypt with no fallback value, unlike the user-file getters
            // further down, which pass a default.
            return aes.decrypt(encrypt)
        }

        /**
         * [更新KEY_001_CUSTOM_LOCALE] 存～使用者SDK Custom語系設定
         *
         * @param context
         */
        suspend fun setCustomLocale(context: Context, customLocale: CustomLocale) {
            // The key lookup runs on the caller's dispatcher; only the inner overload switches to
            // Dispatchers.IO.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setCustomLocale(context, masterKey, customLocale)
        }

        /**
         * [更新KEY_001_CUSTOM_LOCALE] 存～使用者SDK Custom語系設定
         *
         * @param context
         */
        suspend fun setCustomLocale(context: Context, localMasterKey: LocalMasterKey, customLocale: CustomLocale) {
            // Runs on Dispatchers.IO because it ends in preferencesEditorCommit, which blocks
            // until the disk write finishes. The suspend call returns only after the commit and
            // its log line.
            withContext(Dispatchers.IO) {
                // Editor
                val editor = getSystemFile(context).edit()
                val aes = SecurityAes.app(localMasterKey)
                // The CustomLocale is stored as Moshi JSON and then encrypted. getCustomLocale
                // decrypts it and parses it with JsonUtil.fromJson.
                val json = JsonUtil.newMoshi().adapter(CustomLocale::class.java).toJson(customLocale)
                editor.putString(KEY_001_CUSTOM_LOCALE, aes.encrypt(json))
                // EditCommit
                preferencesEditorCommit(editor)
            }
        }

        /**
         * 取 CustomLocale(KEY_001_CUSTOM_LOCALE)
         */
        fun getCustomLocale(context: Context): CustomLocale? {
            // Not suspend, unlike the setter, so the lookup and the decryption run on whatever
            // thread calls it.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getCustomLocale(context, masterKey)
        }

        /**
         * 取 CustomLocale(KEY_001_CUSTOM_LOCALE)
         */
        fun getCustomLocale(context: Context, localMasterKey: LocalMasterKey): CustomLocale? {
            // SharedPreferences
            val sp = getSystemFile(context)
            // An empty default here leads straight to the null return below.
            val encrypt = sp.getString(KEY_001_CUSTOM_LOCALE, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // null means no locale has been saved, or the entry was removed.
                return null
            }
            val aes = SecurityAes.app(localMasterKey)
            // The decrypted text should be the JSON written by setCustomLocale.
            val decrypt = aes.decrypt(encrypt)

            // An empty decrypted result is also mapped to null instead of being parsed, so a
            // missing entry and an empty plaintext both give null. Non-empty text that is not
            // valid JSON is left to JsonUtil.fromJson.
            return if (!TextUtils.isEmpty(decrypt)) {
                JsonUtil.fromJson(decrypt, CustomLocale::class.java)
            } else {
                null
            }
        }

        /**
         * [更新KEY_001_APP_XML_SETTINGS] 存～AppXmlSettings Json資料
         */
        fun setAppXmlSettings(context: Context, json: String) {
            // Fetches the master key and forwards the JSON unchanged.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setAppXmlSettings(context, masterKey, json)
        }

        /**
         * [更新KEY_001_APP_XML_SETTINGS] 存～AppXmlSettings Json資料
         */
        fun setAppXmlSettings(context: Context, localMasterKey: LocalMasterKey, json: String) {
            // Editor
            val editor = getSystemFile(context).edit()
            // One SecurityAes per call; nothing is cached between calls.
            val aes = SecurityAes.app(localMasterKey)
            // The JSON string is encrypted as given, with no parsing or validation, so
            // getAppXmlSettings returns exactly what the caller passed.
            editor.putString(KEY_001_APP_XML_SETTINGS, aes.encrypt(json))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 Json資料(KEY_001_APP_XML_SETTINGS)
         */
        fun getAppXmlSettings(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getAppXmlSettings(context, masterKey)
        }

        /**
         * 取 Json資料(KEY_001_APP_XML_SETTINGS)
         */
        fun getAppXmlSettings(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getSystemFile(context)
            // Empty when the settings have never been saved.
            val encrypt = sp.getString(KEY_001_APP_XML_SETTINGS, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // Returns "" without decrypting. Callers treat "" as "no settings stored".
                return ""
            }
            val aes = SecurityAes.app(localMasterKey)
            // Gives back the JSON text exactly as setAppXmlSettings received it.
            return aes.decrypt(encrypt)
        }


        /**
         * [更新KEY_001_APP_XML_SETTINGS_VERSION] 存～AppXmlSettings 版本
         */
        fun setAppXmlSettingsVersion(context: Context, version: String) {
            // Version is stored separately from the settings JSON, so it must be updated with its
            // own call.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setAppXmlSettingsVersion(context, masterKey, version)
        }

        /**
         * [更新KEY_001_APP_XML_SETTINGS_VERSION] 存～AppXmlSettings 版本
         */
        fun setAppXmlSettingsVersion(context: Context, localMasterKey: LocalMasterKey, version: String) {
            // Editor
            val editor = getSystemFile(context).edit()
            // Built after the editor; nothing is written until apply, so the order of these two
            // steps does not matter.
            val aes = SecurityAes.app(localMasterKey)
            // The version is kept as encrypted text, with no number parsing.
            val encrypt = aes.encrypt(version)
            // Stored under KEY_001_008 next to the settings JSON in the system file.
            editor.putString(KEY_001_APP_XML_SETTINGS_VERSION, encrypt)
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 AppXmlSettings 版本(KEY_001_APP_XML_SETTINGS_VERSION)
         */
        fun getAppXmlSettingsVersion(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getAppXmlSettingsVersion(context, masterKey)
        }

        /**
         * 取 AppXmlSettings 版本(KEY_001_APP_XML_SETTINGS_VERSION)
         */
        fun getAppXmlSettingsVersion(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getSystemFile(context)
            // Missing version gives "" here.
            val encrypt = sp.getString(KEY_001_APP_XML_SETTINGS_VERSION, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // Returns "" without decrypting when no version has been stored.
                return ""
            }
            val aes = SecurityAes.app(localMasterKey)
            // Returns the version text exactly as it was written.
            return aes.decrypt(encrypt)
        }


        /**
         * [更新KEY_001_APP_XML_SETTINGS_LAST_UPDATE_TIMESTAMP] 存～AppXmlSettings 最後一次更新系統時間(毫秒)
         */
        fun setAppXmlSettingsLastUpdateTimestamp(context: Context, lastUpdateTimestamp: Long) {
            // Fetches the master key and forwards the millisecond timestamp.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setAppXmlSettingsLastUpdateTimestamp(context, masterKey, lastUpdateTimestamp)
        }

        /**
         * [更新KEY_001_APP_XML_SETTINGS_LAST_UPDATE_TIMESTAMP] 存～AppXmlSettings 最後一次更新系統時間(毫秒)
         */
        fun setAppXmlSettingsLastUpdateTimestamp(context: Context, localMasterKey: LocalMasterKey, lastUpdateTimestamp: Long) {
            // Editor
            val editor = getSystemFile(context).edit()
            // SecurityAes built from the given master key for this single write.
            val aes = SecurityAes.app(localMasterKey)
            // Uses the Long overload of encrypt, and the reader uses the matching decrypt(String,
            // Long), so the value keeps its Long type through the round trip.
            editor.putString(KEY_001_APP_XML_SETTINGS_LAST_UPDATE_TIMESTAMP, aes.encrypt(lastUpdateTimestamp))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 AppXmlSettings 最後一次更新系統時間(KEY_001_APP_XML_SETTINGS_LAST_UPDATE_TIMESTAMP)
         */
        fun getAppXmlSettingsLastUpdateTimestamp(context: Context): Long {
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getAppXmlSettingsLastUpdateTimestamp(context, masterKey)
        }

        /**
         * 取 AppXmlSettings 最後一次更新系統時間(KEY_001_APP_XML_SETTINGS_LAST_UPDATE_TIMESTAMP)
         */
        fun getAppXmlSettingsLastUpdateTimestamp(context: Context, localMasterKey: LocalMasterKey): Long {
            // SharedPreferences
            val sp = getSystemFile(context)
            // There is no empty check here: the stored text, or "", goes straight to decrypt.
            val encrypt = sp.getString(KEY_001_APP_XML_SETTINGS_LAST_UPDATE_TIMESTAMP, "")!!
            val aes = SecurityAes.app(localMasterKey)
            // Returns milliseconds. 0L is the fallback given to decrypt, which is earlier than any
            // real update time recorded by the setter.
            return aes.decrypt(encrypt, 0L)
        }


        /**
         * [更新KEY_001_USER_INFO] 存～使用者Token、電子發票物理載具號碼、手機號碼
         *
         * @param context
         */
        fun setSdkUserInfo(context: Context, appToken: String, einvoiceCarrier: String, cellPhone: String) {
            // Forwards to the key-taking overload; the return just passes along Unit.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setSdkUserInfo(context, masterKey, appToken, einvoiceCarrier, cellPhone)
        }

        /**
         * [更新KEY_001_USER_INFO] 存～使用者Token、電子發票物理載具號碼、手機號碼
         *
         * @param context
         */
        fun setSdkUserInfo(context: Context, localMasterKey: LocalMasterKey, appToken: String, einvoiceCarrier: String, cellPhone: String) {
            // Editor
            val editor = getSystemFile(context).edit()
            // One SecurityAes encrypts all three values.
            val aes = SecurityAes.app(localMasterKey)
            // Token, carrier and phone go into one editor, so a single apply replaces all three
            // together. Use setSdkUserInfoAppToken to change only the token.
            editor.putString(KEY_001_USER_INFO_TOKEN, aes.encrypt(appToken))
            editor.putString(KEY_001_USER_INFO_EINVOICE_CARRIER, aes.encrypt(einvoiceCarrier))
            // The phone number is encrypted the same way as the token and the carrier.
            editor.putString(KEY_001_USER_INFO_CELLPHONE, aes.encrypt(cellPhone))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * [更新KEY_001_USER_INFO_TOKEN] 存～使用者Token
         *
         * @param context
         */
        fun setSdkUserInfoAppToken(context: Context, appToken: String) {
            // Fetches the master key and forwards only the token.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setSdkUserInfoAppToken(context, masterKey, appToken)
        }

        /**
         * [更新KEY_001_USER_INFO_TOKEN] 存～使用者Token
         *
         * @param context
         */
        fun setSdkUserInfoAppToken(context: Context, localMasterKey: LocalMasterKey, appToken: String) {
            // Editor
            val editor = getSystemFile(context).edit()
            // SecurityAes for a single-value write.
            val aes = SecurityAes.app(localMasterKey)
            // Overwrites only KEY_001_010; the carrier and phone keep their stored values.
            editor.putString(KEY_001_USER_INFO_TOKEN, aes.encrypt(appToken))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 USER_INFO_TOKEN(KEY_001_USER_INFO_TOKEN)
         */
        fun getUserInfoToken(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getUserInfoToken(context, masterKey)
        }

        /**
         * 取 USER_INFO_TOKEN(KEY_001_USER_INFO_TOKEN)
         */
        fun getUserInfoToken(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getSystemFile(context)
            // Both a missing and an empty token give "" here.
            val encrypt = sp.getString(KEY_001_USER_INFO_TOKEN, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // Returns "" when no token is stored.
                return ""
            }
            val aes = SecurityAes.app(localMasterKey)
            // Decrypts with the same kind of master-key SecurityAes that setSdkUserInfo and
            // setSdkUserInfoAppToken used.
            return aes.decrypt(encrypt)
        }


        /**
         * 取 KEY_001_USER_INFO_EINVOICE_CARRIER
         */
        suspend fun getUserInfoEInvoiceCarrier(context: Context): String {
            // Both the master-key lookup and the read run on Dispatchers.IO. The inner overload
            // calls withContext(IO) again, which does not switch threads when already on that
            // dispatcher.
            return withContext(Dispatchers.IO) {
                val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
                // Its result becomes the value of withContext and so the return value.
                getUserInfoEInvoiceCarrier(context, masterKey)
            }
        }

        /**
         * 取 KEY_001_USER_INFO_EINVOICE_CARRIER
         */
        suspend fun getUserInfoEInvoiceCarrier(context: Context, localMasterKey: LocalMasterKey): String {
            // The if/else is the last expression of the lambda, so it is the result: "" when
            // nothing is stored, otherwise the decrypted carrier number.
            return withContext(Dispatchers.IO) {
                // SharedPreferences
                val sp = getSystemFile(context)
                // Reads KEY_001_011, which is written only by setSdkUserInfo in this file.
                val encrypt = sp.getString(KEY_001_USER_INFO_EINVOICE_CARRIER, "")!!
                if (TextUtils.isEmpty(encrypt)) {
                    ""
                } else {
                    val aes = SecurityAes.app(localMasterKey)
                    // Decryption happens only for non-empty stored text.
                    aes.decrypt(encrypt)
                }
            }
        }

        /**
         * 取 CELLPHONE(KEY_001_USER_INFO_CELLPHONE)
         */
        fun getUserInfoCellPhone(context: Context): String {
            // Key lookup, then the key-taking reader; not suspend, unlike the carrier getter.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getUserInfoCellPhone(context, masterKey)
        }

        /**
         * 取 CELLPHONE(KEY_001_USER_INFO_CELLPHONE)
         */
        fun getUserInfoCellPhone(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getSystemFile(context)
            // Missing phone number gives "".
            val encrypt = sp.getString(KEY_001_USER_INFO_CELLPHONE, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // Returns "" without decrypting.
                return ""
            }
            val aes = SecurityAes.app(localMasterKey)

            // Returns the phone number exactly as setSdkUserInfo stored it.
            return aes.decrypt(encrypt)
        }

        /**
         * [更新KEY_001_READ_INTRODUCTION] 存～是否閱讀過
         *
         * @param context
         */
        fun setReadIntroduction(context: Context, read: Boolean) {
            // Fetches the master key and forwards the flag.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setReadIntroduction(context, masterKey, read)
        }

        /**
         * [更新KEY_001_READ_INTRODUCTION] 存～是否閱讀過
         *
         * @param context
         */
        fun setReadIntroduction(context: Context, localMasterKey: LocalMasterKey, read: Boolean) {
            // Editor
            val editor = getSystemFile(context).edit()
            // SecurityAes for one Boolean write.
            val aes = SecurityAes.app(localMasterKey)
            // Stored as "true" or "false" from Boolean.toString, unlike the flags in this file
            // that use "1" and "0". isReadIntroduction parses it with toBoolean.
            editor.putString(KEY_001_READ_INTRODUCTION, aes.encrypt(read.toString()))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 KEY_001_READ_INTRODUCTION
         */
        fun isReadIntroduction(context: Context): Boolean {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return isReadIntroduction(context, masterKey)
        }

        /**
         * 取 KEY_001_READ_INTRODUCTION
         */
        fun isReadIntroduction(context: Context, localMasterKey: LocalMasterKey): Boolean {
            // SharedPreferences
            val sp = getSystemFile(context)
            // A missing entry gives "" and leads to false below.
            val encrypt = sp.getString(KEY_001_READ_INTRODUCTION, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // An unset flag reads as not read.
                return false
            }
            val aes = SecurityAes.app(localMasterKey)
            // Decrypted text is expected to be "true" or "false".
            val decrypt = aes.decrypt(encrypt)
            return try {
                // toBoolean returns true only for "true" in any letter case; any other text,
                // including "1", gives false. Example: "TRUE" gives true, "yes" gives false.
                decrypt.toBoolean()
            } catch (e: Exception) {
                logger.exceptionLog(e)
                // The catch result matches the unset case: false.
                false
            }
        }

        /**
         * [更新KEY_001_SYSTEM_MAINTAIN_SWITCH] 存～系統維運開關
         *
         * @param context
         */
        fun setSystemMaintainSwitch(context: Context, json: String) {
            // Fetches the master key and forwards the maintenance JSON.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setSystemMaintainSwitch(context, masterKey, json)
        }

        /**
         * [更新KEY_001_SYSTEM_MAINTAIN_SWITCH] 存～系統維運開關
         *
         * @param context
         */
        fun setSystemMaintainSwitch(context: Context, localMasterKey: LocalMasterKey, json: String) {
            // Editor
            val editor = getSystemFile(context).edit()
            // One SecurityAes for the single write.
            val aes = SecurityAes.app(localMasterKey)
            // RespPayloadSystemMaintenanceSwitch
            editor.putString(KEY_001_SYSTEM_MAINTAIN_SWITCH, aes.encrypt(json))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 KEY_001_SYSTEM_MAINTAIN_SWITCH
         */
        fun getSystemMaintainSwitch(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getSystemMaintainSwitch(context, masterKey)
        }

        /**
         * 取 KEY_001_SYSTEM_MAINTAIN_SWITCH
         */
        fun getSystemMaintainSwitch(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getSystemFile(context)
            // Missing maintenance data gives "".
            val encrypt = sp.getString(KEY_001_SYSTEM_MAINTAIN_SWITCH, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // "" tells callers that no maintenance switch is stored.
                return ""
            }
            val aes = SecurityAes.app(localMasterKey)
            // Returns the JSON text exactly as stored; parsing is left to the caller.
            return aes.decrypt(encrypt)
        }

        /**
         * [更新KEY_001_APPLICATION_ID] 存～代表本次App所屬的ApplicationId，為外部傳入
         *
         * @param context
         */
        suspend fun setApplicationId(context: Context, appId: String) {
            // The key lookup runs on the caller's dispatcher before the inner overload moves to
            // IO.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setApplicationId(context, masterKey, appId)
        }

        /**
         * [更新KEY_001_APPLICATION_ID] 存～代表本次App所屬的ApplicationId，為外部傳入
         *
         * @param context
         */
        suspend fun setApplicationId(context: Context, localMasterKey: LocalMasterKey, appId: String) {
            // Committed on Dispatchers.IO, like setCustomLocale, so the id has been written to
            // disk by the time the suspend call returns.
            withContext(Dispatchers.IO) {
                // Editor
                val editor = getSystemFile(context).edit()
                val aes = SecurityAes.app(localMasterKey)
                // Stored under KEY_001_015 in the system file, which no clear method in this file
                // touches.
                editor.putString(KEY_001_APPLICATION_ID, aes.encrypt(appId))
                // EditCommit
                preferencesEditorCommit(editor)
            }
        }

        /**
         * Not suspend, unlike setApplicationId, so it reads on the calling thread. After the
         * committed setter returns, this sees the new id.
         */
        fun getApplicationId(context: Context): String {
            // Fetches the master key for the read.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getApplicationId(context, masterKey)
        }

        /**
         * Returns "" when nothing is stored, otherwise the decrypted id.
         */
        fun getApplicationId(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getSystemFile(context)
            // Missing id gives "".
            val encrypt = sp.getString(KEY_001_APPLICATION_ID, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                return ""
            }
            val aes = SecurityAes.app(localMasterKey)
            // Decrypts with a master-key SecurityAes, matching the setter.
            return aes.decrypt(encrypt)
        }

        /**
         * [更是否提醒安裝防毒] 存～是否提醒安裝防毒
         *
         * @param context
         */
        fun setReadPromptInstallAntivirus(context: Context, read: Boolean) {
            // Fetches the master key and forwards the flag.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setReadPromptInstallAntivirus(context, masterKey, read)
        }

        /**
         * [更是否提醒安裝防毒] 存～是否提醒安裝防毒
         *
         * @param context
         */
        fun setReadPromptInstallAntivirus(context: Context, localMasterKey: LocalMasterKey, read: Boolean) {
            // Editor
            val editor = getSystemFile(context).edit()
            // SecurityAes for one Boolean write.
            val aes = SecurityAes.app(localMasterKey)
            // Same "true"/"false" text format as KEY_001_READ_INTRODUCTION, so the reader also
            // parses with toBoolean.
            editor.putString(KEY_001_READ_PROMPT_INSTALL_ANTIVIRUS, aes.encrypt(read.toString()))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 是否提醒安裝防毒
         */
        fun isReadPromptInstallAntivirus(context: Context): Boolean {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return isReadPromptInstallAntivirus(context, masterKey)
        }

        /**
         * 是否提醒安裝防毒
         */
        fun isReadPromptInstallAntivirus(context: Context, localMasterKey: LocalMasterKey): Boolean {
            // SharedPreferences
            val sp = getSystemFile(context)
            // Missing flag gives "" and false below.
            val encrypt = sp.getString(KEY_001_READ_PROMPT_INSTALL_ANTIVIRUS, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // Unset reads as false.
                return false
            }
            val aes = SecurityAes.app(localMasterKey)
            val decrypt = aes.decrypt(encrypt)
            return try {
                // Only "true" in any letter case gives true; "1" gives false.
                decrypt.toBoolean()
            } catch (e: Exception) {
                logger.exceptionLog(e)
                // Falls back to false, the same as unset.
                false
            }
        }

        /**
         * [更新KEY_001_CLOCK_SKEW_SECONDS] 存～時間差幾秒
         */
        fun setClockSkewSeconds(context: Context, seconds: Long) {
            // Fetches the master key and forwards the seconds.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setClockSkewSeconds(context, masterKey, seconds)
        }

        /**
         * [更新KEY_001_CLOCK_SKEW_SECONDS] 存～時間差幾秒
         */
        fun setClockSkewSeconds(context: Context, localMasterKey: LocalMasterKey, seconds: Long) {
            // Editor
            val editor = getSystemFile(context).edit()
            // SecurityAes for a single write.
            val aes = SecurityAes.app(localMasterKey)
            // The seconds are turned into decimal text and sent through the String encrypt, not
            // the Long overload. That is why the reader parses with toLong instead of calling
            // decrypt(String, Long). Example: -30 is stored as "-30".
            val value = seconds.toString()
            val encrypt = aes.encrypt(value)
            // Stored under KEY_001_017 in the system file.
            editor.putString(KEY_001_CLOCK_SKEW_SECONDS, encrypt)
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 時間差幾秒
         */
        fun getClockSkewSeconds(context: Context): Long {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getClockSkewSeconds(context, masterKey)
        }

        /**
         * 取 時間差幾秒
         */
        fun getClockSkewSeconds(context: Context, localMasterKey: LocalMasterKey): Long {
            // SharedPreferences
            val sp = getSystemFile(context)
            // Missing skew gives "".
            val encrypt = sp.getString(KEY_001_CLOCK_SKEW_SECONDS, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // 0 seconds when nothing is stored, meaning no correction.
                return 0
            }
            val aes = SecurityAes.app(localMasterKey)
            // The decrypted text should be the decimal written by setClockSkewSeconds.
            val decrypt = aes.decrypt(encrypt)
            return try {
                // toLong throws NumberFormatException for text that is not a number; the catch
                // logs it and returns 0, the same value as "not stored". Example: "-30" gives -30,
                // "abc" gives 0.
                decrypt.toLong()
            } catch (e: Exception) {
                logger.exceptionLog(e)
                // Same value as the unset case, so callers cannot tell bad data from no data.
                0
            }
        }

        /**
         * 儲存使用者FCMToken
         */
        fun setFCMToken(context: Context, token: String) {
            // The key lookup is done inline in the call instead of in a local variable.
            setFCMToken(context, LocalMasterKeyFactory.getLocalMasterKey(context), token)
        }

        /**
         * 儲存使用者FCMToken
         */
        fun setFCMToken(context: Context, localMasterKey: LocalMasterKey, token: String) {
            // Editor
            val editor = getSystemFile(context).edit()
            // SecurityAes for the token write.
            val aes = SecurityAes.app(localMasterKey)
            // The push token is encrypted like the other system-file strings.
            editor.putString(KEY_001_FCM_TOKEN, aes.encrypt(token))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 讀取使用者FCMToken
         */
        fun getFCMToken(context: Context): String {
            // Inline key lookup, then the key-taking reader.
            return getFCMToken(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * 讀取使用者FCMToken
         */
        fun getFCMToken(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getSystemFile(context)
            // Missing token gives "".
            val encrypt = sp.getString(KEY_001_FCM_TOKEN, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // Returns "" without decrypting when no token is stored.
                return ""
            }
            val aes = SecurityAes.app(localMasterKey)
            // Returns the token exactly as stored.
            return aes.decrypt(encrypt)
        }

        /**
         * 儲存使用者DeviceId
         */
        fun setDeviceId(context: Context, localMasterKey: LocalMasterKey, deviceId: String) {
            // Editor
            val editor = getSystemFile(context).edit()
            // SecurityAes for the device id write.
            val aes = SecurityAes.app(localMasterKey)
            // Stored under KEY_001_019 in the system file, so clearing the user, application or
            // state file does not touch it.
            editor.putString(KEY_001_DEVICE_ID, aes.encrypt(deviceId))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 儲存使用者DeviceId
         */
        fun setDeviceId(context: Context, deviceId: String) {
            // Here the key-taking overload comes first in the source and the Context overload
            // follows; the behaviour is the same as elsewhere.
            val localMasterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setDeviceId(context, localMasterKey, deviceId)
        }

        /**
         * 讀取使用者DeviceId
         */
        fun getDeviceId(context: Context): String {
            // Key lookup, then the key-taking reader.
            val localMasterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getDeviceId(context, localMasterKey)
        }

        /**
         * 讀取使用者DeviceId
         */
        fun getDeviceId(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getSystemFile(context)
            // Missing device id gives "".
            val encrypt = sp.getString(KEY_001_DEVICE_ID, "")!!
            if (TextUtils.isEmpty(encrypt)) {
                // Returns "" when no device id has been stored.
                return ""
            }
            val aes = SecurityAes.app(localMasterKey)
            // Returns the id exactly as setDeviceId stored it.
            return aes.decrypt(encrypt)
        }

        /**
         * [更新KEY_001_020] 存～是否閱讀過 onePayAPI 教學引導動畫
         */
        suspend fun setOneAppIsReadTeach(context: Context,
                                         localMasterKey: LocalMasterKey,
                                         isRead: Boolean) {
            // Switches to IO although it ends in apply, which does not block, so the encryption
            // also runs on the IO pool.
            withContext(Dispatchers.IO) {
                // Example: isRead true stores encrypted "1", false stores "0".
                // getOneAppIsReadTeach compares the decrypted text with "1".
                val isReadString = if (isRead) "1" else "0"
                // Editor
                val editor = getSystemFile(context).edit()
                // SecurityAes built inside the IO block.
                val aes = SecurityAes.app(localMasterKey)
                // Stored under KEY_001_020 in the system file.
                editor.putString(KEY_001_IS_READ_TEACH, aes.encrypt(isReadString))
                // EditCommit
                preferencesEditorApply(editor)
            }
        }

        /**
         * [更新KEY_001_020] 存～是否閱讀過 onePayAPI 教學引導動畫
         */
        suspend fun setOneAppIsReadTeach(context: Context, isShowing: Boolean) {
            // The argument called isShowing is passed straight through as isRead.
            val localMasterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setOneAppIsReadTeach(context, localMasterKey, isShowing)
        }

        /**
         * [取得KEY_001_020] 取得是否閱讀過 onePayAPI 教學引導動畫
         */
        fun getOneAppIsReadTeach(context: Context): Boolean {
            // Inline key lookup, then the key-taking reader.
            return getOneAppIsReadTeach(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * [取得KEY_001_020] 取得是否閱讀過 onePayAPI 教學引導動畫
         */
        fun getOneAppIsReadTeach(context: Context, localMasterKey: LocalMasterKey): Boolean {
            // SharedPreferences
            val sp = getSystemFile(context)
            // SecurityAes is built before the read, even when nothing is stored.
            val aes = SecurityAes.app(localMasterKey)
            // No empty check here; the stored text, or "", goes straight to decrypt.
            val encrypt = sp.getString(KEY_001_IS_READ_TEACH, "")!!
            // "0" is the fallback given to decrypt, and only an exact "1" gives true, so any other
            // result reads as not read.
            return aes.decrypt(encrypt, "0") == "1"
        }


        /**
         * [清理-用戶層SP檔]
         *
         * @param context
         */
        fun clearUserFile(context: Context) {
            // Editor
            val editor = getUserFile(context).edit()
            // clear All
            editor.clear()
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * [更新KEY_002_EXCHANGE_SERVER_PUBLIC_KEY_XXX] ServerPublicKey資訊
         */
        fun setExchangeServerPublicKey(context: Context, id: String, publicKey: String) {
            // Fetches the master key and forwards id and key.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setExchangeServerPublicKey(context, masterKey, id, publicKey)
        }

        /**
         * [更新KEY_002_EXCHANGE_SERVER_PUBLIC_KEY_XXX] ServerPublicKey資訊
         */
        fun setExchangeServerPublicKey(context: Context, localMasterKey: LocalMasterKey, id: String, publicKey: String) {
            // Editor
            val editor = getUserFile(context).edit()
            // One SecurityAes encrypts both fields.
            val aes = SecurityAes.app(localMasterKey)
            // Id and key value go into one editor, so both change in the same apply and a reader
            // in this process never sees the new id with the old key.
            editor.putString(KEY_002_EXCHANGE_SERVER_PUBLIC_KEY_ID, aes.encrypt(id))
            // Stored in the user file, so clearUserFile removes both entries together.
            editor.putString(KEY_002_EXCHANGE_SERVER_PUBLIC_KEY_VALUE, aes.encrypt(publicKey))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 SharedPreferences KEY_002_EXCHANGE_SERVER_PUBLIC_KEY_VALUE
         */
        fun getExchangeServerPublicKey(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getExchangeServerPublicKey(context, masterKey)
        }

        /**
         * 取 SharedPreferences KEY_002_EXCHANGE_SERVER_PUBLIC_KEY_VALUE
         */
        fun getExchangeServerPublicKey(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing value gives "".
            val encrypt = sp.getString(KEY_002_EXCHANGE_SERVER_PUBLIC_KEY_VALUE, "")!!
            // No empty check and no fallback: the stored text, even when empty, goes to the
            // one-argument decrypt.
            return aes.decrypt(encrypt)
        }

        /**
         * 取 SharedPreferences KEY_002_EXCHANGE_SERVER_PUBLIC_KEY_ID
         */
        fun getExchangeServerPublicKeyID(context: Context): String {
            // Key lookup, then the key-taking reader for the id.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getExchangeServerPublicKeyID(context, masterKey)
        }

        /**
         * 取 SharedPreferences KEY_002_EXCHANGE_SERVER_PUBLIC_KEY_ID
         */
        fun getExchangeServerPublicKeyID(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing id gives "".
            val encrypt = sp.getString(KEY_002_EXCHANGE_SERVER_PUBLIC_KEY_ID, "")!!
            // Same decrypt path as the key value, with no empty check.
            return aes.decrypt(encrypt)
        }

        /**
         * [更新KEY_002_KEY_EXCHANGE_INFO] 儲存交換的資料 KeyExchangeInfo 至用戶層SP檔
         */
        fun setKeyExchangeInfo(context: Context, info: KeyExchangeInfo) {
            // Fetches the master key and forwards the exchange info.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setKeyExchangeInfo(context, masterKey, info)
        }

        /**
         * [更新KEY_002_KEY_EXCHANGE_INFO] 儲存交換的資料 KeyExchangeInfo 至用戶層SP檔
         */
        fun setKeyExchangeInfo(context: Context, localMasterKey: LocalMasterKey, info: KeyExchangeInfo) {
            // Editor
            val editor = getUserFile(context).edit()
            // SecurityAes for the JSON write.
            val aes = SecurityAes.app(localMasterKey)
            // KeyExchangeInfo
            val json = JsonUtil.newMoshi().adapter(KeyExchangeInfo::class.java).toJson(info)
            // Moshi JSON, then encrypted. clearUserFile removes it along with the rest of the user
            // file.
            editor.putString(KEY_002_KEY_EXCHANGE_INFO, aes.encrypt(json))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 KeyExchangeInfo
         */
        fun getKeyExchangeInfo(context: Context): KeyExchangeInfo? {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getKeyExchangeInfo(context, masterKey)
        }

        /**
         * 取 KeyExchangeInfo
         */
        fun getKeyExchangeInfo(context: Context, localMasterKey: LocalMasterKey): KeyExchangeInfo? {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing info gives "".
            val encrypt = sp.getString(KEY_002_KEY_EXCHANGE_INFO, "")!!
            // Decrypted with no empty check and no fallback.
            val decrypt = aes.decrypt(encrypt)
            // Nullable result: JsonUtil.fromJson decides what text that cannot be parsed turns
            // into.
            return JsonUtil.fromJson(decrypt, KeyExchangeInfo::class.java)
        }

        /**
         * [更新KEY_002_SECURITY_SESSION_ID] 存～SecurityRequest使用的sessionId
         */
        fun setSecuritySessionID(context: Context, sessionID: String) {
            // Fetches the master key and forwards the session id.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setSecuritySessionID(context, masterKey, sessionID)
        }

        /**
         * [更新KEY_002_SECURITY_SESSION_ID] 存～SecurityRequest使用的sessionId
         */
        fun setSecuritySessionID(context: Context, localMasterKey: LocalMasterKey, sessionID: String) {
            // Editor
            val editor = getUserFile(context).edit()
            // SecurityAes for the session write.
            val aes = SecurityAes.app(localMasterKey)
            // The session id lives in the user file, so clearUserFile removes it.
            editor.putString(KEY_002_SECURITY_SESSION_ID, aes.encrypt(sessionID))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 SharedPreferences KEY_002_SECURITY_SESSION_ID(SecurityRequest使用的sessionId)
         */
        fun getSecuritySessionID(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getSecuritySessionID(context, masterKey)
        }

        /**
         * 取 SharedPreferences KEY_002_SECURITY_SESSION_ID(SecurityRequest使用的sessionId)
         */
        fun getSecuritySessionID(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing session id gives "".
            val string = sp.getString(KEY_002_SECURITY_SESSION_ID, "")!!
            // The two-argument decrypt gets "" as its fallback. Most of the user-, application-
            // and state-file getters below follow this pattern.
            return aes.decrypt(string, "")
        }

        /**
         * [更新KEY_002_USER_INFO] 存～會員資訊WEA2001P回傳的Payload資訊
         */
        fun setUserInfo(context: Context, json: String) {
            // Fetches the master key and forwards the payload JSON.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setUserInfo(context, masterKey, json)
        }

        /**
         * [更新KEY_002_USER_INFO] 存～會員資訊WEA2001P回傳的Payload資訊
         */
        fun setUserInfo(context: Context, localMasterKey: LocalMasterKey, json: String) {
            // Editor
            val editor = getUserFile(context).edit()
            // SecurityAes for the payload write.
            val aes = SecurityAes.app(localMasterKey)
            // The whole payload JSON is encrypted as one value, so a partial update means writing
            // the full JSON again.
            editor.putString(KEY_002_USER_INFO, aes.encrypt(json))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 SharedPreferences KEY_002_USER_INFO
         */
        fun getUserInfo(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getUserInfo(context, masterKey)
        }

        /**
         * 取 SharedPreferences KEY_002_USER_INFO
         */
        fun getUserInfo(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing member info gives "".
            val string = sp.getString(KEY_002_USER_INFO, "")!!
            // Returns the decrypted JSON, with "" as the fallback.
            return aes.decrypt(string, "")
        }

        /**
         * [更新KEY_002_USER_CHECK_VERIFY_STATUS] 存～驗證安全資訊狀態
         */
        fun setUserCheckVerifyStatus(context: Context, json: String) {
            // Fetches the master key and forwards the status JSON.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setUserCheckVerifyStatus(context, masterKey, json)
        }

        /**
         * [更新KEY_002_USER_CHECK_VERIFY_STATUS] 存～驗證安全資訊狀態
         */
        fun setUserCheckVerifyStatus(context: Context, localMasterKey: LocalMasterKey, json: String) {
            // Goes to the user file, next to the login and session-change verification values.
            val editor = getUserFile(context).edit()
            // SecurityAes for the status write.
            val aes = SecurityAes.app(localMasterKey)
            // Encrypted as given; the JSON is not checked here.
            editor.putString(KEY_002_USER_CHECK_VERIFY_STATUS, aes.encrypt(json))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 SharedPreferences KEY_002_USER_CHECK_VERIFY_STATUS
         */
        fun getUserCheckVerifyStatus(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getUserCheckVerifyStatus(context, masterKey)
        }

        /**
         * 取 SharedPreferences KEY_002_USER_CHECK_VERIFY_STATUS
         */
        fun getUserCheckVerifyStatus(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing status gives "".
            val string = sp.getString(KEY_002_USER_CHECK_VERIFY_STATUS, "")!!
            // Fallback "" matches the other user-file getters.
            return aes.decrypt(string, "")
        }

        /**
         * [KEY_002_MEMBER_PREFERENCES]
         */
        suspend fun setMemberPreferences(context: Context, json: String) {
            // Both the key lookup and the nested call run on Dispatchers.IO.
            withContext(Dispatchers.IO) {
                val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
                // The inner overload calls withContext(IO) again; on the same dispatcher this does
                // not switch threads.
                setMemberPreferences(context, masterKey, json)
            }
        }

        /**
         * 會員偏好設定
         */
        suspend fun setMemberPreferences(context: Context, localMasterKey: LocalMasterKey, json: String) {
            // The work inside, including encryption, runs on the IO pool and ends in a
            // non-blocking apply.
            withContext(Dispatchers.IO) {
                // Editor
                val editor = getUserFile(context).edit()
                // SecurityAes for the preferences write.
                val aes = SecurityAes.app(localMasterKey)
                // The preferences JSON is encrypted as given under KEY_002_008.
                editor.putString(KEY_002_MEMBER_PREFERENCES, aes.encrypt(json))
                // EditCommit
                preferencesEditorApply(editor)
            }
        }

        /**
         * 取 KEY_002_MEMBER_PREFERENCES
         */
        fun getMemberPreferences(context: Context): String {
            // Not suspend, unlike the setter; inline key lookup on the calling thread.
            return getMemberPreferences(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * 取 KEY_002_MEMBER_PREFERENCES
         */
        fun getMemberPreferences(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing preferences give "".
            val string = sp.getString(KEY_002_MEMBER_PREFERENCES, "")!!
            // Returns the JSON with "" as the fallback.
            return aes.decrypt(string, "")
        }

        /**
         * [更新DX0001同步時間] 存～DX0001同步時間
         */
        fun setChatFriendListSyncTime(context: Context, dateTime: Date) {
            // Forwards to the key-taking overload; the return just passes along Unit.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setChatFriendListSyncTime(context, masterKey, dateTime)
        }

        /**
         * [更新DX0001同步時間] 存～DX0001同步時間
         */
        fun setChatFriendListSyncTime(context: Context, localMasterKey: LocalMasterKey, dateTime: Date) {
            // The sync time belongs to the user file, so clearUserFile removes it.
            val editor = getUserFile(context).edit()
            // SecurityAes for the timestamp write.
            val aes = SecurityAes.app(localMasterKey)
            // Stores dateTime.time, milliseconds since the epoch, through the Long encrypt
            // overload.
            editor.putString(KEY_002_CHAT_FRIEND_LIST_SYNC_TIME, aes.encrypt(dateTime.time))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 DX0001同步時間
         */
        fun getChatFriendListSyncTime(context: Context): Date? {
            // Inline key lookup, then the key-taking reader.
            return getChatFriendListSyncTime(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * 取 DX0001同步時間
         */
        fun getChatFriendListSyncTime(context: Context, localMasterKey: LocalMasterKey): Date? {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // -1L is both the fallback given to decrypt and the value meaning "no sync recorded".
            val decrypted = aes.decrypt(sp.getString(KEY_002_CHAT_FRIEND_LIST_SYNC_TIME, "")!!, -1L)
            // Example: a stored 1000L gives Date(1000); a result of -1L gives null.
            return if (decrypted == -1L) null else Date(decrypted)
        }

        /**
         * 儲存是否安全失敗次數過多 - verifySecurity()
         */
        fun setSecurityFailTooManyTimes(context: Context, isFail: Boolean) {
            // Forwards to the key-taking overload; the return just passes along Unit.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setSecurityFailTooManyTimes(context, masterKey, isFail)
        }

        /**
         * 儲存是否安全失敗次數過多 - verifySecurity()
         */
        fun setSecurityFailTooManyTimes(context: Context, localMasterKey: LocalMasterKey, isFail: Boolean) {
            // Goes to the user file.
            val editor = getUserFile(context).edit()
            // SecurityAes for the flag write.
            val aes = SecurityAes.app(localMasterKey)
            // true is stored as "1" and false as an empty string, not "0". The reader only checks
            // for "1", so false and a missing entry both read as false.
            editor.putString(KEY_002_SECURITY_FAIL_TOO_MANY_TIMES, aes.encrypt(if (isFail) "1" else ""))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取是否安全失敗次數過多 - verifySecurity()
         */
        fun getSecurityFailTooManyTimes(context: Context): Boolean {
            // Inline key lookup, then the key-taking reader.
            return getSecurityFailTooManyTimes(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * 取是否安全失敗次數過多 - verifySecurity()
         */
        fun getSecurityFailTooManyTimes(context: Context, localMasterKey: LocalMasterKey): Boolean {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing flag gives "".
            val string = sp.getString(KEY_002_SECURITY_FAIL_TOO_MANY_TIMES, "")!!
            // Only an exact "1" means too many failures.
            return "1" == aes.decrypt(string, "")
        }

        /**
         * [更新KEY_002_LOGIN_VERIFY_SECURITY] 存～verifySecurityStatus=AbstractResponseSecurityPayload.verifySecurityStatusForBelow，當verifySecurity()成功後，需依照API回應結果，設定此參數
         */
        fun setLoginVerifySecurity(context: Context, loginVerifySecurityStatus: String) {
            // Forwards the status string; the return passes along Unit.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setLoginVerifySecurity(context, masterKey, loginVerifySecurityStatus)
        }

        /**
         * [更新KEY_002_LOGIN_VERIFY_SECURITY] 存～verifySecurityStatus=AbstractResponseSecurityPayload.verifySecurityStatusForBelow，當verifySecurity()成功後，需依照API回應結果，設定此參數
         */
        fun setLoginVerifySecurity(context: Context, localMasterKey: LocalMasterKey, loginVerifySecurityStatus: String) {
            // Goes to the user file next to the session-change status.
            val editor = getUserFile(context).edit()
            // SecurityAes for the status write.
            val aes = SecurityAes.app(localMasterKey)
            // The status text is encrypted as given; any string is accepted.
            editor.putString(KEY_002_LOGIN_VERIFY_SECURITY, aes.encrypt(loginVerifySecurityStatus))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 SharedPreferences KEY_002_LOGIN_VERIFY_SECURITY
         */
        fun getLoginVerifySecurity(context: Context): String {
            // Inline key lookup, then the key-taking reader.
            return getLoginVerifySecurity(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * 取 SharedPreferences KEY_002_LOGIN_VERIFY_SECURITY
         */
        fun getLoginVerifySecurity(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing status gives "".
            val string = sp.getString(KEY_002_LOGIN_VERIFY_SECURITY, "")!!
            // Returns the stored status text, with "" as the fallback.
            return aes.decrypt(string, "")
        }

        /**
         * [更新KEY_002_CHANGE_SESSION_ID_VERIFY_SECURITY] 存～AbstractResponseSecurityPayload.verifySecurityStatusForBelow，當changeLoginSession()成功後，需依照API回應結果，設定此參數
         */
        fun setChangeSessionIDVerifySecurity(context: Context, changeSessionIdVerifySecurityStatus: String) {
            // Forwards the status string; the return passes along Unit.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setChangeSessionIDVerifySecurity(context, masterKey, changeSessionIdVerifySecurityStatus)
        }

        /**
         * [更新KEY_002_CHANGE_SESSION_ID_VERIFY_SECURITY] 存～AbstractResponseSecurityPayload.verifySecurityStatusForBelow，當changeLoginSession()成功後，需依照API回應結果，設定此參數
         */
        fun setChangeSessionIDVerifySecurity(context: Context, localMasterKey: LocalMasterKey, changeSessionIdVerifySecurityStatus: String) {
            // Goes to the user file, kept apart from KEY_002_LOGIN_VERIFY_SECURITY.
            val editor = getUserFile(context).edit()
            // SecurityAes for the status write.
            val aes = SecurityAes.app(localMasterKey)
            // Encrypted as given under KEY_002_012.
            editor.putString(KEY_002_CHANGE_SESSION_ID_VERIFY_SECURITY, aes.encrypt(changeSessionIdVerifySecurityStatus))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 SharedPreferences KEY_002_CHANGE_SESSION_ID_VERIFY_SECURITY
         */
        fun getChangeSessionIDVerifySecurity(context: Context): String {
            // Inline key lookup, then the key-taking reader.
            return getChangeSessionIDVerifySecurity(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * 取 SharedPreferences KEY_002_CHANGE_SESSION_ID_VERIFY_SECURITY
         */
        fun getChangeSessionIDVerifySecurity(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing status gives "".
            val string = sp.getString(KEY_002_CHANGE_SESSION_ID_VERIFY_SECURITY, "")!!
            // Fallback "" is the same as the login status getter.
            return aes.decrypt(string, "")
        }

        /**
         * [更新KEY_002_CUSTOM_EINVOICE] 外部用戶自定義電子發票載具條碼資訊
         */
        fun setCustomEInvoice(context: Context, customEInvoice: String) {
            // Inline key lookup; customEInvoice becomes the third argument of the other overload.
            setCustomEInvoice(context, LocalMasterKeyFactory.getLocalMasterKey(context), customEInvoice)
        }

        /**
         * [更新KEY_002_CUSTOM_EINVOICE] 外部用戶自定義電子發票載具條碼資訊
         */
        fun setCustomEInvoice(context: Context, localMasterKey: LocalMasterKey, changeSessionIdVerifySecurityStatus: String) {
            // Goes to the user file.
            val editor = getUserFile(context).edit()
            // SecurityAes for the carrier write.
            val aes = SecurityAes.app(localMasterKey)
            // Whatever string arrives in changeSessionIdVerifySecurityStatus, which the Context
            // overload fills with customEInvoice, is stored under KEY_002_CUSTOM_EINVOICE.
            editor.putString(KEY_002_CUSTOM_EINVOICE, aes.encrypt(changeSessionIdVerifySecurityStatus))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 KEY_002_CUSTOM_EINVOICE
         */
        fun getCustomEInvoice(context: Context): String {
            // Inline key lookup, then the key-taking reader.
            return getCustomEInvoice(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * 取 KEY_002_CUSTOM_EINVOICE
         */
        fun getCustomEInvoice(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing carrier text gives "".
            val string = sp.getString(KEY_002_CUSTOM_EINVOICE, "")!!
            // Returns the carrier text, with "" as the fallback.
            return aes.decrypt(string, "")
        }

        /**
         * [更新KEY_002_CARRIER_ALERT_NOT_SHOW] 存～載具號碼不存在時是否不再提示
         */
        fun setCarrierAlertNotShow(context: Context, notShowAgain: Boolean) {
            // Forwards the flag; the return passes along Unit.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setCarrierAlertNotShow(context, masterKey, notShowAgain)
        }

        /**
         * [更新KEY_002_CARRIER_ALERT_NOT_SHOW] 存～載具號碼不存在時是否不再提示
         */
        fun setCarrierAlertNotShow(context: Context, localMasterKey: LocalMasterKey, notShowAgain: Boolean) {
            // Example: notShowAgain true stores encrypted "1", and getCarrierAlertNotShow then
            // returns true; false stores "0".
            val notShowAgainString = if (notShowAgain) "1" else "0"
            // Goes to the user file, so clearUserFile brings the alert back.
            val editor = getUserFile(context).edit()
            // SecurityAes for the flag write.
            val aes = SecurityAes.app(localMasterKey)
            // Encrypted "1" or "0" under KEY_002_014.
            editor.putString(KEY_002_CARRIER_ALERT_NOT_SHOW, aes.encrypt(notShowAgainString))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 SharedPreferences KEY_002_CARRIER_ALERT_NOT_SHOW
         */
        fun getCarrierAlertNotShow(context: Context): Boolean {
            // Inline key lookup, then the key-taking reader.
            return getCarrierAlertNotShow(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * 取 SharedPreferences KEY_002_CARRIER_ALERT_NOT_SHOW
         */
        fun getCarrierAlertNotShow(context: Context, localMasterKey: LocalMasterKey): Boolean {
            // SharedPreferences
            val sp = getUserFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing flag gives "".
            val string = sp.getString(KEY_002_CARRIER_ALERT_NOT_SHOW, "")!!
            // Only "1" returns true; "0", "" or any other decrypted text returns false.
            return aes.decrypt(string, "") == "1"
        }

        /**
         * [清理-前台生命週期SP檔]
         *
         * @param context
         */
        fun clearAppFile(context: Context) {
            // Editor
            val editor = getApplicationFile(context).edit()
            // clear All
            editor.clear()
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * [更新KEY_003_001] 存～驗證安全資訊最後一次成功的系統時間(毫秒)
         */
        fun setVerifySecurityTimestamp(context: Context, timestamp: Long) {
            // Fetches the master key and forwards the millisecond timestamp.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setVerifySecurityTimestamp(context, masterKey, timestamp)
        }

        /**
         * [更新KEY_003_001] 存～驗證安全資訊最後一次成功的系統時間(毫秒)
         */
        fun setVerifySecurityTimestamp(context: Context, localMasterKey: LocalMasterKey, timestamp: Long) {
            // The SecurityAes is built before the editor here; nothing is written until apply, so
            // the order does not matter.
            val aes = SecurityAes.app(localMasterKey)
            // Editor
            val editor = getApplicationFile(context).edit()
            // Long encrypt overload, matched by decrypt(String, Long) in the reader.
            editor.putString(KEY_003_VERIFY_SECURITY_TIMESTAMP, aes.encrypt(timestamp))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 SharedPreferences KEY_003_VERIFY_SECURITY_TIMESTAMP
         */
        fun getVerifySecurityTimestamp(context: Context): Long {
            // Inline key lookup, then the key-taking reader.
            return getVerifySecurityTimestamp(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * 取 SharedPreferences KEY_003_VERIFY_SECURITY_TIMESTAMP
         */
        fun getVerifySecurityTimestamp(context: Context, localMasterKey: LocalMasterKey): Long {
            // SharedPreferences
            val aes = SecurityAes.app(localMasterKey)
            // After clearAppFile the key is gone and this read gives "", which is then decrypted
            // with 0L as the fallback.
            val encrypted = getApplicationFile(context).getString(KEY_003_VERIFY_SECURITY_TIMESTAMP, "")!!
            // Returns milliseconds, with 0L as the fallback.
            return aes.decrypt(encrypted, 0L)
        }

        /**
         * [更新KEY_003_002] 存～付款相關設定入口
         */
        fun setPaymentSettingEntrance(context: Context, timestamp: String) {
            // The parameter named timestamp is forwarded as paymentSettingEntrance; any string is
            // stored.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setPaymentSettingEntrance(context, masterKey, timestamp)
        }

        /**
         * [更新KEY_003_002] 存～付款相關設定入口
         */
        fun setPaymentSettingEntrance(context: Context, localMasterKey: LocalMasterKey, paymentSettingEntrance: String) {
            // SecurityAes built before the editor.
            val aes = SecurityAes.app(localMasterKey)
            // Editor
            val editor = getApplicationFile(context).edit()
            // The application file is used, so clearAppFile resets this entry.
            editor.putString(KEY_003_PAYMENT_SETTING_ENTRANCE, aes.encrypt(paymentSettingEntrance))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 KEY_003_PAYMENT_SETTING_ENTRANCE
         */
        fun getPaymentSettingEntrance(context: Context): String {
            // Inline key lookup, then the key-taking reader.
            return getPaymentSettingEntrance(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * 取 KEY_003_PAYMENT_SETTING_ENTRANCE
         */
        fun getPaymentSettingEntrance(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val aes = SecurityAes.app(localMasterKey)
            // Missing entry gives "".
            val encrypted = getApplicationFile(context).getString(KEY_003_PAYMENT_SETTING_ENTRANCE, "")!!
            // Returns the stored text, with "" as the fallback.
            return aes.decrypt(encrypted, "")
        }

        /**
         * [更新KEY_003_003] 存～首頁付款相關設定提醒入口
         */
        fun setHomepageBonusSwitchAlert(context: Context, timestamp: String) {
            // Forwards the string; the parameter called timestamp can hold any text.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setHomepageBonusSwitchAlert(context, masterKey, timestamp)
        }

        /**
         * [更新KEY_003_003] 存～首頁付款相關設定提醒入口
         */
        fun setHomepageBonusSwitchAlert(context: Context, localMasterKey: LocalMasterKey, timestamp: String) {
            // SecurityAes built before the editor.
            val aes = SecurityAes.app(localMasterKey)
            // Editor
            val editor = getApplicationFile(context).edit()
            // Encrypted as given under KEY_003_003 in the application file.
            editor.putString(KEY_003_HOMEPAGE_BONUS_SWITCH_ALERT, aes.encrypt(timestamp))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 KEY_003_HOMEPAGE_BONUS_SWITCH_ALERT
         */
        fun getHomepageBonusSwitchAlert(context: Context): String {
            // Inline key lookup, then the key-taking reader.
            return getHomepageBonusSwitchAlert(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * 取 KEY_003_HOMEPAGE_BONUS_SWITCH_ALERT
         */
        fun getHomepageBonusSwitchAlert(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val aes = SecurityAes.app(localMasterKey)
            // Missing entry gives "".
            val encrypted = getApplicationFile(context).getString(KEY_003_HOMEPAGE_BONUS_SWITCH_ALERT, "")!!
            // Returns the stored text, with "" as the fallback.
            return aes.decrypt(encrypted, "")
        }


        /**
         * [更新KEY_003_004] 存～智能付款相關開關狀態
         */
        fun setPaymentSwitchStatus(context: Context, switchStatus: Boolean) {
            // Unlike the other Context overloads, this one does not delegate; it repeats the body
            // with a key fetched inline. Both overloads must change together if the stored format
            // changes.
            val paymentSwitchStatusString = if (switchStatus) "1" else "0"
            // Master key fetched inline for this write.
            val aes = SecurityAes.app(LocalMasterKeyFactory.getLocalMasterKey(context))
            // Editor
            val editor = getApplicationFile(context).edit()
            // Stores encrypted "1" or "0".
            editor.putString(KEY_003_PAYMENT_SWITCH_STATUS, aes.encrypt(paymentSwitchStatusString))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * [更新KEY_003_004] 存～智能付款相關開關狀態
         */
        fun setPaymentSwitchStatus(localMasterKey: LocalMasterKey, context: Context, switchStatus: Boolean) {
            // The key comes first in this overload's parameter list, unlike every other key-taking
            // method in this file. It writes the same "1"/"0" text.
            val paymentSwitchStatusString = if (switchStatus) "1" else "0"
            val aes = SecurityAes.app(localMasterKey)
            // Editor
            val editor = getApplicationFile(context).edit()
            // Same key and format as the Context overload.
            editor.putString(KEY_003_PAYMENT_SWITCH_STATUS, aes.encrypt(paymentSwitchStatusString))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 PaymentSwitchStatus
         */
        suspend fun getPaymentSwitchStatus(context: Context, localMasterKey: LocalMasterKey): String {
            // Returns the decrypted "1"/"0" text, or the "" fallback, as a String rather than a
            // Boolean; callers compare it themselves.
            return withContext(Dispatchers.IO) {
                val aes = SecurityAes.app(localMasterKey)
                val encrypted = getApplicationFile(context).getString(KEY_003_PAYMENT_SWITCH_STATUS, "")!!
                // withContext returns this last expression.
                aes.decrypt(encrypted, "")
            }
        }

        /**
         * 取 PaymentSwitchStatus
         */
        suspend fun getPaymentSwitchStatus(context: Context): String {
            // The key lookup runs on the caller's dispatcher before the inner overload switches to
            // IO.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getPaymentSwitchStatus(context, masterKey)
        }

        /**
         * [更新KEY_003_005] 存～是否需要開啟手機截圖功能
         */
        fun setScreenShotStatus(context: Context, screenShotStatus: Boolean) {
            // Fetches the master key and forwards the flag.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setScreenShotStatus(context, masterKey, screenShotStatus)
        }

        /**
         * [更新KEY_003_005] 存～是否需要開啟手機截圖功能
         */
        fun setScreenShotStatus(context: Context, localMasterKey: LocalMasterKey, screenShotStatus: Boolean) {
            // true becomes "1", false becomes "0".
            val isOpenString = if(screenShotStatus) "1" else "0"
            // Editor
            val editor = getApplicationFile(context).edit()
            // SecurityAes for the flag write.
            val aes = SecurityAes.app(localMasterKey)
            // Stored in the application file, so clearAppFile resets it.
            editor.putString(KEY_003_SCREEN_SHOT_STATUS, aes.encrypt(isOpenString))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 ScreenShotStatus
         */
        fun getScreenShotStatus(context: Context, localMasterKey: LocalMasterKey): Boolean {
            // SharedPreferences
            val aes = SecurityAes.app(localMasterKey)
            // Missing status gives "".
            val encrypted = getApplicationFile(context).getString(KEY_003_SCREEN_SHOT_STATUS, "")!!
            // Only "1" means true; the "" fallback reads as false.
            return aes.decrypt(encrypted, "") == "1"
        }

        /**
         * 取 ScreenShotStatus
         */
        fun getScreenShotStatus(context: Context): Boolean {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getScreenShotStatus(context, masterKey)
        }

        /**
         * [更新KEY_004_006] 是否點擊 "Recha Bind 頁面上方的 tip 點擊後到首頁"，該點擊於首頁僅會提示一次
         */
        fun setTipHomeClicked(context: Context, clicked: String) {
            // Fetches the master key and forwards the clicked text.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setTipHomeClicked(context, masterKey, clicked)
        }

        /**
         * [更新KEY_004_006] 是否點擊 "Recha Bind 頁面上方的 tip 點擊後到首頁"，該點擊於首頁僅會提示一次
         */
        fun setTipHomeClicked(context: Context, localMasterKey: LocalMasterKey, clicked: String) {
            // Editor
            val editor = getApplicationFile(context).edit()
            // SecurityAes for the write.
            val aes = SecurityAes.app(localMasterKey)
            // KEY_003_TIP_TO_HOME has the same string as the state file's bind-tool-history key;
            // the two stay apart only because this one is written to the application file.
            editor.putString(KEY_003_TIP_TO_HOME, aes.encrypt(clicked))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 TipHomeClicked
         */
        fun getTipHomeClicked(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getTipHomeClicked(context, masterKey)
        }

        /**
         * 取 TipHomeClicked
         */
        fun getTipHomeClicked(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val aes = SecurityAes.app(localMasterKey)
            // Reads the application file, not the state file, matching the setter.
            val encrypted = getApplicationFile(context).getString(KEY_003_TIP_TO_HOME, "")!!
            // Returns the stored text, with "" as the fallback; the String is not turned into a
            // Boolean here.
            return aes.decrypt(encrypted, "")
        }

        /**
         * [更新KEY_003_007] 存～首頁遮蔽QRPaymot錢包編號的狀況
         */
        fun setOneAppIsShowingWalletNumber(context: Context, localMasterKey: LocalMasterKey, isShowing: Boolean) {
            // Editor
            val editor = getApplicationFile(context).edit()
            // SecurityAes for the flag write.
            val aes = SecurityAes.app(localMasterKey)
            // Encrypted "1" for showing, "0" otherwise.
            editor.putString(KEY_003_IS_SHOWING, aes.encrypt(if (isShowing) "1" else "0"))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * [更新KEY_003_007] 存～首頁遮蔽QRPaymot錢包編號的狀況
         */
        fun setOneAppIsShowingWalletNumber(context: Context, isShowing: Boolean) {
            // Fetches the master key and forwards the flag.
            val localMasterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            setOneAppIsShowingWalletNumber(context, localMasterKey, isShowing)
        }

        /**
         * [取得KEY_003_007] 取～首頁遮蔽QRPaymot錢包編號的狀況
         */
        fun getOneAppIsShowingWalletNumber(context: Context): Boolean {
            // Inline key lookup, then the key-taking reader.
            return getOneAppIsShowingWalletNumber(context, LocalMasterKeyFactory.getLocalMasterKey(context))
        }

        /**
         * [取得KEY_003_007] 取～首頁遮蔽QRPaymot錢包編號的狀況
         */
        fun getOneAppIsShowingWalletNumber(context: Context, localMasterKey: LocalMasterKey): Boolean {
            // SharedPreferences
            val sp = getApplicationFile(context)
            // SecurityAes built before the read.
            val aes = SecurityAes.app(localMasterKey)
            // 未設定時預設值為明文 "1"
            val encrypted = sp.getString(KEY_003_IS_SHOWING, "1") ?: "1"
            // An unset entry reads as true without decrypting, and so does any stored string equal
            // to "1"; otherwise the ciphertext is decrypted with "1" as fallback. Example: after
            // setting false, the ciphertext of "0" decrypts to "0" and this returns false.
            return encrypted == "1" || aes.decrypt(encrypted, "1") == "1"
        }

        /**
         * 存～會員狀態資訊
         */
        fun setStateFilePrefs(context: Context, localMasterKey: LocalMasterKey, prefsKey: String, prefsString: String) {
            // Editor
            val editor = getStateFile(context).edit()
            // General state-file writer: any key string is accepted. A caller key equal to one of
            // the KEY_004 strings overwrites that named entry.
            val aes = SecurityAes.app(localMasterKey)
            // The value is encrypted; the key name is stored in plain text.
            editor.putString(prefsKey, aes.encrypt(prefsString))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取　狀態資訊
         */
        fun getStateFilePrefs(context: Context, localMasterKey: LocalMasterKey, prefsKey: String): String {
            // SharedPreferences
            val sp = getStateFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // A missing key gives "".
            val encrypted = sp.getString(prefsKey, "")!!
            // One-argument decrypt with no empty check and no fallback. getBindToolHistory turns
            // an empty result into null.
            return aes.decrypt(encrypted)
        }

        /**
         * [清理－狀態資訊SP檔]
         *
         * @param context
         */
        fun clearStateFile(context: Context) {
            // Editor
            val editor = getStateFile(context).edit()
            // clear All
            editor.clear()
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 設置 自然人身分認證狀態
         */
        fun setAuthIdentityNoIdCard(context: Context, state: String) {
            // Forwards the state; the return passes along Unit.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setAuthIdentityNoIdCard(context, masterKey, state)
        }

        /**
         * 設置 自然人身分認證狀態
         */
        fun setAuthIdentityNoIdCard(context: Context, localMasterKey: LocalMasterKey, state: String) {
            // Editor
            val editor = getStateFile(context).edit()
            // SecurityAes for the state write.
            val aes = SecurityAes.app(localMasterKey)
            // Stored in the state file, so clearStateFile removes it.
            editor.putString(KEY_004_STATE_AUTH_IDENTITY_NO_IDCARD, aes.encrypt(state))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 自然人身分認證狀態
         */
        fun getAuthIdentityNoIdCard(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getAuthIdentityNoIdCard(context, masterKey)
        }

        /**
         * 取 自然人身分認證狀態
         */
        fun getAuthIdentityNoIdCard(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getStateFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing state gives "".
            val string = sp.getString(KEY_004_STATE_AUTH_IDENTITY_NO_IDCARD, "")!!
            // Returns the state text, with "" as the fallback.
            return aes.decrypt(string, "")
        }

        /**
         * 設置 法人代表狀態
         */
        fun setLegalRepState(context: Context, state: String) {
            // Forwards the state; the return passes along Unit.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setLegalRepState(context, masterKey, state)
        }

        /**
         * 設置 法人代表狀態
         */
        fun setLegalRepState(context: Context, localMasterKey: LocalMasterKey, state: String) {
            // Editor
            val editor = getStateFile(context).edit()
            // SecurityAes for the state write.
            val aes = SecurityAes.app(localMasterKey)
            // Stored under KEY_004_002 in the state file.
            editor.putString(KEY_004_STATE_LEGAL_REP, aes.encrypt(state))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 法人代表狀態
         */
        fun getLegalRepState(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getLegalRepState(context, masterKey)
        }

        /**
         * 取 法人代表狀態
         */
        fun getLegalRepState(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getStateFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing state gives "".
            val string = sp.getString(KEY_004_STATE_LEGAL_REP, "")!!
            // Returns the state text, with "" as the fallback.
            return aes.decrypt(string, "")
        }

        /**
         * 設置 外籍認證狀態
         */
        fun setAuthIdentityForeignerState(context: Context, state: String) {
            // Forwards the state; the return passes along Unit.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setAuthIdentityForeignerState(context, masterKey, state)
        }

        /**
         * 設置 外籍認證狀態
         */
        fun setAuthIdentityForeignerState(context: Context, localMasterKey: LocalMasterKey, state: String) {
            // Editor
            val editor = getStateFile(context).edit()
            // SecurityAes for the state write.
            val aes = SecurityAes.app(localMasterKey)
            // Stored under KEY_004_003 in the state file.
            editor.putString(KEY_004_STATE_AUTH_IDENTITY_FOREIGNER, aes.encrypt(state))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 外籍認證狀態
         */
        fun getAuthIdentityForeignerState(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getAuthIdentityForeignerState(context, masterKey)
        }

        /**
         * 取 外籍認證狀態
         */
        fun getAuthIdentityForeignerState(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getStateFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing state gives "".
            val string = sp.getString(KEY_004_STATE_AUTH_IDENTITY_FOREIGNER, "")!!
            // Returns the state text, with "" as the fallback.
            return aes.decrypt(string, "")
        }

        /**
         * 設置 法人代表文件上傳狀態
         */
        fun setUploadLegalRepDocumentState(context: Context, state: String) {
            // Forwards the state; the return passes along Unit.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setUploadLegalRepDocumentState(context, masterKey, state)
        }

        /**
         * 設置 法人代表文件上傳狀態
         */
        fun setUploadLegalRepDocumentState(context: Context, localMasterKey: LocalMasterKey, state: String) {
            // Editor
            val editor = getStateFile(context).edit()
            // SecurityAes for the state write.
            val aes = SecurityAes.app(localMasterKey)
            // Stored under KEY_004_004 in the state file.
            editor.putString(KEY_004_STATE_UPLOAD_LEGAL_REP_DOCUMENT, aes.encrypt(state))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 法人代表文件上傳狀態
         */
        fun getUploadLegalRepDocumentState(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getUploadLegalRepDocumentState(context, masterKey)
        }

        /**
         * 取 法人代表文件上傳狀態
         */
        fun getUploadLegalRepDocumentState(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getStateFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing state gives "".
            val string = sp.getString(KEY_004_STATE_UPLOAD_LEGAL_REP_DOCUMENT, "")!!
            // Returns the state text, with "" as the fallback.
            return aes.decrypt(string, "")
        }

        /**
         * 設置 身分識別狀態
         */
        fun setAuthIdentityState(context: Context, state: String) {
            // Forwards the state; the return passes along Unit.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return setAuthIdentityState(context, masterKey, state)
        }

        /**
         * 設置 身分識別狀態
         */
        fun setAuthIdentityState(context: Context, localMasterKey: LocalMasterKey, state: String) {
            // Editor
            val editor = getStateFile(context).edit()
            // SecurityAes for the state write.
            val aes = SecurityAes.app(localMasterKey)
            // Stored under KEY_004_005 in the state file.
            editor.putString(KEY_004_STATE_AUTH_IDENTITY, aes.encrypt(state))
            // EditCommit
            preferencesEditorApply(editor)
        }

        /**
         * 取 身分識別狀態
         */
        fun getAuthIdentityState(context: Context): String {
            // Key lookup, then the key-taking reader.
            val masterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
            return getAuthIdentityState(context, masterKey)
        }

        /**
         * 取 身分識別狀態
         */
        fun getAuthIdentityState(context: Context, localMasterKey: LocalMasterKey): String {
            // SharedPreferences
            val sp = getStateFile(context)
            // SecurityAes built before reading.
            val aes = SecurityAes.app(localMasterKey)
            // Missing state gives "".
            val string = sp.getString(KEY_004_STATE_AUTH_IDENTITY, "")!!
            // Returns the state text, with "" as the fallback.
            return aes.decrypt(string, "")
        }

        /**
         * 存～ Bind Tool History 狀態資訊
         */
        fun setBindToolHistory(context: Context,
                               localMasterKey: LocalMasterKey,
                               resGetBindToolHistory: ResGetBindToolHistory) {

            // Serializes with JsonUtil.anyToJson and stores the result through the general state
            // writer under KEY_004_006. getBindToolHistory reads it back with a Moshi adapter, so
            // both must agree on ResGetBindToolHistory's JSON form.
            return setStateFilePrefs(context,
                localMasterKey,
                KEY_004_STATE_BIND_TOOL_HISTORY,
                JsonUtil.anyToJson(resGetBindToolHistory))
        }

        /**
         * [取 Bind Tool History 狀態資訊]
         */
        fun getBindToolHistory(context: Context,
                               localMasterKey: LocalMasterKey): ResGetBindToolHistory? {
            // Goes through getStateFilePrefs, which decrypts with no fallback value.
            val json = getStateFilePrefs(context, localMasterKey, KEY_004_STATE_BIND_TOOL_HISTORY)

            // Empty text gives null without parsing, which covers a missing entry and a cleared
            // state file.
            return if (json.isNullOrEmpty()) {
                null
            } else {
                // Moshi's fromJson returns null for a JSON null and throws on malformed JSON;
                // nothing here catches it, so the exception reaches the caller.
                JsonUtil.newMoshi().adapter(ResGetBindToolHistory::class.java).fromJson(json)
            }
        }
    }
}
