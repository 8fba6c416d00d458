package com.cysario.familyCamSDK

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.lifecycle.ViewModelProvider
import com.cysario.familyCamSDK.scan.BarcodeScanningActivity
import com.cysario.familyCamSDK.scan.barcode.BarcodeProcessor
import com.cysario.familyCamSDK.scan.camera.GraphicOverlay
import com.cysario.familyCamSDK.scan.camera.WorkflowModel
import com.google.mlkit.common.internal.MlKitInitProvider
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

    @Test
    fun bookkeepingPageOpensScannerAndGetsTheInvoiceCode() {
        // the host creates the manifest's init providers before any screen (Robolectric does not)
        Robolectric.setupContentProvider(MlKitInitProvider::class.java, "grasea.familife.mlkitinitprovider")
        val host = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val web = host.findViewById<FamilyWebView>(R.id.view_web)
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.startsWith("https://webview-test.example?transInfo=enlYJu4an"))
        assertTrue(page, page.endsWith("&type=1"))

        // the page asks for the camera: the load is cancelled and the scanner starts
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://webview-test.example/bookkeep/cam"))
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(BarcodeScanningActivity::class.java.name, request.intent.component!!.className)

        val scanner = Robolectric.buildActivity(BarcodeScanningActivity::class.java, request.intent).setup().get()
        val model = ViewModelProvider(scanner).get(WorkflowModel::class.java)
        val overlay = scanner.findViewById<GraphicOverlay>(R.id.camera_preview_graphic_overlay)
        val frame = InputImage.fromBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888), 0)
        val processor = BarcodeProcessor(overlay, model, FeatureType.BOOKKEEPING)
        model.isCameraLive = true   // what the camera sets once it runs

        // a code that is no invoice is drawn but not taken
        processor.onSuccess(frame, listOf(barcode("https://example.com/not-an-invoice")), overlay)
        assertEquals(WorkflowModel.WorkflowState.DETECTING, model.workflowState.value)
        assertFalse(scanner.isFinishing)

        val invoice = "AB123456781140101000001f4000001f40000000012345678".padEnd(77, '0') + ":**********:2:2:1:"
        processor.onSuccess(frame, listOf(barcode(invoice)), overlay)
        ShadowLooper.idleMainLooper()
        assertTrue(scanner.isFinishing)
        val result = shadowOf(scanner).resultIntent
        assertEquals(invoice, result.getStringExtra("barcode_result"))

        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, result)
        val sent = shadowOf(web).lastLoadedUrl
        assertTrue(sent, sent.startsWith("https://webview-test.example?transInfo=enlYJu4an"))
        assertTrue(sent, sent.endsWith("&type=1&feature=bookkeep&barcode=" + android.net.Uri.encode(invoice)))
    }
}
