/*
 * Renders a trade barcode string into the detail screen's barcode card, at 248.5 by 54.5 dp
 * converted to pixels.
 */
package tw.com.belveren.core.transactionhistory

import android.graphics.drawable.BitmapDrawable
import android.view.View

import tw.com.belveren.core.util.DeviceDisplayUtil
import tw.com.belveren.core.util.QRCodeUtil

internal suspend fun TransactionRecordDetailActivity.showBarcode(barcode: String) {
    val barCodeBitmap = QRCodeUtil.genBarcode(
        barcode,
        DeviceDisplayUtil.dp2px(this, 248.5F),
        DeviceDisplayUtil.dp2px(this, 54.5F)
    )

    // The card is revealed only after the bitmap is built, and its text and image are set
    // together.
    mBinding.cvBarCode.visibility = View.VISIBLE
    mBinding.txtBarCode.text = barcode
    mBinding.imgBarCode.setImageDrawable(BitmapDrawable(resources, barCodeBitmap))
}
