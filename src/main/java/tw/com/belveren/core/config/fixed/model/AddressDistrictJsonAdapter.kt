/*
 * Reads and writes AddressDistrict as a JSON object with keys Text, Value and Data, where Data
 * holds a nested list of District objects. fromJson accepts the fields in any order and skips
 * unknown keys. It builds the object only after the closing brace, so both an explicit null and a
 * missing key fail. toJson writes the three keys in a fixed order.
 */
package tw.com.belveren.core.config.fixed.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddressDistrictJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressDistrict>() {
    /**
     * selectName returns a position in this list, so the when branches below depend on this exact
     * order and on the case-sensitive spelling.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("Text", "Value", "Data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "Text")

    private val arrayListOfDistrictAdapter: JsonAdapter<ArrayList<District>> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java, District::class.java),
            emptySet(), "Data")

    override fun fromJson(reader: JsonReader): AddressDistrict {
        var text: String? = null
        var value: String? = null
        var data: ArrayList<District>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, while an explicit null throws at once,
            // naming the property and the reader path.
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Text",
                        "Text", reader)

                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Value",
                        "Value", reader)

                2 -> data = arrayListOfDistrictAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Data", "Data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are only detected here, after endObject; for example
        // {"Text":"a","Value":"b"} fails on Data.
        return AddressDistrict(
                Text = text ?: throw Util.missingProperty("Text", "Text", reader),
                Value = value ?: throw Util.missingProperty("Value", "Value", reader),
                Data = data ?: throw Util.missingProperty("Data", "Data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressDistrict?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Text")
        stringAdapter.toJson(writer, value.Text)
        writer.name("Value")
        stringAdapter.toJson(writer, value.Value)
        writer.name("Data")
        arrayListOfDistrictAdapter.toJson(writer, value.Data)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AddressDistrict").append(')')
    }
}
