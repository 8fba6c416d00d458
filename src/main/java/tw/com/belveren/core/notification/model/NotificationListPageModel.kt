/*
 * Holds list page state: a bottom-reached flag that bindings can observe, a lateinit adapter that
 * must be assigned before it is read, the minMsgId and maxMsgId values, and a message-type lookup.
 */
package tw.com.belveren.core.notification.model

import androidx.databinding.ObservableField

import java.util.HashMap

import tw.com.belveren.core.api.res.field.MsgType
import tw.com.belveren.core.notification.NotificationUltimateAdapter

class NotificationListPageModel {

    /**
     * 是否已經滑至底部 true:已經滑到底部 false:尚未滑到底部要多載入更多
     */
    var isBottomReload: ObservableField<Boolean> = ObservableField(false)

    /**
     * adapter 填入資料
     */
    lateinit var mAdapter: NotificationUltimateAdapter

    /**
     * 目前通知列表裡頭的最小msgId
     */
    var minMsgId: Long = 0
    var maxMsgId: Long = 0

    var msgTypeMap = HashMap<Int, MsgType>()
}
