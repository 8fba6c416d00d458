package tw.com.belveren.core.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * A Retrofit service of the wallet API, as ApiServiceGetter hands it out by name.
 */
interface BaseApiService {

    /**
     * Any method of the service by its path, as a web page asks for it (AndroidtoJs.callAPI): the
     * request JSON goes out like every "Request" form call, the decoded answer comes back as a map.
     */
    @POST
    @FormUrlEncoded
    suspend fun callAPI(
        @Url urlPath: String,
        @Field("Request") requestJSON: String
    ): Result<Map<String, Any>>
}
