/*
 * Sends everything in one multipart request to the member service's uploadImage endpoint.
 * HttpRequestUtil turns the prepared data string into a form field and each image byte array into
 * a file part, and the request headers go with them. reqParams has the ReqParamUploadImage type
 * that UploadImageApiCallback.prepareReqParam returns.
 */
package tw.com.belveren.core.register.presenter

import retrofit2.Response

import tw.com.belveren.core.api.component.SpecialApiCall
import tw.com.belveren.core.api.req.field.ReqParamUploadImage
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.util.http.HttpRequestUtil

/**
 * Sends the data field and the two images as multipart parts (front, reverse).
 */
internal class UploadImageApiCall : SpecialApiCall<ReqParamUploadImage>() {
    override suspend fun exec(): Response<BaseEncResponse> {
        return apiServiceGetter.getMember(ctx).uploadImage(
            HttpRequestUtil.genMultipartField(reqParams.data),
            HttpRequestUtil.genMultipartFile(reqParams.img1),
            HttpRequestUtil.genMultipartFile(reqParams.img2),
            reqHeaders
        )
    }
}
