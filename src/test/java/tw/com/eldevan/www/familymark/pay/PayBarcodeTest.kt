package tw.com.eldevan.www.familymark.pay

import android.view.View
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKitListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.StoreTest
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.member.FamiPaySettingsActivity

class PayBarcodeTest : StoreTest() {

    /** Pay from the tab bar: the password (once wrong), the card and wallet barcodes, then the till pays the card's. */
    private fun openPay(): PayBarcodeActivity {
        val from = open<FamiPaySettingsActivity>()
        from.findViewById<View>(R.id.view_tab_pay).performClick()
        return next()
    }

    /** Only the bank SDK's card (PAY_TYPE "A") is in use. */
    private fun useTheSdkCard() = payMember().getAsJsonArray("cards").forEach { c ->
        c.asJsonObject.addProperty("CARD_STATUS", if (c.asJsonObject["PAY_TYPE"].asString == "A" && c.asJsonObject["CARD_STATUS"].asString != "9") "1" else "0")
    }

    @Test
    fun paysWithTheCardBarcodeAfterThePassword() {
        login()
        val pay = openPay()
        await("password entry") { pay.findViewById<View>(R.id.view_pwd).isClickable }
        type(pay, "1111")
        commonDialog().run {
            assertEquals("Wrong password\n2 tries left", message())
            press(true)
        }
        type(pay, "2580")
        await("the barcodes") { shown(pay, R.id.view_pay) }
        val shownTexts = texts(pay.findViewById(R.id.viewPager))
        assertTrue(shownTexts.toString(), "4311********1234" in shownTexts && "Wallet Bank" in shownTexts)
        val code = shownTexts.first { it.startsWith("PC") }

        till(code, 85)
        await("the payment") { shown(pay, R.id.view_pay_result) }
        assertEquals(pay.getString(R.string.payment_completed), pay.findViewById<android.widget.TextView>(R.id.tv_pay_result).text)
        assertTrue(texts(pay.findViewById(R.id.view_pay_result)).contains(pay.getString(R.string.amount_of_this_purchase, "85")))
    }

    /** The bank SDK's card: its code is the member's BARCODE_NO, 0 and the SDK's six digits; the wallet can't pay
     *  more than it holds. */
    @Test
    fun sdkCardCodeAndWalletShortfall() {
        login()
        useTheSdkCard()
        val pay = openPay()
        await("password entry") { pay.findViewById<View>(R.id.view_pwd).isClickable }
        type(pay, "2580")
        await("the barcodes") { shown(pay, R.id.view_pay) }
        pay.findViewById<View>(R.id.tv_barcode_type_wallet_normal).performClick()
        val shownTexts = texts(pay.findViewById(R.id.viewPager))
        assertTrue(shownTexts.toString(), shownTexts.any { it.matches(Regex("81300170[0-9]{6}")) })
        val wallet = shownTexts.first { it.startsWith("PW") }
        assertTrue(shownTexts.toString(), "500" in shownTexts && "120" in shownTexts && "380" in shownTexts)

        assertTrue(till(wallet, 600).contains("refused"))
        await("the payment") { shown(pay, R.id.view_pay_result) }
        assertEquals(pay.getString(R.string.payment_fail), pay.findViewById<android.widget.TextView>(R.id.tv_pay_result).text)
        assertEquals("Not enough money in the store wallet", pay.findViewById<android.widget.TextView>(R.id.tv_pay_fail).text)
    }

    /** Three wrong passwords lock paying until the password is reset with an SMS password. */
    @Test
    fun lockedPasswordIsResetWithTheSmsPassword() {
        login()
        val pay = openPay()
        await("password entry") { pay.findViewById<View>(R.id.view_pwd).isClickable }
        repeat(2) {
            type(pay, "0000")
            commonDialog().press(true)
        }
        type(pay, "0000")
        commonDialog().run {
            assertTrue(message(), message().startsWith("Wrong password three times"))
            press(false)
        }
        val again = openPay()
        commonDialog().run {
            assertEquals("Your payment password is locked\nReset it with Forgot password", message())
            press(true)
        }
        assertTrue(again.isFinishing)

        val forget = next<ForgetPayPwdActivity>()
        commonDialog().press(true)
        val login = shadowOf(forget).nextStartedActivityForResult.intent
        assertTrue(login.getBooleanExtra("forget_pay_pwd", false))
        shadowOf(forget).receiveResult(login, LoginActivity.RESULT_CODE_LOGIN, null)
        val edit = next<EditPayPwdActivity>()
        val sms = server.api(stubserver.PayApi::class.java).state().getAsJsonArray("sms").last().asJsonObject["text"].asString
        type(edit, sms.takeLast(4))
        await("new password step") { edit.findViewById<android.widget.TextView>(R.id.tv_type_pwd).text == edit.getString(R.string.please_type_new_pay_pwd) }
        type(edit, "1470")
        type(edit, "1470")
        await("saved") { shown(edit, R.id.view_result) }
        assertEquals("1470", payMember()["pwd"].asString)
        assertEquals(0, payMember()["pwd_errors"].asInt)
    }

    /** The bank SDK answers the card's code with an error of its own (not "9300"): the wallet barcode still shows,
     *  and the card's page says its code could not be had. */
    @Test
    fun aBankSdkErrorOnTheCardCodeStillShowsTheWalletBarcode() {
        login()
        useTheSdkCard()
        val pay = openPay()
        val field = PayBarcodeActivity::class.java.getDeclaredField("mSDKListener").apply { isAccessible = true }
        val kit = field.get(pay) as SSMobileWalletKitListener
        field.set(pay, object : SSMobileWalletKitListener by kit {
            override fun onRequestCompletion(payload: String) = kit.onError(SSError("9100", 0, "the card's key is not on this phone"))
        })
        await("password entry") { pay.findViewById<View>(R.id.view_pwd).isClickable }
        type(pay, "2580")
        await("the barcodes") { shown(pay, R.id.view_pay) }
        val shownTexts = texts(pay.findViewById(R.id.viewPager))
        assertTrue(shownTexts.toString(), "無法取得支付條碼，請重試" in shownTexts && shownTexts.any { it.startsWith("PW") })
    }

    /** With the pay server out of reach when the password is sent, the pay screen says so and closes. */
    @Test
    fun anUnreachablePayServerIsToldWhenThePasswordIsSent() {
        login()
        val pay = openPay()
        await("password entry") { pay.findViewById<View>(R.id.view_pwd).isClickable }
        server.stop()
        type(pay, "2580")
        commonDialog().run {
            assertEquals(pay.getString(R.string.network_error), message())
            press(true)
        }
        assertTrue(pay.isFinishing)
    }
}
