/*
 * Reads and writes BankInfo as a JSON object with keys code, name and isMaintain; Moshi picks this
 * adapter up because BankInfo is annotated @JsonClass(generateAdapter = true). code and name are
 * required and non-null. isMaintain is optional on input because it is not a constructor
 * parameter, so it is applied after construction. toJson writes all three keys.
 */
package tw.com.belveren.core.config.fixed.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankInfo>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("code", "name", "isMaintain")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isMaintain")

    override fun fromJson(reader: JsonReader): BankInfo {
        var code: String? = null
        var name: String? = null
        var isMaintain: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                // An explicit null isMaintain throws, but an absent key leaves the local variable
                // null.
                2 -> isMaintain = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isMaintain", "isMaintain", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must come first;
                    // skipValue then drops its value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankInfo(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        ).apply {
            // Null means the key was absent, so the default false stays: {"code":"a","name":"b"}
            // yields isMaintain false, while "isMaintain":true sets it.
            this.isMaintain = isMaintain ?: this.isMaintain
        }
    }

    override fun toJson(writer: JsonWriter, value: BankInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("isMaintain")
        booleanAdapter.toJson(writer, value.isMaintain)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BankInfo").append(')')
    }
}
