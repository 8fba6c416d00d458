/*
 * Maps each way of adding a friend to its Int type code.
 */
package tw.com.belveren.core.api.constant

enum class ApiFriendAddWay(val type: Int) {
    Cellphone(0),
    QRCode(1)
}
