/*
 * Moshi adapter that reads a ResGetBonusDetail from a JSON object. It maps each name to an index
 * in options, reads the value with the matching typed adapter, and skips unknown names. TotalCount
 * must be present and non-null. BonusList may be absent or null and is then passed to the
 * constructor as null. RtnCode and RtnMsg are optional, but an explicit null for either is
 * rejected. The two status fields are applied after the object is constructed.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import tw.com.belveren.core.api.res.model.item.BonusDetail

class ResGetBonusDetailJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ResGetBonusDetail>() {
    /**
     * selectName returns indices 0 to 3 for TotalCount, BonusList, RtnCode and RtnMsg in this
     * order, so this list and the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TotalCount",
            "BonusList", "RtnCode", "RtnMsg")

    /**
     * This single Int adapter is shared by TotalCount and RtnCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "TotalCount")

    private val nullableArrayListOfBonusDetailAdapter: JsonAdapter<ArrayList<BonusDetail>?> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java, BonusDetail::class.java),
                    emptySet(), "BonusList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetBonusDetail {
        var totalCount: Int? = null
        var bonusList: ArrayList<BonusDetail>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalCount = intAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw Util.unexpectedNull("TotalCount", "TotalCount", reader)
                    }
                }
                // There is no null check here, so a JSON null and a missing key both leave
                // bonusList null.
                1 -> bonusList = nullableArrayListOfBonusDetailAdapter.fromJson(reader)
                2 -> {
                    rtnCode = intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                3 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A null here means the key was absent, because an explicit null already threw in branch
        // 0.
        if (totalCount == null) {
            throw Util.missingProperty("TotalCount", "TotalCount", reader)
        }

        return ResGetBonusDetail(
                TotalCount = totalCount,
                BonusList = bonusList).apply {
            // The Elvis operator keeps the value the object already holds when the key was absent.
            // For example, JSON without RtnMsg leaves RtnMsg untouched.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResGetBonusDetail?) {
        JniLib1708582744.cV(this, writer, value, 1540)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1541) as String
}
