/*
 * Decrypts and verifies OkHttp responses to requests whose form body starts with a field named
 * "Request"; any other request goes to VerifyResSignInterceptor, which only checks the signature.
 * The raw body is parsed into BaseEncResponse, ignored paths return the response untouched, and a
 * bad transCode throws before any key handling. The NetworkApiGuard must receive the KeyInfo
 * header through decodeResKeyInfoAndSet before decryptBody and verifySignature use it. Both run as
 * async children of runBlocking and are awaited, so an exception from either escapes intercept.
 */
package tw.com.belveren.core.api.interceptor

import android.text.TextUtils

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException

import java.io.IOException
import java.net.HttpURLConnection

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import tw.com.belveren.core.api.component.NetworkApiGuardInitTask
import tw.com.belveren.core.api.constant.ApiIgnoreSign
import tw.com.belveren.core.api.constant.ApiRtnCode
import tw.com.belveren.core.api.constant.ApiTransCode
import tw.com.belveren.core.api.exception.HttpStatusCodeException
import tw.com.belveren.core.api.exception.ReqSignVerifyFalseException
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.exception.ResSignVerifyFalseException
import tw.com.belveren.core.api.exception.ResTransCodeException
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.security.api.NetworkApiGuard
import tw.com.belveren.core.util.http.HttpResponseUtil
import tw.com.belveren.core.util.http.HttpUtil
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class ResponseInterceptor(
    private val verifyResSignInterceptor: VerifyResSignInterceptor = VerifyResSignInterceptor()
) : Interceptor {
    internal val logger = Logger(LogUtil.genTag(this))

    @Suppress("BlockingMethodInNonBlockingContext")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBody = chain.request().body

        // Only encrypted form requests go through decryption; the rest only get the signature check
        if ((requestBody as? FormBody)?.name(0) != "Request") {
            // A null or non-form body casts to null, which also differs from "Request", so it is
            // delegated here.
            return verifyResSignInterceptor.intercept(chain)
        }

        // Async children with no dispatcher run on this blocked thread, so the two blocks below
        // run one after the other, not in parallel.
        return runBlocking {
            val request = chain.request()
            val response = chain.proceed(request)

            logger.log("intercept start")
            val newResponseBuilder = response.newBuilder()
            if (response.code != HttpURLConnection.HTTP_OK)
                throw HttpStatusCodeException(response.code)

            val urlPath = HttpUtil.getUrlPath(request.url)
            logger.info("urlPath= $urlPath")

            val rawResBody = response.body ?: throw ResSignVerifyFalseException(urlPath)

            // Malformed JSON is rethrown with the raw text as its message, a shape mismatch
            // becomes an IOException, and any other failure is logged and leaves resBody null.
            val resBody: BaseEncResponse? = try {
                JsonUtil.fromJson(
                    HttpResponseUtil.toString(rawResBody),
                    BaseEncResponse::class.java
                )
            } catch (e: JsonEncodingException) {
                val resJson = HttpResponseUtil.toString(rawResBody)
                throw JsonEncodingException(resJson)
            } catch (e: JsonDataException) {
                throw IOException(e)
            } catch (e: Exception) {
                logger.exceptionLog(e, false)
                null
            }

            // Paths on the ignore list skip the checks
            if (ApiIgnoreSign.isIgnore(urlPath)) {
                // Returned before the guard exists, so ignored paths keep their encrypted body.
                return@runBlocking response
            }

            // 後台驗簽錯誤時,APP會收到此RES
            if (resBody?.transCode == ApiTransCode.ServerVerifyRequestSignError.code) {
                throw ReqSignVerifyFalseException(urlPath, resBody)
            }

            val apiGuard = NetworkApiGuardInitTask().initResponseAndVerify()

            logger.log("RES check TransCode")
            // A null resBody also throws here, which is why decryptBody can take a non-null
            // BaseEncResponse.
            if (!(resBody != null && ApiTransCode.ApiSuccess.code == resBody.transCode)) {
                logger.log("RES fail TransCode= ${resBody?.transCode}")
                throw ResTransCodeException(urlPath, resBody)
            }

            val resKeyInfo = response.headers["KeyInfo"]!!
            apiGuard.decodeResKeyInfoAndSet(resKeyInfo)

            val decryptBodiesResult = async {
                decryptBody(
                    apiGuard, resBody, newResponseBuilder,
                    rawResBody, urlPath
                )
            }

            val verifySignatureResult = async {
                verifySignature(
                    apiGuard, response, resBody,
                    rawResBody, urlPath
                )
            }

            // await rethrows a failure, so the rebuilt response is returned only when rtnCode
            // passes and the signature matches.
            decryptBodiesResult.await()
            verifySignatureResult.await()

            newResponseBuilder.build()
        }
    }

    private fun isResponseDataSuccess(resDecObj: BaseResponse, resJson: String): Boolean {
        return resDecObj.rtnCode == ApiRtnCode.SUCCESS || isBypassRtnCodeException(resJson)
    }

    /**
     * Counts the top-level keys of the decrypted JSON object: three keys gives 3 > 2 and bypasses
     * the rtnCode check, while two keys gives false.
     */
    private fun isBypassRtnCodeException(resJson: String): Boolean {
        val resMap = if (resJson.isNullOrEmpty()) null
        else JsonUtil.newMoshi().adapter(Map::class.java).fromJson(resJson)
        return resMap?.size!! > 2
    }

    /**
     * The plaintext replaces the body, keeping the original content type, before rtnCode is
     * checked; a failing rtnCode throws with the decrypted text, so the builder is never built.
     */
    @Throws(IOException::class)
    internal fun decryptBody(
        apiGuard: NetworkApiGuard,
        resBody: BaseEncResponse,
        newResponseBuilder: Response.Builder,
        rawResBody: ResponseBody,
        urlPath: String
    ) {
        val decrypt = apiGuard.resDecodeToString(resBody.data!!)
        newResponseBuilder.body(
            decrypt.toResponseBody(rawResBody.contentType())
        )

        val resDecObj = apiGuard.resFromJson(decrypt, BaseResponse::class.java)!!
        logger.log("RES check RtnCode")
        if (!isResponseDataSuccess(resDecObj, decrypt)) {
            logger.log("RES fail RtnCode= ${resDecObj.rtnCode}")
            throw ResRtnCodeException(urlPath, resDecObj, decrypt)
        }

        logger.log("RES success")
    }

    /**
     * The signature is checked against the raw encrypted bytes, not the decrypted text;
     * non-IOException failures are wrapped so callers only see IOException.
     */
    @Throws(IOException::class)
    internal fun verifySignature(
        apiGuard: NetworkApiGuard,
        response: Response,
        resBody: BaseEncResponse?,
        rawResBody: ResponseBody,
        urlPath: String
    ) {
        val resSignature = response.header("Signature")
        // 後台沒有回簽章
        if (TextUtils.isEmpty(resSignature)) {
            throw ResSignVerifyFalseException(urlPath, resBody)
        }

        try {
            val bytes = HttpResponseUtil.toByteArray(rawResBody)
            if (!apiGuard.verifyResponse(bytes, resSignature!!)) {
                throw ResSignVerifyFalseException(urlPath)
            }
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            throw IOException(e)
        }
    }
}
