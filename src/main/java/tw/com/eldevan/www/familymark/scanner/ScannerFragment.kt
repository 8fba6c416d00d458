package tw.com.eldevan.www.familymark.scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.scanner.camera.CameraSourcePreview
import tw.com.eldevan.www.familymark.scanner.camera.FrameProcessorBase
import tw.com.eldevan.www.familymark.scanner.camera.GraphicOverlay

/**
 * Camera preview whose frames go to the given processor. Scanning starts when the fragment
 * resumes (state DETECTING) and the camera is let go when it pauses. The no-argument form is the
 * one the fragment manager restores after a turn; it does nothing until its screen replaces it.
 */
class ScannerFragment<T>(
    private val workflowModel: WorkflowModel<T>? = null,
    private val processor: FrameProcessorBase<T>? = null
) : Fragment() {

    var currentWorkflowState: WorkflowModel.WorkflowState? = null

    private var preview: CameraSourcePreview? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragement_scanner, container, false)
        preview = view.findViewById(R.id.camera_preview)
        return view
    }

    override fun onResume() {
        super.onResume()
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED
        workflowModel?.setWorkflowState(WorkflowModel.WorkflowState.DETECTING)
    }

    override fun onPause() {
        super.onPause()
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED
        stopCameraPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        processor?.stop()
    }

    fun startCameraPreview() {
        val preview = preview ?: return
        if (processor != null && workflowModel?.isCameraLive == false) {
            preview.start(processor, preview.findViewById<GraphicOverlay>(R.id.camera_preview_graphic_overlay))
            workflowModel.markCameraLive()
        }
    }

    fun stopCameraPreview() {
        if (workflowModel?.isCameraLive == true) {
            workflowModel.markCameraFrozen()
            preview?.stop()
        }
    }
}
