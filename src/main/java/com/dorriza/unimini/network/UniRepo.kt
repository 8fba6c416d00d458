/*
 * Builds Retrofit calls for mini app info and remote config against the root URL from
 * JBUniMini.getApiRootUrl. Both service properties call ApiManager.build on each access, so each
 * request method builds its service anew through ApiManager.
 */
package com.dorriza.unimini.network

import android.content.Context
import com.dorriza.firebase.core.ConfigService
import com.dorriza.firebase.core.model.Result
import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.model.UniMiniInfo
import retrofit2.Call

internal class UniRepo {

    val context: Context

    constructor(context: Context) {
        this.context = context
    }

    fun getAppInfo(appId: String, version: String?): Call<com.dorriza.unimini.model.Result<UniMiniInfo>> {
        return service.getUniMini(appId, version)
    }

    private val service: UniService
        get() {
            return ApiManager.build(
                context,
                JBUniMini.getApiRootUrl(context),
                UniService::class.java
            )
        }

    val cService: ConfigService
        get() {
            return ApiManager.build(
                context,
                JBUniMini.getApiRootUrl(context),
                ConfigService::class.java
            )
        }

    /**
     * Each call returns a new Call, which Retrofit allows to be executed or enqueued only once.
     */
    fun getConfigData(): Call<Result> {
        return cService.getGcsInfo()
    }
}
