/*
 * Forwards a refund request from the receive-transaction detail screen to its view along with the
 * model's raw detail response, then records a tracking action tag.
 */
package tw.com.belveren.core.transactionhistory.presenter

import com.belveren.trackingsdk.tag

import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Receive
import tw.com.belveren.core.transactionhistory.model.TransactionDetailReceiveModel

import v1.Beagle

class TransactionDetailReceivePresenter(
        private val model: TransactionDetailReceiveModel,
        private val view: ViewI
) {

    fun toRefund() {
        view.toRefund(model.raw)
        tag(Beagle.ActionTag.A2152)
    }

    interface ViewI {
        fun toRefund(data: ResGetTransactionDetail_Receive)
    }
}
