/*
 * Each fetch wraps its argument in a request object, calls the member API and returns its Result
 * unchanged. A failure therefore reaches the caller as a failed Result, not as an exception.
 * updateUserLoginInfo works differently: it fetches the login info, throws if that fails, and
 * otherwise stores it as JSON in prefs.
 */
package tw.com.belveren.core.other.repository

import tw.com.belveren.core.api.req.model.ReqApproveMemberTerms
import tw.com.belveren.core.api.req.model.ReqGetFinancialServicesURL
import tw.com.belveren.core.api.req.model.ReqMicroFinancialServices
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResGetFinancialServicesURL
import tw.com.belveren.core.api.res.model.ResMicroFinancialServices
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.util.json.JsonUtil

/**
 * The financial services: a service's address and terms, agreeing to the terms, the service's
 * next address, and the member's refreshed log-in data.
 */
class FinanceServiceRepository : BaseRepository() {
    suspend fun fetchGetFinancialServicesURL(itemID: String): Result<ResGetFinancialServicesURL> =
        memberApiService.getFinancialServicesURL(ReqGetFinancialServicesURL(itemID))

    suspend fun fetchApproveMemberTerms(termsVersion: String, termType: Int): Result<BaseResponse> =
        memberApiService.approveMemberTerms(ReqApproveMemberTerms(termsVersion, termType))

    suspend fun getMicroFinancialServiceUrl(itemId: String): Result<ResMicroFinancialServices> =
        memberApiService.getMicroFinancialServices(ReqMicroFinancialServices(itemId))

    suspend fun updateUserLoginInfo() {
        // getOrThrow throws on a failed call before setUserInfo runs, so prefs keeps the old user
        // info in that case.
        prefs.setUserInfo(JsonUtil.toJson(memberApiService.getLoginInfo().getOrThrow()))
    }
}
