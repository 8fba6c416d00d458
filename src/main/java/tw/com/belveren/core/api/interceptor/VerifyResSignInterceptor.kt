/*
 * Checks the signature of a response without changing it. After a 200 status and a present body,
 * it parses the body as BaseEncResponse, returns ignored paths unchecked, and maps a server-side
 * request-signature error to ReqSignVerifyFalseException. It then requires a Signature header that
 * matches the raw body bytes, and returns the original response on success. ResponseInterceptor
 * hands it every request that is not an encrypted form.
 */
package tw.com.belveren.core.api.interceptor

import android.text.TextUtils

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException

import java.io.IOException
import java.net.HttpURLConnection

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import tw.com.belveren.core.api.component.NetworkApiGuardInitTask
import tw.com.belveren.core.api.constant.ApiIgnoreSign
import tw.com.belveren.core.api.constant.ApiTransCode
import tw.com.belveren.core.api.exception.HttpStatusCodeException
import tw.com.belveren.core.api.exception.ReqSignVerifyFalseException
import tw.com.belveren.core.api.exception.ResSignVerifyFalseException
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.util.http.HttpResponseUtil
import tw.com.belveren.core.util.http.HttpUtil
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class VerifyResSignInterceptor : Interceptor {
    private val logger = Logger(LogUtil.genTag(this))

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code != HttpURLConnection.HTTP_OK)
            // Any status other than 200, including other 2xx codes, is rejected before the body is
            // read.
            throw HttpStatusCodeException(response.code)

        val urlPath = HttpUtil.getUrlPath(request.url)
        logger.info("urlPath= $urlPath")

        val rawResBody: ResponseBody = response.body
            ?: throw ResSignVerifyFalseException(urlPath)

        // Parsing only serves to read transCode; an unexpected failure leaves resBody null, and
        // the checks below still run with that null passed into their exceptions.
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
            return response
        }

        // 後台驗簽錯誤時,APP會收到此RES
        if (resBody?.transCode == ApiTransCode.ServerVerifyRequestSignError.code) {
            throw ReqSignVerifyFalseException(urlPath, resBody)
        }

        val resSignature = response.header("Signature")
        // 後台沒有回簽章
        if (TextUtils.isEmpty(resSignature)) {
            throw ResSignVerifyFalseException(urlPath, resBody)
        }

        try {
            val netGuardInit = NetworkApiGuardInitTask()
            // A fresh guard set up for verification only; unlike ResponseInterceptor, no KeyInfo
            // header is decoded.
            val networkApiGuard = netGuardInit.initVerifyRes()
            val bytes = HttpResponseUtil.toByteArray(rawResBody)
            if (!networkApiGuard.verifyResponse(bytes, resSignature!!)) {
                throw ResSignVerifyFalseException(urlPath)
            }
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            throw IOException(e)
        }
        return response
    }
}
