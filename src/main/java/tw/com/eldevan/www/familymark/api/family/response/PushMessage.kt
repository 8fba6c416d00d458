package tw.com.eldevan.www.familymark.api.family.response

import com.salesforce.marketingcloud.messages.inbox.InboxMessage

/**
 * One inbox entry: a push the server sent (Push/GetMessageList) or, wrapped with at_type
 * "Salesforce", a Marketing Cloud inbox message. push_time is rewritten for sorting.
 */
data class PushMessage(
    val push_id: Int?,
    val at_type: String?,
    val act_url: String?,
    var push_time: String?,
    val subject: String?,
    val subject_sub: String?,
    val news: HotNews?,
    val open_model: String?,
    val is_read: Boolean?,
    val news_id: String?,
    val inboxMessage: InboxMessage?,
    val src: String,
    val secret_key: String,
    val track_token: String
)
