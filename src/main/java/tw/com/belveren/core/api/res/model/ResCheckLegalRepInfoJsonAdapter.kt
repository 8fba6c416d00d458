/*
 * Reads and writes ResCheckLegalRepInfo as a JSON object holding only RtnCode and RtnMsg. fromJson
 * gathers the two values in one pass and ignores any other name. It then creates the object with
 * its no-argument constructor and copies in only the values that were present. toJson writes both
 * names in a fixed order and rejects a null value.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResCheckLegalRepInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResCheckLegalRepInfo>() {
    private val options = JsonReader.Options.of(
        "RtnCode",
        "RtnMsg"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")

    override fun toString(): String = "GeneratedJsonAdapter(ResCheckLegalRepInfo)"

    override fun fromJson(reader: JsonReader): ResCheckLegalRepInfo {
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null RtnCode or RtnMsg throws, since neither adapter accepts null;
                // no key is required, so an empty object {} still reads successfully.
                0 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnCode",
                    "RtnCode",
                    reader
                )
                1 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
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
        // With input {"RtnCode":0} only RtnCode is replaced, and RtnMsg keeps whatever the fresh
        // object holds.
        return ResCheckLegalRepInfo().apply {
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResCheckLegalRepInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)

        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }
}
