package tw.com.belveren.core.payment

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tw.com.belveren.core.R
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.manager.CallbackFunction
import tw.com.belveren.core.manager.CallbackStatus
import tw.com.belveren.core.manager.GoToPaymentConfirmCallbackData
import tw.com.belveren.core.other.SDKtoolActivity
import tw.com.belveren.core.api.res.model.BonusTypeList
import tw.com.belveren.core.api.res.model.ResGetForwardScanInfo
import tw.com.belveren.core.payment.model.PaymentQRResultModel
import tw.com.belveren.core.socket.notification.model.SNtfPaymentConfirm
import tw.com.belveren.core.socket.notification.model.SNtfPaymentFail
import tw.com.belveren.core.socket.notification.model.SNtfPaymentSuccess
import tw.com.belveren.core.router.Distributor
import tw.com.belveren.core.router.ModuleType
import tw.com.belveren.core.util.permission.AndroidPermissionUtil
import tw.com.belveren.payment.OnlinePaymentActivity

/** Paying: by the payment code (the host's payment entry), by scanning a code, and an online order (goToPaymentConfirm's Distributor). */
class PaymentTest : MoneyTestBase() {
    @Test
    fun payByCodeOpensTheCodeScreenWhichStopsAtTheServerUrl() {
        val hub = Robolectric.buildActivity(SDKtoolActivity::class.java,
            Intent(app, SDKtoolActivity::class.java).setAction(SDKtoolActivity.GOTO_PAYMENT_SWITCH_MYFAMIPAY)).setup().get()
        val code = started(PaymentQRcodeActivity::class.java)
        assertEquals(SDKtoolActivity.GOTO_PAYMENT_SWITCH_MYFAMIPAY, code.action)
        assertTrue(hub.isFinishing)
        // the code screen's view model reads the member's payment methods and asks for a code: its repository's server
        stopsAt(SERVER_URL) { Robolectric.buildActivity(PaymentQRcodeActivity::class.java, code).setup() }
    }

    @Test
    fun onlineOrderIsRoutedToItsPaymentScreenAndItsResultMapped() {
        assertTrue(Distributor.checkActivity(ModuleType.Payment))
        Distributor.PaymentActivity(host(), "ORDER0001", "back", "ok")
        val order = started(OnlinePaymentActivity::class.java)
        assertEquals("ORDER0001", order.getStringExtra(OnlinePaymentActivity.BAR_CODE))
        assertEquals("確定", order.getStringExtra(OnlinePaymentActivity.OK_BUTTON_TITLE))
        stopsAt(SERVER_URL) { Robolectric.buildActivity(OnlinePaymentActivity::class.java, order).setup() }
        // with a request code the router first checks the code's type (CheckBarcodeType): the API's server
        stopsAt(SERVER_URL) { Distributor.PaymentActivityForResult(host(), 7, "ORDER0002", "back", "ok") }
        // a subscription's checkout (from a subscription link or the multi-subscription answer): its view model's repository
        opensAndStopsAt(tw.com.belveren.payment.OnlineMixCartSubscriptConfirmActivity::class.java, SERVER_URL) {
            tw.com.belveren.payment.OnlineMixCartSubscriptConfirmActivity.onStartActivity(it, "SUB0001")
        }

        // the host hands the screen's result back: 111 paid, 112 cancelled, 113 failed, with the button pressed
        fun result(code: Int, data: Intent?): GoToPaymentConfirmCallbackData {
            var got: GoToPaymentConfirmCallbackData? = null
            BelveRenManager.goToPaymentConfirmResult(host(), code, data, object : CallbackFunction<GoToPaymentConfirmCallbackData> {
                override fun callback(callbackData: GoToPaymentConfirmCallbackData) { got = callbackData }
            })
            return got!!
        }
        val left = Intent().putExtra(BelveRenManager.ONLINE_PAYMENT_BTN, BelveRenManager.ONLINE_PAYMENT_LEFT_BTN_VALUE)
        assertEquals(CallbackStatus.Cancel, result(112, left).callbackStatus)
        assertEquals("1", result(112, left).buttonId)
        assertEquals(CallbackStatus.Success, result(111, Intent()).callbackStatus)
        assertEquals(CallbackStatus.Fail, result(113, null).callbackStatus)
        assertEquals(null, result(113, null).buttonId)
        assertEquals(CallbackStatus.Cancel, result(Activity.RESULT_CANCELED, null).callbackStatus)
    }

