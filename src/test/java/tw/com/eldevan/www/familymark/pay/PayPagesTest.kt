package tw.com.eldevan.www.familymark.pay

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.cysario.familyCamSDK.ConnectType
import com.cysario.familyCamSDK.Cryptology
import com.cysario.familyCamSDK.FamilyWebView
import com.cysario.familyCamSDK.FeatureType
import com.cysario.familyCamSDK.scan.BarcodeScanningActivity
import com.cysario.familyCamSDK.scan.barcode.BarcodeProcessor
import com.cysario.familyCamSDK.scan.camera.WorkflowModel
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tw.com.eldevan.www.familymark.IntentIntegratorActivity
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.StoreTest
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.giftcard.GiftCardActivity
import tw.com.eldevan.www.familymark.scanner.ScannerFragment
import tw.com.eldevan.www.familymark.scanner.camera.FrameProcessorBase
import tw.com.eldevan.www.familymark.scanner.camera.GraphicOverlay

class PayPagesTest : StoreTest() {

    /** The store wallet asks for the payment password; money that is not gift money can go to another member's wallet;
     *  the transactions page lists the transfer. */
    @Test
    fun storeWalletTransferAndTransactions() {
        login()
        val wallet = open<StoreWalletActivity>()   // as the member hub opens it
        val (url, form) = posted(wallet.findViewById(R.id.webView))
        assertEquals(API.PAY.BASE_URL + "web/storewallet", url)
        assertTrue(http(url, form).contains("name=\"pwd\""))
        assertTrue(http(url, "$form&pwd=0000").contains("Wrong password"))
        assertTrue(http(url, "$form&pwd=2580").contains("<p id=\"balance\">500</p>"))

        val (transferUrl, transferForm) = posted(open<WalletTransferActivity>().findViewById(R.id.webView))
        assertTrue(http(transferUrl, "$transferForm&to_phone=0922333444&amount=400").contains("Only 380 can be transferred"))
        assertTrue(http(transferUrl, "$transferForm&to_phone=0922333444&amount=100").contains("<p id=\"balance\">400</p>"))
        assertEquals(100, payMember(NEW_MEMBER).getAsJsonObject("wallet")["amount"].asInt)

        val details = open<CardTransactionDetailsActivity>()
        val page = http(shadowOf(details.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(page, page.contains("<td>transfer out</td><td>100</td>"))
    }

    private fun frame() = InputImage.fromBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888), 0)

    /** A barcode as ML Kit reports it: every text field is the raw value. */
    private fun barcode(raw: String, format: Int = Barcode.FORMAT_CODE_39): Barcode {
        val type = Class.forName("com.google.mlkit.vision.barcode.internal.zzj")
        val source = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            when (method.returnType) {
                String::class.java -> raw
                Rect::class.java -> Rect(10, 10, 110, 30)
                Int::class.javaPrimitiveType -> format
                else -> null
            }
        }
        return Barcode::class.java.getConstructor(type).newInstance(source)
    }

    /** The page's scan helpers: the gift-card scanner (two different Code 39 codes, up to the camera and the detector's
     *  results) and the barcode scanner, each answered to the page's function. */
    @Test
    fun pageScansGiftCardAndBarcode() {
        login()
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
        val frame = frame()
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

    /** Turned while it scans, the gift-card screen is made again and its scanner still takes a code. */
    @Test
    fun aTurnedGiftCardScreenStillTakesACode() {
        val gift = Robolectric.buildActivity(GiftCardActivity::class.java, Intent(app, GiftCardActivity::class.java)).setup().recreate().get()
        val scanner = gift.supportFragmentManager.fragments.single() as ScannerFragment<*>
        val processor = ScannerFragment::class.java.getDeclaredField("processor").apply { isAccessible = true }.get(scanner) as FrameProcessorBase<*>
        processor.javaClass.getDeclaredMethod("onSuccess", InputImage::class.java, List::class.java, GraphicOverlay::class.java).apply { isAccessible = true }
            .invoke(processor, frame(), listOf(barcode("G1234567")), gift.findViewById<GraphicOverlay>(R.id.camera_preview_graphic_overlay))
        await("the first code") { gift.findViewById<View>(R.id.img_first_barcode).isEnabled }
    }

    /** Bookkeeping opens the FamilyCam page with the member's encrypted transinfo. The page's camera links open the
     *  scanner, which passes over a code of another kind and hands the page the invoice, or a bill's code up to its colon. */
    @Test
    fun bookkeepingPageForTheMemberScansInvoiceAndBill() {
        login()
        val screen = open<BookkeepingActivity>()
        await("the page") { screen.findViewById<FamilyWebView>(R.id.view_web) != null }
        val web = screen.findViewById<FamilyWebView>(R.id.view_web)
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith(API.FAMILY.BOOKKEEPING_URL + "?transInfo=") && url.endsWith("&type=" + ConnectType.TYPE_FAMILY_APP.type))
        val transInfo = URLDecoder.decode(url.substringAfter("transInfo=").substringBefore("&type="), "UTF-8")
        val request = JsonParser.parseString(Cryptology.turingFixed(API.FAMILY.BOOKKEEPING_SOURCE_KEY, transInfo, "YOUR_FIXED_VECTOR")).asJsonObject
        assertEquals(BARCODE, request["MEMBER_CODE"].asString)

        /** The page asks for the camera (the load is cancelled, the scanner starts) and is shown two codes in turn. */
        fun scan(cameraLink: String, feature: FeatureType, wrong: String, right: String): String {
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url.substringBefore("?") + cameraLink))
            val scan = shadowOf(screen).nextStartedActivityForResult
            assertEquals(feature, scan.intent.getSerializableExtra("feature_type") ?: FeatureType.BOOKKEEPING)
            val scanner = open(scan.intent, BarcodeScanningActivity::class.java)
            val model = ViewModelProvider(scanner).get(WorkflowModel::class.java)
            val overlay = scanner.findViewById<com.cysario.familyCamSDK.scan.camera.GraphicOverlay>(R.id.camera_preview_graphic_overlay)
            val processor = BarcodeProcessor(overlay, model, feature)
            model.isCameraLive = true   // what the camera sets once it runs
            processor.onSuccess(frame(), listOf(barcode(wrong, Barcode.FORMAT_QR_CODE)), overlay)
            assertEquals(WorkflowModel.WorkflowState.DETECTING, model.workflowState.value)
            assertFalse(scanner.isFinishing)
            processor.onSuccess(frame(), listOf(barcode(right, Barcode.FORMAT_QR_CODE)), overlay)
            await("the scan") { scanner.isFinishing }
            shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).resultIntent)
            return shadowOf(web).lastLoadedUrl
        }

        val invoice = "AB123456781140101000001f4000001f40000000012345678".padEnd(77, '0') + ":**********:2:2:1:"
        var sent = scan("/bookkeep/cam", FeatureType.BOOKKEEPING, "https://example.com/x", invoice)
        assertTrue(sent, sent.startsWith(url.substringBefore("&type=")) && sent.endsWith("&type=1&feature=bookkeep&barcode=" + Uri.encode(invoice)))
        sent = scan("/paybill/cam", FeatureType.PAYBILL, invoice, "PB0123456789ABCDEF:0123456789ABC")
        assertTrue(sent, sent.endsWith("&type=1&feature=paybill&barcode=PB0123456789ABCDEF"))
    }
}
