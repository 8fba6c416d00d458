/*
 * Reads and writes District as a JSON object with three string keys, Text, Value and ZipCode, all
 * required and non-null. One String adapter serves every field. fromJson accepts keys in any
 * order, ignores unknown ones and throws for a null or missing key. toJson writes the keys in that
 * fixed order.
 */
package tw.com.belveren.core.config.fixed.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DistrictJsonAdapter(
    moshi: Moshi
) : JsonAdapter<District>() {
    /**
     * Indexes 0, 1 and 2 returned by selectName map to Text, Value and ZipCode in the when below,
     * so reordering here needs matching changes there.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("Text", "Value", "ZipCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "Text")

    override fun fromJson(reader: JsonReader): District {
        var text: String? = null
        var value: String? = null
        var zipCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Text",
                        "Text", reader)

                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Value",
                        "Value", reader)

                2 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ZipCode",
                        "ZipCode", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return District(
                Text = text ?: throw Util.missingProperty("Text", "Text", reader),
                Value = value ?: throw Util.missingProperty("Value", "Value", reader),
                ZipCode = zipCode ?: throw Util.missingProperty("ZipCode", "ZipCode", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrapping this adapter with nullSafe() is
     * what allows nulls.
     */
    override fun toJson(writer: JsonWriter, value: District?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Text")
        stringAdapter.toJson(writer, value.Text)
        writer.name("Value")
        stringAdapter.toJson(writer, value.Value)
        writer.name("ZipCode")
        stringAdapter.toJson(writer, value.ZipCode)
        writer.endObject()
    }

    /**
     * Label used when the adapter is printed; 35 is only an initial buffer capacity.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("District").append(')')
    }
}
