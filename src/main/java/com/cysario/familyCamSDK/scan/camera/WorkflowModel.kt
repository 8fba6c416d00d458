package com.cysario.familyCamSDK.scan.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.barcode.Barcode

/** State shared by the scanning screen and its frame processor. */
class WorkflowModel : ViewModel() {

    enum class WorkflowState {
        DETECTING,
        DETECTED
    }

    val workflowState = MutableLiveData<WorkflowState>()

    /** The barcode that matched the requested feature; the screen returns it. */
    val detectedBarcode = MutableLiveData<Barcode>()

    /** Frames are handled only while the camera is running. */
    var isCameraLive = false

    fun setWorkflowState(state: WorkflowState) {
        workflowState.value = state
    }
}
