/*
 * Sends the question-and-answer info request through the member service.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

import retrofit2.Response

class QaInfoApiCall: CommonApiCall(){
    override suspend fun exec(): Response<BaseEncResponse> {
        // Passes the prepared request data and headers and returns the raw encrypted-response
        // wrapper to the base class.
        return apiServiceGetter.getMember(ctx).getQAInfo(reqParams.data, reqHeaders)
    }

}
