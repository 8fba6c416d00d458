/*
 * Declares the backend endpoints as Retrofit methods, each returning an unstarted Call that
 * FamilyAPI enqueues. Paths are relative to the base URL given when the service is created.
 * Request bodies are serialized by the converter of the Retrofit instance that creates the
 * service. Most reads carry the same three headers, Authorization, device_id and member_code, and
 * several repeat member_code or device_id as query parameters. The server sees only the header
 * names and query keys given in the annotations, so renaming a Kotlin parameter changes nothing on
 * the wire.
 */
package tw.com.eldevan.www.familymark.api.family

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import tw.com.eldevan.www.familymark.api.family.request.EntryRecordReq
import tw.com.eldevan.www.familymark.api.family.request.MemberLogoutReq
import tw.com.eldevan.www.familymark.api.family.request.OauthTicketReq
import tw.com.eldevan.www.familymark.api.family.request.PushTokenReq
import tw.com.eldevan.www.familymark.api.family.request.PushTrackReq
import tw.com.eldevan.www.familymark.api.family.response.DealDetailResp
import tw.com.eldevan.www.familymark.api.family.response.DealListResp
import tw.com.eldevan.www.familymark.api.family.response.DeviceMemberCheck
import tw.com.eldevan.www.familymark.api.family.response.EntryRecordResp
import tw.com.eldevan.www.familymark.api.family.response.HomeResp
import tw.com.eldevan.www.familymark.api.family.response.MemberLogoutResp
import tw.com.eldevan.www.familymark.api.family.response.MemberResp
import tw.com.eldevan.www.familymark.api.family.response.NewsDetailResp
import tw.com.eldevan.www.familymark.api.family.response.NewsListResp
import tw.com.eldevan.www.familymark.api.family.response.OauthTicketResp
import tw.com.eldevan.www.familymark.api.family.response.PushMessageListResp
import tw.com.eldevan.www.familymark.api.family.response.PushTokenResp
import tw.com.eldevan.www.familymark.api.family.response.PushTrackResp
import tw.com.eldevan.www.familymark.api.family.response.StoreListResp
import tw.com.eldevan.www.familymark.api.family.response.VersionResp

interface FamilyRetrofit {
    /**
     * Takes no Authorization header, only a JSON body, so it can be called before any token
     * exists.
     */
    @POST("Oauth/GetTicket")
    fun postOauthTicket(@Body parameter: OauthTicketReq): Call<OauthTicketResp>

    @GET("Home/Get")
    fun getHome(@Header("Authorization") access_token: String, @Header("device_id") h_device_id : String, @Header("member_code") h_member_code : String, @Query("member_code") member_code : String): Call<HomeResp>

    /**
     * page and category_id are Int queries sent as decimal text, for example page=2&category_id=5.
     */
    @GET("Deal/GetList")
    fun getDealList(@Header("Authorization") access_token: String, @Header("device_id") h_device_id : String, @Header("member_code") h_member_code : String, @Query("page") page : Int, @Query("category_id") category_id : Int): Call<DealListResp>

    @GET("News/GetList")
    fun getNewsList(@Header("Authorization") access_token: String, @Header("device_id") h_device_id : String, @Header("member_code") h_member_code : String): Call<NewsListResp>

    @GET("News/GetDetail")
    fun getNewsDetail(@Header("Authorization") access_token: String, @Header("device_id") h_device_id : String, @Header("member_code") h_member_code : String, @Query("id") id : String, @Query("member_code") member_code : String): Call<NewsDetailResp>

    /**
     * The Kotlin parameter sKey maps to the query key skey, and is_cafe is sent as true or false.
     * Empty strings still appear as empty query values.
     */
    @GET("Store/GetList")
    fun getStoreList(@Header("Authorization") access_token: String, @Header("device_id") h_device_id : String, @Header("member_code") h_member_code : String, @Query("city") city : String, @Query("town") town : String, @Query("is_cafe") is_cafe : Boolean, @Query("lat") lat : String, @Query("lon") lon : String, @Query("skey") sKey : String): Call<StoreListResp>

    @GET("Member/Get")
    fun getMember(@Header("Authorization") access_token: String, @Header("device_id") h_device_id: String, @Header("member_code") h_member_code: String, @Query("member_code") member_code : String): Call<MemberResp>

    /**
     * Takes the same parameters and returns the same response type as getMember; only the path
     * differs. Both endpoints must therefore stay compatible with MemberResp.
     */
    @GET("Member/get_8089")
    fun getMember8089(@Header("Authorization") access_token: String, @Header("device_id") h_device_id: String, @Header("member_code") h_member_code: String, @Query("member_code") member_code : String): Call<MemberResp>

    /**
     * device_id and member_code each appear twice, once as a header and once as a query.
     */
    @GET("Push/GetMessageList")
    fun getPushMessageList(@Header("Authorization") access_token: String, @Header("device_id") h_device_id: String, @Header("member_code") h_member_code: String, @Query("device_id") device_id: String, @Query("member_code") member_code : String): Call<PushMessageListResp>

    @GET("Version/Get")
    fun getVersion(@Header("Authorization") access_token: String, @Query("os") os: String): Call<VersionResp>

    /**
     * Uses the same path as getVersion plus a version query. Retrofit allows two methods on one
     * path because each method builds its own request.
     */
    @GET("Version/Get")
    fun getVersionWith8089(@Header("Authorization") access_token: String, @Query("os") os: String, @Query("version") version: String): Call<VersionResp>

    @POST("Push/PostTrack")
    fun postPushTrack(@Header("Authorization") access_token: String, @Body parameter: PushTrackReq): Call<PushTrackResp>

    @POST("Member/Logout")
    fun postMemberLogout(@Header("Authorization") access_token: String, @Body parameter: MemberLogoutReq): Call<MemberLogoutResp>

    /**
     * Uses PUT rather than POST. The body carries the push token together with device and member
     * data.
     */
    @PUT("Push/PutToken")
    fun putPushToken(@Header("Authorization") access_token: String, @Body parameter: PushTokenReq): Call<PushTokenResp>

    @GET("Deal/GetDetail")
    fun getDealDetail(@Header("Authorization") access_token: String, @Header("device_id") h_device_id : String, @Header("member_code") h_member_code : String, @Query("id") id : String, @Query("member_code") member_code : String): Call<DealDetailResp>

    /**
     * Has no query parameters, so the server learns the device and member only from the headers.
     */
    @GET("Member/DeviceCheck")
    fun deviceMemberCheck(@Header("Authorization") access_token: String, @Header("device_id") h_device_id : String, @Header("member_code") h_member_code : String): Call<DeviceMemberCheck>

    /**
     * Unlike most GET endpoints here, this sends no device_id or member_code header; the member
     * identity travels in the body.
     */
    @POST("Member/AddEntryRecord")
    fun entryRecord(@Header("Authorization") access_token: String, @Body parameter: EntryRecordReq): Call<EntryRecordResp>
}
