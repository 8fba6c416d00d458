/*
 * Decodes a JSON object into a MemberPreferenceOption whose two string properties are both
 * required. Names are matched through a two-entry option table, unknown keys are skipped, and one
 * shared string adapter decodes either value; the object is built only after endObject.
 */
package tw.com.belveren.core.api.req.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberPreferenceOptionJsonAdapter(moshi: Moshi) : JsonAdapter<MemberPreferenceOption>() {

    private val options: JsonReader.Options = JsonReader.Options.of("OptionName", "OptionValue")
    /**
     * The OptionName label only names this lookup; the same adapter serves OptionValue too.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "OptionName"
    )
    override fun fromJson(reader: JsonReader): MemberPreferenceOption {
        var optionName: String? = null
        var optionValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails at once with unexpectedNull, while a missing key is caught
                // only when the object is constructed.
                0 -> optionName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OptionName", "OptionName", reader)
                1 -> optionValue =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OptionValue", "OptionValue", reader)

            }
        }
        reader.endObject()
        // Example: {"OptionName":"a"} reads without error but throws missingProperty for
        // OptionValue here.
        return MemberPreferenceOption(
            optionName ?: throw Util.missingProperty("OptionName", "OptionName", reader),
            optionValue ?: throw Util.missingProperty("OptionValue", "OptionValue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MemberPreferenceOption?) {
        JniLib1708582744.cV(this, writer, value, 1342)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1343) as String
}
