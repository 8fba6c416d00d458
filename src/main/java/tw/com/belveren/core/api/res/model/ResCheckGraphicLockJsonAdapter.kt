/*
 * Converts the SessionID/RtnCode/RtnMsg JSON object to and from ResCheckGraphicLock using Moshi.
 * fromJson walks the object's names once and collects each known value into a local. It then
 * builds the object from SessionID and overlays RtnCode and RtnMsg only when they appeared. toJson
 * writes all three names back in a fixed order, and both directions share the two delegate
 * adapters fetched at construction.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResCheckGraphicLockJsonAdapter(moshi: Moshi) : JsonAdapter<ResCheckGraphicLock>() {
    /**
     * The order of these names sets the indices that selectName returns, so the when branches 0, 1
     * and 2 must stay in step with it.
     */
    private val options = JsonReader.Options.of(
        "SessionID",
        "RtnCode",
        "RtnMsg"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "SessionID")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")

    override fun toString(): String = "GeneratedJsonAdapter(ResCheckGraphicLock)"

    override fun fromJson(reader: JsonReader): ResCheckGraphicLock {
        var sessionID: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required value fails here, while an absent key fails
                // later as a missing property; a repeated key simply overwrites the earlier value.
                0 -> sessionID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "SessionID",
                    "SessionID",
                    reader
                )
                1 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnCode",
                    "RtnCode",
                    reader
                )
                2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnMsg",
                    "RtnMsg",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResCheckGraphicLock(
            sessionID ?: throw Util.missingProperty("SessionID", "SessionID", reader)
        ).apply {
            // A key that never appeared leaves the value the new object already holds, so input
            // without RtnCode keeps the object's existing RtnCode.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResCheckGraphicLock?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("SessionID")
        stringAdapter.toJson(writer, value.SessionID)

        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)

        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }
}
