/*
 * Holds data for a key-in-amount QR code page: observable strings for the bound views, plus plain
 * nullable fields for merchant, account, QR code, amount and type.
 */
package tw.com.belveren.collection.model

import androidx.databinding.ObservableField

import tw.com.belveren.collection.ReceiveQRCodeInfo

class KeyInAmountQRCodePageModel {
    /**
     * 收款 QR Code 資訊。
     */
    lateinit var receiveQRCodeInfo: ReceiveQRCodeInfo

    /**
     * 店家名稱。
     */
    val merchantName = ObservableField<String>()

    /**
     * Belveren 帳號。
     */
    val belveRenAccount = ObservableField<String>()

    /**
     * 金額。
     */
    val amount = ObservableField<String>()

    var mMerchantName: String? = null
    var mBelverenAc: String? = null
    var mQRCode: String? = null
    /**
     * The amount is kept here as a Long, while the observable amount above holds a String for
     * display.
     */
    var mAmount: Long? = null
    var mType: Int? = null
}
