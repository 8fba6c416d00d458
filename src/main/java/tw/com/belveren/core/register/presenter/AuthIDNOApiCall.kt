/*
 * Sends the identity-authentication request as a multipart upload. The request data becomes one
 * form field, and up to three optional images become file parts. All of these go, with the request
 * headers, to authIDNO on the member API service.
 */
package tw.com.belveren.core.register.presenter

import retrofit2.Response
import tw.com.belveren.core.api.component.SpecialApiCall
import tw.com.belveren.core.api.req.field.ReqParamAuthIDNO
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.util.http.HttpRequestUtil

internal class AuthIDNOApiCall : SpecialApiCall<ReqParamAuthIDNO>() {

    override suspend fun exec(): Response<BaseEncResponse> {
        val apiService = apiServiceGetter.getMember(ctx)

        val multipartField = HttpRequestUtil.genMultipartField(reqParams.data)
        // A missing image gives a null part, which is passed to authIDNO as is.
        val multipartFile1 = reqParams.img1?.let { HttpRequestUtil.genMultipartFile(it) }
        val multipartFile2 = reqParams.img2?.let { HttpRequestUtil.genMultipartFile(it) }
        val multipartFile3 = reqParams.img3?.let { HttpRequestUtil.genMultipartFile(it) }

        return apiService.authIDNO(
            multipartField,
            multipartFile1,
            multipartFile2,
            multipartFile3,
            reqHeaders
        )
    }
}
