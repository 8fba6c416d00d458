/*
 * Holds the shared state of one scan as LiveData for observers, plus a plain flag that says
 * whether the camera preview is running.
 */
package tw.com.eldevan.www.familymark.scanner

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * State of one scan: where the workflow stands, what the detector found, and whether the camera
 * is running.
 */
class WorkflowModel<T>(application: Application) : AndroidViewModel(application) {

    enum class WorkflowState {
        NOT_STARTED,
        DETECTING,
        DETECTED,
        CONFIRMING,
        SEARCHING,
        SEARCHED
    }

    val workflowState = MutableLiveData<WorkflowState>()
    val detectedResult = MutableLiveData<T>()

    var isCameraLive = false
        /**
         * Writable only through markCameraLive and markCameraFrozen.
         */
        private set

    fun markCameraLive() {
        isCameraLive = true
    }

    fun markCameraFrozen() {
        isCameraLive = false
    }

    fun setWorkflowState(workflowState: WorkflowState) {
        // Sets the LiveData value directly, so it must be called on the main thread.
        this.workflowState.value = workflowState
    }
}
