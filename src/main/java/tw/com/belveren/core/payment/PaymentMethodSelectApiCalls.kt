/*
 * Holds the network call and callback pairs used by PaymentMethodSelectActivity. Each call object
 * only chooses the endpoint; its callback builds the request and, on success, writes the decoded
 * answer into the activity's model. Three lookups fetch the member's own payment info, a forward
 * scan by code, or an online order by code. All three end the same way: the balance info, linked
 * accounts and credit cards go to setData, so the rows are redrawn whichever source answered. The
 * fourth pair saves the chosen method as the member's preference and then leaves through
 * backEvent.
 */
package tw.com.belveren.core.payment

import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqGetForwardScanInfo
import tw.com.belveren.core.api.req.model.ReqGetOnlineOrderInfo
import tw.com.belveren.core.api.req.model.ReqUpdateMemberPreferences
import tw.com.belveren.core.api.req.model.item.MemberPreferenceOption
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResGetForwardScanInfo
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.api.res.model.ResGetOnlineOrderInfo
import tw.com.belveren.core.prefs.memberprefs.MemberPreferences

// The calls and callbacks of the payment method sheet: each answer draws the sheet's rows.

class GetMemberPaymentInfoApiCall : CommonApiCall() {
    override suspend fun exec(): Response<BaseEncResponse> =
        apiServiceGetter.getPayment(ctx).getMemberPaymentInfo(reqParams.data, reqHeaders)
}

class GetMemberPaymentInfoApiCallback(private val activity: PaymentMethodSelectActivity) :
    CommonApiCallback<BaseRequest, ResGetMemberPaymentInfo>() {
    override fun getResDataClass() = ResGetMemberPaymentInfo::class.java
    /**
     * This lookup needs no fields beyond the base request.
     */
    override suspend fun prepareReqData() = BaseRequest()
    override suspend fun onResponseDataSuccess(resDecObj: ResGetMemberPaymentInfo) {
        // The whole answer is kept on the model as well as being drawn.
        activity.mModel.resGetMemberPaymentInfo = resDecObj
        activity.setData(resDecObj.BelveRenInfo, resDecObj.AcctLinkList, resDecObj.CreditCardList)
    }
}

class GetForwardScanInfoApiCall : CommonApiCall() {
    override suspend fun exec(): Response<BaseEncResponse> =
        apiServiceGetter.getPayment(ctx).getForwardScanInfo(reqParams.data, reqHeaders)
}

class GetForwardScanInfoApiCallback(private val activity: PaymentMethodSelectActivity) :
    CommonApiCallback<ReqGetForwardScanInfo, ResGetForwardScanInfo>() {
    override fun getResDataClass() = ResGetForwardScanInfo::class.java
    /**
     * A null BarCode is sent as an empty string rather than failing.
     */
    override suspend fun prepareReqData() = ReqGetForwardScanInfo(activity.mModel.BarCode.get() ?: "")
    override suspend fun onResponseDataSuccess(resDecObj: ResGetForwardScanInfo) {
        activity.mModel.resGetForwardScanInfo = resDecObj
        activity.setData(resDecObj.BelveRenInfo, resDecObj.AcctLinkList, resDecObj.CreditCardList)
    }
}

class GetOnlineOrderInfoApiCall : CommonApiCall() {
    override suspend fun exec(): Response<BaseEncResponse> =
        apiServiceGetter.getPayment(ctx).getOnlineOrderInfo(reqParams.data, reqHeaders)
}

class GetOnlineOrderInfoApiCallback(private val activity: PaymentMethodSelectActivity) :
    CommonApiCallback<ReqGetOnlineOrderInfo, ResGetOnlineOrderInfo>() {
    override fun getResDataClass() = ResGetOnlineOrderInfo::class.java
    /**
     * Reads the same BarCode field as the forward scan lookup, with the same empty-string
     * fallback.
     */
    override suspend fun prepareReqData() = ReqGetOnlineOrderInfo(activity.mModel.BarCode.get() ?: "")
    override suspend fun onResponseDataSuccess(resDecObj: ResGetOnlineOrderInfo) {
        activity.mModel.resGetOnlineOrderInfo = resDecObj
        activity.setData(resDecObj.BelveRenInfo, resDecObj.AcctLinkList, resDecObj.CreditCardList)
    }
}

class UpdateMemberPreferencesApiCall : CommonApiCall() {
    /**
     * Unlike the other calls here, this one goes to the member service rather than the payment
     * service.
     */
    override suspend fun exec(): Response<BaseEncResponse> =
        apiServiceGetter.getMember(ctx).updateMemberPreferences(reqParams.data, reqHeaders)
}

/**
 * Saves the chosen row as the member's default payment, then closes the sheet with it.
 */
class UpdateMemberPreferencesApiCallback(
    private val activity: PaymentMethodSelectActivity,
    private val paymentType: Int?,
    private val payType: String?
) : CommonApiCallback<ReqUpdateMemberPreferences, BaseResponse>() {
    override fun getResDataClass() = BaseResponse::class.java
    /**
     * Two options are saved: the payment type as text and the pay-type id. Either null becomes an
     * empty string; for example, paymentType 2 with payType null sends "2" and "".
     */
    override suspend fun prepareReqData() = ReqUpdateMemberPreferences(arrayListOf(
        MemberPreferenceOption(MemberPreferences.PaymentType, paymentType?.toString() ?: ""),
        MemberPreferenceOption(MemberPreferences.PaymentTypeID, payType ?: "")
    ))
    override suspend fun onResponseDataSuccess(resDecObj: BaseResponse) {
        // The sheet is left only after the save succeeds.
        activity.backEvent()
    }
}
