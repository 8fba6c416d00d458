/*
 * Hosts the camera scanner of the payment scan page inside its own layout and hands every decoded
 * text to ScanPaymentQRCodePresenter. onCreate builds and initialises the presenter with the
 * fromWhere argument before any view exists. onCreateView nests the base scanner view inside the
 * fragment's binding root. A picture that holds no readable code shows the presenter's
 * invalid-code message.
 */
package tw.com.belveren.core.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.Result
import tw.com.belveren.core.base.BaseScanFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentScanPaymentQrCodeBinding
import tw.com.belveren.core.payment.presenter.ScanPaymentQRCodePresenter
import tw.com.belveren.core.prefs.PrefsDataSource

/**
 * 掃碼付款: the camera scanner of the payment scan page; each code it reads (or finds in a picture)
 * goes to [ScanPaymentQRCodePresenter] to be told apart.
 */
class ScanPaymentQRCodeFragment : BaseScanFragment() {

    companion object {
        /**
         * Argument key. A missing argument reaches the presenter as an empty string.
         */
        private const val FROM_WHERE = "FROM_WHERE"

        fun newInstance(fromWhere: String) = ScanPaymentQRCodeFragment().apply {
            arguments = Bundle().apply { putString(FROM_WHERE, fromWhere) }
        }
    }

    lateinit var mPresenter: ScanPaymentQRCodePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = ScanPaymentQRCodePresenter(this, requireContext(), PrefsDataSource,
            arguments?.getString(FROM_WHERE) ?: "")
        mPresenter.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = BelverenSdkFragmentScanPaymentQrCodeBinding.inflate(inflater, container, false).root as ViewGroup
        // The base scanner view is created with root as its parent, then added to root.
        root.addView(super.onCreateView(inflater, root, savedInstanceState))
        return root
    }

    override fun handleDecode(result: Result) {
        // Scanning stops before the presenter checks the text.
        setStopStatus()
        mPresenter.checkBarCode(result.text)
    }

    override fun handlePictureDecodeFailed() {
        mPresenter.showErrQrcodeMsg()
    }
}
