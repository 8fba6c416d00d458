/*
 * Collects the member and payment calls a subscription-confirm step relies on, ending in the
 * confirmation itself. Calls are split between memberApiService and paymentApiService, both
 * inherited from BaseRepository. Every method is a suspend function that returns the service's
 * Result as is. The class keeps no state between calls.
 */
package tw.com.belveren.payment.repository

import tw.com.belveren.core.api.req.model.ReqApproveMemberTerms
import tw.com.belveren.core.api.req.model.ReqConfirmSubscription
import tw.com.belveren.core.api.req.model.ReqGetBonus
import tw.com.belveren.core.api.req.model.ReqPreSubscribe
import tw.com.belveren.core.api.req.model.ReqGetMemberTerms
import tw.com.belveren.core.api.req.model.ReqGetOnlineOrderInfo
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResConfirmSubscription
import tw.com.belveren.core.api.res.model.ResGetBonus
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.api.res.model.ResGetMemberTerms
import tw.com.belveren.core.api.res.model.ResGetOnlineOrderInfo
import tw.com.belveren.core.api.res.model.ResPreSubscribe
import tw.com.belveren.core.base.BaseRepository

class OnlineMixCartSubscriptConfirmRepository : BaseRepository() {
    suspend fun confirmSubscription(data: ReqConfirmSubscription): Result<ResConfirmSubscription> {
        return memberApiService.confirmSubscription(data)
    }

    /**
     * This is the same version-two call that OnlineMixCartPaymentConfirmRepository makes.
     */
    suspend fun fetchGetMemberPaymentInfo(): Result<ResGetMemberPaymentInfo> {
        return paymentApiService.getMemberPaymentInfoV2()
    }

    /**
     * Wraps the plain string in ReqPreSubscribe, so callers need not build the request object.
     */
    suspend fun fetchPreSubscribe(data: String): Result<ResPreSubscribe> {
        return memberApiService.preSubscribe(ReqPreSubscribe(data))
    }

    suspend fun fetchGetBonus(reqGetBonus: ReqGetBonus): Result<ResGetBonus> {
        return paymentApiService.getBonus(reqGetBonus)
    }

    /**
     * Builds ReqGetMemberTerms from the terms type alone, while OnlineMixCartTermsRepository takes
     * a prebuilt request.
     */
    suspend fun fetchGetMemberTerms(termsType: Int): Result<ResGetMemberTerms> {
        return memberApiService.getMemberTerms(ReqGetMemberTerms(termsType))
    }

    /**
     * Returns only a BaseResponse, so callers get no payload specific to the approval.
     */
    suspend fun approveMemberTerms(reqApproveMemberTerms: ReqApproveMemberTerms): Result<BaseResponse> {
        return memberApiService.approveMemberTerms(reqApproveMemberTerms)
    }

    suspend fun getOnlineOrderInfo(reqGetOnlineOrderInfo: ReqGetOnlineOrderInfo): Result<ResGetOnlineOrderInfo> {
        return paymentApiService.getOnlineOrderInfo(reqGetOnlineOrderInfo)
    }
}
