/*
 * Starts the subscription manager through its detail start call and passes it to opensAndStopsAt
 * from MoneyTestBase, expecting SubscribeManageActivity to open and stop at SERVER_URL.
 */
package tw.com.belveren.core.subscribemanage

import org.junit.Test
import tw.com.belveren.core.payment.MoneyTestBase

/** Subscription management: its navigation graph (whose payment-cycle page takes a PaymentCycleItem) and first page. */
class SubscribeManageTest : MoneyTestBase() {
    @Test
    fun managerListOpensOnItsGraphAndStopsAtTheServerUrl() {
        opensAndStopsAt(SubscribeManageActivity::class.java, SERVER_URL) { SubscribeManageActivity.startActivityToDetail(it) }
    }
}
