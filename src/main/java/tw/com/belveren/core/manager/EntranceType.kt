package tw.com.belveren.core.manager

/**
 * The type codes run 0 to 8 in order; OneApp alone jumps to 1000.
 */
enum class EntranceType(val type: Int) {
    Default(0),
    Payment(1),     // 掃碼出示付款碼
    Transfer(2),    // 轉帳(含領截碼)
    TopUp(3),       // 儲值
    TransactionDetails(4), // 交易紀錄
    TransactionPasswordSetting(5), //交易密碼設定
    MGM(6), //推薦獎勵
    PaymentSwitchMyFamiPay(7), // 切換至 MyFamiPay 模式的付款
    ScanPayment(8), // 切換至 Scan 模式的付款
    OneApp(1000)
}
