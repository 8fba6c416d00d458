/*
 * Converts ResGetAppXmlSetting to and from a JSON object keyed xml, RtnCode and RtnMsg. fromJson
 * matches names against the options list, rejects JSON nulls for known keys and skips unknown
 * names with their values. xml must be present to build the object. RtnCode and RtnMsg replace the
 * constructed defaults only when read. toJson emits the three keys in fixed order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetAppXmlSettingJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetAppXmlSetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("xml",
            "RtnCode",
            "RtnMsg")

    /**
     * This one String adapter is reused for both xml and RtnMsg.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "xml")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResGetAppXmlSetting {
        var xml: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> xml = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xml", "xml", reader)
                // Reading RtnCode as a primitive Int means a JSON null there throws instead of
                // leaving the default.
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
        // Parsing fails with a missing-property error when xml is absent, even if RtnCode reports
        // an outcome.
        return ResGetAppXmlSetting(
                xml = xml ?: throw Util.missingProperty("xml", "xml", reader)
        ).apply {
            // RtnCode and RtnMsg are set after construction because the constructor only takes
            // xml.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResGetAppXmlSetting?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("xml")
        stringAdapter.toJson(writer, value.xml)
        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ResGetAppXmlSetting").append(')')
    }
}
