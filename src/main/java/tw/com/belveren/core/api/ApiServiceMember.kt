/*
 * Declares the Retrofit endpoints for member, friend-list, credit-card, bank-account, subscription
 * and verification calls, each one a suspend POST to a relative path. Most endpoints come in two
 * shapes. One sends an already-encrypted string as the form field Data, passes a ReqHttpHeaders
 * map, and returns the raw Response<BaseEncResponse>. The other sends a request model as the form
 * field Request and returns a Result of a typed response. Multipart uploads send Data as a text
 * part beside image parts, and Retrofit leaves out any image part passed as null. exchangePucCert
 * and getSystemTimeStamp carry no header map.
 */
package tw.com.belveren.core.api

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import tw.com.belveren.core.api.header.ReqHttpHeaders
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqAddFriends
import tw.com.belveren.core.api.req.model.ReqApproveMemberTerms
import tw.com.belveren.core.api.req.model.ReqCancelSubscription
import tw.com.belveren.core.api.req.model.ReqConfirmSubscription
import tw.com.belveren.core.api.req.model.ReqDelAccountBind
import tw.com.belveren.core.api.req.model.ReqDeleteCreditCard
import tw.com.belveren.core.api.req.model.ReqEditFriends
import tw.com.belveren.core.api.req.model.ReqEditMemberEmail
import tw.com.belveren.core.api.req.model.ReqEditMemberToken
import tw.com.belveren.core.api.req.model.ReqGetAdList
import tw.com.belveren.core.api.req.model.ReqGetBindAccountList
import tw.com.belveren.core.api.req.model.ReqGetFinancialServicesURL
import tw.com.belveren.core.api.req.model.ReqGetMemberTerms
import tw.com.belveren.core.api.req.model.ReqGetSubscriptionDetail
import tw.com.belveren.core.api.req.model.ReqGetSubscriptionList
import tw.com.belveren.core.api.req.model.ReqMicroFinancialServices
import tw.com.belveren.core.api.req.model.ReqPreSubscribe
import tw.com.belveren.core.api.req.model.ReqRegisterStoreMember
import tw.com.belveren.core.api.req.model.ReqReleaseDevice
import tw.com.belveren.core.api.req.model.ReqRemoveFriends
import tw.com.belveren.core.api.req.model.ReqSearchMemberByAccount
import tw.com.belveren.core.api.req.model.ReqSearchMemberByAllCellPhone
import tw.com.belveren.core.api.req.model.ReqSearchMemberByCellPhone
import tw.com.belveren.core.api.req.model.ReqSearchMemberByInput
import tw.com.belveren.core.api.req.model.ReqSetADCount
import tw.com.belveren.core.api.req.model.ReqUpdateFriendList
import tw.com.belveren.core.api.req.model.ReqVerifyCellPhoneCarrier
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResAddFriends
import tw.com.belveren.core.api.res.model.ResBikonnectRental
import tw.com.belveren.core.api.res.model.ResCancelSubscription
import tw.com.belveren.core.api.res.model.ResConfirmSubscription
import tw.com.belveren.core.api.res.model.ResGetAdList
import tw.com.belveren.core.api.res.model.ResGetAllFriendList
import tw.com.belveren.core.api.res.model.ResGetAppNotifyCounts
import tw.com.belveren.core.api.res.model.ResGetBindAccountList
import tw.com.belveren.core.api.res.model.ResGetBindCreditCardList
import tw.com.belveren.core.api.res.model.ResGetBindToolHistory
import tw.com.belveren.core.api.res.model.ResGetCarrierBarCode
import tw.com.belveren.core.api.res.model.ResGetCreditCardIssuerBank
import tw.com.belveren.core.api.res.model.ResGetFinancialServicesURL
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.api.res.model.ResGetMaintainStatus
import tw.com.belveren.core.api.res.model.ResGetMemberPreferences
import tw.com.belveren.core.api.res.model.ResGetMemberTerms
import tw.com.belveren.core.api.res.model.ResGetSubscriptionDetail
import tw.com.belveren.core.api.res.model.ResGetSubscriptionList
import tw.com.belveren.core.api.res.model.ResGetSubscriptionQueryPage
import tw.com.belveren.core.api.res.model.ResGetSystemTimeStamp
import tw.com.belveren.core.api.res.model.ResGetVerifyStatus
import tw.com.belveren.core.api.res.model.ResMicroFinancialServices
import tw.com.belveren.core.api.res.model.ResPreSubscribe
import tw.com.belveren.core.api.res.model.ResRegisterStoreMember
import tw.com.belveren.core.api.res.model.ResSearchMemberByAccount
import tw.com.belveren.core.api.res.model.ResSearchMemberByAllCellPhone
import tw.com.belveren.core.api.res.model.ResSearchMemberByCellPhone
import tw.com.belveren.core.api.res.model.ResSearchMemberByInput
import tw.com.belveren.core.api.res.model.ResUpdateFriendList

