/*
 * Turns a JSON request string from a web view into a backend call and returns a ResJSCallAPI
 * instead of throwing for any Exception. callAPI parses the text into ReqJSCallAPI, picks a
 * service by serverType, and sends urlPath with the request map appended into a BaseRequest. A
 * successful Result becomes responseJSON, and a failed one is routed by exception type to a
 * private handler that builds a status code. Exceptions thrown during parsing or the call go to
 * handleRequestException instead.
 */
package tw.com.belveren.core.web.repository

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import tw.com.belveren.core.api.ApiServiceGetter
import tw.com.belveren.core.api.exception.HttpStatusCodeException
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.exception.ResTransCodeException
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.webview.model.ReqJSCallAPI
import tw.com.belveren.core.util.webview.model.ResJSCallAPI

class WebviewCallApiRepository : BaseRepository() {
    suspend fun callAPI(requestJSON: String?): ResJSCallAPI {
        return try {
            // Null or empty input skips parsing, so serverType, urlPath and requestJSON below are
            // all taken as null.
            val reqWebviewCallAPI = if (requestJSON.isNullOrEmpty()) {
                null
            } else {
                // Malformed or incomplete JSON throws a Moshi exception, which is caught below and
                // mapped to a status code.
                JsonUtil.newMoshi().adapter(ReqJSCallAPI::class.java).fromJson(requestJSON)
            }
            val apiService =
                ApiServiceGetter.getApiServiceByName(reqWebviewCallAPI?.serverType) ?: return ResJSCallAPI(1001)
            val result =
                apiService.callAPI(reqWebviewCallAPI?.urlPath ?: "", BaseRequest().appendMapAndReturnJSON(reqWebviewCallAPI?.requestJSON ?: emptyMap()))

            if (result.isSuccess) {
                ResJSCallAPI(responseJSON = result.getOrNull())
            } else {
                val error =
                    result.exceptionOrNull() ?: return ResJSCallAPI(1001)
                onWebviewCallAPIResponseFail(error)
            }
        } catch (e: Exception) {
            LogUtil.log("callAPI", "Exception = $e")
            // The exception is logged before it is mapped; for example, a JsonDataException yields
            // STATUS_CODE_LACK_ESSENTIAL_KEY.
            handleRequestException(e)
        }
    }

    private suspend fun onWebviewCallAPIResponseFail(throwable: Throwable): ResJSCallAPI {
        // Any throwable type not listed falls to STATUS_CODE_UNKNOWN with no response body.
        return when (throwable) {
            is HttpStatusCodeException -> {
                handleWebviewCallAPIHTTPFail(throwable)
            }

            is ResTransCodeException -> {
                handleWebviewCallAPITransCodeFail(throwable)
            }

            is ResRtnCodeException -> {
                handleWebviewCallAPIRtnCodeFail(throwable)
            }

            else -> ResJSCallAPI(ResJSCallAPI.STATUS_CODE_UNKNOWN)
        }
    }

    private suspend fun handleRequestException(ex: Exception): ResJSCallAPI {
        // Moshi raises JsonDataException for missing or mistyped fields and JsonEncodingException
        // for malformed JSON text, so the two get different codes.
        val httpStatus = when (ex) {
            is JsonDataException -> {
                ResJSCallAPI.STATUS_CODE_LACK_ESSENTIAL_KEY
            }

            is JsonEncodingException -> {
                ResJSCallAPI.STATUS_CODE_REQUEST_JSON_ERROR
            }

            else -> {
                ResJSCallAPI.STATUS_CODE_UNKNOWN
            }
        }
        return ResJSCallAPI(httpStatus)
    }

    private suspend fun handleWebviewCallAPIHTTPFail(httpStatusCodeException: HttpStatusCodeException): ResJSCallAPI {
        // The HTTP status code carried by the exception becomes the status code, with no response
        // body.
        return ResJSCallAPI(httpStatusCodeException.code, null)
    }

    private suspend fun handleWebviewCallAPITransCodeFail(resTransCodeException: ResTransCodeException): ResJSCallAPI {
        // Uses the transCode from the response body, falling back to STATUS_CODE_UNKNOWN when the
        // body or the code is null.
        return ResJSCallAPI(resTransCodeException.responseBody?.transCode ?: ResJSCallAPI.STATUS_CODE_UNKNOWN, null)
    }

    private suspend fun handleWebviewCallAPIRtnCodeFail(resRtnCodeException: ResRtnCodeException): ResJSCallAPI {
        // Unlike the other failures, this returns the response data as responseJSON and leaves the
        // status code at its default.
        return ResJSCallAPI(responseJSON = resRtnCodeException.responseData.toMap())
    }
}
