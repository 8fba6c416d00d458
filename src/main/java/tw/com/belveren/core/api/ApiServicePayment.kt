/*
 * Declares the Retrofit endpoints under /app/Payment, plus one each under /app/TopUpPayment and
 * /app/AccountLink; every call is a suspend POST, and all but one are form-encoded. The methods
 * come in two families that often share a path. One family sends a caller-prepared encData string
 * in the field Data with explicit headers and returns the raw Response<BaseEncResponse> for the
 * caller to unpack. The other sends a typed request model in the field Request and returns a
 * kotlin.Result of a typed model. Retrofit can only build that second family when the instance
 * creating this interface has a call adapter for Result and a string converter for the request
 * models.
 */
package tw.com.belveren.core.api

import kotlin.Result

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import tw.com.belveren.core.api.header.ReqHttpHeaders
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqCheckFISCQRCode
import tw.com.belveren.core.api.req.model.ReqCreateBarcode
import tw.com.belveren.core.api.req.model.ReqGetBonus
import tw.com.belveren.core.api.req.model.ReqGetBonusDetail
import tw.com.belveren.core.api.req.model.ReqGetFISCQRCode
import tw.com.belveren.core.api.req.model.ReqGetForwardScanInfo
import tw.com.belveren.core.api.req.model.ReqGetOnlineOrderInfo
import tw.com.belveren.core.api.req.model.ReqGetTransactionDetail
import tw.com.belveren.core.api.req.model.ReqGetTransactionRecordList
import tw.com.belveren.core.api.req.model.ReqGetTransferToken
import tw.com.belveren.core.api.req.model.ReqMultiSubscription
import tw.com.belveren.core.api.req.model.ReqOnlineOrder
import tw.com.belveren.core.api.req.model.ReqSentTransferMsg
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResCheckFISCQRCode
import tw.com.belveren.core.api.res.model.ResCreateBarcode
import tw.com.belveren.core.api.res.model.ResGetAccountLimitInfo
import tw.com.belveren.core.api.res.model.ResGetBonus
import tw.com.belveren.core.api.res.model.ResGetBonusDetail
import tw.com.belveren.core.api.res.model.ResGetFISCQRCode
import tw.com.belveren.core.api.res.model.ResGetForwardScanInfo
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfoV3
import tw.com.belveren.core.api.res.model.ResGetOnlineOrderInfo
import tw.com.belveren.core.api.res.model.ResGetReverseScanInfo
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail
import tw.com.belveren.core.api.res.model.ResGetTransactionRecordList
import tw.com.belveren.core.api.res.model.ResGetTransactionTypeList
import tw.com.belveren.core.api.res.model.ResGetTransferToken
import tw.com.belveren.core.api.res.model.ResMultiSubscript
import tw.com.belveren.core.api.res.model.ResOnlineOrder
import tw.com.belveren.core.api.res.model.ResSentTransferMsg

/**
 * Retrofit generates the implementation as a proxy. Overloads of one name differ only in parameter
 * types, so Kotlin picks the family from the arguments given.
 */
interface ApiServicePayment: BaseApiService {

