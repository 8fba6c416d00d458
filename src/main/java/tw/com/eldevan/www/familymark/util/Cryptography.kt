/*
 * Symmetric encryption helpers that differ only in how they derive the key and IV bytes. All of
 * them share one encrypt path and one decrypt path, each of which catches every exception, logs it
 * and returns an empty string.
 */
package tw.com.eldevan.www.familymark.util

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256/CBC with PKCS5 padding, Base64 text in and out. The vector is the MD5 of the key (or of
 * the fixed vector); the SHA-256 variants hash the key into its 32 bytes first. A failure gives "".
 */
object Cryptography {
    /**
     * Only its MD5 digest is used, as the IV of encryptAES256WithFixedVector.
     */
    private const val FIXED_VECTOR = "YOUR_FIXED_VECTOR"

    /**
     * The key's own bytes are the AES key, so the key must be 16, 24 or 32 bytes long or init
     * throws; a 32-character ASCII key gives AES-256.
     */
    fun encryptAES256(key: String, data: String): String = encrypt(key.toByteArray(), md5(key), data)

    fun decryptAES256(key: String, data: String): String = decrypt(key.toByteArray(), md5(key), data)

    fun encryptAES256WithFixedVector(key: String, data: String): String = encrypt(key.toByteArray(), md5(FIXED_VECTOR), data)

    /**
     * SHA-256 always yields 32 bytes, so key text of any length works here.
     */
    fun encryptWithSHA256Hashkey(key: String, data: String): String = encrypt(sha256(key), md5(key), data)

    fun decryptWithSHA256Hashkey(key: String, data: String): String = decrypt(sha256(key), md5(key), data)

    private fun encrypt(key: ByteArray, iv: ByteArray, data: String): String = try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        // NO_WRAP keeps the Base64 output on one line, with no line breaks.
        Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    } catch (e: Exception) {
        Logger.e("Cryptography", "encrypt exception : $e")
        ""
    }

    private fun decrypt(key: ByteArray, iv: ByteArray, data: String): String = try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)))
    } catch (e: Exception) {
        Logger.e("Cryptography", "decrypt exception : $e")
        ""
    }

    /**
     * Always 16 bytes, the AES block size that an IV needs.
     */
    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray())

    private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
}
