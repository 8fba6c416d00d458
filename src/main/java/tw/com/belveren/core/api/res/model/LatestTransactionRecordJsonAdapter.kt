/*
 * Converts LatestTransactionRecord to and from a JSON object with Moshi. fromJson walks the object
 * key by key, matches each name to its index in options, stores the value in a nullable local, and
 * after the object closes checks that all six were found before building the record. toJson writes
 * the same six keys back in a fixed order. The three delegate adapters are looked up once, when
 * the adapter is built, and every call shares them. A JSON null fails at once, while an absent key
 * fails only after the whole object is read.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

/**
 * [moshi] Adapter for [LatestTransactionRecord]
 * */
class LatestTransactionRecordJsonAdapter(moshi: Moshi) : JsonAdapter<LatestTransactionRecord>() {
    /**
     * selectName returns a position in this list, so the order of names must match the when
     * branches 0 to 5; reordering one without the other puts values into the wrong fields.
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
     * This one String adapter reads and writes all four text fields; the last argument only names
     * a property for Moshi's lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "PlusTradeNo")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "TransactionType")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "TransactionAmount")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LatestTransactionRecord {
        // The locals start as null so that, after the loop, null means the key never appeared.
        var plusTradeNo: String? = null
        var transactionType: Int? = null
        var transactionTypeName: String? = null
        var transactionDate: String? = null
        var transactionName: String? = null
        var transactionAmount: Float? = null
        reader.beginObject()
        // If a key appears twice, its later value overwrites the earlier one, since each branch
        // simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    plusTradeNo = stringAdapter.fromJson(reader)
                    if (plusTradeNo == null) {
                        // An explicit JSON null, such as "PlusTradeNo":null, throws here with the
                        // reader's path, before any later key is read.
                        throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
                    }
                }
                1 -> {
                    transactionType = intAdapter.fromJson(reader)
                    if (transactionType == null) {
                        throw Util.unexpectedNull(
                            "TransactionType",
                            "TransactionType",
                            reader
                        )
                    }
                }
                2 -> {
                    transactionTypeName = stringAdapter.fromJson(reader)
                    if (transactionTypeName == null) {
                        throw Util.unexpectedNull(
                            "TransactionTypeName",
                            "TransactionTypeName",
                            reader
                        )
                    }
                }
                3 -> {
                    transactionDate = stringAdapter.fromJson(reader)
                    if (transactionDate == null) {
                        throw Util.unexpectedNull(
                            "TransactionDate",
                            "TransactionDate",
                            reader
                        )
                    }
                }
                4 -> {
                    transactionName = stringAdapter.fromJson(reader)
                    if (transactionName == null) {
                        throw Util.unexpectedNull(
                            "TransactionName",
                            "TransactionName",
                            reader
                        )
                    }
                }
                5 -> {
                    transactionAmount = floatAdapter.fromJson(reader)
                    if (transactionAmount == null) {
                        throw Util.unexpectedNull(
                            "TransactionAmount",
                            "TransactionAmount",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown keys are skipped by name and by value, so the reader stays in step;
                    // {"Memo":"x",...} is ignored and the other six keys still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks catch keys that were absent. For example, an object with five keys and no
        // TransactionAmount gets through the loop and then throws at the last check.
        if (plusTradeNo == null) {
            throw Util.missingProperty("PlusTradeNo", "PlusTradeNo", reader)
        }
        if (transactionType == null) {
            throw Util.missingProperty("TransactionType", "TransactionType", reader)
        }
        if (transactionTypeName == null) {
            throw Util.missingProperty(
                "TransactionTypeName",
                "TransactionTypeName",
                reader
            )
        }
        if (transactionDate == null) {
            throw Util.missingProperty("TransactionDate", "TransactionDate", reader)
        }
        if (transactionName == null) {
            throw Util.missingProperty("TransactionName", "TransactionName", reader)
        }
        if (transactionAmount == null) {
            throw Util.missingProperty(
                "TransactionAmount",
                "TransactionAmount",
                reader
            )
        }
        // Every local has been checked above, so the smart casts to non-null hold here.
        return LatestTransactionRecord(
            plusTradeNo,
            transactionType,
            transactionTypeName,
            transactionDate,
            transactionName,
            transactionAmount
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LatestTransactionRecord?) {
        // A null record is rejected rather than written as JSON null; wrapping the adapter in
        // nullSafe() handles nullable values instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order, whatever order they had when read.
        writer.beginObject()
        writer.name("PlusTradeNo")
        stringAdapter.toJson(writer, value.PlusTradeNo)
        writer.name("TransactionType")
        intAdapter.toJson(writer, value.TransactionType)
        writer.name("TransactionTypeName")
        stringAdapter.toJson(writer, value.TransactionTypeName)
        writer.name("TransactionDate")
        stringAdapter.toJson(writer, value.TransactionDate)
        writer.name("TransactionName")
        stringAdapter.toJson(writer, value.TransactionName)
        writer.name("TransactionAmount")
        floatAdapter.toJson(writer, value.TransactionAmount)
        writer.endObject()
    }

    /**
     * Gives a readable label naming the target class in debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${LatestTransactionRecord::class.java.simpleName})"
    }
}
