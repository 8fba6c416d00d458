/*
 * Forwards a top-up revoke request to the view along with the model's raw top-up detail response,
 * then records a tracking action tag.
 */
package tw.com.belveren.core.transactionhistory.presenter

import com.belveren.trackingsdk.tag

import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_TopUp
import tw.com.belveren.core.transactionhistory.model.TransactionDetailTopUpModel

import v1.Beagle

class TransactionDetailTopUpPresenter(
        private val model: TransactionDetailTopUpModel,
        private val view: ViewI,
        private val apiProcess: NetworkApiProcess
) {
    /**
     * The view is called first and the tracking tag is recorded after toRevokeTopUp returns.
     */
    fun toRevokeTopUp() {
        view.toRevokeTopUp(model.raw)
        tag(Beagle.ActionTag.A2146)
    }

    interface ViewI {
        fun toRevokeTopUp(data: ResGetTransactionDetail_TopUp)
    }
}
