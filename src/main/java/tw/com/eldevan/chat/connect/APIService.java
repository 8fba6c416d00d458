/*
 * Declares the chat backend's REST endpoints for Retrofit. Each method maps to one HTTP verb and
 * path. Retrofit's generated implementation returns a Call that has not run yet. Callers enqueue
 * that Call with a Connection subclass, which turns either the response or the failure into a
 * Resp-based object and hands it over on the main thread. The converter the Retrofit instance is
 * built with serializes the Request types into bodies and parses responses into the Response
 * types.
 */
package tw.com.eldevan.chat.connect;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method returns a fresh Call that runs only when executed or enqueued. A Call can run only
 * once, so a retry needs clone() or a new method call.
 */
public interface APIService {
    @POST("/api/v1/auth")
    Call<PostAuthResponse> postFirstAuth(@Body PostAuthRequest request);

    @POST("/api/v1/auth/join")
    Call<PostJoinResponse> postFirstJoin(@Body PostJoinRequest request);

    /**
     * A path with a leading slash resolves from the host root and ignores any path in the base
     * URL. A path without one, like this one, resolves under the base URL's path. The two forms
     * reach the same place only when the base URL has no path.
     */
    @GET("api/v1/friends")
    Call<GetFriendsListResponse> getFriendsList();

    /**
     * Same path as getFriendsList, narrowed by query ui. If ui is null, Retrofit drops the
     * parameter and the request matches getFriendsList.
     */
    @GET("api/v1/friends")
    Call<GetFriendsListResponse> getUserInfo(@Query("ui") String ui);

    @PUT("api/v1/friends")
    Call<PutFriendsResponse> putFriendStatus(@Body PutFriendsRequest request);

    /**
     * The friend to remove is named by query ui rather than by the path, so this DELETE carries no
     * body.
     */
    @DELETE("api/v1/friends")
    Call<DeleteFriendsResponse> deleteFriends(@Query("ui") String ui);

    @POST("/api/v1/friends")
    Call<PostFriendsResponse> addFriend(@Body PostFriendsRequest request);

    @POST("/api/v1/friends/invite")
    Call<PostFriendsInviteResponse> postFriendsInvite(@Body PostFriendsInviteRequest request);

    @POST("/api/v1/friends/contact")
    Call<PostFriendsContactResponse> postFriendsContact(@Body PostFriendsContactRequest request);

    @GET("api/v1/chats")
    Call<GetChatListResponse> getChatList();

    /**
     * Path ci takes the argument id, query ct takes the argument named ci, and query d takes next.
     * A null for either query argument leaves that parameter out of the URL.
     */
    @GET("/api/v1/chats/{ci}/messages")
    Call<GetChatsMessagesResponse> getChatMessage(@Path("ci") String id, @Query("ct") String ci, @Query("d") String next);

    /**
     * Both path segments are required. Retrofit rejects a null path value with an
     * IllegalArgumentException and URL-encodes the values it does insert.
     */
    @DELETE("/api/v1/chats/{ci}/messages/{ei}")
    Call<DeleteChatMessagesResponse> deleteChatMessage(@Path("ci") String ci, @Path("ei") String ei);

    @POST("/api/v1/chats")
    Call<PostChatsResponse> postChats(@Body PostChatsRequest request);

    @GET("/api/v1/chats/{ci}")
    Call<GetChatsResponse> getChats(@Path("ci") String ci);

    @PUT("/api/v1/chats/{ci}")
    Call<PutChatsResponse> putChats(@Path("ci") String ci, @Body PutChatsRequest request);

    @GET("/api/v1/chats/{ci}/users")
    Call<GetChatsUsersResponse> getChatsUsers(@Path("ci") String ci);

    @PUT("/api/v1/chats/{ci}/users")
    Call<PutChatsUsersResponse> putChatsUsers(@Path("ci") String ci, @Body PutChatsUsersRequest request);

    @GET("/api/v1/user/me/qrcode")
    Call<GetMeQrcodeResponse> getMeQrcode();

    @PUT("/api/v1/chats/{ci}/messages_read")
    Call<PutChatMsgReadResponse> putChatMsgRead(@Path("ci") String ci, @Body PutChatMsgReadRequest request);

    @POST("/api/v1/chats/{ci}/messages")
    Call<PostChatMessageResponse> postChatMessage(@Path("ci") String ci, @Body PostChatMessageRequest request);

