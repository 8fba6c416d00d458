/*
 * Holds the list activity and model; init only tells NotificationListActivity to show its list
 * page.
 */
package tw.com.belveren.core.notification.presenter

import tw.com.belveren.core.notification.model.NotificationListModel
import tw.com.belveren.core.notification.view.NotificationListActivity

class NotificationListPresenter(var mActivity: NotificationListActivity,
                                var mModel: NotificationListModel) {


    fun init() {
        this.mActivity.onPageNotificationList()
    }
}
