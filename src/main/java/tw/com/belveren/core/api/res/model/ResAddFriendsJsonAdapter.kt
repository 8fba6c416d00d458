/*
 * Parses a JSON object into ResAddFriends with Moshi by matching each key to its index in options
 * and decoding it with a long, string, nullable string or int adapter. fromJson stores each value
 * in a local nullable variable, so nothing is built until the whole object is read. FriendMID,
 * FriendBelveRenAccount, FriendCName and FriendNickName must then be present and non-null, while
 * FriendProPic and CellPhone may be null or absent. RtnCode and RtnMsg are copied onto the built
 * object afterwards, and writing and toString go through JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResAddFriendsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResAddFriends>() {

    /**
     * Indexes 0 to 7 here are what the when in fromJson matches on, so adding or reordering a name
     * means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "FriendMID",
        "FriendBelveRenAccount",
        "FriendProPic",
        "FriendCName",
        "FriendNickName",
        "CellPhone",
        "RtnCode",
        "RtnMsg"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "FriendMID"
    )

    /**
     * Shared by the three required friend strings and RtnMsg, though it is built under the
     * FriendBelveRenAccount name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "FriendBelveRenAccount"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "FriendProPic"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResAddFriends? {
        var friendMID: Long? = null
        var friendBelveRenAccount: String? = null
        var friendProPic: String? = null
        var friendCName: String? = null
        var friendNickName: String? = null
        var cellPhone: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // FriendMID must be a number; a JSON null throws unexpectedNull at once, naming
                // the key and the reader's path.
                0 -> friendMID =
                    longAdapter.fromJson(reader) ?: throw  Util.unexpectedNull(
                        "FriendMID", "FriendMID", reader
                    )
                1 -> friendBelveRenAccount = stringAdapter.fromJson(reader) ?: throw  Util.unexpectedNull(
                    "FriendBelveRenAccount", "FriendBelveRenAccount", reader
                )
                2 -> friendProPic = nullableStringAdapter.fromJson(reader)
                3 -> friendCName = stringAdapter.fromJson(reader) ?: throw  Util.unexpectedNull(
                    "FriendCName", "FriendCName", reader
                )
                4 -> friendNickName = stringAdapter.fromJson(reader) ?: throw  Util.unexpectedNull(
                    "FriendNickName", "FriendNickName", reader
                )
                // CellPhone, like FriendProPic, accepts null, so both stay null when the key is
                // null or missing.
                5 -> cellPhone = nullableStringAdapter.fromJson(reader)

                6 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnCode","RtnCode",reader
                )

                7 ->  rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnMsg","RtnMsg",reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next key; otherwise the
                    // loop would meet the unknown value where it expects a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"FriendMID":7,"FriendBelveRenAccount":"a","FriendCName":"b"} gets here but
        // throws missingProperty for FriendNickName; adding "FriendNickName":"c" builds an object
        // with FriendProPic and CellPhone null.
        return ResAddFriends(
            FriendMID = friendMID ?: throw Util.missingProperty("FriendMID", "FriendMID", reader),
            FriendBelveRenAccount = friendBelveRenAccount ?: throw Util.missingProperty(
                "FriendBelveRenAccount",
                "FriendBelveRenAccount",
                reader
            ),
            FriendProPic = friendProPic ,
            FriendCName = friendCName ?: throw Util.missingProperty("FriendCName", "FriendCName", reader),
            FriendNickName = friendNickName ?: throw Util.missingProperty("FriendNickName","FriendNickName", reader),
            CellPhone =  cellPhone
        ).apply {
            // An absent RtnCode or RtnMsg leaves the value the built object already holds
            // untouched.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    /**
     * Serialization is delegated to JniLib1708582744.cV with this adapter, the writer, the value
     * and a fixed constant.
     */
    override fun toJson(writer: JsonWriter, value: ResAddFriends?) {
        JniLib1708582744.cV(this, writer, value, 1443)
    }
    override fun toString(): String =
        JniLib1708582744.cL(this, 1444) as String
}
