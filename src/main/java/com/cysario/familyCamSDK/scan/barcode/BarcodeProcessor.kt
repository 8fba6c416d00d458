/*
 * Runs an ML Kit barcode scanner on camera frames and turns each frame's results into overlay
 * graphics and a workflow state. Each frame enters through onSuccess, which draws a box for each
 * barcode it examines and then looks for the first barcode that passes the rule for the chosen
 * FeatureType. A match moves the WorkflowModel to DETECTED and publishes that barcode; no match
 * keeps it in DETECTING with the reticle animating. The counter, the raw-value cache and the
 * reticle flag persist across frames and are reset only when a frame has no results.
 */
package com.cysario.familyCamSDK.scan.barcode

import android.net.Uri
import android.util.Base64
import android.util.Log

import com.cysario.familyCamSDK.FeatureType
import com.cysario.familyCamSDK.scan.camera.CameraReticleAnimator
import com.cysario.familyCamSDK.scan.camera.FrameProcessorBase
import com.cysario.familyCamSDK.scan.camera.GraphicOverlay
import com.cysario.familyCamSDK.scan.camera.WorkflowModel
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.common.InputImage

import java.io.IOException
import java.util.HashMap

import kotlin.text.Charsets

/** A processor to run the barcode detector.  */
class BarcodeProcessor : FrameProcessorBase<List<Barcode>> {
    //region Variables
    private var index = 0

    /** Animates the reticle while detecting.  */
    private val cameraReticleAnimator: CameraReticleAnimator

    private val workflowModel: WorkflowModel

    /**
     * Scans only QR codes unless the regex constructor replaces it with an all-formats client.
     */
    private var detector: BarcodeScanner

    /**
     * Maps a barcode's raw value to the graphic id it was drawn with, so a code seen again updates
     * its existing box instead of adding another.
     */
    private val cacheBarcode: HashMap<String, Int> = HashMap()

    private var feature = FeatureType.BOOKKEEPING

    private var isNeedBarcodeReticleGraphic = true

    /**
     * Assigned only by the regex constructor.
     */
    private lateinit var regex: Regex

    //endregion

    //region Constructor
    constructor(graphicOverlay: GraphicOverlay, workflowModel: WorkflowModel) {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE
            )
            .build()
        detector = BarcodeScanning.getClient(options)

        this.workflowModel = workflowModel
        this.cameraReticleAnimator = CameraReticleAnimator(graphicOverlay)
    }

    constructor(graphicOverlay: GraphicOverlay, workflowModel: WorkflowModel, feature: FeatureType) : this(
        graphicOverlay,
        workflowModel
    ) {
        this.feature = feature
    }

    constructor(
        graphicOverlay: GraphicOverlay,
        workflowModel: WorkflowModel,
        regex: Regex
    ) : this(graphicOverlay, workflowModel) {
        // The primary constructor runs first, so this call replaces its QR-only detector with one
        // that reads every format.
        this.feature = FeatureType.REGEX

        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_ALL_FORMATS
            )
            .build()
        detector = BarcodeScanning.getClient(options)

        this.regex = regex
    }
    //endregion

    //region Stop
    override fun stop() {
        try {
            detector.close()
        } catch (e: IOException) {
            Log.e(TAG, "Failed to close barcode detector!", e)
        }
    }
    //endregion

    override fun detectInImage(image: InputImage): Task<List<Barcode>> = detector.process(image)

    override fun onSuccess(image: InputImage, results: List<Barcode>, graphicOverlay: GraphicOverlay) {
        // Frames that arrive while the camera is not live are ignored, leaving the overlay and
        // state untouched.
        if (!workflowModel.isCameraLive) {
            return
        }

        Log.d(TAG, "Barcode result size: ${results.size}")

        // An empty frame restarts graphic ids at 0 and clears the overlay, which also removes the
        // reticle, so the flag is set to add it back.
        if(results.isEmpty()) {
            index = 0
            graphicOverlay.clear()
            cacheBarcode.clear()
            isNeedBarcodeReticleGraphic = true
        }

        if (isNeedBarcodeReticleGraphic) {
            graphicOverlay.add(BarcodeReticleGraphic(graphicOverlay, cameraReticleAnimator))
            isNeedBarcodeReticleGraphic = false
        }

        // The search label lets the RAFFLE branch end the whole search with null, even when a
        // later barcode in the list would have matched.
        val matchBarcode = run search@{
            // Drawing happens inside the predicate, so barcodes after the first match get no box
            // in this frame.
            results.firstOrNull {
                if( it.rawValue.isNullOrEmpty()) {
                    return@firstOrNull false
                }

                if (cacheBarcode.containsKey(it.rawValue!!)) {
                    val graphic = graphicOverlay.getGraphicWithID(cacheBarcode[it.rawValue!!])
                    if (graphic != null)
                        (graphic as BarcodeGraphic).updateItem(it)
                } else {
                    cacheBarcode[it.rawValue!!] = index
                    val graphic = BarcodeGraphic(graphicOverlay, it)
                    graphic.mId = index
                    graphicOverlay.add(graphic)
                    ++index
                }

                when (this.feature) {
                    FeatureType.PAYBILL ->{
                        (it.rawValue != null) && (it.rawValue?.count() == 32)
                    }
                    // Only the text before the first colon is measured; with no colon the whole
                    // value must be 77 characters.
                    FeatureType.BOOKKEEPING -> {
                        (it.rawValue != null) && (it.rawValue!!.split(":")[0].count() == 77)
                    }
                    FeatureType.RAFFLE -> {
                        if(it.rawValue == null)
                            return@firstOrNull false

                        val uri = Uri.parse(it.rawValue)

                        // A raffle code that fails validation ends the search without a match.
                        if(!uri.isHierarchical || uri.getQueryParameter("type") != "raffle" || uri.getQueryParameter("serialNo") == null)
                            return@search null

                        uri.getQueryParameter("serialNo")?.run {
                            val data = try {
                                // NO_WRAP decoding expects the value on one line; malformed Base64
                                // throws, and the catch ends the search.
                                Base64.decode(this, Base64.NO_WRAP)
                            } catch (e: IllegalArgumentException) {
                                return@search null
                            }
                            val dataText = String(data, Charsets.UTF_8)

                            //檢查QR Code長度是否為19
                            if(dataText.length != 19) {
                                return@search null
                            }

                            //檢查第 10 個字元是否為 3
                            if (dataText[9] == '3') {
                                // A decoded serial such as "ABCDEFGHI3XXXXXXXXX" (19 characters,
                                // '3' at index 9) ends the search with this barcode.
                                return@firstOrNull true
                            }
                            return@search null
                        } ?: return@search null
                    }
                    FeatureType.REGEX ->{
                        it.rawValue != null && regex.matches(it.rawValue!!)
                    }
                    else -> {false}
                }
            }
        }


        if (matchBarcode == null) {
            cameraReticleAnimator.start()
            workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTING)
        } else {
            cameraReticleAnimator.cancel()
            // On a match the boxes and the reticle are removed before the detected barcode is
            // published.
            graphicOverlay.clear()
            workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTED)
            workflowModel.detectedBarcode.value = matchBarcode
        }

        // Redraws the overlay once, after all graphics for this frame are added or updated.
        graphicOverlay.invalidate()
    }

    override fun onFailure(e: Exception) {
        // Only logs the error; the workflow state is left as it was.
        Log.e(TAG, "Barcode detection failed!", e)
    }

    companion object {
        private const val TAG = "BarcodeProcessor"
    }
}