    /**
     * Registers a file under chat ci. postChatFileCommit, though named post, sends a PUT to that
     * chat's files path for file fi.
     */
    @POST("/api/v1/chats/{ci}/files")
    Call<PostGroupFileResponse> postChatFile(@Path("ci") String ci, @Body PostGroupFileRequest request);

    @PUT("/api/v1/chats/{ci}/files/{fi}")
    Call<PutFileCommitResponse> postChatFileCommit(@Path("ci") String ci, @Path("fi") String fi, @Body PutFileCommitRequest request);

    @GET("/api/v1/curations")
    Call<GetCurationsResponse> getCurations();

    @GET("/api/v1/curations/{curationId}")
    Call<GetSingleCurationResponse> getSingleCuration(@Path("curationId") String curationId);

    @GET("/api/v1/curations/{curationId}/events")
    Call<GetCurationsEventsResponse> getCurationsEvents(@Path("curationId") String curationId, @Query("cc") String cc);

    @GET("/api/v1/timeline/randomEvents")
    Call<GetTimelineEventsResponse> getTimelineEvents(@Query("cc") String cc);

    @GET("/api/v1/timeline/events/{ei}")
    Call<GetTimelineEventsDetailResponse> getTimelineEventsDetail(@Path("ei") String ei);

    /**
     * Path ei is filled from the argument etid and query ei from the argument ei. The same key
     * therefore carries two separate values in one URL.
     */
    @GET("/api/v1/timeline/events/{ei}/reply")
    Call<GetTimelineEventsReplyResponse> getTimelineEventsReply(@Path("ei") String etid, @Query("ei") String ei);

    @GET("/api/v1/timeline/files/{fi}")
    Call<GetTimelineFileResponse> getTimelineFile(@Path("fi") String fi);

    /**
     * Differs from putPutLikeRootEvent by having no leading slash and by adding queries ep and ct.
     * ct is a primitive long, so it is always sent. The body is a PutLikeEventsResponse instance,
     * and the path fixes the status segment at 2.
     */
    @PUT("api/v1/timeline/events/{eventId}/status/2")
    Call<PutLikeEventsResponse> putPutLikeReplyEvents(@Path("eventId") String eventId, @Query("ep") String ep, @Query("ct") long ct, @Body PutLikeEventsResponse putLikeEventsResponse);

    @PUT("/api/v1/timeline/events/{eventId}/status/2")
    Call<PutLikeEventsResponse> putPutLikeRootEvent(@Path("eventId") String eventId, @Body PutLikeEventsResponse putLikeEventsResponse);


    @POST("/api/v1/timeline/events/{eventId}")
    Call<PostTimelineEventsReplyResponse> postTimelineEventsReply(@Path("eventId") String eventId, @Body PostTimelineEventsReplyRequest data);


    @POST("/api/v1/chats/{ci}/messages/transfer")
    Call<PostChatsMessageTransferResponse> postChatsMessageTransfer(@Path("ci") String ci, @Body PostChatsMessageTransferRequest request);

    @GET("/api/v1/user/polling_token")
    Call<GetTokenResponse> getToken();

    @GET("/api/v1/points")
    Call<GetPointsResponse> getPoints();

    @GET("/api/v1/points/record")
    Call<GetPointsRecordResponse> getPointsRecord();

    @POST("/api/v1/user/action")
    Call<PostUserActionResponse> postUserAction(@Body PostUserActionRequest request);

    @PUT("/api/v1/points")
    Call<PutPointsResponse> putPoints(@Body PutPointsRequest request);

    /**
     * Although this is a GET on the chat file path, its result is parsed as PostChatFileResponse.
     */
    @GET("/api/v1/chats/{ci}/files/{fi}")
    Call<PostChatFileResponse> getS3ByfileId(@Path("ci") String ci, @Path("fi") String fi);

    @POST("/api/v1/friends/barcode")
    Call<PostBarcodeResponse> postBarcode(@Body PostBarcodeRequest request);


    @POST("/api/v1/user/qrcode")
    Call<PostQrcodeResponse> postQrcode(@Body PostQrcodeRequest request);


    /**
     * Shares PostBarcodeResponse with postBarcode, so both lookups are read through one response
     * shape.
     */
    @POST("/api/v1/friends/mobile")
    Call<PostBarcodeResponse> postMobile(@Body PostMobileRequest request);

    @POST("/api/v1/friends/barcode/invite")
    Call<PostFriendsBarCodeInviteResponse> postFriendsBarCodeInvite(@Body PostFriendsBarCodeInviteRequest request);

