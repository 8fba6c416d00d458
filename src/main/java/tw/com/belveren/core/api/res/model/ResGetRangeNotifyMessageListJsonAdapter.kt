/*
 * Parses a JSON object into ResGetRangeNotifyMessageList. Each key maps to an index, each value
 * goes through a typed child adapter, and locals gather the results until the object closes.
 * MessageList must be present and non-null, while RtnCode and RtnMsg are optional. A repeated key
 * simply overwrites the earlier local. Serialization and toString are passed to external calls.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.field.NotifyMessage

class ResGetRangeNotifyMessageListJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetRangeNotifyMessageList>() {
    private val options = JsonReader.Options.of("MessageList", "RtnCode", "RtnMsg")
    /**
     * This adapter is built once from the Moshi instance, so each NotifyMessage element is read by
     * whatever adapter Moshi has for that type.
     */
    private val arrayListOfNotifyMessageAdapter = moshi.adapter<ArrayList<NotifyMessage>>(Types.newParameterizedType(ArrayList::class.java, NotifyMessage::class.java), emptySet(), "MessageList")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetRangeNotifyMessageList {
        reader.beginObject()
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        var messageList: ArrayList<NotifyMessage>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messageList = arrayListOfNotifyMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MessageList", "MessageList", reader)
                1 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, because skipping only the name would leave its value
                    // as the next token and the following selectName would fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResGetRangeNotifyMessageList(messageList ?: throw Util.missingProperty("MessageList", "MessageList", reader)).apply {
            // When RtnCode was absent, the elvis keeps the value already on the new instance
            // rather than assigning null.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResGetRangeNotifyMessageList?) {
        JniLib1708582744.cV(this, writer, value_, 1611)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1612) as kotlin.String
}
