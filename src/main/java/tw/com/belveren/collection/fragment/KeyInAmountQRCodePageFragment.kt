/*
 * Shows a code made earlier without any request of its own: newInstance stores the
 * ReceiveQRCodeInfo in the arguments bundle, and onViewCreated reads it back and fills the name,
 * the amount (the default-amount string resource followed by AmountUtil.addComma's output) and the
 * QR image from it. The back button asks the host for the fixed-code page.
 */
package tw.com.belveren.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import tw.com.belveren.collection.ReceiveQRCodeInfo
import tw.com.belveren.collection.ReceiveQRCodeInterface
import tw.com.belveren.collection.model.KeyInAmountQRCodePageModel
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentKeyinAmountQrcodeBinding
import tw.com.belveren.core.ui.databinding.ViewBindingAdapter
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.util.AmountUtil

/**
 * 指定金額收款碼: a receiving QR code for the amount the store keyed in.
 */
class KeyInAmountQRCodePageFragment : BaseFragment() {

    companion object {
        val FRAGMENT_TAG_NAME: String = KeyInAmountQRCodePageFragment::class.java.name
        /**
         * Bundle key shared by newInstance and onViewCreated; both must use this same key.
         */
        private const val RECEIVE_QRCODE_INFO = "RECEIVE_QRCODE_INFO"

        fun newInstance(receiveQRCodeInfo: ReceiveQRCodeInfo) = KeyInAmountQRCodePageFragment().apply {
            // The info travels in arguments rather than a constructor, so it is restored when the
            // system recreates the fragment.
            arguments = Bundle().apply { putSerializable(RECEIVE_QRCODE_INFO, receiveQRCodeInfo) }
        }
    }

    private lateinit var binding: BelverenSdkFragmentKeyinAmountQrcodeBinding
    /**
     * A fresh model for each fragment instance, refilled from the arguments every time the view is
     * created.
     */
    private val mModel = KeyInAmountQRCodePageModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BelverenSdkFragmentKeyinAmountQrcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if there are no arguments, so the fragment must come from
        // newInstance; the cast throws if the stored value is missing.
        mModel.receiveQRCodeInfo = requireArguments().getSerializable(RECEIVE_QRCODE_INFO) as ReceiveQRCodeInfo
        mModel.merchantName.set(mModel.receiveQRCodeInfo.merchantName)
        mModel.amount.set(getString(R.string.belveren_sdk_default_amount_nt) + AmountUtil.addComma(mModel.receiveQRCodeInfo.amount))
        // The texts are set on the views directly from the model fields just filled, not through
        // data binding.
        view.findViewById<TextView>(R.id.txtMerchantName).text = mModel.merchantName.get()
        view.findViewById<TextView>(R.id.txtAmount).text = mModel.amount.get()
        ViewBindingAdapter.setQRCode(view.findViewById<ImageView>(R.id.imgQRCode), mModel.receiveQRCodeInfo.barcode)
        // The host cast happens at click time, so it throws then if the activity does not
        // implement ReceiveQRCodeInterface.
        view.findViewById<View>(R.id.btnBackFixed).noDoubleClick { (requireActivity() as ReceiveQRCodeInterface).onPageFixedQRCode() }
    }
}
