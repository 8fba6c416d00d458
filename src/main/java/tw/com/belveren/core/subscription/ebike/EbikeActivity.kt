package tw.com.belveren.core.subscription.ebike

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResCheckBarcodeType
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.ActivityEbikeBinding
import tw.com.belveren.core.subscription.SubscribeActivity
import tw.com.belveren.core.ui.AlertUtil

/**
 * A scanned e-bike gate code: a member without the e-bike subscription is sent to subscribe; with
 * it the gate is open.
 */
class EbikeActivity : BaseActivity() {

    companion object {
        private const val BARCODE_INFO = "BARCODE_INFO"
        const val STATUS_DONE = 1

        fun startActivity(fragment: Fragment, barcodeInfo: ResCheckBarcodeType) {
            fragment.startActivity(Intent(fragment.requireContext(), EbikeActivity::class.java).putExtra(BARCODE_INFO, barcodeInfo))
        }
    }

    lateinit var mBinding: ActivityEbikeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ebike)
        initAppBar()
        val gate = (intent.getSerializableExtra(BARCODE_INFO) as ResCheckBarcodeType?)?.EBikeGateOpenResult
        if (gate != null && gate.SubscriptionStatus != STATUS_DONE) {
            SubscribeActivity.onStartActivity(this, gate.Data ?: "")
            finish()
            return
        }
        AlertUtil.show(this, getString(R.string.belveren_sdk_default_alert_title), getString(R.string.desc_open_gate_success),
            { _, _ -> finish() }, getString(R.string.belveren_sdk_default_alert_btn_determine))
    }
}
