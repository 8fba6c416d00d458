/*
 * Turns a JSON object into a ResGetNotifyMessageTypeList by matching each key against a fixed name
 * table and sending its value to the Moshi adapter for that key's type. fromJson requires
 * MsgTypeList and rejects an explicit null for any of the three known keys. Unknown keys are
 * skipped, and the object keeps its own RtnCode and RtnMsg when those keys are absent. Writing and
 * toString are passed to JniLib1708582744 together with fixed numbers.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.field.MsgType

class ResGetNotifyMessageTypeListJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResGetNotifyMessageTypeList>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson,
     * so inserting a name in the middle would shift every branch after it.
     */
    private val options = JsonReader.Options.of("MsgTypeList", "RtnCode", "RtnMsg")
    private val arrayListOfMsgTypeAdapter: JsonAdapter<ArrayList<MsgType>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, MsgType::class.java), emptySet(),
            "MsgTypeList")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "RtnCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetNotifyMessageTypeList {
        var msgTypeList: ArrayList<MsgType>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    msgTypeList = arrayListOfMsgTypeAdapter.fromJson(reader)
                    if (msgTypeList == null) {
                        throw Util.unexpectedNull("MsgTypeList", "MsgTypeList", reader)
                    }
                }
                1 -> {
                    rtnCode = intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                2 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Only MsgTypeList goes to the constructor, so only its absence is an error. An object
        // such as {"RtnCode":0} with no list throws here, after the whole object has been read.
        if (msgTypeList == null) {
            throw Util.missingProperty("MsgTypeList", "MsgTypeList", reader)
        }
        return ResGetNotifyMessageTypeList(msgTypeList).apply {
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResGetNotifyMessageTypeList?) {
        JniLib1708582744.cV(this, writer, value, 1600)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1601) as String
    }
}
