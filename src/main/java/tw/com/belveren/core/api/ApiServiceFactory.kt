/*
 * Builds a Retrofit implementation of a requested interface for one ApiServiceType. The base URL
 * comes from the launch environment stored in preferences. createApiService takes an OkHttp
 * builder from HttpClientFactory for that environment and adds body-level logging. It sets
 * 40-second timeouts, adds two application interceptors and attaches the shared connection pool
 * before building the client. Retrofit then decodes with a Moshi instance from JsonUtil and adapts
 * calls through ResultCallAdapterFactory. Each call builds a new client and service.
 */
package tw.com.belveren.core.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tw.com.belveren.core.api.call.ResultCallAdapterFactory
import tw.com.belveren.core.api.interceptor.RequestHeaderInterceptor
import tw.com.belveren.core.api.interceptor.ResponseInterceptor
import tw.com.belveren.core.http.HttpClientFactory
import tw.com.belveren.core.http.HttpConnectionPool
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.log.LogUtil

class ApiServiceFactory(val serviceType: ApiServiceType) {

    /**
     * Inline with reified T so that T::class.java is known at runtime when Retrofit creates the
     * interface.
     */
    internal inline fun <reified T> createApiService(): T {
        val env = PrefsDataSource.getLaunchEnv()
        val baseUrl = serviceType.getUrl(env)
        val okHttpBuilder = HttpClientFactory(env).create()

        val loggingInterceptor =
            HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    LogUtil.logBlock(Platform.get().getPrefix(), message)
                }
            }).apply {
                level = HttpLoggingInterceptor.Level.BODY
            }

        // As a network interceptor, it logs the request as sent, including headers added by the
        // application interceptors below.
        okHttpBuilder.addNetworkInterceptor(loggingInterceptor)

        // 40000 ms is 40 seconds, applied separately to the connect, read and write phases.
        val timeOutMillis = 40000L
        setConnectTimeout(okHttpBuilder, timeOutMillis)

        // Application interceptors run in the order added on the way out and in reverse order on
        // the way back.
        okHttpBuilder.addInterceptor(ResponseInterceptor())
        okHttpBuilder.addInterceptor(RequestHeaderInterceptor())

        okHttpBuilder.connectionPool(HttpConnectionPool.instance)

        val okHttpClient = okHttpBuilder.build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(JsonUtil.newMoshi()))
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build()
            .create(T::class.java)
    }

    /**
     * The same millisecond value is set for all three timeouts.
     */
    fun setConnectTimeout(clientBuilder: OkHttpClient.Builder, timeout: Long) {
        clientBuilder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
        clientBuilder.readTimeout(timeout, TimeUnit.MILLISECONDS)
        clientBuilder.writeTimeout(timeout, TimeUnit.MILLISECONDS)
    }

}
