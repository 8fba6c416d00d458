package com.belveren.trackingsdk

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Digests and the AES-CBC cipher of the tracking reports.
 */
object SecurityUtil {
    fun toSHA256(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())

    fun toSHA512(text: String): ByteArray = MessageDigest.getInstance("SHA-512").digest(text.toByteArray())

    fun encryptAes(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray = aes(Cipher.ENCRYPT_MODE, data, key, iv)

    fun decryptAes(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray = aes(Cipher.DECRYPT_MODE, data, key, iv)

    private fun aes(mode: Int, data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray =
        Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            doFinal(data)
        }
}
