/*
 * Converts ResGetAllFriendList to and from a JSON object with FriendList, RtnCode and RtnMsg keys
 * through Moshi. fromJson stores each known key in a nullable local and skips unknown keys. It
 * then builds the object from FriendList and overwrites RtnCode and RtnMsg only when they were
 * present. toJson writes all three keys in a fixed order. Every value is handed to a delegate
 * adapter that the Moshi instance supplies at construction.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.model.item.Friend

class ResGetAllFriendListJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetAllFriendList>() {
    /**
     * selectName returns the index of a name in this list, so the 0 to 2 branches in fromJson must
     * keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FriendList",
            "RtnCode",
            "RtnMsg")

    private val arrayListOfFriendAdapter: JsonAdapter<ArrayList<Friend>> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Friend::class.java), emptySet(), "FriendList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetAllFriendList {
        var friendList: ArrayList<Friend>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws here, while an absent key just leaves its
                // local null.
                0 -> friendList = arrayListOfFriendAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FriendList", "FriendList", reader)
                1 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // FriendList is the only required key; an object without it fails with a missing-property
        // error even if RtnCode and RtnMsg were read.
        return ResGetAllFriendList(
                FriendList = friendList ?: throw Util.missingProperty("FriendList", "FriendList", reader)
        ).apply {
            // An absent RtnCode or RtnMsg keeps the value set at construction, so
            // {"FriendList":[]} yields an object whose RtnCode is that default.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResGetAllFriendList?) {
        // This adapter never writes JSON null itself, so nullable values must go through
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FriendList")
        arrayListOfFriendAdapter.toJson(writer, value.FriendList)
        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ResGetAllFriendList").append(')')
    }
}
