/*
 * Reads a RefundItem from a JSON object by matching each property name against a fixed option list
 * and passing its value to a type-specific adapter taken from Moshi at construction. Values
 * collect in nullable locals, so keys may come in any order and unknown keys are skipped. After
 * the object closes, the three required fields are checked before the constructor runs. Writing
 * and toString go through JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.res.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RefundItemJsonAdapter(moshi: Moshi) : JsonAdapter<RefundItem>() {
    /**
     * The name order fixes the branch numbers in fromJson, from 0 for RefundAmount to 4 for
     * Remark, so reordering these names breaks the mapping.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("RefundAmount", "RefundDate", "ReturnBonusDate", "BonusReturnList", "Remark")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "RefundAmount")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "RefundDate")
    private val nullableArrayListOfReturnBonusAdapter:
            JsonAdapter<ArrayList<ReturnBonus>?> =
            moshi.adapter(
                    Types.newParameterizedType(ArrayList::class.java, ReturnBonus::class.java),
                    emptySet(),
                    "BonusReturnList"
            )

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "Remark")

    override fun fromJson(reader: JsonReader): RefundItem {
        var refundAmount: Int? = null
        var refundDate: String? = null
        var returnBonusDate: String? = null
        var bonusReturnList: ArrayList<ReturnBonus>? = null
        var remark: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the next name, or -1 if it is not in options; a
            // repeated name just overwrites the earlier local.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // while an absent key is caught only after the loop.
                    refundAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RefundAmount", "RefundAmount", reader)
                }
                1 -> {
                    refundDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RefundDate", "RefundDate", reader)
                }
                2 -> {
                    returnBonusDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ReturnBonusDate", "ReturnBonusDate", reader)
                }
                3 -> {
                    bonusReturnList = nullableArrayListOfReturnBonusAdapter.fromJson(reader)
                }
                4 -> {
                    remark = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown name must be consumed together with its value so the reader is
                    // left at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // BonusReturnList and Remark may stay null when absent, but each of these three must have
        // been seen.
        if (refundAmount == null) throw Util.missingProperty("RefundAmount", "RefundAmount", reader)
        if (refundDate == null) throw Util.missingProperty("RefundDate", "RefundDate", reader)
        if (returnBonusDate == null) throw Util.missingProperty("ReturnBonusDate", "ReturnBonusDate", reader)

        return RefundItem(refundAmount, refundDate, returnBonusDate, bonusReturnList, remark)
    }

    // Serialization is delegated to the native protection library
    override fun toJson(writer: JsonWriter, value: RefundItem?) {
        JniLib1708582744.cV(this, writer, value, 1768)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1769) as String
}
