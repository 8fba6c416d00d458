/*
 * Parses a ResSecurityPwdCheck, which carries only a return code and a message. The adapter has no
 * required key, so even an empty object {} yields a valid instance with its default values. An
 * explicit null for either key still throws.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResSecurityPwdCheckJsonAdapter(moshi: Moshi) : JsonAdapter<ResSecurityPwdCheck>() {

    /**
     * Index 0 from selectName means RtnCode and index 1 means RtnMsg; this order must match the
     * when branches.
     */
    private val options = JsonReader.Options.of("RtnCode", "RtnMsg")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResSecurityPwdCheck {
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each value is read through its own adapter, and a -1 match skips both the unknown
            // name and its value.
            when (reader.selectName(options)) {
                0 ->
                    rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)

                1 ->
                    rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built with no arguments, and only the fields actually read replace its
        // defaults; for example {"RtnCode":5} leaves rtnMsg at its default.
        return ResSecurityPwdCheck().apply {
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    // Serialization is implemented in native code
    override fun toJson(writer: JsonWriter, value: ResSecurityPwdCheck?) {
        JniLib1708582744.cV(this, writer, value, 1717)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1718) as String
}
