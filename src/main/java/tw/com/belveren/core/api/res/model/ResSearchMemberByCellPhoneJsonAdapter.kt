/*
 * Builds a ResSearchMemberByCellPhone from a JSON object with the keys NonFriendList, RtnCode and
 * RtnMsg. fromJson reads the object once and sends each known key to one of three Moshi adapters,
 * which are created in the constructor and reused on every call. It skips every other key.
 * NonFriendList is required. RtnCode and RtnMsg are optional and fall back to the values the
 * constructed object already holds. Writing and toString are passed on to an external library.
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

class ResSearchMemberByCellPhoneJsonAdapter(moshi: Moshi) : JsonAdapter<ResSearchMemberByCellPhone>() {

    /**
     * The order of these names sets the indexes 0, 1 and 2 that selectName returns in fromJson, so
     * reordering the list means renumbering the when branches.
     */
    private val options = JsonReader.Options.of("NonFriendList", "RtnCode", "RtnMsg")

    private val arrayListOfOldFriendAdapter =
        moshi.adapter<ArrayList<OldFriend>>(Types.newParameterizedType(ArrayList::class.java, OldFriend::class.java), emptySet(), "NonFriendList")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResSearchMemberByCellPhone {
        var nonFriendList: ArrayList<OldFriend>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key missing from options, and that branch drops the key
            // and its value, so extra server fields never cause an error.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once, which differs from the key
                // being absent.
                0 ->
                    nonFriendList =
                        arrayListOfOldFriendAdapter.fromJson(reader) ?: throw Util.unexpectedNull("NonFriendList", "NonFriendList", reader)

                1 ->
                    rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)

                2 ->
                    rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing NonFriendList is only detected after the whole object has been consumed; for
        // example {"RtnCode":0} parses RtnCode and then throws here.
        return ResSearchMemberByCellPhone(
            nonFriendList ?: throw Util.missingProperty("NonFriendList", "NonFriendList", reader)
        ).apply {
            // An absent RtnCode or RtnMsg keeps the value the constructor gave the object instead
            // of writing null into it.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    // Serialization is implemented in native code
    override fun toJson(writer: JsonWriter, value: ResSearchMemberByCellPhone?) {
        JniLib1708582744.cV(this, writer, value, 1713)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1714) as String
}
