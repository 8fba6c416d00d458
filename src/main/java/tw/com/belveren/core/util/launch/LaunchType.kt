/*
 * Lists the launch kinds, each carrying an Int code: 0 to 13 in sequence, then OneApp at 100.
 */
package tw.com.belveren.core.util.launch

enum class LaunchType(var type: Int) {
    Default(0),
    BarcodePayment(1),

    Transfer(2),

    TopUp(3),

    TransactionDetails(4),

    TransactionPasswordSetting(5),

    PaymentConfirm(6), Notification(7), MGM(8),

    UrlScheme(9),

    PaymentSwitchMyFamiPay(10),

    VerifyIdentity(11),

    ScanPayment(12),

    TransferShortcut(13),

    OneApp(100)
}
