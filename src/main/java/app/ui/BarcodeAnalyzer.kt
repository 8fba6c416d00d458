/*
 * Crops each camera frame to a narrow centred strip, re-encodes it through JPEG into a bitmap and
 * passes it to an ML Kit barcode scanner. Results are published to a shared holder's live data and
 * drive the overlay. sendPending records whether the scan-area graphic must be added again,
 * because a frame with no barcodes clears the overlay.
 */
package app.ui

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.common.InputImage
import java.io.ByteArrayOutputStream
import java.io.IOException

class BarcodeAnalyzer(private val results: ResultHolder<List<Barcode>>) : FrameAnalyzer<List<Barcode>>() {

    companion object {
        private val tag = ""
    }

    private val scanner: BarcodeScanner

    /**
     * Starts true so the first handled frame draws the scan-area graphic; it is set back to true
     * whenever a frame with no barcodes clears the overlay.
     */
    private var sendPending = true

    init {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(ConstantKeys.get() xor 0x6117ac63)
            .build()

        scanner = BarcodeScanning.getClient(options)
    }

    override fun scan(image: InputImage): Task<List<Barcode>> {
        // Crop a centred strip, 80% of the frame height and a fifth of that wide
        val width = image.width
        val height = image.height
        val newHeight = height * 80 / 100
        val newWidth = newHeight / 5

        // For a 640x480 frame, newHeight is 384 and newWidth is 76, so the crop spans x 282 to 358
        // and y 48 to 432.
        val xOffset = width / 2 - newWidth / 2
        val yOffset = height / 2 - newHeight / 2

        // The backing array is read as one NV21 frame of the full width and height.
        val pixels = image.byteBuffer?.array() ?: ByteArray(0)
        val pixelStream = ByteArrayOutputStream()

        val yuvImage = YuvImage(
            pixels, ImageFormat.NV21, width, height, null
        )
        yuvImage.compressToJpeg(
            Rect(xOffset, yOffset, width / 2 + newWidth / 2, newHeight / 2 + height / 2),
            100,
            pixelStream
        )

        val bitmap = BitmapFactory.decodeByteArray(
            pixelStream.toByteArray(),
            0,
            pixelStream.toByteArray().size
        )

        // The rotation is copied from the source frame so the scanner orients the crop the same
        // way.
        val newImage = InputImage.fromBitmap(bitmap, image.rotationDegrees)
        return scanner.process(newImage)
    }

    override fun handleResults(
        image: InputImage,
        results: List<Barcode>,
        overlay: CanvasOverlayView
    ) {
        // While the holder is inactive, frames are dropped and the overlay is left untouched.
        if (!this.results.isActive) {
            return
        }

        if (results.isEmpty()) {
            overlay.clear()
            sendPending = true
        }

        // The scan area graphic is added again after the overlay has been cleared
        if (sendPending) {
            overlay.add(ScanAreaGraphic(overlay))
            sendPending = false
        }

        // An empty result never replaces the last published barcodes.
        if (results.isNotEmpty()) {
            this.results.liveData.value = results
        }

        overlay.invalidate()
    }

    override fun onError(e: Exception) {
        // Scan errors are ignored
    }

    override fun stop() {
        try {
            scanner.close()
        } catch (e: IOException) {
            // Failures while closing the scanner are ignored
        }
    }
}
