/*
 * Sends the identity check by posting the prepared request data and headers to checkAuthIDNO on
 * the member API service, then returns the Retrofit response as is.
 */
package tw.com.belveren.core.register.presenter

import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

internal class CheckAuthIDNOApiCall : CommonApiCall() {

    override suspend fun exec(): Response<BaseEncResponse> {
        val apiService = apiServiceGetter.getMember(ctx)
        return apiService.checkAuthIDNO(
            reqParams.data,
            reqHeaders
        )
    }
}
