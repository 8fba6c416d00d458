/*
 * Every build makes a new OkHttpClient and Retrofit, so clients share no connection pool; the
 * interceptor runs on each request before it is sent.
 */
package com.dorriza.unimini.network

import android.content.Context
import androidx.core.content.ContextCompat
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the SDK's API clients: requests carry the member's session (see [NewAuthInterceptor]), answers come on the main thread. */
internal object ApiManager {

    /**
     * Enqueued callbacks run on the context's main executor; a synchronous execute() still runs on
     * the calling thread.
     */
    fun <T> build(context: Context, baseUrl: String, service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(NewAuthInterceptor(context)).build())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(ContextCompat.getMainExecutor(context))
            .build()
            .create(service)
}
