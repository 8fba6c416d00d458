package tw.com.belveren.core.terms.repository

import tw.com.belveren.core.api.req.model.ReqApproveMemberTerms
import tw.com.belveren.core.api.req.model.ReqItemID
import tw.com.belveren.core.api.req.model.ReqMemberTerms
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResGetFinancialServicesURL
import tw.com.belveren.core.api.res.model.ResGetMemberTerms
import tw.com.belveren.core.base.BaseRepository

/**
 * Every call is wrapped in sendRequest, so failures come back as a Result instead of being thrown
 * here.
 */
class TermsRepository : BaseRepository() {

    /**
     * 協議內容 條款
     *
     * @param termsType [Int]
     * @return [ResGetMemberTerms]
     */
    suspend fun getMemberTerms(termsType: Int): Result<ResGetMemberTerms> {
        return sendRequest {
            apiInstance.getTermsAndService(
                ReqMemberTerms(
                    termsType = termsType
                )
            ).toTerms()
        }
    }

    /**
     * 取得金融服務條款
     *
     * @param itemID [String]
     * @return [ResGetFinancialServicesURL]
     */
    suspend fun fetchGetFinancialServicesURL(itemID: String?): Result<ResGetFinancialServicesURL> {
        return sendRequest {
            apiInstance
                .fetchGetFinancialServicesURL(
                    ReqItemID(
                        itemID = itemID
                    )
                ).toResult()
        }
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
        return sendRequest {
            // termsVer and termsType may both be null and are passed on unchanged.
            apiInstance.approveMemberTerms(ReqApproveMemberTerms(termsVer, termsType)).toResult()
        }
    }
}
