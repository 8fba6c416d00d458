/*
 * Holds the state of the notification detail page: ObservableField values that bindings can
 * observe for text and visibility, plus plain fields that the presenter fills from the detail
 * response and reads back when the button is pressed.
 */
package tw.com.belveren.core.notification.model

import androidx.databinding.ObservableField

import java.util.HashMap

import tw.com.belveren.core.api.res.field.MsgType

class NotificationInfoPageModel {

    val msgTypeDescription = ObservableField<String>()
    val isShowMsgType = ObservableField<Boolean>(false)
    val subject = ObservableField<String>()
    val createDate = ObservableField<String>()
    val isShowImage = ObservableField<Boolean>(false)
    val isShowButton = ObservableField<Boolean>(false)
    var msgId: Long = 0
    var inAppPath: String = ""
    var isBackEvent: Boolean = false
    var msgTypeMap = HashMap<Int, MsgType>()
    val isShowOnlyWebView: ObservableField<Boolean> = ObservableField(false)
    var webViewUrl: String = ""
}
