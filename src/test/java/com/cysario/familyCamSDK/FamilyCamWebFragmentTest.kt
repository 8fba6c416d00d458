package com.cysario.familyCamSDK

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.cysario.familyCamSDK.scan.BarcodeScanningActivity
import com.cysario.familyCamSDK.scan.barcode.BarcodeProcessor
import com.cysario.familyCamSDK.scan.camera.GraphicOverlay
import com.cysario.familyCamSDK.scan.camera.WorkflowModel
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.common.InputImage
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FamilyCamWebFragmentTest {

    /** A barcode as ML Kit reports it: every text field is the raw value. */
    private fun barcode(raw: String): Barcode {
        val type = Class.forName("com.google.mlkit.vision.barcode.internal.zzj")
        val source = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            when (method.returnType) {
                String::class.java -> raw
                Rect::class.java -> Rect(10, 10, 110, 110)
                Int::class.javaPrimitiveType -> Barcode.FORMAT_QR_CODE
                else -> null
            }
        }
        return Barcode::class.java.getConstructor(type).newInstance(source)
    }

    /** The page at pageUrl opens the scanner, which is shown the codes in turn; returns the URL the page gets. */
    private fun scanFromPage(pageUrl: String, feature: FeatureType, wrong: String, right: String): String {
        // the host creates the manifest's init providers before any screen (Robolectric does not); ML Kit's
        // context outlives a test
        try {
            MlKitContext.getInstance()
        } catch (e: IllegalStateException) {
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "grasea.familife.mlkitinitprovider")
        }
        val host = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val web = host.findViewById<FamilyWebView>(R.id.view_web)
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.startsWith("https://webview-test.example?transInfo=enlYJu4an"))
        assertTrue(page, page.endsWith("&type=1"))

        // the page asks for the camera: the load is cancelled and the scanner starts
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, pageUrl))
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(BarcodeScanningActivity::class.java.name, request.intent.component!!.className)
        assertEquals(feature, request.intent.getSerializableExtra("feature_type") ?: FeatureType.BOOKKEEPING)

        val scanner = Robolectric.buildActivity(BarcodeScanningActivity::class.java, request.intent).setup().get()
        val model = ViewModelProvider(scanner).get(WorkflowModel::class.java)
        val overlay = scanner.findViewById<GraphicOverlay>(R.id.camera_preview_graphic_overlay)
        val frame = InputImage.fromBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888), 0)
        val processor = BarcodeProcessor(overlay, model, feature)
        model.isCameraLive = true   // what the camera sets once it runs

        // a code of another kind is drawn but not taken
        processor.onSuccess(frame, listOf(barcode(wrong)), overlay)
        assertEquals(WorkflowModel.WorkflowState.DETECTING, model.workflowState.value)
        assertFalse(scanner.isFinishing)

        processor.onSuccess(frame, listOf(barcode(right)), overlay)
        ShadowLooper.idleMainLooper()
        assertTrue(scanner.isFinishing)
        val result = shadowOf(scanner).resultIntent
        assertEquals(right, result.getStringExtra("barcode_result"))

        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, result)
        return shadowOf(web).lastLoadedUrl
    }

    private val invoice = "AB123456781140101000001f4000001f40000000012345678".padEnd(77, '0') + ":**********:2:2:1:"

    @Test
    fun bookkeepingPageOpensScannerAndGetsTheInvoiceCode() {
        val sent = scanFromPage("https://webview-test.example/bookkeep/cam", FeatureType.BOOKKEEPING, "https://example.com/x", invoice)
        assertTrue(sent, sent.startsWith("https://webview-test.example?transInfo=enlYJu4an"))
        assertTrue(sent, sent.endsWith("&type=1&feature=bookkeep&barcode=" + Uri.encode(invoice)))
    }

    @Test
    fun paybillPageGetsTheBillCodeBeforeItsColon() {
        val bill = "PB0123456789ABCDEF:0123456789ABC"
        val sent = scanFromPage("https://webview-test.example/paybill/cam", FeatureType.PAYBILL, invoice, bill)
        assertTrue(sent, sent.endsWith("&type=1&feature=paybill&barcode=PB0123456789ABCDEF"))
    }
}
