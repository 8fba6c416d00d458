/*
 * Reads a ResGetAdList from a JSON object. "AdList" is required and must be a non-null array,
 * "RtnCode" and "RtnMsg" are optional but may not be null, and other keys are skipped. Writing and
 * toString are passed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.field.AdList

class ResGetAdListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetAdList>() {
    /**
     * The index order must match the when branches: 0 is AdList, 1 is RtnCode and 2 is RtnMsg.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AdList", "RtnCode",
        "RtnMsg")

    /**
     * Types.arrayOf builds the AdList[] type, so Moshi reads the JSON array element by element
     * with the AdList adapter.
     */
    private val arrayOfAdListAdapter: JsonAdapter<Array<AdList>> =
        moshi.adapter(Types.arrayOf(AdList::class.java), emptySet(), "AdList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetAdList {
        var adList: Array<AdList>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted; only a null value is rejected here.
                0 -> adList = arrayOfAdListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("AdList", "AdList", reader)
                1 -> rtnCode = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without an "AdList" key this throws, so an object carrying only RtnCode and RtnMsg does
        // not parse.
        return ResGetAdList(
            AdList = adList ?: throw Util.missingProperty("AdList", "AdList", reader)
        ).apply {
            // When either code is absent from the JSON, the value the object already holds is
            // kept.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    /**
     * As in the other adapter, the writer and value are passed to JniLib1708582744.cV, and nothing
     * is written here.
     */
    override fun toJson(writer: JsonWriter, value: ResGetAdList?) {
        JniLib1708582744.cV(this, writer, value, 1517)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1518) as String
    }
}