interface ApiServiceMember : BaseApiService {

    /**
     * 信用卡 - 信用卡新增
     */
    @POST(value = "/app/MemberInfo/AddCreditCard")
    @FormUrlEncoded
    suspend fun addCreditCard(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     *  通訊錄-新增朋友(新版)
     */
    @POST(value = "/app/MemberInfo/AddFriends")
    @FormUrlEncoded
    suspend fun addFriends(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 通訊錄-新增朋友
     */
    @POST(value = "/app/MemberInfo/AddFriends")
    @FormUrlEncoded
    suspend fun addFriends(
        @Field("Request") reqAddFriends: ReqAddFriends
    ): Result<ResAddFriends>

    /**
     *  同意會員條款
     */
    @POST(value = "/app/MemberInfo/ApproveMemberTerms")
    @FormUrlEncoded
    suspend fun approveMemberTerms(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 同意會員條款
     */
    @POST(value = "/app/MemberInfo/ApproveMemberTerms")
    @FormUrlEncoded
    suspend fun approveMemberTerms(
        @Field("Request") reqApproveMemberTerms: ReqApproveMemberTerms
    ): Result<BaseResponse>

    /**
     * 同意未成年控管人條款
     */
    @POST(value = "/app/MemberInfo/ApproveMinor")
    @FormUrlEncoded
    suspend fun approveMinor(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     *  authCellPhoneCarrier
     *  手機門號授權
     */
    @POST(value = "/app/MemberInfo/AuthCellPhoneCarrier")
    @FormUrlEncoded
    suspend fun authCellPhoneCarrier(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 外籍居留證驗證
     */
    @POST(value = "/app/MemberInfo/AuthForeigner")
    @Multipart
    suspend fun authForeigner(
        @Part("Data") encData: RequestBody,
        @Part("LegalRepFile1\"; filename=\"legalRepFile1.png") legalRepFile1: RequestBody?,
        @Part("LegalRepFile2\"; filename=\"legalRepFile2.png") legalRepFile2: RequestBody?,
        @Part("LegalRepFile3\"; filename=\"legalRepFile3.png") legalRepFile3: RequestBody?,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 會員身分證字號驗證
     */
    @POST(value = "/app/MemberInfo/AuthIDNO")
    @Multipart
    suspend fun authIDNO(
        @Part("Data") encData: RequestBody,
        @Part("LegalRepFile1\"; filename=\"legalRepFile1.png") legalRepFile1: RequestBody?,
        @Part("LegalRepFile2\"; filename=\"legalRepFile2.png") legalRepFile2: RequestBody?,
        @Part("LegalRepFile3\"; filename=\"legalRepFile3.png") legalRepFile3: RequestBody?,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>


    /**
     *  bankAccountAuth
     *  銀行帳戶綁定之帳戶認證
     */
    @POST(value = "/app/MemberInfo/BankAccountAuth")
    @FormUrlEncoded
    suspend fun bankAccountAuth(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 機械車編-租借結束資訊取得
     */
    @POST(value = "/app/MemberInfo/BikonnectRental")
    @FormUrlEncoded
    suspend fun bikonnectRental(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ):Result<ResBikonnectRental>

    /**
     * 取消訂閱
     */
    @POST(value = "/app/MemberInfo/CancelSubscription")
    @FormUrlEncoded
    suspend fun cancelSubscription(
        @Field("Request") reqCancelSubscription: ReqCancelSubscription
    ): Result<ResCancelSubscription>

    /**
     *  變更手勢密碼
     */
    @POST(value = "/app/MemberInfo/ChangeGraphicLock")
    @FormUrlEncoded
    suspend fun changeGraphicLock(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>


    /**
     *  變更安全認證密碼
     */
    @POST(value = "/app/MemberInfo/ChangeSecurityPwd")
    @FormUrlEncoded
    suspend fun changeSecurityPwd(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     *  黑名單檢查
     */
    @POST(value = "/app/MemberInfo/CheckAccountStatus")
    @FormUrlEncoded
    suspend fun checkAccountStatus(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * APP版本檢查
     */
    @POST(value = "/app/MemberInfo/CheckAppSdk")
    @FormUrlEncoded
    suspend fun checkAppSdk(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     *  外籍居留證檢查
     *  CheckAuthForeigner
     */
    @POST(value = "/app/MemberInfo/CheckAuthForeigner")
    @FormUrlEncoded
    suspend fun checkAuthForeigner(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 身分證字號檢查
     * CheckAuthIDNO
     */
    @POST(value = "/app/MemberInfo/CheckAuthIDNO")
    @FormUrlEncoded
    suspend fun checkAuthIDNO(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 新增SMS認證檢查
     */
    @POST(value = "/app/MemberInfo/CheckAuthSMS")
    @FormUrlEncoded
    suspend fun checkAuthSMS(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     *  銀行帳戶綁定
     */
    @POST(value = "/app/MemberInfo/CheckBankAccount")
    @FormUrlEncoded
    suspend fun checkBankAccount(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     *  檢查銀行帳戶OTP
     *  CheckBankAccountOTP
     */
    @POST(value = "/app/MemberInfo/CheckBankAccountOTP")
    @FormUrlEncoded
    suspend fun checkBankAccountOTP(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 檢查指紋密碼
     */
    @POST(value = "/app/MemberInfo/CheckFingerPrintPwd")
    @FormUrlEncoded
    suspend fun checkFingerPrintPwd(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 手勢密碼檢查
     */
    @POST(value = "/app/MemberInfo/CheckGraphicLock")
    @FormUrlEncoded
    suspend fun checkGraphicLock(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     *  CheckIDNO
     */
    @POST(value = "/app/MemberInfo/CheckIDNO")
    @FormUrlEncoded
    suspend fun checkIDNO(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * CheckLegalRepInfo
     */
    @POST(value = "/app/MemberInfo/CheckLegalRepInfo")
    @FormUrlEncoded
    suspend fun checkLegalRepInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * CheckQA
     */
    @POST(value = "/app/MemberInfo/CheckQA")
    @FormUrlEncoded
    suspend fun checkQA(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * CheckSecurityPwd
     */
    @POST(value = "/app/MemberInfo/CheckSecurityPwd")
    @FormUrlEncoded
    suspend fun checkSecurityPwd(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * CheckVerifyCode
     * 檢查註冊簡訊驗證代碼
     */
    @POST(value = "/app/MemberInfo/CheckVerifyCode")
    @FormUrlEncoded
    suspend fun checkVerifyCode(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     *  CheckVerifyStatus
     */
    @POST(value = "/app/MemberInfo/CheckVerifyStatus")
    @FormUrlEncoded
    suspend fun checkVerifyStatus(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 訂閱確認
     */
    @POST(value = "/app/MemberInfo/Subscription")
    @FormUrlEncoded
    suspend fun confirmSubscription(
        @Field("Request") reqConfirmSubscription: ReqConfirmSubscription
    ):Result<ResConfirmSubscription>


    /**
     *  delAccountBind
     *  解除銀行帳戶綁定
     */
    @POST(value = "/app/MemberInfo/DelAccountBind")
    @FormUrlEncoded
    suspend fun delAccountBind(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 會員解除帳戶綁定
     */
    @POST(value = "/app/MemberInfo/DelAccountBind")
    @FormUrlEncoded
    suspend fun delAccountBind(
        @Field("Request") reqDelAccountBind: ReqDelAccountBind
    ): Result<BaseResponse>

    /**
     * 信用卡 - 信用卡刪除
     */
    @POST(value = "/app/MemberInfo/DeleteCreditCard")
    @FormUrlEncoded
    suspend fun deleteCreditCard(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 信用卡 - 信用卡刪除
     */
    @POST(value = "/app/MemberInfo/DeleteCreditCard")
    @FormUrlEncoded
    suspend fun deleteCreditCard(
        @Field("Request") reqDeleteCreditCard: ReqDeleteCreditCard
    ): Result<BaseResponse>

    /**
     * 信用卡 - 信用卡編輯
     */
    @POST(value = "/app/MemberInfo/EditCreditCard")
    @FormUrlEncoded
    suspend fun editCreditCard(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     *  通訊錄-編輯朋友(新版)
     */
    @POST(value = "/app/MemberInfo/EditFriends")
    @FormUrlEncoded
    suspend fun editFriends(
        @Field("Request") reqCreateBarcode: ReqEditFriends
    ):Result<BaseResponse>

    /**
     * editMemberEmail
     * 用戶信箱變更
     *
     */
    @POST(value = "/app/MemberInfo/EditMemberEmail")
    @FormUrlEncoded
    suspend fun editMemberEmail(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     * 編輯會員資料信箱
     */
    @POST(value = "/app/MemberInfo/EditMemberEmail")
    @FormUrlEncoded
    suspend fun editMemberEmail(
        @Field("Request") baseRequest: ReqEditMemberEmail
    ): Result<BaseResponse>

    /**
     *  編輯會員大頭貼
     */
    @POST(value = "/app/MemberInfo/EditMemberProPic")
    @Multipart
    suspend fun editMemberProPic(
        @Part("Data") encData: RequestBody,
        @Part("ProPicImg\"; filename=\"proPicImg.png") img1: RequestBody,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * editMemberToken
     * 更新devicetoken
     *
     */
    @POST(value = "/app/MemberInfo/EditMemberToken")
    @FormUrlEncoded
    suspend fun editMemberToken(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 更新devicetoken
     */
    @POST(value = "/app/MemberInfo/EditMemberToken")
    @FormUrlEncoded
    suspend fun editMemberToken(
        @Field("Request") reqEditMemberToken: ReqEditMemberToken
    ):Result<BaseResponse>

    /**
     * editNickName
     * 修改暱稱
     *
     */
    @POST(value = "/app/MemberInfo/EditNickName")
    @FormUrlEncoded
    suspend fun editNickName(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 初次加密密鑰交換
     */
    @POST("/app/certificate/ExchangePucCert")
    @FormUrlEncoded
    suspend fun exchangePucCert(
        @Field("ClientPublicKey") params: String,
        @Header("UUID") uuid: String,
        @Header("AppName") appName: String
    ): Response<BaseEncResponse>

    /**
     * 取得廣告資訊List
     */
    @POST(value = "/app/MemberInfo/GetAdList")
    @FormUrlEncoded
    suspend fun getAdList(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 取得廣告資訊List
     */
    @POST(value = "/app/MemberInfo/GetAdList")
    @FormUrlEncoded
    suspend fun getAdList(
        @Field("Request") reqGetAdList: ReqGetAdList
    ):Result<ResGetAdList>

    /**
     * 取得所有通訊錄列表
     */
    @POST(value = "/app/MemberInfo/GetAllFriendList")
    @FormUrlEncoded
    suspend fun getAllFriendList(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ):Result<ResGetAllFriendList>

    /**
     * #getAppNotifyCounts
     * 查詢tool通知筆數
     *
     */
    @POST(value = "/app/MemberInfo/GetAppNotifyCounts")
    @FormUrlEncoded
    suspend fun getAppNotifyCounts(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>


    @POST(value = "/app/MemberInfo/GetAppNotifyCounts")
    @FormUrlEncoded
    suspend fun getAppNotifyCounts(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ):Result<ResGetAppNotifyCounts>


    /**
     * getAppXmlSetting
     * 取得XML檔案內
     *
     */
    @POST(value = "/app/MemberInfo/getAppXmlSetting")
    @FormUrlEncoded
    suspend fun getAppXmlSetting(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * #getAutoBindCardURL
     * 取得自動綁卡URL
     *
     */
    @POST(value = "/app/MemberInfo/GetAutoBindCardURL")
    @FormUrlEncoded
    suspend fun getAutoBindCardURL(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * #getBankBranchList
     * 取得支行資料
     *
     */
    @POST(value = "/app/MemberInfo/GetBankBranchList")
    @FormUrlEncoded
    suspend fun getBankBranchList(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * getBindAccountList
     * 取得銀行帳戶綁定列表
     *
     */
    @POST(value = "/app/MemberInfo/GetBindAccountList")
    @FormUrlEncoded
    suspend fun getBindAccountList(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     * 會員帳戶綁定資料取得
     */
    @POST(value = "/app/MemberInfo/GetBindAccountList")
    @FormUrlEncoded
    suspend fun getBindAccountList(
        @Field("Request") reqGetBindAccountList: ReqGetBindAccountList
    ):Result<ResGetBindAccountList>



    /**
     * GetBindCreditCardList
     * 取得信用卡列表
     *
     */
    @POST(value = "/app/MemberInfo/GetBindCreditCardList")
    @FormUrlEncoded
    suspend fun getBindCreditCardList(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     * 信用卡 - 取得信用卡列表
     */
    @POST(value = "/app/MemberInfo/GetBindCreditCardList")
    @FormUrlEncoded
    suspend fun getBindCreditCardList(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ):Result<ResGetBindCreditCardList>


    /**
     *  getBindToolHistory
     *  取得會員綁定工具歷史無效按鈕列表
     */
    @POST(value = "/app/MemberInfo/GetBindToolHistory")
    @FormUrlEncoded
    suspend fun getBindToolHistory(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ): Result<ResGetBindToolHistory>


    /**
     * getCarrierBarCode
     * 取得裝置BarCode
     *
     */
    @POST(value = "/app/MemberInfo/GetCarrierBarCode")
    @FormUrlEncoded
    suspend fun getCarrierBarCode(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     * 取得裝置BarCode
     */
    @POST(value = "/app/MemberInfo/GetCarrierBarCode")
    @FormUrlEncoded
    suspend fun getCarrierBarCode(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ):Result<ResGetCarrierBarCode>


    /**
     * #getCellPhoneCarrierInfo
     * 取得手機門號綁定資訊
     *
     */
    @POST(value = "/app/MemberInfo/GetCellPhoneCarrierInfo")
    @FormUrlEncoded
    suspend fun getCellPhoneCarrierInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * 取得信用卡發卡銀行
     */
    @POST(value = "/app/MemberInfo/GetCreditCardIssuerBank")
    @FormUrlEncoded
    suspend fun getCreditCardIssuerBank(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ):Result<ResGetCreditCardIssuerBank>

    /**
     * getEinvoiceDetail
     * 取得電子發票明細
     *
     */
    @POST(value = "/app/MemberInfo/GetEinvoiceDetail")
    @FormUrlEncoded
    suspend fun getEinvoiceDetail(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     *  getEinvoiceList
     *  取得電子發票列表
     */
    @POST(value = "/app/MemberInfo/GetEinvoiceList")
    @FormUrlEncoded
    suspend fun getEinvoiceList(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     *　GetFinancialServicesURL
     *　取得金融服務urls
     */
    @POST(value = "/app/MemberInfo/GetFinancialServicesURL")
    @FormUrlEncoded
    suspend fun getFinancialServicesURL(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     * 取得金融服務urls
     */
    @POST(value = "/app/MemberInfo/GetFinancialServicesURL")
    @FormUrlEncoded
    suspend fun getFinancialServicesURL(
        @Field("Request") reqGetFinancialServicesURL: ReqGetFinancialServicesURL
    ):Result<ResGetFinancialServicesURL>




    /**
     * 通訊錄
     */
    @POST(value = "/app/MemberInfo/GetFriendList")
    @FormUrlEncoded
    suspend fun getFriendList(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * GetListBankInfo
     * 取得會員已綁定之提領帳戶
     *
     */
    @POST(value = "/app/MemberInfo/GetListBankInfo")
    @FormUrlEncoded
    suspend fun getListBankInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     *  getLoginInfo
     *  取得登入資訊
     */
    @POST(value = "/app/MemberInfo/GetLoginInfo")
    @FormUrlEncoded
    suspend fun getLoginInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     * This is the model-based twin of the encrypted getLoginInfo above and posts to the same
     * GetLoginInfo path. Calling getLoginInfo() with no arguments selects this overload and sends
     * a new BaseRequest() as the Request field. Success or failure arrives wrapped in
     * Result<ResGetLoginInfo> instead of a Response, so callers read the outcome through the
     * Result and not through HTTP status accessors. Passing a custom BaseRequest replaces the
     * default entirely; nothing here merges the two.
     */
    @POST(value = "/app/MemberInfo/GetLoginInfo")
    @FormUrlEncoded
    suspend fun getLoginInfo(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ): Result<ResGetLoginInfo>

    /**
     * getMID
     * 取得MID
     *
     */
    @POST(value = "/app/Socket/GetMID")
    @FormUrlEncoded
    suspend fun getMID(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * getMaintainStatus
     * 取得維護狀態
     *
     */
    @POST(value = "/app/MemberInfo/GetMaintainStatus")
    @FormUrlEncoded
    suspend fun getMaintainStatus(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * 取得維護狀態
     * method:GetMaintainStatus
     */
    @POST(value = "/app/MemberInfo/GetMaintainStatus")
    @FormUrlEncoded
    suspend fun getMaintainStatus(
        @Field("Request") baseRequest:  BaseRequest = BaseRequest()
    ): Result<ResGetMaintainStatus>


    /**
     * getMemberAuthInfo
     * 取得會員認證資訊
     *
     */
    @POST(value = "/app/MemberInfo/GetMemberAuthInfo")
    @FormUrlEncoded
    suspend fun getMemberAuthInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>



    /**
     *   getMemberPreferences
     */
    @POST(value = "/app/MemberInfo/GetMemberPreferences")
    @FormUrlEncoded
    suspend fun getMemberPreferences(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     * This overload posts to the same GetMemberPreferences path as the encrypted variant above;
     * the two differ in form key (Request versus Data), headers and return type. With no argument
     * it sends a default BaseRequest() and returns Result<ResGetMemberPreferences>. Only this
     * overload yields a decoded ResGetMemberPreferences. The other returns BaseEncResponse, and
     * its payload has to be decrypted before it can be used.
     */
    @POST(value = "/app/MemberInfo/GetMemberPreferences")
    @FormUrlEncoded
    suspend fun getMemberPreferences(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ):Result<ResGetMemberPreferences>


    /**
     * 取得會員條款
     */
    @POST(value = "/app/MemberInfo/GetMemberTerms")
    @FormUrlEncoded
    suspend fun getMemberTerms(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * 取得會員條款
     */
    @POST(value = "/app/MemberInfo/GetMemberTerms")
    @FormUrlEncoded
    suspend fun getMemberTerms(
        @Field("Request") reqGetMemberTerms: ReqGetMemberTerms
    ):Result<ResGetMemberTerms>


    /**
     * getMicroFinancialServices
     * 取得金融服務處選單
     *
     */
    @POST(value = "/app/MemberInfo/MicroFinServicePreApply")
    @FormUrlEncoded
    suspend fun getMicroFinancialServices(
        @Field("Request") reqMicroFinancialServices: ReqMicroFinancialServices
    ):Result<ResMicroFinancialServices>

    /**
     * GetMinorList
     * 取得未成年控管人資訊
     *
     */
    @POST(value = "/app/MemberInfo/GetMinorList")
    @FormUrlEncoded
    suspend fun getMinorList(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     *  getNotifyMessageDetail
     *  取得通知訊息訊息主詳細資訊
     */
    @POST(value = "/app/MemberInfo/GetNotifyMessageDetail")
    @FormUrlEncoded
    suspend fun getNotifyMessageDetail(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     *  getNotifyMessageTypeList
     *  取得通知訊息主列表
     */
    @POST(value = "/app/MemberInfo/GetNotifyMessageTypeList")
    @FormUrlEncoded
    suspend fun getNotifyMessageTypeList(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * GetQAInfo
     * 取得密碼問答資訊
     *
     */
    @POST(value = "/app/MemberInfo/GetQAInfo")
    @FormUrlEncoded
    suspend fun getQAInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * 取得區間內通知訊息列表
     * method:GetRangeNotifyMessageList
     */
    @POST(value = "/app/MemberInfo/GetRangeNotifyMessageList")
    @FormUrlEncoded
    suspend fun getRangeNotifyMessageList(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * 取得所有訂閱
     *
     */
    @POST(value = "/app/MemberInfo/GetSubScriptionList")
    @FormUrlEncoded
    suspend fun getSubScriptionList(
        @Field("Request") reqGetSubScriptionList: ReqGetSubscriptionList
    ):Result<ResGetSubscriptionList>

    /**
     * 取得會員的訂閱詳細資料
     *
     */
    @POST(value = "/app/MemberInfo/GetSubscriptionDetail")
    @FormUrlEncoded
    suspend fun getSubscriptionDetail(
        @Field("Request") reqGetSubscriptionDetail: ReqGetSubscriptionDetail
    ):Result<ResGetSubscriptionDetail>

    /**
     *  取得訂閱頁面資訊(含OTP地方資訊)
     */
    @POST(value = "/app/MemberInfo/GetSubscriptionQueryPage")
    @FormUrlEncoded
    suspend fun getSubscriptionQueryPage(
        @Field("Request") baseRequest:  BaseRequest = BaseRequest()
    ): Result<ResGetSubscriptionQueryPage>


    /**
     * 取得伺服器timestamp
     */
    @POST(value = "/BaseSystem/GetSystemTimeStamp")
    suspend fun getSystemTimeStamp(
    ):Response<ResGetSystemTimeStamp>




    /**
     * 取得註冊簡訊驗證代碼
     */
    @POST(value = "/app/MemberInfo/GetVerifyCode")
    @FormUrlEncoded
    suspend fun getVerifyCode(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>




    /**
     * 取得目前會員驗證狀態
     */
    @POST(value = "/app/MemberInfo/GetVerifyStatus")
    @FormUrlEncoded
    suspend fun getVerifyStatus(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * 取得目前會員驗證狀態
     */
    @POST(value = "/app/MemberInfo/GetVerifyStatus")
    @FormUrlEncoded
    suspend fun getVerifyStatus(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ): Result<ResGetVerifyStatus>


    /**
     * getWithdrawBalanceInfo
     * 取得可領餘額
     *
     */
    @POST(value = "/app/MemberInfo/GetWithdrawBalanceInfo")
    @FormUrlEncoded
    suspend fun getWithdrawBalanceInfo(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     * 預登記訂閱
     */
    @POST(value = "/app/MemberInfo/PreSubscription")
    @FormUrlEncoded
    suspend fun preSubscribe(
        @Field("Request") reqPreSubscribe: ReqPreSubscribe
    ):Result<ResPreSubscribe>


    /**
     * ReAuthForeigner
     * 居留證重新驗證
     *
     */
    @POST(value = "/app/MemberInfo/ReAuthForeigner")
    @FormUrlEncoded
    suspend fun reAuthForeigner(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     *  ReAuthIDNO
     *  身分證號碼重新驗證
     */
    @POST(value = "/app/MemberInfo/ReAuthIDNO")
    @FormUrlEncoded
    suspend fun reAuthIDNO(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     * 註冊店家會員
     */
    @POST(value = "/app/MemberInfo/RegisterStoreMember")
    @FormUrlEncoded
    suspend fun registerStoreMember(
        @Field("Request") baseRequest: ReqRegisterStoreMember
    ):Result<ResRegisterStoreMember>


    /**
     *  ReleaseAccount
     *  會員帳戶解除綁定
     */
    @POST(value = "/app/MemberInfo/ReleaseAccount")
    @FormUrlEncoded
    suspend fun releaseAccount(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * ReleaseDevice
     * 移除裝置綁定
     *
     */
    @POST(value = "/app/MemberInfo/ReleaseDevice")
    @FormUrlEncoded
    suspend fun releaseDevice(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>


    /**
     * 解除裝置、分身服務綁定
     */
    @POST(value = "/app/MemberInfo/ReleaseDevice")
    @FormUrlEncoded
    suspend fun releaseDevice(
        @Field("Request") reqReleaseDevice: ReqReleaseDevice
    ):Result<BaseResponse>



    /**
     * removeCellPhoneCarrier
     * 解除手機綁定業務
     *
     */
    @POST(value = "/app/MemberInfo/RemoveCellPhoneCarrier")
    @FormUrlEncoded
    suspend fun removeCellPhoneCarrier(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     * 解除手機綁定業務
     */
    @POST(value = "/app/MemberInfo/RemoveCellPhoneCarrier")
    @FormUrlEncoded
    suspend fun removeCellPhoneCarrier(
        @Field("Request") baseRequest: BaseRequest = BaseRequest()
    ): Result<BaseResponse>


    /**
     * removeFriends
     * 移除通訊錄的好友清單
     *
     */
    @POST(value = "/app/MemberInfo/removeFriends")
    @FormUrlEncoded
    suspend fun removeFriends(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     * 移除通訊錄的好友清單
     * method: RemoveFriends
     * 大寫F
     */
    @POST(value = "/app/MemberInfo/RemoveFriends")
    @FormUrlEncoded
    suspend fun removeFriends(
        @Field("Request") reqRemoveFriends: ReqRemoveFriends
    ):Result<BaseResponse>




    /**
     * SearchMemberByAccount
     * 依據帳號查詢用戶
     *
     */
    @POST(value = "/app/MemberInfo/SearchMemberByAccount")
    @FormUrlEncoded
    suspend fun searchMemberByAccount(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ):Response<BaseEncResponse>

    /**
     * 依據帳號查詢用戶
     *
     */
    @POST(value = "/app/MemberInfo/SearchMemberByAccount")
    @FormUrlEncoded
    suspend fun searchMemberByAccount(
        @Field("Request") reqSearchMemberByAccount: ReqSearchMemberByAccount
    ):Result<ResSearchMemberByAccount>


    /**
     * 依據多筆手機號碼查詢會員
     *
     */
    @POST(value = "/app/MemberInfo/SearchMemberByAllCellPhone")
    @FormUrlEncoded
    suspend fun searchMemberByAllCellPhone(
        @Field("Request") reqSearchMemberByAllCellPhone: ReqSearchMemberByAllCellPhone
    ):Result<ResSearchMemberByAllCellPhone>



    /**
     * 依據手機門號查詢會員
     *
     */
    @POST(value = "/app/MemberInfo/SearchMemberByCellPhone")
    @FormUrlEncoded
    suspend fun searchMemberByCellPhone(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>



    /**
     * 依據手機門號查詢會員
     *
     */
    @POST(value = "/app/MemberInfo/SearchMemberByCellPhone")
    @FormUrlEncoded
    suspend fun searchMemberByCellPhone(
        @Field("Request") reqSearchMemberByCellPhone: ReqSearchMemberByCellPhone
    ): Result<ResSearchMemberByCellPhone>



    /**
     * 依據輸入內容查詢會員
     * api method: SearchMemberByInput
     */
    @POST(value = "/app/MemberInfo/SearchMemberByInput")
    @FormUrlEncoded
    suspend fun searchMemberByInput(
        @Field("Request") reqSearchMemberByInput: ReqSearchMemberByInput
    ): Result<ResSearchMemberByInput>



    /**
     *  securityPwdCheck
     *  安全密碼確認
     */
    @POST(value = "/app/MemberInfo/SecurityPwdCheck")
    @FormUrlEncoded
    suspend fun securityPwdCheck(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * sendAuthSMS
     * 新增SMS驗證簡訊
     */
    @POST(value = "/app/MemberInfo/SendAuthSMS")
    @FormUrlEncoded
    suspend fun sendAuthSMS(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>


    /**
     * setADCount
     * 設定廣告
     */
    @POST(value = "/app/MemberInfo/SetADCount")
    @FormUrlEncoded
    suspend fun setADCount(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 設定廣告
     */
    @POST(value = "/app/MemberInfo/SetADCount")
    @FormUrlEncoded
    suspend fun setADCount(
        @Field("Request") reqSetAdCount: ReqSetADCount
    ): Result<BaseResponse>


    /**
     * setCreditCardAlias
     * 修改信用卡別名
     *
     */
    @POST(value = "/app/MemberInfo/SetCreditCardAlias")
    @FormUrlEncoded
    suspend fun setCreditCardAlias(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>



    /**
     * setDefaultAccountLink
     * 設定預設銀行帳戶
     *
     */
    @POST(value = "/app/MemberInfo/SetDefaultAccountLink")
    @FormUrlEncoded
    suspend fun setDefaultAccountLink(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>


    /**
     * setDefaultCreditCard
     * 設定是否為預設卡
     *
     */
    @POST(value = "/app/MemberInfo/SetDefaultCreditCard")
    @FormUrlEncoded
    suspend fun setDefaultCreditCard(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     *  設定忽略日期(手勢密碼)
     */
    @POST(value = "/app/MemberInfo/SetGraphicLockIgnorDate")
    @FormUrlEncoded
    suspend fun setGraphicLockIgnoreDate(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>


    /**
     *  setReadMessage
     *   設定訊息已讀
     */
    @POST(value = "/app/MemberInfo/SetReadMessage")
    @FormUrlEncoded
    suspend fun setReadMessage(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>


    /**
     * 設定忽略日期(安全驗證)
     */
    @POST(value = "/app/MemberInfo/SetSecPwdIgnorDate")
    @FormUrlEncoded
    suspend fun setSecPwdIgnoreDate(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>


    /**
     * updateAccountStatus
     * 此帳戶名詞有通過驗證併回傳資訊
     *
     */
    @POST(value = "/app/MemberInfo/UpdateAccountStatus")
    @FormUrlEncoded
    suspend fun updateAccountStatus(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * updateAppNotifyCounts
     * 修改Tool通知筆數
     *
     */
    @POST(value = "/app/MemberInfo/UpdateAppNotifyCounts")
    @FormUrlEncoded
    suspend fun updateAppNotifyCounts(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * updateFingerPrintPwdStatus
     * 設定指紋密碼
     *
     */
    @POST(value = "/app/MemberInfo/UpdateFingerPrintPwdStatus")
    @FormUrlEncoded
    suspend fun updateFingerPrintPwdStatus(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>


    /**
     * 通訊錄-更新朋友清單
     */
    @POST(value = "/app/MemberInfo/UpdateFriendList")
    @FormUrlEncoded
    suspend fun updateFriendList(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 通訊錄-更新朋友清單
     */
    @POST(value = "/app/MemberInfo/UpdateFriendList")
    @FormUrlEncoded
    suspend fun updateFriendList(
        @Field("Request") reqUpdateFriendList: ReqUpdateFriendList
    ): Result<ResUpdateFriendList>

    /**
     * updateGraphicLockStatus
     * 設定手勢密碼
     *
     */
    @POST(value = "/app/MemberInfo/UpdateGraphicLockStatus")
    @FormUrlEncoded
    suspend fun updateGraphicLockStatus(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>


    /**
     * updateMemberPreferences
     *
     */
    @POST(value = "/app/MemberInfo/UpdateMemberPreferences")
    @FormUrlEncoded
    suspend fun updateMemberPreferences(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * uploadImage
     * 上傳圖片
     *   FrontImg/frontImg.png 正面
     *   ReverseImg/reverseImg.png 反面
     *
     */
    @POST(value = "/app/MemberInfo/UploadImage")
    @Multipart
    suspend fun uploadImage(
        @Part("Data") encData: RequestBody,
        @Part("FrontImg\"; filename=\"frontImg.png") frontImg: RequestBody?,
        @Part("ReverseImg\"; filename=\"reverseImg.png") reverseImg: RequestBody?,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>


    /**
     *  verifyCellPhoneCarrier
     *  手機門號綁定帳戶驗證
     */
    @POST(value = "/app/MemberInfo/VerifyCellPhoneCarrier")
    @FormUrlEncoded
    suspend fun verifyCellPhoneCarrier(
        @Field("Data") encData: String,
        @HeaderMap headers: ReqHttpHeaders
    ): Response<BaseEncResponse>

    /**
     * 手機門號綁定帳戶驗證
     */
    @POST(value = "/app/MemberInfo/VerifyCellPhoneCarrier")
    @FormUrlEncoded
    suspend fun verifyCellPhoneCarrier(
        @Field("Request") reqVerifyCellPhoneCarrier: ReqVerifyCellPhoneCarrier
    ): Result<BaseResponse>
}
