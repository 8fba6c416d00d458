/*
 * Wraps one AES key and IV pair so callers can encrypt numbers, strings and bytes into strings and
 * decrypt them back, with all cipher work delegated to SecurityUtil. The companion creates and
 * persists a random app key pair, and rebuilds an instance from the Base64 text held by a
 * LocalMasterKey.
 */
package tw.com.belveren.core.security

import android.content.Context
import android.text.TextUtils
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.security.model.AppKeyInfo
import tw.com.belveren.core.util.StringUtil
import tw.com.belveren.core.util.log.Logger

class SecurityAes(private val key: ByteArray, private val iv: ByteArray) {


    fun encrypt(num: Long): String {
        return SecurityUtil.encryptAesToString(StringUtil.toString(num), key, iv)
    }

    fun encrypt(plainText: String): String {
        return SecurityUtil.encryptAesToString(plainText, key, iv)
    }

    fun encrypt(plainText: ByteArray): String {
        return SecurityUtil.encryptAesToString(plainText, key, iv)
    }

    /**
     * Returns defVal for empty input or when the decrypted text is not a whole number. For
     * example, a decrypted "42" yields 42, but "4.2" is logged and yields defVal. Failures inside
     * decryptAesToString are not caught here.
     */
    fun decrypt(encryptedText: String, defVal: Long): Long {
        if (TextUtils.isEmpty(encryptedText)) {
            return defVal
        }
        val tempDecryptStr = SecurityUtil.decryptAesToString(encryptedText, key, iv)
        var ret = defVal
        try {
            ret = tempDecryptStr.toLong()
        } catch (ex: NumberFormatException) {
            logger.exceptionLog(ex)
        }

        return ret
    }

    /**
     * Only empty input falls back to default; errors raised during decryption still propagate to
     * the caller.
     */
    fun decrypt(encryptedText: String, default: String): String {
        return when {
            encryptedText.isEmpty() -> default
            else -> SecurityUtil.decryptAesToString(encryptedText, key, iv)
        }
    }

    fun decrypt(encryptedText: String): String {
        return SecurityUtil.decryptAesToString(encryptedText, key, iv)
    }

    fun decrypt(encryptedText: ByteArray): String {
        return SecurityUtil.decryptAesToString(encryptedText, key, iv)
    }

    companion object {

        private val logger = Logger(SecurityAes::class.java.simpleName)

        /**
         * The random pair is stored through PrefsUtil before it is returned, and
         * LocalMasterKeyFactory later reads that stored pair.
         */
        fun genAppKeyAndIv(ctx: Context): AppKeyInfo {
            val appKeyInfo = SecurityUtil.genAesKeyAndIvRandomly()
            PrefsUtil.setAppKeyAndIv(ctx, appKeyInfo)
            return appKeyInfo
        }

        fun app(localMasterKey: LocalMasterKey): SecurityAes {
            val localKey = SecurityUtil.base64Decode(localMasterKey.keyInfo.key)
            val localIv = SecurityUtil.base64Decode(localMasterKey.keyInfo.iv)
            return SecurityAes(localKey, localIv)
        }
    }
}
