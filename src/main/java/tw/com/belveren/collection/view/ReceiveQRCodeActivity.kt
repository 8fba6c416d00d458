/*
 * Hosts the QR code receiving pages in R.id.frame_layout of its own layout. onStartActivity
 * launches it with an Intent that carries no extras. onCreate builds a ReceiveQRCodeModel shared
 * with a ReceiveQRCodePresenter and runs initView, then calls init without giving the presenter
 * any Bundle. The two ReceiveQRCodeInterface page callbacks choose between a fixed QR code page
 * and a keyed-in amount page, storing the page's tag in the model before replacing the fragment.
 * View setup, app bar lookup and screen brightness are forwarded to JniLib1708582744.
 */
package tw.com.belveren.collection.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.collection.ReceiveQRCodeInfo
import tw.com.belveren.collection.ReceiveQRCodeInterface
import tw.com.belveren.collection.fragment.FixedQRCodePageFragment
import tw.com.belveren.collection.fragment.KeyInAmountQRCodePageFragment
import tw.com.belveren.collection.model.ReceiveQRCodeModel
import tw.com.belveren.collection.presenter.ReceiveQRCodePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityReceiveQrcodeBinding
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI

class ReceiveQRCodeActivity : BaseActivity(), ReceiveQRCodeInterface {

    companion object {
        /**
         * 啟動收款服務的首頁
         */
        fun onStartActivity(
            mActivity: Activity
        ) {
            val intent = Intent(mActivity, ReceiveQRCodeActivity::class.java)
            // The activity is started without a result request, so the caller gets no result back
            // from it.
            mActivity.startActivity(intent)
        }
    }

    /**
     * The three lateinit fields are set only in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: ReceiveQRCodePresenter
    private lateinit var mModel: ReceiveQRCodeModel
    private lateinit var binding: BelverenSdkActivityReceiveQrcodeBinding
    private var appBarUpdater: AppBarUpdaterI? = null

    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.belveren_sdk_activity_receive_qrcode
        )

        mModel = ReceiveQRCodeModel()
        // The presenter gets this activity as its view and the same model the page methods write
        // tagName into.
        mPresenter = ReceiveQRCodePresenter(this, mModel)
        initView()
        mPresenter.init()
    }

    override fun onPageFixedQRCode() {
        mModel.tagName = FixedQRCodePageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                FixedQRCodePageFragment.newInstance(),
                FixedQRCodePageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    override fun onPageKeyInAmountQRCode(receiveQRCodeInfo: ReceiveQRCodeInfo) {
        mModel.tagName = KeyInAmountQRCodePageFragment.FRAGMENT_TAG_NAME
        // The ReceiveQRCodeInfo from the callback is passed into the page factory; the fixed QR
        // code page takes no data.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                KeyInAmountQRCodePageFragment.newInstance(receiveQRCodeInfo),
                KeyInAmountQRCodePageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    /**
     *----------------------------view------------------------------
     */

    private fun initView() {
        JniLib1708582744.cV(this, 597)
    }

    /**
     *----------------------------override------------------------------
     */

    override fun getAppBarUpdater(): AppBarUpdaterI = JniLib1708582744.cL(this, 595) as AppBarUpdaterI

    /**
     * The brightness value given to ReceiveQRCodeInterface is the Int returned by
     * JniLib1708582744.cI for this activity.
     */
    override fun onGetScreenBrightness(): Int = JniLib1708582744.cI(this, 596)

}
