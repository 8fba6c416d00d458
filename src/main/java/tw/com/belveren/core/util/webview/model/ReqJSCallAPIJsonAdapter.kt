/*
 * Turns a JSON object holding serverType, urlPath and requestJSON into a ReqJSCallAPI, matching
 * each key by its index in a fixed options list. All three keys are required and none may be null.
 * Unknown keys are skipped, and writing to JSON always throws.
 */
package tw.com.belveren.core.util.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReqJSCallAPIJsonAdapter(moshi: Moshi) : JsonAdapter<ReqJSCallAPI>() {

    /**
     * The order of these names sets the index that selectName returns: 0 for serverType, 1 for
     * urlPath and 2 for requestJSON.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("serverType", "urlPath", "requestJSON")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "serverType"
    )

    /**
     * Keys are Strings and values go through Moshi's adapter for Any, so nested objects and arrays
     * come back as maps and lists.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        ), emptySet(), "requestJSON"
    )

    override fun fromJson(reader: JsonReader): ReqJSCallAPI {
        var serverType: String? = null
        var urlPath: String? = null
        var requestJSON: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the later value wins. An explicit JSON
            // null for any of the three keys throws at once.
            when (reader.selectName(options)) {
                0 -> serverType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "serverType",
                        "serverType", reader
                    )
                1 -> urlPath = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "urlPath",
                        "urlPath", reader
                    )
                2 -> requestJSON = mapOfStringAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "requestJSON",
                        "requestJSON", reader
                    )
                -1 -> {
                    // For an unmatched key, both the name and its value must be consumed so the
                    // reader stays at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, which throws missingProperty here,
        // only after the whole object has been consumed.
        return ReqJSCallAPI(
            serverType
                ?: throw Util.missingProperty("serverType", "serverType", reader),
            urlPath
                ?: throw Util.missingProperty("urlPath", "urlPath", reader),
            requestJSON
                ?: throw Util.missingProperty("requestJSON", "requestJSON", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqJSCallAPI?) {
        throw UnsupportedOperationException("JS Call Native ReqJSCallApi Model doesn't need to use toJson method")
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReqJSCallAPI)"

}
