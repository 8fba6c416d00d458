/*
 * When its view is created, it asks the payment API for the store's fixed receiving code (type 0,
 * amount 0) and shows the merchant name and QR image from the reply. The key-in button parses the
 * typed amount and, only when it is positive, requests an amount code (type 1), then hands the
 * amount, name, barcode and type to the host through ReceiveQRCodeInterface. Both requests go
 * through createReceiveQRCode, which launches on a MainScope made in onCreateView and cancelled in
 * onDestroyView, so each request is tied to the view's lifetime.
 */
package tw.com.belveren.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import retrofit2.Response
import tw.com.belveren.collection.ReceiveQRCodeInfo
import tw.com.belveren.collection.ReceiveQRCodeInterface
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqCreateReceiveQRCode
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResCreateReceiveQRCode
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentFixedQrcodeBinding
import tw.com.belveren.core.ui.databinding.ViewBindingAdapter
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.util.launchProgress

/**
 * 收款碼: the store's own receiving QR code, which payers fill the amount in; a code for a set
 * amount can be made instead.
 */
class FixedQRCodePageFragment : BaseFragment() {

    companion object {
        val FRAGMENT_TAG_NAME: String = FixedQRCodePageFragment::class.java.name
        /**
         * Request type codes sent in ReqCreateReceiveQRCode: QRCODE_TYPE_FIXED for the store's own
         * code, QRCODE_TYPE_AMOUNT for a code with an amount.
         */
        const val QRCODE_TYPE_FIXED = 0
        const val QRCODE_TYPE_AMOUNT = 1

        fun newInstance() = FixedQRCodePageFragment()
    }

    private lateinit var binding: BelverenSdkFragmentFixedQrcodeBinding
    private lateinit var viewScope: CoroutineScope
    /**
     * The cast runs on every read: it throws ClassCastException if the host activity does not
     * implement ReceiveQRCodeInterface, and requireActivity throws IllegalStateException when the
     * fragment is detached.
     */
    private val listener get() = requireActivity() as ReceiveQRCodeInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BelverenSdkFragmentFixedQrcodeBinding.inflate(inflater, container, false)
        // A fresh scope for each view, so a view created again after onDestroyView gets a live
        // scope.
        viewScope = MainScope()
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels whichever requests are still running for this view.
        viewScope.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fixed code is requested again every time the view is created.
        createReceiveQRCode(QRCODE_TYPE_FIXED, 0) {
            view.findViewById<TextView>(R.id.txtMerchantName).text = it.MerchantName
            ViewBindingAdapter.setQRCode(view.findViewById<ImageView>(R.id.imgQRCode), it.Barcode)
        }
        view.findViewById<View>(R.id.btnKeyInAmount).noDoubleClick {
            // toIntOrNull gives null for empty, non-numeric or out-of-range text, which becomes 0;
            // for example "1,000" gives 0 because the comma is not a digit.
            val amount = view.findViewById<EditText>(R.id.edtAmount).text.toString().toIntOrNull() ?: 0
            // Only positive amounts reach the API; 0 and negative values start no request.
            if (amount > 0) createReceiveQRCode(QRCODE_TYPE_AMOUNT, amount) {
                listener.onPageKeyInAmountQRCode(ReceiveQRCodeInfo(amount, it.MerchantName, it.Barcode, it.Type))
            }
        }
    }

    private fun createReceiveQRCode(type: Int, amount: Int, onCode: (ResCreateReceiveQRCode) -> Unit) {
        val process = listener.aquireNetworkApiProcess()
        viewScope.launchProgress(process.uiComponent) {
            process.callApi(process.init(), object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> =
                    apiServiceGetter.getPayment(ctx).createReceiveQRCode(reqParams.data, reqHeaders)
            }, object : CommonApiCallback<ReqCreateReceiveQRCode, ResCreateReceiveQRCode>() {
                override fun getResDataClass() = ResCreateReceiveQRCode::class.java
                // The request body carries only the type code and the amount; the fixed code
                // always sends amount 0.
                override suspend fun prepareReqData() = ReqCreateReceiveQRCode(type, amount)
                // onCode runs only from this success hook, with the decoded
                // ResCreateReceiveQRCode.
                override suspend fun onResponseDataSuccess(resDecObj: ResCreateReceiveQRCode) = onCode(resDecObj)
            })
        }
    }
}
