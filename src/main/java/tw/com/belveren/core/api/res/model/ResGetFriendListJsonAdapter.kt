/*
 * Reads a ResGetFriendList from JSON. FriendList and TotalCount are required, non-null and passed
 * to the constructor. RtnCode and RtnMsg are also rejected when null, but they are applied
 * afterwards only if their keys appeared. Unknown keys are skipped, and one intAdapter serves both
 * TotalCount and RtnCode. Writing and toString go through native JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.ArrayList

import tw.com.belveren.core.api.res.model.item.Friend

class ResGetFriendListJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetFriendList>() {
    /**
     * The when branches below match these positions: 0 FriendList, 1 TotalCount, 2 RtnCode, 3
     * RtnMsg.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FriendList", "TotalCount", "RtnCode", "RtnMsg")

    private val arrayListOfFriendAdapter: JsonAdapter<ArrayList<Friend>> = moshi.adapter<ArrayList<Friend>>(Types.newParameterizedType(ArrayList::class.java, Friend::class.java),
            emptySet<Annotation>(), "FriendList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "TotalCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetFriendList {
        reader.beginObject()

        var friendList: ArrayList<Friend>? = null
        var totalCount: Int? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Discards the unmatched name and its whole value so unexpected keys do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    friendList = this.arrayListOfFriendAdapter.fromJson(reader)
                    // A JSON null fails here, while an empty array yields an empty list and
                    // passes.
                    if (friendList == null) {
                        throw Util.unexpectedNull("FriendList", "FriendList", reader)
                    }
                }
                1 -> {
                    totalCount = this.intAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw Util.unexpectedNull("TotalCount", "TotalCount", reader)
                    }
                }
                2 -> {
                    rtnCode = this.intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                3 -> {
                    rtnMsg = this.stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
            }
        }
        reader.endObject()

        // When both keys are missing, only FriendList is reported, because its check runs first.
        if (friendList == null) {
            throw Util.missingProperty("FriendList", "FriendList", reader)
        } else if (totalCount == null) {
            throw Util.missingProperty("TotalCount", "TotalCount", reader)
        } else {
            return ResGetFriendList(friendList, totalCount).apply {
                // An absent key leaves the value the object held after construction; a JSON null
                // never reaches here because its branch threw.
                this.rtnCode = rtnCode ?: this.rtnCode
                this.rtnMsg = rtnMsg ?: this.rtnMsg
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ResGetFriendList?) {
        JniLib1708582744.cV(this,writer,value,1571)
    }

    /**
     * The value from cL is cast to String, so a non-String result throws ClassCastException.
     */
    override fun toString()=JniLib1708582744.cL(this,1572) as String
}
