/*
 * Wraps every backend call the app makes behind one singleton. Each public method reads the device
 * id and member barcode at call time, builds header values or a request body, and enqueues an
 * asynchronous Retrofit call whose result goes to the caller's Callback. The Retrofit service is
 * built lazily on first use, with an OkHttp client that carries certificate pins and 60-second
 * timeouts. The shared state is the stored Authorization value, which stays empty until setToken
 * runs. postOauthTicket is the only call that sends no Authorization header, so it is the one that
 * can run before a token is set.
 */
package tw.com.eldevan.www.familymark.api.family

import android.os.Build
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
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
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.util.Logger
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

object FamilyAPI {

    /**
     * Holds the full Authorization header value, for example "Bearer abc" after setToken("abc").
     * Every call except postOauthTicket sends it exactly as stored.
     */
    private var ACCESS_TOKEN = ""

    /**
     * getRetrofit builds this the first time any method touches it. Kotlin's default lazy is
     * synchronized, so concurrent first calls still share one instance.
     */
    private val mFamilyRetrofit: FamilyRetrofit by lazy { getRetrofit() }

    fun setToken(access_token : String) {
        // This overwrites rather than appends: the prefix and a space are joined to the new token,
        // so a second call replaces the earlier value.
        ACCESS_TOKEN = "$ACCESS_TOKEN_HEADER $access_token"
        Logger.d(TAG, "setToken")
    }

    fun postOauthTicket(callback : Callback<OauthTicketResp>) {
        Logger.d(TAG, "postOauthTicket")
        // The body describes this device. The app version is a fixed literal that putPushToken
        // repeats, so the two must change together.
        val req = OauthTicketReq(app_version = "Version:7.99.321", device_id = Utils.getDeviceId(),
                mobile_brand = Build.BRAND, mobile_brand_version = Build.MODEL, os = "android", os_version = Build.VERSION.RELEASE)
        mFamilyRetrofit.postOauthTicket(req).enqueue(callback)
    }

    fun getHome(callback : Callback<HomeResp>) {
        Logger.d(TAG, "getHome")
        // The barcode is read once and sent as both the member_code header and the member_code
        // query, so the two always match.
        val barcode = User.getBarcode()
        mFamilyRetrofit.getHome(ACCESS_TOKEN, Utils.getDeviceId(), barcode, barcode).enqueue(callback)
    }

    fun getDealList(page : Int, category_id : Int, callback : Callback<DealListResp>) {
        Logger.d(TAG, "getDealList")
        mFamilyRetrofit.getDealList(ACCESS_TOKEN, Utils.getDeviceId(), User.getBarcode(), page, category_id).enqueue(callback)
    }

    fun getNewsList(callback : Callback<NewsListResp>) {
        Logger.d(TAG, "getNewsList")
        mFamilyRetrofit.getNewsList(ACCESS_TOKEN, Utils.getDeviceId(), User.getBarcode()).enqueue(callback)
    }

    fun getNewsDetail(id : String, callback: Callback<NewsDetailResp>) {
        Logger.d(TAG, "getNewsDetail")
        // As in getHome, a single barcode read fills both the header and the query.
        val barcode = User.getBarcode()
        mFamilyRetrofit.getNewsDetail(ACCESS_TOKEN, Utils.getDeviceId(), barcode, id, barcode).enqueue(callback)
    }

    /**
     * Filters that are not given default to empty strings, and Retrofit still sends these as empty
     * query values such as city=. The pKey argument goes out under the query name skey.
     */
    fun getStoreList(is_cafe: Boolean, callback: Callback<StoreListResp>, city: String = "", town: String = "", lat: String = "" , lon: String = "", pKey: String = "") {
        Logger.d(TAG, "getStoreList")
        mFamilyRetrofit.getStoreList(ACCESS_TOKEN, Utils.getDeviceId(), User.getBarcode(), city, town, is_cafe, lat, lon, pKey).enqueue(callback)
    }

    fun getMember(callback: Callback<MemberResp>) {
        Logger.d(TAG, "getMember")
        // Both branches send the same headers and query. Only the endpoint path differs, and the
        // choice comes from comparing two string literals.
        val barcode = User.getBarcode()
        (if ("releaseVersion" == "version8089") mFamilyRetrofit.getMember8089(ACCESS_TOKEN, Utils.getDeviceId(), barcode, barcode) else mFamilyRetrofit.getMember(ACCESS_TOKEN, Utils.getDeviceId(), barcode, barcode))
                .enqueue(callback)
    }

