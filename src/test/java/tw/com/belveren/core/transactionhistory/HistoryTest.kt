/*
 * Runs the transaction-history entry, the record list, a record's detail and a refund through
 * their own start calls. For each one, stopsAt or opensAndStopsAt from MoneyTestBase checks which
 * method the run ends in.
 */
package tw.com.belveren.core.transactionhistory

import org.junit.Test
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Receive
import tw.com.belveren.core.manager.BelverenFunctionEntry
import tw.com.belveren.core.payment.MoneyTestBase

/** Transaction history, a transaction's details and its refund. */
class HistoryTest : MoneyTestBase() {
    @Test
    fun historyDetailsAndRefundStopAtTheirNativeCalls() {
        stopsAt("tw.com.belveren.core.config.dynamic.SystemFeatureSwitch.loadConfig") { BelverenFunctionEntry.goToTransactionDetails(host()) }
        // the record list (as the launch page opens it): its view model's repository
        opensAndStopsAt(TransactionRecordActivity::class.java, SERVER_URL) { TransactionRecordActivity.startActivity(it) }
        // a row's details: the app's configuration (AppConfigHelper.getDocumentFromPrefs, native)
        opensAndStopsAt(TransactionDetailActivity::class.java, "tw.com.belveren.core.config.dynamic.appconfig.AppConfigHelper\$Companion.getDocumentFromPrefs") {
            TransactionDetailActivity.startActivity(it, "T202612150001", 1)
        }
        // a received payment's refund, with the detail it is given: its API process
        val receive = ResGetTransactionDetail_Receive(500, arrayListOf(), 1, "Cash", "0", 500, 0, false, "2026/12/15", "0912", "Lin", arrayListOf())
        opensAndStopsAt(RefundActivity::class.java, SERVER_URL) {
            it.startActivity(android.content.Intent(it, RefundActivity::class.java).putExtra(RefundActivity.FIELD_DATA, receive))
        }
    }
}
