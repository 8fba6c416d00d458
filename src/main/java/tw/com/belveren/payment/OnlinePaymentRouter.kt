/*
 * Routes a scanned barcode to the online payment screen, either straight away or after server
 * checks. The request-code variant of distribution stores the activity, barcode, button titles and
 * request code in fields. It then runs the barcode-type check on the main scope. The callbacks
 * read those fields back to open payment or the subscription screens. checkBarcode sets api and
 * apiProcess, and callPreMultiSubscriptAPI later reuses them, so the check must run first.
 */
package tw.com.belveren.payment

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApi
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqCheckBarcodeType
import tw.com.belveren.core.api.req.model.ReqPreMultiSubscription
import tw.com.belveren.core.api.res.model.ResCheckBarcodeType
import tw.com.belveren.core.api.res.model.ResPreMultiSubscript
import tw.com.belveren.core.router.TaskDistribution
import tw.com.belveren.core.util.log.LogUtil

class OnlinePaymentRouter : TaskDistribution{
    /**
     * Set by distribution for the callbacks. Reading this or the other lateinit fields before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var tempActivity : Activity
    lateinit var tempBarcode : String
    private var tempIsVerifySecurity = false

    lateinit var tempAdditionalButtonTitle: String
    lateinit var tempOkButtonTitle: String
    var tempRequestCode: Int = 0

    lateinit var api : NetworkApi
    lateinit var apiProcess : NetworkApiProcess


    override fun distribution(
        activity: Activity,
        barCode: String,
        additionalButtonTitle: String,
        okButtonTitle: String,
        isVerifySecurity: Boolean
    ) {
        LogUtil.log("付款", "router activity: $activity, barCode :$barCode")
        // Ignores the given button titles. It passes an empty additional title and 確定 as the OK
        // title, and an empty string for a null or empty barcode.
        OnlinePaymentActivity.startActivity(activity, if(TextUtils.isEmpty(barCode)) "" else barCode,"","確定")
    }

    override fun distribution(
            activity: Activity,
            requestCode: Int,
            barCode: String,
            additionalButtonTitle: String,
            okButtonTitle: String,
            isVerifySecurity: Boolean
    ) {
        tempActivity = activity
        tempRequestCode = requestCode
        tempBarcode = barCode
        tempAdditionalButtonTitle = additionalButtonTitle
        tempOkButtonTitle = okButtonTitle
        tempIsVerifySecurity = isVerifySecurity
        // Launches on a fresh MainScope, so the check runs on the main dispatcher and is not bound
        // to the activity's lifecycle.
        MainScope().launch { checkBarcode(barCode) }
    }

    override fun distribution(context: Context, id: String, value: Array<out Any?>) {
        TODO("Not yet implemented")
    }

    override fun check(): Boolean {
        return true
    }
    internal fun newApiCall_CheckBarcodeType(): CommonApiCall {
        return CheckBarcodeTypeApiCall()
    }

    private fun newApiCall_PreMultiSubscription(): CommonApiCall {
        return PreMultiSubscriptionApiCall()
    }

    /**
     * Uses the values saved by the request-code distribution, so it is only valid after that call.
     */
    fun openOnlinePayment(){
        OnlinePaymentActivity.startActivityForResult(tempActivity, tempRequestCode, tempBarcode, tempAdditionalButtonTitle, tempOkButtonTitle)
    }

    /**
     * Relies on the api and apiProcess set by checkBarcode. If it is called before them, the
     * lateinit access throws.
     */
    fun callPreMultiSubscriptAPI(barCode: String){
        MainScope().launch {
            val apiCall = newApiCall_PreMultiSubscription()
            val apiCallBack = newApiCallback_ResPreMultiSubscript(barCode)
            apiProcess.callApi(api, apiCall, apiCallBack)
        }
    }

    private suspend fun checkBarcode(barCode: String){
        // Each check builds a new process from the saved activity, and the result of its init
        // becomes the shared api.
        apiProcess = NetworkApiProcess(tempActivity)
        api = apiProcess.init()
        val apiCall: CommonApiCall = newApiCall_CheckBarcodeType()
        val apiCallBack: CommonApiCallback<ReqCheckBarcodeType, ResCheckBarcodeType> = newApiCallback_CheckBarcodeType(barCode)
        apiProcess.callApi(api, apiCall, apiCallBack)
    }

    internal fun newApiCallback_CheckBarcodeType(barCode: String):
            CommonApiCallback<ReqCheckBarcodeType, ResCheckBarcodeType> {
        return CheckBarcodeTypeApiCallback(
                barCode,
                this)
    }

    private fun newApiCallback_ResPreMultiSubscript(barCode: String):
            CommonApiCallback<ReqPreMultiSubscription, ResPreMultiSubscript> {
        return PreMultiSubscriptApiCallback(
                barCode,
                this)
    }
}
