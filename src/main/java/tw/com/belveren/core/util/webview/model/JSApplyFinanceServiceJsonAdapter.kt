/*
 * Moshi adapter that reads a JSON object with one required string key, "id", into
 * JSApplyFinanceService, skipping every other key. A null id throws unexpectedNull, an absent one
 * throws missingProperty, and a repeated id keeps its last value. toJson and toString delegate to
 * JniLib1708582744.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JSApplyFinanceServiceJsonAdapter(moshi: Moshi) : JsonAdapter<JSApplyFinanceService>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): JSApplyFinanceService {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                -1 -> {
                    // The unmatched name must be skipped before its value, or the reader would be
                    // out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"A1","x":2} gives id "A1", while {} throws missingProperty for id.
        return JSApplyFinanceService(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JSApplyFinanceService?) {
        JniLib1708582744.cV(this, writer, value, 5155)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 5156) as String
    }
}
