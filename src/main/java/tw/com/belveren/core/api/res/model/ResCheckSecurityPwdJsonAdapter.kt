/*
 * Maps the JSON object with SessionID, AuthResultToken, RtnCode and RtnMsg to ResCheckSecurityPwd
 * and back. fromJson reads each known name into locals and passes SessionID and the token to the
 * constructor. It then sets RtnCode and RtnMsg only if they were read. toJson writes all four
 * names in one fixed order. AuthResultToken goes through its own adapter, which lets null through.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResCheckSecurityPwdJsonAdapter(moshi: Moshi) : JsonAdapter<ResCheckSecurityPwd>() {
    private val options = JsonReader.Options.of(
        "SessionID",
        "AuthResultToken",
        "RtnCode",
        "RtnMsg"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "SessionID")
    /**
     * Kept apart from stringAdapter so that a JSON null token is stored as null instead of failing
     * the read.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "AuthResultToken")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")

    override fun toString(): String = "GeneratedJsonAdapter(ResCheckSecurityPwd)"

    override fun fromJson(reader: JsonReader): ResCheckSecurityPwd {
        var sessionID: String? = null
        // Starts as the empty string to match the constructor default: an absent token yields "",
        // while an explicit "AuthResultToken": null yields null.
        var authResultToken: String? = ""
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessionID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "SessionID",
                    "SessionID",
                    reader
                )
                1 -> authResultToken = nullableStringAdapter.fromJson(reader)
                2 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnCode",
                    "RtnCode",
                    reader
                )
                3 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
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
        // SessionID is required, so a payload such as {"AuthResultToken":"t"} fails here as a
        // missing property after the whole object has been read.
        return ResCheckSecurityPwd(
            sessionID ?: throw Util.missingProperty("SessionID", "SessionID", reader),
            authResultToken
        ).apply {
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResCheckSecurityPwd?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("SessionID")
        stringAdapter.toJson(writer, value.SessionID)

        writer.name("AuthResultToken")
        nullableStringAdapter.toJson(writer, value.AuthResultToken)

        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)

        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }
}
