/*
 * One set of observable fields per row. The two flags start false until the row's data sets them.
 */
package tw.com.belveren.core.notification.model

import androidx.databinding.ObservableField

/**
 * One row of the notification list: subject, date, the message type line and the unread dot.
 */
class NotificationUltimateAdapterModel {
    val subject = ObservableField<String>()
    val createDate = ObservableField<String>()
    val isShowMsgType = ObservableField(false)
    val msgTypeDescription = ObservableField<String>()
    val isReadStatus = ObservableField(false)
}
