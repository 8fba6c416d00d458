/*
 * Fetches member terms through memberApiService, taking a ReqGetMemberTerms built by the caller
 * and returning the service's Result unchanged.
 */
package tw.com.belveren.payment.repository

import tw.com.belveren.core.api.req.model.ReqGetMemberTerms
import tw.com.belveren.core.api.res.model.ResGetMemberTerms
import tw.com.belveren.core.base.BaseRepository

class OnlineMixCartTermsRepository : BaseRepository() {

    suspend fun fetchGetTermData(reqGetMemberTerms: ReqGetMemberTerms): Result<ResGetMemberTerms> {
        return memberApiService.getMemberTerms(reqGetMemberTerms)
    }
}
