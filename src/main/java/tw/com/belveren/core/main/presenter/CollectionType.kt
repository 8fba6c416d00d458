/*
 * A two-way choice. The lowercase names come back unchanged from name() and valueOf().
 */
package tw.com.belveren.core.main.presenter

/**
 * What the merchant-collection entry opens: the receive QR code or the collection settings.
 */
enum class CollectionType {
    receiveQrcode,
    setting
}
