/*
 * Manages RSA and EC key pairs held in the Android Keystore. Each companion call loads a fresh
 * AndroidKeyStore instance and wraps it in a SystemKeyStore for alias checks, deletion and
 * certificate lookup. Generation picks a path by API level. From API 23 a KeyGenParameterSpec is
 * built and tried through callKeyPairGenerator, and if StrongBox is reported unavailable it is
 * tried again with a freshly built spec. Below API 23, RSA uses the older KeyPairGeneratorSpec. A
 * single companion lock serialises key pair generation and certificate reads across threads.
 */
package tw.com.belveren.core.security

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.StrongBoxUnavailableException
import androidx.annotation.RequiresApi
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.Certificate
import java.util.Calendar
import javax.security.auth.x500.X500Principal
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.security.CertificateUtil

/**
 * Thin instance wrapper in which each method forwards to the KeyStore passed at construction,
 * which must already be loaded.
 */
class SystemKeyStore(private val keyStore: KeyStore) {

    fun containsAlias(alias: String): Boolean {
        return keyStore.containsAlias(alias)
    }

    fun deleteEntry(alias: String) {
        keyStore.deleteEntry(alias)
    }

    /**
     * Reads share the companion lock with key generation, so a certificate is never read while
     * another thread is generating a pair.
     */
    fun getCertificate(alias: String): Certificate {
        synchronized(lock) {
            return keyStore.getCertificate(alias)
        }
    }

    fun getKey(alias: String, pwd: CharArray?): Key {
        return keyStore.getKey(alias, pwd)
    }

    companion object {

        private val logger = Logger(SystemKeyStore::class.java.simpleName)

        /**
         * Guards generateKeyPair and getCertificate; the initialize calls run outside it.
         */
        private val lock = Any()
        private const val KEYSTORE_PROVIDER = "AndroidKeyStore"

        const val KEY_ALGORITHM_RSA = "RSA"

        fun getSystemKeyStore(): SystemKeyStore {
            //Load keyStore object for key operations
            val kStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
            // AndroidKeyStore needs load(null, null) before any lookup, since this provider uses
            // no stream or password.
            kStore.load(null, null)
            return SystemKeyStore(kStore)
        }

        fun genKey(ctx: Context, key: KeyStoreKey<RsaKeySpec>): Certificate {
            val keyAlias = key.alias
            val keyStore = getSystemKeyStore()
            // Deleting first means the call replaces any existing entry under the alias with a
            // newly generated pair.
            if (keyStore.containsAlias(keyAlias)) {
                keyStore.deleteEntry(keyAlias)
            }

            genRsaKey(ctx, key)
            // The certificate is read from the same loaded instance after generation, so it
            // belongs to the new pair.
            return keyStore.getCertificate(keyAlias)
        }

        /**
         * Any exception, including keystore load failures, is logged and swallowed, so callers get
         * no signal when deletion fails.
         */
        fun deleteKey(alias: String) {
            try {
                val keyStore = getSystemKeyStore()
                if (keyStore.containsAlias(alias)) {
                    keyStore.deleteEntry(alias)
                }
            } catch (ex: Exception) {
                logger.exceptionLog(ex)
            }

        }

        /**
         * Returns an empty string when no entry exists under the alias. Otherwise it returns the
         * public key text that CertificateUtil derives from the entry's certificate.
         */
        fun getPublicKeyString(key: KeyStoreKey<RsaKeySpec>): String {
            val keyAlias = key.alias
            val keyStore = getSystemKeyStore()
            if (!keyStore.containsAlias(keyAlias)) {
                return ""
            }
            val cert = keyStore.getCertificate(keyAlias) ?: return ""
            return CertificateUtil.getPublicKeyString(cert)
        }

        @Throws(
            NoSuchProviderException::class,
            InvalidAlgorithmParameterException::class,
            NoSuchAlgorithmException::class
        )
        fun genRsaKey(context: Context, key: KeyStoreKey<RsaKeySpec>) {
            val alias = key.alias
            val keySpec = key.keySpec
            genRsaKey(context, alias, keySpec)
        }

        @Throws(
            NoSuchProviderException::class,
            InvalidAlgorithmParameterException::class,
            NoSuchAlgorithmException::class
        )
        private fun genRsaKey(context: Context, alias: String, keySpec: RsaKeySpec) {
            // Build.VERSION_CODES.M is API 23, where KeyGenParameterSpec becomes available;
            // earlier releases take the KeyPairGeneratorSpec route.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                genRsaKeyApi23(alias, keySpec)
            } else {
                genRsaKeyApiDeprecated(context, alias, keySpec)
            }
        }


        @Throws(
            NoSuchAlgorithmException::class,
            NoSuchProviderException::class,
            InvalidAlgorithmParameterException::class
        )
        @RequiresApi(Build.VERSION_CODES.M)
        private fun genRsaKeyApi23(alias: String, keySpec: RsaKeySpec) {
            val keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA,
                "AndroidKeyStore"
            )
            // The first attempt uses the builder passed through enableStrongBox.
            // callKeyPairGenerator reports false only when the platform throws
            // StrongBoxUnavailableException.
            val spec = enableStrongBox(newRsaKeyGenParameterSpecBuilder(alias, keySpec)).build()
            val success = callKeyPairGenerator(keyPairGenerator, spec)

            logKeyGen(success, spec)

