/*
 * Signs each outgoing request body and sends the result in the Signature header. Requests whose
 * URL path ApiIgnoreSign accepts are passed on unchanged. Otherwise the body bytes are copied out
 * through an okio Buffer and passed to a NetworkApiGuard created by NetworkApiGuardInitTask, and a
 * rebuilt request carries the signature. Any failure while signing reaches the caller as an
 * IOException. The two private verifyClientSign overloads check a signature against a public key
 * and only log the outcome.
 */
package tw.com.belveren.core.api.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import tw.com.belveren.core.api.component.NetworkApiGuardInitTask
import tw.com.belveren.core.api.constant.ApiIgnoreSign
import tw.com.belveren.core.api.header.HttpHeader
import tw.com.belveren.core.security.KeyStoreKey
import tw.com.belveren.core.security.SecurityUtil
import tw.com.belveren.core.security.SystemKeyStore
import tw.com.belveren.core.security.api.NetworkApiGuard
import tw.com.belveren.core.util.StringUtil
import tw.com.belveren.core.util.http.HttpUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

/**
 * Basic Http header interceptor
 *
 */
class ReqHeaderInterceptor: Interceptor {
    /**
     * Logger.
     */
    private val logger = Logger(LogUtil.genTag(this))

    /**
     * Intercept.
     *
     * @param chain
     * @return
     * @throws IOException
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the URL path, not the full URL, decides whether signing is skipped.
        val urlPath = HttpUtil.getUrlPath(request.url)
        logger.info("urlPath= $urlPath")


        // The ignore branch returns directly from intercept, so req is only assigned by the
        // signing branch.
        val req: Request = if (ApiIgnoreSign.isIgnore(urlPath)) {
            return chain.proceed(request)
        } else {
            val sign: String
            try {
                // A new guard is created for every signed request.
                val apiGuard: NetworkApiGuard = NetworkApiGuardInitTask().initSignReq()
                val requestBuffer = Buffer()
                // The body is written into a buffer to get the exact bytes that are signed; the
                // same body object is attached to the rebuilt request.
                request.body!!.writeTo(requestBuffer)
                val content = requestBuffer.clone().readByteArray()

                sign = apiGuard.signRequest(content)
            } catch (e: IOException) {
                throw e
            } catch (e: Exception) {
                throw IOException(e)
            }

            // origin request will be revised, need to create a new request
            request.newBuilder().apply {
                // header() replaces any existing Signature value instead of adding a second one.
                header(HttpHeader.SIGNATURE, sign)
                method(request.method, request.body)
            }.build()
        }

        return chain.proceed(req)
    }

    /**
     * Verify client sign.
     *
     * @param title
     * @param signature sign
     * @param content req content
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class, InvalidKeySpecException::class)
    private fun verifyClientSign(title: String, signature: String, content: ByteArray) {
        // Reads the public key stored in SystemKeyStore under KeyStoreKey.getApiKey() and passes
        // it to the four-argument overload.
        verifyClientSign(title, SystemKeyStore.getPublicKeyString(KeyStoreKey.getApiKey()), signature, content)
    }

    /**
     * Verify client sign.
     *
     * @param title
     * @param key Public Key
     * @param signature sign
     * @param content req content
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class, InvalidKeySpecException::class)
    private fun verifyClientSign(title: String, key: String, signature: String, content: ByteArray) {
        // The result is only logged; a failed check neither throws nor changes the request.
        val verify = SecurityUtil.verifyRsaSignature(key, content, signature)
        logger.prettyLines(title = title, lines = arrayOf(
            "Client RSA Pub key= \n\t\t$key",
            "signature= \n\t\t$signature",
            "content= \n\t\t${StringUtil.toString(content)}",
            "verify= $verify"
        ))
    }
}
