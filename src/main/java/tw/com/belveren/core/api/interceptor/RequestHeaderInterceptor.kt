/*
 * Rebuilds OkHttp requests whose form body's first field is named "Request", and hands every other
 * request to the wrapped ReqHeaderInterceptor. Unless ApiIgnoreSign exempts the URL path, the API
 * guard encodes that field into a lone "Data" field, adds ReqHttpHeaders entries and signs the new
 * body. runBlocking keeps the calling thread waiting until the rebuilt request's response returns.
 */
package tw.com.belveren.core.api.interceptor

import tw.com.belveren.core.api.header.ReqHttpHeaders
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import tw.com.belveren.core.api.component.NetworkApiGuardInitTask
import tw.com.belveren.core.api.constant.ApiIgnoreSign
import tw.com.belveren.core.util.http.HttpUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class RequestHeaderInterceptor(
    private val reqHeaderInterceptor: ReqHeaderInterceptor = ReqHeaderInterceptor()
) : Interceptor {

    private val logger = Logger(LogUtil.genTag(this), true)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val reqBody = originalRequest.body as? FormBody
        // A null or non-form body, or one whose first field has another name, skips this
        // interceptor's own logic entirely.
        if (reqBody == null || reqBody.name(0) != "Request") {
            return reqHeaderInterceptor.intercept(chain)
        }
        return runBlocking {
            val updatedRequest = originalRequest.newBuilder()
            val urlPath = HttpUtil.getUrlPath(originalRequest.url)
            logger.info("urlPath= $urlPath")
            // default is need sign
            if (!ApiIgnoreSign.isIgnore(urlPath)) {
                encryptBody(originalRequest, updatedRequest, reqBody)
            }
            val response = chain.proceed(updatedRequest.build())
            response
        }
    }

    // Replaces the form body with the encrypted data, adds the request headers and signs the new body.
    private suspend fun encryptBody(
        originalRequest: Request,
        updatedRequest: Request.Builder,
        reqBody: FormBody
    ) {
        coroutineScope {
            try {
                logger.log("REQ prepare params")
                val apiGuard = NetworkApiGuardInitTask.new(1).newOrGetApiGuard()
                val reqKeyInfo = apiGuard.genReqKeyInfo()

                logger.log("REQ prepare headers")
                // Header creation and body encoding run concurrently as children of this scope, so
                // a failure in one cancels the other.
                val headersDeferred = async {
                    ReqHttpHeaders.create(apiGuard, reqKeyInfo)
                }
                val reqDataDeferred = async {
                    apiGuard.reqJsonToEncodedString(reqBody.value(0))
                }
                // Only the first field's value is carried over, so any further fields of the
                // original form are dropped.
                val reqData = FormBody.Builder()
                    .add("Data", reqDataDeferred.await())
                    .build()
                updatedRequest.method(originalRequest.method, reqData)

                headersDeferred.await().let { map ->
                    map.forEach {
                        updatedRequest.addHeader(it.key, it.value)
                    }
                }
                // The signature covers the form-encoded bytes of the rebuilt body exactly as they
                // are written.
                val buffer = okio.Buffer()
                reqData.writeTo(buffer)
                updatedRequest.header(
                    "Signature",
                    apiGuard.signRequest(buffer.clone().readByteArray())
                )
            } catch (ie: java.io.IOException) {
                throw ie
            } catch (ex: Exception) {
                throw java.io.IOException(ex)
            }
        }
    }

}
