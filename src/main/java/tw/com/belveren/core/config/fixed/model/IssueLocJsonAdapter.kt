/*
 * Reads and writes IssueLoc as a JSON object with two required, non-null string keys, Text and
 * Value. Keys may arrive in any order and unknown keys are skipped. A null value throws as soon as
 * it is read, while a missing key throws only after the object has closed.
 */
package tw.com.belveren.core.config.fixed.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IssueLocJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IssueLoc>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("Text", "Value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "Text")

    override fun fromJson(reader: JsonReader): IssueLoc {
        var text: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Text",
                        "Text", reader)

                // A repeated Value key replaces the earlier one, so the last occurrence wins.
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Value",
                        "Value", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"Text":"a"} the loop ends with value still null, so missingProperty reports Value.
        return IssueLoc(
                Text = text ?: throw Util.missingProperty("Text", "Text", reader),
                Value = value ?: throw Util.missingProperty("Value", "Value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IssueLoc?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Text")
        stringAdapter.toJson(writer, value.Text)
        writer.name("Value")
        stringAdapter.toJson(writer, value.Value)
        writer.endObject()
    }

    /**
     * buildString(36) only presizes the buffer; the result is a fixed label naming IssueLoc.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("IssueLoc").append(')')
    }
}
