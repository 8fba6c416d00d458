/*
 * Serializes ResSearchMemberByAllCellPhone to and from JSON with Moshi, covering a FriendList
 * array of Friend items and the RtnCode and RtnMsg status fields. Each fromJson call walks the
 * object once, sending known keys to adapters looked up when this adapter was created and
 * discarding unknown keys with their values. The collected FriendList goes to the constructor and
 * must exist, while RtnCode and RtnMsg are set afterwards only if present. toJson writes
 * FriendList, RtnCode and RtnMsg in that order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.model.item.Friend

class ResSearchMemberByAllCellPhoneJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResSearchMemberByAllCellPhone>() {
    /**
     * Index 0 is FriendList, 1 is RtnCode and 2 is RtnMsg, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("FriendList", "RtnCode", "RtnMsg")

    private val arrayListOfFriendAdapter: JsonAdapter<ArrayList<Friend>> =
        moshi.adapter(
            Types.newParameterizedType(ArrayList::class.java, Friend::class.java),
            emptySet(), "FriendList"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "RtnMsg")

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): ResSearchMemberByAllCellPhone {
        var `FriendList`: ArrayList<Friend>? = null
        var `rtnCode`: Int? = null
        var `rtnMsg`: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> `FriendList` = arrayListOfFriendAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("FriendList", "FriendList", reader)
                1 -> `rtnCode` = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> `rtnMsg` = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResSearchMemberByAllCellPhone(
            FriendList = `FriendList` ?: throw Util.missingProperty(
                "FriendList",
                "FriendList",
                reader
            )
        ).apply {
            this.RtnCode = `rtnCode` ?: this.RtnCode
            this.RtnMsg = `rtnMsg` ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResSearchMemberByAllCellPhone?) {
        // toJson rejects null directly, so writing a nullable value needs the nullSafe wrapper
        // named in the message.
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

    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("ResSearchMemberByAllCellPhone").append(')')
    }
}
