/*
 * Wraps the SDK's protobuf API calls in an AES layer: each request is serialized and encrypted
 * into an EncRequest, and each EncReply body is decrypted and parsed back into the expected reply
 * type. One key and IV, derived once from a constant seed, serve both directions. Every wrapper
 * turns a failed call, an empty body or an unparsable reply into a reply with status 2.
 */
package com.belveren.trackingsdk.grpc

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.belveren.trackingsdk.ApiService
import com.belveren.trackingsdk.SecurityUtil
import com.belveren.trackingsdk.TrackerLogger
import v1.Beagle

private const val SEED = "SkJLSlZZQ1lGVVlHSVVHWVhDVFJEWUlITEJZRkNG"
/**
 * Computed once when the file is first loaded and shared by encryption and decryption, so replies
 * must use the same key as requests.
 */
private val key = SecurityUtil.toSHA256(SEED)
/**
 * sliceArray(0..15) keeps the first 16 bytes of the SHA-512 result.
 */
private val iv = SecurityUtil.toSHA512(SEED).sliceArray(0..15)

fun MessageLite.toEncRequest(): Beagle.EncRequest {
    val encryptedPayload = SecurityUtil.encryptAes(this.toByteArray(), key, iv)
    return Beagle.EncRequest.newBuilder().setData(ByteString.copyFrom(encryptedPayload)).build()
}

// Decrypts the payload and parses it with the reply type's static parseFrom; null if parsing fails
private inline fun <reified Reply : MessageLite> Beagle.EncReply.toDecryptedReply(): Reply? {
    val decryptedReply = SecurityUtil.decryptAes(this.data.toByteArray(), key, iv)
    var reply: MessageLite? = null
    try {
        // parseFrom is static, so it is invoked with a null receiver; as? yields null for an
        // unexpected type. A decryptAes failure is not caught here and goes to the caller's try.
        reply = Reply::class.java.getMethod("parseFrom", ByteArray::class.java).invoke(null, decryptedReply) as? Reply
    } catch (e: Exception) {
        TrackerLogger.trackerLog(e.stackTrace.joinToString("\n"))
    }

    return reply as Reply?
}

/**
 * Encryption and the call share the first try, so either failing returns the status-2 reply; a
 * successful reply is logged.
 */
suspend fun ApiService.getUCCU(getUCCURequest: Beagle.GetUCCURequest): Beagle.GetUCCUReply {
    val response = try {
        val encGetUCCURequest = getUCCURequest.toEncRequest()
        getUCCU(encGetUCCURequest)
    } catch (e: Exception) {
        TrackerLogger.trackerLog(e.stackTrace.joinToString("\n"), true)
        return genFailGetUCCUReply()
    }

    return try {
        (response.body()?.toDecryptedReply<Beagle.GetUCCUReply>() ?: genFailGetUCCUReply()).also {
            TrackerLogger.trackerLog(it.toString())
        }
    } catch (e: Exception) {
        TrackerLogger.trackerLog(e.stackTrace.joinToString("\n"), true)
        genFailGetUCCUReply()
    }
}


/**
 * Encryption runs outside any try, so an encryption exception reaches the caller; only the call
 * and decoding fall back to status 2.
 */
suspend fun ApiService.tagReport(tagReportRequest: Beagle.TagReportRequest): Beagle.CommonReply {
    val encTagReportRequest = tagReportRequest.toEncRequest()
    val response = try {
        tagReportRequest(encTagReportRequest)
    } catch (e: Exception) {
        TrackerLogger.trackerLog(e.stackTrace.joinToString("\n"), true)
        return genFailCommonReply()
    }

    return try {
        (response.body()?.toDecryptedReply<Beagle.CommonReply>() ?: genFailCommonReply()).also {
            TrackerLogger.trackerLog(it.toString())
        }
    } catch (e: Exception) {
        TrackerLogger.trackerLog(e.stackTrace.joinToString("\n"), true)
        genFailCommonReply()
    }
}

suspend fun ApiService.deviceInfo(deviceInfoRequest: Beagle.DeviceInfoRequest): Beagle.CommonReply {
    val encDeviceInfoRequest = deviceInfoRequest.toEncRequest()
    val response = try {
        deviceInfoRequest(encDeviceInfoRequest)
    } catch (e: Exception) {
        TrackerLogger.trackerLog(e.stackTrace.joinToString("\n"), true)
        return genFailCommonReply()
    }

    return try {
        (response.body()?.toDecryptedReply<Beagle.CommonReply>() ?: genFailCommonReply()).also {
            TrackerLogger.trackerLog(it.toString())
        }
    } catch (e: Exception) {
        TrackerLogger.trackerLog(e.stackTrace.joinToString("\n"), true)
        genFailCommonReply()
    }
}

/**
 * One try covers the call and the decoding, and the reply is not logged.
 */
suspend fun ApiService.errorReport(errorReportRequest: Beagle.ErrorReportRequest): Beagle.CommonReply {
    val encErrorReportRequest = errorReportRequest.toEncRequest()
    return try {
        errorReport(encErrorReportRequest).body()?.toDecryptedReply<Beagle.CommonReply>() ?: genFailCommonReply()
    } catch (e: Exception) {
        TrackerLogger.trackerLog(e.stackTrace.joinToString("\n"), true)
        genFailCommonReply()
    }
}

/**
 * Status 2 is what every failure path in this file returns.
 */
private fun genFailGetUCCUReply(): Beagle.GetUCCUReply {
    return Beagle.GetUCCUReply.newBuilder()
        .setStatus(2)
        .build()
}

fun genFailCommonReply(): Beagle.CommonReply {
    return Beagle.CommonReply.newBuilder()
        .setStatus(2)
        .build()
}
