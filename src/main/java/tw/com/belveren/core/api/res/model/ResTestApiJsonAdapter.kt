/*
 * Parses a ResTestApi with the same select-name loop: Timestamp, RtnCode and RtnMsg are matched by
 * index, unknown keys are skipped, and only Timestamp goes through the constructor. Serialization
 * and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResTestApiJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResTestApi>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Timestamp", "RtnCode", "RtnMsg")

    /**
     * Shared by Timestamp and RtnMsg; both reject a JSON null through unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "Timestamp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResTestApi {
        var ts: String? = null
        var rc: Int? = null
        var msg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> ts = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)

                1 -> rc = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)

                2 -> msg = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Timestamp is the only required key, and a response missing it throws missingProperty,
        // while a missing RtnCode or RtnMsg is tolerated.
        val result = ResTestApi(ts ?: throw Util.missingProperty("Timestamp", "Timestamp", reader))

        result.apply {
            // These are assigned after construction and only when present, into properties named
            // RtnCode and RtnMsg rather than the lowercase names that
            // ResSentTransferMsgJsonAdapter sets.
            rc?.let { RtnCode = it }
            msg?.let { RtnMsg = it }
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: ResTestApi?) {
        JniLib1708582744.cV(this, writer, value, 1723)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1724) as String
    }
}
