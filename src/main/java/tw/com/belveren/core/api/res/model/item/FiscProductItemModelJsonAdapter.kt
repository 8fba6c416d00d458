/*
 * Reads a FiscProductItemModel from a JSON object with Moshi. There is one nullable adapter per
 * value type, and fields of the same type share it. fromJson never rejects a missing or null key:
 * each property stays null unless its key appears with a value. Keys that are not in options are
 * skipped. Writing and toString are passed to JniLib1708582744, each with its own constant.
 */
package tw.com.belveren.core.api.res.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FiscProductItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FiscProductItemModel>() {

    /**
     * The order of these names must match the 0 to 5 branches in fromJson. Reordering them would
     * put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ProductInfoTitle",
        "ProductInfoValue",
        "ProductInfoPlaceholder",
        "IsProductInfoEditable",
        "IsProductInfoRequired",
        "MaxLength"
    )

    /**
     * The three string fields share this adapter. The name passed in is used only for error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "ProductInfoTitle"
    )
    /**
     * javaObjectType gives the boxed Boolean, so a JSON null decodes to null instead of failing.
     * The Int adapter below works the same way.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        kotlin.collections.emptySet(),
        "IsProductInfoEditable"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        kotlin.collections.emptySet(),
        "MaxLength"
    )

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): FiscProductItemModel {
        reader.beginObject()
        var productInfoTitle: String? = null
        var productInfoValue: String? = null
        var productInfoPlaceholder: String? = null
        var isProductInfoEditable: Boolean? = null
        var isProductInfoRequired: Boolean? = null
        var maxLength: Int? = null
        // For example, {"ProductInfoTitle":"Card","MaxLength":16} gives a title of "Card", a
        // maxLength of 16, and null for the other four properties.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productInfoTitle = nullableStringAdapter.fromJson(reader)
                1 -> productInfoValue = nullableStringAdapter.fromJson(reader)
                2 -> productInfoPlaceholder = nullableStringAdapter.fromJson(reader)
                3 -> isProductInfoEditable = nullableBooleanAdapter.fromJson(reader)
                4 -> isProductInfoRequired = nullableBooleanAdapter.fromJson(reader)
                // A fractional number such as 16.5 makes the Int adapter throw instead of
                // rounding.
                5 -> maxLength = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FiscProductItemModel(
            ProductInfoTitle = productInfoTitle,
            ProductInfoValue = productInfoValue,
            ProductInfoPlaceholder = productInfoPlaceholder,
            IsProductInfoEditable = isProductInfoEditable,
            IsProductInfoRequired = isProductInfoRequired,
            MaxLength = maxLength
        )
    }

    override fun toJson(writer: JsonWriter, value: FiscProductItemModel?) {
        JniLib1708582744.cV(this, writer, value, 1756)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1757) as String
    }
}
