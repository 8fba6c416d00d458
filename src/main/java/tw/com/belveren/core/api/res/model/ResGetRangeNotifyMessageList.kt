/*
 * Response model holding a NotifyMessage list on top of BaseResponse's fields. The constructor
 * seeds the property directly, and only later assignments go through the custom setter.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.field.NotifyMessage

@JsonClass(generateAdapter = true)
class ResGetRangeNotifyMessageList(
        MessageList: ArrayList<NotifyMessage>
) : BaseResponse() {
    var MessageList: ArrayList<NotifyMessage> = MessageList
        set(value) {
            // Assignment is performed by the native library.
            JniLib1708582744.cV(this, value, 1610)
        }
}
