/*
 * Response model holding a non-null, replaceable list of message types in addition to the
 * inherited base response fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.field.MsgType

@JsonClass(generateAdapter = true)
class ResGetNotifyMessageTypeList(
        MsgTypeList: ArrayList<MsgType>
): BaseResponse() {
    var MsgTypeList: ArrayList<MsgType> = MsgTypeList
        set(value) {
            field = value
        }
}
