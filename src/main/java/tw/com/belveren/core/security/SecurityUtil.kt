/*
 * Wraps Android Keystore and JCE primitives for RSA encryption and signing, ECDSA signing, AES-CBC
 * encryption, Base64 conversion and random string generation. Entry points that take a keystore
 * alias look the key up in SystemKeyStore. They choose single-block or chunked RSA from the key
 * spec's block sizes and turn every exception into an empty result, while the lower-level
 * overloads throw to their caller instead. Most RSA routines and both verifiers hold the companion
 * monitor and the shared lock, so they run one at a time. Ciphertexts and signatures are passed
 * around as NO_WRAP Base64 strings and read back with the DEFAULT flag.
 */
package tw.com.belveren.core.security

import android.util.Base64
import com.belveren.trackingsdk.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.SignatureException
import java.security.UnrecoverableKeyException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Random
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import tw.com.belveren.core.security.model.AppKeyInfo
import tw.com.belveren.core.util.StringUtil
import tw.com.belveren.core.util.log.Logger

/**
 * Has no instance state; every member lives in the companion object and is called statically.
 */
class SecurityUtil {
    companion object {
        private val logger = Logger("SecurityUtil")

        /**
         * PKCS#1 v1.5 padding adds at least 11 bytes, so one RSA block carries at most the modulus
         * size minus 11 bytes of plaintext; keySpec.encryptBlock is the per-chunk limit this class
         * applies.
         */
        private const val RSA_MODE = "RSA/ECB/PKCS1Padding"

        /**
         * CBC needs a 16-byte IV that must be the same for encryption and decryption, and PKCS5
         * padding rounds the ciphertext up to the next multiple of 16 bytes, so 20 plaintext bytes
         * become 32.
         */
        private const val AES_MODE = "AES/CBC/PKCS5Padding"

        private const val RSA_SIGN_ALGORITHM = "SHA256withRSA"
        /**
         * Used only by the Ecc methods, which take keys passed in directly instead of looking them
         * up by alias.
         */
        private const val ECC_SIGN_ALGORITHM = "SHA256withECDSA"

        // 所有加解密、簽章共用的鎖
        private val lock = Any()


        /**
         * RSA 加密
         *
         * @param key 存在於 Android-Keystore System 的 key
         * @param plainText
         * @return Base64.NO_WRAP
         */
        fun encryptRsa(key: KeyStoreKey<RsaKeySpec>, plainText: ByteArray): String {
            // Returns "" both when the alias is absent and when any step throws, so a caller
            // cannot tell a missing key from a cipher failure.
            try {
                val keyStore = SystemKeyStore.getSystemKeyStore()
                if (keyStore.containsAlias(key.alias)) {
                    // Encryption needs only the public key taken from the alias's certificate.
                    val publicKey = keyStore.getCertificate(key.alias).publicKey

                    // 超過 block size
                    return if (plainText.size > key.keySpec.encryptBlock) {
                        encryptBlockRsa(publicKey, key.keySpec, plainText)
                    } else {
                        encryptRsa(publicKey, plainText)
                    }
                }
            } catch (e: Exception) {
                logger.exceptionLog(e)
            }

            return ""
        }

        /**
         * RSA 加密 (不超過 block size)
         *
         * @param publicKey 存在於 Android-Keystore System 的 key
         * @param plainText
         * @return Base64.NO_WRAP
         */
        @Throws(
            NoSuchAlgorithmException::class,
            NoSuchPaddingException::class,
            InvalidKeyException::class,
            IllegalBlockSizeException::class,
            BadPaddingException::class
        )
        /**
         * The annotation locks the companion object and the block then takes lock as well; every
         * method here that does both takes them in that same order.
         */
        @Synchronized
        fun encryptRsa(publicKey: PublicKey, plainText: ByteArray): String {
            synchronized(lock) {
                // A new Cipher is created on each call, so no cipher state carries over between
                // callers.
                val cipher: Cipher = Cipher.getInstance(RSA_MODE)
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)

                return base64EncodeToString(cipher.doFinal(plainText))
            }
        }

