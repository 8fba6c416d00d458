/*
 * Fetches one page of bonus detail records by wrapping the page number and size in a request to
 * the payment API service.
 */
package tw.com.belveren.core.bonus.repository

import tw.com.belveren.core.api.req.model.ReqGetBonusDetail
import tw.com.belveren.core.api.res.model.ResGetBonusDetail
import tw.com.belveren.core.base.BaseRepository

class NewBonusListRepository : BaseRepository() {
    /** One page of the member's bonus point records, newest first. */
    suspend fun fetchGetBonusDetail(pageNo: Int, pageSize: Int): Result<ResGetBonusDetail> =
        paymentApiService.getBonusDetail(ReqGetBonusDetail(pageNo, pageSize))
}
