// The camera barcode scan's own pieces (missing from the first commit; written from WorkflowFragment,
// BarcodeAnalyzer, OverlayView, CameraPreviewSelector, PreviewBufferLoop, StreamHandler and SurfaceCallback):
// the workflow state holder, the frame analyzer base, the overlay and its graphics, the camera source and its
// preview view. The camera is the device's (android.hardware.Camera); ML Kit's detector is native.
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.images.Size
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer
import java.util.IdentityHashMap

/** The scan's state and its results: [liveData] takes what the analyzer found while [isActive]. */
class ResultHolder<T> {
    /**
     * Only NOT_STARTED is treated differently by setWorkflowState; every other state, including
     * CONFIRMED and SEARCHED, counts as active.
     */
    enum class WorkflowState { NOT_STARTED, DETECTING, DETECTED, CONFIRMING, CONFIRMED, SEARCHING, SEARCHED }

    /**
     * This is recomputed on every setWorkflowState call, so a later direct assignment lasts only
     * until the next state change.
     */
    var isActive = false
    val liveData = MutableLiveData<T>()
    val state = MutableLiveData<WorkflowState>()

    fun setWorkflowState(workflowState: WorkflowState) {
        // isActive is updated before state is published, so an observer of state that reads
        // isActive already sees the new value.
        isActive = workflowState != WorkflowState.NOT_STARTED
        // Assigning value on a MutableLiveData must happen on the main thread, so this method has
        // the same requirement.
        state.value = workflowState
    }
}

/** A camera frame's size and rotation. */
class ViewGeometry(val width: Int, val height: Int, val rotation: Int)

/**
 * Runs [scan] on one camera frame at a time (frames that come while one is scanned are dropped) and hands the
 * results, or the error, to [handleResults] / [onError] with the overlay.
 */
abstract class FrameAnalyzer<T> : StreamHandler {
    /**
     * Guarded by this object's monitor. It is set when a frame is accepted and cleared only when
     * that frame's task completes, so at most one scan runs at a time.
     */
    private var busy = false

    abstract fun scan(image: InputImage): Task<T>
    abstract fun handleResults(image: InputImage, results: T, overlay: CanvasOverlayView)
    abstract fun onError(e: Exception)

    @Synchronized
    override fun write(buffer: ByteBuffer, viewport: ViewGeometry, target: CanvasOverlayView) {
        // A frame that arrives while a scan is running is dropped, not queued, and its buffer is
        // not read.
        if (busy) return
        busy = true
        // The width, height and rotation come straight from the viewport, and the NV21 format
        // matches the buffers CameraPreview allocates.
        val image = InputImage.fromByteBuffer(buffer, viewport.width, viewport.height, viewport.rotation, InputImage.IMAGE_FORMAT_NV21)
        scan(image)
            .addOnSuccessListener { handleResults(image, it, target) }
            .addOnFailureListener { onError(it) }
            .addOnCompleteListener { synchronized(this) { busy = false } }
    }
}

/** A view that draws the graphics added to it over the camera preview. */
class CanvasOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Guarded by its own lock so add and clear never overlap a draw pass that iterates the list.
     */
    private val graphics = ArrayList<CanvasDelegate>()

    /**
     * Adding does not request a redraw. The graphic first appears at the next invalidate, such as
     * the one clear posts.
     */
    fun add(graphic: CanvasDelegate) = synchronized(graphics) { graphics.add(graphic) }

    fun clear() {
        synchronized(graphics) { graphics.clear() }
        // postInvalidate can be called from any thread, unlike invalidate.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Graphics are drawn in the order they were added, so later ones paint over earlier ones.
        synchronized(graphics) { graphics.forEach { it.onDraw(canvas) } }
    }
}

/** A graphic drawn by a CanvasOverlayView. */
abstract class CanvasDelegate(protected val view: CanvasOverlayView) {
    protected val appContext: Context = view.context.applicationContext
    abstract fun onDraw(canvas: Canvas)
}

/** The scan area BarcodeAnalyzer puts on the overlay. */
typealias ScanAreaGraphic = OverlayView

/** Preview and picture sizes of a camera. */
typealias SizePair = CameraSizePair

/** Camera size lists for CameraPreviewSelector. */
object CameraHelper {
    /** The camera's preview sizes, each with the picture size of the same aspect ratio (if there is one). */
    fun validPreviewSizes(camera: Camera): List<SizePair> {
        // The parameters are read once and reused for both size lists.
        val parameters = camera.parameters
        val pictures = parameters.supportedPictureSizes.orEmpty()
        return parameters.supportedPreviewSizes.orEmpty().map { preview ->
            SizePair(preview, pictures.firstOrNull { it.width * preview.height == it.height * preview.width })
        }
    }
}

