/*
 * Models the barcode-check reply and dispatches on it through a chain of callbacks. Each on*
 * method runs its block only when isSuccess() holds, Type equals its constant and, for the four
 * payload types, the matching field is non-null. Each on* method returns this so calls can be
 * chained. onError returns Unit, so it has to end the chain; it fires in exactly the cases the on*
 * methods leave unhandled, so one handler runs per reply.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.EBikeGateOpenResult
import tw.com.belveren.core.api.res.model.item.WebRedirectResult

@JsonClass(generateAdapter = true)
data class ResCheckBarcodeType(
    val Type: Int?,
    val BarCodeDetail: BarCodeDetail?,
    val EBikeGateOpenResult: EBikeGateOpenResult?,
    val SubscriptionData: String?,
    val WebRedirectResult: WebRedirectResult?,
    val isMultiSubscription: Int?
) : BaseResponse() {
    /**
     * Type values 1 to 6 pick the on* handler that fires; the three ERROR_CODE values are not read
     * anywhere in this class.
     */
    companion object {
        const val ERROR_CODE_UNIDENTIFIED = 12101577
        const val ERROR_CODE_EBIKE_OVERTIME = 12101579
        const val ERROR_CODE_EBIKE_NEED_PAYMENT = 12101581
        const val TYPE_FORWARD_SCAN = 1
        const val TYPE_ONLINE_PAYMENT = 2
        const val TYPE_FISC = 3
        const val TYPE_EBIKE = 4
        const val TYPE_WEB_REDIRECT = 5
        const val TYPE_SUBSCRIPTION = 6
    }

    fun onForwardScan(block: () -> Unit): ResCheckBarcodeType {
        if(Type == TYPE_FORWARD_SCAN && isSuccess()){
            block.invoke()
        }
        return this
    }

    fun onOnlinePayment(block: () -> Unit): ResCheckBarcodeType {
        if(Type == TYPE_ONLINE_PAYMENT && isSuccess()){
            block.invoke()
        }
        return this
    }

    fun onFISC(block: (BarCodeDetail) -> Unit): ResCheckBarcodeType {
        // A success with Type 3 but a null BarCodeDetail skips this block; onError reports that
        // case instead.
        if(BarCodeDetail != null && isSuccess() && Type == TYPE_FISC){
            block.invoke(BarCodeDetail!!)
        }
        return this
    }

    fun onEBike(block: (EBikeGateOpenResult) -> Unit): ResCheckBarcodeType {
        if(EBikeGateOpenResult != null && isSuccess() && Type == TYPE_EBIKE){
            block.invoke(EBikeGateOpenResult!!)
        }
        return this
    }

    fun onWebRedirect(block: (WebRedirectResult) -> Unit): ResCheckBarcodeType {
        if(WebRedirectResult != null && isSuccess() && Type == TYPE_WEB_REDIRECT){
            block.invoke(WebRedirectResult!!)
        }
        return this
    }

    fun onSubscription(block: (String) -> Unit): ResCheckBarcodeType {
        if(SubscriptionData != null && isSuccess() && Type == TYPE_SUBSCRIPTION){
            block.invoke(SubscriptionData!!)
        }
        return this
    }

    /**
     * Checks isSuccess() first, then the payload the Type needs. For example, a success with Type
     * 5 and a null WebRedirectResult passes this to block, while Type 1 or 2 never does.
     */
    fun onError(block: (ResCheckBarcodeType) -> Unit) {
        if(!isSuccess()){
            block.invoke(this)
        } else {
            when(Type){
                TYPE_FORWARD_SCAN, TYPE_ONLINE_PAYMENT -> {
                    // These types need no payload to count as handled.
                }
                TYPE_SUBSCRIPTION -> {
                    if(SubscriptionData == null) {
                        block.invoke(this)
                    }
                }
                TYPE_FISC -> {
                    if(BarCodeDetail == null) {
                        block.invoke(this)
                    }
                }
                TYPE_EBIKE -> {
                    if(EBikeGateOpenResult == null) {
                        block.invoke(this)
                    }
                }
                TYPE_WEB_REDIRECT -> {
                    if(WebRedirectResult == null) {
                        block.invoke(this)
                    }
                }
                else -> {
                    // Any unlisted Type counts as an error even when isSuccess() holds, for
                    // example 7 or a missing Type read as null.
                    block.invoke(this)
                }
            }
        }
    }

}
