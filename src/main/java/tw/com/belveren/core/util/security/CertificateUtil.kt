/*
 * Turns base64 text or raw bytes into X.509 certificates, loads them into an in-memory KeyStore
 * and builds a TrustManagerFactory from it, so TLS trust can be limited to the given certificates.
 * The certificate-array overload of getTrustManagerFactory chains getCertificatePinningKeyStore
 * into the KeyStore overload; passing a null store instead yields the platform's default trust.
 */
package tw.com.belveren.core.util.security

import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import tw.com.belveren.core.security.SecurityUtil
import tw.com.belveren.core.util.log.Logger

class CertificateUtil {
    companion object {

        private val logger = Logger(CertificateUtil::class.java.simpleName)

        @Throws(CertificateException::class)
        fun toCertificate(certificate: String): Certificate {
            // The string is base64-decoded through SecurityUtil, then parsed as certificate bytes
            // by the ByteArray overload.
            val certificateBytes = SecurityUtil.base64Decode(certificate)
            return toCertificate(certificateBytes)
        }

        @Throws(CertificateException::class)
        fun toCertificate(certificate: ByteArray): Certificate {
            val buf = ByteArrayInputStream(certificate)
            val cf = CertificateFactory.getInstance("X.509")
            // Bytes that cannot be parsed raise CertificateException; a successful result is cast
            // to X509Certificate.
            return cf.generateCertificate(buf) as X509Certificate
        }

        @Throws(
            KeyStoreException::class,
            IOException::class,
            NoSuchAlgorithmException::class,
            CertificateException::class
        )
        fun getCertificatePinningKeyStore(
            certificate: Array<Certificate>,
            certAliasPrefix: String = "ca"
        ): KeyStore {
            val keyStoreType = KeyStore.getDefaultType()
            val keyStore = KeyStore.getInstance(keyStoreType)
            // load(null, null) initialises an empty store; setCertificateEntry before it would
            // throw KeyStoreException.
            keyStore.load(null, null)
            for (i in certificate.indices) {
                // Aliases are the prefix plus the index, e.g. ca0 and ca1 for two certificates; an
                // empty array gives an empty store.
                keyStore.setCertificateEntry(certAliasPrefix + i, certificate[i])
            }
            return keyStore
        }

        @Throws(
            KeyStoreException::class,
            IOException::class,
            NoSuchAlgorithmException::class,
            CertificateException::class
        )
        fun getTrustManagerFactory(certificate: Array<Certificate>): TrustManagerFactory {
            return getTrustManagerFactory(getCertificatePinningKeyStore(certificate))
        }

        @Throws(NoSuchAlgorithmException::class, KeyStoreException::class)
        fun getTrustManagerFactory(keyStore: KeyStore?): TrustManagerFactory {
            val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
            val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
            tmf.init(keyStore)
            return tmf
        }

        @Throws(NoSuchAlgorithmException::class, KeyStoreException::class)
        fun getDefaultTrustManagerFactory(): TrustManagerFactory {
            // The cast selects the KeyStore overload, and init with a null store uses the
            // platform's default trust material.
            return getTrustManagerFactory(null as KeyStore?)
        }

        fun getPublicKeyString(cert: Certificate): String {
            // Base64-encodes the key's encoded form, which for an X.509 certificate is its
            // SubjectPublicKeyInfo.
            return SecurityUtil.base64EncodeToString(cert.publicKey.encoded)
        }
    }
}