/**
 * The camera source: opens the back camera on [start], sends each preview frame through PreviewBufferLoop to
 * [callback] with the overlay [host]; [stop] closes the camera, [release] also stops the frame handler.
 */
class CameraPreview(val host: CanvasOverlayView) {
    /**
     * Serializes start, the tail of stop, release and setFrameProcessor over camera, bufferMap and
     * callback.
     */
    val lock = Any()
    var camera: Camera? = null
        private set
    var orientation = 0
        private set
    var callback: StreamHandler? = null
        private set
    var previewSize: Size? = null
        private set
    /**
     * Maps each array the camera hands back to the ByteBuffer that wraps it. Arrays compare by
     * identity, which IdentityHashMap makes explicit.
     */
    val bufferMap: MutableMap<ByteArray, ByteBuffer> = IdentityHashMap()
    private var loop: PreviewBufferLoop? = null
    private var thread: Thread? = null

    fun start(surface: SurfaceHolder) = synchronized(lock) {
        // A second start while a camera is open does nothing. Camera.open returns null when there
        // is no back-facing camera, and then nothing is set up.
        if (camera != null) return
        val opened = Camera.open() ?: return
        opened.setPreviewDisplay(surface)
        // The camera's current preview size is used as is; no size from CameraHelper is applied.
        val size = opened.parameters.previewSize
        previewSize = Size(size.width, size.height)
        // The orientation is read for camera id 0, in degrees clockwise.
        val info = Camera.CameraInfo().also { Camera.getCameraInfo(0, it) }
        orientation = info.orientation
        repeat(4) {
            // NV21 uses 12 bits per pixel. At 640x480 that is 307200 * 12 / 8 = 460800 bytes, plus
            // one, giving 460801.
            val data = ByteArray(size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1)
            bufferMap[data] = ByteBuffer.wrap(data)
            // With setPreviewCallbackWithBuffer, the camera delivers a frame only while one of
            // these queued buffers is free.
            opened.addCallbackBuffer(data)
        }
        val frames = PreviewBufferLoop(this)
        opened.setPreviewCallbackWithBuffer { data, cam -> frames.useBuffer(data, cam) }
        opened.startPreview()
        camera = opened
        loop = frames
        // Running is set before the thread starts, so the loop never begins in a stopped state.
        frames.setRunning(true)
        thread = Thread(frames).also { it.start() }
    }

    fun stop() {
        loop?.setRunning(false)
        // The loop thread is joined before lock is taken, so it can still take lock itself while
        // finishing.
        thread?.join()
        thread = null
        loop = null
        synchronized(lock) {
            camera?.apply {
                stopPreview()
                // The frame callback is removed before release, so no frame arrives after the
                // camera is gone.
                setPreviewCallbackWithBuffer(null)
                release()
            }
            camera = null
            // The old buffers are dropped, so the next start allocates new ones at the current
            // preview size.
            bufferMap.clear()
        }
    }

    /**
     * Unlike stop, this also stops and forgets the frame handler. setFrameProcessor is needed
     * again before frames are handled.
     */
    fun release() {
        stop()
        synchronized(lock) {
            callback?.stop()
            callback = null
        }
    }

    /**
     * May be called before or after start. Any handler being replaced is stopped first.
     */
    fun setFrameProcessor(handler: StreamHandler) = synchronized(lock) {
        callback?.stop()
        callback = handler
    }
}

/** The camera preview: a surface that starts the camera source once both are ready. */
class ContentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val surface = SurfaceView(context).also {
        // Surface events reach this view through SurfaceCallback, which drives setSurfaceReady and
        // loadContent.
        it.holder.addCallback(SurfaceCallback(this))
        addView(it)
    }
    private var surfaceReady = false
    /**
     * Remembers a start made before the surface existed, until startIfReady can act on it.
     */
    private var startRequested = false
    private var preview: CameraPreview? = null

    fun start(cameraPreview: CameraPreview) {
        preview = cameraPreview
        startRequested = true
        startIfReady()
    }

    /**
     * Only stops the camera; the frame handler stays set. surfaceReady is untouched because it
     * follows the surface, not the camera.
     */
    fun stop() {
        preview?.stop()
        preview = null
        startRequested = false
    }

    private fun startIfReady() {
        if (startRequested && surfaceReady) {
            preview?.start(surface.holder)
            // The request is consumed, so a later recreated surface does not restart the camera
            // without another start call.
            startRequested = false
        }
    }

    companion object {
        @JvmStatic fun setSurfaceReady(view: ContentView, ready: Boolean) {
            // Only records the flag. loadContent must follow for a pending start to run.
            view.surfaceReady = ready
        }

        @JvmStatic fun loadContent(view: ContentView) = view.startIfReady()
    }
}
