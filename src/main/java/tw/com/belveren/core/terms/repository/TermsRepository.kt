package tw.com.belveren.core.terms.repository

import tw.com.belveren.core.api.req.model.ReqApproveMemberTerms
import tw.com.belveren.core.api.req.model.ReqGetFinancialServicesURL
import tw.com.belveren.core.api.req.model.ReqGetMemberTerms
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResGetFinancialServicesURL
import tw.com.belveren.core.api.res.model.ResGetMemberTerms
import tw.com.belveren.core.base.BaseRepository

/**
 * Every call returns the service's Result, so failures come back as a Result instead of being
 * thrown here.
 */
class TermsRepository : BaseRepository() {

    /**
     * 協議內容 條款
     *
     * @param termsType [Int]
     * @return [ResGetMemberTerms]
     */
    suspend fun getMemberTerms(termsType: Int): Result<ResGetMemberTerms> {
        return memberApiService.getMemberTerms(ReqGetMemberTerms(termsType))
    }

    /**
     * 取得金融服務條款
     *
     * @param itemID [String]
     * @return [ResGetFinancialServicesURL]
     */
    suspend fun fetchGetFinancialServicesURL(itemID: String?): Result<ResGetFinancialServicesURL> {
        return memberApiService.getFinancialServicesURL(ReqGetFinancialServicesURL(itemID ?: ""))
    }

    /**
     * 條款版本同意
     *
     * @param termsVer [String]
     * @param termsType [Int]
     * @return [BaseResponse]
     */
    suspend fun fetchApproveMemberTerms(
        termsVer: String?,
        termsType: Int?
    ): Result<BaseResponse> {
        // termsVer and termsType may both be null and are passed on unchanged.
        return memberApiService.approveMemberTerms(ReqApproveMemberTerms(termsVer, termsType))
    }
}
