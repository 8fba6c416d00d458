package tw.com.belveren.core.manager

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import tw.com.belveren.WalletTestBase
import tw.com.belveren.core.other.SDKtoolActivity
import tw.com.belveren.core.payment.PaymentQRcodeActivity
import tw.com.belveren.core.router.Distributor
import tw.com.belveren.payment.OnlinePaymentActivity

/** The SDK's hubs: the tool screen's actions and the distributor's payment router. */
class HubTest : WalletTestBase() {
    @Test
    fun toolScreenAndDistributorOpenThePaymentScreens() {
        // the two payment actions open the payment-code screen with the action they came with, and the tool ends
        for (action in listOf(SDKtoolActivity.GOTO_PAYMENT, SDKtoolActivity.GOTO_PAYMENT_SWITCH_MYFAMIPAY)) {
            val tool = Robolectric.buildActivity(SDKtoolActivity::class.java, Intent(app, SDKtoolActivity::class.java).setAction(action)).setup().get()
            assertEquals(action, started(PaymentQRcodeActivity::class.java).action)
            assertTrue(tool.isFinishing)
        }
        // the payment module's router, loaded by name, opens the online payment screen for the bar code
        Distributor.PaymentActivity(host(), "ORDER123", "Back", "Pay")
        val online = started(OnlinePaymentActivity::class.java).extras!!
        assertTrue(online.keySet().any { online.get(it) == "ORDER123" })
    }
}
