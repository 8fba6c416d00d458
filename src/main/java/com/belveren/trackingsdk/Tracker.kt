/*
 * Sends tracking requests to the backend chosen by a TrackingURL. getUCCURequest must run first:
 * it builds the Retrofit client and the ApiService, and on a status 1 reply it stores the uccu
 * that the other requests carry. Until then mUccu stays -1, and tag, device info and error reports
 * return genFailCommonReply without calling the network. Each request is logged through
 * TrackerLogger before it is sent.
 */
package com.belveren.trackingsdk

import android.content.Context
import android.content.res.Resources
import android.os.Build

import com.google.protobuf.ExtensionRegistryLite
import com.belveren.trackingsdk.grpc.deviceInfo
import com.belveren.trackingsdk.grpc.errorReport
import com.belveren.trackingsdk.grpc.genFailCommonReply
import com.belveren.trackingsdk.grpc.getUCCU
import com.belveren.trackingsdk.grpc.tagReport

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.protobuf.ProtoConverterFactory

import tw.com.belveren.core.util.log.LogUtil

import v1.Beagle

object Tracker {
    /**
     * The value -1 means no uccu has been obtained. Only a status 1 reply replaces it, and it is
     * never reset, so a later failed lookup keeps the earlier value.
     */
    private var mUccu: Long = -1
    private lateinit var mAppId: String
    private lateinit var mRetrofit: Retrofit
    private lateinit var mApiService: ApiService

    /**
     * Each call overwrites mAppId, mRetrofit and mApiService, so the latest trackingURL applies to
     * every later request.
     */
    suspend fun getUCCURequest(appIdString: String, trackingURL: TrackingURL): Beagle.GetUCCUReply {
        mAppId = appIdString

        val client = OkHttpClient.Builder()
            .callTimeout(1000L, TimeUnit.MILLISECONDS).build()
        mRetrofit = Retrofit.Builder()
            .baseUrl(trackingURL.url)
            .client(client)
            .addConverterFactory(ProtoConverterFactory.createWithRegistry(ExtensionRegistryLite.newInstance()))
            .build()
        mApiService = mRetrofit.create(ApiService::class.java)

        val getUCCURequest = Beagle.GetUCCURequest.newBuilder()
            .setAppName(mAppId)
            .setPlatform(1).build()
        TrackerLogger.trackerLog(getUCCURequest.toString())

        var result: Beagle.GetUCCUReply? = null

        // On timeout the default reply is returned
        try {
            // The OkHttp call timeout and this coroutine timeout are both 1000 ms. Only the
            // timeout is caught here, so other exceptions from the call reach the caller.
            result = withTimeout(1000L) {
                val reply = mApiService.getUCCU(getUCCURequest)
                if (reply.status == 1) {
                    mUccu = reply.uccu
                }
                reply
            }
        } catch (e: TimeoutCancellationException) {
            e.printStackTrace()
        }

        // A timeout leaves result null, so the protobuf default instance is returned instead.
        return result ?: Beagle.GetUCCUReply.getDefaultInstance()
    }

    suspend fun tagReportRequest(
        eventTag: Beagle.EventTag = Beagle.EventTag.E,
        actionTag: Beagle.ActionTag = Beagle.ActionTag.A,
        screenTag: Beagle.ScreenTag = Beagle.ScreenTag.S,
        sdkFunctionTag: Beagle.SdkFunctionTag = Beagle.SdkFunctionTag.SF
    ): Beagle.CommonReply {
        // This check also guards the lateinit mApiService, which is always assigned before mUccu
        // can leave -1.
        if (mUccu == -1L) return genFailCommonReply()

        val commonRequest = Beagle.TagReportRequest.newBuilder().setUccu(mUccu)
        // Only the first non-default tag is set, checked in the order event, action, screen, SDK
        // function. For example, passing both actionTag and screenTag sets actionTag alone, and
        // passing none sends only the uccu.
        if (eventTag != Beagle.EventTag.E) {
            commonRequest.eventTag = eventTag
        } else if (actionTag != Beagle.ActionTag.A) {
            commonRequest.actionTag = actionTag
        } else if (screenTag != Beagle.ScreenTag.S) {
            commonRequest.screenTag = screenTag
        } else if (sdkFunctionTag != Beagle.SdkFunctionTag.SF) {
            commonRequest.sdkFunctionTag = sdkFunctionTag
        }
        val request = commonRequest.build()
        TrackerLogger.trackerLog(request.toString())
        // Unlike errorReport, this call catches nothing, so failures propagate to the caller, as
        // they do in deviceInfoRequest.
        return mApiService.tagReport(request)
    }


    suspend fun deviceInfoRequest(
        memberId: Long,
        sdkVersion: String,
        applicationContext: Context
    ): Beagle.CommonReply {
        if (mUccu == -1L) return genFailCommonReply()

        val request = Beagle.DeviceInfoRequest.newBuilder()
            .setUccu(mUccu)
            .apply { if (::mAppId.isInitialized) appId = mAppId }
            .setMemberId(memberId)
            .setSdkVersion(sdkVersion)
            .setBrand(Build.BRAND)
            .setModel(Build.MODEL)
            .setOsVersion(Build.VERSION.SDK_INT.toString())
            .setAppVersion(getAppVersion(applicationContext))
            .setPlatform(1)
            .setScreenSize(getScreenResolution(applicationContext))
            .setLanguage(Locale.getDefault().language)
            .setLocal(Resources.getSystem().configuration.locale.toString())
            .setJailBreak(isDeviceRooted())
            .build()
        TrackerLogger.trackerLog(request.toString())
        return mApiService.deviceInfo(request)
    }


    /**
     * The title is the exception's simple class name, such as IllegalStateException, and the
     * content is its full stack trace as text.
     */
    suspend fun errorReport(exception: Exception): Beagle.CommonReply {
        val exceptionTitle: String = exception.javaClass.simpleName
        val exceptionContent: String = exception.stackTraceToString()
        return errorReport(exceptionTitle, exceptionContent)
    }

    suspend fun errorReport(title: String?, content: String?): Beagle.CommonReply {
        LogUtil.log("errorReport in")
        if (mUccu == -1L) return genFailCommonReply()
        // A null title or content becomes an empty string, and the timestamp is the current epoch
        // time in milliseconds.
        val commonRequest = Beagle.ErrorReportRequest.newBuilder().setUccu(mUccu)
            .setTitle(title.orEmpty())
            .setContent(content.orEmpty())
            .setTimestamp(Date().time)
        val request = commonRequest.build()
        TrackerLogger.trackerLog(request.toString())

        var cr: Beagle.CommonReply
        try {
            LogUtil.log("errorReport out")
            cr = mApiService.errorReport(request)
            TrackerLogger.trackerLog(cr.toString())
        } catch (e: Exception) {
            cr = genFailCommonReply()
            TrackerLogger.trackerLog(e.toString(), true)
        }
        return cr
    }
}
