/*
 * Turns a JSON object into a LegalRepData by matching keys against a fixed option list and
 * decoding each matched value with one shared String adapter. Unknown keys are skipped. A field
 * that is JSON null or absent throws through Moshi's Util helpers. Writing and toString hand the
 * instance to native calls.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegalRepDataJsonAdapter(moshi: Moshi) : JsonAdapter<LegalRepData>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, and the when branches in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("LegalRepType", "LegalRepName", "LegalRepPhone")

    /**
     * One String adapter serves all three fields because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "LegalRepType")

    override fun fromJson(reader: JsonReader): LegalRepData {
        reader.beginObject()

        var LegalRepType: String? = null
        var LegalRepName: String? = null
        var LegalRepPhone: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with JSON null fails at once, so null and missing raise
                // different errors.
                0 -> LegalRepType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LegalRepType", "LegalRepType", reader)
                1 -> LegalRepName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LegalRepName", "LegalRepName", reader)
                2 -> LegalRepPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LegalRepPhone", "LegalRepPhone", reader)

                -1 -> {
                    // -1 means the key is not in options; both the name and its value must be
                    // consumed so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // After the object closes, any key never seen is still null; for example
        // {"LegalRepType":"A"} fails on LegalRepName. A repeated key keeps its last value, and
        // smart casts pass non-null Strings to the constructor.
        LegalRepType ?: throw Util.missingProperty("LegalRepType", "LegalRepType", reader)

        LegalRepName ?: throw Util.missingProperty("LegalRepName", "LegalRepName", reader)

        LegalRepPhone ?: throw Util.missingProperty("LegalRepPhone", "LegalRepPhone", reader)

        return LegalRepData(LegalRepType, LegalRepName, LegalRepPhone)
    }

    // Implemented in native code
    override fun toJson(writer: JsonWriter, value: LegalRepData?) {
        JniLib1708582744.cV(this, writer, value, 883)
    }

    // Implemented in native code
    override fun toString(): String = JniLib1708582744.cL(this, 884) as String
}
