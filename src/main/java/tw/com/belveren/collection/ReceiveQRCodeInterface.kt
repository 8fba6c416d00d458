/*
 * FixedQRCodePageFragment calls onPageKeyInAmountQRCode with the new code's data, and
 * KeyInAmountQRCodePageFragment's back button calls onPageFixedQRCode.
 */
package tw.com.belveren.collection

import tw.com.belveren.core.base.BaseFragmentListener

/**
 * The host of the receive QR code pages (ReceiveQRCodeActivity): the fixed code, or a code for an
 * amount keyed in.
 */
interface ReceiveQRCodeInterface : BaseFragmentListener {
    fun onPageFixedQRCode()
    fun onPageKeyInAmountQRCode(receiveQRCodeInfo: ReceiveQRCodeInfo)
}
