package com.cysario.familyCamSDK.scan.camera

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

/** Runs a detector on a camera frame and hands its results or failure on. */
abstract class FrameProcessorBase<T> {

    fun process(image: InputImage, graphicOverlay: GraphicOverlay): Task<T> =
        detectInImage(image)
            .addOnSuccessListener { onSuccess(image, it, graphicOverlay) }
            .addOnFailureListener { onFailure(it) }

    abstract fun stop()

    abstract fun detectInImage(image: InputImage): Task<T>

    abstract fun onSuccess(image: InputImage, results: T, graphicOverlay: GraphicOverlay)

    abstract fun onFailure(e: Exception)
}