    @POST("/api/v1/friends/mobile/invite")
    Call<PostUserFromPhoneResponse> postUserFromPhone(@Body PostUserFromPhoneRequest request);


    @GET("/api/v1/stickers/latest")
    Call<GetStickerPackagesLatestResponse> getStickersList(@Query("ct") String ct);

    @GET("/api/v1/stickers/{si}")
    Call<GetStickersResponse> getStickers(@Path("si") String si);

    @GET("/api/v1/stickers/{spi}/package")
    Call<GetStickersPackageResponse> getStickersPackage(@Path("spi") String spi);

    @GET("/api/v1/chats/settings")
    Call<GetSettingResponse> getSetting();

    @PUT("/api/v1/chats/settings")
    Call<PutSettingResponse> putSetting(@Body PutSettingRequest request);

    @GET("/api/v1/user/mobile")
    Call<PostBarcodeResponse> getUserMobile(@Body String mobile);

    /**
     * cc is a primitive int, so it is always sent, as 0 when the caller passes nothing else.
     */
    @GET("/api/v1/chats/search")
    Call<GetChatsSearchResponse> getChatsSearch(@Query("kw") String kw, @Query("cc") int cc);

    @DELETE("/api/v1/chats/{ci}/users")
    Call<DeleteChatsUserResponse> deleteChatsUser(@Path("ci") String ci);

    @GET("/api/v1/chats/{ci}/search")
    Call<GetOneChatsSearchResponse> getOneChatsSearch(@Path("ci") String ci, @Query("kw") String kw, @Query("cc") int cc);

    @GET("/api/v1/chats/{ci}/messages/top")
    Call<GetChatsMessageTopResponse> getChatsMessageTop(@Path("ci") String ci);

    /**
     * Neither avatar call carries a body. Only the path identifies the chat and, for the commit,
     * the file fi.
     */
    @POST("/api/v1/chats/{ci}/avatar")
    Call<PostChatAvatarResponse> postChatAvatar(@Path("ci") String ci);

    @PUT("/api/v1/chats/{ci}/avatar/{fi}/commit")
    Call<PutChatAvatarCommitResponse> putChatAvatarCommit(@Path("ci") String ci, @Path("fi") String fi);

    /**
     * ct and ps are boxed, so passing null omits them from the query. The primitive d is always
     * sent, as true or false.
     */
    @GET("/api/v1/chats/{ci}/gallery")
    Call<GetGalleryResponse> getChatsGallery(@Path("ci") String ci, @Query("ct") Long ct, @Query("d") boolean d, @Query("ps") Integer ps);

    @GET("/api/v1/chats/{ci}/gallery/{fi}")
    Call<GetGalleryResponse> getChatsGalleryFileId(@Path("ci") String ci, @Path("fi") String fi);

    @PUT("/api/v1/chats/{ci}/messages/top")
    Call<PutChatsMessageTopResponse> putChatsMessageTop(@Path("ci") String ci, @Body PutChatsMessageTopRequest request);

    @PUT("/api/v1/chats/{ci}/settings/top")
    Call<PutChatTopResponse> putChatTop(@Path("ci") String ci, @Body PutChatTopRequest request);

    @PUT("/api/v1/chats/{ci}/settings/hidden")
    Call<PutChatHiddenResponse> putChatHidden(@Path("ci") String ci, @Body PutChatHiddenRequest request);

    @PUT("/api/v1/chats/{ci}/settings/notification")
    Call<PutChatNotificationResponse> putChatNotification(@Path("ci") String ci, @Body PutChatNotificationRequest request);

    @PUT("/api/v1/user/me")
    Call<PutMeResponse> putMe(@Body PutMeRequest request);

    @PUT("/api/v1/auth/policy")
    Call<PutAuthPolicyResponse> putAuthPolicy(@Body PutAuthPolicyRequest request);

    /**
     * Like putMeBackground, this sends a PUT with no body. The matching commit call is the one
     * that carries a request body.
     */
    @PUT("/api/v1/user/avatar")
    Call<PutAvatarResponse> putAvatar();

    @PUT("/api/v1/user/avatar/commit")
    Call<PutAvatarCommitResponse> putAvatarCommit(@Body PutAvatarCommitRequest request);

    @PUT("/api/v1/user/me/background")
    Call<PutMeBackgroundResponse> putMeBackground();

    @PUT("/api/v1/user/me/background/commit")
    Call<PutMeBackgroundCommitResponse> putMeBackgroundCommit(@Body PutMeBackgroundCommitRequest request);

}
