/*
 * Reads a ProductType from a JSON object. fromJson walks the object's keys once, matches each
 * against the options table, and passes each value to one of three child adapters built from the
 * constructor's Moshi. Values wait in locals until the object closes, and then all three must be
 * present. Writing and toString are delegated to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductType>() {
    /**
     * The order of these keys sets the branch numbers in fromJson: 0 is ProductTypeID, 1 is
     * ProductTypeName and 2 is Data. Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ProductTypeID",
        "ProductTypeName", "Data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "ProductTypeID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ProductTypeName")

    /**
     * The parameterized type lets Moshi decode each element as a ProductSubType rather than as a
     * raw ArrayList.
     */
    private val arrayListOfProductSubTypeAdapter: JsonAdapter<ArrayList<ProductSubType>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            ProductSubType::class.java), emptySet(), "Data")


    override fun fromJson(reader: JsonReader): ProductType {
        var productTypeID: Int? = null
        var productTypeName: String? = null
        var data: ArrayList<ProductSubType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys throws here through
                // unexpectedNull.
                0 -> productTypeID = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ProductTypeID", "ProductTypeID", reader)
                1 -> productTypeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ProductTypeName", "ProductTypeName", reader)
                2 -> data = arrayListOfProductSubTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Data", "Data", reader)
                -1 -> {
                    // An unknown key is consumed as a name and then a value, so the loop stays on
                    // key boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, an object holding only
        // ProductTypeID and Data throws missingProperty for ProductTypeName.
        return ProductType(productTypeID ?: throw Util.missingProperty(
            "ProductTypeID",
            "ProductTypeID", reader),
            productTypeName ?: throw Util.missingProperty("ProductTypeName",
                "ProductTypeName", reader),
            data ?: throw Util.missingProperty("Data", "Data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductType?) {
        JniLib1708582744.cV(this, writer, value, 1384)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1385) as String
}
