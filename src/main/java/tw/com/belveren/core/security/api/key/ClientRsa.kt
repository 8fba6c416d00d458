/*
 * Uses the client's RSA private key from the system key store to sign request data and to decrypt
 * RSA-encrypted key info and notification text. The companion creates and deletes the key-store
 * entry under KEY. The private key is read once, at construction, so an instance built before
 * genKey runs holds null and keeps it. With no private key, sign and decodeNotification return an
 * empty string instead of throwing.
 */
package tw.com.belveren.core.security.api.key

import android.content.Context
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.SignatureException
import java.security.UnrecoverableKeyException
import java.security.cert.Certificate
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import tw.com.belveren.core.api.header.model.KeyInfo
import tw.com.belveren.core.security.KeyStoreKey
import tw.com.belveren.core.security.SecurityUtil
import tw.com.belveren.core.security.SystemKeyStore
import tw.com.belveren.core.security.api.DecodeKeyInfoI
import tw.com.belveren.core.security.api.SignRequestI
import tw.com.belveren.core.security.socket.DecodeNotificationI
import tw.com.belveren.core.util.StringUtil
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

/**
 * Construction reads the key store to load privateKey, which is why it can throw key-store
 * exceptions.
 */
internal class ClientRsa @Throws(
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    UnrecoverableKeyException::class
) constructor() : SignRequestI, DecodeKeyInfoI, DecodeNotificationI {

    companion object {
        val KEY = KeyStoreKey.apiKey

        fun genKey(ctx: Context): Certificate {
            return SystemKeyStore.genKey(ctx, KEY)
        }

        fun deleteKey() {
            SystemKeyStore.deleteKey(KEY.alias)
        }
    }

    private val logger = Logger(LogUtil.genTag(this), false)
    private val socketLogger = Logger(LogUtil.genTag(this), false)

    /**
     * Null when the alias is missing; getKey is called with no password.
     */
    private val privateKey = SystemKeyStore.getSystemKeyStore().run {
        if (containsAlias(KEY.alias)) {
            getKey(KEY.alias, null) as PrivateKey
        } else {
            null
        }
    }

    /**
     * Private key must be saved in [KEY] every time after installing this SDK
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class)
    override fun sign(data: ByteArray): String {

        // Logs the public key on every call, before signing.
        SystemKeyStore.getPublicKeyString(KEY).let {
            logger.prettyLines("Client RSA Pub key= $it")
        }

        return privateKey?.run {
            SecurityUtil.genRsaSign(this, data)
        } ?: ""
    }


    /**
     * Private key must be saved in [KEY] every time after installing this SDK
     */
    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun decodeKeyInfo(encKeyInfo: String): KeyInfo {
        val json = privateKey?.run {
            // Block RSA decryption with the spec of KEY, then bytes to text through StringUtil.
            StringUtil.toString(SecurityUtil.decryptBlockRsa(this, KEY.keySpec, encKeyInfo))
        } ?: ""

        // The decrypted JSON must parse into a KeyInfo; a null parse result ends in a
        // NullPointerException from the !! operator.
        val keyInfo = JsonUtil.fromJson(json, KeyInfo::class.java)!!

        logger.prettyLines(arrayOf("RES enc KeyInfo= $encKeyInfo"))

        return keyInfo
    }

    /**
     * Private key must be saved in [KEY] every time after installing this SDK
     */
    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun decodeNotification(encData: String): String {
        val message = privateKey?.run {
            // Same decryption as decodeKeyInfo, but the plain text is returned as is and logged
            // together with its ciphertext.
            StringUtil.toString(SecurityUtil.decryptBlockRsa(this, KEY.keySpec, encData))
        } ?: ""

        socketLogger.prettyLines(
            arrayOf("SNtf enc Data= $encData", "SNtf dec Data= $message")
        )

        return message
    }


}
