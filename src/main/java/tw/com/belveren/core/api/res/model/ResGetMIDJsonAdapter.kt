/*
 * Reads a JSON object holding Token, RtnCode and RtnMsg into a ResGetMID. Only Token goes to the
 * constructor. The two Rtn fields are set afterwards and keep their existing values when absent.
 * Writing and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetMIDJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetMID>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Token",
        "RtnCode",
        "RtnMsg"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, setOf(), "Token"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, setOf(), "RtnCode"
    )

    override fun fromJson(reader: JsonReader): ResGetMID {
        reader.beginObject()

        var token: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        while (reader.hasNext()) {
            // There is no else branch, because selectName only returns 0 to 2 for these keys, or
            // -1 for any other name.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Token", "Token", reader)
                1 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Token is the only required key. A body carrying just RtnCode and RtnMsg fails here with
        // a missing-property error.
        if (token == null) throw Util.missingProperty("Token", "Token", reader)

        val result = ResGetMID(
            token
        )

        // An explicit null RtnCode has already thrown in the loop. Only an absent key falls back
        // to the value the object already holds.
        result.RtnCode = rtnCode ?: result.RtnCode
        result.RtnMsg = rtnMsg ?: result.RtnMsg

        return result
    }

    override fun toJson(writer: JsonWriter, value: ResGetMID?) {
        return JniLib1708582744.cV(this, writer, value, 1579)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1580) as String
    }
}