        /**
         * RSA 加密 (超過 block size)
         *
         * @param publicKeyString Base64.NO_WRAP
         * @return Base64.NO_WRAP
         */
        @Throws(
            NoSuchAlgorithmException::class,
            InvalidKeySpecException::class,
            NoSuchPaddingException::class,
            InvalidKeyException::class,
            IllegalBlockSizeException::class,
            BadPaddingException::class,
            IOException::class
        )
        /**
         * Takes a public key given as Base64 X.509 (SubjectPublicKeyInfo) bytes rather than a
         * keystore alias. Malformed key bytes throw InvalidKeySpecException to the caller. This
         * overload takes no lock itself; the overload it delegates to does.
         */
        fun encryptBlockRsa(
            publicKeyString: String,
            keySpec: RsaKeySpec,
            plainText: ByteArray
        ): String {
            val spec = X509EncodedKeySpec(Base64.decode(publicKeyString, Base64.DEFAULT))
            val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(spec)
            return encryptBlockRsa(publicKey, keySpec, plainText)
        }

        /**
         * RSA 加密 (超過 block size)
         *
         * @param publicKey 存在於 Android-Keystore System 的 key
         * @param plainText
         * @return Base64.NO_WRAP
         */
        @Throws(
            NoSuchAlgorithmException::class,
            NoSuchPaddingException::class,
            InvalidKeyException::class,
            IllegalBlockSizeException::class,
            BadPaddingException::class,
            IOException::class
        )
        @Synchronized
        fun encryptBlockRsa(publicKey: PublicKey, keySpec: RsaKeySpec, plainText: ByteArray): String {
            synchronized(lock) {
                // Cuts the plaintext into encryptBlock-sized slices, encrypts each with its own
                // doFinal and concatenates the outputs; doFinal leaves the cipher ready for the
                // next slice under the same key.
                val inputLen = plainText.size
                val out = ByteArrayOutputStream()

                val cipher: Cipher = Cipher.getInstance(RSA_MODE)
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)

                var offset = 0
                var i = 0
                var cache: ByteArray
                // With encryptBlock 245 and 600 input bytes, the slices are 245, 245 and 110
                // bytes, so three RSA blocks are written and the decrypt side must split them back
                // at one block output length each.
                while (inputLen - offset > 0) {
                    cache = if (inputLen - offset > keySpec.encryptBlock) {
                        cipher.doFinal(plainText, offset, keySpec.encryptBlock)
                    } else {
                        cipher.doFinal(plainText, offset, inputLen - offset)
                    }

                    out.write(cache, 0, cache.size)
                    i++
                    offset = keySpec.encryptBlock * i
                }
                val encryptedByte = out.toByteArray()
                out.close()

                return base64EncodeToString(encryptedByte)
            }
        }

        /**
         * RSA 解密
         *
         * @param key 存在於 Android-Keystore System 的 key
         * @param encryptedText Base64.NO_WRAP
         * @return
         */
        fun decryptRsa(key: KeyStoreKey<RsaKeySpec>, encryptedText: String): ByteArray {
            // Works like the alias form of encryptRsa but uses the private key, fetched with a
            // null password.
            try {
                val keyStore = SystemKeyStore.getSystemKeyStore()
                if (keyStore.containsAlias(key.alias)) {
                    val privateKey = keyStore.getKey(key.alias, null) as PrivateKey

                    // 超過 block size
                    return if (base64Decode(encryptedText).size > key.keySpec.decryptBlock) {
                        decryptBlockRsa(privateKey, key.keySpec, encryptedText)
                    } else {
                        decryptRsa(privateKey, encryptedText)
                    }
                }
            } catch (e: Exception) {
                // Padding, block-size and unrecoverable-key failures are treated as a broken key,
                // and its alias is deleted, so later calls with that alias find no entry and
                // return empty. Any other exception is only logged.
                when (e) {
                    is BadPaddingException,
                    is IllegalBlockSizeException,
                    is UnrecoverableKeyException -> {
                        // 刪除看起來是壞的 key
                        SystemKeyStore.deleteKey(key.alias)
                        // The report runs in a new IO coroutine scope that is never awaited, so
                        // decryptRsa returns its empty array before the report is sent.
                        CoroutineScope(Dispatchers.IO).launch {
                            Tracker.errorReport(
                                "catch decryptRsa",
                                "${e.stackTraceToString()}\n" +
                                        "encryptedText:${encryptedText}\n" +
                                        "encryptedBytes.size:${base64Decode(encryptedText).size}" +
                                        "key.keySpec.decryptBlock:${key.keySpec.decryptBlock}\n" +
                                        "key.keySpec.encryptBlock:${key.keySpec.encryptBlock}\n"
                            )
                        }
                    }

                    else -> logger.exceptionLog(e)
                }
            }

            // An empty array is the only failure signal, so callers must check its size.
            return ByteArray(0)
        }

        /**
         * RSA 解密 (不超過 block size)
         *
         * @param privateKey 存在於 Android-Keystore System 的 key
         * @param encryptedText Base64.NO_WRAP
         * @return
         */
        @Throws(
            NoSuchAlgorithmException::class,
            NoSuchPaddingException::class,
            InvalidKeyException::class,
            IllegalBlockSizeException::class,
            BadPaddingException::class
        )
        @Synchronized
        fun decryptRsa(privateKey: PrivateKey, encryptedText: String): ByteArray {
            synchronized(lock) {
                val cipher: Cipher = Cipher.getInstance(RSA_MODE)
                cipher.init(Cipher.DECRYPT_MODE, privateKey)
                // Invalid Base64 makes base64Decode throw IllegalArgumentException, which
                // propagates from this overload.
                return cipher.doFinal(base64Decode(encryptedText))
            }
        }

        /**
         * RSA 解密 (超過 block size)
         *
         * @param privateKey 存在於 Android-Keystore System 的 key
         * @param encryptedText Base64.NO_WRAP
         * @return
         */
        @Throws(
            NoSuchAlgorithmException::class,
            NoSuchPaddingException::class,
            InvalidKeyException::class,
            IllegalBlockSizeException::class,
            BadPaddingException::class,
            IOException::class
        )
        @Synchronized
        fun decryptBlockRsa(privateKey: PrivateKey, keySpec: RsaKeySpec, encryptedText: String): ByteArray {
            synchronized(lock) {
                // The ciphertext is expected to be a whole number of decryptBlock units; a short
                // last slice is still passed to doFinal as it is.
                val encryptedBytes = base64Decode(encryptedText)
                val inputLen = encryptedBytes.size
                val out = ByteArrayOutputStream()

                val cipher: Cipher = Cipher.getInstance(RSA_MODE)
                cipher.init(Cipher.DECRYPT_MODE, privateKey)

                var offset = 0
                var i = 0
                var cache: ByteArray
                while (inputLen - offset > 0) {
                    cache = if (inputLen - offset > keySpec.decryptBlock) {
                        cipher.doFinal(encryptedBytes, offset, keySpec.decryptBlock)
                    } else {
                        cipher.doFinal(encryptedBytes, offset, inputLen - offset)
                    }

                    out.write(cache, 0, cache.size)
                    i++
                    offset = keySpec.decryptBlock * i
                }

                val decryptedData = out.toByteArray()
                out.close()

                return decryptedData
            }
        }

        /**
         * RSA 簽章
         *
         * @param alias 存在於 Android-Keystore System 的 key alias
         * @param text 要簽名的原文
         * @return 簽名 Base64.NO_WRAP
         */
        fun genRsaSign(alias: String, text: ByteArray): String {
            // Returns "" for a missing alias or any signing failure.
            try {
                val keyStore = SystemKeyStore.getSystemKeyStore()
                if (keyStore.containsAlias(alias)) {
                    val privateKey = keyStore.getKey(alias, null) as PrivateKey
                    return genRsaSign(privateKey, text)
                }
            } catch (e: Exception) {
                logger.exceptionLog(e)
            }

            return ""
        }

        /**
         * RSA 簽章
         *
         * @param privateKey 存在於 Android-Keystore System 的 private key
         * @param text 要簽名的原文
         * @return 簽名 Base64.NO_WRAP
         */
        @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, SignatureException::class)
        @Synchronized
        fun genRsaSign(privateKey: PrivateKey, text: ByteArray): String {
            // The lock covers both building the Signature and calling sign().
            synchronized(lock) {
                val s = getRsaSignSignature(privateKey, text)
                return base64EncodeToString(s.sign())
            }
        }

        /**
         * Returns a Signature already initialised with the key and fed with text, so the caller
         * only has to call sign(). This method takes no lock of its own.
         */
        @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, SignatureException::class)
        fun getRsaSignSignature(privateKey: PrivateKey, text: ByteArray): Signature {
            val s: Signature = Signature.getInstance(RSA_SIGN_ALGORITHM)
            s.initSign(privateKey)
            s.update(text)

            return s
        }

        /**
         * 驗證簽章
         *
         * @param alias 存在於 Android-Keystore System 的 key alias
         * @param text 原始資料
         * @param sign Base64.NO_WRAP
         * @return
         */
        fun verifyRsaSignatureWithAlias(alias: String, text: ByteArray, sign: String): Boolean {
            // Returns false for a missing alias, a thrown error or a signature that does not
            // match, with no way to tell these apart.
            try {
                val keyStore = SystemKeyStore.getSystemKeyStore()
                if (keyStore.containsAlias(alias)) {
                    val publicKey = keyStore.getCertificate(alias).publicKey
                    return verifyRsaSignature(publicKey, text, sign)
                }
            } catch (e: Exception) {
                logger.exceptionLog(e)
            }

            return false
        }

        @Throws(
            NoSuchAlgorithmException::class,
            InvalidKeySpecException::class,
            InvalidKeyException::class,
            SignatureException::class
        )
        /**
         * Takes the public key as Base64 X.509 bytes, and any exception goes to the caller.
         */
        fun verifyRsaSignature(publicKeyString: String, text: ByteArray, sign: String): Boolean {
            val keySpec = X509EncodedKeySpec(Base64.decode(publicKeyString, Base64.DEFAULT))
            val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(keySpec)
            return verifyRsaSignature(publicKey, text, sign)
        }

        /**
         * 驗證簽章
         *
         * @param publicKey 公鑰
         * @param text 原始資料
         * @param sign Base64.NO_WRAP
         * @return
         */
        @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, SignatureException::class)
        @Synchronized
        fun verifyRsaSignature(
            publicKey: PublicKey,
            text: ByteArray,
            sign: String
        ): Boolean {
            synchronized(lock) {
                val s: Signature = Signature.getInstance(RSA_SIGN_ALGORITHM)
                s.initVerify(publicKey)
                s.update(text)

                // verify returns false when the signature does not match, while malformed
                // signature bytes can throw SignatureException instead.
                return s.verify(base64Decode(sign))
            }
        }

        /**
         * Unlike genRsaSign, this takes no lock. ECDSA signatures normally differ between calls on
         * the same input, so check them by verifying rather than by comparing strings.
         */
        @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, SignatureException::class)
        fun genEccSign(privateKey: PrivateKey, text: ByteArray): String {
            val s = getEccSignSignature(privateKey, text)
            return base64EncodeToString(s.sign())
        }

        @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, SignatureException::class)
        fun getEccSignSignature(privateKey: PrivateKey, text: ByteArray): Signature {
            val s: Signature = Signature.getInstance(ECC_SIGN_ALGORITHM)
            s.initSign(privateKey)
            s.update(text)

            return s
        }

        /**
         * Takes the raw signature bytes, unlike verifyRsaSignature, which expects Base64 text.
         */
        @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, SignatureException::class)
        @Synchronized
        fun verifyEccSignature(
            publicKey: PublicKey,
            text: ByteArray,
            signBytes: ByteArray
        ): Boolean {
            synchronized(lock) {
                val s: Signature = Signature.getInstance(ECC_SIGN_ALGORITHM)
                s.initVerify(publicKey)
                s.update(text)

                return s.verify(signBytes)
            }
        }

        /**
         * 24 random bytes give an AES-192 key, and 16 bytes match the AES block size that a CBC IV
         * needs. Both are returned Base64-encoded, so decode them with base64Decode before passing
         * them to encryptAes or decryptAes.
         */
        fun genAesKeyAndIvRandomly(): AppKeyInfo {
            val key = ByteArray(24)
            val random = SecureRandom()
            random.nextBytes(key)

            // IV (initial vector). is a fixed-size input to a cryptographic primitive that is typically required to be random or pseudorandom.
            val iv = ByteArray(16)
            random.nextBytes(iv)

            return AppKeyInfo(base64EncodeToString(key), base64EncodeToString(iv))
        }

        /**
         * Text goes through StringUtil to bytes, then through the ByteArray overload and
         * encryptAes. Each layer catches its own failures and returns an empty value.
         */
        fun encryptAesToString(plainText: String, key: ByteArray, iv: ByteArray): String {
            try {
                return encryptAesToString(StringUtil.toByteArray(plainText), key, iv)
            } catch (e: Exception) {
                logger.exceptionLog(e)
            }

            return ""
        }

        /**
         * @param plainText
         * @param key
         * @param iv
         * @return Base64.NO_WRAP
         */
        fun encryptAesToString(plainText: ByteArray, key: ByteArray, iv: ByteArray): String {
            try {
                // A failing encryptAes returns an empty array, which encodes to "", so failure
                // reaches the caller as "" either way.
                return base64EncodeToString(encryptAes(plainText, key, iv))
            } catch (e: Exception) {
                logger.exceptionLog(e)
            }

            return ""
        }

        /**
         * The key must be 16, 24 or 32 bytes and the iv exactly 16; otherwise init throws, the
         * error is logged and an empty array is returned.
         */
        fun encryptAes(plainText: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
            try {
                val cipher: Cipher = Cipher.getInstance(AES_MODE)
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(key, AES_MODE),
                    IvParameterSpec(iv)
                )

                return cipher.doFinal(plainText)
            } catch (e: Exception) {
                logger.exceptionLog(e)
            }

            return ByteArray(0)
        }

        /**
         * Malformed Base64 makes base64Decode throw, and the exception is caught here so the
         * result is "".
         */
        fun decryptAesToString(encryptedText: String, key: ByteArray, iv: ByteArray): String {
            try {
                return decryptAesToString(base64Decode(encryptedText), key, iv)
            } catch (e: Exception) {
                logger.exceptionLog(e)
            }

            return ""
        }

        /**
         * @param decodedBytes
         * @param key
         * @param iv
         * @return
         */
        fun decryptAesToString(decodedBytes: ByteArray, key: ByteArray, iv: ByteArray): String {
            try {
                // A failed decryption reaches StringUtil.toString as an empty array rather than as
                // an exception.
                return StringUtil.toString(decryptAes(decodedBytes, key, iv))
            } catch (e: Exception) {
                logger.exceptionLog(e)
            }

            return ""
        }

        /**
         * Key and IV must match those used for encryption; a wrong key usually surfaces as
         * BadPaddingException at doFinal, which is logged and turned into an empty array.
         */
        fun decryptAes(decodedBytes: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
            try {
                val cipher = Cipher.getInstance(AES_MODE)
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(key, AES_MODE),
                    IvParameterSpec(iv)
                )

                return cipher.doFinal(decodedBytes)
            } catch (e: Exception) {
                logger.exceptionLog(e)
            }

            return ByteArray(0)
        }

        /**
         * @param input
         * @return Base64.NO_WRAP
         */
        fun base64EncodeToString(input: ByteArray): String {
            /*
                NO_PADDING：編碼時省略等號
                NO_WRAP：不使用 MIME 格式規範的資料格式換行
                URL_SAFE：編碼時會把「+」與「/」置換成「-」與「_」，因此編碼後內容可以安全於網址傳輸使用
            */
            return Base64.encodeToString(input, Base64.NO_WRAP)
        }

        /**
         * @param encryptedText Base64.NO_WRAP
         * @return
         */
        fun base64Decode(encryptedText: String): ByteArray {
            // DEFAULT decoding reads the NO_WRAP output of base64EncodeToString back unchanged;
            // invalid Base64 throws IllegalArgumentException instead of returning an empty array.
            return Base64.decode(encryptedText, Base64.DEFAULT)
        }

        /**
         * A random alphanumeric sequence of the given length
         */
        fun genStringRandomly(length: Int): String {
            val value = StringBuilder()
            // A length of zero or less skips the loop and returns an empty string.
            val random: Random = SecureRandom()

            for (i in 0 until length) {
                // Each character first picks one of three classes with equal chance and then a
                // value within that class.
                val type = random.nextInt(3)
                when (type) {
                    0 -> {
                        // Appends one decimal digit, 0 to 9, as its text.
                        value.append(random.nextInt(10))
                    }
                    1 -> {
                        // Character codes 65 to 89.
                        value.append((random.nextInt(25) + 65).toChar())
                    }
                    2 -> {
                        // Character codes 97 to 121.
                        value.append((random.nextInt(25) + 97).toChar())
                    }
                }
            }

            return value.toString()
        }
    }
}
