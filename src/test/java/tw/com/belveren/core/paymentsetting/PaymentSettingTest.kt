/*
 * Opens each payment-setting screen from the host and checks where its setup stops. It then drives
 * the credit-card form through its binding to show when OK is enabled, and tests the withdraw
 * presenter's shortfall rule with plain numbers. The screen checks go through MoneyTestBase, so
 * each screen is built from the Intent its own start call fired.
 */
package tw.com.belveren.core.paymentsetting

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import tw.com.belveren.core.bonus.view.NewBonusListActivity
import tw.com.belveren.core.limit.view.PaymentLimitActivity
import tw.com.belveren.core.payment.MoneyTestBase
import tw.com.belveren.core.paymentsetting.presenter.AccountLinkWithdrawPresenter
import tw.com.belveren.core.paymentsetting.view.AccountLinkBankSelectActivity
import tw.com.belveren.core.paymentsetting.view.AclInfoCheckActivity
import tw.com.belveren.core.paymentsetting.view.AccountLinkWithdrawActivity
import tw.com.belveren.core.paymentsetting.view.CreditCardAddActivity
import tw.com.belveren.core.paymentsetting.view.PaymentSettingActivity

/** Payment settings: the settings tabs, bank-account link, credit cards, withdraw, limits and bonus, as the wallet opens them. */
class PaymentSettingTest : MoneyTestBase() {
    @Test
    fun settingsScreensOpenAndStopAtTheServerUrl() {
        opensAndStopsAt(AccountLinkWithdrawActivity::class.java, SERVER_URL) { it.startActivity(Intent(it, AccountLinkWithdrawActivity::class.java)) }
        opensAndStopsAt(PaymentSettingActivity::class.java, SERVER_URL) { PaymentSettingActivity.onStartActivity(it, 1, false) }
        opensAndStopsAt(AccountLinkBankSelectActivity::class.java, SERVER_URL) {
            AccountLinkBankSelectActivity.onStartActivity(it, ACCOUNTLINK_ENTRANCE.FROMTYPE_WITHDRAW, "1")
        }
        // the bank link's check page (after the bank and birthday pages): on its layout, up to the member's info
        opensAndStopsAt(AclInfoCheckActivity::class.java, USER_INFO) {
            // The Intent carries the bank code and account under the extras BANKCODE and
            // ACLAccountID.
            it.startActivity(Intent(it, AclInfoCheckActivity::class.java).putExtra("BANKCODE", "004").putExtra("ACLAccountID", "123456789012"))
        }
        opensAndStopsAt(PaymentLimitActivity::class.java, SERVER_URL) { PaymentLimitActivity.onStartActivity(it) }
        opensAndStopsAt(NewBonusListActivity::class.java, SERVER_URL) { NewBonusListActivity.onStartActivity(it) }
    }

    @Test
    fun creditCardFormEnablesOkOnACompleteCardThenStopsAtTheServerUrl() {
        val add = open(CreditCardAddActivity::class.java) { CreditCardAddActivity.onStartActivity(it, CREDITCARD_ENTRANCE.FROMTYPE_PAYMENT) }
        val ok = add.mBinding.btnOk
        assertFalse(ok.isEnabled)
        // Spaces in the card number do not count: the spaced and unspaced forms of the same 16
        // digits both enable OK below.
        add.mBinding.edtCardNo.setText("4311 9522 2222 2222")
        add.mBinding.edtAuthCode.setText("12")
        assertFalse(ok.isEnabled) // the check code is 3 digits
        add.mBinding.edtAuthCode.setText("123")
        assertTrue(ok.isEnabled)
        add.mBinding.edtCardNo.setText("4311 9522 2222 222")
        assertFalse(ok.isEnabled) // the card number is 16 digits
        add.mBinding.edtCardNo.setText("4311952222222222")
        assertTrue(ok.isEnabled)
        // sent: the issuer check (GetCardBankCode) first, through the API process
        stopsAt(SERVER_URL) { ok.performClick() }
    }

    @Test
    fun withdrawAmountWithItsFeeMustBeCoveredByTheWallet() {
        // null: may be withdrawn; else what is missing (0 for no amount), shown as "over balance" with OK disabled
        assertEquals(null, AccountLinkWithdrawPresenter.shortfall(985, 15, 1000))
        assertEquals(1, AccountLinkWithdrawPresenter.shortfall(986, 15, 1000))
        // An amount of zero gives 0, not null, even though it would fit within the balance.
        assertEquals(0, AccountLinkWithdrawPresenter.shortfall(0, 15, 1000))
        assertEquals(15, AccountLinkWithdrawPresenter.shortfall(1, 15, 1))
    }
}
