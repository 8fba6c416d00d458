/*
 * Each call sends the request data and headers prepared by CommonApiCall to the payment API
 * service for the current context. The raw BaseEncResponse comes back for the callback to decode.
 */
package tw.com.belveren.core.transactionhistory.presenter

import android.content.DialogInterface
import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.res.BaseEncResponse

// The refund page's calls and its failure dialog button.

class GetRefundInfoApiCall : CommonApiCall() {
    /**
     * Reads the refund information; sentRefundMsg below follows the same pattern to send the
     * refund message.
     */
    override suspend fun exec(): Response<BaseEncResponse> =
        apiServiceGetter.getPayment(ctx).getRefundInfo(reqParams.data, reqHeaders)
}

class SentRefundMsgApiCall : CommonApiCall() {
    override suspend fun exec(): Response<BaseEncResponse> =
        apiServiceGetter.getPayment(ctx).sentRefundMsg(reqParams.data, reqHeaders)
}

/** A refused refund leaves the refund page open to correct and send again. */
class SentRefundMsgErrorClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
