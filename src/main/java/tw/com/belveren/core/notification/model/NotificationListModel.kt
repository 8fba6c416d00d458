/*
 * A plain var, not observable, so setting it updates no view.
 */
package tw.com.belveren.core.notification.model

/**
 * tagName: the FRAGMENT_TAG_NAME of the page NotificationListActivity shows now.
 */
class NotificationListModel {
    var tagName: String = ""
}
