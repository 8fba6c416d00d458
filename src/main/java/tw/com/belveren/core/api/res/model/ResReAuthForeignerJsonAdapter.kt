/*
 * Turns JSON into ResReAuthForeigner and back, handling only the RtnCode and RtnMsg keys. fromJson
 * collects each known key into a local, skips every other key, and then copies the locals onto a
 * newly constructed instance. toJson always writes both keys, in that order. The two delegate
 * adapters come from the Moshi instance passed in, so how an Int or a String is read follows that
 * instance's setup.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResReAuthForeignerJsonAdapter(moshi: Moshi) : JsonAdapter<ResReAuthForeigner>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is RtnCode, 1 is RtnMsg.
     */
    private val options = JsonReader.Options.of("RtnCode", "RtnMsg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "RtnMsg")

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): ResReAuthForeigner {
        // Null here means the key was not seen, since a JSON null for either key throws before it
        // can be stored.
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                // An explicit JSON null throws; only an absent key falls back. A repeated key
                // keeps its last value.
                0 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                1 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must come after the loop: it checks that the object closes and moves the reader past it
        // for the caller.
        reader.endObject()
        return ResReAuthForeigner().apply {
            // Absent keys keep the value ResReAuthForeigner() starts with.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResReAuthForeigner?) {
        if (value == null) {
            // Null is rejected; callers wrap with nullSafe() for nullable values.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }

    /**
     * The text built is GeneratedJsonAdapter(ResReAuthForeigner).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ResReAuthForeigner").append(')')
    }
}
