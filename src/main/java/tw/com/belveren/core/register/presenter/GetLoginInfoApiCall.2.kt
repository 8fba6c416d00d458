package tw.com.belveren.core.register.presenter

import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

class GetLoginInfoApiCall : CommonApiCall() {
        override suspend fun exec(): Response<BaseEncResponse> {
            val requestData: String =
                reqParams.data
            // Sends the prepared reqParams.data string with reqHeaders to the member service's
            // getLoginInfo endpoint.
            return apiServiceGetter.getMember(
                ctx
            )
                .getLoginInfo(
                    requestData,
                    reqHeaders
                )
        }
}
