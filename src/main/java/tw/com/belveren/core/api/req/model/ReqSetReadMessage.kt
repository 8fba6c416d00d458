package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.field.NotifyMessage

/**
 * 標記已讀
 * Params: 所有標記為已讀的訊息
 * ReadAll: 是否全部已讀
 */
@JsonClass(generateAdapter = true)
class ReqSetReadMessage(
        val ReadAll: Boolean,
        val Params: ArrayList<NotifyMessage>
): BaseRequest()
