/*
 * Scans two different gift-card barcodes in sequence and returns them joined by "|" to the caller.
 * onCreate gets the WorkflowModel from ViewModelProvider and shares it with a ScannerFragment and
 * its GiftCardBarcodeProcessor. The activity then observes the model: state changes start or stop
 * the camera preview, and each detection result is compared with the stored first barcode. A
 * second, different value sends RESULT_OK and finishes the activity, while the reset icon clears
 * the stored first value.
 */
package tw.com.eldevan.www.familymark.giftcard

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.mlkit.vision.barcode.Barcode
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.base.BaseActivity
import tw.com.eldevan.www.familymark.scanner.ScannerFragment
import tw.com.eldevan.www.familymark.scanner.WorkflowModel
import tw.com.eldevan.www.familymark.scanner.giftbarcode.GiftCardBarcodeProcessor

class GiftCardActivity : BaseActivity() {

    companion object {
        const val TAG = "GiftCardActivity"
    }

    private lateinit var fragment: ScannerFragment<List<Barcode>>
    private lateinit var workflowModel: WorkflowModel<List<Barcode>>

    /**
     * Empty string means no first barcode has been taken yet; init and the detection observer both
     * depend on this.
     */
    private var firstBarcode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_scanner)

        // The provider returns the activity-scoped WorkflowModel, so the fragment and processor
        // below share one instance.
        workflowModel = ViewModelProvider(this).get(WorkflowModel<List<Barcode>>(application).javaClass)
        fragment = ScannerFragment(workflowModel, GiftCardBarcodeProcessor(workflowModel))

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment).commit()

        // Runs before the observers are attached, so every indicator icon starts disabled.
        init()
        findViewById<ImageView>(R.id.img_reset).setOnClickListener {
            init()
        }

        setUpWorkflowModel()
    }

    /**
     * Returns to the waiting-for-first-barcode state, so the next distinct detection counts as a
     * first barcode again.
     */
    private fun init() {
        findViewById<ImageView>(R.id.img_first_barcode).isEnabled = false
        findViewById<ImageView>(R.id.img_second_barcode).isEnabled = false
        findViewById<ImageView>(R.id.img_reset).isEnabled = false
        findViewById<ImageView>(R.id.img_first_barcode_check).isEnabled = false
        findViewById<ImageView>(R.id.img_second_barcode_check).isEnabled = false
        firstBarcode = ""
    }

    private fun setUpWorkflowModel() {

        workflowModel.workflowState.observe(this, Observer { workflowState ->
            if (workflowState == null || fragment.currentWorkflowState == workflowState) {
                return@Observer
            }
            fragment.currentWorkflowState = workflowState
            Log.d(TAG, "Current workflow state: ${fragment.currentWorkflowState!!.name}")
            // DETECTING and CONFIRMING keep the preview running; SEARCHING, DETECTED and SEARCHED
            // stop it; other states change nothing.
            when (workflowState) {
                WorkflowModel.WorkflowState.DETECTING -> {
                    fragment.startCameraPreview()
                }
                WorkflowModel.WorkflowState.CONFIRMING -> {
                    fragment.startCameraPreview()
                }
                WorkflowModel.WorkflowState.SEARCHING -> {
                    fragment.stopCameraPreview()
                }
                WorkflowModel.WorkflowState.DETECTED, WorkflowModel.WorkflowState.SEARCHED -> {
                    fragment.stopCameraPreview()
                }
                else -> {
                }
            }
        })

        // Ignores further detections for one second after the first barcode is taken
        var isProcess = false
        // One-shot 1000 ms timer whose onFinish clears isProcess so detections are accepted again.
        val mTimer = object : CountDownTimer(1000, 1000) {
            override fun onFinish() {
                isProcess = false
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }

        workflowModel.detectedResult.observe(
            this,
            Observer { results ->
                if (results != null && !isProcess) {
                    // Only the first barcode in the list is checked, and a null rawValue counts as
                    // "". While no first barcode is stored, a null value therefore equals
                    // firstBarcode and is ignored. A value equal to the stored first barcode is
                    // also ignored.
                    if (results[0].rawValue ?: "" != firstBarcode) {
                        if (firstBarcode == "") {
                            // From here, detections are dropped until the timer finishes one
                            // second later.
                            isProcess = true
                            mTimer.start()
                            firstBarcode = results[0].rawValue ?: ""
                            findViewById<ImageView>(R.id.img_first_barcode).isEnabled = true
                            findViewById<ImageView>(R.id.img_first_barcode_check).isEnabled = true
                            findViewById<ImageView>(R.id.img_reset).isEnabled = true
                        } else {
                            Log.e(TAG, "FirstBarcode scanned")
                            Log.e(TAG, "SecondBarcode scanned")
                            findViewById<ImageView>(R.id.img_second_barcode).isEnabled = true
                            findViewById<ImageView>(R.id.img_second_barcode_check).isEnabled = true
                            // Setting DETECTED makes the state observer stop the camera preview
                            // before the activity finishes.
                            workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTED)
                            // For a first value A and a second value B, the extra "BarcodeResult"
                            // holds "A|B".
                            setResult(
                                RESULT_OK,
                                Intent().putExtra("BarcodeResult", firstBarcode + "|" + results[0].rawValue)
                            )
                            finish()
                        }
                    }
                }
            }
        )
    }
}
