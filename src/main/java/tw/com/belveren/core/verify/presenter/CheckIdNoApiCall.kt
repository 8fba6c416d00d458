/*
 * Posts the encrypted request data and headers to the member API's CheckIDNO endpoint; the paired
 * callback supplies the data and decodes the reply.
 */
package tw.com.belveren.core.verify.presenter

import retrofit2.Response

import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

/** Sends CheckIDNO: is this ID number the member's own. */
internal open class CheckIdNoApiCall : CommonApiCall() {
    override suspend fun exec(): Response<BaseEncResponse> {
        return apiServiceGetter.getMember(ctx).checkIDNO(reqParams.data, reqHeaders)
    }
}
