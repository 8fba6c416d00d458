package tw.com.eldevan.www.familymark.pay

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.cysario.familyCamSDK.ConnectType
import com.cysario.familyCamSDK.Cryptology
import com.cysario.familyCamSDK.FamilyWebView
import com.google.gson.JsonParser
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.common.InputImage
import java.lang.reflect.Proxy
import java.net.URLDecoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tw.com.eldevan.www.familymark.IntentIntegratorActivity
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.giftcard.GiftCardActivity
import tw.com.eldevan.www.familymark.scanner.ScannerFragment
import tw.com.eldevan.www.familymark.scanner.camera.FrameProcessorBase
import tw.com.eldevan.www.familymark.scanner.camera.GraphicOverlay

class PayPagesTest : PayTestBase() {

    /** The store wallet asks for the payment password; money that is not gift money can go to another member's wallet;
     *  the transactions page lists the transfer. */
    @Test
    fun storeWalletTransferAndTransactions() {
        login(MEMBER)
        val wallet = open<StoreWalletActivity>()   // as the member hub opens it
        val (url, form) = posted(wallet.findViewById(R.id.webView))
        assertEquals(API.PAY.BASE_URL + "web/storewallet", url)
        assertTrue(http(url, form).contains("name=\"pwd\""))
        assertTrue(http(url, "$form&pwd=0000").contains("Wrong password"))
        assertTrue(http(url, "$form&pwd=2580").contains("<p id=\"balance\">500</p>"))

        val (transferUrl, transferForm) = posted(open<WalletTransferActivity>().findViewById(R.id.webView))
        assertTrue(http(transferUrl, "$transferForm&to_phone=0922333444&amount=400").contains("Only 380 can be transferred"))
        assertTrue(http(transferUrl, "$transferForm&to_phone=0922333444&amount=100").contains("<p id=\"balance\">400</p>"))
        assertEquals(100, member(NEW_MEMBER).getAsJsonObject("wallet")["amount"].asInt)

        val details = open<CardTransactionDetailsActivity>()
        val page = http(shadowOf(details.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(page, page.contains("<td>transfer out</td><td>100</td>"))
    }

    private fun barcode(raw: String): Barcode {
        val type = Class.forName("com.google.mlkit.vision.barcode.internal.zzj")
        val source = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            when (method.returnType) {
                String::class.java -> raw
                Rect::class.java -> Rect(10, 10, 110, 30)
                Int::class.javaPrimitiveType -> Barcode.FORMAT_CODE_39
                else -> null
            }
        }
        return Barcode::class.java.getConstructor(type).newInstance(source)
    }

    /** The page's scan helpers: the gift-card scanner (two different Code 39 codes, up to the camera and the detector's
     *  results) and the barcode scanner, each answered to the page's function. */
    @Test
    fun pageScansGiftCardAndBarcode() {
        login(MEMBER)
        val page = open<StoreWalletActivity>()
        val web = page.findViewById<WebView>(R.id.webView)
        val js = shadowOf(web).getJavascriptInterface("android") as WebViewActivity.JavaScriptInterface

        js.get_giftbarcode("onGift")
        val giftIntent = started(GiftCardActivity::class.java)
        val gift = open(giftIntent, GiftCardActivity::class.java)
        val scanner = gift.supportFragmentManager.fragments.single() as ScannerFragment<*>
        val processor = ScannerFragment::class.java.getDeclaredField("processor").apply { isAccessible = true }.get(scanner) as FrameProcessorBase<*>
        val onSuccess = processor.javaClass.getDeclaredMethod("onSuccess", InputImage::class.java, List::class.java, GraphicOverlay::class.java)
            .apply { isAccessible = true }
        val overlay = gift.findViewById<GraphicOverlay>(R.id.camera_preview_graphic_overlay)
        val frame = InputImage.fromBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888), 0)
        onSuccess.invoke(processor, frame, listOf(barcode("G1234567")), overlay)
        await("the first code") { gift.findViewById<View>(R.id.img_first_barcode).isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        onSuccess.invoke(processor, frame, listOf(barcode("G1234567")), overlay)   // the same card again: not taken
        assertFalse(gift.isFinishing)
        onSuccess.invoke(processor, frame, listOf(barcode("P7654321")), overlay)
        await("the second code") { gift.isFinishing }
        shadowOf(page).receiveResult(giftIntent, Activity.RESULT_OK, shadowOf(gift).resultIntent)
        assertEquals("javascript:onGift(\"G1234567|P7654321\")", shadowOf(web).lastEvaluatedJavascript)

        js.scan("1", "onScan")
        val scanIntent = started(IntentIntegratorActivity::class.java)
        val integrator = open(scanIntent, IntentIntegratorActivity::class.java)
        val camera = shadowOf(integrator).nextStartedActivityForResult
        shadowOf(integrator).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "4710088123456").putExtra("SCAN_RESULT_FORMAT", "EAN_13"))
        shadowOf(page).receiveResult(scanIntent, shadowOf(integrator).resultCode, shadowOf(integrator).resultIntent)
        assertEquals("javascript:onScan(\"4710088123456\");", shadowOf(web).lastEvaluatedJavascript)
    }

    /** Bookkeeping opens the FamilyCam page with the member's encrypted transinfo. */
    @Test
    fun bookkeepingOpensTheFamilyCamPageForTheMember() {
        login(MEMBER)
        val screen: FragmentActivity = open<BookkeepingActivity>()
        await("the page") { screen.findViewById<FamilyWebView>(R.id.view_web) != null }
        val url = shadowOf(screen.findViewById<FamilyWebView>(R.id.view_web)).lastLoadedUrl
        assertTrue(url, url.startsWith(API.FAMILY.BOOKKEEPING_URL + "?transInfo=") && url.endsWith("&type=" + ConnectType.TYPE_FAMILY_APP.type))
        val transInfo = URLDecoder.decode(url.substringAfter("transInfo=").substringBefore("&type="), "UTF-8")
        val request = JsonParser.parseString(Cryptology.turingFixed(API.FAMILY.BOOKKEEPING_SOURCE_KEY, transInfo, "YOUR_FIXED_VECTOR")).asJsonObject
        assertEquals(MEMBER, request["MEMBER_CODE"].asString)
    }
}
