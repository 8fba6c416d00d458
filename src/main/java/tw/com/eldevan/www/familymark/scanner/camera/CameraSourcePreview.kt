/*
 * Owns the device camera for the scanner. start opens the camera once and begins the preview; each
 * frame is wrapped as an InputImage for the processor; stop, or the surface being destroyed,
 * releases the camera. The camera and the texture surface can be ready in either order: start
 * attaches the surface if it exists, and onSurfaceTextureAvailable attaches it otherwise.
 */
package tw.com.eldevan.www.familymark.scanner.camera

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.widget.FrameLayout
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer
import tw.com.eldevan.www.familymark.R

/**
 * Shows the back camera and hands each preview frame (NV21) to a frame processor, with the
 * overlay from layout_camera_preview_overlay on top.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    TextureView.SurfaceTextureListener {

    private val textureView = TextureView(context)
    private var camera: Camera? = null
    private var processor: FrameProcessorBase<*>? = null
    private var overlay: GraphicOverlay? = null

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Inflated after the texture view and attached to this layout, so the overlay is drawn on
        // top of the preview.
        LayoutInflater.from(context).inflate(R.layout.layout_camera_preview_overlay, this, true)
        textureView.surfaceTextureListener = this
    }

    fun start(processor: FrameProcessorBase<*>, overlay: GraphicOverlay) {
        this.processor = processor
        this.overlay = overlay
        // A second start only swaps the processor and overlay; the camera already open is reused.
        if (camera == null) {
            camera = Camera.open()?.apply {
                parameters = parameters.apply { previewFormat = ImageFormat.NV21 }
                setPreviewCallback { data, cam -> onFrame(data, cam) }
                textureView.surfaceTexture?.let { setPreviewTexture(it) }
                startPreview()
            }
        }
    }

    fun stop() {
        camera?.apply {
            // The callback is cleared first so that no frame arrives for a camera that is being
            // released.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        // Cleared so that the next start opens the camera again.
        camera = null
    }

    private fun onFrame(data: ByteArray?, cam: Camera) {
        val size = cam.parameters.previewSize ?: return
        val frame = data ?: return
        // The rotation is always 90 degrees. An NV21 frame holds width times height times 1.5
        // bytes, for example 1,382,400 bytes for 1280 by 720.
        val image = InputImage.fromByteBuffer(ByteBuffer.wrap(frame), size.width, size.height, 90, InputImage.IMAGE_FORMAT_NV21)
        overlay?.let { processor?.process(image, it) }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        camera?.apply {
            setPreviewTexture(surface)
            startPreview()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        stop()
        // Returning true lets the TextureView release the surface itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
