/*
 * Maps JSON objects to and from ResRegisterStoreMember with Moshi, handling a nested RegisterEBike
 * object plus RtnCode and RtnMsg. fromJson collects each known key into a local and skips unknown
 * keys, then builds the object. RegisterEBike goes to the constructor and must be present, while
 * RtnCode and RtnMsg are applied afterwards only if they appeared. toJson writes the same three
 * keys in a fixed order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResRegisterStoreMemberJsonAdapter(moshi: Moshi) : JsonAdapter<ResRegisterStoreMember>() {
    /**
     * Positions 0, 1 and 2 select the branches of the when in fromJson, so reordering these names
     * without the branches would send values to the wrong adapter.
     */
    private val options = JsonReader.Options.of("RegisterEBike", "RtnCode", "RtnMsg")

    private val registerEBikeAdapter: JsonAdapter<RegisterEBike> = moshi.adapter(RegisterEBike::class.java, emptySet(), "RegisterEBike")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "RtnMsg")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ResRegisterStoreMember").append(')')
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): ResRegisterStoreMember {
        var registerEBike: RegisterEBike? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here even though the key exists; the first argument
                // is the Kotlin property name RegisterEBike_, the second the JSON key.
                0 -> registerEBike = registerEBikeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RegisterEBike_", "RegisterEBike", reader)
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
        // If RegisterEBike never appeared, missingProperty is thrown only after the whole object
        // is consumed, so an input with just RtnCode and RtnMsg is rejected.
        return ResRegisterStoreMember(
            registerEBike ?: throw Util.missingProperty("RegisterEBike_", "RegisterEBike", reader)
        ).apply {
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResRegisterStoreMember?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RegisterEBike")
        registerEBikeAdapter.toJson(writer, value.RegisterEBike_)
        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }
}
