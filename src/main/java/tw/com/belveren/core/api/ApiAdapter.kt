package tw.com.belveren.core.api

import android.content.Context
import retrofit2.Response
import tw.com.belveren.core.api.header.ReqHttpHeaders
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.res.BaseEncResponse

/**
 * The member service's data-and-header calls, bound to one call's encoded [data] and [headers]
 * (or, where a request object is given, to that request's JSON).
 */
class ApiAdapter(
    private val data: String? = null,
    private val headers: ReqHttpHeaders = ReqHttpHeaders(),
    private val ctx: Context? = null
) {
    private val member get() = ApiServiceGetter.getMember(ctx)

    private suspend fun dataOf(request: BaseRequest?): String = request?.toJson() ?: data!!

    suspend fun checkAppSdk(): Response<BaseEncResponse> = member.checkAppSdk(data!!, headers)

    suspend fun getMaintainStatus(): Response<BaseEncResponse> = member.getMaintainStatus(data!!, headers)

    suspend fun getAppXMLSetting(): Response<BaseEncResponse> = member.getAppXmlSetting(data!!, headers)

    suspend fun getLoginInfo(request: BaseRequest? = null): Response<BaseEncResponse> =
        member.getLoginInfo(dataOf(request), headers)

    suspend fun updateFingerPrintPwdStatus(request: BaseRequest? = null): Response<BaseEncResponse> =
        member.updateFingerPrintPwdStatus(dataOf(request), headers)
}
