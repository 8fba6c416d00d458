package tw.com.belveren.core.manager

/**
 * The status defaults to Unknown through CallbackData; buttonId starts empty.
 */
class GoToPaymentConfirmCallbackData : CallbackData(){
    /** SDK 內部自定義的 ID */
    var buttonId: String? = ""
}
