/*
 * Places the scanner from BaseScanFragment inside its own layout and passes each decoded barcode
 * to the host activity's GasFeeScannerViewModel. Once the view model has the whole slip, it emits
 * a page address, which this fragment opens in WebViewActivity before finishing its activity; the
 * input button opens the barcode-input page the same way. Both page addresses arrive as arguments
 * set by newInstance, and the slip page is handed to the view model in onViewCreated, before any
 * decode can use it.
 */
package tw.com.belveren.core.bill.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.Result
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.base.BaseScanFragment
import tw.com.belveren.core.bill.viewmodel.GasFeeScannerViewModel
import tw.com.belveren.core.databinding.BelverenSdkFragmentScanGasfeeBarcodeBinding
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.web.view.WebViewActivity

/**
 * 掃描瓦斯費帳單: reads the barcodes of the bill's payment slip; a slip that will not scan can be
 * keyed in on the bill's input page.
 */
class GasFeeScannerFragment : BaseScanFragment() {

    companion object {
        private const val BAR_CODE_INPUT_PAGE = "BAR_CODE_INPUT_PAGE"
        private const val PAYMENT_SLIP_PAGE = "PAYMENT_SLIP_PAGE"

        fun newInstance(inputBarCodePage: String?, paymentSlipPage: String?) = GasFeeScannerFragment().apply {
            arguments = Bundle().apply {
                putString(BAR_CODE_INPUT_PAGE, inputBarCodePage)
                putString(PAYMENT_SLIP_PAGE, paymentSlipPage)
            }
        }
    }

    /**
     * Null when the host is not a BaseMVVMActivity; the cast is unchecked, so the type argument is
     * not verified, and every use guards with ?.
     */
    @Suppress("UNCHECKED_CAST")
    private val mViewModel: GasFeeScannerViewModel?
        get() = (activity as? BaseMVVMActivity<GasFeeScannerViewModel>)?.mViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = BelverenSdkFragmentScanGasfeeBarcodeBinding.inflate(inflater, container, false).root as ViewGroup
        // Index 0 puts the scanner view beneath the layout's own children, so the input button
        // draws on top of it.
        root.addView(super.onCreateView(inflater, root, savedInstanceState), 0)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel?.paymentSlipPage = arguments?.getString(PAYMENT_SLIP_PAGE)
        mViewModel?.openPaymentSlip?.observe(viewLifecycleOwner) { openPage(it) }
        view.findViewById<View>(R.id.btnInputBarcode).noDoubleClick {
            // With no input-page argument the button does nothing.
            arguments?.getString(BAR_CODE_INPUT_PAGE)?.let { openPage(it) }
        }
    }

    private fun openPage(url: String) {
        WebViewActivity.startActivity(this, "", url)
        // Finishing the host means going back from the web page does not return to the scanner.
        requireActivity().finish()
    }

    /**
     * Scanning is restarted after every decode, even when the view model drops the barcode as a
     * repeat.
     */
    override fun handleDecode(result: Result) {
        mViewModel?.addBarcode(result.text)
        startScan(false)
    }

    override fun handlePictureDecodeFailed() {
        startScan(false)
    }
}
