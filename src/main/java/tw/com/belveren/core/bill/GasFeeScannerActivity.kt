/*
 * Hosts GasFeeScannerFragment and passes it two optional string extras from the launch intent.
 * Backing out returns RESULT_CANCELED.
 */
package tw.com.belveren.core.bill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.bill.fragment.GasFeeScannerFragment
import tw.com.belveren.core.bill.viewmodel.GasFeeScannerViewModel

class GasFeeScannerActivity: BaseMVVMActivity<GasFeeScannerViewModel>() {
    companion object {
         const val BAR_CODE_INPUT_PAGE = "BAR_CODE_INPUTPAGE"
         const val PAYMENT_SLIP_PAGE  = "PAYMENT_SLIP_PAGE"

        /**
         * Either argument may be null. The activity starts with request code 0, so callers match
         * the result by that code.
         */
        fun startActivityForResult(activity: Activity,inputBarCodePage:String?, paymentSlipPage:String?){
            val intent = Intent(activity, GasFeeScannerActivity::class.java)
            intent.putExtra(BAR_CODE_INPUT_PAGE,inputBarCodePage)
            intent.putExtra(PAYMENT_SLIP_PAGE,paymentSlipPage)
            activity.startActivityForResult(intent,0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.belveren_sdk_activity_scan_gasfee_barcode)
        supportFragmentManager.beginTransaction().run{
            replace(
                R.id.rl_fragment_container_a,
                GasFeeScannerFragment.newInstance(intent.getStringExtra(BAR_CODE_INPUT_PAGE),
                    intent.getStringExtra(PAYMENT_SLIP_PAGE)),
                GasFeeScannerFragment.javaClass.simpleName)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Bypasses the fragment back stack entry and finishes with RESULT_CANCELED on any back press.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }
}
