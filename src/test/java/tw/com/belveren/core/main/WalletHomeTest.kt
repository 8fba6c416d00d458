/*
 * Opens the wallet home and each account page from the host screen through
 * MoneyTestBase.opensAndStopsAt, and checks the first frame each setup stops in. That is the
 * server URL for screens that build an API client, the member's info for the personal page, and
 * onCreate itself for the close-account page.
 */
package tw.com.belveren.core.main

import org.junit.Test
import tw.com.belveren.core.account.CloseAccountActivity
import tw.com.belveren.core.invoice.EInvoiceSettingActivity
import tw.com.belveren.core.main.view.MainTabbarActivity
import tw.com.belveren.core.member.PersonalInfoActivity
import tw.com.belveren.core.payment.MoneyTestBase

/** The wallet home and the account pages it opens: e-invoice carrier, personal info, close account. */
class WalletHomeTest : MoneyTestBase() {
    @Test
    fun homeAndAccountPagesStopAtTheirNativeCalls() {
        opensAndStopsAt(EInvoiceSettingActivity::class.java, SERVER_URL) { EInvoiceSettingActivity.onStartActivity(it, "/ABC1234") }
        // PersonalInfoActivity is started with a plain explicit Intent from the host, with no
        // extras.
        opensAndStopsAt(PersonalInfoActivity::class.java, USER_INFO) { it.startActivity(android.content.Intent(it, PersonalInfoActivity::class.java)) }
        // its binding's inflate is native (null)
        opensAndStopsAt(CloseAccountActivity::class.java, "tw.com.belveren.core.account.CloseAccountActivity.onCreate") { CloseAccountActivity.onStartActivity(it) }
        // the home's pages (home, wallet, account) read through their view models' repositories (last: its pager's pending
        // pages are left half added)
        opensAndStopsAt(MainTabbarActivity::class.java, SERVER_URL) { MainTabbarActivity.onStartActivity(it) }
    }
}
