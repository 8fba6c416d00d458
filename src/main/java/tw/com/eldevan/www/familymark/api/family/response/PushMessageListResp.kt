/*
 * Push message list reply: error text, status code and optional rows of messages.
 */
package tw.com.eldevan.www.familymark.api.family.response

data class PushMessageListResp(
    val error: String,
    val rows: Rows?,
    val status: Int
) {
    data class Rows(val push_messages: List<PushMessage>?)
}
