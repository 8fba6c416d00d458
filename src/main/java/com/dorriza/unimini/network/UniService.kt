/*
 * Declares the Retrofit GET endpoint that returns mini app info for an app ID and optional
 * version.
 */
package com.dorriza.unimini.network

import com.dorriza.unimini.model.Result
import com.dorriza.unimini.model.UniMiniInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

internal interface UniService {

    @GET("api/app/v1/info")
    fun getUniMini(
        @Query("appId") appId: String,
        @Query("version") version: String?
    ): Call<Result<UniMiniInfo>>
}
