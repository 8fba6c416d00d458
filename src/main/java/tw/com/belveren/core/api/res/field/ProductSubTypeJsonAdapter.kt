/*
 * Parses a JSON object into a ProductSubType whose two keys, ProductSubTypeID and
 * ProductSubTypeName, are both required. Values go into nullable locals during the scan, and an
 * explicit null throws unexpectedNull at once. Once the object ends, each local must be non-null
 * or missingProperty is thrown, so the constructor only receives real values. Unknown keys are
 * skipped, and writing and toString go to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi Code-Gen style adapter for [ProductSubType].
 */
class ProductSubTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSubType>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "ProductSubTypeID",
        "ProductSubTypeName"
    )

    /**
     * Moshi uses the field-name argument only to label errors.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "ProductSubTypeID")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "ProductSubTypeName")

    override fun fromJson(reader: JsonReader): ProductSubType {
        var productSubTypeID: Int? = null
        var productSubTypeName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // On -1, skipName consumes the unmatched name and skipValue its value, so objects with
            // extra keys such as "Sort" still parse.
            when (reader.selectName(options)) {
                0 -> productSubTypeID = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ProductSubTypeID", "ProductSubTypeID", reader)

                1 -> productSubTypeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ProductSubTypeName", "ProductSubTypeName", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"ProductSubTypeName":"A"} reaches this point with the ID still null and throws
        // missingProperty for ProductSubTypeID.
        val resolvedID = productSubTypeID
            ?: throw Util.missingProperty("ProductSubTypeID", "ProductSubTypeID", reader)
        val resolvedName = productSubTypeName
            ?: throw Util.missingProperty("ProductSubTypeName", "ProductSubTypeName", reader)

        return ProductSubType(
            productSubTypeID = resolvedID,
            productSubTypeName = resolvedName
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductSubType?) {
        JniLib1708582744.cV(this, writer, value, 1380)
    }

    override fun toString(): String {
        // The cast throws ClassCastException if the returned object is not a String.
        return JniLib1708582744.cL(this, 1381) as String
    }
}
