/*
 * Converts TransactionTypeItem to and from a JSON object with two required keys, TransactionType
 * and TransactionTypeName. fromJson reads the known keys into nullable locals and skips any
 * others. It constructs the item only after the object is closed and both values are present.
 * toJson writes both properties back in the same order.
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
class TransactionTypeItemJsonAdapter : JsonAdapter<TransactionTypeItem> {

    /**
     * selectName returns 0 or 1 by position in this list, and the when branches below rely on
     * those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TransactionType", "TransactionTypeName")

    private val intAdapter: com.squareup.moshi.JsonAdapter<Int>
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String>

    constructor(moshi: Moshi) : super() {
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "TransactionType")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "TransactionTypeName")
    }

    override fun fromJson(reader: JsonReader): TransactionTypeItem {
        reader.beginObject()
        // A null local after the loop means the key was absent; a repeated key overwrites the
        // earlier value.
        var TransactionType: Int? = null
        var TransactionTypeName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    TransactionType = intAdapter.fromJson(reader)
                    if (TransactionType == null) {
                        // An explicit JSON null fails immediately, with an error distinct from the
                        // missing-key error raised at construction.
                        throw Util.unexpectedNull("TransactionType", "TransactionType", reader)
                    }
                }
                1 -> {
                    TransactionTypeName = stringAdapter.fromJson(reader)
                    if (TransactionTypeName == null) {
                        throw Util.unexpectedNull(
                            "TransactionTypeName",
                            "TransactionTypeName",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Any other key is discarded along with its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both elvis checks throw missingProperty if the object lacked a key, so an empty object
        // {} fails on TransactionType first.
        return TransactionTypeItem(
            TransactionType = TransactionType
                ?: throw Util.missingProperty("TransactionType", "TransactionType", reader),
            TransactionTypeName = TransactionTypeName
                ?: throw Util.missingProperty("TransactionTypeName", "TransactionTypeName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionTypeItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TransactionType")
        intAdapter.toJson(writer, value_.TransactionType)
        writer.name("TransactionTypeName")
        stringAdapter.toJson(writer, value_.TransactionTypeName)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TransactionTypeItem" + ")"
    }
}
