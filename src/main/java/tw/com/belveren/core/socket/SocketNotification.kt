/*
 * Names fourteen socket notification kinds and pairs each with a fixed string action ID, held as
 * its actionID property.
 */
package tw.com.belveren.core.socket

enum class SocketNotification(val actionID: String) {
    UpdateMemberInfo("101"),
    ConfirmPayment("201"),
    PaymentSuccess("202"),
    PaymentFail("203"),
    CancelPaymentSuccess("204"),
    CancelPaymentFail("205"),
    RefundSuccess("206"),
    RefundFail("207"),
    TopUpSuccess("301"),
    CancelTopUp("302"),
    TopUpFail("303"),
    RevokeTopUpSuccess("401"),
    RevokeTopUpFail("402"),
    TransferIn("501")
}
