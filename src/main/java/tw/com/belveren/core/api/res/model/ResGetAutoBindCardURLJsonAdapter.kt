/*
 * Converts ResGetAutoBindCardURL to and from a JSON object keyed BankCode, URL, RtnCode and
 * RtnMsg. fromJson reads each known key into a nullable local and skips anything else. It then
 * requires both BankCode and URL to construct the result. RtnCode and RtnMsg are applied
 * afterwards only when present. toJson writes all four keys in the options order. Values are
 * delegated to one String adapter and one Int adapter from the supplied Moshi.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetAutoBindCardURLJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetAutoBindCardURL>() {
    /**
     * The index of each name here is the branch number in fromJson, so adding or reordering names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BankCode",
            "URL",
            "RtnCode",
            "RtnMsg")

    /**
     * Shared by BankCode, URL and RtnMsg; the "BankCode" name only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "BankCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResGetAutoBindCardURL {
        var BankCode: String? = null
        var URL: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in any of the four known keys throws, while an unlisted key is
                // skipped along with its value.
                0 -> BankCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BankCode", "BankCode", reader)
                1 -> URL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("URL", "URL", reader)
                2 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                3 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both BankCode and URL are required; whichever is checked first and absent is the one
        // reported, BankCode before URL.
        return ResGetAutoBindCardURL(
                BankCode = BankCode ?: throw Util.missingProperty("BankCode", "BankCode", reader),
                URL = URL ?: throw Util.missingProperty("URL", "URL", reader)
        ).apply {
            // When the response omits RtnCode, the constructed default stays rather than being
            // replaced.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResGetAutoBindCardURL?) {
        // Passing null throws; callers wanting null output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BankCode")
        stringAdapter.toJson(writer, value.BankCode)
        writer.name("URL")
        stringAdapter.toJson(writer, value.URL)
        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ResGetAutoBindCardURL").append(')')
    }
}
