/*
 * Reads an IssueType from a JSON object whose "Text" and "Value" members are both required,
 * non-null strings. fromJson makes one pass over the object's names and matches each against a
 * prebuilt options table. Each match is kept in a local, and any other name is skipped together
 * with its value. The IssueType is built only once the object has closed, so the two members may
 * come in either order.
 */
package tw.com.belveren.core.config.fixed.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IssueTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IssueType>() {
    /**
     * selectName returns each name's position in this list (0 for "Text", 1 for "Value"), so
     * changing this order means changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Text", "Value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Text")

    override fun fromJson(reader: JsonReader): IssueType {
        reader.beginObject()
        var text: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, and a repeated "Text" member overwrites the
                // earlier value, so the last occurrence wins.
                0 -> text = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Text", "Text", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Value", "Value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object has been read: for example, {"Text":"A"}
        // reaches this point and then throws the missing-property error for Value.
        return IssueType(
            text ?: throw Util.missingProperty("Text", "Text", reader),
            value ?: throw Util.missingProperty("Value", "Value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IssueType?) {
        JniLib1708582744.cV(this, writer, value_, 1888)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1889) as String
}
