/*
 * Builds the barcode-type check request from one barcode and moves the router to its next step
 * from the decoded result. A type 2 result whose isMultiSubscription is absent or nonzero triggers
 * the subscription API. Other successful results and any consumed error open online payment
 * directly. A custom success test also lets some rejected responses through.
 */
package tw.com.belveren.payment

import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqCheckBarcodeType
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.api.res.model.ResCheckBarcodeType
import tw.com.belveren.core.util.json.JsonUtil

class CheckBarcodeTypeApiCallback(
    private val barCode: String, private val router: OnlinePaymentRouter) : CommonApiCallback<ReqCheckBarcodeType, ResCheckBarcodeType>() {
    override suspend fun prepareReqData(): ReqCheckBarcodeType {
        return ReqCheckBarcodeType(barCode)
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResCheckBarcodeType) {
        // A type 2 result with isMultiSubscription null, 1 or any other nonzero value calls the
        // second API. Only an explicit 0 opens payment directly.
        if (resDecObj.Type != null && resDecObj.Type == 2) {
            //二合一
            if(resDecObj.isMultiSubscription == null || resDecObj.isMultiSubscription!=0){
                //打第二支API
                router.callPreMultiSubscriptAPI(barCode)
            }else{
                //直接進payment
                router.openOnlinePayment()
            }
        } else {
            router.openOnlinePayment()
        }
    }

    override fun isResponseDataSuccess(resDecObj: BaseResponse, resJson: String): Boolean {
        // If the base check rejects the response with rtnCode ERROR_CODE_UNIDENTIFIED, it still
        // counts as success. With any other code, it counts only if the raw JSON reparses to type
        // TYPE_EBIKE. Empty or unparseable JSON gives false.
        return (if (!super.isResponseDataSuccess(resDecObj, resJson)) {
            //根據錯誤碼做分流
            if (resDecObj.rtnCode != ResCheckBarcodeType.ERROR_CODE_UNIDENTIFIED) {
                //再看回傳的type是否為4
                try {
                    val resBarcodeType =
                        if (resJson.isEmpty()) null else JsonUtil.newMoshi().adapter(
                            ResCheckBarcodeType::class.java
                        ).fromJson(resJson)
                    return@isResponseDataSuccess resBarcodeType != null && resBarcodeType.Type != null && resBarcodeType.Type == ResCheckBarcodeType.TYPE_EBIKE
                } catch (e: Exception) {
                    logger.exceptionLog(e)
                }
                return@isResponseDataSuccess false
            }
            true
        } else true)
    }

    /**
     * Any thrown error falls back to opening payment, and the method returns true.
     */
    override suspend fun onErrorConsume(e: Throwable): Boolean {
        router.openOnlinePayment()
        return true
    }

    override fun getResDataClass(): Class<ResCheckBarcodeType> {
        return ResCheckBarcodeType::class.java
    }
}
