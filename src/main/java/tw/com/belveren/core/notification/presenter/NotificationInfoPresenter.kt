package tw.com.belveren.core.notification.presenter

import android.os.Bundle

import tw.com.belveren.core.notification.model.NotificationInfoModel
import tw.com.belveren.core.notification.view.NotificationInfoActivity

class NotificationInfoPresenter(
    var mActivity: NotificationInfoActivity,
    var mModel: NotificationInfoModel
) {
    /**
     * Nothing to set up here.
     */
    fun init() {
    }

    /**
     * parent 傳進來的參數
     */
    fun setBundle(bundle: Bundle?) {
        // A null bundle keeps msgId. An absent key yields 0.
        bundle?.let {
            mModel.msgId = it.getLong("field_msgId")
        }

    }

    /**
     * The member passed the security check asked for before a notification is shown: show it.
     */
    fun securityCheckSuccess() {
        mActivity.onPageNotificationInfo(mModel.msgId)
    }
}
