/*
 * Turns a JSON object into a LegalRepType, where both "Text" and "Value" must be present and must
 * be strings rather than null. The reader goes through the object's members once, uses the options
 * index to put the two known ones into nullable locals, and discards every unrecognised member.
 * The values are checked and the object is built only after endObject, so member order in the
 * input does not matter. Serialising and toString are delegated to JniLib1708582744 with this
 * adapter as the first argument.
 */
package tw.com.belveren.core.config.fixed.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegalRepTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegalRepType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Text", "Value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Text")

    override fun fromJson(reader: JsonReader): LegalRepType {
        reader.beginObject()
        var text: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "Text" member keeps its last value, and a null throws here instead of
                // being stored.
                0 -> text = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Text", "Text", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Value", "Value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue are both needed, because skipping the name alone
                    // would leave the reader in front of an unconsumed value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"Value":"B","Text":"A"} yields LegalRepType("A", "B"), while an object without "Value"
        // throws here.
        return LegalRepType(
            text ?: throw Util.missingProperty("Text", "Text", reader),
            value ?: throw Util.missingProperty("Value", "Value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LegalRepType?) {
        JniLib1708582744.cV(this, writer, value_, 1890)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1891) as String
}
