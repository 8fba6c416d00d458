/*
 * Base class for frame detectors: subclasses supply the detection task and handle its result,
 * while process keeps at most one detection running.
 */
package tw.com.eldevan.www.familymark.scanner.camera

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

/**
 * Runs a detector on camera frames, one frame at a time: frames that arrive while one is being
 * processed are dropped.
 */
abstract class FrameProcessorBase<T> {

    private var processing = false

    fun process(image: InputImage, graphicOverlay: GraphicOverlay) {
        // With detection taking 100 ms and frames arriving every 33 ms, about two of every three
        // frames are dropped here.
        if (processing) return
        processing = true
        // The flag is cleared on completion, which follows both success and failure, so a failed
        // frame does not block later ones.
        detectInImage(image)
            .addOnSuccessListener { results -> onSuccess(image, results, graphicOverlay) }
            .addOnFailureListener { e -> onFailure(e) }
            .addOnCompleteListener { processing = false }
    }

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(image: InputImage, results: T, graphicOverlay: GraphicOverlay)

    protected abstract fun onFailure(e: Exception)

    abstract fun stop()
}
