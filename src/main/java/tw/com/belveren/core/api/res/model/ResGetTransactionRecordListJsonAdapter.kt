/*
 * Reads one JSON object into a ResGetTransactionRecordList. TotalCount and TransactionRecordList
 * are required and passed to the constructor. RtnCode and RtnMsg are optional and are assigned
 * onto the built object afterwards, keeping their initial values when absent. List elements are
 * parsed by whatever adapter Moshi returns for ArrayList<TransactionRecord>. Writing and toString
 * go through JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.model.item.TransactionRecord

class ResGetTransactionRecordListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetTransactionRecordList>() {
    /**
     * The indexes returned by selectName follow this order and must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TotalCount",
        "TransactionRecordList", "RtnCode", "RtnMsg")

    /**
     * Shared by TotalCount and RtnCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "TotalCount")

    /**
     * Types.newParameterizedType keeps the TransactionRecord element type, which a bare ArrayList
     * class would lose.
     */
    private val arrayListOfTransactionRecordAdapter: JsonAdapter<ArrayList<TransactionRecord>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, TransactionRecord::class.java),
            emptySet(), "TransactionRecordList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "RtnMsg")

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1673) as String
    }

    override fun fromJson(reader: JsonReader): ResGetTransactionRecordList {
        var totalCount: Int? = null
        var transactionRecordList: ArrayList<TransactionRecord>? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TotalCount", "TotalCount", reader)
                // An empty array [] is accepted as an empty list; only JSON null is rejected.
                1 -> transactionRecordList =
                        arrayListOfTransactionRecordAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("TransactionRecordList",
                            "TransactionRecordList", reader)
                2 -> rtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode",
                        reader)
                3 -> rtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"TransactionRecordList":[]}, the list is present but TotalCount is not, so
        // missingProperty is thrown for TotalCount.
        return ResGetTransactionRecordList(
            TotalCount = totalCount ?: throw Util.missingProperty("TotalCount",
                "TotalCount", reader),
            TransactionRecordList = transactionRecordList ?: throw
                    Util.missingProperty("TransactionRecordList", "TransactionRecordList",
                        reader)
        ).apply {
            // Without RtnCode or RtnMsg in the JSON, the fields keep whatever value the
            // constructed object starts with.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter,
                        value_: ResGetTransactionRecordList?) {
        // Serialization is done entirely by JniLib1708582744.cV.
        JniLib1708582744.cV(this, writer, value_, 1672)
    }
}
