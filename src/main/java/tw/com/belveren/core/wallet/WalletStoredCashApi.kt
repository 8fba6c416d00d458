/*
 * Each factory returns a new anonymous CommonApiCall. Its exec sends the request data and headers,
 * which the CommonApiCall base supplies, to the matching method of the payment service.
 * getTopUpBarCodeCallback pairs with getTopUpBarCodeCall: it builds the request from the amount.
 * On a decoded success it writes the codes and both forms of the amount into the screen's
 * launching intent and ends the screen with that intent. The constants are the keys a caller uses
 * to read that result.
 */
package tw.com.belveren.core.wallet

import android.app.Activity
import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.constant.ApiTopUpType
import tw.com.belveren.core.api.req.model.ReqGetTopUpBarCode
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetTopUpBarCode

/*
 * The cash top-up screen's three payment-API calls and the bar-code answer (written from
 * WalletStoredCashActivity, its only caller).
 */

internal fun getChannelLimitInfoCall(): CommonApiCall = object : CommonApiCall() {
    // Each factory call builds a fresh object, so no request state is shared between calls.
    override suspend fun exec(): Response<BaseEncResponse> =
        apiServiceGetter.getPayment(ctx).getChannelLimitInfo(data, reqHeaders)
}

internal fun getAccountLimitInfoCall(): CommonApiCall = object : CommonApiCall() {
    override suspend fun exec(): Response<BaseEncResponse> =
        apiServiceGetter.getPayment(ctx).getAccountLimitInfo(data, reqHeaders)
}

internal fun getTopUpBarCodeCall(): CommonApiCall = object : CommonApiCall() {
    override suspend fun exec(): Response<BaseEncResponse> =
        apiServiceGetter.getPayment(ctx).getTopUpBarCode(data, reqHeaders)
}

/** Extras of the result the cash top-up screen returns with its bar code. */
const val EXTRA_TOP_UP_BARCODE = "Barcode"
const val EXTRA_TOP_UP_QRCODE = "QRcode"
const val EXTRA_TOP_UP_AMOUNT = "Amount"
const val EXTRA_TOP_UP_AMOUNT_TEXT = "AmountText"

/**
 * Asks for a cash top-up bar code of [amount]; the answer goes back to whoever opened the screen
 * (RESULT_OK, the codes and the amount as extras), and the screen closes.
 */
internal fun getTopUpBarCodeCallback(
    amountText: String,
    amount: Int,
    activity: WalletStoredCashActivity
): CommonApiCallback<ReqGetTopUpBarCode, ResGetTopUpBarCode> =
    object : CommonApiCallback<ReqGetTopUpBarCode, ResGetTopUpBarCode>() {
        // The top-up type is the Cash entry's code turned into a string; the amount goes as the
        // integer the user asked for.
        override suspend fun prepareReqData(): ReqGetTopUpBarCode =
            ReqGetTopUpBarCode(ApiTopUpType.Cash.type.toString(), amount)

        override suspend fun onResponseDataSuccess(resDecObj: ResGetTopUpBarCode) {
            // The activity's own intent is reused, so the result also carries the extras the
            // caller launched the screen with.
            val intent = activity.intent
            intent.putExtra(EXTRA_TOP_UP_BARCODE, resDecObj.Barcode)
            intent.putExtra(EXTRA_TOP_UP_QRCODE, resDecObj.QRcode)
            // amount is put as an Int, so the caller reads it with getIntExtra; amountText keeps
            // the amount as it was shown.
            intent.putExtra(EXTRA_TOP_UP_AMOUNT, amount)
            intent.putExtra(EXTRA_TOP_UP_AMOUNT_TEXT, amountText)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        override fun getResDataClass() = ResGetTopUpBarCode::class.java
    }
