/*
 * Requests pre-multi-subscription data for a barcode and opens the next screen from the result. It
 * reads the activity, request code, barcode and titles that the router saved earlier. A non-empty
 * subscriptInfo opens the mix-cart subscription confirmation screen with the whole response.
 * Otherwise, online payment opens.
 */
package tw.com.belveren.payment

import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqPreMultiSubscription
import tw.com.belveren.core.api.res.model.ResPreMultiSubscript

class PreMultiSubscriptApiCallback(
    private val barCode: String, private val router: OnlinePaymentRouter) : CommonApiCallback<ReqPreMultiSubscription, ResPreMultiSubscript>() {
    override suspend fun prepareReqData(): ReqPreMultiSubscription {
        return ReqPreMultiSubscription(barCode)
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResPreMultiSubscript) {
        if(resDecObj.subscriptInfo != null){
            if(resDecObj.subscriptInfo!!.size > 0) {
                OnlineMixCartSubscriptConfirmActivity.startActivityForResult(router.tempBarcode, router.tempActivity,
                        router.tempRequestCode, resDecObj)
            }else {
                //Subscription count is 0, just open payment page
                router.openOnlinePayment()
            }
        }else{
            //Subscription Info is null, just open payment page
            router.openOnlinePayment()
        }
    }

    override suspend fun onErrorConsume(e: Throwable): Boolean {
        // Any error opens the mix-cart load-fail screen with the same saved router values rather
        // than payment, and the method returns true.
        OnlineMixCartLoadFailActivity.startActivityForResult(
                router.tempActivity, router.tempRequestCode, router.tempBarcode,
                router.tempAdditionalButtonTitle, router.tempOkButtonTitle)
        return true
    }

    override fun getResDataClass(): Class<ResPreMultiSubscript> {
        return ResPreMultiSubscript::class.java
    }
}