    fun getPushMessageList(callback : Callback<PushMessageListResp>) {
        Logger.d(TAG, "getPushMessageList")
        // The device id and the barcode each go out twice, once as a header and once as a query
        // parameter.
        val deviceId = Utils.getDeviceId()
        val barcode = User.getBarcode()
        mFamilyRetrofit.getPushMessageList(ACCESS_TOKEN, deviceId, barcode, deviceId, barcode).enqueue(callback)
    }

    /**
     * Sends only the Authorization header and an os query, with no device or member headers. The
     * other branch also adds a version query.
     */
    fun getVersion(callback: Callback<VersionResp>) {
        Logger.d(TAG, "getVersion")
        (if ("releaseVersion" == "version8089") mFamilyRetrofit.getVersionWith8089(ACCESS_TOKEN, "android", "8089") else mFamilyRetrofit.getVersion(ACCESS_TOKEN, "android")).enqueue(callback)
    }

    fun postPushTrack(push_id: Int, callback: Callback<PushTrackResp>) {
        Logger.d(TAG, "postPushTrack")
        // The track body holds only the platform and the push id; no device or member data is
        // attached.
        val req = PushTrackReq(os = "android", push_id = push_id)
        mFamilyRetrofit.postPushTrack(ACCESS_TOKEN, req).enqueue(callback)
    }

    fun postMemberLogout(callback: Callback<MemberLogoutResp>) {
        Logger.d(TAG, "postMemberLogout")
        // Logout identifies the session by device id and barcode in the body, not in headers.
        val req = MemberLogoutReq(device_id = Utils.getDeviceId(), member_code = User.getBarcode())
        mFamilyRetrofit.postMemberLogout(ACCESS_TOKEN, req).enqueue(callback)
    }

    fun putPushToken(token: String, callback: Callback<PushTokenResp>) {
        Logger.d(TAG, "putPushToken")
        val deviceId = Utils.getDeviceId()
        val barcode = User.getBarcode()
        val req = PushTokenReq(device_id = deviceId, member_code = barcode,
                os = "android", token = token, app_version = "Version:7.99.321",
                mobile_brand = Build.BRAND, mobile_brand_version = Build.MODEL, os_version = Build.VERSION.RELEASE)
        mFamilyRetrofit.putPushToken(ACCESS_TOKEN, req).enqueue(callback)
    }

    fun getDealDetail(id : String, callback: Callback<DealDetailResp>) {
        Logger.d(TAG, "getDealDetail")
        val barcode = User.getBarcode()
        mFamilyRetrofit.getDealDetail(ACCESS_TOKEN, Utils.getDeviceId(), barcode, id, barcode).enqueue(callback)
    }

    fun deviceMemberCheck(callback: Callback<DeviceMemberCheck>) {
        Logger.d(TAG, "deviceMemberCheck")
        mFamilyRetrofit.deviceMemberCheck(ACCESS_TOKEN, Utils.getDeviceId(), User.getBarcode()).enqueue(callback)
    }

    /**
     * Unlike most calls, this one sends no device_id or member_code header. The store id, barcode
     * and guest count all travel in the body.
     */
    fun entryRecord(store: String, guestCount: Int, callback: Callback<EntryRecordResp>) {
        Logger.d(TAG, "entryRecord")
        mFamilyRetrofit.entryRecord(ACCESS_TOKEN, EntryRecordReq(store_id = store, member_code = User.getBarcode(), guest_count = guestCount)).enqueue(callback)
    }

    private fun getRetrofit(): FamilyRetrofit {
        Logger.d(TAG, "Base Url : " + API.FAMILY.BASE_URL)
        val builder = OkHttpClient.Builder()
        // Pin the API server certificates in release builds
        if ("releaseVersion" == "releaseVersion") {
            // OkHttp accepts a connection to the named host when any certificate in its chain
            // matches either pin. Hosts not listed are not pinned. A mismatch fails the call, and
            // the failure reaches the Callback's onFailure.
            builder.certificatePinner(CertificatePinner.Builder()
                    .add("api.store.example", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                    .add("api.store.example", "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=")
                    .build())
        }
        // Connect, read and write each get 60 seconds, so a stalled phase can hold a request for
        // up to a minute before the Callback hears of the failure.
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        // Gson converts bodies in both directions. Retrofit requires the base URL to end with a
        // slash, and the relative paths in FamilyRetrofit resolve under it.
        return Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(API.FAMILY.BASE_URL).client(builder.build()).build().create(FamilyRetrofit::class.java)
    }
}
