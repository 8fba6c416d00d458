/*
 * Sends the change-security-password request through the member API service, using the request
 * data and headers held by CommonApiCall.
 */
package tw.com.belveren.core.verify.presenter

import retrofit2.Response

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

class ChangeSecurityPwdApiCall: CommonApiCall(){
    override suspend fun exec(): Response<BaseEncResponse> = apiServiceGetter.getMember(ctx)
        .changeSecurityPwd(reqParams.data, reqHeaders)
}
