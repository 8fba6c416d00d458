/*
 * Posts the prepared data and headers to the member service's getMID endpoint and returns the
 * encrypted response unchanged.
 */
package tw.com.belveren.core.socket

import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

/**
 * GetMID: the token the socket authenticates with.
 */
class GetMidApiCall : CommonApiCall() {
    override suspend fun exec(): Response<BaseEncResponse> = apiServiceGetter.getMember(ctx).getMID(data, reqHeaders)
}
