/*
 * Posts the prepared request data and headers to the payment service's checkBarcodeType endpoint
 * and returns the raw Retrofit response.
 */
package tw.com.belveren.payment

import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

class CheckBarcodeTypeApiCall : CommonApiCall() {
    override suspend fun exec(): Response<BaseEncResponse> {
        return apiServiceGetter.getPayment(ctx).checkBarcodeType(reqParams.data, reqHeaders)
    }
}