    @Test
    fun scanToPayChecksTheServiceThenOpensTheScannerWhichStopsAtTheMembersInfo() {
        // the host's scan entry: SDKtoolActivity asks GetMaintainStatus first
        stopsAt(SERVER_URL) {
            Robolectric.buildActivity(SDKtoolActivity::class.java,
                Intent(app, SDKtoolActivity::class.java).setAction(SDKtoolActivity.GOTO_SCAN_PAYMENT)).setup()
        }
        // the scanner (as the wallet home and the service check open it): its presenter reads the member
        opensAndStopsAt(tw.com.belveren.core.base.ScanPaymentQrcodePageActivity::class.java, USER_INFO) {
            tw.com.belveren.core.base.ScanPaymentQrcodePageActivity.startActivityForResult(it, "")
        }
        // a gas-fee bill (from a web page's JS call): the scanner's API process
        opensAndStopsAt(tw.com.belveren.core.bill.GasFeeScannerActivity::class.java, SERVER_URL) {
            tw.com.belveren.core.bill.GasFeeScannerActivity.startActivityForResult(it, "https://bills.example/in", "https://bills.example/slip")
        }
    }

    @Test
    fun scannersCameraDeniedOnceIsAskedAgainAndDeniedForGoodSendsToTheSettings() {
        val scanner = host()
        fun check() = AndroidPermissionUtil.checkPermissions(scanner, arrayOf(CAMERA), Runnable {}, "camera")
        check() // the first time the system asks
        val first = shadowOf(scanner).lastRequestedPermission
        // denied once: the system asks again
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        check()
        val again = shadowOf(scanner).lastRequestedPermission
        assertNotSame(first, again)
        // then denied for good (the system would refuse at once): the dialog to the settings shows instead
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, false)
        check()
        assertSame(again, shadowOf(scanner).lastRequestedPermission)
        assertTrue(dialog().isShowing)
    }

    @Test
    fun tillsAnswerShowsTheConfirmationOrThePaymentResult() {
        // the code screen opens on the till's socket notification: 201 to agree to the amount, 202 paid, 203 failed
        val ask = SNtfPaymentConfirm(barCode = "PAY0001", plusTradeNo = "P1", merchantName = "Shop 12", tradeAmount = 12000, realAmount = 11800)
        val confirm = open(PaymentConfirmActivity::class.java) { PaymentConfirmActivity.onStartActivity(it, PaymentQRResultModel("201", ask)) }
        assertEquals(app.getString(R.string.belveren_sdk_default_amount_nt) + "11,800",
            confirm.findViewById<android.widget.TextView>(R.id.txtRealAmount).text.toString())
        // agreeing pays (MerchantScanQRCode) through the API process
        stopsAt(SERVER_URL) { confirm.findViewById<View>(R.id.btnConfirm).performClick() }

        val paid = SNtfPaymentSuccess(merchantName = "Shop 12", payTypeInfo = "Wallet", realAmount = 1180, tradeAmount = 1200,
            discountAmt = 20, feedBackBonus = 0, transferTime = "2026/12/15 10:00")
        val ok = open(PaymentResultActivity::class.java) { PaymentResultActivity.onStartActivity(it, PaymentQRResultModel("202", paid)) }
        assertEquals(View.VISIBLE, ok.mBinding.llSuccess.visibility)
        assertEquals(View.VISIBLE, ok.mBinding.DiscountAmtUI.visibility)
        assertEquals(View.GONE, ok.mBinding.FeedBackBonusUI.visibility)
        assertEquals(app.getString(R.string.belveren_sdk_default_amount_nt) + "1,180", ok.mModel.realAmount.get())

        val failed = SNtfPaymentFail(null, "Shop 12", "Wallet", 1200, 1200, "2026/12/15 10:01", "balance too low", null, null, null, false)
        val no = open(PaymentResultActivity::class.java) { PaymentResultActivity.onStartActivity(it, PaymentQRResultModel("203", failed)) }
        assertEquals(View.GONE, no.mBinding.llSuccess.visibility)
        assertEquals(View.VISIBLE, no.mBinding.reverseFailUI.visibility)
        assertEquals("balance too low", no.mModel.failMsg.get())
        assertEquals(View.GONE, no.mBinding.DiscountAmtUI.visibility)
    }

    @Test
    fun tillsPaymentAnswerWithoutBonusOrDiscountIsRead() {
        // the answer to agreeing (MerchantScanQRCode) when no bonus was used: its optional fields come as JSON nulls
        val res = tw.com.belveren.core.util.json.JsonUtil.fromJson("""{"PlusTradeNo":"P1","MerchantName":"Shop 12","PayTypeInfo":"Wallet",
            "RealAmount":1200,"TransferTime":"2026/12/15 10:00","BonusID":null,"FeedBackBonus":0,"IsEscrow":null,
            "DiscountAmt":null,"TradeAmount":null,"RealBonus":null,"RtnCode":1,"RtnMsg":"OK"}""",
            tw.com.belveren.core.api.res.model.ResMerchantScanQRCode::class.java)!!
        assertEquals(1200, res.RealAmount)
        assertEquals(listOf(null, null, null, null, null), listOf(res.BonusID, res.IsEscrow, res.DiscountAmt, res.TradeAmount, res.RealBonus))
    }

    @Test
    fun scannedStoreIsPaidTheAmountTypedLessTheBonusAfterTheSecurityCheck() {
        // the page the scanner opens with the store's answer (GetForwardScanInfo): a store code without its own amount
        val bonus = BonusTypeList(7L, "Points", 300L, 30, null, null, 1, null, null, "use 300 points", null, null, null)
        val info = ResGetForwardScanInfo("PT1", "Shop 12", null, "M0012", 1, 0, arrayListOf(bonus), false, false, null)
        val page = Robolectric.buildActivity(PaymentScanQRcodeActivity::class.java, Intent(app, PaymentScanQRcodeActivity::class.java)
            .putExtra("BAR_CODE", "STORE0012").putExtra("SCAN_INFO", info)).setup().get()
        val b = page.mBinding
        assertEquals(false, b.btnOk.isEnabled)
        b.edtAmount.setText("abc") // not an amount
        assertEquals(false, b.btnOk.isEnabled)
        b.edtAmount.setText("250")
        assertEquals(true, b.btnOk.isEnabled)
        assertEquals("250", page.mModel.realAmount.get())
        b.bonusSwitch.isChecked = true
        assertEquals("220", page.mModel.realAmount.get())
        b.edtAmount.setText("20") // the bonus is more than the amount: nothing is left to pay
        assertEquals("0", page.mModel.realAmount.get())
        b.edtAmount.setText("1250")

        // OK asks for the security check, and its pass pays (ForwardScanQRCode) through the API process
        b.btnOk.performClick()
        val check = started(tw.com.belveren.core.verify.VerifySecurityActivity::class.java)
        stopsAt(SERVER_URL) { org.robolectric.Shadows.shadowOf(page).receiveResult(check, Activity.RESULT_OK, Intent()) }
        assertEquals("1220", page.mModel.realAmount.get())

        // a store code that carries its amount is paid as it is: shown, less the bonus, and OK goes to the security check
        val carried = ResGetForwardScanInfo("PT2", "Shop 12", null, "M0012", 1, 360, arrayListOf(bonus), false, false, null)
        val fixed = Robolectric.buildActivity(PaymentScanQRcodeActivity::class.java, Intent(app, PaymentScanQRcodeActivity::class.java)
            .putExtra("BAR_CODE", "STORE0012").putExtra("SCAN_INFO", carried)).setup().get()
        assertEquals("360", fixed.mBinding.edtAmount.text.toString())
        assertEquals(true, fixed.mBinding.btnOk.isEnabled)
        fixed.mBinding.bonusSwitch.isChecked = true
        assertEquals("330", fixed.mModel.realAmount.get())
        fixed.mBinding.btnOk.performClick()
        started(tw.com.belveren.core.verify.VerifySecurityActivity::class.java)
    }
}
