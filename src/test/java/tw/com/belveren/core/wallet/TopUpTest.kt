/*
 * Follows top-up from the SDK entry, and from the host's SDKtoolActivity started with the
 * GOTO_STROED action, to where each stops. It then opens the method chooser directly with
 * AlertUtil.showStoredAlert. The chooser is read from the latest AlertDialog's list view, and
 * picking its first item is expected to start WalletStoredCashActivity and finish the caller.
 */
package tw.com.belveren.core.wallet

import android.content.Intent
import android.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import tw.com.belveren.core.manager.BelverenFunctionEntry
import tw.com.belveren.core.other.SDKtoolActivity
import tw.com.belveren.core.payment.MoneyTestBase
import tw.com.belveren.core.ui.AlertUtil

/** Top-up: the entries, the method chooser (cash, account link, invoice) and the cash top-up screen. */
class TopUpTest : MoneyTestBase() {
    @Test
    fun topUpChooserOpensTheChosenMethodWhichStopsAtTheServerUrl() {
        // the SDK's entry checks the member's feature switches first (SystemFeatureSwitch.loadConfig, native)
        stopsAt("tw.com.belveren.core.config.dynamic.SystemFeatureSwitch.loadConfig") { BelverenFunctionEntry.goToTopUp(host()) }
        // the host's top-up entry (SDKtoolActivity) asks GetMaintainStatus before the chooser
        stopsAt(SERVER_URL) {
            Robolectric.buildActivity(SDKtoolActivity::class.java, Intent(app, SDKtoolActivity::class.java).setAction(SDKtoolActivity.GOTO_STROED)).setup()
        }

        // the chooser it then shows: three methods; cash opens the cash top-up with the action id, and the caller closes
        val caller = host()
        AlertUtil.showStoredAlert(caller, true, "ACTION_ID_ACTION_TOP_UP")
        await("the chooser") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The cast assumes showStoredAlert shows a framework AlertDialog, whose list view holds
        // the method items.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(3, list.adapter.count)
        assertEquals(app.getString(tw.com.belveren.core.R.string.belveren_sdk_wallet_method_item_account), list.adapter.getItem(1))
        // Position 0 is the cash item.
        list.performItemClick(null, 0, 0)
        val cash = started(WalletStoredCashActivity::class.java)
        // The action id given to showStoredAlert is carried over as the cash screen's Intent
        // action.
        assertEquals("ACTION_ID_ACTION_TOP_UP", cash.action)
        assertTrue(caller.isFinishing)
        stopsAt(SERVER_URL) { Robolectric.buildActivity(WalletStoredCashActivity::class.java, cash).setup() }
    }
}
