/*
 * Builds an OkHttpClient.Builder whose TLS trust comes from the certificates configured for env,
 * and create() runs pinCertificate() and then returns the builder. The pinning step converts
 * base64 certificates into a trust manager and a TLSv1.2 context, installs them and turns on
 * strict hostname checks. It installs the system default trust instead when env is 2, the list is
 * empty, or loading or converting throws. The builder is a single field, so every create() call on
 * an instance configures and returns that same builder.
 */
package tw.com.belveren.core.http

import java.security.cert.Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import tw.com.belveren.core.config.CertificateConfig
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.security.CertificateUtil

internal open class HttpClientFactory(protected val env: Int = 0) {
    protected val logger = Logger(this)
    protected val builder = OkHttpClient.Builder()

    protected open fun pinCertificate() {
        var isSetCertificate = true
        try {
            // This reset happens before any work, so the system fallback is skipped only if the
            // pinning branch reaches its end.
            isSetCertificate = false
            val base64List = CertificateConfig.getCertificates(env)
            // For example, env 0 with two entries pins both certificates, while env 2 always takes
            // the system fallback whatever the list holds.
            if (env != 2 && base64List.isNotEmpty()) {
                logger.log("addCertificatePinning, size= ${base64List.size}")
                val certificates =
                    Array<Certificate?>(base64List.size) { i -> CertificateUtil.toCertificate(base64List[i]) }
                pinCertificate(certificates)
                isSetCertificate = true
            }
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        if (!isSetCertificate) {
            // 至少複寫預設憑證
            pinSystemCertificate()
        }
    }

    protected fun pinCertificate(certificates: Array<Certificate?>) {
        try {
            // requireNoNulls throws if toCertificate returned any null. The catch below logs that
            // error and leaves the builder unchanged.
            val trustFactory = CertificateUtil.getTrustManagerFactory(certificates.requireNoNulls())
            // Only the first trust manager is handed to OkHttp, while the context below is built
            // with all of them.
            val trustManager = trustFactory.trustManagers[0] as X509TrustManager
            val context = SSLContext.getInstance(SSL_PROTOCOL)
            context.init(null, trustFactory.trustManagers, null)
            builder.sslSocketFactory(context.socketFactory, trustManager)
            // Adds the Apache strict hostname verifier on top of the pinned trust.
            builder.hostnameVerifier(org.apache.http.conn.ssl.SSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
    }

    protected fun pinSystemCertificate() {
        // 使用系統預設檢查
        logger.log("addSystemCertificate")
        try {
            val trustManager =
                CertificateUtil.getDefaultTrustManagerFactory().trustManagers[0] as X509TrustManager
            // Uses the default context and the default trust manager, and no hostname verifier is
            // set here.
            val context = SSLContext.getDefault()
            builder.sslSocketFactory(context.socketFactory, trustManager)
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
    }

    /**
     * Each call runs pinning again on the shared builder and replaces the socket factory set
     * before.
     */
    fun create(): okhttp3.OkHttpClient.Builder {
        pinCertificate()
        return builder
    }

    companion object {
        /**
         * Only the pinned path uses this protocol, through SSLContext.getInstance, while the
         * fallback uses the default context.
         */
        protected const val SSL_PROTOCOL = "TLSv1.2"
    }
}
