/*
 * Runs ML Kit Code 39 detection on a cropped centre strip of each camera frame and publishes the
 * barcodes it finds to the shared workflow model. detectInImage turns the NV21 frame into a
 * cropped JPEG, decodes it to a bitmap and passes that to the scanner. The base class then
 * delivers the results to onSuccess, which keeps the reticle graphic on the overlay and posts any
 * non-empty result. stop releases the scanner.
 */
package tw.com.eldevan.www.familymark.scanner.giftbarcode

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

import java.io.ByteArrayOutputStream
import java.io.IOException

import tw.com.eldevan.www.familymark.scanner.WorkflowModel
import tw.com.eldevan.www.familymark.scanner.camera.FrameProcessorBase
import tw.com.eldevan.www.familymark.scanner.camera.GraphicOverlay

class GiftCardBarcodeProcessor(private val workflowModel: WorkflowModel<List<Barcode>>) : FrameProcessorBase<List<Barcode>>() {
    private val detector: BarcodeScanner
    /**
     * Set while the overlay has no reticle graphic. It starts true so the first frame adds the
     * reticle.
     */
    private var isNeedBarcodeReticleGraphic: Boolean

    init {
        this.isNeedBarcodeReticleGraphic = true
        val barcodeScannerOptions = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_CODE_39).build()
        detector = BarcodeScanning.getClient(barcodeScannerOptions)
    }

    override fun onSuccess(image: InputImage, results: List<Barcode>, graphicOverlay: GraphicOverlay) {
        // Results that arrive after the camera stops being live are dropped without touching the
        // overlay.
        if (!workflowModel.isCameraLive) {
            return
        }
        Log.d(TAG, "Barcode result size: " + results.size)
        // Clearing the overlay also removes the reticle, so the flag is raised to add it back on
        // this same frame.
        if (results.isEmpty()) {
            graphicOverlay.clear()
            isNeedBarcodeReticleGraphic = true
        }
        if (isNeedBarcodeReticleGraphic) {
            graphicOverlay.add(GiftCardBarcodeGraphic(graphicOverlay))
            isNeedBarcodeReticleGraphic = false
        }

        // An empty result never overwrites the last detected value.
        if (results.isNotEmpty()) {
            workflowModel.detectedResult.value = results
        }

        graphicOverlay.invalidate()
    }

    override fun onFailure(e: Exception) {
        Log.e(TAG, "Barcode detection failed!", e)
    }

    override fun detectInImage(image: InputImage): Task<List<Barcode>> {
        val width = image.width
        val height = image.height
        // Crop the center of the frame before detection
        val outHeight = 80 * height / 100
        val outWidth = outHeight / 5
        val left = width / 2 - outWidth / 2
        val top = height / 2 - outHeight / 2
        val right = width / 2 + outWidth / 2
        val bottom = height / 2 + outHeight / 2
        val rect = Rect(left, top, right, bottom)
        // The frame's byte buffer is treated as NV21 data of the frame's full width and height.
        val yuvImage = YuvImage(image.byteBuffer?.array() ?: ByteArray(0), ImageFormat.NV21, width, height, null)
        var byteArrayOutputStream: ByteArrayOutputStream? = ByteArrayOutputStream()
        // Only the rect region is encoded, so the decoded bitmap has just the crop's dimensions.
        yuvImage.compressToJpeg(rect, 100, byteArrayOutputStream)
        val jpegByteArray = byteArrayOutputStream!!.toByteArray()
        val bitmap= BitmapFactory.decodeByteArray(jpegByteArray, 0, jpegByteArray.size)
        // The frame's rotation is carried over so the scanner reads the strip in display
        // orientation.
        val croppedImage = InputImage.fromBitmap(bitmap, image.rotationDegrees)
        return detector.process(croppedImage)
    }

    override fun stop() {
        try {
            detector.close()
        } catch (e: IOException) {
            Log.e(TAG, "Failed to close barcode detector!", e)
        }
    }

    companion object {
        private const val TAG = "GiftCardProcessor"
    }
}
