/*
 * Turns a JSON object with the keys FriendList, RtnCode and RtnMsg into a ResSearchMemberByInput.
 * The three field adapters are looked up from Moshi once, when the adapter is built. fromJson then
 * fills local nullable holders in a single pass over the object. After endObject, fromJson checks
 * the one required field and builds the result. The optional return code and message are copied
 * onto the result only if they were present, and writing is done elsewhere.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.model.item.Friend

class ResSearchMemberByInputJsonAdapter(moshi: Moshi) : JsonAdapter<ResSearchMemberByInput>() {

    /**
     * Each name's position here is the number matched in the when block of fromJson, which gives
     * FriendList 0, RtnCode 1 and RtnMsg 2.
     */
    private val options = JsonReader.Options.of("FriendList", "RtnCode", "RtnMsg")

    private val arrayListOfFriendAdapter = moshi.adapter<ArrayList<Friend>>(
        Types.newParameterizedType(
            ArrayList::class.java,
            Friend::class.java
        ), emptySet(), "FriendList"
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResSearchMemberByInput {
        var friendList: ArrayList<Friend>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys that match nothing return -1 and are skipped together with their values,
            // whatever type those values are.
            when (reader.selectName(options)) {
                // The list adapter may return null for a literal JSON null, and that case throws
                // unexpectedNull instead of storing an empty list.
                0 -> friendList = arrayListOfFriendAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "FriendList",
                    "FriendList",
                    reader
                )

                1 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnCode",
                    "RtnCode",
                    reader
                )

                2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnMsg",
                    "RtnMsg",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If FriendList never appeared, missingProperty throws after the object is closed; an
        // input such as {"RtnMsg":"ok"} therefore fails despite its valid fields.
        return ResSearchMemberByInput(
            friendList ?: throw Util.missingProperty("FriendList", "FriendList", reader)
        ).apply {
            // An absent RtnCode or RtnMsg leaves the result's existing value in place instead of
            // overwriting it.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    // Serialization is implemented in native code
    override fun toJson(writer: JsonWriter, value: ResSearchMemberByInput?) {
        JniLib1708582744.cV(this, writer, value, 1715)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1716) as String
}
