/*
 * Maps each switchable feature to the string ID that SystemFeatureSwitch.check looks up among the
 * maintenance items' ItemID keys; no constant here uses ID 8.
 */
package tw.com.belveren.core.config.dynamic

enum class SystemSwitchId(var id: String) {
    PAYMENT("1"), COLLECTION("2"), TRANSFER("3"), TOPUP("4"), WITHDRAW("5"), FINANCIAL_SERVICES_APPLY(
        "6"
    ),
    EINVOICE("7"), NOTIFICATION("9"), BONUS_LIST("10"), ADD_FRIEND("11"), AD("12"), PAY_THE_BILLS(
        "13"
    ),
    MY_ACCOUNT("14"), INTER_TRANSFER("15")
}
