/*
 * Maps three QR code kinds to the integer codes 0, 1 and 2.
 */
package tw.com.belveren.core.api.res.model

enum class QRCodeType(val type: Int) {
    TRANSFER(0),
    REGULATION_FEE(1),
    STORE(2)
}
