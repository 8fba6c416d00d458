/*
 * Marks which flow opened the link pages; the status string travels as an intent extra, as
 * AccountLinkBankSelectActivity's starters show.
 */
package tw.com.belveren.core.paymentsetting

/**
 * Where the bank-account link flow was started from; as in CREDITCARD_ENTRANCE, each status string
 * is its constant's name.
 */
enum class ACCOUNTLINK_ENTRANCE constructor(val status: String) {
    FROMTYPE_REGISTER("FROMTYPE_REGISTER"),
    FROMTYPE_WITHDRAW("FROMTYPE_WITHDRAW"),
    FROMTYPE_INTER_TRANS("FROMTYPE_INTER_TRANS"),
    FROMTYPE_SETTING_SECOND_PAY_TOOL("FROMTYPE_SETTING_SECOND_PAY_TOOL");
}
