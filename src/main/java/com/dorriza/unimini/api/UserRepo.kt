/*
 * Fetches the member's push alias and tags; each call builds a fresh client and returns an
 * unstarted Call.
 */
package com.dorriza.unimini.api

import android.content.Context
import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.model.AliasAndTags
import com.dorriza.unimini.model.Result
import com.dorriza.unimini.network.ApiManager
import retrofit2.Call
import retrofit2.http.GET

class UserRepo(private val context: Context) {

    fun getAliasAndTags(): Call<Result<AliasAndTags>> =
        ApiManager.build(context, JBUniMini.getApiRootUrl(context), UserService::class.java).getAliasAndTags()
}

internal interface UserService {
    /**
     * A relative path, resolved against the root URL, which Retrofit requires to end in a slash.
     */
    @GET("api/user/v1/aliasAndTags")
    fun getAliasAndTags(): Call<Result<AliasAndTags>>
}
