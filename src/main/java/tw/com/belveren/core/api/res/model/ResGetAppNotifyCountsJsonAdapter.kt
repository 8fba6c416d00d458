/*
 * Converts ResGetAppNotifyCounts to and from a JSON object with Counts, RtnCode and RtnMsg keys.
 * fromJson reads known keys into nullable locals and skips unknown names. It requires Counts and
 * copies RtnCode and RtnMsg onto the built object only when they appeared. toJson always writes
 * the three keys in the same order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetAppNotifyCountsJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetAppNotifyCounts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Counts",
            "RtnCode",
            "RtnMsg")

    /**
     * One Int adapter serves both Counts and RtnCode; the "Counts" name only labels it for error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "Counts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetAppNotifyCounts {
        var counts: Int? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null Counts or RtnCode value throws rather than defaulting, because the Int
                // adapter targets the primitive type.
                0 -> counts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Counts", "Counts", reader)
                1 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing Counts key throws, so {"RtnCode":0} alone cannot be parsed.
        return ResGetAppNotifyCounts(
                Counts = counts ?: throw Util.missingProperty("Counts", "Counts", reader)
        ).apply {
            // The elvis keeps the constructed default when the key was absent, so a partial
            // response does not clear RtnCode or RtnMsg.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResGetAppNotifyCounts?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Counts")
        intAdapter.toJson(writer, value.Counts)
        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ResGetAppNotifyCounts").append(')')
    }
}
