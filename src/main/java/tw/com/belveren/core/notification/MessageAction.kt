/*
 * Each action holds its numeric code from 0 to 3 in declaration order. A received code is matched
 * against actionId, not against the ordinal.
 */
package tw.com.belveren.core.notification

/**
 * What a notification's detail does (its Action code): show the message (with an optional action
 * link button), open its address in the SDK's web view, or in the browser.
 */
enum class MessageAction(val actionId: Int) {
    READ_MESSAGE(0),
    ACTION_LINK(1),
    OPEN_INSIDE_WEBVIEW(2),
    OPEN_WEBVIEW(3)
}
