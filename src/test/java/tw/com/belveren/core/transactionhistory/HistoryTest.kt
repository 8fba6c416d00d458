package tw.com.belveren.core.transactionhistory

import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_InterTransferIn
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_InterTransferOut
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail_Receive
import tw.com.belveren.core.manager.BelverenFunctionEntry
import tw.com.belveren.core.databinding.FragmentTransactionDetailInterTransferInBinding
import tw.com.belveren.core.databinding.FragmentTransactionDetailInterTransferOutBinding
import tw.com.belveren.core.payment.MoneyTestBase
import tw.com.belveren.core.transactionhistory.model.TransactionDetailInterTransferModel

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

    @Test
    fun aTransferOutOrInDetailShowsItsStatusDateAndTradeNumber() {
        val out = ResGetTransactionDetail_InterTransferOut("822", "12345678901234", "Lin", "700", "0001234567", "Wang", 1500, "rent", 15.0)
            .apply { PlusTradeNo = "T202612150002"; TransactionDate = "2026/12/15 10:20"; TransactionStatus = 7 }
        val into = ResGetTransactionDetail_InterTransferIn("700", "0001234567", "Wang", "822", "12345678901234", "Lin", 800, null, null)
            .apply { PlusTradeNo = "T202612150003"; TransactionDate = "2026/12/15 11:30"; TransactionStatus = 9 }
        val inflater = LayoutInflater.from(host())
        val outPage = DataBindingUtil.inflate<FragmentTransactionDetailInterTransferOutBinding>(inflater, R.layout.fragment_transaction_detail_inter_transfer_out, null, false)
            .apply { model = TransactionDetailInterTransferModel().apply { setData(out) }; executePendingBindings() }.root
        val inPage = DataBindingUtil.inflate<FragmentTransactionDetailInterTransferInBinding>(inflater, R.layout.fragment_transaction_detail_inter_transfer_in, null, false)
            .apply { model = TransactionDetailInterTransferModel().apply { setData(into) }; executePendingBindings() }.root
        val shown = { page: android.view.View, id: Int -> page.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf(app.getString(R.string.belveren_sdk_transaction_status_transfer_out_success), "2026/12/15 10:20", "T202612150002"),
            listOf(R.id.statusValue, R.id.dateValue, R.id.tradeNoValue).map { shown(outPage, it) })
        assertEquals(listOf(app.getString(R.string.belveren_sdk_transaction_status_transfer_in_success), "2026/12/15 11:30", "T202612150003"),
            listOf(R.id.tvTransactionStatus, R.id.tvTransactionDate, R.id.tvTradeNo).map { shown(inPage, it) })
    }
}
