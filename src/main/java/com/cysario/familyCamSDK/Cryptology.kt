/*
 * Wraps AES encryption into string helpers that come in matching encrypt/decrypt pairs:
 * enigma/turing, enigma7/turing7, enigmaFixed/turingFixed, enigmaSHA/turingSHA, enigmaE7/turingE7
 * and enigmaG/turingG. Every CBC pair builds its key and IV the same way on both sides, so a
 * ciphertext only opens with the partner method and the same inputs. Encrypt methods emit
 * single-line Base64, and decrypt methods expect it back. The CBC methods log failures and return
 * "" instead of throwing. The digest helpers at the bottom supply the IV and key bytes.
 */
package com.cysario.familyCamSDK

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Cryptology {
    /**
     * Holds the two parts that enigmaG splits off the GCM output; turingG takes them
     * Base64-encoded and joins them again.
     */
    class GCMCiphertext(val encryptText: ByteArray, val tag: ByteArray)

    /**
     * The key is the UTF-8 bytes of seal, so seal must be 16, 24 or 32 bytes long for AES to
     * accept it. The IV is the 16-byte MD5 of seal. Any failure, such as a wrong key length, is
     * logged and gives "".
     */
    fun enigma(seal: String, data: String): String {
        Logger.d(TAG, "enigma data : $data")
        try {
            val key = SecretKeySpec(seal.toByteArray(), "AES")
            val iv: IvParameterSpec = IvParameterSpec(md5ByteArray(seal))
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            val encrypted: ByteArray = cipher.doFinal(data.toByteArray())
            // NO_WRAP keeps the Base64 on one line, and the turing methods decode with the same
            // flag.
            return String(Base64.encode(encrypted, Base64.NO_WRAP))
        }
        catch(e: Exception) {
            Logger.d(TAG, "enigma Exception : $e")
            return ""
        }
    }

    /**
     * Differs from enigma only in the padding name requested; decrypt with turing7.
     */
    fun enigma7(seal: String, data: String): String {
        Logger.d(TAG, "enigma7 data : $data")
        try {
            val key = SecretKeySpec(seal.toByteArray(), "AES")
            val iv: IvParameterSpec = IvParameterSpec(md5ByteArray(seal))
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            val encrypted: ByteArray = cipher.doFinal(data.toByteArray())
            return String(Base64.encode(encrypted, Base64.NO_WRAP))
        }
        catch(e: Exception) {
            Logger.d(TAG, "enigma7 Exception : $e")
            return ""
        }
    }

    /**
     * Takes the IV from the MD5 of fixed instead of seal, so turingFixed must get the same fixed
     * string as well as the same seal.
     */
    fun enigmaFixed(seal: String, data: String, fixed: String): String {
        Logger.d(TAG, "enigmaFixed data : $data")
        try {
            val key = SecretKeySpec(seal.toByteArray(), "AES")
            val iv: IvParameterSpec = IvParameterSpec(md5ByteArray(fixed))
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            val encrypted: ByteArray = cipher.doFinal(data.toByteArray())
            return String(Base64.encode(encrypted, Base64.NO_WRAP))
        }
        catch(e: Exception) {
            Logger.d(TAG, "enigmaFixed Exception : $e")
            return ""
        }
    }

    /**
     * The key bytes are the 32-byte SHA-256 digest of seal rather than seal itself, so only
     * turingSHA, which derives them the same way, can reverse this.
     */
    fun enigmaSHA(seal: String, data: String): String {
        Logger.d(TAG, "enigmaSHA data : $data")
        try {
            val key = SecretKeySpec(sha256ByteArray(seal), "HmacSHA256")
            val iv: IvParameterSpec = IvParameterSpec(md5ByteArray(seal))
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            val encrypted: ByteArray = cipher.doFinal(data.toByteArray())
            return String(Base64.encode(encrypted, Base64.NO_WRAP))
        }
        catch(e: Exception) {
            Logger.d(TAG, "enigmaSHA Exception : $e")
            return ""
        }
    }

    /**
     * Reverses enigma by Base64-decoding and then decrypting with the same key and IV derivation.
     * A wrong seal, a bad padding or malformed Base64 all give "". A truly empty plaintext also
     * gives "", so callers cannot tell it from a failure.
     */
    fun turing(seal: String, data: String): String {
        Logger.d(TAG, "turing data : $data")
        try {
            val key = SecretKeySpec(seal.toByteArray(), "AES")
            val iv: IvParameterSpec = IvParameterSpec(md5ByteArray(seal))
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            val decrypted: ByteArray = cipher.doFinal(Base64.decode(data.toByteArray(), Base64.NO_WRAP))
            return String(decrypted)
        }
        catch(e: Exception) {
            Logger.d(TAG, "turing Exception : $e")
            return ""
        }
    }

    /**
     * Reverses enigma7 with the same padding name.
     */
    fun turing7(seal: String, data: String): String {
        Logger.d(TAG, "turing7 data : $data")
        try {
            val key = SecretKeySpec(seal.toByteArray(), "AES")
            val iv: IvParameterSpec = IvParameterSpec(md5ByteArray(seal))
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            val decrypted: ByteArray = cipher.doFinal(Base64.decode(data.toByteArray(), Base64.NO_WRAP))
            return String(decrypted)
        }
        catch(e: Exception) {
            Logger.d(TAG, "turing7 Exception : $e")
            return ""
        }
    }

    /**
     * Reverses enigmaFixed and needs the same seal and fixed string.
     */
    fun turingFixed(seal: String, data: String, fixed: String): String {
        Logger.d(TAG, "turingFixed data : $data")
        try {
            val key = SecretKeySpec(seal.toByteArray(), "AES")
            val iv: IvParameterSpec = IvParameterSpec(md5ByteArray(fixed))
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            val decrypted: ByteArray = cipher.doFinal(Base64.decode(data.toByteArray(), Base64.NO_WRAP))
            return String(decrypted)
        }
        catch(e: Exception) {
            Logger.d(TAG, "turingFixed Exception : $e")
            return ""
        }
    }

    /**
     * Reverses enigmaSHA and builds the key bytes from the SHA-256 of seal.
     */
    fun turingSHA(seal: String, data: String): String {
        Logger.d(TAG, "turingSHA data : $data")
        try {
            val key = SecretKeySpec(sha256ByteArray(seal), "HmacSHA256")
            val iv: IvParameterSpec = IvParameterSpec(md5ByteArray(seal))
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            val decrypted: ByteArray = cipher.doFinal(Base64.decode(data.toByteArray(), Base64.NO_WRAP))
            return String(decrypted)
        }
        catch(e: Exception) {
            Logger.d(TAG, "turingSHA Exception : $e")
            return ""
        }
    }

    /**
     * The IV comes from E7ByteArray(timestamp) with the default isCBCMode false, which gives 16
     * bytes. A timestamp with any non-digit character makes digitToInt throw, which is caught here
     * and gives "".
     */
    fun enigmaE7(seal: String, timestamp: String, data: String): String {
        Logger.d(TAG, "enigmaE7 data : $data")
        try {
            val key = SecretKeySpec(seal.toByteArray(), "AES")
            val iv: IvParameterSpec = IvParameterSpec(E7ByteArray(timestamp))
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            val encrypted: ByteArray = cipher.doFinal(data.toByteArray())
            return String(Base64.encode(encrypted, Base64.NO_WRAP))
        }
        catch(e: Exception) {
            Logger.d(TAG, "enigma Exception : $e")
            return ""
        }
    }

    /**
     * Needs the exact timestamp string that enigmaE7 used, because the IV is derived from it
     * again.
     */
    fun turingE7(seal: String, timestamp: String, data: String): String {
        Logger.d(TAG, "turingE7 data : $data")
        try {
            val key = SecretKeySpec(seal.toByteArray(), "AES")
            val iv: IvParameterSpec = IvParameterSpec(E7ByteArray(timestamp))
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            val decrypted: ByteArray = cipher.doFinal(Base64.decode(data.toByteArray(), Base64.NO_WRAP))
            return String(decrypted)
        }
        catch(e: Exception) {
            Logger.d(TAG, "enigma Exception : $e")
            return ""
        }
    }

    /**
     * The caller supplies the IV, so no IV is derived from seal here. Any failure returns a
     * GCMCiphertext with two empty arrays rather than throwing.
     */
    fun enigmaG(seal: String, iv: ByteArray, data: String, additives: String = "", tagLength: Int = 16): GCMCiphertext {
        try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val key = SecretKeySpec(seal.toByteArray(), "AES")
            // tagLength counts bytes, but GCMParameterSpec wants bits, so the default 16 becomes
            // 128.
            val spec = GCMParameterSpec(tagLength * 8, IvParameterSpec(iv).iv)
            cipher.init(Cipher.ENCRYPT_MODE, key, spec)
            // AAD has to be fed in before doFinal, and empty additives skip it. turingG takes no
            // AAD, so it can only open output that was sealed with empty additives.
            if (additives.length > 0) {
                cipher.updateAAD(additives.toByteArray())
            }
            val ciphertext = cipher.doFinal(data.toByteArray())
            
            // doFinal returns the ciphertext with the tag appended. For 5 bytes of data and
            // tagLength 16 the result is 21 bytes: encryptText is bytes 0 to 4 and tag is bytes 5
            // to 20.
            return GCMCiphertext(ciphertext.copyOfRange(0, ciphertext.size - tagLength), ciphertext.copyOfRange(ciphertext.size - tagLength, ciphertext.size))
        }
        catch(e: Exception) {
            return GCMCiphertext(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Unlike the other decrypt methods, this one has no try, so a bad key, bad Base64 or a tag
     * mismatch throws to the caller.
     */
    fun turingG(seal: String, iv: ByteArray, data: String, tag: String, tagLength: Int = 16): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val key = SecretKeySpec(seal.toByteArray(), "AES")
        val spec = GCMParameterSpec(tagLength * 8, iv)
        // The caller must Base64-encode the raw arrays from GCMCiphertext before passing them in.
        val ciphertext = Base64.decode(data, Base64.DEFAULT)
        val tagBinary = Base64.decode(tag, Base64.DEFAULT)
        cipher.init(Cipher.DECRYPT_MODE, key, spec)
        // The JCA GCM decrypter expects the tag at the end of the ciphertext, so the two parts are
        // joined again in that order.
        val plaintext = cipher.doFinal(ciphertext + tagBinary)
        return String(plaintext)
    }

    /**
     * Null or empty input returns "" without hashing. Otherwise the result is 32 lowercase hex
     * characters.
     */
    fun md5String(data: String?): String {
        Logger.d(TAG, "md5String data : $data")
        if (data == null || data.length == 0) return ""
        var md5En: String = ""
        try {
            val md5: MessageDigest = MessageDigest.getInstance("MD5")
            val md5Data: ByteArray = md5.digest(data.toByteArray())
            val md5Sb = StringBuilder()
            for (i in md5Data.indices) {
                // Masking with 0xFF stops a negative byte from widening. Without it, byte -1 would
                // print as ffffffff instead of ff.
                var tempStr: String = Integer.toHexString(0xFF.and(md5Data[i].toInt()))
                // Single-digit hex gets a leading zero so every byte takes two characters, for
                // example 0x0a becomes "0a".
                if (tempStr.length == 1) {
                    tempStr = "0$tempStr"
                }
                md5Sb.append(tempStr)
            }
            md5En = md5Sb.toString()
        }
        catch(e: Exception) {
            Logger.d(TAG, "md5String Exception : $e")
        }
        return md5En
    }

    /**
     * Returns null for null input, and otherwise the 16-byte digest that the CBC methods use as
     * their IV.
     */
    fun md5ByteArray(data: String?): ByteArray? {
        Logger.d(TAG, "md5ByteArray")
        var md5ByteArray: ByteArray? = null
        data?.let {
            try {
                val md5: MessageDigest = MessageDigest.getInstance("MD5")
                md5ByteArray = md5.digest(it.toByteArray())
            }
            catch(e: Exception) {
                Logger.d(TAG, "md5ByteArray Exception : $e")
            }
        }
        return md5ByteArray
    }

    /**
     * Returns null for null input, and otherwise the 32-byte digest.
     */
    fun sha256ByteArray(data: String?): ByteArray? {
        Logger.d(TAG, "sha56ByteArray")
        var sha256ByteArray: ByteArray? = null
        data?.let {
            try {
                val sha256: MessageDigest = MessageDigest.getInstance("SHA-256")
                sha256ByteArray = sha256.digest(it.toByteArray())
            }
            catch(e: Exception) {
                Logger.d(TAG, "md5ByteArray Exception : $e")
            }
        }
        return sha256ByteArray
    }

    // Squares each digit of the doubled input, pads to 32 characters and takes the first 12 (CBC) or 16 characters
    fun E7ByteArray(data: String, isCBCMode: Boolean = false): ByteArray {
        // Example: "12" is doubled to "1212" and squared digit by digit to "1414". That is padded
        // with zeros to 32 characters, and the first 16, "1414000000000000", are returned.
        val dataLast: String = data + data
        val sb = StringBuffer()
        for (i in 0 until dataLast.length) {
            val currentString = dataLast[i]
            // digitToInt throws on any non-digit. A square can take two characters (9 gives 81),
            // so sb may grow past 32 and then no padding is added.
            sb.append(currentString.digitToInt() * currentString.digitToInt())
        }
        if (sb.length < 32) {
            while (sb.length < 32) {
                sb.append("0")
            }
        }
        // The ranges are inclusive, so 0..11 takes 12 characters and 0..15 takes 16.
        return sb.toString().substring(if (isCBCMode) 0..11 else 0..15).toByteArray()
    }

    /**
     * Returns an uninitialised cipher, so the caller must call init with a key and IV before using
     * it.
     */
    fun getBiometricCipher(): Cipher {
        return Cipher.getInstance("AES/CBC/PKCS7Padding")
    }

    /**
     * Log tag shared by every Logger.d call in this object.
     */
    private val TAG: String = "Cryptology"
}
