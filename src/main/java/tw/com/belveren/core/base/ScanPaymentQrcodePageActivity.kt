/*
 * Hosts the payment QR scanning fragment and passes it the FROM_WHERE extra. launchActivity defers
 * the start until security verification, while startActivityForResult starts the screen directly
 * with request code 111. When FROM_WHERE is FROM_INTER_TRANS_ACTIVITY, the screen slides up on
 * entry and slides down on finish. A RESULT_OK for code 111 finishes this screen with RESULT_OK.
 */
package tw.com.belveren.core.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.belveren.trackingsdk.tag
import tw.com.belveren.core.R
import tw.com.belveren.core.payment.ScanPaymentQRCodeFragment
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.verify.VerifySecurityActivity
import tw.com.belveren.core.verify.VerifySecurityType
import v1.Beagle

class ScanPaymentQrcodePageActivity  : BaseActivity() {

    private var mFromWhere: String? = null

    /**
     * The entry animation is set before super.onCreate. The extra is read once into mFromWhere,
     * which finish reuses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mFromWhere = intent.getStringExtra(FROM_WHERE)
        mFromWhere?.run {
            if(this == "FROM_INTER_TRANS_ACTIVITY"){
                //往上進入動畫
                overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.belveren_sdk_fragment_scan_payment_qrcode)

        LogUtil.log("付款-掃描","binding.qrcode")

        supportFragmentManager.beginTransaction().run{
            // A missing extra reaches the fragment as an empty string.
            val fragment = ScanPaymentQRCodeFragment.newInstance(mFromWhere?:"")
            val tagName = fragment.javaClass.simpleName
            replace(R.id.rl_fragment_container, fragment, tagName)
            // The transaction goes on the back stack, but onBackPressed is overridden without
            // calling super, so Back finishes the activity instead of popping it.
            addToBackStack(null)
            commit()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.log("付款-ScanPaymentQrcodePageActivity-onActivityResult","requestCode = $requestCode ,resultCode = $resultCode")
        if(requestCode == FINISHME_SACNQRCODEACTIVITY && resultCode == RESULT_OK ){
            finishMe(RESULT_OK)
        }
    }

    private fun finishMe(resultCode: Int = RESULT_OK, data: Intent? = null) {
        setResult(resultCode, data)
        finish()
    }


    fun BackEvent(){
        LogUtil.log("付款-掃描ScanPaymentQrcodePageActivity","FROM_WHERE = ${intent.getStringExtra(FROM_WHERE)}")
        (intent.getStringExtra(FROM_WHERE))?.run{
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun onBackPressed() {
        BackEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        Beagle.ScreenTag.S2014E.tag()
    }


    /**
     * The exit animation is set after super.finish so that it applies to this closing transition.
     */
    override fun finish() {
        super.finish()
        mFromWhere?.run {
            if (this == "FROM_INTER_TRANS_ACTIVITY"){
                //往下離開動畫
                overridePendingTransition(R.anim.no_change, R.anim.slide_down)
            }
        }
    }
    companion object {
        const val FROM_WHERE:String ="FROM_WHERE"
        const val TRANSFER_MONEY_FROM_SCAN = 109
        const val SYSTEM_OPEN_PHOTO = 110
        const val FINISHME_SACNQRCODEACTIVITY = 111
        /**
         * Does not start the screen directly. It stores the start as a callback on the caller
         * through setAfterSecurityCheckToDo, then opens VerifySecurityActivity with the Common
         * type.
         */
        fun launchActivity(mActivity: BaseActivity, fromWhere: String = "") {
            mActivity.setAfterSecurityCheckToDo {
                val intent = Intent(mActivity, ScanPaymentQrcodePageActivity::class.java)
                intent.putExtra(FROM_WHERE,fromWhere)
                mActivity.startActivity(intent)
            }
            VerifySecurityActivity.launchActivityForResult(
                activityResultLauncher =  mActivity.activityResultLauncher ,
                verifyType = VerifySecurityType.Common,
                activity = mActivity)
        }

        fun startActivityForResult(activity: Activity, fromWhere:String){
            val intent = Intent(activity, ScanPaymentQrcodePageActivity::class.java)
            intent.putExtra(FROM_WHERE,fromWhere)
            activity.startActivityForResult(intent, FINISHME_SACNQRCODEACTIVITY)
        }
    }



}
