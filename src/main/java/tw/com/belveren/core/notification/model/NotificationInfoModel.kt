/*
 * A plain mutable holder with no observers, so a page must read the fields again after they
 * change.
 */
package tw.com.belveren.core.notification.model

/**
 * msgId: the notification to show (from the intent's field_msgId); tagName: the page shown now.
 */
class NotificationInfoModel {
    var msgId: Long = 0
    var tagName: String = ""
}