    @FormUrlEncoded
    @POST("/app/Payment/CheckBarcodeType")
    suspend fun checkBarcodeType(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * The path carries V2 while the method name does not, so callers reach
     * ChangeMemberPaymentInfoV2 under the unversioned name.
     */
    @FormUrlEncoded
    @POST("/app/Payment/ChangeMemberPaymentInfoV2")
    suspend fun changeMemberPaymentInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/CreateBarcode")
    suspend fun createBarcode(
        @Field("Request") reqCreateBarcode: ReqCreateBarcode
    ): Result<ResCreateBarcode>

    @FormUrlEncoded
    @POST("/app/Payment/GetFISCQRCode")
    suspend fun getFISCQRCode(
        @Field("Request") reqGetFISCQRCode: ReqGetFISCQRCode
    ): Result<ResGetFISCQRCode>

    @FormUrlEncoded
    @POST("/app/Payment/CheckFISCQRCode")
    suspend fun checkFISCQRCode(
        @Field("Request") reqCheckFISCQRCode: ReqCheckFISCQRCode
    ): Result<ResCheckFISCQRCode>

    @FormUrlEncoded
    @POST("/app/Payment/SentTransferMsg")
    suspend fun sentTransferMsg(
        @Field("Request") reqSentTransferMsg: ReqSentTransferMsg
    ): Result<ResSentTransferMsg>

    /**
     * Raw variant: an HTTP error status does not throw here. Response carries the code and
     * errorBody, and body() is null on failure, so callers check isSuccessful before reading
     * BaseEncResponse.
     */
    @FormUrlEncoded
    @POST("/app/Payment/GetTransferToken")
    suspend fun getTransferToken(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * Typed twin of the overload above on the same path. Which one runs is chosen purely by
     * argument type: a String plus headers, or a ReqGetTransferToken.
     */
    @FormUrlEncoded
    @POST("/app/Payment/GetTransferToken")
    suspend fun getTransferToken(
        @Field("Request") reqGetTransferToken: ReqGetTransferToken
    ): Result<ResGetTransferToken>

    @FormUrlEncoded
    @POST("/app/Payment/GetForwardScanInfo")
    suspend fun getForwardScanInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/GetForwardScanInfo")
    suspend fun getForwardScanInfo(
        @Field("Request") reqGetForwardScanInfo: ReqGetForwardScanInfo
    ): Result<ResGetForwardScanInfo>

    /**
     * Only a raw variant exists for the unversioned GetMemberPaymentInfo; the V2 and V3 paths
     * below have typed forms.
     */
    @FormUrlEncoded
    @POST("/app/Payment/GetMemberPaymentInfo")
    suspend fun getMemberPaymentInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/GetOnlineOrderInfo")
    suspend fun getOnlineOrderInfo(
        @Field("Request") reqGetOnlineOrderInfo: ReqGetOnlineOrderInfo
    ): Result<ResGetOnlineOrderInfo>

    @FormUrlEncoded
    @POST("/app/Payment/GetBonus")
    suspend fun getBonus(
        @Field("Request") reqGetBonus: ReqGetBonus
    ): Result<ResGetBonus>

    @FormUrlEncoded
    @POST("/app/Payment/GetBonusDetail")
    suspend fun getBonusDetail(
        @Field("Request") reqGetBonusDetail: ReqGetBonusDetail
    ): Result<ResGetBonusDetail>

    @FormUrlEncoded
    @POST("/app/Payment/SentRefundMsg")
    suspend fun sentRefundMsg(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * This path differs from GetMerchantProductTypeList further down; the two are separate
     * endpoints despite the similar names.
     */
    @FormUrlEncoded
    @POST("/app/Payment/MerchantProductTypeList")
    suspend fun merchantProductTypeList(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/CreateReceiveQRCode")
    suspend fun createReceiveQRCode(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/GetMemberPaymentInfoV2")
    suspend fun getMemberPaymentInfoV2(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * The default lets callers write getMemberPaymentInfoV2(). Kotlin creates a fresh BaseRequest
     * at the call site before the proxy is invoked, so Retrofit always receives a non-null value.
     * It returns ResGetMemberPaymentInfo, not a V2-named model.
     */
    @FormUrlEncoded
    @POST("/app/Payment/GetMemberPaymentInfoV2")
    suspend fun getMemberPaymentInfoV2(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ): Result<ResGetMemberPaymentInfo>

    /**
     * Only the typed form exists for V3.
     */
    @FormUrlEncoded
    @POST("/app/Payment/GetMemberPaymentInfoV3")
    suspend fun getMemberPaymentInfoV3(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ): Result<ResGetMemberPaymentInfoV3>

    @FormUrlEncoded
    @POST("/app/Payment/GetReverseScanInfo")
    suspend fun getReverseScanInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * Same default-argument pattern as getMemberPaymentInfoV2, with no endpoint-specific request
     * model.
     */
    @FormUrlEncoded
    @POST("/app/Payment/GetReverseScanInfo")
    suspend fun getReverseScanInfo(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ): Result<ResGetReverseScanInfo>

    @FormUrlEncoded
    @POST("/app/Payment/GetRefundInfo")
    suspend fun getRefundInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/GetChannelLimitInfo")
    suspend fun getChannelLimitInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * Raw counterpart of the typed createBarcode above, on the same path.
     */
    @FormUrlEncoded
    @POST("/app/Payment/CreateBarcode")
    suspend fun createBarcode(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/GetOnlineOrderInfo")
    suspend fun getOnlineOrderInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/GetBonus")
    suspend fun getBonus(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/GetBonusDetail")
    suspend fun getBonusDetail(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/ForwardScanQRCode")
    suspend fun forwardScanQRCode(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/MerchantScanQRCode")
    suspend fun merchantScanQRCode(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/GetTransactionDetailV1")
    suspend fun getTransactionDetailV1(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * Typed twin of getTransactionDetailV1 above. It takes ReqGetTransactionDetail and returns
     * ResGetTransactionDetail, both without the V1 suffix.
     */
    @FormUrlEncoded
    @POST("/app/Payment/GetTransactionDetailV1")
    suspend fun getTransactionDetailV1(
        @Field("Request") reqGetTransactionDetail: ReqGetTransactionDetail
    ): Result<ResGetTransactionDetail>

    @FormUrlEncoded
    @POST("/app/Payment/OnlineOrder")
    suspend fun onlineOrder(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/OnlineOrder")
    suspend fun onlineOrder(
        @Field("Request") reqOnlineOrder: ReqOnlineOrder
    ): Result<ResOnlineOrder>

    @FormUrlEncoded
    @POST("/app/Payment/SentTransferMsg")
    suspend fun sentTransferMsg(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/ReverseScanCancel")
    suspend fun reverseScanCancel(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * This is the only path under /app/TopUpPayment. Because it starts with a slash, it shares the
     * base URL's host but not any base path.
     */
    @FormUrlEncoded
    @POST("/app/TopUpPayment/GetTopUpBarCode")
    suspend fun getTopUpBarCode(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/PreMultiSubscription")
    suspend fun preMultiSubscription(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * Kotlin callers must use the capitalised name AddWithdrawBalance exactly as declared.
     */
    @FormUrlEncoded
    @POST("/app/Payment/AddWithdrawBalance")
    suspend fun AddWithdrawBalance(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * The path lies under /app/AccountLink rather than /app/Payment, yet it is served through this
     * interface and the same base URL.
     */
    @FormUrlEncoded
    @POST("/app/AccountLink/TopUpByAccountLink")
    suspend fun topUpByAccountLink(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * Typed only. The raw PreMultiSubscription call above hits a different path, so a flow using
     * both calls them separately.
     */
    @FormUrlEncoded
    @POST("/app/Payment/MultiSubscription")
    suspend fun multiSubscription(
        @Field("Request") reqMultiSubscription: ReqMultiSubscription
    ): Result<ResMultiSubscript>

    /**
     * Default BaseRequest as in getMemberPaymentInfoV2.
     */
    @FormUrlEncoded
    @POST("/app/Payment/GetTransactionTypeList")
    suspend fun getTransactionTypeList(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ): Result<ResGetTransactionTypeList>

    /**
     * The parameter is named reqBase but takes the list-specific ReqGetTransactionRecordList,
     * which has no default.
     */
    @FormUrlEncoded
    @POST("/app/Payment/GetTransactionRecordList")
    suspend fun getTransactionRecordList(
        @Field("Request") reqBase: ReqGetTransactionRecordList
    ): Result<ResGetTransactionRecordList>

    /**
     * Multipart instead of form-encoded: Data goes as its own part. Each image part name embeds a
     * filename by closing the quote, so Retrofit's Content-Disposition becomes form-data;
     * name="Img1"; filename="img1.png". All five image bodies are required non-null parameters,
     * and each part's content type comes from its RequestBody.
     */
    @Multipart
    @POST("/app/Payment/SetCommercialProductType")
    suspend fun setCommercialProductType(
        @Part("Data") encData: RequestBody,
        @Part("Img1\"; filename=\"img1.png") img1: RequestBody,
        @Part("Img2\"; filename=\"img2.png") img2: RequestBody,
        @Part("Img3\"; filename=\"img3.png") img3: RequestBody,
        @Part("Img4\"; filename=\"img4.png") img4: RequestBody,
        @Part("Img5\"; filename=\"img5.png") img5: RequestBody,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/GetCommercialProductInfo")
    suspend fun getCommercialProductInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/GetMerchantProductTypeList")
    suspend fun getMerchantProductTypeList(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    @FormUrlEncoded
    @POST("/app/Payment/GetAccountLimitInfo")
    suspend fun getAccountLimitInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * Typed twin of the raw GetAccountLimitInfo call above, using the default BaseRequest.
     */
    @FormUrlEncoded
    @POST("/app/Payment/GetAccountLimitInfo")
    suspend fun getAccountLimitInfo(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ): Result<ResGetAccountLimitInfo>
}
