/*
 * Wraps the transaction-history payment API calls in Result values for callers. The record list
 * hands the API's success or failure straight through. The type list turns a failed request into a
 * success that holds a constant list from Const. Both methods call paymentApiService, which they
 * get from BaseRepository.
 */
package tw.com.belveren.core.transactionhistory.repository

import tw.com.belveren.core.util.Const
import tw.com.belveren.core.api.req.model.ReqGetTransactionRecordList
import tw.com.belveren.core.api.res.model.ResGetTransactionRecordList
import tw.com.belveren.core.api.res.model.ResGetTransactionTypeList
import tw.com.belveren.core.base.BaseRepository

class TransactionRecordRepository : BaseRepository() {

    suspend fun getRecordList(transactionHistoryFilter: ReqGetTransactionRecordList): Result<ResGetTransactionRecordList> {
        // This failure is only a placeholder: a Result is either success or failure, so one of the
        // two branches below always replaces it.
        var result: Result<ResGetTransactionRecordList> = Result.failure(Exception())
        val response = paymentApiService.getTransactionRecordList(transactionHistoryFilter)
        if (response.isSuccess) {
            result = Result.success(response.getOrThrow())
        }
        // On failure the API's own exception is passed on, so callers see the original cause
        // rather than the placeholder.
        response.exceptionOrNull()?.let {
            result = Result.failure(it)
        }
        return result
    }

    // Falls back to the locally defined type list when the request fails
    suspend fun getFilterTypeList(): Result<ResGetTransactionTypeList> {
        var result: Result<ResGetTransactionTypeList> = Result.failure(Exception())
        val response = paymentApiService.getTransactionTypeList()
        if (response.isSuccess) {
            result = Result.success(response.getOrThrow())
        }
        // A failed request is not reported to the caller; the result is a success carrying the
        // local list instead.
        if (response.isFailure) {
            val filterTypeList = getLocalFilterTypeList()
            result = Result.success(filterTypeList)
        }
        return result
    }

    private fun getLocalFilterTypeList(): ResGetTransactionTypeList {
        // The cast returns the shared Const object itself, so callers receive the same instance on
        // every fallback.
        return Const.DataFilterTransactionRecordType as ResGetTransactionTypeList
    }
}
