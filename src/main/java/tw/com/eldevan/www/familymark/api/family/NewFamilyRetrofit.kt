/*
 * Declares the member, version, push, promotion, asset and topic HTTP endpoints as Retrofit
 * methods. Retrofit builds the implementation from this interface. Each method returns a Call that
 * has not run yet; the caller starts it with execute or enqueue, and the instance's converter
 * parses the body into the named response type. Most methods take the Authorization header value
 * as a plain string and send it as passed, so the caller must format the token and keep it
 * current.
 */
package tw.com.eldevan.www.familymark.api.family

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import tw.com.eldevan.www.familymark.api.family.request.AuthResultReq
import tw.com.eldevan.www.familymark.api.family.request.LikeArticleReq
import tw.com.eldevan.www.familymark.api.family.request.LogoutReq
import tw.com.eldevan.www.familymark.api.family.request.OauthTicketReq
import tw.com.eldevan.www.familymark.api.family.request.PushTokenReq
import tw.com.eldevan.www.familymark.api.family.request.PushTrackReq
import tw.com.eldevan.www.familymark.api.family.request.RefreshAccessTokenReq
import tw.com.eldevan.www.familymark.api.family.request.UpdateMemberDeviceReq
import tw.com.eldevan.www.familymark.api.family.request.UpdateMemberIconBadgeReq
import tw.com.eldevan.www.familymark.api.family.request.UpdateMemberIconReq
import tw.com.eldevan.www.familymark.api.family.response.RetailMediaResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.AuthResultResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.EnigmaResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.GetArticleResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.GetMessageListResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.GetPersonalAssetsResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.GetTopicResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.IconManageResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.LikeArticleResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.MarqueeInfoResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.MyFamiPortResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.NewsDetailResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.NewsListResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.OauthTokenResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.PersonalScoreResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BelveRenMemberStatusResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.BelveRenTokenResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.PopUpAdsResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.PromoIndexResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.RefreshAccessTokenResp
import tw.com.eldevan.www.familymark.api.family.response.newresponse.VersionResp

/**
 * Paths have no leading slash, so they resolve under the path of the Retrofit base URL, which
 * Retrofit requires to end with a slash.
 */
interface NewFamilyRetrofit {

    /**
     * Logout and the other BaseResponse endpoints return only the optional message and no other
     * payload.
     */
    @POST("member/Logout")
    fun logout(@Header("Authorization") accessToken: String, @Body parameter: LogoutReq): Call<BaseResponse>

    @GET("version/GetVersion")
    fun getVersion(@Header("Authorization") accessToken: String, @Query("os") os: String): Call<VersionResp>

    /**
     * Same path as getVersion with an extra version query parameter; getVersion sends only os.
     */
    @GET("version/GetVersion")
    fun getVersionWith8089(@Header("Authorization") accessToken: String, @Query("os") os: String, @Query("version") version: String): Call<VersionResp>

    /**
     * Sends the current token in the header along with the RefreshAccessTokenReq body. This
     * interface holds no state, so the caller must keep the returned token and pass it to later
     * calls.
     */
    @POST("member/RefreshAccessToken")
    fun refreshAccessToken(@Header("Authorization") accessToken: String, @Body parameter: RefreshAccessTokenReq): Call<RefreshAccessTokenResp>

    @POST("member/GetFamilyAccessToken")
    fun getFamilyAccessToken(@Header("Authorization") accessToken: String, @Body parameter: OauthTicketReq): Call<OauthTokenResp>

    /**
     * One of three methods that send no Authorization header, with getAppKey and authResult.
     */
    @POST("member/UpdateMemberDevice")
    fun updateMemberDevice(@Body parameter: UpdateMemberDeviceReq): Call<BaseResponse>

    @POST("member/UpdateMemberIcon")
    fun updateMemberIcon(@Header("Authorization") accessToken: String, @Body parameter: UpdateMemberIconReq): Call<BaseResponse>

    @POST("member/UpdateMemberIconBadge")
    fun updateMemberIconBadge(@Header("Authorization") accessToken: String, @Body parameter: UpdateMemberIconBadgeReq): Call<BaseResponse>

    @POST("push/PostTrack")
    fun postTrack(@Header("Authorization") accessToken: String, @Body parameter: PushTrackReq): Call<BaseResponse>

