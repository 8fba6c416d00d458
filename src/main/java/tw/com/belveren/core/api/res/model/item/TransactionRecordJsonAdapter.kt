/*
 * Converts TransactionRecord to and from a JSON object with six keys. fromJson reads each known
 * key into a nullable local and rejects an explicit JSON null for every key except
 * TransactionName. After the object closes, it builds the record and fails if any required key
 * never appeared. toJson writes the six constructor properties in a fixed order;
 * TransactionRecord's derived unit and amountString properties are neither read nor written.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ResponseModel 自定義 JsonAdapter
 */
class TransactionRecordJsonAdapter : JsonAdapter<TransactionRecord> {

    /**
     * selectName returns a key's position in this list, and the when branches below depend on it;
     * reordering the list without them would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PlusTradeNo",
        "TransactionType",
        "TransactionTypeName",
        "TransactionDate",
        "TransactionName",
        "TransactionAmount"
    )

    /**
     * Shared by PlusTradeNo, TransactionTypeName and TransactionDate; its result is still
     * null-checked after each read.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String>
    /**
     * Built for the primitive int type and used for both TransactionType and TransactionAmount.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int>
    /**
     * Uses the same String class as stringAdapter but is kept separate for TransactionName, the
     * only field allowed to be null.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?>

    constructor(moshi: Moshi) : super() {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "PlusTradeNo")
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "TransactionType")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "TransactionName")
    }

    override fun fromJson(reader: JsonReader): TransactionRecord {
        reader.beginObject()
        // Locals start as null, so after the loop a null means the key never appeared; a duplicate
        // key simply overwrites the earlier value.
        var PlusTradeNo: String? = null
        var TransactionType: Int? = null
        var TransactionTypeName: String? = null
        var TransactionDate: String? = null
        var TransactionName: String? = null
        var TransactionAmount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    PlusTradeNo = stringAdapter.fromJson(reader)
                    if (PlusTradeNo == null) {
                        // An explicit JSON null fails here, naming the property and the reader
                        // path, instead of waiting for the missing-property check.
                        throw Util.unexpectedNull(
                            "PlusTradeNo",
                            "PlusTradeNo",
                            reader
                        )
                    }
                }
                1 -> {
                    TransactionType = intAdapter.fromJson(reader)
                    if (TransactionType == null) {
                        throw Util.unexpectedNull(
                            "TransactionType",
                            "TransactionType",
                            reader
                        )
                    }
                }
                2 -> {
                    TransactionTypeName = stringAdapter.fromJson(reader)
                    if (TransactionTypeName == null) {
                        throw Util.unexpectedNull(
                            "TransactionTypeName",
                            "TransactionTypeName",
                            reader
                        )
                    }
                }
                3 -> {
                    TransactionDate = stringAdapter.fromJson(reader)
                    if (TransactionDate == null) {
                        throw Util.unexpectedNull(
                            "TransactionDate",
                            "TransactionDate",
                            reader
                        )
                    }
                }
                4 -> {
                    // There is no null check, so both an absent key and a JSON null leave
                    // TransactionName null.
                    TransactionName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    TransactionAmount = intAdapter.fromJson(reader)
                    if (TransactionAmount == null) {
                        throw Util.unexpectedNull(
                            "TransactionAmount",
                            "TransactionAmount",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their value, so extra keys do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws missingProperty for a required key absent from the object;
        // constructing the record also runs TransactionRecord's initialisers, which format
        // TransactionAmount into amountString.
        var result = TransactionRecord(
            PlusTradeNo = PlusTradeNo
                ?: throw Util.missingProperty("PlusTradeNo", "PlusTradeNo", reader),
            TransactionType = TransactionType
                ?: throw Util.missingProperty("TransactionType", "TransactionType", reader),
            TransactionTypeName = TransactionTypeName
                ?: throw Util.missingProperty("TransactionTypeName", "TransactionTypeName", reader),
            TransactionDate = TransactionDate
                ?: throw Util.missingProperty("TransactionDate", "TransactionDate", reader),
            TransactionName = TransactionName,
            TransactionAmount = TransactionAmount
                ?: throw Util.missingProperty("TransactionAmount", "TransactionAmount", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TransactionRecord?) {
        if (value_ == null) {
            // A null top-level value is refused; callers that need null output must wrap this
            // adapter with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("PlusTradeNo")
        stringAdapter.toJson(writer, value_.PlusTradeNo)
        writer.name("TransactionType")
        intAdapter.toJson(writer, value_.TransactionType)
        writer.name("TransactionTypeName")
        stringAdapter.toJson(writer, value_.TransactionTypeName)
        writer.name("TransactionDate")
        stringAdapter.toJson(writer, value_.TransactionDate)
        writer.name("TransactionName")
        // TransactionName may be null; whether the key then appears depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.TransactionName)
        writer.name("TransactionAmount")
        intAdapter.toJson(writer, value_.TransactionAmount)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TransactionRecord" + ")"
    }
}
