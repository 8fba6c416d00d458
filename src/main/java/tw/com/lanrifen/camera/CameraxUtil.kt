/*
 * Encrypts and decrypts byte arrays with AES in CBC mode, using a key derived from a password
 * string, and also makes random alphanumeric strings. encrypt and decrypt derive the key the same
 * way, with the same salt, iteration count and IV. Data therefore round-trips only when decrypt
 * gets exactly the password given to encrypt. Each call builds a fresh key factory and cipher and
 * keeps no state between calls. The class is internal, so only this module can reach it.
 */
package tw.com.lanrifen.camera

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

internal class CameraxUtil {

    companion object {
        /**
         * Decoded as UTF-8 on every call to give the algorithm name passed to
         * SecretKeyFactory.getInstance; if the platform lacks that algorithm,
         * NoSuchAlgorithmException is thrown.
         */
        private val ALGORITHM =
            byteArrayOf(80, 66, 75, 68, 70, 50, 87, 105, 116, 104, 72, 109, 97, 99, 83, 72, 65, 49)
        /**
         * A single 16-byte IV, matching the AES block size, shared by encrypt and decrypt; decrypt
         * recovers the plaintext only because it uses the same IV as encrypt.
         */
        private val ivSpec =
            IvParameterSpec(byteArrayOf(0xFF.toByte(), 0x34, 0xE2.toByte(), 0x47, 0x98.toByte(), 0x22, 0x69, 0xA7.toByte(), 0xA9.toByte(), 0x67, 0x78, 0x21, 0x96.toByte(), 0x90.toByte(), 0x22, 0x10))

        // placeholder salt, replace with the real value
        private val salt =
            byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00)

        @Throws(
            NoSuchPaddingException::class,
            NoSuchAlgorithmException::class,
            InvalidKeySpecException::class,
            InvalidKeyException::class,
            InvalidAlgorithmParameterException::class,
            IllegalBlockSizeException::class,
            BadPaddingException::class
        )
        /**
         * Derives a 256-bit key from pwd with 30 iterations, wraps its raw bytes as an AES key,
         * and encrypts with PKCS5 padding. Output length is the input length rounded up to the
         * next multiple of 16: 100 bytes give 112, and exactly 16 bytes give 32 because a full
         * padding block is added.
         */
        fun encrypt(pwd: String, data: ByteArray): ByteArray {

            val secretKeyFactory = SecretKeyFactory.getInstance(String(ALGORITHM, Charsets.UTF_8))
            val keySpec = PBEKeySpec(pwd.toCharArray(), salt, 30, 256)
            val secretKey = secretKeyFactory.generateSecret(keySpec)
            val secret: Key = SecretKeySpec(secretKey.encoded, "AES")

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            cipher.init(Cipher.ENCRYPT_MODE, secret, ivSpec)

            //將明文加密
            return cipher.doFinal(data)
        }

        @Throws(
            NoSuchPaddingException::class,
            NoSuchAlgorithmException::class,
            InvalidKeySpecException::class,
            InvalidKeyException::class,
            InvalidAlgorithmParameterException::class,
            IllegalBlockSizeException::class,
            BadPaddingException::class
        )
        /**
         * Reverses encrypt when given the same pwd. Input whose length is not a multiple of 16
         * fails with IllegalBlockSizeException. A wrong password usually surfaces as
         * BadPaddingException when the padding check fails.
         */
        fun decrypt(pwd: String, data: ByteArray): ByteArray {

            val secretKeyFactory = SecretKeyFactory.getInstance(String(ALGORITHM, Charsets.UTF_8))
            val keySpec = PBEKeySpec(pwd.toCharArray(), salt, 30, 256)
            val secretKey = secretKeyFactory.generateSecret(keySpec)
            val secret: Key = SecretKeySpec(secretKey.encoded, "AES")

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            cipher.init(Cipher.DECRYPT_MODE, secret, ivSpec)

            //將密文解密
            return cipher.doFinal(data)
        }

        /**
         * Builds length characters, each picked by first choosing one of three classes with equal
         * chance: a decimal digit, an uppercase ASCII letter at 65 plus 0 to 24, or a lowercase
         * one at 97 plus 0 to 24. A zero or negative length skips the loop and returns an empty
         * string.
         */
        fun genStringRandomly(length: Int): String {
            val stringBuilder = StringBuilder()
            val random = SecureRandom()
            for (i in 0 until length) {
                when (random.nextInt(3)) {
                    // append(Int) adds the number's decimal text, and nextInt(10) is 0 to 9, so
                    // this always adds exactly one character, e.g. 7 becomes "7".
                    0 -> stringBuilder.append(random.nextInt(10))
                    1 -> stringBuilder.append((65 + random.nextInt(25)).toChar())
                    2 -> stringBuilder.append((97 + random.nextInt(25)).toChar())
                }
            }

            return stringBuilder.toString()
        }
    }
}