    @GET("push/GetMessageList")
    fun getMessageList(@Header("Authorization") accessToken: String): Call<GetMessageListResp>

    /**
     * The only method here that uses PUT; all the others use GET or POST.
     */
    @PUT("push/PutToken")
    fun putToken(@Header("Authorization") accessToken: String, @Body parameter: PushTokenReq): Call<BaseResponse>

    /**
     * Takes no arguments, so the request has neither a header nor query parameters.
     */
    @GET("version/GetAppKey")
    fun getAppKey(): Call<EnigmaResp>

    @GET("family/PromoIndex")
    fun promoIndex(@Header("Authorization") accessToken: String, @Query("memberCode") memberCode: String): Call<PromoIndexResp>

    /**
     * The parameter is named access_token, unlike the others, but it is still sent as the
     * Authorization header.
     */
    @GET("family/RetailMediaSetting")
    fun getRetailMedia(@Header("Authorization") access_token: String, @Query("os") os: String): Call<RetailMediaResp>

    @GET("family/GetMarqueeInfo")
    fun getMarqueeInfo(@Header("Authorization") accessToken: String): Call<MarqueeInfoResp>

    @GET("memberBelveRen/BelveRenToken")
    fun belveRenToken(@Header("Authorization") accessToken: String): Call<BelveRenTokenResp>

    @GET("memberBelveRen/BelveRenStatus")
    fun belveRenStatus(@Header("Authorization") accessToken: String): Call<BelveRenMemberStatusResp>

    /**
     * With no header, the AuthResultReq body is the only data this call sends.
     */
    @POST("memberBelveRen/AuthResult")
    fun authResult(@Body parameter: AuthResultReq): Call<AuthResultResp>

    /**
     * os and ver go in the query string next to the header, and both are non-null strings.
     */
    @GET("memberAssets/GetPersonalAssets")
    fun getPersonalAssets(@Header("Authorization") accessToken: String, @Query("os") os: String, @Query("ver") ver: String): Call<GetPersonalAssetsResp>

    /**
     * Int query values such as showNumber are sent as decimal text, for example 10 becomes
     * showNumber=10.
     */
    @GET("family/GetNews")
    fun getNews(@Header("Authorization") accessToken: String, @Query("showNumber") showNumber: Int): Call<NewsListResp>

    @GET("family/GetNewsDetail")
    fun getNewsDetail(@Header("Authorization") accessToken: String, @Query("newsId") newsId: Int): Call<NewsDetailResp>

    /**
     * memberCode is nullable, and Retrofit leaves a null query parameter out of the URL. So a call
     * with null requests family/GetPopUpAds without memberCode.
     */
    @GET("family/GetPopUpAds")
    fun getPopUpAds(@Header("Authorization") accessToken: String, @Query("memberCode") memberCode: String?): Call<PopUpAdsResp>

    /**
     * Both values go in the query string, for example 3 and 1 give
     * popularTopic/GetTopic?categoryId=3&pageIndex=1.
     */
    @GET("popularTopic/GetTopic")
    fun getTopic(@Header("Authorization") accessToken: String, @Query("categoryId") categoryId: Int, @Query("pageIndex") pageIndex: Int): Call<GetTopicResp>

    @GET("popularTopic/GetArticle")
    fun getArticle(@Header("Authorization") accessToken: String, @Query("articleId") articleId: Int): Call<GetArticleResp>

    /**
     * The converter serializes LikeArticleReq into the body, whereas getArticle passes articleId
     * as a query value.
     */
    @POST("popularTopic/LikeArticle")
    fun likeArticle(@Header("Authorization") accessToken: String, @Body parameter: LikeArticleReq): Call<LikeArticleResp>

    @GET("member/GetPersonalScore")
    fun getPersonalScore(@Header("Authorization") accessToken: String): Call<PersonalScoreResp>

    @GET("family/MyFamiPortIcons")
    fun myFamiPortIcons(@Header("Authorization") accessToken: String): Call<MyFamiPortResp>

    /**
     * Differs from myFamiPortIcons only in path and response type.
     */
    @GET("family/AppIcons")
    fun appIcons(@Header("Authorization") accessToken: String): Call<IconManageResp>

}
