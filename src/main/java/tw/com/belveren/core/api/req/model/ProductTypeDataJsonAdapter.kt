/*
 * Reads a JSON object into ProductTypeData and requires both integer IDs. Keys are matched by
 * their position in an option list, and unknown keys are skipped. A null or absent value throws.
 * Writing and toString go to native calls.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductTypeDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductTypeData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ProductTypeID", "ProductSubTypeID")

    /**
     * Built from the primitive int class; one adapter decodes both IDs.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "ProductTypeID")

    override fun fromJson(reader: JsonReader): ProductTypeData {
        reader.beginObject()

        // These nullable locals record whether each key was seen; a duplicate key overwrites the
        // earlier value.
        var ProductTypeID: Int? = null
        var ProductSubTypeID: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ProductTypeID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ProductTypeID", "ProductTypeID", reader)
                1 -> ProductSubTypeID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ProductSubTypeID", "ProductSubTypeID", reader)

                -1 -> {
                    // Skipping both the name and the value keeps the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For {"ProductTypeID":1} the loop ends with ProductSubTypeID still null, so the second
        // check throws. Once both checks pass, smart casts give non-null Ints to the constructor.
        ProductTypeID ?: throw Util.missingProperty("ProductTypeID", "ProductTypeID", reader)
        ProductSubTypeID ?: throw Util.missingProperty("ProductSubTypeID", "ProductSubTypeID", reader)

        return ProductTypeData(ProductTypeID, ProductSubTypeID)
    }

    // Implemented in native code
    override fun toJson(writer: JsonWriter, value: ProductTypeData?) {
        JniLib1708582744.cV(this, writer, value, 885)
    }

    // Implemented in native code
    override fun toString(): String = JniLib1708582744.cL(this, 886) as String
}
