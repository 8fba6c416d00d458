/*
 * Turns a JSON object with one required string field, "data", into a JSGoToSubscribeConfirm.
 * fromJson reads each name once through the shared options table, keeps "data" and skips every
 * other name with its value. It builds the result only after the object is closed.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JSGoToSubscribeConfirmJsonAdapter(moshi: Moshi) :
    JsonAdapter<JSGoToSubscribeConfirm>() {
    /**
     * selectName returns 0 for "data" and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "data")

    override fun toString(): String {
        return JniLib1708582744.cL(this, 5177) as String
    }

    override fun fromJson(reader: JsonReader): JSGoToSubscribeConfirm {
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, before the loop ends; if "data" repeats, the
                // later value replaces the earlier one.
                0 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws if "data" never appeared, so an empty object {} is rejected.
        return JSGoToSubscribeConfirm(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
                        value: JSGoToSubscribeConfirm?) {
        JniLib1708582744.cV(this, writer, value, 5176)
    }
}
