package com.dorriza.firebase.core

import com.dorriza.firebase.core.model.Result
import retrofit2.Call
import retrofit2.http.GET

/** The Firebase project the SDK uploads files to. */
interface ConfigService {
    @GET("api/app/v1/gcs")
    fun getGcsInfo(): Call<Result>
}
