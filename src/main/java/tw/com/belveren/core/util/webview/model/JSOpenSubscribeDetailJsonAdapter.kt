/*
 * Turns a JSON object with one required string field, "id", into a JSOpenSubscribeDetail. fromJson
 * keeps the value it finds for "id", skips all other names with their values, then builds the
 * object after closing it.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JSOpenSubscribeDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<JSOpenSubscribeDetail>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        return JniLib1708582744.cL(this, 5183) as String
    }

    override fun fromJson(reader: JsonReader): JSOpenSubscribeDetail {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "id" throws at once; a repeated "id" keeps the last value read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "id" was never seen, missingProperty throws, so the constructor never receives null.
        return JSOpenSubscribeDetail(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JSOpenSubscribeDetail?) {
        JniLib1708582744.cV(this, writer, value, 5182)
    }
}
