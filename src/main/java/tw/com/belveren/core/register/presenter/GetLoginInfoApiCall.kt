/*
 * Gets login info by passing the prepared request data and headers to getLoginInfo on the member
 * API service, then returns the Retrofit response as is.
 */
package tw.com.belveren.core.register.presenter

import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

internal class GetLoginInfoApiCall : CommonApiCall() {

    override suspend fun exec(): Response<BaseEncResponse> {
        val apiService = apiServiceGetter.getMember(ctx)
        return apiService.getLoginInfo(
            reqParams.data,
            reqHeaders
        )
    }
}
