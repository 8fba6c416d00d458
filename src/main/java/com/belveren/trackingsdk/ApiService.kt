/*
 * Declares the Retrofit endpoints as suspend POST calls. Each call sends a Beagle.EncRequest body
 * and returns the HTTP Response wrapping a Beagle.EncReply. Paths resolve against the Retrofit
 * base URL.
 */
package com.belveren.trackingsdk

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import v1.Beagle

interface ApiService {
    @POST("TagReport")
    suspend fun tagReportRequest(@Body data: Beagle.EncRequest): Response<Beagle.EncReply>

    @POST("DeviceInfo")
    suspend fun deviceInfoRequest(@Body data: Beagle.EncRequest): Response<Beagle.EncReply>

    @POST("errorReport")
    suspend fun errorReport(@Body data: Beagle.EncRequest): Response<Beagle.EncReply>

    @POST("UCCU")
    suspend fun getUCCU(@Body data: Beagle.EncRequest): Response<Beagle.EncReply>
}
