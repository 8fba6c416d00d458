/*
 * Posts the prepared request data and headers to the member service's sendAuthSMS endpoint,
 * returning the encrypted response unchanged.
 */
package tw.com.belveren.core.register.presenter

import retrofit2.Response

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

internal open class SendAuthSMSApiCall : CommonApiCall() {
    override suspend fun exec(): Response<BaseEncResponse> {
        return apiServiceGetter.getMember(ctx).sendAuthSMS(reqParams.data, reqHeaders)
    }
}
