/*
 * Shows a load-failure screen for the mixed cart and offers a way back into payment. The companion
 * launcher packs a request code, a bar code and two button titles into the intent. onCreate copies
 * them into fields before the view is built. The reload observer later hands those same fields to
 * Distributor, so the payment page reopens with unchanged arguments.
 */
package tw.com.belveren.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityMixCartLoadFailBinding
import tw.com.belveren.core.router.Distributor
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.payment.viemodel.OnlineMixCartLoadFailViewModel

class OnlineMixCartLoadFailActivity: BaseMVVMActivity<OnlineMixCartLoadFailViewModel>() {
private lateinit var mBinding : BelverenSdkActivityMixCartLoadFailBinding
    var mReqCode : Int = 0
    var mBarCode : String = ""
    var mAddBtnTitle : String = ""
    var mOkBtnTitle : String = ""
        companion object {
            const val FIELD_REQCODE = "FIELD_REQCODE"
            const val FIELD_BARCODE = "FIELD_BARCODE"
            const val FIELD_ADDBTN_TITLE = "FIELD_ADDBTN_TITLE"
            const val FIELD_OKBTN_TITLE = "FIELD_OKBTN_TITLE"
            /**
             * The given requestCode travels only as the FIELD_REQCODE extra; the request code
             * passed to the platform on launch is always 0.
             */
            fun startActivityForResult(activity: Activity,requestCode: Int,barCode:String,additionalButtonTitle:String,okButtonTitle:String) {
                val intent = Intent(activity, OnlineMixCartLoadFailActivity::class.java)
                intent.putExtra(FIELD_REQCODE,requestCode)
                intent.putExtra(FIELD_BARCODE,barCode)
                intent.putExtra(FIELD_ADDBTN_TITLE,additionalButtonTitle)
                intent.putExtra(FIELD_OKBTN_TITLE,okButtonTitle)
                activity.startActivityForResult(intent,0)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = BelverenSdkActivityMixCartLoadFailBinding.inflate(layoutInflater)
        // Each string extra is asserted non-null, so a launch that skips this companion helper and
        // omits one makes onCreate throw; a missing request code simply reads as 0.
        mReqCode = intent?.getIntExtra(FIELD_REQCODE,0)!!
        mBarCode = intent?.getStringExtra(FIELD_BARCODE)!!
        mAddBtnTitle = intent?.getStringExtra(FIELD_ADDBTN_TITLE)!!
        mOkBtnTitle = intent?.getStringExtra(FIELD_OKBTN_TITLE)!!
        setContentView(mBinding.root)
        initView()
        setObserve()
    }
    private fun initView(){
        mBinding.viewModel = mViewModel
        BaseAppBarUpdater(mBinding.toolbarLayout).apply {
            setPageTitle("", true)
            toolbarLayout.setBtnBackOnClick {
                finish()
            }
        }
    }
    private fun setObserve(){
        // On reload, reopen the payment page with the same arguments and close this one
        mViewModel?.let {
            it.invokeReload.observeLifeCycle {
                Distributor.PaymentActivityForResult(
                    this,
                    mReqCode,
                    mBarCode,
                    mAddBtnTitle,
                    mOkBtnTitle,
                )
                // Runs right after the payment launch, so this screen closes instead of staying
                // behind the reopened payment page.
                finish()
            }
        }
    }
}