            // The retry builds a fresh spec from the same alias and size. Its result is not
            // checked, so only exceptions signal a failure here.
            if (!success) {
                val fallbackSpec = newRsaKeyGenParameterSpecBuilder(alias, keySpec).build()
                callKeyPairGenerator(keyPairGenerator, fallbackSpec)
            }
        }

        @RequiresApi(Build.VERSION_CODES.M)
        private fun newRsaKeyGenParameterSpecBuilder(
            alias: String,
            keySpec: RsaKeySpec
        ): KeyGenParameterSpec.Builder {
            // The RSA key may encrypt, decrypt, sign and verify, using SHA-256 or SHA-512 digests
            // and PKCS#1 padding for both encryption and signatures. The size comes from the
            // caller's RsaKeySpec.
            val builder = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or
                    KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            )
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .setKeySize(keySpec.size)
            return builder
        }

        @Throws(
            NoSuchAlgorithmException::class,
            NoSuchProviderException::class,
            InvalidAlgorithmParameterException::class
        )
        private fun genRsaKeyApiDeprecated(context: Context, alias: String, keySpec: RsaKeySpec) {
            // The legacy spec needs a self-signed certificate with subject CN=<alias> and serial
            // number 10. It is valid from now for 30 years, so a key made now stays valid until
            // the same moment 30 years later.
            val start = Calendar.getInstance()
            val end = Calendar.getInstance()
            end.add(Calendar.YEAR, 30)
            val keyPairGeneratorSpec = KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(X500Principal("CN=$alias"))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.time)
                .setEndDate(end.time)
                .setKeySize(keySpec.size)
                .build()
            val keyPairGenerator =
                KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            keyPairGenerator.initialize(keyPairGeneratorSpec)
            synchronized(lock) {
                keyPairGenerator.generateKeyPair()
            }
        }

        @RequiresApi(Build.VERSION_CODES.M)
        private fun genKeyPair(keyPairGenerator: KeyPairGenerator, keyGenParameterSpec: KeyGenParameterSpec) {
            // initialize runs unlocked because each caller holds its own generator instance. Only
            // generateKeyPair, which writes the entry into the keystore, takes the shared lock.
            keyPairGenerator.initialize(keyGenParameterSpec)
            synchronized(lock) {
                keyPairGenerator.generateKeyPair()
            }
        }

        @Throws(InvalidAlgorithmParameterException::class)
        @RequiresApi(Build.VERSION_CODES.M)
        private fun callKeyPairGenerator(
            keyPairGenerator: KeyPairGenerator,
            keyGenParameterSpec: KeyGenParameterSpec
        ): Boolean {
            //try StrongBox
            var isSuccess = true
            // StrongBoxUnavailableException exists only from API 28 (P), so the catch is limited
            // to that range. Below it, every call that returns reports success, and all other
            // exceptions propagate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    genKeyPair(keyPairGenerator, keyGenParameterSpec)
                } catch (e: StrongBoxUnavailableException) {
                    isSuccess = false
                }

            } else {
                genKeyPair(keyPairGenerator, keyGenParameterSpec)
            }

            return isSuccess
        }

        @RequiresApi(Build.VERSION_CODES.M)
        private fun logKeyGen(isSuccess: Boolean, keyGenParameterSpec: KeyGenParameterSpec) {
            var isStrongBoxBacked = false
            // isStrongBoxBacked can be read only from API 28, so earlier releases always log
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                isStrongBoxBacked = keyGenParameterSpec.isStrongBoxBacked
            }
            logger.log("generate key $isSuccess, isStrongBoxBacked= $isStrongBoxBacked")
        }


        /**
         * Follows the same flow as genRsaKey but for an EC pair, except that there is no pre-23
         * path. Below API 23 the call returns without generating anything.
         */
        @Throws(InvalidAlgorithmParameterException::class, NoSuchProviderException::class, NoSuchAlgorithmException::class)
        fun genEccKey(context: Context, key: KeyStoreKey<EccKeySpec>) {
            val alias = key.alias
            val keySpec = key.keySpec
            genEccKey(context, alias, keySpec)
        }

        @Throws(InvalidAlgorithmParameterException::class, NoSuchProviderException::class, NoSuchAlgorithmException::class)
        private fun genEccKey(context: Context, alias: String, keySpec: EccKeySpec) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                genEccKeyApi23(alias, keySpec)
            }
        }

        @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, InvalidAlgorithmParameterException::class)
        @RequiresApi(Build.VERSION_CODES.M)
        private fun genEccKeyApi23(alias: String, keySpec: EccKeySpec) {
            //generate key
            val keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC,
                "AndroidKeyStore"
            )

            val spec = enableStrongBox(newEccKeyGenParameterSpecBuilder(alias, keySpec)).build()
            val success = callKeyPairGenerator(keyPairGenerator, spec)

            logKeyGen(success, spec)

            if (!success) {
                val fallbackSpec = newEccKeyGenParameterSpecBuilder(alias, keySpec).build()
                callKeyPairGenerator(keyPairGenerator, fallbackSpec)
            }
        }

        @RequiresApi(Build.VERSION_CODES.M)
        private fun newEccKeyGenParameterSpecBuilder(
            alias: String,
            keySpec: EccKeySpec
        ): KeyGenParameterSpec.Builder {
            // EC keys are limited to signing and verifying with SHA-256 or SHA-512. The size from
            // EccKeySpec selects the curve size.
            val builder = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            )
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setKeySize(keySpec.size)
            return builder
        }


        // Currently leaves the builder unchanged
        @RequiresApi(Build.VERSION_CODES.M)
        private fun enableStrongBox(builder: KeyGenParameterSpec.Builder): KeyGenParameterSpec.Builder {
            return builder
        }
    }
}
