/*
 * Serializable, mutable holder for a received QR code's amount, merchant name, barcode and
 * nullable type.
 */
package tw.com.belveren.collection

import java.io.Serializable

class ReceiveQRCodeInfo(
    amount: Int,
    merchantName: String,
    barcode: String,
    type: Int?
): Serializable {

    var amount = amount

    var merchantName = merchantName

    var barcode = barcode

    var Type = type

}
