/*
 * Reads a friend-list update response from JSON into ResUpdateFriendList. The four value adapters
 * are fetched from Moshi once, when this adapter is built, and reused on every fromJson call.
 * fromJson maps each key by its position in options and keeps the last value seen for a repeated
 * key. It then builds the object: FriendList and UpdateTime pass through the constructor and must
 * be present, while RtnCode and RtnMsg are applied afterwards and may be missing.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.model.item.OldFriend
import java.util.ArrayList
import java.util.Date

class ResUpdateFriendListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResUpdateFriendList>() {
    /**
     * Key order fixes the indices selectName returns below (0 FriendList, 1 UpdateTime, 2 RtnCode,
     * 3 RtnMsg), so reordering these names means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "FriendList",
            "UpdateTime",
            "RtnCode",
            "RtnMsg",
        )

    private val arrayListOfOldFriendAdapter: JsonAdapter<ArrayList<OldFriend>> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java,
                OldFriend::class.java,
            ),
            emptySet(),
            "FriendList",
        )

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must have one registered, or
     * construction fails here.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "UpdateTime",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "RtnCode",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "RtnMsg",
        )

    override fun fromJson(reader: JsonReader): ResUpdateFriendList {
        var FriendList: ArrayList<OldFriend>? = null
        var UpdateTime: Date? = null
        var RtnCode: Int? = null
        var RtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while a missing key is caught only after
                // the loop, when the constructor arguments are checked.
                0 ->
                    FriendList =
                        arrayListOfOldFriendAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "FriendList",
                            "FriendList",
                            reader,
                        )

                1 ->
                    UpdateTime =
                        dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "UpdateTime",
                            "UpdateTime",
                            reader,
                        )

                2 -> RtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                3 -> RtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown keys are consumed name and value, so an input like {"Extra":1} is
                    // skipped and the reader stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResUpdateFriendList(
            FriendList ?: throw Util.missingProperty("FriendList", "FriendList", reader),
            UpdateTime ?: throw Util.missingProperty("UpdateTime", "UpdateTime", reader),
        ).apply {
            // A missing RtnCode or RtnMsg keeps the value the base response already holds after
            // construction.
            rtnCode = RtnCode ?: this.rtnCode
            rtnMsg = RtnMsg ?: this.rtnMsg
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ResUpdateFriendList?,
    ) {
        JniLib1708582744.cV(this, writer, value, 1737)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1738) as String
}
