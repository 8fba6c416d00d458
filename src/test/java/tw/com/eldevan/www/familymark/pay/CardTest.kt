package tw.com.eldevan.www.familymark.pay

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.PayApi
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.StoreTest
import tw.com.eldevan.www.familymark.adapter.CardColorAdapter
import tw.com.eldevan.www.familymark.cathay.CathayDigitalCardActivity
import tw.com.eldevan.www.familymark.cathay.CathayDigitalCardEnableActivity
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.member.FamiPaySettingsActivity
import tw.com.eldevan.www.familymark.view.BankListDialog

class CardTest : StoreTest() {

    private fun bank(i: Int) = row(dialog(BankListDialog::class.java).findViewById(R.id.recyclerView), i).performClick()

    private fun cardNos(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.tv_card_no).text.toString() }

    /** A new member agrees to the declaration, sets the payment password (once mistyped) and binds the bank SDK's card. */
    @Test
    fun firstBindSetsThePasswordAndBindsTheSdkCard() {
        login(NEW_MEMBER)
        val equity = open<BindCardEquityActivity>()
        await("the declaration") { shown(equity, R.id.tv_agree) }
        equity.findViewById<View>(R.id.tv_agree).performClick()
        commonDialog().run {
            assertEquals(equity.getString(R.string.need_agree_bind_card_announcement), message())
            press(true)
        }
        equity.findViewById<View>(R.id.view_read_check).performClick()
        equity.findViewById<View>(R.id.tv_agree).performClick()

        val bind = next<BindCardActivity>()
        type(bind, "1357")
        type(bind, "1358")
        commonDialog().run {
            assertEquals(bind.getString(R.string.pay_password_error), message())
            press(true)
        }
        type(bind, "1357")
        bank(0)
        await("the bind") { shown(bind, R.id.view_bind_result) }
        assertEquals(bind.getString(R.string.bind_success), bind.findViewById<TextView>(R.id.tv_bind_result).text)
        assertEquals("1357", payMember(NEW_MEMBER)["pwd"].asString)

        bind.findViewById<View>(R.id.bt_result_mid).performClick()
        val list = next<BindListActivity>().findViewById<RecyclerView>(R.id.recyclerView)
        await("the card list") { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("**** - **** - **** - 0010"), cardNos(list))
    }

    /** The bank's web page refuses an empty card number, binds a typed one, and hands back to the card list. */
    @Test
    fun webBindRefusesAnEmptyCardNumber() {
        login()
        open<BindCardEquityActivity>()
        val bind = next<BindCardActivity>()
        bank(2)
        val web = bind.findViewById<WebView>(R.id.webView)
        val (url, form) = posted(web)
        assertEquals(API.PAY.BASE_URL + "WebBindCard", url)
        assertTrue(http(url, form).contains("name=\"card_no\""))
        val submit = "$url/Submit?$form"
        assertTrue(http(submit, "card_no=").contains("Please enter the card number"))
        assertTrue(http(submit, "card_no=4111+1111+1111+1111").contains("4111********1111"))

        (shadowOf(web).getJavascriptInterface("android") as BindCardActivity.JavaScriptInterface).MFPSET_ACT("bind", "2")
        val list = next<BindListActivity>().findViewById<RecyclerView>(R.id.recyclerView)
        await("the card list") { list.adapter!!.itemCount == 3 }
        assertTrue(cardNos(list).contains("**** - **** - **** - 1111"))
    }

    @Test
    fun aPictureOfTheBanksBindPageThatTimesOutLeavesThePageShown() {
        login()
        open<BindCardEquityActivity>()
        val bind = next<BindCardActivity>()
        bank(2)
        assertEquals(listOf(false, true), errorAfterTimeouts(bind))
    }

    /** With the pay server out of reach, the bank SDK's bind is cancelled with a message and the declaration closes. */
    @Test
    fun unreachablePayServerEndsTheBind() {
        login()
        open<BindCardEquityActivity>()
        val bind = next<BindCardActivity>()
        server.stop()
        bank(0)
        commonDialog().run {
            assertEquals(bind.getString(R.string.timeout), message())
            press(true)
        }
        assertTrue(bind.isFinishing)

        val equity = open<BindCardEquityActivity>()
        await("the declaration to close") { equity.isFinishing }
    }

    /** The pay server refuses the record of the card the bank SDK bound: its reason shows, not that the card was bound. */
    @Test
    fun aBindRecordThePayServerRefusesIsNotShownAsBound() {
        login()
        open<BindCardEquityActivity>()
        val bind = next<BindCardActivity>()
        bank(0)
        // the pay server no longer holds the bank's check of the card when the app records it
        val pay = server.api(PayApi::class.java)
        await("the bank's check of the card") { synchronized(pay) { payMember().remove("verified_card") != null } }
        commonDialog().run {
            assertEquals("The bank has not bound this card", message())
            press(true)
        }
        assertTrue(bind.isFinishing)
    }

    /** From FamiPay settings: the default card can't go first; change it, rename and recolour a card, remove both. */
    @Test
    fun manageCards() {
        login()
        open<FamiPaySettingsActivity>().findViewById<View>(R.id.view_cc_management).performClick()
        val screen = next<BindListActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        await("the card list") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("**** - **** - **** - 1234", "**** - **** - **** - 5678"), cardNos(list))

        row(list, 0).findViewById<View>(R.id.iv_delete).performClick()
        commonDialog().run {
            assertEquals(screen.getString(R.string.please_change_default_card_first), message())
            press(true)
        }
        row(list, 1).findViewById<View>(R.id.checkBox).performClick()
        commonDialog().run {
            assertEquals("The default card was changed", message())
            press(true)
        }
        await("the new default") { list.adapter!!.itemCount == 2 && row(list, 1).findViewById<CheckBox>(R.id.checkBox).isChecked }

        row(list, 0).findViewById<View>(R.id.view_card_top).performClick()
        val edit = next<EditCardActivity>()
        edit.findViewById<EditText>(R.id.et_card_type).setText("Travel")
        row(edit.findViewById(R.id.recyclerView), 5).performClick()
        edit.findViewById<View>(R.id.bt_done).performClick()
        commonDialog().run {
            assertEquals("The card was saved", message())
            press(true)
        }
        val saved = payMember().getAsJsonArray("cards")[0].asJsonObject
        assertEquals("Travel" to CardColorAdapter.COLORS[5], saved["CARD_TYPE"].asString to saved["CARD_COLOR"].asString)

        repeat(2) { left ->
            row(list, 0).findViewById<View>(R.id.iv_delete).performClick()
            commonDialog().press(true)
            commonDialog().run {
                assertEquals("The card was removed", message())
                press(true)
            }
            if (left == 0) await("one card left") { list.adapter!!.itemCount == 1 }
        }
        commonDialog().run { assertEquals("You have not bound a card yet\nBind one now?", message()) }
        assertEquals(1, payMember().getAsJsonArray("cards").size())   // the digital card, not yet enabled
    }

    /** A digital card the bank issued is enabled through the bank SDK (with its one-time password) and then listed. */
    @Test
    fun enablesTheDigitalCard() {
        login()
        open<FamiPaySettingsActivity>().findViewById<View>(R.id.view_cathay_digital_card).performClick()
        next<CathayDigitalCardActivity>().findViewById<View>(R.id.view_cathay_digital_card_enable).performClick()
        val enable = next<CathayDigitalCardEnableActivity>()
        val list = enable.findViewById<RecyclerView>(R.id.recyclerView)
        await("the cards to enable") { list.adapter!!.itemCount == 1 }
        assertEquals("**** - **** - **** - 4321", row(list, 0).findViewById<TextView>(R.id.tv_card_no).text)
        row(list, 0).performClick()
        commonDialog().press(true)
        await("the card enabled") { shown(enable, R.id.view_bind_result) }
        await("the card bound") { payMember().getAsJsonArray("cards").count { it.asJsonObject["CARD_STATUS"].asString == "9" } == 0 }
    }
}
