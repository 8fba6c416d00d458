/*
 * Sits between API calls and the crypto helpers given to its constructor. On the way out, request
 * JSON is encoded and signed, and its key info is encrypted for headers. On the way back,
 * responses are verified, their key info is decrypted and their bodies are decoded back to JSON.
 * Every helper is optional: the encode and decode paths pass text through unchanged when theirs is
 * absent, while the key, sign, verify and key-info methods need theirs and throw a
 * NullPointerException without it. Response bodies are decoded with whatever key info
 * decodeResKeyInfoAndSet last installed.
 */
package tw.com.belveren.core.security.api

import java.io.IOException
import java.security.GeneralSecurityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tw.com.belveren.core.api.component.NetworkApi
import tw.com.belveren.core.api.component.NetworkApiGuardInitTask
import tw.com.belveren.core.api.header.ReqHttpHeaders
import tw.com.belveren.core.api.header.model.KeyInfo
import tw.com.belveren.core.api.req.field.BaseReqParam
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.util.StringUtil
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

/**
 * Each helper defaults to null, so a guard can be built with only the steps a given API uses.
 */
class NetworkApiGuard(
    private val encodeRequestI: EncodeRequestI? = null,
    private val encodeKeyInfoI: EncodeKeyInfoI? = null,
    private val signRequestI: SignRequestI? = null,
    private val verifyRequestI: VerifyResponseI? = null,
    private val decodeKeyInfoI: DecodeKeyInfoI? = null,
    private val decodeResponseI: DecodeResponseI? = null,
) {
    private val logger = Logger(LogUtil.genTag(this))

    companion object {
        /** Hands [initKey] to [api]: its calls take their guard from it. */
        fun init(api: NetworkApi, initKey: NetworkApiGuardInitTask) {
            api.initKey = initKey
        }
    }

    /*
    Request functions
     */
    fun genReqKeyInfo(): KeyInfo {
        // Needs encodeRequestI; with ClientAes as encoder, this must run before any request is
        // encoded, because the encoder always encrypts with the last key info it generated.
        return encodeRequestI!!.genReqEncodeKeyInfo()
    }

    suspend fun <T : BaseRequest> reqJsonToEncodedString(jsonObj: T): String {
        val jsonString = jsonObj.toJson()
        logger.logBlock("REQ jsonString -> $jsonString")
        // Without a request encoder, the JSON goes out unchanged. Unlike the String overload, this
        // one stays on the caller's dispatcher.
        val encData = encodeRequestI?.encodeReq(jsonString) ?: jsonString
        logger.logBlock("REQ before UrlEncode= $encData")
        return encData
    }


    suspend fun reqJsonToEncodedString(jsonString: String): String {
        // Runs on Dispatchers.IO. The "before UrlEncode" log is written only on the pass-through
        // path, where the returned text is the input JSON itself.
        return withContext(Dispatchers.IO) {
            logger.logBlock("REQ jsonString -> $jsonString")
       encodeRequestI?.let { encReqJson ->
          val encData = encReqJson.encodeReq(jsonString)
                encData
            } ?: jsonString.also {
                logger.logBlock("REQ before UrlEncode= $jsonString")
            }
        }
    }

    /** The request data object as it goes into the Data field. */
    suspend fun encryptRequest(request: BaseRequest): String = reqJsonToEncodedString(request)

    /**
     * Only the DataObj of the parameter wrapper is encrypted, through the BaseRequest overload.
     */
    suspend fun encryptReqData(reqParam: BaseReqParam<*>): String = encryptRequest(reqParam.DataObj)

    /** The KeyInfo and KeyID headers of a request encoded with [keyInfo]. */
    fun genReqHttpHeaders(keyInfo: KeyInfo): ReqHttpHeaders = ReqHttpHeaders.create(this, keyInfo)

    @Throws(GeneralSecurityException::class)
    fun signRequest(data: String): String {
        logger.logBlock("REQ before sign= $data")
        // The text is turned into bytes with StringUtil, so the result matches the ByteArray
        // overload for the same bytes.
        val res = signRequestI!!.sign(StringUtil.toByteArray(data))
        logger.logBlock("REQ sign= $res")
        return res
    }

    @Throws(GeneralSecurityException::class)
    fun signRequest(data: ByteArray): String {
        // The bytes are turned back into text only for the log; the signature covers the raw
        // bytes.
        logger.logBlock("REQ before sign= ${StringUtil.toString(data)}")
        val res = signRequestI!!.sign(data)
        logger.logBlock("REQ sign= $res")
        return res
    }

    @Throws(GeneralSecurityException::class, IOException::class)
    fun encodeReqKeyInfo(keyInfo: KeyInfo): String {
        logger.log("REQ KeyInfo= $keyInfo")
        // Needs encodeKeyInfoI, and returns the key info as an encrypted string.
        return encodeKeyInfoI!!.encodeKeyInfo(keyInfo)
    }

    /*
    Response functions
     */

    @Throws(GeneralSecurityException::class)
    fun verifyResponse(text: ByteArray, sign: String): Boolean =
        verifyRequestI!!.verify(text, sign)

    @Throws(GeneralSecurityException::class, IOException::class)
    fun decodeResKeyInfoAndSet(encKeyInfo: String): KeyInfo {
        // Order matters: the decrypted key info is installed into the response decoder before it
        // is returned, so later resDecodeToJson and resDecodeToString calls decrypt with it. Both
        // decodeKeyInfoI and decodeResponseI are required.
        val res = decodeKeyInfoI!!.decodeKeyInfo(encKeyInfo)
        decodeResponseI!!.setResDecodeKeyInfo(res)
        logger.log("RES KeyInfo= $res")
        return res
    }

    fun <T : Any> resDecodeToJson(encData: String, classOfDecJsonObj: Class<T>): T? {
        // With no response decoder, encData is taken to be plain JSON and parsed directly.
        val decodeResponser = decodeResponseI ?: return JsonUtil.fromJson(encData, classOfDecJsonObj)
        val responseJson = decodeResponser.decodeRes(encData)
        logger.logBlock("RES jsonString <- $responseJson")
        return JsonUtil.fromJson(responseJson, classOfDecJsonObj)
    }

    fun resDecodeToString(encData: String): String {
        // Returns encData unchanged when no response decoder is set.
        val decodeResponser = decodeResponseI ?: return encData
        val responseJson = decodeResponser.decodeRes(encData)
        logger.logBlock("RES jsonString <- $responseJson")
        return responseJson
    }

    /**
     * Parses JSON that is already plain, skipping any decoder.
     */
    fun <T : Any> resFromJson(json: String, classOfDecJsonObj: Class<T>): T? =
        JsonUtil.fromJson(json, classOfDecJsonObj)

}
